/*
 * Finds the title text, check icon and root layout of one payment-method row once, so a model can
 * set them on each bind.
 */
package play.store.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CheckoutPaymentMethodItemHolder : EpoxyHolder() {

    lateinit var tvTitle: TextView
    lateinit var ivCheck: ImageView
    lateinit var clRoot: ConstraintLayout

    /**
     * Epoxy calls this before bind; each field is lateinit and throws if read before it is
     * assigned here.
     */
    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        ivCheck = itemView.findViewById(R.id.ivCheck)
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
