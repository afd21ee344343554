/*
 * Data for a row download: document kind flag, row position and a mutable permission flag.
 */
package de.fennotix.settings.profile_courses

import com.renvifen.papercut.view_model.Data

data class DownloadItem(val isDiploma: Boolean, val position: Int, var hasPermission: Boolean) :
    Data()
