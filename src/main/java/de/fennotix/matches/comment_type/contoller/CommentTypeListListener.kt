/*
 * Receives the adapter position of a tapped comment-type row.
 */
package de.fennotix.matches.comment_type.contoller

interface CommentTypeListListener {
    fun onItemClick(position: Int)
}
