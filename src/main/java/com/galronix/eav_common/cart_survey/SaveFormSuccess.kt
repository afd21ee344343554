package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data

/**
 * Signals that the form data has been saved successfully
 * */
object SaveFormSuccess : Data(true)
