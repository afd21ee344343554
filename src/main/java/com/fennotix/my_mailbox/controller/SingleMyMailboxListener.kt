/*
 * Callback through which the mailbox list passes a tapped message row to its host.
 */
package com.fennotix.my_mailbox.controller

/**
 * Position is the adapter position of the tapped message row.
 */
interface SingleMyMailboxListener {
    fun onItemClick(position: Int)
}
