package com.renvifen.api_common.models

/**
 * Builds a single-unit cart line. It throws a NullPointerException when code is null, and the
 * merchant comes from activePrice first, then cartMerchant, then merchant.
 */
fun StoreItem.mapToAddTOCartRemote(
    userId: String,
    firstName: String,
    lastName: String,
    participation: Participation?,
    orderItemDescription: String? = null,
): AddToCartRemote {

    // A missing participation sends empty strings for participationGuid, be_guid and be_name, and
    // both guid fields carry the same value.
    return AddToCartRemote(
        ID = this.id,
        code = this.code!!,
        quantity = 1,
        unitPrice = this.price,
        merchant = activePrice?.merchant ?: this.cartMerchant ?: this.merchant,
        user = ItemUserRemote(userId, firstName, lastName),
        participationGuid = participation?.guid ?: "",
        be_guid = participation?.guid ?: "",
        be_name = participation?.beName ?: "",
        description = orderItemDescription)

}
