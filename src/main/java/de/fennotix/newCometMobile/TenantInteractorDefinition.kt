/*
 * Supplies Koin with a tenant interactor built from the REST interface and the shared-preferences
 * interactor in the container.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.interactors.tenant.TenantInteractor
import com.renvifen.api_common.interactors.tenant.TenantInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TenantInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    TenantInteractor> {
  /**
   * isDemo is hard-wired to false here, so no instance from this definition is created with it
   * set. Both collaborators are resolved as unqualified bindings from the requesting scope.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): TenantInteractor =
      TenantInteractorImpl(restInterface=p1.get(clazz = RestInterface::class, qualifier = null,
      parameters = null),
      sharedPrefsInteractor=p1.get(clazz = SharedPrefsInteractor::class, qualifier = null,
          parameters = null), isDemo=false)
}
