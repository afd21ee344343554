/*
 * Epoxy model for one picker row. Its annotated attributes become setters on the generated
 * PdfItemModel_, and bind copies name and the click listener onto the holder's views.
 */
package de.fennotix.matches.single_match_container.bottom_sheet.view_holders

import android.view.View.OnClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.api.models.Status
import de.fennotix.matches.R

@EpoxyModelClass
abstract class PdfItemModel : EpoxyModelWithHolder<PdfItemHolder>() {

    @EpoxyAttribute var name: String = ""
    @EpoxyAttribute var selected: Boolean = false
    @EpoxyAttribute var payload: Status? = null
    /**
     * Must be set before bind runs, or the lateinit access throws.
     */
    @EpoxyAttribute lateinit var onItemClick: OnClickListener

    /**
     * Each row inflates this layout, and it must contain tvItem and clRoot for
     * PdfItemHolder.bindView.
     */
    override fun getDefaultLayout(): Int = R.layout.holder_picker_item

    override fun bind(holder: PdfItemHolder) {
        super.bind(holder)
        // Sets the listener on the root layout, so a tap anywhere in the row triggers it.
        holder.clRoot.setOnClickListener(onItemClick)
        holder.tvItem.text = name
    }
}
