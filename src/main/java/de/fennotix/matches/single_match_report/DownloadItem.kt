/*
 * Data event that carries a single mutable hasPermission flag.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data

data class DownloadItem(
    var hasPermission: Boolean
) : Data()
