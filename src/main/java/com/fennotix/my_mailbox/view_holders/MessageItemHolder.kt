/*
 * Caches the views of one message row so the model's bind can set them without repeated lookups.
 * Epoxy calls bindView once when the row's view is created; after that each lateinit field holds a
 * child of that view, and reading one before bindView runs throws
 * UninitializedPropertyAccessException.
 */
package com.fennotix.my_mailbox.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import com.fennotix.my_mailbox.R

class MessageItemHolder : EpoxyHolder() {
    lateinit var clRoot: ConstraintLayout
    lateinit var tvDate: TextView
    lateinit var tvSenderName: TextView
    lateinit var tvTitle: TextView
    lateinit var tvBody: TextView
    lateinit var ivAttachment: ImageView
    lateinit var ivIndicator: ImageView

    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        tvDate = itemView.findViewById(R.id.tvDate)
        tvSenderName = itemView.findViewById(R.id.tvSenderName)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvBody = itemView.findViewById(R.id.tvBody)
        ivAttachment = itemView.findViewById(R.id.ivAttachment)
        ivIndicator = itemView.findViewById(R.id.ivIndicator)
    }
}
