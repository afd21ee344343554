/*
 * Returns the given Data unchanged, as an identity mapper.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data

internal object PassThroughData :
    (Data) -> Data {
    override fun invoke(data: Data): Data = data
}
