/*
 * Holds the single text view of a message-body row, looked up once and then filled by
 * MessageContentModel.
 */
package com.fennotix.my_mailbox.view_holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.fennotix.my_mailbox.R

class MessageContentHolder : EpoxyHolder() {

    lateinit var tvContent: TextView

    override fun bindView(itemView: View) {
        tvContent = itemView.findViewById(R.id.tvContent)
    }
}
