/*
 * Describes one row for SingleMailboxController: type selects which of four Epoxy models is built,
 * and each model reads only some of these fields.
 */
package com.fennotix.my_mailbox.controller

import com.fennotix.my_mailbox.R
import com.renvifen.api_common.models.AttachmentFiles

/**
 * imageId defaults to the attachment icon. imageId, downloadId and loaderVisible are var, so a
 * row's icon and loader state can change after it is created.
 */
data class MessageAdapterItem (val type: String,
                        val id: Long = -1L,
                        val title: String = "",
                        val content: String = "",
                        val senderName: String = "",
                        val senderEmail: String = "",
                        val receiverName: String = "",
                        val receiverEmail: String = "",
                        val date: String = "",
                        val subject: String = "",
                        var imageId: Int = R.drawable.ic_attachment,
                        val uuid: String= "",
                        val attachment: AttachmentFiles? = null,
                        var downloadId: Long = -1L,
                        var loaderVisible: Boolean = false)
