/*
 * Turns a list of MessageAdapterItem rows into Epoxy models, one per row, choosing the model by
 * the row's type string and forwarding clicks to the SingleMailboxListener passed in.
 * TypedEpoxyController calls buildModels with whatever list is set as data. Click callbacks report
 * an adapter position, so the listener must map positions back into that same list.
 */
package com.fennotix.my_mailbox.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.fennotix.my_mailbox.view_holders.messageAttachmentItem
import com.fennotix.my_mailbox.view_holders.messageContent
import com.fennotix.my_mailbox.view_holders.messageHolder
import com.fennotix.my_mailbox.view_holders.messageSection

/**
 * Epoxy controller for Single mailbox
 * Everywhere is used generated model
 */
class SingleMailboxController(val listener: SingleMailboxListener): TypedEpoxyController<List<MessageAdapterItem>?>() {

    override fun buildModels(data: List<MessageAdapterItem>?) {
        // A null list builds no models. A row whose type matches none of the four constants is
        // skipped, because the when has no else branch.
        data?.forEach {
            when(it.type) {
                TYPE_MESSAGE_CONTENT -> {
                    messageContent {
                        // The id joins the type and the numeric id: for example, content with id 7
                        // gives "TYPE_MESSAGE_CONTENT7". Rows of one type need distinct ids, since
                        // Epoxy tracks models by id.
                        id(it.type + it.id)
                        content(it.content)
                    }
                }
                TYPE_MESSAGE_HOLDER -> {
                    messageHolder {
                        id(it.type + it.id)
                        senderName(it.senderName)
                        senderEmail(it.senderEmail)
                        receiverName(it.receiverName)
                        receiverEmail(it.receiverEmail)
                        date(it.date)
                        subject(it.subject)
                        imageId(it.imageId)
                        onClick { _, _, _, position ->
                            this@SingleMailboxController.listener.onExpandClick(position)
                        }
                    }
                }
                TYPE_MESSAGE_SECTION -> {
                    messageSection {
                        id(it.type + it.id)
                        title(it.title)
                    }
                }
                TYPE_MESSAGE_ATTACHMENT_ITEM -> {
                    messageAttachmentItem {
                        // Attachment ids add the uuid, so attachments sharing a type and id still
                        // differ.
                        id(it.type + it.id + "}" + it.uuid)
                        title(it.title)
                        loaderVisible(it.loaderVisible)
                        imageId(it.imageId)
                        onClick { _, _, _, position ->
                            this@SingleMailboxController.listener.onDownloadAttachmentClick(position)
                        }
                    }
                }
            }
        }
    }
}
