/*
 * Epoxy model for a two-line row: bind writes title and subtitle into the AssessmentItemHolder
 * views of the layout from getDefaultLayout, and the empty defaults clear any text left by a
 * recycled row.
 */
package de.fennotix.courses.view_models

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.courses.R

@EpoxyModelClass
abstract class AssessmentItemModel : EpoxyModelWithHolder<AssessmentItemHolder>() {

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var subtitle: String = ""

    override fun getDefaultLayout(): Int {
        return R.layout.holder_assessment_item
    }

    override fun bind(holder: AssessmentItemHolder) {
        super.bind(holder)

        holder.tvTitle.text = title
        holder.tvSubtitle.text = subtitle
    }
}
