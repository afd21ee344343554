/*
 * Holds the screen title, subtitle and cart badge text, and whether the badge shows.
 */
package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val title: String,
    val subtitle: String,
    val cartBadge: String,
    val isBadgeVisible: Boolean
) : Data()
