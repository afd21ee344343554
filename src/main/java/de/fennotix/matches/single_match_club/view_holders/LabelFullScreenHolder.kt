/*
 * Caches the title, edit and full-screen icon views of one label row, so that LabelFullScreenModel
 * can fill them without looking them up again.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class LabelFullScreenHolder : EpoxyHolder() {

    /**
     * These are filled only in bindView, so reading them any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvTitle: TextView
    lateinit var tvEdit: TextView
    lateinit var ivFullScreen: ImageView

    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvEdit = itemView.findViewById(R.id.tvEdit)
        ivFullScreen = itemView.findViewById(R.id.ivFullScreen)
    }
}
