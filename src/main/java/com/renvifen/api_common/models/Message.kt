/*
 * Plain data for one message with sender and recipient, read state, timestamps, attachments and
 * uuid.
 */
package com.renvifen.api_common.models

data class Message(
    val id: Long,
    val recipient: Recipient,
    val readOn: Long?,
    val createdDatetime: Long,
    val read: Boolean,
    val subject: String,
    val content: String,
    val sender: Recipient,
    val attachments: List<AttachmentFiles>,
    val uuid: String
)
