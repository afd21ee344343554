package com.fennotix.eav_android.value_list

import com.fennotix.eav_android.EavAttributeItem
import com.renvifen.papercut.view_model.Data

/**
 * Data that sends value of clicked item on the list
* */
data class ValueSelected(val item: EavAttributeItem): Data()
