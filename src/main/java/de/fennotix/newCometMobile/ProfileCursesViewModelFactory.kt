/*
 * Builds ProfileCoursesVM for Koin from four lookups in the resolving scope: CoursesInteractor,
 * DownloadManager, SharedPrefsInteractor and CommonBus.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.courses.CoursesInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.app_common.bus.CommonBus
import com.renvifen.app_common.download_manager.DownloadManager
import de.fennotix.settings.profile_courses.ProfileCoursesVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ProfileCursesViewModelFactory : (Scope, DefinitionParameters) -> ProfileCoursesVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileCoursesVM =
        ProfileCoursesVM(
            interactor = scope.get<CoursesInteractor>(),
            downloadManager = scope.get<DownloadManager>(),
            sharedPreferencesInteractor = scope.get<SharedPrefsInteractor>(),
            rxCommonBus = scope.get<CommonBus>()
        )
}
