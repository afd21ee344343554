/*
 * Callback that receives the adapter position of a tapped course row.
 */
package de.fennotix.courses.courses_list.controller

interface CoursesListener {
    fun onClick(position: Int)
}
