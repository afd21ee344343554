/*
 * An Epoxy model for a single button row using holder_add_additional. Its only attribute is a
 * click listener, which bind attaches to the holder's tvButton each time the row is bound.
 */
package de.fennotix.matches.match_officials.view_holders

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.matches.R

@EpoxyModelClass
abstract class AddAdditionalModel : EpoxyModelWithHolder<AddAdditionalHolder>() {
    override fun getDefaultLayout(): Int  = R.layout.holder_add_additional

    override fun bind(holder: AddAdditionalHolder) {
        super.bind(holder)
        // A null onItemClick leaves the button without a click handler.
        holder.tvButton.setOnClickListener(onItemClick)
    }

    @EpoxyAttribute
    @JvmField var onItemClick: View.OnClickListener? = null
}
