/*
 * Caches the views of one holder_profile row so that ProfileModel can bind them without looking
 * them up again.
 */
package com.fennotix.common.profile_bottom_sheet.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import com.fennotix.common.R

class ProfileHolder : EpoxyHolder() {
    lateinit var ivProfile: ImageView
    lateinit var tvProfileName: TextView
    lateinit var tvRoles: TextView
    lateinit var tvRestRoles: TextView
    lateinit var clSubRoot: ConstraintLayout
    /**
     * Epoxy calls this when it creates the holder. The lateinit fields are unset until then, so
     * reading them earlier throws.
     */
    override fun bindView(itemView: View) {
        ivProfile = itemView.findViewById(R.id.ivProfile)
        tvProfileName = itemView.findViewById(R.id.tvProfileName)
        tvRoles = itemView.findViewById(R.id.tvRoles)
        tvRestRoles = itemView.findViewById(R.id.tvRestRoles)
        clSubRoot = itemView.findViewById(R.id.clSubRoot)
    }
}
