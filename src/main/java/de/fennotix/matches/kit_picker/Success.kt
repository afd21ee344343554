/*
 * Marks that both kit requests of a save completed.
 */
package de.fennotix.matches.kit_picker

import com.renvifen.papercut.view_model.Data

object Success : Data()
