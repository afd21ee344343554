/*
 * Holds the expand row, its arrow icon and the row container that MyProfileModel.bind fills.
 */
package de.fennotix.settings.view_models

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.settings.R

class MyProfileHolder : EpoxyHolder() {

    lateinit var rlExpand : RelativeLayout
    lateinit var ivExpand : ImageView
    lateinit var llRoot : LinearLayout

    /**
     * Runs once per created view, before bind reads these lateinit fields.
     */
    override fun bindView(itemView: View) {
        rlExpand = itemView.findViewById(R.id.rlExpand)
        ivExpand = itemView.findViewById(R.id.ivExpand)
        llRoot = itemView.findViewById(R.id.llRoot)
    }

}
