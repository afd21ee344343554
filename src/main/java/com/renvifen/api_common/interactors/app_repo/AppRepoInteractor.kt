/*
 * Declares the app-repo endpoint constants and the contract for fetching app-repo preferences.
 */
package com.renvifen.api_common.interactors.app_repo

import com.renvifen.api.models.AppRepoPreferences

import io.reactivex.rxjava3.core.Observable

const val APP_REPO_URL = "https://app-repo.vendor.example/public/preference/list/sportsclub"
const val DEMO_APP_REPO = "https://app-repo-demo.vendor.example/appTenants"

interface AppRepoInteractor {

    fun getAppRepo(): Observable<AppRepoPreferences>

}
