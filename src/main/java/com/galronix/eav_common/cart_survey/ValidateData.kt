package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

/**
 * @param result the results of the validation
 * */
data class ValidateData(val result: ValidateResult) : Data()
