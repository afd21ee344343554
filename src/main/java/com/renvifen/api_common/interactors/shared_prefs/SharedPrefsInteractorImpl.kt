/*
 * Stores session and app data in Android SharedPreferences. Fixed keys hold the UUID, token,
 * tenant and failed refresh token, and callers choose their own keys for strings, booleans and
 * longs. The user, tenant list and in-app rating are serialized to JSON with Gson and parsed back
 * on read. Every write opens an editor and commits it with the asynchronous apply, so an immediate
 * read already sees the new value in memory.
 */
package com.renvifen.api_common.interactors.shared_prefs

import android.content.SharedPreferences
import com.renvifen.api.models.UserModel
import com.renvifen.api_common.models.InAppRating
import com.renvifen.api_common.models.TenantResult
import com.google.gson.Gson
import java.util.UUID

class SharedPrefsInteractorImpl constructor(
    val sharedPreferences: SharedPreferences,
    val gson: Gson
) : SharedPrefsInteractor {
    /**
     * These are the key names; the public ones let other code reach the same entries through
     * getString, getBoolean or deleteString.
     */
    companion object {
        const val USER_TYPE = "USER_TYPE"
        const val EXTRA_PREFERENCES = "EXTRA_PREFERENCES"
        const val EXTRA_LANGUAGE = "EXTRA_LANGUAGE"

        const val EXTRA_UUID = "EXTRA_UUID"
        private const val EXTRA_TOKEN = "EXTRA_TOKEN"
        private const val EXTRA_REFRESH_TOKEN = "EXTRA_REFRESH_TOKEN"
        const val EXTRA_TENANT = "EXTRA_TENANT"
        const val EXTRA_USER = "EXTRA_USER"
        const val EXTRA_KEY_CLOACK_ID = "EXTRA_KEY_CLOACK_ID"
        const val EXTRA_TENANT_LIST = "EXTRA_TENANT_LIST"
        const val EXTRA_IN_APP_RATINGS = "EXTRA_IN_APP_RATINGS"
        const val EXTRA_FIRST_RUN = "EXTRA_FIRST_RUN"
        /**
         * The stored key text differs from the constant name, and saved values are found only
         * under this exact text.
         */
        const val EXTRA_FCM_TOKEN = "EXTRA_FCB_TOKEN"
    }


    /**
     * Only creates a random UUID string; it is not stored until it is passed to saveUUID.
     */
    override fun generateUUID(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * The !! holds because getString returns the given non-null default when the key is absent.
     */
    override fun getUUID() = sharedPreferences.getString(EXTRA_UUID, "")!!
    override fun saveUUID(uuid: String) {
        // The inner apply is Kotlin's scope function on the editor, while the outer apply is
        // Editor.apply, which writes asynchronously.
        sharedPreferences.edit().apply {
            putString(EXTRA_UUID, uuid)
        }.apply()
    }

    override fun saveToken(token: String) {
        sharedPreferences.edit().apply {
            putString(EXTRA_TOKEN, token)
        }.apply()
    }

    override fun getToken() = sharedPreferences.getString(EXTRA_TOKEN, "")!!

    override fun getTenant() = sharedPreferences.getString(EXTRA_TENANT, "")!!
    override fun saveTenant(tenant: String) {
        sharedPreferences.edit().apply {
            putString(EXTRA_TENANT, tenant)
        }.apply()
    }

    override fun getFailedRefreshToken() = sharedPreferences.getString(EXTRA_REFRESH_TOKEN, "")!!
    override fun saveFailedRefreshToken(token: String) {
        sharedPreferences.edit().apply {
            putString(EXTRA_REFRESH_TOKEN, token)
        }.apply()
    }

    /**
     * getString throws ClassCastException if the key holds a non-String value, and the !! relies
     * on initValue being non-null.
     */
    override fun getString(key: String, initValue: String) =
        sharedPreferences.getString(key, initValue)!!

    override fun saveString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun getBoolean(key: String, initValue: Boolean) =
        sharedPreferences.getBoolean(key, initValue)

    override fun saveBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().apply {
            putBoolean(key, value)
        }.apply()
    }

    /**
     * Removes the key whatever type its value has, not only strings.
     */
    override fun deleteString(key: String) {
        sharedPreferences.edit().apply {
            remove(key)
        }.apply()
    }
    /**
     * Erases every key in these preferences, including token, UUID, tenant and the stored user.
     */
    override fun clearAllPrefs() {
        sharedPreferences.edit().clear().apply()
    }
    /**
     * Both entries go through one editor, so the JSON and the id are committed together.
     */
    override fun saveUser(userModel: UserModel) {
        sharedPreferences.edit().apply {
            putString(EXTRA_USER, gson.toJson(userModel))
            putString(EXTRA_KEY_CLOACK_ID, userModel.keycloakId)
        }.apply()
    }

    /**
     * A stored but malformed JSON string makes Gson throw instead of returning null.
     */
    override fun getUser(): UserModel? {
        val userObject = sharedPreferences.getString(EXTRA_USER, "")
        return if (userObject.isNullOrEmpty()) null
        else gson.fromJson(userObject, UserModel::class.java)
    }

    override fun saveTenantsList(tenantResult: TenantResult) {
        sharedPreferences.edit().apply {
            putString(EXTRA_TENANT_LIST, gson.toJson(tenantResult))
        }.apply()
    }

    override fun getTenantsList(): TenantResult? {
        val userObject = sharedPreferences.getString(EXTRA_TENANT_LIST, "")
        return if (userObject.isNullOrEmpty()) null
        else gson.fromJson(userObject, TenantResult::class.java)
    }

    /**
     * A null argument leaves any previously stored rating unchanged; serialization uses a new Gson
     * instance, not the injected gson.
     */
    override fun saveInAppRating(inAppRating: InAppRating?) {
        if (inAppRating != null) {
            sharedPreferences.edit().apply {
                putString(EXTRA_IN_APP_RATINGS, Gson().toJson(inAppRating))
            }.apply()
        }
    }

    /**
     * Any exception while reading or parsing yields the default rating instead of propagating.
     */
    override fun getInAppRating(): InAppRating {
        return try {
            val inAppRatingString = sharedPreferences.getString(EXTRA_IN_APP_RATINGS, "")
            Gson().fromJson(inAppRatingString, InAppRating::class.java)
        } catch (e: Exception) {
            InAppRating(false, null, null, "")
        }
    }

    /**
     * With the interface default, an absent key reads as -1.
     */
    override fun getLong(key: String, initValue: Long) =
        sharedPreferences.getLong(key, initValue)

    override fun saveLong(key: String, value: Long) {
        sharedPreferences.edit().apply {
            putLong(key, value)
        }.apply()
    }

}
