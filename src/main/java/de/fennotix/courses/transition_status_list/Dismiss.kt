/*
 * Signal value that tells the view model to close the dialog.
 */
package de.fennotix.courses.transition_status_list

import com.renvifen.papercut.view_model.Data

object Dismiss : Data()
