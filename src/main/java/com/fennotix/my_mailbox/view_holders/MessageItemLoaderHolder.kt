/*
 * Holds no views; the loading row is shown as inflated, never filled.
 */
package com.fennotix.my_mailbox.view_holders

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

class MessageItemLoaderHolder : EpoxyHolder() {
    override fun bindView(itemView: View) {

    }
}
