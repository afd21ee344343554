/*
 * Epoxy model for a report row. It inflates holder_report_item and, on bind, shows the title and
 * attaches the click listener to the row's root layout.
 */
package de.fennotix.matches.match_reports.view_holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.matches.R

@EpoxyModelClass
abstract class ReportItemModel : EpoxyModelWithHolder<ReportItemHolder>() {

    @EpoxyAttribute
    lateinit var onClick: View.OnClickListener

    @EpoxyAttribute
    var title: String = ""

    override fun getDefaultLayout(): Int {
        return R.layout.holder_report_item
    }

    override fun bind(holder: ReportItemHolder) {
        super.bind(holder)
        holder.tvTitle.text = title
        holder.clRoot.setOnClickListener(onClick)
    }
}
