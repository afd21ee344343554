/*
 * Stateless Data singleton that carries no fields.
 */
package de.fennotix.matches.add_edit_comment

import com.renvifen.papercut.view_model.Data

object BackPress : Data()
