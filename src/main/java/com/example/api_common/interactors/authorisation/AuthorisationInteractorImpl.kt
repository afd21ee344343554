/*
 * Logs a user in, either through the backend's own login call or a Keycloak password grant, as one
 * Observable chain. Each chain stores the session in UserSessionManager, downloads and saves the
 * configuration, loads user details and records the last-login text. If the user-details call
 * fails, the chain goes on with an empty UserModel. Token refresh rebuilds the Keycloak endpoint
 * and session from values saved at login. The other methods pass straight through to
 * RestInterface, most converted to Observable.
 */
package com.example.api_common.interactors.authorisation

import com.renvifen.api.models.Auth
import com.renvifen.api.models.ProfileModel
import com.renvifen.api.models.UpdatePhotoData
import com.renvifen.api.models.UserAccountPhotoModel
import com.renvifen.api.models.UserModel
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.models.PasswordUpdate
import com.renvifen.api_common.models.Tenant
import com.renvifen.api_common.models.TwoFAEnabled
import com.renvifen.api_common.models.my_profile.MyProfile
import com.example.api.configuration.Configuration
import com.example.api.models.ExchangeJWT
import com.example.api.models.JWTModel
import com.example.api_common.models.LoginModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.Response

/**
 * The clientId and redirectUrl fields are read only by forgotPassword; loginKeyCloak's own
 * clientId parameter shadows the field, and refreshToken and exchangeTokens take their client ids
 * from stored data.
 */
