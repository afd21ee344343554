/*
 * Carries the dialog title emitted on ValueListVM's view-state stream.
 */
package com.fennotix.eav_android.value_list

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val title: String
) : Data()
