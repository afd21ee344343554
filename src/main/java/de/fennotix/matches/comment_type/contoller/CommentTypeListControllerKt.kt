/*
 * Names and numeric ids for the three comment types; the names are used as AdapterItem.type.
 */
package de.fennotix.matches.comment_type.contoller

const val TYPE_COMMENT_LINK_ID = 10033L
const val TYPE_COMMENT_LINK = "Link"
const val TYPE_COMMENT_TEXT_ID = 10031L
const val TYPE_COMMENT_TEXT = "Text"
const val TYPE_COMMENT_WITH_IMAGE_ID = 10032L
const val TYPE_COMMENT_WITH_IMAGE = "Image"
