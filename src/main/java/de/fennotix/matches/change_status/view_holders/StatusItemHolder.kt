/*
 * Epoxy holder that caches the text, image and root views of one row; bindView looks them up so
 * StatusItemModel.bind can set them directly.
 */
package de.fennotix.matches.change_status.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class StatusItemHolder : EpoxyHolder() {

    lateinit var tvStatus: TextView
    lateinit var ivStatus: ImageView
    lateinit var clRoot: ConstraintLayout

    override fun bindView(itemView: View) {
        tvStatus = itemView.findViewById(R.id.tvStatus)
        ivStatus = itemView.findViewById(R.id.ivStatus)
        clRoot = itemView.findViewById(R.id.clRoot)
    }

}
