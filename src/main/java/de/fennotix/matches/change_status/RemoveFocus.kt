/*
 * Names a view whose focus ChangeStatusVM clears, also hiding the keyboard.
 */
package de.fennotix.matches.change_status

import com.renvifen.papercut.view_model.Data

data class RemoveFocus(val viewId: Int) : Data()
