package com.galronix.eav_common.cart_survey

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorFilter
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError
import java.net.HttpURLConnection

/**
 * Turns an add-to-cart failure into an error snack, filtered through the view model for HTTP 400
 * responses.
 */
class AddToCartErrorMapper(private val vm: ItemSurveyVM) : (Throwable) -> Data {
    override fun invoke(p1: Throwable): Data =
        OnError(
            ErrorSnack(),
            p1,
            errorFilter = ErrorFilter(vm, listOf(HttpURLConnection.HTTP_BAD_REQUEST))
        )

}
