/*
 * Caches the six views of a competition list row so Epoxy models can fill them. Every field is
 * lateinit, so bindView must run before any of them is read.
 */
package de.fennotix.competitions.view_holder.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.competitions.R

abstract class BaseCompetitionListHolder : EpoxyHolder() {
    lateinit var clRoot: ConstraintLayout
    lateinit var clSubRoot: ConstraintLayout
    lateinit var tvName: TextView
    lateinit var tvSubTitle: TextView
    lateinit var ivImageStart: ImageView
    lateinit var ivImageEnd: ImageView

    /**
     * Epoxy calls this once when it creates the holder, so each view is looked up once per row
     * view rather than on every bind.
     */
    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        clSubRoot = itemView.findViewById(R.id.clSubRoot)
        tvName = itemView.findViewById(R.id.tvName)
        tvSubTitle = itemView.findViewById(R.id.tvSubTitle)
        ivImageStart = itemView.findViewById(R.id.ivImageStart)
        ivImageEnd = itemView.findViewById(R.id.ivImageEnd)
    }
}
