/*
 * Pairs an item position with whether a permission was granted.
 */
package com.fennotix.my_mailbox.single_mail

import com.renvifen.papercut.view_model.Data

data class DownloadItem(val position: Int, val permissionGranted : Boolean): Data()
