/*
 * Base Epoxy model for a match row. The Epoxy attributes hold prepared strings, resource ids and
 * click listeners, and bind copies them onto the views of the holder type T that each subclass
 * chooses. Because Epoxy reuses holders, bind writes every view each time, so nothing from an
 * earlier match survives.
 */
package de.fennotix.competitions.single_competition.view_holders.base

import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.api.models.Match

abstract class BaseMatchInfoModel<T : BaseMatchInfoHolder> : EpoxyModelWithHolder<T>() {

    /**
     * A listener left null leaves its view without a click handler.
     */
    @EpoxyAttribute
    @JvmField var onItemClick: View.OnClickListener? = null
    @EpoxyAttribute
    @JvmField var onPinClick: View.OnClickListener? = null
    @EpoxyAttribute
    var payload: Match? = null
    @EpoxyAttribute
    var home: String = ""
    @EpoxyAttribute
    var away: String = ""
    @EpoxyAttribute
    var scoreHome: String = ""
    @EpoxyAttribute
    var scoreAway: String = ""
    @EpoxyAttribute
    var date: String = ""
    @EpoxyAttribute
    var screeType: String = ""
    @EpoxyAttribute
    var stadium: String = ""
    @EpoxyAttribute
    var role: String = ""
    @EpoxyAttribute
    var resultDescription: String = ""
    /**
     * -1 means no status icon; any other value is a drawable resource id.
     */
    @EpoxyAttribute
    var statusDrawableId: Int = -1
    /**
     * Handed to ContextCompat.getColor, so this is a color resource id, not an ARGB value.
     */
    @EpoxyAttribute
    var timerColor: Int = -1

    /**
     * Shown as given; an empty string leaves the penalty label blank.
     */
    @EpoxyAttribute
    var homePenaltyWin: String = ""
    @EpoxyAttribute
    var awayPenaltyWin: String = ""
    override fun bind(holder: T) {
        super.bind(holder)
        with(holder) {
            // Setting a null listener also clears one left on a reused holder.
            clRoot.setOnClickListener(onItemClick)
            clPin.setOnClickListener(onPinClick)
            tvTime.text = date
            tvTime.setTextColor(ContextCompat.getColor(tvTime.context, timerColor))
            tvHome.text = home
            tvAway.text = away
            tvStadiumName.text = stadium
            tvHomeScore.text = scoreHome
            tvAwayScore.text = scoreAway
            tvRole.text = role
            // The score is only shown for past matches that have both scores
            llScore.visibility =
                if (screeType == "TYPE_PREVIOUS" && scoreHome != "" && scoreAway != "") View.VISIBLE else View.GONE
            if (statusDrawableId != -1) {
                ivScore.setImageDrawable(
                    ContextCompat.getDrawable(
                        ivScore.context,
                        statusDrawableId
                    )
                )
            } else {
                // Clearing the icon keeps a reused holder from showing the previous match's
                // status.
                ivScore.setImageDrawable(null)
            }

            tvHomePenaltyWin.text = homePenaltyWin
            tvAwayPenaltyWin.text = awayPenaltyWin
        }

    }
}
