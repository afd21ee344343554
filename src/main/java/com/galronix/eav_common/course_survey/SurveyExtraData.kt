/*
 * Data value holding a single Long personId, constructed with Data(true).
 */
package com.galronix.eav_common.course_survey

import com.renvifen.papercut.view_model.Data

data class SurveyExtraData(
    val personId: Long
): Data(true)
