/*
 * Singleton that REFRESH_COMMENT_LIST is mapped to; CommentListVM reloads its list when it
 * receives this value.
 */
package de.fennotix.matches.comment_list

import com.renvifen.papercut.view_model.Data

object Refresh : Data()
