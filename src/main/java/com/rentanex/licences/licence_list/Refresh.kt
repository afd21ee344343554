/*
 * Data value whose only field is the isAllActive flag.
 */
package com.rentanex.licences.licence_list

import com.renvifen.papercut.view_model.Data

data class Refresh(val isAllActive: Boolean) : Data()
