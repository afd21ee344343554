/*
 * Defines the click callbacks for SingleCourseController rows, and each one receives the clicked
 * row's adapter position.
 */
package de.fennotix.courses.single_courses.controller

interface SingleCourseListener {

    fun onSurveyClick(position: Int)

    fun onButtonClick(position: Int)

    fun onOrderClick(position: Int)

    fun onAddDeleteClick(position: Int)

    fun onReadMoreClick(position: Int)

}
