/*
 * Holds one registration record as Gson parses it from JSON, each property bound by
 * @SerializedName to a key of the same name. Every field is nullable, so a key missing from the
 * payload leaves null. toRegistrationItem in RegistrationPersonKt maps the record onto a
 * RegistrationItem.
 */
package com.renvifen.api_common.models

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings equal the property names, so renaming a property in Kotlin keeps
 * parsing intact, while editing a key string alone stops that field from being filled.
 */
data class RegistrationPerson(
    @SerializedName("dateFrom") val dateFrom: Long?,
    @SerializedName("dateFromLd") val dateFromLd: String?,
    @SerializedName("dateToLd") val dateToLd: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("inStatusSinceUTC") val inStatusSinceUTC: Long?,
    @SerializedName("level") val level: String?,
    @SerializedName("organization") val organization: Int?,
    @SerializedName("organizationFifaId") val organizationFifaId: String?,
    @SerializedName("organizationLabel") val organizationLabel: String?,
    @SerializedName("organizationLogoPath") val organizationLogoPath: String?,
    @SerializedName("organizationParentType") val organizationParentType: Int?,
    @SerializedName("organizationParentTypeLabel") val organizationParentTypeLabel: String?,
    @SerializedName("organizationTypeLabel") val organizationTypeLabel: String?,
    @SerializedName("parentOrganizationName") val parentOrganizationName: String?,
    @SerializedName("disciplineLabel") val disciplineLabel: String?,
    @SerializedName("person") val person: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("statusColor") val statusColor: String?,
    @SerializedName("statusLabel") val statusLabel: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("typeLabel") val typeLabel: String?,
    @SerializedName("typeParentLabel") val typeParentLabel: String?
)
