package de.fennotix.courses.view_models

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageUri
import de.fennotix.courses.R

/**
 * Epoxy model for a store course row; every field is reset on each bind, so a recycled holder
 * never shows data from a previous course.
 */
abstract class StoreCourseItemModel : EpoxyModelWithHolder<StoreCourseItemHolder>() {
    var onAddDeleteClick: View.OnClickListener? = null
    var onClick: View.OnClickListener? = null
    var productUrl: String = ""
    var cartRes = R.drawable.ic_cart_add
    var backgroundSrc = R.drawable.double_rounded
    var itemType: String = ""
    var title: String = ""
    var price: String = ""
    var merchant: String = ""
    var assignedToYou: Boolean = false

    override fun getDefaultLayout(): Int =
        R.layout.holder_course_store_item

    override fun bind(holder: StoreCourseItemHolder) {
        super.bind(holder)
        // Passing a null listener clears any listener left from an earlier bind of this recycled
        // view.
        holder.clCartButton.setOnClickListener(onAddDeleteClick)
        holder.rlRoot.setOnClickListener(onClick)

        holder.tvTitle.text = title
        holder.tvPrice.text = price
        // An empty productUrl falls back to the person placeholder drawable.
        holder.ivProduct.loadImageUri(
            uri = productUrl,
            errorPlaceHolderId = R.drawable.ic_person_place_holder,
            corners = 4F
        )
        holder.ivCart.setImageResource(cartRes)
        // GONE rather than INVISIBLE, so the row collapses the label's space when the course is
        // not assigned.
        holder.tvAssignedToYou.visibility = if (assignedToYou) View.VISIBLE else View.GONE
        holder.tvType.text = itemType
        holder.tvMerchant.text = merchant
        // The background is set last and per item, so rows can differ in corner rounding.
        holder.rlRoot.setBackgroundResource(backgroundSrc)

    }
}
