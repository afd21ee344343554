/*
 * Carries the list id, comment id, edit flag and comment type for navigating to the add/edit
 * comment screen.
 */
package de.fennotix.matches.comment_list

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToAddEditComment(
    val bundle: Bundle
) : Data()
