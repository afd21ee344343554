/*
 * Turns one message's fields into a list row: Epoxy generates a subclass with setters for each
 * annotated attribute and compares their values to decide when to rebind. bind copies them into
 * MessageItemHolder's cached views.
 */
package com.fennotix.my_mailbox.view_holders

import android.os.Build
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.fennotix.my_mailbox.R

@EpoxyModelClass(layout = R.layout.holder_message_item)
abstract class MessageItemModel : EpoxyModelWithHolder<MessageItemHolder>() {
    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var body: String = ""

    @EpoxyAttribute
    var senderName: String = ""

    @EpoxyAttribute
    var date: String = ""

    @EpoxyAttribute
    var hasAttachment: Boolean = false

    @EpoxyAttribute
    var visibleIndicator: Boolean = false

    /**
     * Must name a real drawable resource before bind, which resolves it with
     * ContextCompat.getDrawable.
     */
    @EpoxyAttribute
    var backgroundDrawable: Int = -1


    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.holder_message_item

    override fun bind(holder: MessageItemHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onClick)
        val context = holder.clRoot.context
        holder.tvTitle.text = title
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // fromHtml then toString keeps only the text, dropping tags; API 24 and up use the
            // two-argument form, older versions the single-argument one.
            holder.tvBody.text = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            holder.tvBody.text = Html.fromHtml(body).toString()
        }
        holder.tvSenderName.text = senderName
        holder.tvDate.text = date
        // GONE frees the icon's space in the layout.
        holder.ivAttachment.visibility = if (hasAttachment) View.VISIBLE else View.GONE
        holder.clRoot.background = ContextCompat.getDrawable(context, backgroundDrawable)

        holder.ivIndicator.visibility = if (visibleIndicator) View.VISIBLE else View.GONE


    }


}
