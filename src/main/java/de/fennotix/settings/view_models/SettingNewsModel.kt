/*
 * Binds one news row: an optional click listener on the whole row, a title, a date hidden when
 * empty and an arrow shown by a flag.
 */
package de.fennotix.settings.view_models

import android.view.View

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.settings.R

@EpoxyModelClass
abstract class SettingNewsModel : EpoxyModelWithHolder<SettingNewsHolder>() {
    /**
     * Null leaves the row without a click handler.
     */
    @EpoxyAttribute @JvmField var onClick: View.OnClickListener? = null
    @EpoxyAttribute var title: String = ""
    @EpoxyAttribute var date: String = ""
    @EpoxyAttribute var clickable:Boolean = true

    override fun getDefaultLayout(): Int {
        return R.layout.holder_setting_news
    }

    override fun bind(holder: SettingNewsHolder) {
        super.bind(holder)

        holder.clRoot.setOnClickListener(onClick)
        holder.tvName.text = title
        holder.tvDate.text = date
        // Arrow visibility follows clickable alone, not whether onClick is set.
        holder.ivArrow.isVisible = clickable
        // An empty date hides the date view, so "" leaves only the title.
        holder.tvDate.isVisible = date.isNotEmpty()
    }
}
