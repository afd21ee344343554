/*
 * Renders one match-official row. bind copies the model's attributes into the
 * MatchOfficialItemHolder views and wires two separate click listeners: one for the whole row and
 * one for the action icon only. Some visibilities are derived from other attributes, so changing
 * one attribute can show or hide a different view.
 */
package de.fennotix.matches.match_officials.view_holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageRounded
import com.renvifen.app_common.extensions.setImageSrc
import de.fennotix.matches.R

@EpoxyModelClass
abstract class MatchOfficialItemModel : EpoxyModelWithHolder<MatchOfficialItemHolder>() {
    override fun getDefaultLayout(): Int  = R.layout.holder_match_official_item

    override fun bind(holder: MatchOfficialItemHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onItemClick)
        holder.ivAction.setOnClickListener(onActionClick)
        holder.tvLabel.text = label
        holder.ivImage.loadImageRounded(image, errorPlaceHolderId = R.drawable.ic_player_holder)
        // The image shows only when actionIcon is ic_remove; any other value, including the
        // ic_player_holder default, hides it.
        holder.ivImage.isVisible = actionIcon == R.drawable.ic_remove
        holder.tvRefereeName.text = name

        holder.llStatus.isVisible = statusVisible
        holder.ivStatusIcon.setImageSrc(statusIcon)
        holder.tvStatusName.text = statusName
        holder.ivAction.setImageSrc(actionIcon)
        holder.tvLabel.isVisible = selectScreen
        // The action icon is visible if selectScreen or forceFuckingPlusButton is true; with both
        // false it stays hidden even though its icon and listener are set.
        holder.ivAction.isVisible = (selectScreen || forceFuckingPlusButton)
        // colorId is a color resource id, resolved through the row's context; white is used when
        // the caller sets none.
        holder.tvRefereeName.setTextColor(ContextCompat.getColor(holder.tvLabel.context, colorId))
    }

    @EpoxyAttribute
    var entityId: Long = -1

    @EpoxyAttribute
    @JvmField var onItemClick: View.OnClickListener? = null

    @EpoxyAttribute
    @JvmField var onActionClick: View.OnClickListener? = null

    @EpoxyAttribute
    var selectScreen:Boolean = false

    @EpoxyAttribute
    var forceFuckingPlusButton:Boolean = false

    @EpoxyAttribute
    var label: String = ""

    @EpoxyAttribute
    var image: String = ""

    @EpoxyAttribute
    var name: String = ""

    @EpoxyAttribute
    var statusVisible: Boolean = false

    @EpoxyAttribute
    var statusIcon: Int = R.drawable.ic_player_holder

    @EpoxyAttribute
    var statusName: String = ""

    @EpoxyAttribute
    var actionIcon: Int = R.drawable.ic_player_holder

    @EpoxyAttribute
    var colorId: Int = R.color.white
}
