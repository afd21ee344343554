package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

/**
 * Shows any delete-group error as a snack, unfiltered.
 */
object DeleteGroupDefaultErrorHandler : (Throwable) -> Data {
    override fun invoke(p1: Throwable): Data =
        OnError(
            ErrorSnack(),
            p1
        )

}
