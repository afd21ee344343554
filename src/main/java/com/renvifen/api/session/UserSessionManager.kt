/*
 * Keeps the user's session and settings in one private SharedPreferences file behind a singleton.
 * initUserSessionManager must be called first, because every accessor dereferences
 * sharedPreferences with !! and throws NullPointerException before that. storeSession writes
 * tokens, tenant and server details in one batch, and the REST interceptors read the auth token,
 * app URL and language on every request. clearUserData and clearAllData remove these values again.
 * All writes use apply(), so they reach disk asynchronously while later reads see the new values
 * at once.
 */
package com.renvifen.api.session

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.renvifen.api.models.Preferences
import com.example.api.models.JWTModel
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import java.util.Locale

object UserSessionManager {
    const val EXTRA_PREFERENCES = "EXTRA_PREFERENCES"
    const val PREFS_USER_DATA = "PREFS_USER_DATA"
    var sharedPreferences: SharedPreferences? = null

    var androidLastValidVersion: String? = null

    /**
     * Preferences are stored as a Gson JSON string. A missing key yields "", which Gson parses to
     * null, and any parse error also returns null.
     */
    fun getPreferences(): Preferences? = try {
        val gson = Gson()
        gson.fromJson(sharedPreferences!!.getString(EXTRA_PREFERENCES, ""), Preferences::class.java)
    } catch (e: Exception) {
        null
    }

    fun setPreferences(preferences: Preferences?) {
        // A null argument is serialized as "null", which getPreferences reads back as null.
        sharedPreferences!!.edit().putString(EXTRA_PREFERENCES, Gson().toJson(preferences))
            .apply()
    }

    fun initUserSessionManager(context: Context) {
        sharedPreferences = context.getSharedPreferences("UserSessionPreferences", Context.MODE_PRIVATE)
    }

    fun getUsername() = sharedPreferences!!.getString("username", null)

    fun getTenant() = sharedPreferences!!.getString("tenant", null)

    fun setTenant(name: String?) {
        sharedPreferences!!.edit().putString("tenant", name).apply()
    }

    fun getTenantId() = sharedPreferences!!.getString("tenantId", null)

    fun setTenantId(id: String?) {
        sharedPreferences!!.edit().putString("tenantId", id).apply()
    }

    fun getTenantImageUrl() = sharedPreferences!!.getString("tenantImageUrl", null)

    fun setTenantImageUrl(url: String?) {
        sharedPreferences!!.edit().putString("tenantImageUrl", url).apply()
    }

    fun getTenantMenuChoice() = sharedPreferences!!.getString("tenantMenuChoice", null)

    fun setTenantMenuChoice(menu: String?) {
        sharedPreferences!!.edit().putString("tenantMenuChoice", menu).apply()
    }

    fun getServerType() = sharedPreferences!!.getString("serverType", null)

    fun setServerType(value: String?) {
        sharedPreferences!!.edit().putString("serverType", value).apply()
    }

    /**
     * Uses the language part of the stored locale, so "de_DE" becomes "de", and falls back to the
     * system language. checkLocale then maps any value containing "sr" in any case to "sr_hr", so
     * "sr_RS" becomes "sr" and then "sr_hr".
     */
    fun getLanguage(): String {
        val locale = getPreferences()?.locale?.split("_")?.get(0)
            ?: Resources.getSystem().configuration.locale.language
        return checkLocale(locale)
    }

    private fun checkLocale(locale: String) = if (locale.contains("sr", true)) {
        "sr_hr"
    } else {
        locale
    }

    fun getRegion() = Locale.getDefault().country

    fun getAppUrl() = sharedPreferences!!.getString("appUrl", null)

    fun setAppUrl(url: String?) {
        sharedPreferences!!.edit().putString("appUrl", url).apply()
    }

    /**
     * Unlike getLanguage, this match is case-sensitive, and it builds a Serbian Latin-script
     * locale for Serbia. Other keys keep only their language, so "en_US" becomes Locale("en").
     */
    fun getLocale(): Locale = getPreferences()?.locale?.let { key ->
        if (key.contains("sr")) {
            Locale.Builder().setLanguage("sr").setScript("Latn").setRegion("RS").build()
        } else {
            Locale(key.split("_")[0])
        }
    } ?: Locale(Resources.getSystem().configuration.locale.language)


