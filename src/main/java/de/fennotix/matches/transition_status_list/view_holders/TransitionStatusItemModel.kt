/*
 * Describes one transition status row for Epoxy: the attributes are set through the generated
 * builder, and bind pushes them into the holder's views. A selected row gets primaryColor and any
 * other row gets blue_moon. The click listener is left out of hashing, so swapping in a new
 * listener alone does not mark the model as changed.
 */
package de.fennotix.matches.transition_status_list.view_holders

import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.api.models.TransitionStatus

import de.fennotix.matches.R

@EpoxyModelClass
abstract class TransitionStatusItemModel : EpoxyModelWithHolder<TransitionStatusItemHolder>() {

    override fun getDefaultLayout() = R.layout.holder_transition_status_item

    @EpoxyAttribute
    var status: String = ""

    @EpoxyAttribute
    var statusId: Int = -1

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var payload: TransitionStatus? = null

    /**
     * Must be set before bind runs, because reading an unset lateinit throws.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onStatusClick: View.OnClickListener

    override fun bind(holder: TransitionStatusItemHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onStatusClick)

        holder.tvStatus.text = status

        holder.clRoot.setBackgroundColor(
            if (selected) ContextCompat.getColor(
                holder.clRoot.context,
                R.color.primaryColor
            ) else ContextCompat.getColor(holder.clRoot.context, R.color.blue_moon)
        )
    }
}
