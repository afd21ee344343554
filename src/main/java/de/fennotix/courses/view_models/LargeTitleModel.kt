/*
 * Shows one heading row. The generated LargeTitleModel_ carries the title, Epoxy inflates
 * holder_large_title, and bind copies the title into the holder's text view each time the row is
 * displayed.
 */
package de.fennotix.courses.view_models

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.courses.R

@EpoxyModelClass
abstract class LargeTitleModel : EpoxyModelWithHolder<LargeTitleHolder>() {
    @EpoxyAttribute
    var title: String = ""

    override fun bind(holder: LargeTitleHolder) {
        super.bind(holder)
        holder.tvTitle.text = title
    }

    override fun getDefaultLayout(): Int {
        return R.layout.holder_large_title
    }
}
