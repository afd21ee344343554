package com.galronix.eav_common.cart_survey

import com.renvifen.api_common.models.Amount
import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult
import io.reactivex.rxjava3.core.ObservableSource

class AddToCartMapper(private val vm: ItemSurveyVM) : (Boolean) -> ObservableSource<out Data> {
    override fun invoke(p1: Boolean): ObservableSource<out Data> {
        // Item counts as a user item only when its type definition is exactly "user"; any null
        // along the chain means not.
        val isUser = vm.storeItem?.itemType?.itemTypeDefinitionModel?.typeDefinition?.type == "user"
        // Custom price comes from the amount field, otherwise from the pressed suggestion chip
        val amount = if (vm.storeItem?.allowCustomPrice == true) {
            (vm.validationAmount.value as? ValidateResult)?.value.orEmpty()
        } else {
            // Without price suggestions no chip can be pressed, so the price is left empty.
            if (vm.storeItem?.priceSuggestionList.isNullOrEmpty()) {
                ""
            } else {
                (vm.chipsState.value as? ChipsState)?.chips?.find { it.isPressed }?.tag.let { (it as Amount?)?.amount }
                    ?: ""
            }
        }
        // Price, currency and code are written onto the store item before the request, so a failed
        // call leaves them changed.
        vm.storeItem?.price = amount
        vm.storeItem?.currency = vm.storeItem?.merchant?.currency?.code ?: ""
        vm.storeItem?.itemCode = vm.storeItem?.code
        // Throws when storeItem is null; success emits OnBack(true) and errors become data rather
        // than terminating the stream.
        return vm.getAddToCartObservable(
            isUser,
            vm.storeItem!!
        ).map<Data> { OnBack(true) }
            .onErrorReturn(AddToCartErrorMapper(vm))
    }
}
