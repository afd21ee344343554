/*
 * Requests that focus be cleared from this view and the keyboard hidden.
 */
package de.fennotix.courses.transition_status_list

import com.renvifen.papercut.view_model.Data

data class RemoveFocus(val viewId: Int) : Data()
