/*
 * Binds one setting row: a click listener on the whole row, a title, an optional number and an
 * arrow shown or hidden by a flag.
 */
package de.fennotix.settings.view_models

import android.view.View

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.settings.R

@EpoxyModelClass
abstract class SettingItemModel : EpoxyModelWithHolder<SettingItemHolder>() {
    /**
     * This must be set before bind, because reading an unset lateinit throws.
     */
    @EpoxyAttribute lateinit var onClick: View.OnClickListener
    @EpoxyAttribute var title: String = ""
    @EpoxyAttribute var number: String = ""
    @EpoxyAttribute var clickable:Boolean = true

    override fun getDefaultLayout(): Int {
        return R.layout.holder_setting_item
    }

    override fun bind(holder: SettingItemHolder) {
        super.bind(holder)

        holder.clRoot.setOnClickListener(onClick)
        holder.tvName.text = title
        // The flag only toggles the arrow. The row still reacts to onClick either way.
        holder.ivArrow.isVisible = clickable
        holder.tvNumber.text = number
        // With the default empty number, the number view is hidden rather than shown blank.
        holder.tvNumber.isVisible = number.isNotEmpty()
    }
}
