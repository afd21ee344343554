/*
 * Fills one additional-info row by copying string attributes into AdditionalInfoHolder's views. It
 * hides the manager and notes groups when their text is empty, and it shows HTML notes as plain
 * text.
 */
package de.fennotix.courses.view_models

import android.os.Build
import android.text.Html
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.courses.R

@EpoxyModelClass(layout = R.layout.holder_additional_info)
abstract class AdditionalInfoModel: EpoxyModelWithHolder<AdditionalInfoHolder>() {

    @EpoxyAttribute
    var type: String = ""
    @EpoxyAttribute
    var location: String = ""
    @EpoxyAttribute
    var organisation: String = ""
    @EpoxyAttribute
    var status: String = ""
    @EpoxyAttribute
    var duration: String = ""
    @EpoxyAttribute
    var managers: String = ""
    @EpoxyAttribute
    var notes: String = ""
    @EpoxyAttribute
    var date: String = ""
    /**
     * A null value clears any listener that a recycled row still carries.
     */
    @EpoxyAttribute
    var onClick : View.OnClickListener? = null

    override fun bind(holder: AdditionalInfoHolder) {
        super.bind(holder)
        with(holder) {
            // The notes text, its label and the arrow all share this one listener.
            tvInfo.setOnClickListener(onClick)
            tvInfoLabel.setOnClickListener(onClick)
            ivArrow.setOnClickListener(onClick)
            // Attributes cross over field names: status goes to tvFirst, organisation to tvType
            // (id tvStatus), date to tvOrganisation (id tvSeats) and type to tvStatus (id tvDate).
            tvFirst.text = status
            tvSecond.text = location
            tvType.text = organisation
            tvOrganisation.text = date
            tvDuration.text = duration
            tvStatus.text = type
            tvManagers.text = managers
            // Empty managers hides the text, icon and label together, while any non-empty string,
            // even spaces, shows them.
            tvManagers.visibility = if (managers.isNotEmpty()) View.VISIBLE else View.GONE
            ivManager.visibility = if (managers.isNotEmpty()) View.VISIBLE else View.GONE
            tvManagerLabel.visibility = if (managers.isNotEmpty()) View.VISIBLE else View.GONE

            tvInfo.text = notes

            // fromHtml parses the markup and toString drops the styling, so "<b>Room 4</b>" shows
            // as Room 4. The flag overload needs API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvInfo.text = Html.fromHtml(notes, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                tvInfo.text = Html.fromHtml(notes).toString()
            }

            // Visibility follows the raw notes string, not the parsed text.
            tvInfo.visibility = if (notes.isNotEmpty()) View.VISIBLE else View.GONE
            ivInfo.visibility = if (notes.isNotEmpty()) View.VISIBLE else View.GONE
            tvInfoLabel.visibility = if (notes.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
