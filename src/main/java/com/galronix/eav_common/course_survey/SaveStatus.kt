/*
 * Declares a field-less singleton subclass of Data, constructed with true.
 */
package com.galronix.eav_common.course_survey

import com.renvifen.papercut.view_model.Data

object SaveStatus: Data(true)
