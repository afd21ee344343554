/*
 * Defines a shared Epoxy model for match rows whose attributes hold ready-made texts, resource ids
 * and click listeners, which bind copies into the views of a BaseMatchInfoHolder subtype chosen by
 * subclasses. screeType decides between showing the score row and the status indicator, so the two
 * are never visible together.
 */
package de.fennotix.matches.matches.view_holders.base

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.api.models.Match
import com.renvifen.app_common.extensions.setImageSrc

/**
 * T lets subclasses bind to their own holder type while reusing this common binding of the shared
 * views.
 */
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
    var fId: Long = -1
    @EpoxyAttribute
    var home = ""
    @EpoxyAttribute
    var away = ""
    @EpoxyAttribute
    var scoreHome = ""
    @EpoxyAttribute
    var scoreAway = ""
    @EpoxyAttribute
    var date = ""
    @EpoxyAttribute
    var screeType = -1
    @EpoxyAttribute
    var statusId = -1
    @EpoxyAttribute
    var stadium = ""
    @EpoxyAttribute
    var role = ""
    @EpoxyAttribute
    var resultDescription = ""
    /**
     * -1 means no score image, and bind then clears ivScore.
     */
    @EpoxyAttribute
    var statusDrawableId = -1
    /**
     * Holds a color resource id, not a color value, because bind resolves it with
     * ContextCompat.getColor; it must be set to a real id before bind runs.
     */
    @EpoxyAttribute
    var timerColor = -1
    @EpoxyAttribute
    var homePenaltyWin = ""
    @EpoxyAttribute
    var awayPenaltyWin = ""
    @EpoxyAttribute
    @JvmField var onStatusClick: View.OnClickListener? = null

    override fun bind(holder: T) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onItemClick)
        holder.clPin.setOnClickListener(onPinClick)
        holder.rlStatus.setOnClickListener(onStatusClick)
        holder.tvTime.text = date
        holder.tvTime.setTextColor(
            ContextCompat.getColor(
                holder.tvTime.context, timerColor
            )
        )
        // screeType 0 or 2 hides the score row but keeps its space (INVISIBLE); any other value,
        // including the default -1, shows it.
        holder.llScore.visibility = if (screeType == 0 || screeType == 2) View.INVISIBLE else View.VISIBLE
        holder.tvHome.text = home
        holder.tvAway.text = away
        holder.tvHomeScore.text = scoreHome
        holder.tvAwayScore.text = scoreAway
        holder.tvStadiumName.text = stadium
        holder.tvRole.text = role
        // Shown only for screeType 0 or 2 with a status set, e.g. screeType 2 with statusId -1
        // gives GONE.
        holder.rlStatus.visibility =
            if ((screeType == 0 || screeType == 2) && statusId != -1) View.VISIBLE else View.GONE
        holder.ivStatus.setImageSrc(statusId)
        // The else branch clears the image so a recycled holder does not keep a drawable from an
        // earlier match.
        if (statusDrawableId != -1) holder.ivScore.setImageDrawable(
            ContextCompat.getDrawable(
                holder.ivScore.context, statusDrawableId
            )
        ) else holder.ivScore.setImageDrawable(null)
        holder.tvHomePenaltyWin.text = homePenaltyWin
        holder.tvAwayPenaltyWin.text = awayPenaltyWin
    }
}
