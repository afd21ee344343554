/*
 * Holds the header row's views: the sender, receiver, date and subject texts, three of their
 * labels, and the toggle image. MessageHolderModel shows or hides several of these on every bind,
 * so all of them are looked up here first.
 */
package com.fennotix.my_mailbox.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.fennotix.my_mailbox.R

class MessageHolderHolder : EpoxyHolder() {

    lateinit var tvFrom: TextView
    lateinit var tvFromLabel: TextView
    lateinit var tvTo: TextView
    lateinit var tvSent: TextView
    lateinit var tvSubject: TextView
    lateinit var ivImage: ImageView
    lateinit var tvSentLabel: TextView
    lateinit var tvSubjectLabel: TextView

    /**
     * Runs once for each inflated header view, before MessageHolderModel.bind reads any of these
     * fields.
     */
    override fun bindView(itemView: View) {
        tvFrom = itemView.findViewById(R.id.tvFrom)
        tvFromLabel = itemView.findViewById(R.id.tvFromLabel)
        tvTo = itemView.findViewById(R.id.tvTo)
        tvSent = itemView.findViewById(R.id.tvSent)
        tvSubject = itemView.findViewById(R.id.tvSubject)
        ivImage = itemView.findViewById(R.id.ivImage)
        tvSentLabel = itemView.findViewById(R.id.tvSentLabel)
        tvSubjectLabel = itemView.findViewById(R.id.tvSubjectLabel)
    }
}
