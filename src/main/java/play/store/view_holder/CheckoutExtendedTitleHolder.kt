/*
 * Caches the four text views of the extended checkout title row. They form two label and amount
 * pairs: one for the amount to be paid and one for the partially paid amount.
 */
package play.store.view_holder

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CheckoutExtendedTitleHolder : EpoxyHolder() {
    lateinit var tvToBePaid: TextView
    lateinit var tvToBePaidAmount: TextView
    lateinit var tvPartiallyPaid: TextView
    lateinit var tvPartiallyPaidAmount: TextView

    /**
     * Looks up each view by id in the inflated row. Reading a lateinit field before this has run
     * throws.
     */
    override fun bindView(itemView: View) {
        tvPartiallyPaidAmount = itemView.findViewById(R.id.tvPartiallyPaidAmount)
        tvPartiallyPaid = itemView.findViewById(R.id.tvPartiallyPaid)
        tvToBePaidAmount = itemView.findViewById(R.id.tvToBePaidAmount)
        tvToBePaid = itemView.findViewById(R.id.tvToBePaid)
    }
}
