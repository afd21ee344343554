/*
 * Data singleton without fields; every use refers to one instance.
 */
package de.fennotix.matches.add_edit_comment

import com.renvifen.papercut.view_model.Data

object SaveOrUpdateComment : Data()
