/*
 * Epoxy model for the checkout row, carrying only a click listener.
 */
package play.store.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CheckOutModel : EpoxyModelWithHolder<CheckOutHolder>() {
    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    override fun getDefaultLayout() = R.layout.holder_check_out

    override fun bind(holder: CheckOutHolder) {
        super.bind(holder)
        // The listener goes on the root layout so the whole row responds; a null listener clears
        // one left on a reused view.
        holder.clRoot.setOnClickListener(onClick)
    }
}
