/*
 * Bundle key for the chosen CommentType handed to the next screen.
 */
package de.fennotix.matches.comment_type

const val EXTRA_COMMENT_TYPE = "EXTRA_COMMENT_TYPE"
