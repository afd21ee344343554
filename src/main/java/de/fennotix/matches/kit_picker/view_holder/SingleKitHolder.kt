/*
 * Holds the three views of one kit row, looked up by id when Epoxy attaches the holder to its item
 * view.
 */
package de.fennotix.matches.kit_picker.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class SingleKitHolder : EpoxyHolder() {
    lateinit var clImage: ConstraintLayout
    lateinit var ivImage: ImageView
    lateinit var tvLabel: TextView

    /**
     * Must run before any field is read, because each lateinit field throws until assigned here.
     */
    override fun bindView(itemView: View) {
        clImage = itemView.findViewById(R.id.clImage)
        ivImage = itemView.findViewById(R.id.ivImage)
        tvLabel = itemView.findViewById(R.id.tvLabel)
    }
}
