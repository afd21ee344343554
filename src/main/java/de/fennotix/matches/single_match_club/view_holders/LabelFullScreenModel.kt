/*
 * Describes a label row with a title, an optional edit action and an optional full-screen icon,
 * using the holder_label_full_screen layout. Epoxy generates the concrete subclass from the
 * annotated fields, and bind copies each field onto the views that LabelFullScreenHolder looked
 * up.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.setImageSrc

import de.fennotix.matches.R

@EpoxyModelClass
abstract class LabelFullScreenModel : EpoxyModelWithHolder<LabelFullScreenHolder>() {

    /**
     * Both listeners are lateinit, so they must be set on the generated model before bind runs, or
     * bind throws.
     */
    @EpoxyAttribute
    lateinit var onClick: View.OnClickListener

    @EpoxyAttribute
    lateinit var onFullScreen: View.OnClickListener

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

    override fun getDefaultLayout() = R.layout.holder_label_full_screen

    override fun bind(holder: LabelFullScreenHolder) {
        super.bind(holder)
        holder.tvEdit.setOnClickListener(onClick)
        holder.ivFullScreen.setOnClickListener(onFullScreen)
        holder.ivFullScreen.setImageSrc(imageSrc)
        // The icon is hidden by default, and GONE also removes the space it would take in the row.
        holder.ivFullScreen.visibility = if (fullScreenButtonVisible) View.VISIBLE else View.GONE
        holder.tvTitle.text = title
        holder.tvEdit.text = editLabel
        holder.tvEdit.visibility = if (!addButtonVisible) View.GONE else View.VISIBLE
    }
}
