/*
 * Caches tvButton from the inflated holder_add_additional layout in bindView so the model can
 * attach its click listener without looking the view up again.
 */
package de.fennotix.matches.match_officials.view_holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class AddAdditionalHolder: EpoxyHolder() {
    lateinit var tvButton:TextView
    override fun bindView(itemView: View) {
        tvButton = itemView.findViewById(R.id.tvButton)
    }
}
