/*
 * Describes one picker row for Epoxy; bind sets the label and the click listener, and colors the
 * background with primaryColor when selected and blue_moon otherwise.
 */
package de.fennotix.matches.add_edit_event_picker.view_holders

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.api.models.Status
import de.fennotix.matches.R

@EpoxyModelClass
abstract class PickerItemModel : EpoxyModelWithHolder<PickerItemHolder>() {

    @EpoxyAttribute
    var name: String = ""

    /**
     * With hash = false, payload, selected and onItemClick stay out of the model's equals and
     * hashCode, so only a change of name marks the row as changed.
     */
    @EpoxyAttribute(hash = false)
    var payload: Status? = null

    @EpoxyAttribute(hash = false)
    var selected: Boolean = false

    @EpoxyAttribute(hash = false)
    lateinit var onItemClick: View.OnClickListener

    override fun getDefaultLayout(): Int = R.layout.holder_picker_item

    override fun bind(holder: PickerItemHolder) {
        super.bind(holder)

        holder.clRoot.setOnClickListener(onItemClick)

        holder.tvItem.text = name
        holder.clRoot.setBackgroundColor(if (selected) ContextCompat.getColor(holder.clRoot.context, R.color.primaryColor) else ContextCompat.getColor(holder.clRoot.context, R.color.blue_moon))
    }
}
