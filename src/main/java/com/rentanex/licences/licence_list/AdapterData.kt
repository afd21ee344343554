/*
 * Carries the licence rows as a Data value, unchanged from construction.
 */
package com.rentanex.licences.licence_list

import com.renvifen.papercut.view_model.Data
import com.rentanex.licences.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
