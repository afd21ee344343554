/*
 * Maps a permission result to the next UI action. A granted permission starts the PDF download,
 * and a denied one shows a red snackbar.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.SnackData
import de.fennotix.matches.R

internal class PermissionResultMapper(
    private val vm: SingleMatchReportVM
) : (Boolean) -> Data {
    override fun invoke(permission: Boolean): Data {
        return when (permission) {
            true -> DownloadPdf
            // The message text is read from the view model's resources.
            false -> SnackData(
                string = vm.resources.getString(R.string.permission_denied),
                colorId = R.color.red_brick
            )
        }
    }
}
