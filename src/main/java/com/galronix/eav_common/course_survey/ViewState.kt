/*
 * Data value with a title, a button title and a save-visibility flag, built with Data(true).
 */
package com.galronix.eav_common.course_survey

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val title: String,
    val buttonTitle: String,
    val isSaveVisible: Boolean
): Data(true)
