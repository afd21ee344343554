/*
 * Caches the four views of a profile row, looking each up once by id when the holder is attached.
 */
package de.fennotix.settings.view_models

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.settings.R

class ProfileInformationHolder : EpoxyHolder() {
    lateinit var tvUserLabel: TextView
    lateinit var ivProfile: ImageView
    lateinit var tvProfileName: TextView
    lateinit var llRoles: LinearLayout

    /**
     * Runs before any model bind, so the lateinit fields are set by the time
     * ProfileInformationModel fills them.
     */
    override fun bindView(itemView: View) {
        tvUserLabel = itemView.findViewById(R.id.tvUserLabel)
        ivProfile = itemView.findViewById(R.id.ivProfile)
        tvProfileName = itemView.findViewById(R.id.tvProfileName)
        llRoles = itemView.findViewById(R.id.llRoles)
    }
}
