/*
 * Type tag constant for rows in the comment list.
 */
package de.fennotix.matches.comment_list.controller

const val TYPE_COMMENT = "TYPE_COMMENT"
