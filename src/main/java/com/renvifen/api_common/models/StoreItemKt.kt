/*
 * Builds an add-to-cart request for one unit of a store item, tagged with the buyer's id and name.
 */
package com.renvifen.api_common.models

fun StoreItem.mapToAddTOCartRemote(
    userId: String,
    firstName: String,
    lastName: String,
    participation: Participation?,
    orderItemDescription: String? = null,
): AddToCartRemote {

    // code must be non-null or this throws; merchant falls back from the active price's merchant
    // to cartMerchant, then merchant; a null participation leaves the reference fields empty.
    return AddToCartRemote(
        id = this.id,
        code = this.code!!,
        quantity = 1,
        price = this.price,
        cartMerchant = activePrice?.merchant ?: this.cartMerchant ?: this.merchant,
        itemUser = ItemUserRemote(userId, firstName, lastName),
        orderItemReferenceId = participation?.guid ?: "",
        referenceId = participation?.guid ?: "",
        referenceDescription = participation?.beName ?: "",
        orderItemDescription = orderItemDescription)

}
