/*
 * Stateless Data singleton that passes true to the Data constructor.
 */
package de.fennotix.matches.add_edit_comment

import com.renvifen.papercut.view_model.Data

object FetchComment : Data(true)
