/*
 * Binds a header row: it sets the title and description text, loads productUrl into the image
 * through loadImageUrl, and hides the description when it is empty.
 */
package play.store.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageUrl

import play.store.store.R

@EpoxyModelClass(layout = R.layout.holder_single_header)
abstract class SingleHeaderModel
    : EpoxyModelWithHolder<SingleHeaderHolder>() {
    @EpoxyAttribute
    var title = ""
    @EpoxyAttribute
    var description = ""
    @EpoxyAttribute
    var productUrl = ""

    override fun getDefaultLayout(): Int = R.layout.holder_single_header

    override fun bind(holder: SingleHeaderHolder) {
        super.bind(holder)
        holder.tvTitle.text = title
        holder.tvDescription.text = description
        holder.ivImage.loadImageUrl(productUrl,R.drawable.ic_person_place_holder,4F)
        // GONE rather than INVISIBLE, so an empty description takes no space; with the default ""
        // the description stays hidden.
        holder.tvDescription.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
