/*
 * Epoxy model for one selectable row: bind sets the text, the image from statusId and the click
 * listener, and paints the root with primaryColor when selected or blue_moon otherwise.
 */
package de.fennotix.matches.change_status.view_holders

import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.api.models.Status
import com.renvifen.app_common.extensions.setImageSrc

import de.fennotix.matches.R

@EpoxyModelClass
abstract class StatusItemModel : EpoxyModelWithHolder<StatusItemHolder>() {

    /**
     * This is not read in bind, but as an EpoxyAttribute it is part of the model's equality, so a
     * changed payload still makes Epoxy rebind the row.
     */
    @EpoxyAttribute var payload: Status? = null
    @EpoxyAttribute var selected: Boolean = false
    @EpoxyAttribute var status: String = ""
    @EpoxyAttribute var statusId: Int = -1
    /**
     * Null leaves the row without a click handler.
     */
    @EpoxyAttribute @JvmField var onStatusClick: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.holder_status_item

    override fun bind(holder: StatusItemHolder) {
        super.bind(holder)

        // The listener is set on every bind, even when null, so a recycled row does not keep
        // another row's handler.
        holder.clRoot.setOnClickListener(onStatusClick)
        holder.tvStatus.text = status
        holder.ivStatus.setImageSrc(statusId)
        holder.clRoot.setBackgroundColor(
            if(selected)
                ContextCompat.getColor(holder.clRoot.context, R.color.primaryColor)
            else
                ContextCompat.getColor(holder.clRoot.context, R.color.blue_moon)
        )
    }
}
