/*
 * Base Epoxy model that fills one player or official row: name, role, shirt number, round photo,
 * card and substitution icons, scoring counters and a toggleable PL label. Subclasses fix the
 * holder type T, and bind copies the model's fields onto that holder's views. The onClick and
 * onPlClick listeners must be set before bind runs.
 */
package de.fennotix.matches.single_match_club.view_holders.base

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadCircleImage
import de.fennotix.matches.R

abstract class BaseTeamPlayerOfficialFullScreenModel<T : BaseTeamPlayerOfficialFullScreenHolder> :
    EpoxyModelWithHolder<T>() {
    /**
     * Both listeners are lateinit, so binding before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClick: View.OnClickListener
    lateinit var onPlClick: View.OnClickListener

    var yellowCard = false

    var redCard = false

    var secYellowCard = false

    var subIn = false

    var subOut = false

    var name = ""

    var role = ""

    var imageUrl: String = ""

    /**
     * Null hides tvNumber, while an empty string still shows it.
     */
    var number: String? = null

    var orangeCard = false

    var secOrangeCard = false

    /**
     * Three states: null hides the PL label, and true or false shows it with that activated state.
     */
    var pl: Boolean? = null

    /**
     * The counters default to -1 and act like zero: any value of 0 or below hides the matching
     * view.
     */
    var goals: Int = -1

    var autoGoals: Int = -1

    var penalties: Int = -1

    var missedPenalties: Int = -1

    var sixMeters: Int = -1

    var tenMeters: Int = -1

    override fun bind(holder: T) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onClick)
        holder.tvPL.setOnClickListener(onPlClick)
        holder.tvName.text = name
        holder.tvRole.text = role
        holder.tvRole.visibility = if (role.isNotEmpty()) View.VISIBLE else View.GONE
        holder.tvNumber.visibility = if (number != null) View.VISIBLE else View.GONE
        holder.tvNumber.text = number

        holder.ivPlayer.loadCircleImage(imageUrl, R.drawable.ic_player_holder)
        holder.ivYellowCard.visibility = if (yellowCard) View.VISIBLE else View.GONE
        holder.ivRedCard.visibility = if (redCard) View.VISIBLE else View.GONE

        holder.ivOrangeCard.visibility = if (orangeCard) View.VISIBLE else View.GONE
        holder.ivSecOrangeCard.visibility = if (secOrangeCard) View.VISIBLE else View.GONE

        holder.tvSecYellowCard.visibility =
            if (secYellowCard) View.VISIBLE else View.GONE

        holder.tvPL.visibility = if (pl != null) View.VISIBLE else View.GONE
        // isActivated is written only when pl is set; when pl is null the label is hidden.
        pl?.let { holder.tvPL.isActivated = it }

        holder.ivSubIn.visibility =
            if (subIn) {
                View.VISIBLE
            } else {
                View.GONE
            }
        holder.ivSubOut.visibility = if (subOut) View.VISIBLE else View.GONE
        holder.tvGoals.visibility = if (goals > 0) View.VISIBLE else View.GONE
        holder.tvAutoGoals.visibility = if (autoGoals > 0) View.VISIBLE else View.GONE
        holder.tvPenalties.visibility = if (penalties > 0) View.VISIBLE else View.GONE
        holder.tvSixMeters.visibility = if (sixMeters > 0) View.VISIBLE else View.GONE
        holder.tvTenMeters.visibility = if (tenMeters > 0) View.VISIBLE else View.GONE
        holder.tvMissedPenalties.visibility = if (missedPenalties > 0) View.VISIBLE else View.GONE
        // A count of 1 shows the icon with empty text, and 2 or more adds the number, so goals = 3
        // displays "3" while goals = 1 shows the icon alone.
        holder.tvGoals.text = if (goals > 1) goals.toString() else ""
        holder.tvAutoGoals.text = if (autoGoals > 1) autoGoals.toString() else ""
        holder.tvPenalties.text = if (penalties > 1) penalties.toString() else ""
        holder.tvMissedPenalties.text = if (missedPenalties > 1) missedPenalties.toString() else ""
        holder.tvSixMeters.text = if (sixMeters > 1) sixMeters.toString() else ""
        holder.tvTenMeters.text = if (tenMeters > 1) tenMeters.toString() else ""

        // ll3 is shown when any card, substitution, positive counter, non-blank role or PL label
        // applies. The role check trims here, so a whitespace-only role hides ll3 even though
        // tvRole, tested with isNotEmpty, stays visible. Name and number do not count.
        val visibility =
            if (orangeCard ||
                secOrangeCard ||
                yellowCard ||
                redCard ||
                secYellowCard ||
                subIn ||
                subOut ||
                goals > 0 ||
                autoGoals > 0 ||
                penalties > 0 ||
                missedPenalties > 0 ||
                sixMeters > 0 ||
                tenMeters > 0 ||
                role.trim() != "" ||
                pl != null
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        holder.ll3.visibility = visibility
    }
}
