/*
 * Data describing a download by row position; only hasPermission can change afterwards.
 */
package com.rentanex.licences.licence_list

import com.renvifen.papercut.view_model.Data

data class DownloadItem(
    val isDiploma: Boolean,
    val position: Int,
    var hasPermission: Boolean
) : Data()
