/*
 * Fills a profile row with a label, an image loaded from profileUrl and a name, then one inflated
 * line per role in a container. The role lines are rebuilt from userRoles on every bind.
 */
package de.fennotix.settings.view_models

import android.view.LayoutInflater
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageUrl

import de.fennotix.settings.R

@EpoxyModelClass
abstract class ProfileInformationModel : EpoxyModelWithHolder<ProfileInformationHolder>() {
    @EpoxyAttribute var label: String = ""
    @EpoxyAttribute var profileUrl: String = ""
    @EpoxyAttribute var profileName: String = ""
    @EpoxyAttribute var userRoles: MutableList<String> = mutableListOf()

    override fun getDefaultLayout(): Int {
        return R.layout.holder_profile_information;
    }

    override fun bind(holder: ProfileInformationHolder) {
        super.bind(holder)

        holder.tvUserLabel.text = label
        holder.ivProfile.loadImageUrl(profileUrl, null)
        holder.tvProfileName.text = profileName

        // A recycled holder still has the role lines of its last bind, so clearing first keeps
        // them from piling up.
        holder.llRoles.removeAllViews()

        // An empty userRoles list leaves the container empty.
        userRoles.forEach {
            val view = LayoutInflater
                .from(holder.llRoles.context)
                .inflate(R.layout.holder_settings_roles, null, false)

            // Each role gets a bullet prefix, so "admin" shows as "• admin". A line layout without
            // tvTitle is skipped by the safe call.
            view.findViewById<TextView>(R.id.tvTitle)?.text =
                "\u2022 $it"

            holder.llRoles.addView(view)
        }
    }
}
