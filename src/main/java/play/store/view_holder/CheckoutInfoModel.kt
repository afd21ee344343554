/*
 * Epoxy model for the checkout info row. It only inflates holder_checkout_info and binds no data
 * beyond the base class.
 */
package play.store.view_holder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CheckoutInfoModel : EpoxyModelWithHolder<CheckoutInfoHolder>() {

    override fun getDefaultLayout(): Int = R.layout.holder_checkout_info

    override fun bind(holder: CheckoutInfoHolder) {
        super.bind(holder)
    }
}
