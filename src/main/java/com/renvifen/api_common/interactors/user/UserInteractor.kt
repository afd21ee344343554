/*
 * Declares the user calls: user info, member detail, preferences, and loading or saving the terms
 * and conditions, each returned as an RxJava Observable.
 */
package com.renvifen.api_common.interactors.user

import com.renvifen.api.models.Preferences
import com.renvifen.api.models.ToS
import com.renvifen.api_common.models.Member
import com.renvifen.api_common.models.UserInfo

import io.reactivex.rxjava3.core.Observable

import retrofit2.Response

interface UserInteractor {
    fun getUserInfo(): Observable<UserInfo>
    fun getUserDetail(): Observable<Member>
    fun getPreferences(fromDB: Boolean): Observable<Preferences>
    fun getTermsAndConditions(): Observable<ToS>
    fun saveTermsAndConditions(): Observable<Response<Void>>
}
