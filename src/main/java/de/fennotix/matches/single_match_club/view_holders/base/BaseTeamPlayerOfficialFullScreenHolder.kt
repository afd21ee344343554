/*
 * Caches the child views of a full-screen team member row so that Epoxy models can set name, role,
 * number, photo, card, substitution and scoring indicators without repeated lookups. Epoxy calls
 * bindView with the inflated item view, which resolves every field by id before any model reads
 * them.
 */
package de.fennotix.matches.single_match_club.view_holders.base

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

/**
 * Has no abstract members, so concrete holders only supply a type, and each holder's layout must
 * contain all twenty ids.
 */
abstract class BaseTeamPlayerOfficialFullScreenHolder: EpoxyHolder() {
    /**
     * Reading any of these lateinit fields before bindView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clRoot: ConstraintLayout
    lateinit var tvName: TextView
    lateinit var tvRole: TextView
    lateinit var tvNumber: TextView
    lateinit var ivPlayer: ImageView
    lateinit var ivYellowCard: ImageView
    lateinit var ivRedCard: ImageView
    /**
     * Typed as ImageView, so the layout view under tvSecYellowCard must be an ImageView or a
     * subclass of it.
     */
    lateinit var tvSecYellowCard: ImageView
    lateinit var ivOrangeCard: ImageView
    lateinit var ivSecOrangeCard: ImageView
    lateinit var ivSubIn: ImageView
    lateinit var ivSubOut: ImageView
    lateinit var tvGoals: TextView
    lateinit var tvAutoGoals: TextView
    lateinit var tvPenalties: TextView
    lateinit var tvTenMeters: TextView
    lateinit var tvSixMeters: TextView
    lateinit var tvMissedPenalties: TextView
    /**
     * Filled from linearLayout3, whose view must be a RelativeLayout or a subclass of it.
     */
    lateinit var ll3: RelativeLayout
    lateinit var tvPL: TextView

    /**
     * Each lookup infers its target type from the field it fills, so a view of another class fails
     * with a cast error here rather than at first use.
     */
    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        tvName = itemView.findViewById(R.id.tvName)
        tvRole = itemView.findViewById(R.id.tvRole)
        tvNumber = itemView.findViewById(R.id.tvNumber)
        ivPlayer = itemView.findViewById(R.id.ivPlayer)
        ivYellowCard = itemView.findViewById(R.id.ivYellowCard)
        ivRedCard = itemView.findViewById(R.id.ivRedCard)
        tvSecYellowCard = itemView.findViewById(R.id.tvSecYellowCard)
        ivOrangeCard = itemView.findViewById(R.id.ivOrangeCard)
        ivSecOrangeCard = itemView.findViewById(R.id.ivSecOrangeCard)
        ivSubIn = itemView.findViewById(R.id.ivSubIn)
        ivSubOut = itemView.findViewById(R.id.ivSubOut)
        tvGoals = itemView.findViewById(R.id.tvGoals)
        tvAutoGoals = itemView.findViewById(R.id.tvAutoGoals)
        tvPenalties = itemView.findViewById(R.id.tvPenalties)
        tvTenMeters = itemView.findViewById(R.id.tvTenMeters)
        tvSixMeters = itemView.findViewById(R.id.tvSixMeters)
        tvMissedPenalties = itemView.findViewById(R.id.tvMissedPenalties)
        ll3 = itemView.findViewById(R.id.linearLayout3)
        tvPL = itemView.findViewById(R.id.tvPL) }
}
