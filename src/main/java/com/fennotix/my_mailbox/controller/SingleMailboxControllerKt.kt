/*
 * Type tags for MessageAdapterItem.type. Each value equals its name and is matched in buildModels.
 */
@file:JvmName("SingleMailboxControllerKt")

package com.fennotix.my_mailbox.controller

const val TYPE_MESSAGE_CONTENT = "TYPE_MESSAGE_CONTENT"
const val TYPE_MESSAGE_HOLDER = "TYPE_MESSAGE_HOLDER"
const val TYPE_MESSAGE_SECTION = "TYPE_MESSAGE_SECTION"
const val TYPE_MESSAGE_ATTACHMENT_ITEM = "TYPE_MESSAGE_ATTACHMENT_ITEM"
