/*
 * Declares reactive reads of the app configuration, of app instances for a given type, and of the
 * news and guides list.
 */
package com.renvifen.api_common.interactors.settings

import com.renvifen.api_common.models.AppConfig
import com.renvifen.api_common.models.AppInstance
import com.renvifen.api_common.models.News
import io.reactivex.rxjava3.core.Observable

interface SettingsInteractor {
    fun appConfig(): Observable<AppConfig>
    fun getAppInstances(instanceAppType: String): Observable<AppInstance?>
    fun getNewsAndGuides(): Observable<List<News>>
}
