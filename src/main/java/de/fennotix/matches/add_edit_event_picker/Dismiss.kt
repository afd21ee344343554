/*
 * Singleton Data signal that makes the view model close the dialog.
 */
package de.fennotix.matches.add_edit_event_picker

import com.renvifen.papercut.view_model.Data

object Dismiss: Data()
