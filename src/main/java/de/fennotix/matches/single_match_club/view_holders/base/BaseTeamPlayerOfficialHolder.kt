/*
 * Caches the child views of one player or official row so Epoxy models can fill them in without
 * repeated lookups; Epoxy calls bindView once for each inflated item view, and subclasses read the
 * fields afterwards.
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
 * Every field is lateinit, so reading any of them before bindView has run throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseTeamPlayerOfficialHolder : EpoxyHolder() {
    lateinit var clRoot: ConstraintLayout
    lateinit var tvName: TextView
    lateinit var tvRole: TextView
    lateinit var tvNumber: TextView
    lateinit var ivPlayer: ImageView
    lateinit var ivYellowCard: ImageView
    lateinit var ivRedCard: ImageView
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
    lateinit var ll3: RelativeLayout
    lateinit var tvPL: TextView

    /**
     * Each lookup infers its view type from the field it fills, so a view of another type under an
     * id fails here with a ClassCastException, and a missing id fails on the non-null assignment.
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
        // The field is typed RelativeLayout, so the view with this id must be a RelativeLayout or
        // a subclass of it.
        ll3 = itemView.findViewById(R.id.linearLayout3)
        tvPL = itemView.findViewById(R.id.tvPL)
    }
}
