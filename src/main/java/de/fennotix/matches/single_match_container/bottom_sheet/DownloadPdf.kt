/*
 * Event holding the tapped list position, which picks the PDF to download.
 */
package de.fennotix.matches.single_match_container.bottom_sheet

import com.renvifen.papercut.view_model.Data

data class DownloadPdf(
    val position: Int
) : Data()
