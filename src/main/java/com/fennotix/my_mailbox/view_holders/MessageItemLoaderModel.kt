/*
 * Describes the loading row placed in a list; bind changes nothing, so every instance displays the
 * holder_message_item_loader layout exactly as inflated.
 */
package com.fennotix.my_mailbox.view_holders

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.fennotix.my_mailbox.R

@EpoxyModelClass(layout = R.layout.holder_message_item_loader)
abstract class MessageItemLoaderModel : EpoxyModelWithHolder<MessageItemLoaderHolder>() {

    override fun getDefaultLayout(): Int = R.layout.holder_message_item_loader

    override fun bind(holder: MessageItemLoaderHolder) {
        super.bind(holder)

    }

}