class AuthorisationInteractorImpl(
    private val clientId: String,
    private val redirectUrl: String,
    private val restInterface: RestInterface,
    private val configuration: Configuration,
    private val sharedPrefsInteractor: SharedPrefsInteractor
) : AuthorisationInteractor {

    override fun login(data: LoginModel): Observable<Boolean> =
        restInterface.login(data)
            .toObservable()
            .flatMap {
                // The session is stored before the configuration request goes out; a null login
                // response fails the stream with a NullPointerException from it!!.
                UserSessionManager.storeSession(data.username, it!!)
                restInterface.getConfiguration().toObservable()
            }
            .map { configuration.storeConfigurationPropertiesToFile(it) }
            .flatMap { getUserDetailsForTheApp().onErrorReturn { UserModel() } }
            .flatMap {
                // getUserDetailsForTheApp already saved a successful response, so this second save
                // matters when it failed: the empty fallback UserModel is written over the cached
                // user. loginKeyCloak has no such step.
                sharedPrefsInteractor.saveUser(it)
                // A null formattedLastLogin is stored as "/". The Boolean that storeUserData emits
                // becomes the result of login.
                UserSessionManager.storeUserData(it.formattedLastLogin ?: "/")
            }

    override fun loginKeyCloak(url: String, realm: String, tenant: String, tenantId: String, clientId: String, username: String, password: String, otp: String): Observable<Boolean> =
        getLoginKeyCloak(
            url,
            realm,
            tenant,
            tenantId,
            clientId,
            username,
            password,
            otp
        )
            .flatMap {
                // The realm, url, tenant and clientId are kept with the tokens because
                // refreshToken later reads them back to rebuild the token endpoint.
                UserSessionManager.storeSession(username, JWTModel(it.accessToken, it.refreshToken, tenant, tenantId, url, realm, clientId))
                restInterface.getConfiguration().toObservable()
            }
            .map { configuration.storeConfigurationPropertiesToFile(it) }
            .flatMap { getUserDetailsForTheApp().onErrorReturn { UserModel() } }
            .flatMap { UserSessionManager.storeUserData(it.formattedLastLogin ?: "/") }

    // Without an OTP the plain password grant is used, otherwise the OTP variant.
    private fun getLoginKeyCloak(url: String, realm: String, tenant: String, tenantId: String, clientId: String, username: String, password: String, otp: String): Observable<Auth> {
        // replace binds tighter than +, so only the literal path has its placeholder swapped. For
        // example, url "B" and realm "acme" give "B/realms/acme/protocol/openid-connect/token".
        return if (otp.isEmpty())
        restInterface.loginKeyCloak(
            url + "/realms/REALM_STUB/protocol/openid-connect/token".replace("REALM_STUB", realm),
            "password",
            clientId,
            username,
            password
        ).toObservable()
        else
            restInterface.loginKeyCloakOtp(
                url + "/realms/REALM_STUB/protocol/openid-connect/token".replace("REALM_STUB", realm),
                "password",
                clientId,
                username,
                password,
                otp
            ).toObservable()
    }

    /**
     * clearUserData runs as soon as logout() is called, not on subscribe, and Observable.just then
     * emits its result.
     */
    override fun logout(): Observable<Boolean> = Observable.just(UserSessionManager.clearUserData())

    override fun loadUserData(): Observable<UserModel> = restInterface.getUserDetails("mcomet").toObservable()

    override fun getActiveProfileInformation(): Observable<List<ProfileModel>> =
        restInterface.getActiveProfileInformation("mcomet").toObservable()

    override fun storeUrl(tenant: Tenant) {
        UserSessionManager.setAppUrl(tenant.baseUrl)
        UserSessionManager.setTenant(tenant.label)
        UserSessionManager.setTenantId(tenant.tenantId)
        UserSessionManager.setTenantImageUrl(tenant.imageUrl)
    }

    override fun changeProfile(settingId: Long): Observable<UserModel> =
        restInterface.changeProfile(settingId, "mcomet").toObservable()

    /**
     * Every !! here is evaluated while the call is being built. A missing refresh token, realm or
     * client id therefore throws straight to the caller instead of reaching subscribers as
     * onError.
     */
    override fun refreshToken(): Observable<Boolean> =
        restInterface.checkTokenKeyCloak(UserSessionManager.getAuthUrl() + "/realms/REALM_STUB/protocol/openid-connect/token".replace("REALM_STUB", UserSessionManager.getRealm()!!), UserSessionManager.getRefreshToken()!!, "refresh_token",
            UserSessionManager.getClientId()!!
        )
            .flatMapObservable {
                // Only the token pair is new; username, tenant and connection details are re-read
                // so the stored JWTModel keeps the values saved at login.
                UserSessionManager.storeSessionObservable(UserSessionManager.getUsername()!!, JWTModel(it.accessToken, it.refreshToken, UserSessionManager.getTenant()!!, UserSessionManager.getTenantId()!!, UserSessionManager.getAuthUrl()!!, UserSessionManager.getRealm()!!, UserSessionManager.getClientId()!!))
            }
            .flatMap { getUserDetailsForTheApp().onErrorReturn{ UserModel() }}
            .flatMap { UserSessionManager.storeUserData(it.formattedLastLogin ?: "/") }


    override fun forgotPassword(username: String): Observable<Response<Void>> =
        restInterface.forgotPassword(username, clientId, redirectUrl, true).toObservable()

    override fun uploadPhoto(photoData: UserAccountPhotoModel): Observable<UpdatePhotoData> = restInterface.photoUpload(photoData)

    /**
     * Every successful details response is cached through sharedPrefsInteractor before it is
     * emitted. Errors are passed on unchanged, and the login and refresh chains swap them for an
     * empty UserModel.
     */
    override fun getUserDetailsForTheApp(): Observable<UserModel> =
        restInterface.getUserDetails("mcomet").toObservable()
            .map { model ->
                sharedPrefsInteractor.saveUser(model)
                model
            }

    override fun requestPasswordUpdate(passwordUpdate: PasswordUpdate): Observable<Response<Void>> =
        restInterface.requestPasswordUpdate(passwordUpdate)

    override fun get2FAStatus(keyCloakId: String): Observable<TwoFAEnabled> =
        restInterface.get2FAStatus(keyCloakId).toObservable()

    override fun request2FA(passwordUpdate: PasswordUpdate): Observable<Response<Void>> =
        restInterface.request2FA(passwordUpdate)

    override fun disable2FA(keyCloakId: String): Observable<Response<Void>> =
        restInterface.disable2FA(keyCloakId)

    override fun getMyProfile(isVisible: Boolean, personId: Long): Observable<MyProfile> =
        restInterface.getMyProfile(isVisible, personId).toObservable()
    /**
     * The client id comes from the cached user's keycloakClients.mcomet and falls back to an empty
     * string when no user or client is stored.
     */
    override fun exchangeTokens(tenant: String, token: String) : Observable<ExchangeJWT> = restInterface.exchangeToken(tenant,
            sharedPrefsInteractor.getUser()?.keycloakClients?.mcomet ?: "",
            "urn:ietf:params:oauth:grant-type:token-exchange", token).toObservable()
}
