package com.fennotix.common.menu_bottom_sheet

import com.fennotix.common.menu_bottom_sheet.controller.AdapterItem
import com.renvifen.papercut.view_model.Data

/**
 * Wraps a list of AdapterItem as a Data value.
 */
data class AdapterData(val list: List<AdapterItem>) : Data()
