/*
 * Shared holder for the match-row layouts. It looks up thirteen views by id once in bindView and
 * keeps them in lateinit fields for the models to fill. Because the four holder subclasses add
 * nothing, each layout used with them has to contain all thirteen ids on views of the declared
 * types.
 */
package de.fennotix.competitions.single_competition.view_holders.base

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.competitions.R

abstract class BaseMatchInfoHolder : EpoxyHolder() {
    lateinit var clRoot: ConstraintLayout
    lateinit var tvTime: TextView
    lateinit var ivScore: ImageView
    lateinit var tvHome: TextView
    lateinit var tvAway: TextView
    lateinit var tvHomePenaltyWin: TextView
    lateinit var tvAwayPenaltyWin: TextView
    lateinit var tvHomeScore: TextView
    lateinit var tvAwayScore: TextView
    lateinit var tvStadiumName: TextView
    lateinit var llScore: LinearLayout
    lateinit var tvRole: TextView
    lateinit var clPin: ConstraintLayout

    /**
     * Epoxy calls this once after inflating the row. Every field stays uninitialised until then,
     * and reading one earlier throws, so it must run before any bind code touches the views.
     */
    override fun bindView(itemView: View) {
        itemView.apply {
            clRoot = findViewById(R.id.clRoot)
            tvTime = findViewById(R.id.tvTime)
            ivScore = findViewById(R.id.ivScore)
            tvHome = findViewById(R.id.tvHome)
            tvAway = findViewById(R.id.tvAway)
            tvHomePenaltyWin = findViewById(R.id.tvHomePenaltyWin)
            tvAwayPenaltyWin = findViewById(R.id.tvAwayPenaltyWin)
            tvHomeScore = findViewById(R.id.tvHomeScore)
            tvAwayScore = findViewById(R.id.tvAwayScore)
            tvStadiumName = findViewById(R.id.tvStadiumName)
            llScore = findViewById(R.id.llScore)
            tvRole = findViewById(R.id.tvRole)
            clPin = findViewById(R.id.clPin)
        }
    }
}
