/*
 * Signal that makes the view model close the dialog.
 */
package de.fennotix.matches.comment_type

import com.renvifen.papercut.view_model.Data

object Dismiss : Data()
