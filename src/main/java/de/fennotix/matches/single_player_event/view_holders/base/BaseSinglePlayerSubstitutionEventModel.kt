/*
 * Fills a substitution row that shows two name, role and number groups, three images and a time.
 * bind writes each attribute into the matching view that a BaseSinglePlayerSubstitutionHolder
 * subclass resolved. Subclasses fix the holder type T.
 */
package de.fennotix.matches.single_player_event.view_holders.base

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.setImageSrc

abstract class BaseSinglePlayerSubstitutionEventModel<T : BaseSinglePlayerSubstitutionHolder> :
    EpoxyModelWithHolder<T>() {

    /**
     * The unsuffixed title, subtitle and number fill tvName, tvRole and tvNumber. The fields
     * ending in 2 fill the views ending in 2.
     */
    @EpoxyAttribute
    var title: String = ""
    @EpoxyAttribute
    var subtitle: String = ""
    @EpoxyAttribute
    var title2: String = ""
    @EpoxyAttribute
    var subtitle2: String = ""
    /**
     * Each image attribute goes to the ImageView with the same digit. The default of -1 is passed
     * to setImageSrc unchanged, like any other value.
     */
    @EpoxyAttribute
    var eventImage1: Int = -1
    @EpoxyAttribute
    var eventImage2: Int = -1
    @EpoxyAttribute
    var eventImage3: Int = -1
    @EpoxyAttribute
    var number: String = ""
    @EpoxyAttribute
    var number2: String = ""
    @EpoxyAttribute
    var time: String = ""

    /**
     * Null leaves the row without a click handler. Unlike the single-player model, no view
     * visibility is toggled, so empty strings still show as blank views.
     */
    @EpoxyAttribute
    @JvmField var onItemClick: View.OnClickListener? = null

    override fun bind(holder: T) {
        super.bind(holder)

        // The listener is assigned on every bind, so a recycled row never keeps a previous model's
        // listener.
        holder.clRoot.setOnClickListener(onItemClick)

        holder.tvTime.text = time
        holder.tvName.text = title
        holder.tvRole.text = subtitle
        holder.tvNumber.text = number
        holder.ivEvent1.setImageSrc(eventImage1)
        holder.ivEvent2.setImageSrc(eventImage2)
        holder.ivEvent3.setImageSrc(eventImage3)
        holder.tvName2.text = title2
        holder.tvRole2.text = subtitle2
        holder.tvNumber2.text = number2
    }
}
