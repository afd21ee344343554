/*
 * Describes one league title row for Epoxy. The attribute fields hold the row's data, and bind
 * copies them into a LeagueTitleHolder's views and puts the click listener on the whole row. The
 * holder has already found its views by the time bind runs.
 */
package de.fennotix.matches.matches.view_holders

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageRounded
import de.fennotix.matches.R

@EpoxyModelClass
abstract class LeagueTitleModel : EpoxyModelWithHolder<LeagueTitleHolder>() {
    @EpoxyAttribute
    var title = ""

    @EpoxyAttribute
    var round = ""

    @EpoxyAttribute
    var imageUrl = ""

    @EpoxyAttribute
    var leagueId: Long = -1

    /**
     * This must be set before the model is bound, because bind reads it and an unset lateinit
     * throws.
     */
    @EpoxyAttribute
    lateinit var onLeagueClick: View.OnClickListener

    override fun getDefaultLayout(): Int = R.layout.holder_league_title

    override fun bind(holder: LeagueTitleHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onLeagueClick)
        with(holder) {
            // "/" means there is no flag image for this league
            ivFlag.visibility = if (imageUrl != "/") View.VISIBLE else View.GONE
            ivFlag.loadImageRounded(
                imageUrl,
                2,
                R.drawable.ic_player_holder
            )
            tvTitle.text = title
            tvRound.text = round
        }
    }
}
