/*
 * Holds the row's text view and root layout, looked up by id once when Epoxy binds the item view,
 * so PickerItemModel can update them on every bind.
 */
package de.fennotix.matches.add_edit_event_picker.view_holders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class PickerItemHolder : EpoxyHolder() {
    lateinit var tvItem: TextView
    lateinit var clRoot: ConstraintLayout
    override fun bindView(itemView: View) {
        tvItem = itemView.findViewById(R.id.tvItem)
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
