/*
 * Renders each AdapterItem as a commentTypeItem row and reports taps to the listener.
 */
package de.fennotix.matches.comment_type.contoller

import com.airbnb.epoxy.TypedEpoxyController

import de.fennotix.matches.comment_type.view_holders.commentTypeItem

class CommentTypeListController(val listener: CommentTypeListListener) :
    TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {
        // A null list builds no rows; each row's model id comes from item.id, and the tap reports
        // its adapter position, which the listener maps back into the same list.
        data?.let { list ->
            for (item in list) {
                commentTypeItem {
                    id(item.id)
                    label(item.label)
                    onItemClick { _, _, _, i ->
                        this@CommentTypeListController.listener.onItemClick(i)
                    }
                }
            }
        }
    }
}
