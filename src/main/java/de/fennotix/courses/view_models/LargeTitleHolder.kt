/*
 * Holds the single title view of the large-title row. It is looked up once in bindView and then
 * filled by LargeTitleModel.
 */
package de.fennotix.courses.view_models

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.courses.R

class LargeTitleHolder : EpoxyHolder() {
    lateinit var tvTitle: TextView

    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
    }
}
