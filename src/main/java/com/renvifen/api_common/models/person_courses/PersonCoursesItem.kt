/*
 * Holds one course or event record for a person, as parsed by Gson with each JSON key fixed by
 * @SerializedName. Dates arrive in mixed forms: dateOfBirth and eventDate are plain strings, while
 * statusDatetime is a Long, so callers must parse each on its own terms. Status comes three ways,
 * as a numeric id, a label and a color string. Two flags say whether printing a certificate of
 * attendance or a diploma is offered.
 */
package com.renvifen.api_common.models.person_courses

import com.google.gson.annotations.SerializedName

data class PersonCoursesItem(
    @SerializedName("beName")
    val beName: String,
    @SerializedName("cometId")
    val cometId: Int,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String,
    @SerializedName("eventDate")
    val eventDate: String,
    @SerializedName("eventId")
    val eventId: Long,
    @SerializedName("eventName")
    val eventName: String,
    @SerializedName("eventType")
    val eventType: String,
    @SerializedName("familyName")
    val familyName: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("guid")
    val guid: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("personPhoto")
    val personPhoto: String,
    @SerializedName("showPrintCertificateOfAttendance")
    val showPrintCertificateOfAttendance: Boolean,
    @SerializedName("showPrintDiploma")
    val showPrintDiploma: Boolean,
    @SerializedName("statusColor")
    val statusColor: String,
    @SerializedName("statusDatetime")
    val statusDatetime: Long,
    @SerializedName("statusId")
    val statusId: Int,
    @SerializedName("statusLabel")
    val statusLabel: String,
)
