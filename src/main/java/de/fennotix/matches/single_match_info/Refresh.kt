/*
 * Declares a field-free singleton Data subtype, so every reference is one shared instance.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data

object Refresh : Data()
