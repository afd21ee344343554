/*
 * Holds the two views of one transition status row, which bindView looks up from the inflated item
 * view; it must run before the model's bind reads clRoot or tvStatus, since both are lateinit.
 */
package de.fennotix.matches.transition_status_list.view_holders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class TransitionStatusItemHolder : EpoxyHolder() {

    lateinit var clRoot: ConstraintLayout
    lateinit var tvStatus: TextView

    override fun bindView(itemView: View) {
        tvStatus = itemView.findViewById(R.id.tvStatus)
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
