/*
 * Binds one row of an Epoxy list: callers set the public fields, then bind copies them onto the
 * views of a holder subtype. Each card, substitution and count field controls the visibility of
 * its own view. Text fields fill labels, and the image loads rounded, with a placeholder if
 * loading fails. ll3 stays hidden unless a badge, a non-blank role or a pl value would show.
 */
package de.fennotix.matches.single_match_club.view_holders.base

import android.view.View
import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageRounded

import de.fennotix.matches.R

/**
 * Subclasses supply the holder type; a click listener left null leaves its view without a handler.
 */
abstract class BaseTeamPlayerOfficialModel<T : BaseTeamPlayerOfficialHolder> : EpoxyModelWithHolder<T>() {

    @JvmField var onClick : View.OnClickListener? = null
    @JvmField var onPlClick : View.OnClickListener? = null
    @JvmField var onImageClick : View.OnClickListener? = null
    var number: String? = null
    var orangeCard = false
    var yellowCard = false
    var secYellowCard = false
    var redCard = false
    var secOrangeCard = false
    /**
     * This has three states: null hides tvPL, while true or false shows it and sets its activated
     * state.
     */
    var pl : Boolean? = null
    var subIn = false
    var subOut = false
    var name: String = ""
    var role: String = ""
    var imageUrl: String = ""

    /**
     * -1 and 0 both hide the matching view, 1 shows it without a number, and 2 or more also shows
     * the count, so goals = 3 gives the text "3".
     */
    var goals : Int = -1
    var autoGoals : Int = -1
    var penalties : Int = -1
    var missedPenalties : Int = -1
    var sixMeters : Int = -1
    var tenMeters : Int = -1


    override fun bind(holder: T) {
        super.bind(holder)

        // Assigning on every bind, null included, replaces any listener left on a reused holder by
        // an earlier model.
        holder.clRoot.setOnClickListener(onClick)
        holder.tvPL.setOnClickListener(onPlClick)
        holder.ivPlayer.setOnClickListener(onImageClick)

        holder.tvName.text = name
        holder.tvRole.text = role
        holder.tvRole.isVisible = role.isNotEmpty()
        holder.tvNumber.isVisible = number != null
        holder.tvNumber.text = number
        holder.ivPlayer.loadImageRounded(imageUrl, errorPlaceHolderId = R.drawable.ic_player_holder)

        holder.ivYellowCard.isVisible = yellowCard
        holder.ivRedCard.isVisible = redCard
        holder.ivOrangeCard.isVisible = orangeCard
        holder.ivSecOrangeCard.isVisible = secOrangeCard
        holder.tvSecYellowCard.isVisible = secYellowCard
        holder.tvPL.isVisible = pl != null
        // When pl is null, isActivated is left untouched because tvPL is hidden.
        if (pl != null) holder.tvPL.isActivated = pl!!
        holder.ivSubIn.isVisible = subIn
        holder.ivSubOut.isVisible = subOut
        holder.tvGoals.isVisible = goals > 0
        holder.tvAutoGoals.isVisible = autoGoals > 0
        holder.tvPenalties.isVisible = penalties > 0
        holder.tvSixMeters.isVisible = sixMeters > 0
        holder.tvTenMeters.isVisible = tenMeters > 0
        holder.tvMissedPenalties.isVisible = missedPenalties > 0

        // The count is only shown when the event happened more than once
        holder.tvGoals.text = if (goals > 1) "$goals" else ""
        holder.tvAutoGoals.text = if (autoGoals > 1) "$autoGoals" else ""
        holder.tvPenalties.text = if (penalties > 1) "$penalties" else ""
        holder.tvMissedPenalties.text = if (missedPenalties > 1) "$missedPenalties" else ""
        holder.tvSixMeters.text = if (sixMeters > 1) "$sixMeters" else ""
        holder.tvTenMeters.text = if (tenMeters > 1) "$tenMeters" else ""

        // Role is trimmed only here, so a role of spaces shows tvRole but does not by itself make
        // ll3 visible.
        holder.ll3.isVisible = orangeCard || secOrangeCard || yellowCard || redCard || secYellowCard || subIn || subOut || goals > 0 || autoGoals > 0 ||
                penalties > 0 || missedPenalties > 0 || sixMeters > 0 || tenMeters > 0 || role.trim() != "" || pl != null
    }

}
