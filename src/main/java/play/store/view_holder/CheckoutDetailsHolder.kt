/*
 * Caches the label, merchant name and mail views of a checkout details row so CheckoutDetailsModel
 * can set them on each bind without searching the view tree.
 */
package play.store.view_holder

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CheckoutDetailsHolder : EpoxyHolder() {
    lateinit var tvLabel: TextView
    lateinit var tvMerchantName: TextView
    lateinit var tvMail: TextView

    override fun bindView(itemView: View) {
        tvLabel = itemView.findViewById(R.id.tvLabel)
        tvMerchantName = itemView.findViewById(R.id.tvMerchantName)
        tvMail = itemView.findViewById(R.id.tvMail)
    }
}
