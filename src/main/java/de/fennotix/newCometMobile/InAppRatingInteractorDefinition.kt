/*
 * Koin definition function that constructs the in-app rating interactor around the
 * shared-preferences interactor, with no REST dependency.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.in_app_rating.InAppRatingInteractor
import com.renvifen.api_common.in_app_rating.InAppRatingInteractorImpl
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InAppRatingInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    InAppRatingInteractor> {
  /**
   * The named argument sahredPrefsInteractor has to match the implementation's parameter name
   * exactly. The preferences interactor is resolved by type with no qualifier.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): InAppRatingInteractor =
      InAppRatingInteractorImpl(sahredPrefsInteractor=p1.get(clazz =
      SharedPrefsInteractor::class, qualifier = null, parameters = null))
}
