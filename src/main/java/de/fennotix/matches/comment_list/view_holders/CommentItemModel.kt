/*
 * Epoxy model for one comment row: the annotation processor generates the concrete subclass and
 * the commentItem builder the controller calls. bind copies each attribute into the holder's
 * cached views and sets the root click listener. An empty title, subtitle or image URL sets the
 * matching view to GONE; the time view always stays visible.
 */
package de.fennotix.matches.comment_list.view_holders

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.loadImageUrl
import de.fennotix.matches.R

@EpoxyModelClass
abstract class CommentItemModel : EpoxyModelWithHolder<CommentItemHolder>() {

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var subtitle: String = ""

    @EpoxyAttribute
    var displayTime: String = ""

    @EpoxyAttribute
    var imageUrl: String = ""

    /**
     * Has no default, so it must be set before bind or reading it throws.
     */
    @EpoxyAttribute
    lateinit var onClick: View.OnClickListener

    override fun getDefaultLayout() = R.layout.holder_comment_item

    override fun bind(holder: CommentItemHolder) {
        super.bind(holder)
        with(holder) {
            clRoot.setOnClickListener(onClick)
            tvTitle.text = title
            tvSubtitle.text = subtitle
            tvTime.text = displayTime
            ivImage.loadImageUrl(imageUrl, R.drawable.ic_player_holder)
            tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
            tvSubtitle.visibility = if(subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            ivImage.visibility = if(imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
