package com.galronix.eav_common.base

import com.renvifen.papercut.view_model.Data

/**
 * Data wrapper for check errors action.
 */
object CheckErrorFields : Data()
