package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

/**
 * Fallback that shows every add-to-cart error as a snack, with no filtering.
 */
object AddToCartDefaultErrorHandler : (Throwable) -> Data {
    override fun invoke(p1: Throwable): Data =
        OnError(
            ErrorSnack(),
            p1
        )

}
