package com.fennotix.my_mailbox.single_my_mailbox

const val EXTRA_TYPE_READ = "EXTRA_TYPE_READ"
const val EXTRA_TYPE_UNREAD = "EXTRA_TYPE_UNREAD"
const val EXTRA_TYPE_ALL = "EXTRA_TYPE_ALL"
const val EXTRA_TYPE = "EXTRA_TYPE"
const val EXTRA_MAILS = "EXTRA_MAILS"
const val ACTION_UPDATE_LIST = "ACTION_UPDATE_LIST"
