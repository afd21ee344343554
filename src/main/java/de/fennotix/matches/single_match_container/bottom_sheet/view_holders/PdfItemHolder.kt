/*
 * Looks up the row's text view and root layout once in bindView, so PdfItemModel.bind can set the
 * text and the click handler on them without searching the views again.
 */
package de.fennotix.matches.single_match_container.bottom_sheet.view_holders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class PdfItemHolder : EpoxyHolder() {
    /**
     * Set only in bindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tvItem: TextView
    lateinit var clRoot: ConstraintLayout

    override fun bindView(itemView: View) {
        tvItem = itemView.findViewById(R.id.tvItem)
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
