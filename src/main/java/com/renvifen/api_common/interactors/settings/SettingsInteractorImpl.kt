/*
 * Delegates settings reads to RestInterface, passing instances and news through unchanged and
 * replacing a failed config fetch with a fallback value.
 */
package com.renvifen.api_common.interactors.settings

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.AppConfig
import com.renvifen.api_common.models.AppInstance
import com.renvifen.api_common.models.News
import io.reactivex.rxjava3.core.Observable

class SettingsInteractorImpl(val restInterface: RestInterface): SettingsInteractor {

    override fun getAppInstances(instanceAppType: String): Observable<AppInstance?> {
        return restInterface.getAppInstances(instanceAppType).map { it }
    }

    override fun getNewsAndGuides(): Observable<List<News>> {
        return restInterface.newsAndGuides
    }

    // On failure falls back to a default config instead of propagating the error
    override fun appConfig(): Observable<AppConfig> {
        // Converts the REST result to an Observable; on error, the fallback AppConfig(true) is
        // emitted once and then the stream completes.
        return restInterface.appConfig().toObservable().onErrorReturn{ AppConfig(true) }
    }
}
