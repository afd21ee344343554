/*
 * Epoxy model for one menu row. Binding sets the row's click listener and title, and shows the
 * arrow only while clickable is true. MenuItemModel_ is the concrete subclass that the menuItem
 * builder uses.
 */
package com.fennotix.common.menu_bottom_sheet.view_holders

import android.view.View
import android.view.View.OnClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.fennotix.common.R

@EpoxyModelClass
abstract class MenuItemModel : EpoxyModelWithHolder<MenuItemHolder>() {

    /**
     * Must be set before binding; binding an unset lateinit listener throws.
     */
    @EpoxyAttribute
    lateinit var onClick: OnClickListener

    @EpoxyAttribute
    var title = ""

    @EpoxyAttribute
    var number = ""

    @EpoxyAttribute
    var clickable = true

    override fun getDefaultLayout(): Int = R.layout.holder_menu_item

    override fun bind(holder: MenuItemHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onClick)
        holder.tvName.text = title
        // GONE instead of INVISIBLE, so a hidden arrow takes no space.
        holder.ivArrow.visibility = if (clickable) View.VISIBLE else View.GONE
    }
}
