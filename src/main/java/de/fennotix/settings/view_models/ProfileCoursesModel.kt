/*
 * Binds one course entry: the title, date and status text, a tinted status chip, and diploma and
 * certificate sections that each switch between a loading spinner and a status icon. Four click
 * listeners are passed through to the root, the status area and both sections.
 */
package de.fennotix.settings.view_models

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.settings.R

@EpoxyModelClass
abstract class ProfileCoursesModel : EpoxyModelWithHolder<ProfileCoursesHolder>() {

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var date: String = ""

    @EpoxyAttribute
    var diplomaVisible: Boolean = true

    @EpoxyAttribute
    var certificateVisible: Boolean = true

    /**
     * While true, the diploma spinner shows and its status icon turns INVISIBLE; false hides the
     * spinner and shows the icon.
     */
    @EpoxyAttribute
    var loadingStateDiploma: Boolean = true

    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    @EpoxyAttribute
    var onDiplomaClick: View.OnClickListener? = null

    @EpoxyAttribute
    var onCertificateClick: View.OnClickListener? = null

     @EpoxyAttribute
    var onStatusClick: View.OnClickListener? = null

    @EpoxyAttribute
    var loadingStateCertificate: Boolean = true

    @EpoxyAttribute
    var status: String = ""

    /**
     * Parsed by Color.parseColor on bind; an empty string hides the chip and skips parsing, and a
     * malformed value throws IllegalArgumentException.
     */
    @EpoxyAttribute
    var chipColor: String = "#818E9B"

    override fun getDefaultLayout(): Int {
        return R.layout.holder_profile_courses_item
    }


    override fun bind(holder: ProfileCoursesHolder) {
        super.bind(holder)
        holder.rlDiploma.setOnClickListener(onDiplomaClick)
        holder.rlCertificate.setOnClickListener(onCertificateClick)
        holder.rlStatus.setOnClickListener(onStatusClick)
        holder.clRoot.setOnClickListener(onClick)
        // GONE takes the whole section out of the layout, unlike the status icons, which go
        // INVISIBLE.
        holder.rlDiploma.visibility = if (diplomaVisible) View.VISIBLE else View.GONE
        holder.rlCertificate.visibility = if (certificateVisible) View.VISIBLE else View.GONE
        holder.tvTitle.text = title
        holder.tvDate.text = date
        holder.tvStatus.text = status
        holder.pbDiploma.visibility = if (loadingStateDiploma) View.VISIBLE else View.GONE
        holder.pbCertificate.visibility = if (loadingStateCertificate) View.VISIBLE else View.GONE
        // Status icons keep their space while the progress bar is shown
        holder.ivDiplomaStatus.visibility = if (loadingStateDiploma) View.INVISIBLE else View.VISIBLE
        // Same rule as for the diploma icon, with the condition written the other way round.
        holder.ivCertificateStatus.visibility = if (!loadingStateCertificate) View.VISIBLE else View.INVISIBLE
        holder.ivStatus.visibility = if (chipColor.isNotEmpty()) View.VISIBLE else View.GONE
        if(chipColor.isNotEmpty())
            holder.ivStatus.setColorFilter(Color.parseColor(chipColor), PorterDuff.Mode.SRC_ATOP)
    }

}
