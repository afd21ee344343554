/*
 * Loads the in-app rating settings from Firebase Remote Config, parses them with Gson, saves them
 * through the shared prefs interactor and emits them. Any failure emits the same fallback value
 * instead of an error.
 */
package com.renvifen.api_common.in_app_rating

import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.models.InAppRating
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import io.reactivex.rxjava3.core.Observable

class InAppRatingInteractorImpl(
    val sahredPrefsInteractor: SharedPrefsInteractor,
) : InAppRatingInteractor {

    override fun getRemoteConfigInAppRating(): Observable<InAppRating> {
        // Nothing is emitted until the asynchronous fetch-and-activate callback runs. The emitter
        // is never completed, so subscribers get values but no completion.
        return Observable.create<InAppRating> { emitter ->
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener {
                // The outer catch covers anything thrown outside the parsing block, so that
                // failure also ends in the fallback value.
                try {
                    if (it.isSuccessful) {
                        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                        val inAppRatingString = mFirebaseRemoteConfig.getString(IN_APP_RATING)
                        try {
                            // The result is stored before it is emitted, so a failure while saving
                            // also triggers the fallback.
                            val inAppRating = Gson().fromJson(inAppRatingString, InAppRating::class.java)
                            sahredPrefsInteractor.saveInAppRating(inAppRating)
                            emitter.onNext(inAppRating)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            emitter.onNext(InAppRating(false, null, null, ""))
                        }
                    } else {
                        // A failed fetch emits the fallback without reading any config value.
                        emitter.onNext(InAppRating(false, null, null, ""))
                    }
                } catch (e: Exception) {
                    emitter.onNext(InAppRating(false, null, null, ""))
                }

            }
        }
    }

}
