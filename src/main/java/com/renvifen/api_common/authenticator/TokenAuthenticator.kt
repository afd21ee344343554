package com.renvifen.api_common.authenticator

import android.util.Log
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.RestInterface
import com.example.api.models.JWTModel
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Token Authenticator that manages making new calls every time the token expires
 *
 * This class helps if when the call response is 401, it will produce a new token
 * and continue with the previous request.
 *
 */
class TokenAuthenticator(val publisher: PublishSubject<Boolean>) :
        Authenticator {

    /**
     * Must be set before the first 401 arrives, or the refresh fails and authenticate returns
     * null.
     */
    var restInterface: RestInterface? = null

    /**
     * This is being called by okhttp automatically every time that the
     * token is expired and when that happens it will initiate a token generation.
     *
     * @param route of the endpoint
     * @param response the current response from the endpoint that happens when the token expires
     */
    override fun authenticate(route: Route?, response: Response): Request? {

        // A 401 from the login endpoint itself cannot be fixed by refreshing, so listeners are
        // told and OkHttp is given null, which stops the retry loop.
        if (response.request.url.toString().contains(TOKEN_PARTIAL_URL)) {
            publisher.onNext(true)
            return null
        }

        // Any failure inside the refresh, including a missing session field, comes back as null
        // rather than throwing.
        // The new token pair is stored under the same lock as the refresh and before the retry,
        // so later requests and the next refresh use the fresh refresh token; this throws if no
        // username is in the session.
        val newTokens = synchronized(this) {
            refreshToken()?.also { UserSessionManager.storeSession(username = UserSessionManager.getUsername()!!, jwt = it) }
        }
        if (newTokens != null) {
            Log.i("refresh_token_test", "sastavljam novi request")
            // The old header is removed first so the retried request carries exactly one
            // Authorization header.
            return response.request.newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", "Bearer ${newTokens.authToken}")
                    .build()
        } else {
            // Returning null makes OkHttp hand the 401 to the caller; the publisher lets the app
            // react, for example by logging out.
            publisher.onNext(true)
            return null
        }
    }

    /**
     * It will call the Keycloak token endpoint and it will get the new token.
     *
     * @return the new token model, or null if the refresh failed
     */
    @Synchronized
    private fun refreshToken(): JWTModel? {
        // Synchronized so parallel 401s refresh one at a time; each call still performs its own
        // network refresh.
        return try {
            Log.i("refresh_token_test", "Okinio refresh")
            // A blocking execute is used because OkHttp calls authenticate on its own worker
            // thread and expects a synchronous answer.
            val userAuth = restInterface!!.refreshTokenKeyCloak(
                    "${UserSessionManager.getAuthUrl()}${"/realms/REALM_STUB/protocol/openid-connect/token".replace("REALM_STUB", UserSessionManager.getRealm()!!)}",
                    refreshToken = UserSessionManager.getRefreshToken()!!,
                    grantType = GRANT_TYPE_REFRESH_TOKEN,
                    clientId = UserSessionManager.getClientId()!!
            ).execute().body()!!
            // Only the two tokens come from the response; tenant, realm, URL and client id are
            // copied from the current session unchanged.
            JWTModel(authToken = userAuth.accessToken,
                    refreshToken = userAuth.refreshToken,
                    tenant = UserSessionManager.getTenant()!!,
                    tenantId = UserSessionManager.getTenantId()!!,
                    authUrl = UserSessionManager.getAuthUrl()!!,
                    realm = UserSessionManager.getRealm()!!,
                    clientId = UserSessionManager.getClientId()!!)

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
