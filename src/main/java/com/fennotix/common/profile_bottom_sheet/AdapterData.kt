/*
 * Data wrapper carrying the profile list items to show in the adapter.
 */
package com.fennotix.common.profile_bottom_sheet

import com.fennotix.common.profile_bottom_sheet.controller.AdapterItem
import com.renvifen.papercut.view_model.Data

data class AdapterData(val list: List<AdapterItem>): Data()
