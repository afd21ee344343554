/*
 * Defines the Epoxy model for one profile row. Epoxy's annotation processing generates
 * ProfileModel_, whose setters fill these attributes. bind copies the attributes onto a
 * ProfileHolder: it shows or hides the extra-roles text, highlights the selected row, loads a
 * rounded avatar with a placeholder, sets the texts and attaches the click listener.
 */
package com.fennotix.common.profile_bottom_sheet.view_holders

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.fennotix.common.R
import com.renvifen.app_common.extensions.loadImageRounded

@EpoxyModelClass
abstract class ProfileModel : EpoxyModelWithHolder<ProfileHolder>() {
    @EpoxyAttribute
    var selected = false

    @EpoxyAttribute
    var showRestRoles = false

    @EpoxyAttribute
    var title = ""

    @EpoxyAttribute
    var roles = ""

    @EpoxyAttribute
    var restRoles = ""

    @EpoxyAttribute
    var url = ""

    /**
     * Being lateinit, this listener must be set before bind, or bind throws.
     */
    @EpoxyAttribute
    lateinit var onClickListener: View.OnClickListener

    override fun getDefaultLayout(): Int = R.layout.holder_profile

    override fun bind(holder: ProfileHolder) {
        super.bind(holder)
        with(holder) {
            // GONE also removes the view's space from the layout.
            tvRestRoles.visibility = if (showRestRoles) View.VISIBLE else View.GONE
            // The else branch clears the background so a reused view does not keep another row's
            // highlight.
            if (selected) clSubRoot.background = ContextCompat.getDrawable(clSubRoot.context, R.drawable.blue_rounded)
            else clSubRoot.background = null

            ivProfile.loadImageRounded(url, R.drawable.ic_player_holder)
            tvProfileName.text = title
            tvRoles.text = roles
            tvRestRoles.text = restRoles

            clSubRoot.setOnClickListener(onClickListener)
        }
    }
}
