/*
 * Declares the remote config key and the contract for loading in-app rating settings.
 */
package com.renvifen.api_common.in_app_rating

import com.renvifen.api_common.models.InAppRating

import io.reactivex.rxjava3.core.Observable

const val IN_APP_RATING = "in_app_rating"

interface InAppRatingInteractor {

    fun getRemoteConfigInAppRating(): Observable<InAppRating>

}
