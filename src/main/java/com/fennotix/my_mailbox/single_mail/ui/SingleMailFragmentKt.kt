/*
 * Arguments key under which SingleMailFragment reads its UUID.
 */
package com.fennotix.my_mailbox.single_mail.ui

const val EXTRA_UUID = "EXTRA_UUID"
