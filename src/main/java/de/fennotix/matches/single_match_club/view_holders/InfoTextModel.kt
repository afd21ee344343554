/*
 * Epoxy model that shows one line of text. The title attribute is copied into the holder's label
 * each time the model is bound.
 */
package de.fennotix.matches.single_match_club.view_holders

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.matches.R

@EpoxyModelClass
abstract class InfoTextModel : EpoxyModelWithHolder<InfoTextHolder>() {

    /**
     * Defaults to an empty string, so a model built without a title binds an empty label instead
     * of failing.
     */
    @EpoxyAttribute
    var title: String = ""

    override fun getDefaultLayout(): Int = R.layout.holder_info_text

    override fun bind(holder: InfoTextHolder) {
        // super.bind runs first, so the base-class binding finishes before the text is set.
        super.bind(holder)
        holder.tvLabel.text = title
    }
}
