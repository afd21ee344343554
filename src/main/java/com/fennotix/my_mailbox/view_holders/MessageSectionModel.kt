/*
 * Shows a section row with an icon and a title; both are Epoxy attributes, so a change to either
 * rebinds the row.
 */
package com.fennotix.my_mailbox.view_holders

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.fennotix.my_mailbox.R

@EpoxyModelClass(layout = R.layout.holder_message_section)
abstract class MessageSectionModel : EpoxyModelWithHolder<MessageSectionHolder>() {
    /**
     * Defaults to the attachment icon when the caller sets no image.
     */
    @EpoxyAttribute
    var imageId: Int = R.drawable.ic_attachment

    @EpoxyAttribute
    var title: String = ""

    override fun getDefaultLayout(): Int = R.layout.holder_message_section

    override fun bind(holder: MessageSectionHolder) {
        super.bind(holder)
        holder.ivImage.setImageResource(imageId)
        holder.tvTitle.text = title
    }

}
