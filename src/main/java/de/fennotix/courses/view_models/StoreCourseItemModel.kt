/*
 * Describes one course row in an Epoxy store list. Its attributes hold the row's texts, image URL,
 * drawable ids, assigned flag and click listeners, and bind copies them onto the views cached by
 * StoreCourseItemHolder. Epoxy generates the concrete subclass from the annotations and rebinds a
 * row when a hashed attribute changes.
 */
package de.fennotix.courses.view_models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageUri
import de.fennotix.courses.R

@EpoxyModelClass
abstract class StoreCourseItemModel : EpoxyModelWithHolder<StoreCourseItemHolder>() {
    /**
     * DoNotHash keeps listeners out of the model's equality, so a new lambda instance alone does
     * not mark the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onAddDeleteClick: View.OnClickListener? = null
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: View.OnClickListener? = null
    @EpoxyAttribute
    var productUrl: String = ""
    @EpoxyAttribute
    var cartRes = R.drawable.ic_cart_add
    @EpoxyAttribute
    var backgroundSrc = R.drawable.double_rounded
    @EpoxyAttribute
    var itemType: String = ""
    @EpoxyAttribute
    var title: String = ""
    @EpoxyAttribute
    var price: String = ""
    @EpoxyAttribute
    var merchant: String = ""
    @EpoxyAttribute
    var assignedToYou: Boolean = false

    override fun getDefaultLayout(): Int =
        R.layout.holder_course_store_item

    override fun bind(holder: StoreCourseItemHolder) {
        super.bind(holder)
        holder.clCartButton.setOnClickListener(onAddDeleteClick)
        holder.rlRoot.setOnClickListener(onClick)

        holder.tvTitle.text = title
        holder.tvPrice.text = price
        holder.ivProduct.loadImageUri(
            uri = productUrl,
            errorPlaceHolderId = R.drawable.ic_person_place_holder,
            corners = 4F
        )
        holder.ivCart.setImageResource(cartRes)
        // GONE rather than INVISIBLE, so the label takes no space when the course is not assigned.
        holder.tvAssignedToYou.visibility = if (assignedToYou) View.VISIBLE else View.GONE
        holder.tvType.text = itemType
        holder.tvMerchant.text = merchant
        holder.rlRoot.setBackgroundResource(backgroundSrc)

    }
}
