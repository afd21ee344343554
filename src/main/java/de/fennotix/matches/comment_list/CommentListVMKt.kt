@file:JvmName("CommentListVMKt")

package de.fennotix.matches.comment_list

// Value published on the rx bus to make the comment list reload
const val REFRESH_COMMENT_LIST = 23343422
