/*
 * Shows a message body supplied as HTML. bind parses the markup and sets only the plain text,
 * because toString drops the styling spans.
 */
package com.fennotix.my_mailbox.view_holders

import android.os.Build
import android.text.Html
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.fennotix.my_mailbox.R

@EpoxyModelClass
abstract class MessageContentModel : EpoxyModelWithHolder<MessageContentHolder>() {

    @EpoxyAttribute
    var content: String = ""

    override fun getDefaultLayout(): Int {
        return R.layout.holder_message_content
    }

    override fun bind(holder: MessageContentHolder) {
        super.bind(holder)
        // The overload that takes flags needs API 24 (N), so older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            holder.tvContent.text = Html.fromHtml(content).toString()
        }
    }
}
