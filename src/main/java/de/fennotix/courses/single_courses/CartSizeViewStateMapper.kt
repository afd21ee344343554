/*
 * Builds a copy of the view state whose cart badge shows the number of items summed over all
 * merchant carts.
 */
package de.fennotix.courses.single_courses

import com.renvifen.api_common.models.Cart
import com.renvifen.papercut.view_model.Data

internal class CartSizeViewStateMapper(
    private val viewModel: SingleCoursesVM
) : (Cart) -> Data {
    override fun invoke(res: Cart): Data {
        val cartItems =
            res.merchantCartItems?.flatMap { it.cartItems ?: emptyList() }

        // If merchantCartItems is null, the badge text is "null" and hidden; carts holding 2 and 1
        // items give "3", visible.
        return viewModel.viewState.value!!.copy(
            cartBadge = cartItems?.size.toString(),
            isBadgeVisible = cartItems?.isEmpty() == false
        )
    }
}
