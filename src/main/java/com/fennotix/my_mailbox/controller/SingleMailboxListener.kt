/*
 * Callbacks from SingleMailboxController, each receiving the clicked model's adapter position.
 */
package com.fennotix.my_mailbox.controller

interface SingleMailboxListener {
    fun onExpandClick(position: Int)
    fun onDownloadAttachmentClick(position: Int)
}
