/*
 * Holds one registration record read from JSON by Gson. Each @SerializedName annotation fixes the
 * JSON key, so a Kotlin property can be renamed without changing what is read or written. Every
 * field except registrationId is nullable, so callers must handle absent values.
 */
package com.renvifen.api_common.models

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode and copy cover all constructor properties. Two items with
 * the same registrationId but, say, a different price or regStatus are therefore not equal.
 */
data class RegistrationItem(
    @SerializedName("registrationId") val registrationId: Long,
    @SerializedName("organizationName") val organizationName: String?,
    @SerializedName("typeName") val typeName: String?,
    @SerializedName("dateFromLd") val dateFromLd: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("dateToLd") val dateToLd: String?,
    @SerializedName("disciplineName") val disciplineName: String?,
    @SerializedName("guid") val guid: String?,
    @SerializedName("inStatusSinceUTC") val inStatusSinceUTC: Long?,
    @SerializedName("isApproved") val isApproved: Boolean?,
    @SerializedName("itemCode") val itemCode: String?,
    @SerializedName("itemConfCode") val itemConfCode: String?,
    @SerializedName("itemTypeConfCode") val itemTypeConfCode: String?,
    @SerializedName("levelName") val levelName: String?,
    @SerializedName("merchantCode") val merchantCode: String?,
    @SerializedName("orderDate") val orderDate: Long?,
    @SerializedName("orderId") val orderId: Long?,
    @SerializedName("orderNum") val orderNum: String?,
    @SerializedName("orderStatus") val orderStatus: String?,
    @SerializedName("organizationFIFAId") val organizationFIFAId: String?,
    @SerializedName("organizationId") val organizationId: Int?,
    @SerializedName("organizationLogoPath") val organizationLogoPath: String?,
    @SerializedName("paidByOrganization") val paidByOrganization: Boolean?,
    @SerializedName("paidByPerson") val paidByPerson: Boolean?,
    @SerializedName("parentOrganizationName") val parentOrganizationName: String?,
    @SerializedName("parentTypeName") val parentTypeName: String?,
    @SerializedName("personFamilyName") val personFamilyName: String?,
    @SerializedName("personFirstName") val personFirstName: String?,
    @SerializedName("personFullName") val personFullName: String?,
    @SerializedName("personId") val personId: Int?,
    @SerializedName("price") val price: Double?,
    @SerializedName("regBeName") val regBeName: String?,
    @SerializedName("regStatus") val regStatus: RegStatus?
){
    // The constant values are compile-time strings, so Gson does not serialize them with an
    // instance.
    companion object{
        /**
         * Each value equals its constant's name, so it can be compared directly with a string from
         * the JSON.
         */
        const val COMPLETE_ORDER = "COMPLETE_ORDER"
        const val VIEW_ORDER = "VIEW_ORDER"
        const val ADD_TO_CART = "ADD_TO_CART"
    }
}
