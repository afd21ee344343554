/*
 * Shared view lookup for the match info row holders, whose layouts must each define every id read
 * here. Epoxy calls bindView once for each inflated row, and later binds reuse these fields, so
 * the code filling a row with match data never has to search the view tree again.
 */
package de.fennotix.matches.matches.view_holders.base

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

/**
 * It is abstract so that each row kind has its own holder type while all of them share these
 * sixteen fields.
 */
abstract class BaseMatchInfoHolder : EpoxyHolder() {
    lateinit var clPin: ConstraintLayout
    lateinit var clRoot: ConstraintLayout
    lateinit var ivPin: ImageView
    lateinit var ivScore: ImageView
    lateinit var ivStatus: ImageView
    lateinit var llScore: LinearLayout
    lateinit var rlStatus: RelativeLayout
    lateinit var tvAway: TextView
    lateinit var tvAwayPenaltyWin: TextView
    lateinit var tvAwayScore: TextView
    lateinit var tvHome: TextView
    lateinit var tvHomePenaltyWin: TextView
    lateinit var tvHomeScore: TextView
    lateinit var tvRole: TextView
    lateinit var tvStadiumName: TextView
    lateinit var tvTime: TextView
    /**
     * This assigns every field, so reading any of them before bindView has run throws an
     * UninitializedPropertyAccessException.
     */
    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        tvTime = itemView.findViewById(R.id.tvTime)
        tvHome = itemView.findViewById(R.id.tvHome)
        tvAway = itemView.findViewById(R.id.tvAway)

        // The penalty win labels are looked up for each side separately, apart from the score
        // texts below.
        tvHomePenaltyWin = itemView.findViewById(R.id.tvHomePenaltyWin)
        tvAwayPenaltyWin = itemView.findViewById(R.id.tvAwayPenaltyWin)

        tvHomeScore = itemView.findViewById(R.id.tvHomeScore)
        tvAwayScore = itemView.findViewById(R.id.tvAwayScore)
        llScore = itemView.findViewById(R.id.llScore)
        ivStatus = itemView.findViewById(R.id.ivStatus)
        tvStadiumName = itemView.findViewById(R.id.tvStadiumName)
        tvRole = itemView.findViewById(R.id.tvRole)
        clPin = itemView.findViewById(R.id.clPin)
        rlStatus = itemView.findViewById(R.id.rlStatus)
        ivPin = itemView.findViewById(R.id.ivPin)
        ivScore = itemView.findViewById(R.id.ivScore)
    }
}
