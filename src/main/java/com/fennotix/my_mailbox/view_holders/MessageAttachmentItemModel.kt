/*
 * Describes one attachment row. On bind it copies its attributes into a
 * MessageAttachmentItemHolder, and loaderVisible swaps the download icon for a progress spinner.
 */
package com.fennotix.my_mailbox.view_holders

import android.view.View
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.fennotix.my_mailbox.R

@EpoxyModelClass
abstract class MessageAttachmentItemModel : EpoxyModelWithHolder<MessageAttachmentItemHolder>() {

    @EpoxyAttribute
    var loaderVisible = false

    @EpoxyAttribute
    var title: String = ""

    @DrawableRes
    @EpoxyAttribute
    var imageId: Int = R.drawable.ic_baseline_download

    /**
     * Left out of the hash, so replacing only the listener is not treated as a model change when
     * diffing.
     */
    @EpoxyAttribute(DoNotHash)
    var onClick: View.OnClickListener? = null

    override fun getDefaultLayout(): Int {
        return R.layout.holder_message_attachment_item
    }

    override fun bind(holder: MessageAttachmentItemHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onClick)
        holder.tvTitle.text = title
        holder.ivDownload.setImageResource(imageId)
        // INVISIBLE keeps the icon's layout space while the spinner shows. For example,
        // loaderVisible=true gives an INVISIBLE icon and a VISIBLE spinner, and false gives a
        // VISIBLE icon and a GONE spinner.
        holder.ivDownload.visibility = if (loaderVisible) View.INVISIBLE else View.VISIBLE
        holder.progressBar.visibility = if (loaderVisible) View.VISIBLE else View.GONE
    }
}
