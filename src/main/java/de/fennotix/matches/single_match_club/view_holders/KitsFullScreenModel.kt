/*
 * Full-screen version of the kits row, bound to the layout holder_kits_full. bind loads both SVG
 * strings into their images. It then shows each container only when its string is non-empty, so a
 * club with no goalkeeper kit displays the player kit alone.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageSvg

import de.fennotix.matches.R

@EpoxyModelClass
abstract class KitsFullScreenModel : EpoxyModelWithHolder<KitsFullScreenHolder>() {

    override fun getDefaultLayout(): Int = R.layout.holder_kits_full

    /**
     * An empty value is the signal to hide the player container in bind.
     */
    @EpoxyAttribute
    var playerSVG: String = ""

    @EpoxyAttribute
    var goalkeeperSVG: String = ""

    override fun bind(holder: KitsFullScreenHolder) {
        super.bind(holder)

        // Both images are loaded even when a string is empty. Visibility is decided separately
        // below.
        holder.ivPlayer.loadImageSvg(playerSVG)
        holder.ivGoalkeeper.loadImageSvg(goalkeeperSVG)

        // GONE also frees the layout space. For example, playerSVG "" with a non-empty
        // goalkeeperSVG gives llPlayer GONE and llGoalkeeper VISIBLE.
        holder.llPlayer.visibility = if (playerSVG.isNotEmpty()) View.VISIBLE else View.GONE
        holder.llGoalkeeper.visibility = if (goalkeeperSVG.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
