/*
 * Describes one course-order row in an Epoxy list. The generated subclass and its builder carry
 * the attribute values, and bind copies them into the views a CoursesOrderItemHolder has looked
 * up. Epoxy inflates the layout named by getDefaultLayout, then calls bind each time the row is
 * shown. A recycled holder may still hold an earlier row's state, so bind sets every visibility
 * and text, in both branches, on each call.
 */
package de.fennotix.courses.view_models

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.widget.ImageViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.courses.R

@EpoxyModelClass
abstract class CoursesOrderItemModel : EpoxyModelWithHolder<CoursesOrderItemHolder>() {
    @EpoxyAttribute
    var onItemClick: View.OnClickListener? = null

    @EpoxyAttribute
    var showHeader: Boolean = false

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

    @EpoxyAttribute
    var color: String = ""

    /**
     * Drawable set as the background of clItems on every bind. Callers pass a different resource
     * to change how that block looks.
     */
    @EpoxyAttribute
    var backgroundId: Int = R.drawable.back_holder_blue_moon_bottom

    override fun bind(holder: CoursesOrderItemHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onItemClick)
        holder.tvPrice.text = price
        holder.tvStatus.text = status
        holder.tvDateTime.text = time
        holder.tvName.text = customerName
        holder.tvItemName.text = itemName
        // Hides the item-name line when there is no item name, so the row closes up instead of
        // leaving a blank gap.
        holder.tvItemName.visibility = if (itemName.isNotEmpty()) View.VISIBLE else View.GONE
        holder.tvMember.text = memberName
        holder.tvWorkspace.text = workspaceName
        holder.clHeader.visibility = if (showHeader) View.VISIBLE else View.GONE
        holder.clItems.setBackgroundResource(backgroundId)
        // color must be a string that Color.parseColor accepts, such as "#1E88E5". Any other value
        // makes bind throw IllegalArgumentException.
        ImageViewCompat.setImageTintList(holder.ivChip, ColorStateList.valueOf(Color.parseColor(color)))
    }

    override fun getDefaultLayout(): Int {
        return R.layout.holder_course_order_item
    }

}
