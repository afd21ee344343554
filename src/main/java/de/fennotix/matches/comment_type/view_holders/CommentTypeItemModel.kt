/*
 * Epoxy model for one comment type row; each bind writes the label and attaches the click listener
 * to the row root.
 */
package de.fennotix.matches.comment_type.view_holders

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.matches.R

@EpoxyModelClass
abstract class CommentTypeItemModel: EpoxyModelWithHolder<CommentTypeItemHolder>() {

    /**
     * DoNotHash keeps the listener out of the model's equality, so a new listener instance alone
     * does not mark the row changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onItemClick: View.OnClickListener

    @EpoxyAttribute
    var label: String = ""

    override fun getDefaultLayout(): Int = R.layout.holder_comment_type_item

    override fun bind(holder: CommentTypeItemHolder) {
        super.bind(holder)

        holder.clRoot.setOnClickListener(onItemClick)
        holder.tvLabel.text = label
    }
}
