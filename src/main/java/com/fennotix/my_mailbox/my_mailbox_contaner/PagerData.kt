package com.fennotix.my_mailbox.my_mailbox_contaner

import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.view_model.Data

/**
 * The mailbox tabs; isInitialized is set once the fragment has built its adapter from them.
 */
data class PagerData(
    val list: List<PagerWrapper>,
    val preselectPosition: Int,
    var isInitialized: Boolean = false
) : Data()
