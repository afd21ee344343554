/*
 * Caches the section row's image and title views; bindView fills both fields once per created
 * view, and reading either earlier throws.
 */
package com.fennotix.my_mailbox.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.fennotix.my_mailbox.R

class MessageSectionHolder : EpoxyHolder() {
    lateinit var ivImage: ImageView
    lateinit var tvTitle: TextView

    override fun bindView(itemView: View) {
        ivImage = itemView.findViewById(R.id.ivImage)
        tvTitle = itemView.findViewById(R.id.tvTitle)
    }
}
