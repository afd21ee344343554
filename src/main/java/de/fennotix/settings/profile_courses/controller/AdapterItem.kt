/*
 * Row state for one course entry, read by ProfileCoursesController to build each list item; the
 * var fields let loading flags and download ids change in place.
 */
package de.fennotix.settings.profile_courses.controller

data class AdapterItem(
    val id: Long,
    val eventId: Long,
    val title: String,
    val date: String,
    val status: String,
    val chipColor: String = "",
    val isDiplomaVisible: Boolean,
    val isCertificateVisible: Boolean,
    var isDiplomaLoading: Boolean,
    var isCertificateLoading: Boolean,
    val diplomaUrl: String = "",
    val certificateUrl: String = "",
    var downloadDiplomaId: Long = -1,
    var downloadCertificateId: Long = -1
)
