/*
 * Renders a list of profile key/value pairs as inflated rows inside one item, plus an expand
 * toggle whose icon and click handler come from the caller. Each bind clears and rebuilds every
 * row from itemList.
 */
package de.fennotix.settings.view_models

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.settings.R
import de.fennotix.settings.my_profile.ProfileData

@EpoxyModelClass
abstract class MyProfileModel : EpoxyModelWithHolder<MyProfileHolder>() {

    /**
     * Each entry becomes one row; with 9 entries the toggle is hidden, and with 10 or more it
     * shows.
     */
    @EpoxyAttribute
    var itemList: List<ProfileData> = listOf()

    @EpoxyAttribute
    var onExpandClick: View.OnClickListener? = null

    @EpoxyAttribute
    @DrawableRes
    var expandDrawableId: Int = R.drawable.ic_arrow_up


    override fun getDefaultLayout(): Int {
        return R.layout.holder_my_profilez
    }


    override fun bind(holder: MyProfileHolder) {
        super.bind(holder)
        // Held views can be reused, so old rows are removed before new ones are added, which keeps
        // rows from piling up.
        holder.llRoot.removeAllViews()
        itemList.forEach {
            val view = LayoutInflater.from(holder.llRoot.context)
                .inflate(R.layout.holder_my_profile_item, null, true)
            holder.llRoot.addView(view)
            val tvKey = view.findViewById<TextView>(R.id.tvKey)
            val tvValue = view.findViewById<TextView>(R.id.tvValue)
            tvKey.text = it.key
            tvValue.text = it.value
        }
        // The expand toggle is only shown for long lists
        holder.rlExpand.visibility = if (itemList.size >= 10) View.VISIBLE else View.GONE
        // A null listener clears any handler left on a reused view.
        holder.rlExpand.setOnClickListener(onExpandClick)
        holder.ivExpand.setImageResource(expandDrawableId)
    }
}
