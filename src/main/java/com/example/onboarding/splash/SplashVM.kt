/*
 * Runs the splash-screen startup check and turns its outcome into one navigation or dialog event.
 * initData pushes a signal into initPublisher, and the chain built in addObservable loads the app
 * repository settings. It then asks for an update, sends a first-run user to login, or refreshes
 * the token and loads the user's data. onSubscribe receives the resulting Data value and turns it
 * into navigation or a dialog.
 */
package com.example.onboarding.splash

import android.os.Bundle

import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.app_repo.AppRepoInteractor
import com.renvifen.api_common.interactors.matches.MatchesInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.interactors.tenant.TenantInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.app_common.AppCache
import com.renvifen.app_common.dialogs.UpdateDialogFragment
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DialogData
import com.renvifen.papercut.view_model.PapercutViewModel
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import com.example.onboarding.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class SplashVM(val authInteractor: AuthorisationInteractor,
               val tenantInteractor: TenantInteractor,
               val userInteractor: UserInteractor,
               val sharedPrefsInteractor: SharedPrefsInteractor,
               val matchesInteractor: MatchesInteractor,
               val appRepoInteractor: AppRepoInteractor,
               val cache: AppCache,
               val buildNumber: Int) : PapercutViewModel() {

    /**
     * A PublishSubject keeps no value, so an initData call made before the chain from
     * addObservable is subscribed starts nothing.
     */
    private val initPublisher = PublishSubject.create<Unit>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        val initObservalbe = { _: Unit ->
            Observable.zip(
                tenantInteractor.getTenantList(true),
                appRepoInteractor.getAppRepo(),
                { _, appRepoPreferences ->
                    UserSessionManager.androidLastValidVersion = appRepoPreferences.androidLastValidVersion
                    // The version string is parsed without its dots, so "1.2.3" gives 123: build
                    // 122 gets the update dialog, while 123 or higher goes on.
                    if (buildNumber < UserSessionManager.androidLastValidVersion.getLastValidVersion()) {
                        Observable.just<Data>(DialogData(UpdateDialogFragment(), "UpdateDialog", null))
                    } else if (sharedPrefsInteractor.getBoolean("EXTRA_FIRST_RUN", true)) {
                        Observable.just<Data>(ToLogin)
                    } else
                        Observable.zip(
                            Observable.timer(1, TimeUnit.SECONDS),
                            authInteractor.refreshToken().onErrorReturn { false },
                            { _, isTokenRefreshedSucessfully -> isTokenRefreshedSucessfully })
                            .flatMap {
                                // The four user requests run even when the refresh gave false.
                                // That flag travels in the Pair and only picks the target in the
                                // map below.
                                Observable.zip(
                                    userInteractor.getUserInfo(),
                                    userInteractor.getPreferences(false),
                                    matchesInteractor.getPendingMatchesNumber(),
                                    userInteractor.getTermsAndConditions(),
                                    { userInfo, preferences, countNumber, tos ->
                                        UserSessionManager.setPreferences(preferences)

                                        sharedPrefsInteractor.saveString(
                                            "EXTRA_LOCALE", preferences.locale.let {
                                                if (it.contains("_"))
                                                    it.split("_")[0]
                                                else it
                                            }
                                        )
                                        cache.pendingCount.postValue(countNumber.number ?: 0)
                                        sharedPrefsInteractor.saveString("USER_TYPE", userInfo.type)
                                        Pair(it, Bundle().apply {
                                            putString("EXTRA_DATA", userInfo.type)
                                            putParcelable(EXTRA_TOS, tos)
                                        })
                                    })
                                    .onErrorReturn { Pair(false, Bundle()) }
                            }.map {
                                if (it.first) ToBottomNavigationFragment(it.second) else ToLogin
                            }
                })
                .flatMap { it }
                .offToMainThread()
                .onErrorReturn { ToLogin }
        }

        list.add(
            initPublisher.flatMap(initObservalbe)
        )

        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is ToBottomNavigationFragment -> {
                hideErrorLayout()
                _navigation.value = NavigationCommand.To(R.id.action_bottom_navigation_fragment, data.bundle, true)
            }
            is ToLogin -> {
                _navigation.value = NavigationCommand.To(R.id.action_to_login_fragment, null, true)
            }
            is DialogData -> {
                _showDialog.value = data
            }
        }
    }

    override fun onRefresh() {
        initData()
    }

    /**
     * Each emission runs the whole chain again, so onRefresh repeats the full startup check.
     */
    fun initData() {
        hideErrorLayout()
        initPublisher.onNext()
    }

    // Drops the dots from a version such as "1.2.3" to compare it as a number; 0 when missing or invalid.
    private fun String?.getLastValidVersion() =
        try {
            this?.replace(".", "")?.toInt() ?: 0
        } catch (e: Exception) {
            // Any parse failure, including a number too large for Int, gives 0, so no non-negative
            // build number triggers the update dialog.
            0
        }
}
