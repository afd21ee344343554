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
     * Has to be assigned before the model is built, since bind reads this lateinit.
     */
    @EpoxyAttribute lateinit var onClick: View.OnClickListener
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
        holder.ivArrow.isVisible = clickable
        // The date view is hidden when the date is empty, so undated rows leave no blank space.
        holder.tvDate.isVisible = date.isNotEmpty()
    }
}
