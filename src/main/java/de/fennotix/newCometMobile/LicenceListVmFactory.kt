/*
 * Builds a LicenceListVM by resolving its four dependencies from the Koin scope, in the order its
 * constructor takes them. The definition parameters are not used.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.licences.LicencesInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.app_common.bus.CommonBus
import com.renvifen.app_common.download_manager.DownloadManager
import com.rentanex.licences.licence_list.LicenceListVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class LicenceListVmFactory : (Scope, DefinitionParameters) -> LicenceListVM {
    /**
     * Each call resolves the dependencies again, so scoped or factory definitions decide whether
     * instances are shared.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LicenceListVM(
        scope.get<DownloadManager>(),
        scope.get<LicencesInteractor>(),
        scope.get<SharedPrefsInteractor>(),
        scope.get<CommonBus>()
    )
}
