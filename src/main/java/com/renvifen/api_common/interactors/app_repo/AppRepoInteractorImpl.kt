/*
 * Fetches app-repo preferences in one pass-through call to RestInterface.
 */
package com.renvifen.api_common.interactors.app_repo

import com.renvifen.api.models.AppRepoPreferences
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.tenant.backendUrl

import io.reactivex.rxjava3.core.Observable

class AppRepoInteractorImpl(
    val restInterface: RestInterface
) : AppRepoInteractor {

    override fun getAppRepo(): Observable<AppRepoPreferences> {
        // The constant URL is passed through backendUrl before the request, so that function's
        // mapping decides the final address.
        return restInterface.getAppRepo(backendUrl(APP_REPO_URL))
    }

}
