/*
 * Builds PdfPickerVM for Koin, taking its DownloadManager from the scope the definition is
 * resolved in.
 */
package de.fennotix.newCometMobile

import com.renvifen.app_common.download_manager.DownloadManager
import de.fennotix.matches.single_match_container.bottom_sheet.PdfPickerVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PdfPickerViewModelFactory : (Scope, DefinitionParameters) -> PdfPickerVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PdfPickerVM =
        PdfPickerVM(
            downloadManager = scope.get<DownloadManager>()
        )
}
