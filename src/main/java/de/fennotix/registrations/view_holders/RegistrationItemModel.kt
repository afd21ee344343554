/*
 * Fills one registration row from its attributes: RegistrationsHolder supplies the views, and bind
 * writes the texts, the circle image, the tinted status icon and the row click listener onto them.
 * The action value picks the order button's look and which of the two button listeners it gets.
 * Holders are reused across rows, so each branch sets visibility and listeners again.
 */
package de.fennotix.registrations.view_holders

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadCircleImage
import de.fennotix.registrations.R
import de.fennotix.registrations.controller.RegistrationAction

@EpoxyModelClass
abstract class RegistrationItemModel(
) : EpoxyModelWithHolder<RegistrationsHolder>() {

  @EpoxyAttribute
  var onClick: View.OnClickListener? = null

  @EpoxyAttribute
  var onAddToCartClick: View.OnClickListener? = null

  @EpoxyAttribute
  var onCompleteOrderClick: View.OnClickListener? = null

  @EpoxyAttribute
  var title: String = ""

  @EpoxyAttribute
  var description: String = ""

  @EpoxyAttribute
  var date: String = ""

  @EpoxyAttribute
  var price: String = ""

  @EpoxyAttribute
  var delete: Boolean = false

  @EpoxyAttribute
  var status: String = ""

  @EpoxyAttribute
  var action: RegistrationAction = RegistrationAction.NoOp

  @EpoxyAttribute
  var imageUrl: String = ""

  @EpoxyAttribute
  var chipColor: String = "#818E9B"

  override fun bind(holder: RegistrationsHolder) {
    super.bind(holder)

    // Any bound view gives the same Resources, and tvDate is simply the one used to reach the
    // button labels.
    val resources = holder.tvDate.resources
    holder.clRoot.setOnClickListener(onClick)
    holder.tvItemName.text = title
    holder.tvDescription.text = description
    holder.tvDate.text = date
    holder.tvPrice.text = price
    // An empty status hides the label with GONE, so it takes no space.
    holder.tvStatus.visibility = if (status.isNotEmpty()) View.VISIBLE else View.GONE
    holder.tvStatus.text = status
    holder.ivImage.loadCircleImage(imageUrl)
    // A non-empty chipColor must be a string that Color.parseColor accepts, such as the default
    // "#818E9B", or it throws; an empty one hides the icon.
    holder.ivStatus.visibility = if (chipColor.isNotEmpty()) View.VISIBLE else View.GONE
    if (chipColor.isNotEmpty()) {
      holder.ivStatus.setColorFilter(Color.parseColor(chipColor), PorterDuff.Mode.SRC_ATOP)
    }
    when (action) {
      is RegistrationAction.AddToCart -> {
        holder.rlOrder.visibility = View.VISIBLE
        // delete switches the AddToCart button between remove and add: the label, icon and red or
        // blue background all follow it, while the listener stays onAddToCartClick.
        holder.tvOrder.text = if (delete)
          resources.getString(R.string.remove_item) else
          resources.getString(R.string.add_to_cart)
        if (delete) {
          holder.ivOrder.setImageResource(R.drawable.ic_cart_remove)
        } else {
          holder.ivOrder.setImageResource(R.drawable.ic_cart_add)
        }
        holder.rlOrder.setBackgroundResource(if (delete) R.drawable.rounded_red_rectangle else R.drawable.rounded_blue_rectangle)
        holder.rlOrder.setOnClickListener(onAddToCartClick)
      }
      is RegistrationAction.CompleteOrder -> {
        holder.rlOrder.visibility = View.VISIBLE
        holder.tvOrder.text = resources.getString(R.string.complete_order)
        holder.ivOrder.setImageResource(R.drawable.ic_help_fill)
        holder.rlOrder.setBackgroundResource(R.drawable.yellow_rounded)
        holder.rlOrder.setOnClickListener(onCompleteOrderClick)
      }
      else -> {
        holder.rlOrder.visibility = View.INVISIBLE
        holder.rlOrder.setOnClickListener(null)
      }
    }
  }

  override fun getDefaultLayout(): Int = R.layout.holder_registrations_item
}
