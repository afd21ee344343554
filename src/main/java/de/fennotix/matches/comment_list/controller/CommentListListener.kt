/*
 * Callback the comment list controller uses to report a tapped row's position.
 */
package de.fennotix.matches.comment_list.controller

interface CommentListListener {
    fun onItemClick(position: Int)
}
