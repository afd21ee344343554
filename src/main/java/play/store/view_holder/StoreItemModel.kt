/*
 * Describes one store product row for an Epoxy list: its attributes carry the image URL, texts,
 * cart icon, background and two click listeners, and bind copies them into the views
 * StoreItemHolder looked up. Epoxy compares annotated attributes to decide when a row must be
 * rebound.
 */
package play.store.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageUrl

import play.store.store.R

@EpoxyModelClass
abstract class StoreItemModel: EpoxyModelWithHolder<StoreItemHolder>() {
    @EpoxyAttribute
    var productUrl = ""
    @EpoxyAttribute
    var assignedToYou = false
    @EpoxyAttribute
    var cartRes = R.drawable.ic_cart_add
    @EpoxyAttribute
    var backgroundSrc = R.drawable.rounded_blue_shape
    @EpoxyAttribute
    var title = ""
    @EpoxyAttribute
    var itemType = ""
    @EpoxyAttribute
    var price = ""
    @EpoxyAttribute
    var onAddDeleteClick: View.OnClickListener? = null
    @EpoxyAttribute
    var onClick: View.OnClickListener?= null

    override fun getDefaultLayout(): Int = R.layout.holder_store_item


    override fun bind(holder: StoreItemHolder) {
        super.bind(holder)
        // A null listener still gets set, which clears the listener of an earlier model, since
        // Epoxy reuses holders across rows.
        holder.clCartButton.setOnClickListener(onAddDeleteClick)
        holder.rlRoot.setOnClickListener(onClick)
        holder.tvTitle.text = title
        holder.tvPrice.text = price
        holder.ivProduct.loadImageUrl(productUrl, R.drawable.ic_person_place_holder, 4f)
        holder.ivCart.setImageResource(cartRes)
        // GONE rather than INVISIBLE, so a hidden label leaves no empty space in the row.
        holder.tvAssignedToYou.visibility = if(assignedToYou) View.VISIBLE else View.GONE
        holder.tvType.text = itemType
        holder.rlRoot.setBackgroundResource(backgroundSrc)
    }
}
