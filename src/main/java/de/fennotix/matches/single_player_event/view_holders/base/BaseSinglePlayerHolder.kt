/*
 * Resolves, once per inflated row, the five views that BaseSinglePlayerEventModel.bind writes to.
 * It keeps them in fields so the model's bind needs no lookups.
 */
package de.fennotix.matches.single_player_event.view_holders.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

abstract class BaseSinglePlayerHolder : EpoxyHolder() {
    lateinit var clRoot: ConstraintLayout
    lateinit var ivEvent: ImageView
    lateinit var tvName: TextView
    lateinit var tvRole: TextView
    lateinit var tvTime: TextView

    /**
     * This must run before any bind. Every field is lateinit, and reading one earlier throws.
     */
    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        tvName = itemView.findViewById(R.id.tvName)
        tvRole = itemView.findViewById(R.id.tvRole)
        ivEvent = itemView.findViewById(R.id.ivEvent)
        tvTime = itemView.findViewById(R.id.tvTime)
    }
}
