/*
 * Names a view that ChangeStatusVM focuses, also showing the keyboard.
 */
package de.fennotix.matches.change_status

import com.renvifen.papercut.view_model.Data

data class FocusView(val viewId: Int) : Data()
