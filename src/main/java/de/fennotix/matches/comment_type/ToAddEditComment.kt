/*
 * Carries the argument bundle for opening the add/edit comment screen.
 */
package de.fennotix.matches.comment_type

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToAddEditComment(
    val bundle: Bundle
) : Data()
