/*
 * Describes one licence row for Epoxy: the annotated properties become attributes of the generated
 * LicenceItemModel_, and bind copies them onto the views cached in LicenceItemHolder.
 */
package com.rentanex.licences.views_models

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.comet.licences.R

@EpoxyModelClass
abstract class LicenceItemModel : EpoxyModelWithHolder<LicenceItemHolder>() {

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var date: String = ""

    @EpoxyAttribute
    var status: String = ""

    /**
     * Non-empty by default, so the status icon shows unless a caller sets an empty string.
     */
    @EpoxyAttribute
    var chipColor: String = "#818E9B"

    @EpoxyAttribute
    var diplomaVisible: Boolean = true

    @EpoxyAttribute
    var loadingStateDiploma: Boolean = true

    @EpoxyAttribute(EpoxyAttribute.Option.NoGetter)
    var onPdfDownload: View.OnClickListener? = null

    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    override fun getDefaultLayout() = R.layout.holder_licence_item

    override fun bind(holder: LicenceItemHolder) {
        super.bind(holder)
        // A null listener clears any listener left on a recycled holder from its previous row.
        holder.rlDiploma.setOnClickListener(onPdfDownload)
        holder.clRoot.setOnClickListener(onClick)
        holder.rlDiploma.visibility = if (diplomaVisible) View.VISIBLE else View.GONE
        holder.tvTitle.text = title
        holder.tvDate.text = date
        holder.tvStatus.text = status
        // While loading, the progress bar shows and the diploma icon is INVISIBLE, keeping its
        // space. Otherwise the bar is GONE and the icon shows.
        holder.pbDiploma.visibility = if (loadingStateDiploma) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.ivDiplomaStatus.visibility = if (loadingStateDiploma) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // An empty chipColor hides the icon and skips parsing. Any other value must be a colour
        // string that Color.parseColor accepts, or it throws IllegalArgumentException.
        holder.ivStatus.visibility = if (chipColor.isNotEmpty()) View.VISIBLE else View.GONE
        if(chipColor.isNotEmpty()) {
            holder.ivStatus.setColorFilter(
                Color.parseColor(chipColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }
}
