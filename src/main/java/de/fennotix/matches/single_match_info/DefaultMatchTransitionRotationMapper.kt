/*
 * Passes the transition result on unchanged, whether it is a bottom sheet or NoOp.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data

object DefaultMatchTransitionRotationMapper : (Data) -> Data {

    override fun invoke(items: Data) = items

}
