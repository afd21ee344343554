/*
 * Binds a plain label row into LabelHolder views using the holder_label layout. Apart from that
 * layout and its holder type, it matches LabelFullScreenModel field for field, with the same
 * defaults.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.setImageSrc

import de.fennotix.matches.R

@EpoxyModelClass
abstract class LabelModel : EpoxyModelWithHolder<LabelHolder>() {

    @EpoxyAttribute
    lateinit var onClick: View.OnClickListener

    @EpoxyAttribute
    var title = ""

    @EpoxyAttribute
    var editLabel = ""

    @EpoxyAttribute
    var addButtonVisible = true

    @EpoxyAttribute
    var imageSrc = R.drawable.ic_open_in_full

    @EpoxyAttribute
    var fullScreenButtonVisible = false

    @EpoxyAttribute
    lateinit var onFullScreen: View.OnClickListener

    override fun getDefaultLayout() = R.layout.holder_label

    /**
     * Sets every view on each bind, because Epoxy reuses holders and a recycled view could
     * otherwise keep the text, listener or visibility of an earlier row.
     */
    override fun bind(holder: LabelHolder) {
        super.bind(holder)
        holder.tvEdit.setOnClickListener(onClick)
        holder.ivFullScreen.setOnClickListener(onFullScreen)
        holder.ivFullScreen.setImageSrc(imageSrc)
        holder.ivFullScreen.visibility = if (fullScreenButtonVisible) View.VISIBLE else View.GONE
        holder.tvTitle.text = title
        holder.tvEdit.text = editLabel
        holder.tvEdit.visibility = if (!addButtonVisible) View.GONE else View.VISIBLE
    }

}
