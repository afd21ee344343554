/*
 * Requests focus and the keyboard for the view with this id.
 */
package de.fennotix.courses.transition_status_list

import com.renvifen.papercut.view_model.Data

data class FocusView(val viewId: Int) : Data()
