/*
 * Gives Epoxy model building a Kotlin DSL. Each extension on ModelCollector creates a new model
 * for one row type, runs the caller's lambda on it to set its attributes, and adds it to the
 * collector. Rows therefore appear in the same order as the calls.
 */
package com.fennotix.my_mailbox.view_holders

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.messageAttachmentItem(modelInitializer: MessageAttachmentItemModelBuilder.() -> Unit) {
    // The initializer runs before add, so the collector only ever receives a model that is already
    // configured.
    add(
        MessageAttachmentItemModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.messageContent(modelInitializer: MessageContentModelBuilder.() -> Unit) {
    add(
        MessageContentModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.messageHolder(modelInitializer: MessageHolderModelBuilder.() -> Unit) {
    add(
        MessageHolderModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.messageItem(modelInitializer: MessageItemModelBuilder.() -> Unit) {
    add(
        MessageItemModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.messageItemLoader(modelInitializer: MessageItemLoaderModelBuilder.() -> Unit) {
    add(
        MessageItemLoaderModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.messageSection(modelInitializer: MessageSectionModelBuilder.() -> Unit) {
    add(
        MessageSectionModel_()
            .apply(modelInitializer)
    )
}
