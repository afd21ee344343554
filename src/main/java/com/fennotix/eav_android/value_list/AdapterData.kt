package com.fennotix.eav_android.value_list

import com.fennotix.eav_android.value_list.controller.AdapterItem
import com.renvifen.papercut.view_model.Data

/**
 * Data that initializes adapter with items
* */
data class AdapterData(val list:List<AdapterItem>): Data()
