/*
 * Holds the views of one league title row, found once through bindView so that LeagueTitleModel
 * can fill them on each bind.
 */
package de.fennotix.matches.matches.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class LeagueTitleHolder : EpoxyHolder() {
    lateinit var clRoot: ConstraintLayout
    lateinit var ivFlag: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvRound: TextView
    /**
     * Epoxy calls this before any bind, so the model can read all four fields without doing its
     * own lookups.
     */
    override fun bindView(itemView: View) {
        ivFlag = itemView.findViewById(R.id.ivFlag)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvRound = itemView.findViewById(R.id.tvRound)
        clRoot = itemView.findViewById(R.id.clRoot)

    }
}
