/*
 * Loads the cart for the given headers by passing their merchant API key and customer key to the
 * view model's storeInteractor.getCartItems and returning its observable as is.
 */
package de.fennotix.courses.single_courses

import com.renvifen.api_common.models.Cart
import de.fennotix.courses.courses_list.Headers
import io.reactivex.rxjava3.core.ObservableSource

internal class CartSizeCartLoader(
    private val viewModel: SingleCoursesVM
) : (Headers) -> ObservableSource<out Cart> {
    override fun invoke(headers: Headers): ObservableSource<out Cart> {
        return viewModel.storeInteractor.getCartItems(
            headers.xMerchantApiKry,
            headers.customerKey
        )
    }
}
