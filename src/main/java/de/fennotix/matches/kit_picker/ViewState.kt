package de.fennotix.matches.kit_picker

import com.renvifen.papercut.view_model.Data

/**
 * Two flags that show the empty hint for each kit list.
 */
data class ViewState(val isPlayerKitsEmptyVisible: Boolean,
                     val isGoalkeeperEmptyVisible: Boolean) : Data()
