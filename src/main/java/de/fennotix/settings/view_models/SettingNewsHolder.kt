/*
 * Caches the name, date, arrow and root views of a news row, looking each up once by id for
 * SettingNewsModel to fill.
 */
package de.fennotix.settings.view_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.settings.R

class SettingNewsHolder : EpoxyHolder() {
    lateinit var tvName: TextView
    lateinit var clRoot: ConstraintLayout
    lateinit var tvDate: TextView
    lateinit var ivArrow: ImageView

    /**
     * Runs when the holder is attached, before any bind reads these lateinit fields.
     */
    override fun bindView(itemView: View) {
        tvName = itemView.findViewById(R.id.tvName)
        tvDate = itemView.findViewById(R.id.tvDate)
        clRoot = itemView.findViewById(R.id.clRoot)
        ivArrow = itemView.findViewById(R.id.ivArrow)
    }
}
