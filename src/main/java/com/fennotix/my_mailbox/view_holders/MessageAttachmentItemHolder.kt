/*
 * Holds the four views of an attachment row, so MessageAttachmentItemModel can set the title,
 * icon, spinner and click target without looking them up again.
 */
package com.fennotix.my_mailbox.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import com.fennotix.my_mailbox.R

class MessageAttachmentItemHolder : EpoxyHolder() {

    lateinit var tvTitle: TextView
    lateinit var ivDownload: ImageView
    lateinit var clRoot: ConstraintLayout
    lateinit var progressBar: ProgressBar

    /**
     * Epoxy calls this once for each inflated row, and bind reads these fields afterwards. Reading
     * a lateinit field before this runs throws.
     */
    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        ivDownload = itemView.findViewById(R.id.ivDownload)
        clRoot = itemView.findViewById(R.id.clRoot)
        progressBar = itemView.findViewById(R.id.progressBar)
    }
}
