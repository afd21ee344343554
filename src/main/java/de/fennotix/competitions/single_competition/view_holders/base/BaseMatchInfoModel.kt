package de.fennotix.competitions.single_competition.view_holders.base

import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.api.models.Match

/**
 * Base Epoxy model for a match row; subclasses supply the holder, and bind copies every field onto
 * its views each time, so a recycled holder never keeps old text.
 */
abstract class BaseMatchInfoModel<T : BaseMatchInfoHolder> : EpoxyModelWithHolder<T>() {

    /**
     * Both listeners are lateinit, so bind throws if either is unset when the row is bound.
     */
    lateinit var onItemClick: View.OnClickListener
    lateinit var onPinClick: View.OnClickListener
    var payload: Match? = null
    var home: String = ""
    var away: String = ""
    var scoreHome: String = ""
    var scoreAway: String = ""
    var date: String = ""
    var screeType: String = ""
    var stadium: String = ""
    var role: String = ""
    var resultDescription: String = ""
    var statusDrawableId: Int = -1
    /**
     * Must be set to a color resource before bind; the default -1 is passed straight to
     * ContextCompat.getColor.
     */
    var timerColor: Int = -1

    var homePenaltyWin: String = ""
    var awayPenaltyWin: String = ""
    override fun bind(holder: T) {
        super.bind(holder)
        with(holder) {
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
            // -1 means no status icon; the image is cleared so a recycled view does not show
            // another match's icon.
            if (statusDrawableId != -1) {
                ivScore.setImageDrawable(
                    ContextCompat.getDrawable(
                        ivScore.context,
                        statusDrawableId
                    )
                )
            } else {
                ivScore.setImageDrawable(null)
            }

            tvHomePenaltyWin.text = homePenaltyWin
            tvAwayPenaltyWin.text = awayPenaltyWin
        }

    }
}
