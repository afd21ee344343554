/*
 * Callbacks from the course list, each given the clicked row's adapter position.
 */
package de.fennotix.settings.profile_courses.controller

interface ProfileCoursesListener {

    fun onDiplomaClick(position: Int)
    fun onCertificateClick(position: Int)
    fun onItemClick(position: Int)
}
