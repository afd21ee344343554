/*
 * One course row's display data; every field except id defaults to an empty string, and only color
 * can be reassigned.
 */
package de.fennotix.courses.courses_list.controller

data class AdapterItem(
    val id: Long, val title: String = "",
    val description: String = "", val type: String = "", val organisation: String = "",
    val date: String = "", val status: String = "", var color: String = ""
)
