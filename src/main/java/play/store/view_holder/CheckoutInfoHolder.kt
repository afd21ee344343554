/*
 * Holder for the checkout info row; it caches no views.
 */
package play.store.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

class CheckoutInfoHolder : EpoxyHolder() {
    override fun bindView(itemView: View) {
    }
}
