package de.fennotix.matches.match_officials.view_holders

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.matches.R

@EpoxyModelClass
abstract class CopyFromPreviousModel : EpoxyModelWithHolder<CopyFromPreviousHolder>() {
    override fun getDefaultLayout(): Int  = R.layout.holder_copy_from_previous

    /**
     * The whole row is the tap target, unlike AddAdditionalModel where only the button text is.
     */
    override fun bind(holder: CopyFromPreviousHolder) {
        super.bind(holder)
        // onItemClick is lateinit; the caller must set it before the model is bound or bind
        // throws.
        holder.clRoot.setOnClickListener(onItemClick)
    }

    @EpoxyAttribute
    lateinit var onItemClick: View.OnClickListener
}
