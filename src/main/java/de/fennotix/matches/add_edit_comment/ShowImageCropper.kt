/*
 * Stateless Data singleton; with no fields, it equals only itself.
 */
package de.fennotix.matches.add_edit_comment

import com.renvifen.papercut.view_model.Data

object ShowImageCropper : Data()
