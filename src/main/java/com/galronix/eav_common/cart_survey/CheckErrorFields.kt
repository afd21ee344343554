package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data

/**
 * Data wrapper for check errors action.
 */
object CheckErrorFields : Data()
