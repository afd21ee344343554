/*
 * Builds one comment item model per AdapterItem and forwards row clicks, by adapter position, to
 * the listener; null data builds none.
 */
package de.fennotix.matches.comment_list.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.comment_list.view_holders.commentItem

class CommentListController(
    val listener: CommentListListener
) : TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach {
            commentItem {
                // Model id is type plus id, e.g. TYPE_COMMENT with 5 gives TYPE_COMMENT5.
                id(it.type + it.id)
                title(it.title)
                subtitle(it.subtitle)
                displayTime(it.displayTime)
                imageUrl(it.imageUrl)
                onClick { _, _, _, i -> this@CommentListController.listener.onItemClick(i) }
            }
        }
    }
}
