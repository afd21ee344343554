package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data

/**
 * Data wrapper for dismiss dialog action.
 */
object DismissDialog : Data()
