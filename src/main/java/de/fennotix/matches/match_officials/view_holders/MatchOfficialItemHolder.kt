/*
 * Holds the views of one official row from holder_match_official_item, looked up once in bindView
 * so MatchOfficialItemModel.bind can fill them. Every field is lateinit and is set only when Epoxy
 * calls bindView, so nothing may read the fields before that. Each id used here must exist in that
 * layout.
 */
package de.fennotix.matches.match_officials.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class MatchOfficialItemHolder: EpoxyHolder() {
    lateinit var clRoot:ConstraintLayout
    lateinit var tvLabel:TextView
    lateinit var ivImage:ImageView
    lateinit var tvRefereeName:TextView
    lateinit var llStatus:LinearLayout
    lateinit var ivStatusIcon:ImageView
    lateinit var tvStatusName:TextView
    lateinit var ivAction:ImageView
    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        tvLabel = itemView.findViewById(R.id.tvLabel)
        ivImage = itemView.findViewById(R.id.ivImage)
        tvRefereeName = itemView.findViewById(R.id.tvRefereeName)
        llStatus = itemView.findViewById(R.id.llStatus)
        ivStatusIcon = itemView.findViewById(R.id.ivStatusIcon)
        tvStatusName = itemView.findViewById(R.id.tvStatusName)
        ivAction = itemView.findViewById(R.id.ivAction)
    }
}
