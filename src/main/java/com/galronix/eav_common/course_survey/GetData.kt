/*
 * Data value carrying one forceRecreate flag, built with Data() and no argument.
 */
package com.galronix.eav_common.course_survey

import com.renvifen.papercut.view_model.Data

data class GetData(val forceRecreate: Boolean): Data()
