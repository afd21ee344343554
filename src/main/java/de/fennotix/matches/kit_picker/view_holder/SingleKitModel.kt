/*
 * An Epoxy model for one kit row: bind copies the label, SVG image and selection state onto a
 * SingleKitHolder, and wires the click listener to the image.
 */
package de.fennotix.matches.kit_picker.view_holder

import android.view.View

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageSvg

import de.fennotix.matches.R

@EpoxyModelClass
abstract class SingleKitModel : EpoxyModelWithHolder<SingleKitHolder>() {

    override fun getDefaultLayout(): Int = R.layout.holder_single_kit

    @EpoxyAttribute
    var imageSVG: String = ""

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var label: String = ""

    @EpoxyAttribute
    var type: String = ""

    /**
     * Left out of the model hash, so a changed listener alone does not mark the model as changed;
     * it must be set before bind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onItemClick: View.OnClickListener


    override fun bind(holder: SingleKitHolder) {
        super.bind(holder)
        // An empty label hides the text view.
        holder.tvLabel.isVisible = label.isNotEmpty()
        holder.tvLabel.text = label
        holder.ivImage.loadImageSvg(imageSVG)
        // Resource id zero clears the background, so unselected kits show no stroke.
        holder.clImage.setBackgroundResource(
            if (selected) R.drawable.rounded_blue_stroke_39 else 0
        )
        holder.ivImage.setOnClickListener(onItemClick)
    }


}
