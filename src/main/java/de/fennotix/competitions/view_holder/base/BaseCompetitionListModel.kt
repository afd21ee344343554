/*
 * Fills a BaseCompetitionListHolder from plain fields: the name and subtitle text, a rounded image
 * loaded from competitionUrl, a drawable resource for the end icon, and two optional click
 * listeners. Subclasses fix the holder type, and callers set the fields before Epoxy calls bind.
 */
package de.fennotix.competitions.view_holder.base

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageRounded
import com.renvifen.app_common.extensions.setImageSrc

import de.fennotix.competitions.R

abstract class BaseCompetitionListModel<T : BaseCompetitionListHolder> :
    EpoxyModelWithHolder<T>() {

    var name: String = ""
    var subtitle: String = ""
    var competitionUrl: String = ""
    var competitionTypeSrc: Int = -1

    @JvmField var onItemClick: View.OnClickListener? = null
    @JvmField var onExpandClick: View.OnClickListener? = null

    /**
     * When this is true, the sub-root gets no background; otherwise it gets the bottom-rounded
     * rectangle drawable.
     */
    var child: Boolean = false

    /**
     * A null onItemClick or onExpandClick leaves its view without a click handler.
     */
    override fun bind(holder: T) {
        super.bind(holder)

        holder.clRoot.setOnClickListener(onItemClick)
        holder.clSubRoot.background = if (child) null else
            ContextCompat.getDrawable(holder.clRoot.context, R.drawable.rectangle_encladus_bottom_rounded)

        holder.ivImageEnd.setOnClickListener(onExpandClick)

        holder.tvName.text = name
        // An empty subtitle hides its TextView entirely, so the row shows no blank line.
        holder.tvSubTitle.isVisible = subtitle.isNotEmpty()
        holder.tvSubTitle.text = subtitle
        holder.ivImageStart.loadImageRounded(competitionUrl, errorPlaceHolderId = R.drawable.ic_player_holder)
        holder.ivImageEnd.setImageSrc(competitionTypeSrc)
    }

}
