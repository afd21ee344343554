/*
 * Row data for the comment list; every field has a default, and payload can hold a Comment.
 */
package de.fennotix.matches.comment_list.controller

import com.renvifen.api_common.models.Comment

data class AdapterItem(
        val type: String = "",
        val id: Long = -1,
        val title: String = "",
        val subtitle: String = "",
        val displayTime: String = "",
        val imageUrl: String = "",
        val payload: Comment? = null
)
