/*
 * Declares the contract for persisting app state as key-value pairs. It has fixed accessors for
 * UUID, token, tenant and failed refresh token, and generic typed getters and setters. It also has
 * object-level save and get methods for the user, the tenant list and the in-app rating.
 */
package com.renvifen.api_common.interactors.shared_prefs

import com.renvifen.api.models.UserModel
import com.renvifen.api_common.models.InAppRating
import com.renvifen.api_common.models.TenantResult

interface SharedPrefsInteractor {
    fun saveUUID(uuid: String)

    fun getUUID(): String
    fun generateUUID(): String
    fun saveToken(token: String)
    fun getToken(): String
    fun getTenant(): String
    fun saveTenant(tenant: String)

    fun getFailedRefreshToken(): String
    fun saveFailedRefreshToken(token: String)
    /**
     * The default values apply only when the call goes through this interface, because overriding
     * implementations cannot redeclare them.
     */
    fun getString(key: String, initValue: String = ""): String
    fun saveString(key: String, value: String)
    fun getBoolean(key: String, initValue: Boolean = false): Boolean
    fun saveBoolean(key: String, value: Boolean)
    fun deleteString(key: String)
    fun clearAllPrefs()
    fun saveUser(userModel: UserModel)
    fun getUser(): UserModel?
    fun saveTenantsList(tenantResult: TenantResult)
    fun getTenantsList(): TenantResult?
    fun saveInAppRating(inAppRating: InAppRating?)
    fun getInAppRating(): InAppRating

    fun saveLong(key: String, value: Long)

    fun getLong(key: String, initValue: Long = -1L): Long
}
