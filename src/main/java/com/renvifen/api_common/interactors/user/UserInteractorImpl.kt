/*
 * Serves user data from RestInterface and adds extra handling on two paths. Preferences store
 * their locale through SharedPrefsInteractor, and a missing terms resource is treated as empty.
 * The other calls pass the REST stream through.
 */
package com.renvifen.api_common.interactors.user

import com.renvifen.api.models.Preferences
import com.renvifen.api.models.ToS
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.models.Member
import com.renvifen.api_common.models.UserInfo

import io.reactivex.rxjava3.core.Observable

import retrofit2.Response
import retrofit2.HttpException

class UserInteractorImpl(
    val sharedPrefsInteractor: SharedPrefsInteractor,
    val restInterface: RestInterface
) : UserInteractor {

    override fun getUserInfo(): Observable<UserInfo> {
        // restInterface.userInfo must not be null, and a null item from it ends the stream with a
        // NullPointerException.
        return restInterface.userInfo!!.map { it!! }
    }

    override fun getUserDetail(): Observable<Member> {
        return restInterface.userDetail
    }


    override fun getPreferences(fromDB: Boolean): Observable<Preferences> {
        return restInterface.getPreferences().flatMap {
            // Each Preferences writes its locale under EXTRA_LANGUAGE before being passed on
            // unchanged, so the stored language follows the latest response.
            sharedPrefsInteractor.saveString(
                "EXTRA_LANGUAGE",
                it.locale
            )
            Observable.just(it)
        }
    }

    override fun getTermsAndConditions(): Observable<ToS> {
        // A 404 means there are no terms yet, so an empty ToS is returned
        return restInterface.termsAndConditions.onErrorReturn {
            // After the empty ToS is emitted, the stream completes. Any other HTTP code or error
            // type is thrown again, so it still ends the stream with an error.
            when (it) {
                is HttpException -> {
                    when (it.code()) {
                        404 -> ToS()
                        else -> throw it
                    }
                }
                else -> throw it
            }
        }
    }

    override fun saveTermsAndConditions(): Observable<Response<Void>> {
        return restInterface.saveTermsAndConditions()
    }

}
