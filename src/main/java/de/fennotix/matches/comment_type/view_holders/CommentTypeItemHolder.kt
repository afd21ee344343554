/*
 * Caches the row's root layout and label view, looked up once when Epoxy binds the holder to its
 * inflated row.
 */
package de.fennotix.matches.comment_type.view_holders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class CommentTypeItemHolder: EpoxyHolder() {

    lateinit var clRoot: ConstraintLayout
    lateinit var tvLabel: TextView

    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        tvLabel = itemView.findViewById(R.id.tvLabel)
    }
}
