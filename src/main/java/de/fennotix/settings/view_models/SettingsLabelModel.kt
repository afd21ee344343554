/*
 * Binds a section heading row whose only content is the title text, shown through
 * SettingsLabelModelHolder.
 */
package de.fennotix.settings.view_models

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.settings.R

@EpoxyModelClass
abstract class SettingsLabelModel : EpoxyModelWithHolder<SettingsLabelModelHolder>() {
    @EpoxyAttribute var title: String = ""

    override fun getDefaultLayout(): Int {
        return R.layout.settings_holder_label
    }

    override fun bind(holder: SettingsLabelModelHolder) {
        super.bind(holder)

        holder.tvTitle.text = title
    }
}