    fun isUserLoggedIn(): Boolean = sharedPreferences!!.getBoolean("IsUserLoggedIn", false)

    const val EXTRA_LOCALE = "EXTRA_LOCALE"

    fun getRefreshToken() = sharedPreferences!!.getString("refreshToken", null)

    fun setRefreshToken(refreshToken: String?) {
        sharedPreferences!!.edit().putString("refreshToken", refreshToken).apply()
    }

    fun getAuthToken() = sharedPreferences!!.getString("authToken", null)

    fun setAuthToken(authToken: String?) {
        sharedPreferences!!.edit().putString("authToken", authToken).apply()
    }

    fun getAuthUrl() = sharedPreferences!!.getString("authUrl", null)

    fun setAuthUrl(authUrl: String?) {
        sharedPreferences!!.edit().putString("authUrl", authUrl).apply()
    }

    fun getRealm() = sharedPreferences!!.getString("realm", null)

    fun setRealm(realm: String?) {
        sharedPreferences!!.edit().putString("realm", realm).apply()
    }

    fun getClientId() = sharedPreferences!!.getString("clientId", null)

    fun setClientId(clientId: String?) {
        sharedPreferences!!.edit().putString("clientId", clientId).apply()
    }

    /**
     * Returns 0 when the code was never stored.
     */
    fun getTokenRefreshCode(): Long = sharedPreferences!!.getLong("tokenRefreshCode", 0)

    fun setTokenRefreshCode(code: Long) {
        sharedPreferences!!.edit().putLong("tokenRefreshCode", code).apply()
    }

    fun getTokenDeactivatedCode() = sharedPreferences!!.getLong("tokenDeactivatedCode", 0)

    fun setTokenDeactivatedCode(code: Long) {
        sharedPreferences!!.edit().putLong("tokenDeactivatedCode", code).apply()
    }

    /**
     * All keys are written through one editor and applied together. In SharedPreferences, a null
     * value from jwt removes that key instead of storing it.
     */
    fun storeSession(username: String, jwt: JWTModel) {
        sharedPreferences!!.edit().putBoolean("IsUserLoggedIn", true)
            .putString("username", username)
            .putString("tenant", jwt.tenant)
            .putString("tenantId", jwt.tenantId)
            .putString("refreshToken", jwt.refreshToken)
            .putString("authToken", jwt.authToken)
            .putString("authUrl", jwt.authUrl)
            .putString("realm", jwt.realm)
            .putString("clientId", jwt.clientId)
            .apply()
    }

    /**
     * Performs the same writes as storeSession but returns an Observable that emits true once
     * after the write is queued, so it can be chained into an Rx stream.
     */
    fun storeSessionObservable(username: String, jwt: JWTModel) =
        sharedPreferences!!.edit().putBoolean("IsUserLoggedIn", true)
            .putString("username", username)
            .putString("tenant", jwt.tenant)
            .putString("tenantId", jwt.tenantId)
            .putString("refreshToken", jwt.refreshToken)
            .putString("authToken", jwt.authToken)
            .putString("authUrl", jwt.authUrl)
            .putString("realm", jwt.realm)
            .putString("clientId", jwt.clientId)
            .apply().let { Observable.just(true) }

    /**
     * Returns an Observable emitting true once, after the raw user string is queued for writing
     * under PREFS_USER_DATA.
     */
    fun storeUserData(user: String) =
        sharedPreferences!!.edit().putString(PREFS_USER_DATA, user).apply().let { Observable.just(true) }

    fun getLastLogin() = sharedPreferences!!.getString(PREFS_USER_DATA, null)

    fun clearAllData() {
        // Clears every key, including app URL, preferences and stored user data. The interceptors
        // then fall back to BASE_URL and the system language.
        sharedPreferences!!.edit().clear().apply()
    }

    /**
     * Removes only the login flag, username and token fields. Tenant, tenantId, appUrl,
     * serverType, preferences and stored user data are kept, and the method always returns true.
     */
    fun clearUserData(): Boolean {
        sharedPreferences!!.edit()
            .remove("username")
            .remove("IsUserLoggedIn")
            .remove("refreshToken")
            .remove("authToken")
            .remove("authUrl")
            .remove("realm")
            .remove("clientId")
            .apply()
        return true
    }
}
