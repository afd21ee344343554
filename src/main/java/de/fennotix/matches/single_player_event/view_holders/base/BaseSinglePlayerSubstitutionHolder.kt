/*
 * Resolves, once per inflated row, the eleven views that
 * BaseSinglePlayerSubstitutionEventModel.bind writes to. The layout must define every one of these
 * ids.
 */
package de.fennotix.matches.single_player_event.view_holders.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

abstract class BaseSinglePlayerSubstitutionHolder : EpoxyHolder() {
    lateinit var clRoot: ConstraintLayout
    lateinit var ivEvent1: ImageView
    lateinit var ivEvent2: ImageView
    lateinit var ivEvent3: ImageView
    lateinit var tvName2: TextView
    lateinit var tvRole2: TextView
    lateinit var tvName: TextView
    lateinit var tvRole: TextView
    lateinit var tvNumber: TextView
    lateinit var tvNumber2: TextView
    lateinit var tvTime: TextView

    /**
     * This must run before bind reads any field, since each is lateinit. The lookup order does not
     * matter because each id is resolved independently.
     */
    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        tvName = itemView.findViewById(R.id.tvName)
        tvRole = itemView.findViewById(R.id.tvRole)
        ivEvent1 = itemView.findViewById(R.id.ivEvent1)
        ivEvent2 = itemView.findViewById(R.id.ivEvent2)
        ivEvent3 = itemView.findViewById(R.id.ivEvent3)
        tvNumber = itemView.findViewById(R.id.tvNumber)
        tvTime = itemView.findViewById(R.id.tvTime)
        tvName2 = itemView.findViewById(R.id.tvName2)
        tvRole2 = itemView.findViewById(R.id.tvRole2)
        tvNumber2 = itemView.findViewById(R.id.tvNumber2)
    }
}
