/*
 * Filters download-manager errors from the common bus. Only a 403 tagged "SingleMatchInfoVM"
 * becomes a red permission-denied snack; every other pair becomes NoOp, so errors tagged for other
 * screens stay silent here.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.SnackData
import de.fennotix.matches.R

object DownloadManagerBusMapper : (Pair<String, Int>) -> Data {

    override fun invoke(pair: Pair<String, Int>): Data {
        return if (pair.first == "SingleMatchInfoVM" && pair.second == ERROR_CODE_FORBIDDEN)
            SnackData(R.string.permission_denied_message, R.color.red_brick)
        else
            NoOp()
    }
}
