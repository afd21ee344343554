/*
 * Holds direct references to the views of one store item row, looked up once by id when Epoxy
 * binds the holder to its inflated view. StoreItemModel then writes product data and click
 * listeners into these fields each time a row is bound.
 */
package play.store.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class StoreItemHolder: EpoxyHolder() {
    lateinit var ivProduct: ImageView
    lateinit var ivCart: ImageView
    lateinit var tvAssignedToYou: TextView
    lateinit var tvType: TextView
    lateinit var tvTitle: TextView
    lateinit var tvPrice: TextView
    lateinit var rlRoot: RelativeLayout
    lateinit var clCartButton: ConstraintLayout


    /**
     * Epoxy calls this once per inflated view, before any model binds to it; reading a field
     * earlier throws because each one is lateinit.
     */
    override fun bindView(itemView: View) {
        with(itemView) {
            clCartButton = findViewById(R.id.clCartButton)
            ivProduct = findViewById(R.id.ivProduct)
            ivCart = findViewById(R.id.ivCart)
            tvAssignedToYou = findViewById(R.id.tvAssignedToYou)
            tvType = findViewById(R.id.tvType)
            tvTitle = findViewById(R.id.tvTitle)
            tvPrice = findViewById(R.id.tvPrice)
            rlRoot = findViewById(R.id.rlRoot)
        }
    }
}
