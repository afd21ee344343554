/*
 * Holds the title, edit and full-screen icon views of a plain label row. They are looked up once
 * in bindView, when Epoxy creates the view, so that LabelModel can fill them.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class LabelHolder : EpoxyHolder() {

    lateinit var tvTitle: TextView
    lateinit var tvEdit: TextView
    lateinit var ivFullScreen: ImageView

    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvEdit = itemView.findViewById(R.id.tvEdit)
        ivFullScreen = itemView.findViewById(R.id.ivFullScreen)
    }

}
