/*
 * Data value that holds the comment rows CommentListVM builds for the list adapter.
 */
package de.fennotix.matches.comment_list

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.comment_list.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
