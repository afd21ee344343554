/*
 * An Epoxy model for a clickable row using holder_copy_from_previous. bind sets its single
 * attribute, the click listener, on the holder's root layout, so a tap anywhere on the row fires
 * it.
 */
package de.fennotix.matches.match_officials.view_holders

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.matches.R

@EpoxyModelClass
abstract class CopyFromPreviousModel : EpoxyModelWithHolder<CopyFromPreviousHolder>() {
    override fun getDefaultLayout(): Int  = R.layout.holder_copy_from_previous

    override fun bind(holder: CopyFromPreviousHolder) {
        super.bind(holder)
        // A null onItemClick leaves the row without a click handler.
        holder.clRoot.setOnClickListener(onItemClick)
    }

    @EpoxyAttribute
    @JvmField var onItemClick: View.OnClickListener? = null
}
