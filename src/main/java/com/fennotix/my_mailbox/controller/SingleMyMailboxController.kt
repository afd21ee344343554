/*
 * Turns the list given to the typed controller into Epoxy models, picking the row kind from each
 * item's type string; Epoxy tells rows apart by the ids set here.
 */
package com.fennotix.my_mailbox.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.fennotix.my_mailbox.view_holders.messageItem
import com.fennotix.my_mailbox.view_holders.messageItemLoader

/**
 * One row per message of a mailbox page, and the loader row that ends a page while more may follow.
 */
class SingleMyMailboxController(val listener: SingleMyMailboxListener) :
    TypedEpoxyController<MutableList<AdapterItem>?>() {

    override fun buildModels(data: MutableList<AdapterItem>?) {
        // A null list builds no models and so empties the list; items whose type matches neither
        // string get no row.
        data?.forEach {
            when (it.type) {
                "TYPE_MESSAGE_ITEM" -> {
                    messageItem {
                        // Joining type and uuid keeps each message's id stable across rebuilds;
                        // ids must be unique within one build.
                        id(it.type + it.uuid)
                        title(it.title)
                        body(it.body)
                        senderName(it.senderName)
                        date(it.date)
                        hasAttachment(it.hasAttachment)
                        visibleIndicator(it.visibleIndicator)
                        backgroundDrawable(it.backgroundDrawable)
                        onClick { _, _, _, position ->
                            this@SingleMyMailboxController.listener.onItemClick(position)
                        }
                    }
                }
                "TYPE_LOADER" -> {
                    messageItemLoader {
                        // The loader's id is just its type, so only one loader row can be in a
                        // build at a time.
                        id(it.type)
                    }
                }
            }
        }
    }
}
