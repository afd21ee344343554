/*
 * Caches the six views of a phase item row so that the item model can set texts, listeners and
 * background without repeated lookups.
 */
package de.fennotix.matches.single_match_info.view_holders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class MatchPhaseItemHolder : EpoxyHolder() {
    lateinit var tvLabel: TextView
    lateinit var tvStart: TextView
    lateinit var tvEnd: TextView
    lateinit var tvST: TextView
    lateinit var tvResult: TextView
    lateinit var clRoot: ConstraintLayout

    /**
     * Assigns each lateinit field here, so reading one before bindView runs throws.
     */
    override fun bindView(itemView: View) = with(itemView) {
        tvLabel = findViewById(R.id.tvLabel)
        tvStart = findViewById(R.id.tvStart)
        tvEnd = findViewById(R.id.tvEnd)
        tvST = findViewById(R.id.tvST)
        tvResult = findViewById(R.id.tvResult)
        clRoot = findViewById(R.id.clRoot)
    }
}
