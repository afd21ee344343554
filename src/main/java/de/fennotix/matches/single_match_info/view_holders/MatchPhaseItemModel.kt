/*
 * Epoxy model for one match phase row showing a label, start and end times, an ST value and a
 * result, with taps routed to three listeners set by the caller. bind copies these attributes into
 * the views cached by MatchPhaseItemHolder.
 */
package de.fennotix.matches.single_match_info.view_holders

import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.matches.R

@EpoxyModelClass(layout = R.layout.holder_item_match_phase)
abstract class MatchPhaseItemModel : EpoxyModelWithHolder<MatchPhaseItemHolder>() {
    /**
     * The three listeners are lateinit, so each must be set before bind or it throws.
     */
    @EpoxyAttribute
    lateinit var onTimeClick: View.OnClickListener
    @EpoxyAttribute
    lateinit var onSTClick: View.OnClickListener
    @EpoxyAttribute
    lateinit var onResultClick: View.OnClickListener
    @EpoxyAttribute
    var label: String = ""
    @EpoxyAttribute
    var start: String = ""
    @EpoxyAttribute
    var end: String = ""
    @EpoxyAttribute
    var st: String = ""
    @EpoxyAttribute
    var result: String = ""
    /**
     * bind passes this to getDrawable with no check, so it must hold a drawable resource id before
     * binding.
     */
    @EpoxyAttribute
    var backgroundId: Int = -1

    override fun getDefaultLayout(): Int = R.layout.holder_item_match_phase

    override fun bind(holder: MatchPhaseItemHolder) {
        super.bind(holder)

        with(holder) {
            // Start and end share one listener, so tapping either time cell triggers the same
            // action.
            tvStart.setOnClickListener(onTimeClick)
            tvEnd.setOnClickListener(onTimeClick)
            tvST.setOnClickListener(onSTClick)
            tvResult.setOnClickListener(onResultClick)

            tvLabel.text = label
            tvStart.text = start
            tvEnd.text = end
            tvST.text = st
            tvResult.text = result

            clRoot.background = ContextCompat.getDrawable(clRoot.context, backgroundId)
        }
    }
}
