/*
 * Carries the built comment-type rows as one Data value.
 */
package de.fennotix.matches.comment_type

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.comment_type.contoller.AdapterItem

data class AdapterData(
    val list: List<AdapterItem>
) : Data()
