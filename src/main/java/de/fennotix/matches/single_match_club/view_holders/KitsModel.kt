/*
 * Compact kits row bound to holder_kits. It uses the same show-when-non-empty rule as the
 * full-screen model. Each SVG string is loaded into its image, and its container is hidden when
 * the string is empty.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageSvg

import de.fennotix.matches.R

@EpoxyModelClass
abstract class KitsModel : EpoxyModelWithHolder<KitsHolder>() {

    override fun getDefaultLayout(): Int = R.layout.holder_kits

    /**
     * A model left at the default empty string hides the player section.
     */
    @EpoxyAttribute
    var playerSVG: String = ""

    @EpoxyAttribute
    var goalkeeperSVG: String = ""

    override fun bind(holder: KitsHolder) {
        super.bind(holder)

        // Images load whatever their strings hold. The visibility lines that follow are what hide
        // an empty kit.
        holder.ivPlayer.loadImageSvg(playerSVG)
        holder.ivGoalkeeper.loadImageSvg(goalkeeperSVG)

        // For example, goalkeeperSVG "" with a non-empty playerSVG shows only llPlayer.
        holder.llPlayer.visibility = if (playerSVG.isNotEmpty()) View.VISIBLE else View.GONE
        holder.llGoalkeeper.visibility = if (goalkeeperSVG.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
