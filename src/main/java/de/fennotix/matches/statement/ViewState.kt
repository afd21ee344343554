/*
 * Title and formatted hint that StatementBottomSheet shows in tvTitle and tilStatement.
 */
package de.fennotix.matches.statement

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val title: String,
    val hint: String
) : Data()
