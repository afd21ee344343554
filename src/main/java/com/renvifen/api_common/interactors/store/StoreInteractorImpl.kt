/*
 * Delegates each store call to RestInterface and converts the REST result with toObservable, so
 * callers always get an Observable. A few methods do more than forward. The payment check builds
 * its own URL from the session's app URL. The item listings add a type filter and a constant, and
 * several methods reorder their arguments for the REST call. The only state is the injected
 * RestInterface.
 */
package com.renvifen.api_common.interactors.store

import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.ActivePrice
import com.renvifen.api_common.models.AddToCartRemote
import com.renvifen.api_common.models.Cart
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.CheckoutGetItem
import com.renvifen.api_common.models.CoursePost
import com.renvifen.api_common.models.PaginatedListData
import com.renvifen.api_common.models.StoreItem

import io.reactivex.rxjava3.core.Observable

class StoreInteractorImpl(
    val restInterface: RestInterface
) : StoreInteractor {

    override fun getCheckoutData(
        merchantCode: String,
        customerKey: String,
        body: CheckoutGetItem
    ): Observable<Checkout> = restInterface.getCheckoutData(
        merchantCode,
        customerKey,
        body
    ).toObservable()

    override fun placeOrder(
        merchantApiKey: String,
        customerKey: String,
        merchantCode: String,
        checkout: Checkout
    ): Observable<Checkout> = restInterface.placeOrder(
        merchantApiKey,
        customerKey,
        merchantCode,
        checkout
    ).toObservable()

    /**
     * Joins the session app URL, the fixed /sales-backend/api segment, the caller's url and the
     * suffix Check with no separators added; for example url /payment gives appUrl +
     * /sales-backend/api/paymentCheck. The app URL is read at each call, so a session change
     * affects later calls.
     */
    override fun checkPaymentMethod(
        url: String,
        merchantCode: String,
        customerKey: String,
        checkout: Checkout
    ): Observable<Checkout> = restInterface.checkPaymentMethod(
        UserSessionManager.getAppUrl() + "/sales-backend/api" + url + "Check",
        merchantCode,
        customerKey,
        checkout
    ).toObservable()

    override fun getCartItems(
        merchantApiKey: String,
        merchantCode: String,
        customerKey: String
    ): Observable<Cart> = restInterface.getCartItems(
        merchantApiKey,
        merchantCode,
        customerKey
    ).toObservable()

    override fun getCartItems(merchantCode: String, customerKey: String): Observable<Cart> = restInterface.getCartItems(
        merchantCode,
        customerKey
    ).toObservable()

    /**
     * Takes customerKey first but passes merchantCode before customerKey to the REST call.
     */
    override fun validateCart(
        customerKey: String,
        merchantCode: String,
        storeItem: AddToCartRemote
    ): Observable<Boolean> = restInterface.validateCart(
        merchantCode,
        customerKey,
        storeItem
    ).toObservable()

    override fun getStoreItemDetail(code: String): Observable<StoreItem> = restInterface.getStoreItemDetail(
        code
    ).toObservable()

    override fun getItemForSale(
        page: Int,
        userId: String,
        merchantApiKey: String,
        customerKey: String,
        merchantCode: String
    ): Observable<PaginatedListData<StoreItem>> {
        // The interface's argument order is rearranged here. The three keys come first, then page,
        // the constant 30 and userId, and last the ITEM_TYPE_CODE_LIST type codes.
        return restInterface.getItemForSale(
            merchantApiKey,
            merchantCode,
            customerKey,
            page,
            30,
            userId,
            ITEM_TYPE_CODE_LIST
        ).toObservable()
    }

    override fun getAssignedItems(
        merchantApiKey: String,
        merchantCode: String,
        customerKey: String,
        itemUserId: String
    ): Observable<List<StoreItem>> {
        // Sends the same type-code list as getItemForSale, so both listings ask for the same item
        // types.
        return restInterface.getAssignedItems(
            merchantApiKey,
            merchantCode,
            customerKey,
            itemUserId,
            ITEM_TYPE_CODE_LIST
        ).toObservable()
    }

    override fun addToCart(
        customerKey: String,
        merchantCode: String,
        storeItem: AddToCartRemote
    ): Observable<Cart> {
        // This shorter overload uses the three-argument REST call and emits a Cart; merchantCode
        // goes before customerKey.
        return restInterface.addToCart(
            merchantCode,
            customerKey,
            storeItem
        ).toObservable()
    }

    override fun deleteFromCart(
        customerKey: String,
        merchantCode: String,
        storeItem: AddToCartRemote
    ): Observable<Cart> {
        // Deletion maps onto removeFromCart, with merchantCode ahead of customerKey as in the
        // matching addToCart.
        return restInterface.removeFromCart(
            merchantCode,
            customerKey,
            storeItem
        ).toObservable()
    }

    override fun addToCart(
        merchantApiKey: String,
        merchantCode: String,
        customerKey: String,
        storeItem: AddToCartRemote
    ): Observable<StoreItem> {
        // The merchantApiKey overload calls the four-argument REST variant and emits a StoreItem
        // rather than the Cart.
        return restInterface.addToCart(
            merchantApiKey,
            merchantCode,
            customerKey,
            storeItem
        ).toObservable()
    }

    override fun deleteFromCart(
        merchantApiKey: String,
        merchantCode: String,
        customerKey: String,
        storeItem: AddToCartRemote
    ): Observable<StoreItem> {
        return restInterface.removeFromCart(
            merchantApiKey,
            merchantCode,
            customerKey,
            storeItem
        ).toObservable()
    }

    override fun addDonationToCart(
        customerKey: String,
        merchantCode: String,
        storeItem: StoreItem
    ): Observable<StoreItem> {
        // The second parameter, named merchantCode here, is sent ahead of customerKey.
        return restInterface.addDonationToCart(
            merchantCode,
            customerKey,
            storeItem
        ).toObservable()
    }

    override fun addCourseToCart(
        customerKey: String,
        storeItem: CoursePost
    ): Observable<Cart> {
        return restInterface.addCourseToCart(
            customerKey,
            customerKey,
            storeItem
        ).toObservable()
    }

    override fun getPricing(
        code: String,
        merchantCode: String
    ): Observable<List<ActivePrice>> {
        // merchantCode is passed before the item code, the reverse of this method's own parameter
        // order.
        return restInterface.getPricing(
            merchantCode,
            code
        ).toObservable()
    }

}
