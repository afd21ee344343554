/*
 * Renders one course row. The Epoxy-generated subclass stores the attributes, and bind writes them
 * into a CurseItemHolder inflated from holder_curse_item. The text fields are filled on every
 * bind, while the status block depends on both colour and status.
 */
package de.fennotix.courses.view_models

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.widget.ImageViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.courses.R

@EpoxyModelClass
abstract class CurseItemModel : EpoxyModelWithHolder<CurseItemHolder>() {

    @EpoxyAttribute
    var color: String = ""

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var description: String = ""

    @EpoxyAttribute
    var type: String = ""

    @EpoxyAttribute
    var organisation: String = ""

    @EpoxyAttribute
    var date: String = ""

    @EpoxyAttribute
    var status: String = ""

    @EpoxyAttribute
    var onItemClick: View.OnClickListener? = null

    override fun bind(holder: CurseItemHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onItemClick)
        holder.tvItemName.text = title
        holder.tvDescription.text = description
        holder.tvType.text = type
        holder.tvOrganisation.text = organisation
        holder.tvDate.text = date
        holder.tvStatus.text = status
        // The status block shows only when both colour and status are non-empty. For example,
        // status "Open" with no colour hides it, which also keeps Color.parseColor from receiving
        // a blank colour. A non-empty colour must still parse, or bind throws
        // IllegalArgumentException.
        if (color.isNotEmpty() && status.isNotEmpty()) {
            holder.rlStatus.visibility = View.VISIBLE
            ImageViewCompat.setImageTintList(holder.ivChip, ColorStateList.valueOf(Color.parseColor(color)))
        } else {
            holder.rlStatus.visibility = View.GONE
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.holder_curse_item
    }

}
