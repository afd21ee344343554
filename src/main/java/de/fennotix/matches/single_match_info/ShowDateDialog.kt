/*
 * Declares a singleton Data subtype with no fields, so only its type distinguishes it.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data

object ShowDateDialog : Data()
