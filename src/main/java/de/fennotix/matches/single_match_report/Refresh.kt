/*
 * Wraps two boolean flags as a Data value compared by both flags; changeMode is true unless given.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data

data class Refresh(
    val forceRecreate: Boolean,
    val changeMode: Boolean = true
): Data()
