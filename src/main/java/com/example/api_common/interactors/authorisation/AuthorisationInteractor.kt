/*
 * Declares the authentication and account operations: password and Keycloak login, token refresh
 * and exchange, logout, user and profile loading, photo upload, password reset and update, and
 * two-factor status changes. Every operation except storeUrl returns an RxJava Observable. Several
 * calls that only signal success or failure expose a raw Retrofit Response<Void> rather than a
 * parsed model.
 */
package com.example.api_common.interactors.authorisation

import com.renvifen.api.models.ProfileModel
import com.renvifen.api.models.UpdatePhotoData
import com.renvifen.api.models.UserAccountPhotoModel
import com.renvifen.api.models.UserModel
import com.renvifen.api_common.models.PasswordUpdate
import com.renvifen.api_common.models.Tenant
import com.renvifen.api_common.models.TwoFAEnabled
import com.renvifen.api_common.models.my_profile.MyProfile
import com.example.api.models.ExchangeJWT
import com.example.api_common.models.LoginModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response

interface AuthorisationInteractor {

    fun login(data: LoginModel): Observable<Boolean>

    /**
     * Takes the Keycloak server URL, realm, tenant and client id together with the user's
     * credentials and one-time code, and emits a Boolean rather than tokens.
     */
    fun loginKeyCloak(
        url: String,
        realm: String,
        tenant: String,
        tenantId: String,
        clientId: String,
        username: String,
        password: String,
        otp: String,
    ): Observable<Boolean>

    fun refreshToken(): Observable<Boolean>

    fun getUserDetailsForTheApp(): Observable<UserModel>

    fun loadUserData(): Observable<UserModel>

    fun uploadPhoto(photoData: UserAccountPhotoModel): Observable<UpdatePhotoData>

    fun logout(): Observable<Boolean>

    fun getMyProfile(isVisible: Boolean, personId: Long): Observable<MyProfile>

    fun getActiveProfileInformation(): Observable<List<ProfileModel>>

    fun changeProfile(settingId: Long): Observable<UserModel>

    fun requestPasswordUpdate(passwordUpdate: PasswordUpdate): Observable<Response<Void>>

    /**
     * Two-factor calls are keyed by a String keyCloakId, unlike the Long ids that the profile
     * calls take.
     */
    fun get2FAStatus(keyCloakId: String): Observable<TwoFAEnabled>

    fun disable2FA(keyCloakId: String): Observable<Response<Void>>

    fun request2FA(passwordUpdate: PasswordUpdate): Observable<Response<Void>>

    /**
     * The only synchronous member, taking a Tenant and returning nothing.
     */
    fun storeUrl(tenant: Tenant)

    fun forgotPassword(username: String): Observable<Response<Void>>

    fun exchangeTokens(tenant:String, token: String): Observable<ExchangeJWT>
}
