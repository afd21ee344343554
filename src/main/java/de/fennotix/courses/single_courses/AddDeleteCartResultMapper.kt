/*
 * Takes the cart returned after a change and finds the adapter row of type TYPE_STORE_ITEM whose
 * id matches item's adapterItem. It sets that row's cartRes from getCartResValue, then returns the
 * adapter data plus RefreshCartSize in one DataList.
 */
package de.fennotix.courses.single_courses

import com.renvifen.api_common.models.Cart
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList

internal class AddDeleteCartResultMapper(
    private val viewModel: SingleCoursesVM,
    private val item: AddDeleteCart
) : (Cart) -> Data {
    override fun invoke(cart: Cart): Data {
        val result = DataList()
        // find changes the row inside this same list, so the AdapterData built below carries the
        // update. If no row matches, the list is returned as it was.
        val adapterData = viewModel.adapterData.value!!
        adapterData.find {
            it.type == "TYPE_STORE_ITEM"
                    && item.adapterItem.id == it.id
        }?.cartRes =
            viewModel.getCartResValue(item.adapterItem.storeItemPayload!!, cart)
        result.add(AdapterData(viewModel.adapterData.value!!))
        result.add(RefreshCartSize)
        return result
    }
}
