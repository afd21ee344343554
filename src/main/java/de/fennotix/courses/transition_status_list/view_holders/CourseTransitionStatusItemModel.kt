/*
 * Describes one selectable transition-status row for Epoxy. The generated model sets these
 * attributes, and bind pushes the label, the click listener and the selection colour into
 * CourseTransitionStatusItemHolder.
 */
package de.fennotix.courses.transition_status_list.view_holders

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.api.models.TransitionStatus
import de.fennotix.courses.R

@EpoxyModelClass(layout = R.layout.holder_course_transition_status_item)
abstract class CourseTransitionStatusItemModel: EpoxyModelWithHolder<CourseTransitionStatusItemHolder>() {

    @EpoxyAttribute var status : String = ""
    @EpoxyAttribute var statusId : Int = -1
    @EpoxyAttribute var payload : TransitionStatus? = null
    @EpoxyAttribute var selected : Boolean = false
    /**
     * This has no default, so it must be set before bind, or reading it throws.
     */
    @EpoxyAttribute lateinit var onStatusClick: View.OnClickListener


    override fun bind(holder: CourseTransitionStatusItemHolder) {
        super.bind(holder)
        with(holder) {
            clRoot.setOnClickListener(onStatusClick)
            tvStatus.text = status
            // The colour is set on every bind because a recycled row would otherwise keep the
            // previous row's selection colour.
            clRoot.setBackgroundColor(if (selected) {
                ContextCompat.getColor(clRoot.context, R.color.primaryColor)
            } else {
                ContextCompat.getColor(clRoot.context, R.color.blue_moon)
            })
        }
    }
}
