/*
 * Binds a message header in one of two states, chosen only by comparing imageId with the
 * arrow-down drawable. Any other drawable gives the expanded state with addresses, date, subject
 * and labels. To switch states, supply a new imageId and bind again. The image's click listener is
 * onClick.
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
abstract class MessageHolderModel : EpoxyModelWithHolder<MessageHolderHolder>() {

    @EpoxyAttribute
    var senderName: String = ""

    @EpoxyAttribute
    var senderEmail: String = ""

    @EpoxyAttribute
    var receiverName: String = ""

    @EpoxyAttribute
    var receiverEmail: String = ""

    @EpoxyAttribute
    var date: String = ""

    @EpoxyAttribute
    var subject: String = ""

    /**
     * Also acts as the state flag, so whatever drawable is set here also decides which views bind
     * hides.
     */
    @DrawableRes
    @EpoxyAttribute
    var imageId: Int = R.drawable.ic_arrow_down

    /**
     * Excluded from the hash, so a new listener alone does not mark the header as changed.
     */
    @EpoxyAttribute(DoNotHash)
    var onClick: View.OnClickListener? = null

    override fun getDefaultLayout(): Int {
        return R.layout.holder_message_header
    }

    override fun bind(holder: MessageHolderHolder) {
        super.bind(holder)
        // The arrow-down icon marks the collapsed header: names only, details hidden
        val isArrowDown = imageId == R.drawable.ic_arrow_down
        holder.ivImage.setOnClickListener(onClick)
        // When collapsed this shows the name alone. When expanded it appends the address in angle
        // brackets, as name <email>.
        holder.tvFrom.text = if (isArrowDown) senderName else "$senderName <$senderEmail>"
        holder.tvTo.text = if (isArrowDown) receiverName else "$receiverName <$receiverEmail>"
        holder.tvSent.text = date
        holder.tvSubject.text = subject
        holder.ivImage.setImageResource(imageId)
        // tvFrom and tvTo stay visible in both states. Only the From, Sent and Subject labels and
        // the sent and subject texts go to GONE.
        holder.tvFromLabel.visibility = if (isArrowDown) View.GONE else View.VISIBLE
        holder.tvSentLabel.visibility = if (isArrowDown) View.GONE else View.VISIBLE
        holder.tvSubjectLabel.visibility = if (isArrowDown) View.GONE else View.VISIBLE
        holder.tvSubject.visibility = if (isArrowDown) View.GONE else View.VISIBLE
        holder.tvSent.visibility = if (isArrowDown) View.GONE else View.VISIBLE
    }
}
