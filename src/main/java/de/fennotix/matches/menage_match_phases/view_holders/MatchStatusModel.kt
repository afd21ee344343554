/*
 * Draws one match phase row from holder_match_status. Its annotated attributes feed the generated
 * MatchStatusModel_, which the controller sets and Epoxy compares when diffing. bind copies them
 * into the cached holder views.
 */
package de.fennotix.matches.menage_match_phases.view_holders

import android.view.View
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.setImageSrc
import de.fennotix.matches.R

@EpoxyModelClass
abstract class MatchStatusModel : EpoxyModelWithHolder<MatchStatusHolder>() {
    @EpoxyAttribute
    var title: String = ""

    @DrawableRes
    @EpoxyAttribute
    var actionIcon: Int = -1

    @EpoxyAttribute
    @JvmField var onActionClick: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.holder_match_status

    override fun bind(holder: MatchStatusHolder) {
        super.bind(holder)
        // Views are recycled, so the listener is set on every bind, and a null value clears one
        // left by an earlier row.
        holder.ivAction.setOnClickListener(onActionClick)
        holder.tvTitle.text = title
        holder.ivAction.setImageSrc(actionIcon)
    }
}
