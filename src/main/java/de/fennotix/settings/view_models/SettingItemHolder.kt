/*
 * Caches the name, number, arrow and root views of a setting row, looking each up once by id for
 * SettingItemModel to fill on each bind.
 */
package de.fennotix.settings.view_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.settings.R

class SettingItemHolder : EpoxyHolder() {
    lateinit var tvName: TextView
    lateinit var clRoot: ConstraintLayout
    lateinit var tvNumber: TextView
    lateinit var ivArrow: ImageView

    /**
     * Runs when the holder is attached, before any bind reads these lateinit fields.
     */
    override fun bindView(itemView: View) {
        tvName = itemView.findViewById(R.id.tvName)
        clRoot = itemView.findViewById(R.id.clRoot)
        tvNumber = itemView.findViewById(R.id.tvNumber)
        ivArrow = itemView.findViewById(R.id.ivArrow)
    }
}
