/*
 * Epoxy model for one order row. It copies its attributes into a MyOrderItemHolder when bound. The
 * annotation processor builds MyOrderItemModel_ and its builder from the annotated fields. The
 * myOrderItem extension creates that builder, so callers set these attributes inside a lambda.
 * bind then writes text, visibility, the background drawable and the chip tint onto the cached
 * views.
 */
package de.fennotix.settings.view_models

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.settings.R

@EpoxyModelClass(layout = R.layout.holder_my_order_item)
abstract class MyOrderItemModel : EpoxyModelWithHolder<MyOrderItemHolder>() {

    @EpoxyAttribute
    var onItemClick: View.OnClickListener? = null

    @EpoxyAttribute
    var showHeader = false

    @EpoxyAttribute
    var name: String = ""

    @EpoxyAttribute
    var itemName: String = ""

    @EpoxyAttribute
    var price: String = ""

    @EpoxyAttribute
    var status: String = ""

    @EpoxyAttribute
    var time: String = ""

    @EpoxyAttribute
    var memberName: String = ""

    @EpoxyAttribute
    var workspaceName: String = ""

    @EpoxyAttribute
    var customerName: String = ""

    /**
     * Must be a string that Color.parseColor accepts, such as "#1E88E5" or "#801E88E5". Any other
     * value throws IllegalArgumentException during bind.
     */
    @EpoxyAttribute
    var color: String =""

    /**
     * Drawable applied to clItems. It defaults to the blue-moon bottom background when the caller
     * sets nothing.
     */
    @EpoxyAttribute
    @DrawableRes
    var backgroundId = R.drawable.back_holder_blue_moon_bottom

    override fun getDefaultLayout(): Int = R.layout.holder_my_order_item

    override fun bind(holder: MyOrderItemHolder) {
        super.bind(holder)
        // Holders are recycled, so a null listener here removes a listener left over from a model
        // bound earlier.
        holder.clRoot.setOnClickListener(onItemClick)

        holder.tvPrice.text = price
        holder.tvStatus.text = status
        holder.tvDateTime.text = time
        holder.tvName.text = customerName

        holder.tvItemName.text = itemName
        // isVisible set to false means GONE, so an empty item name takes no space in the row.
        holder.tvItemName.isVisible = itemName.isNotEmpty()

        holder.tvMember.text = memberName
        holder.tvWorkspace.text = workspaceName
        holder.clHeader.isVisible = showHeader
        holder.clItems.setBackgroundResource(backgroundId)
        // The tint colours the chip icon with the parsed color, for example "#1E88E5" for a blue
        // chip.
        ImageViewCompat.setImageTintList(
            holder.ivChip,
            ColorStateList.valueOf(Color.parseColor(color))
        )
    }
}
