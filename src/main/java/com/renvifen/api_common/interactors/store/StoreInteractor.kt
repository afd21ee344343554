/*
 * Declares the store and checkout operations, from browsing items and prices through cart changes
 * to payment checks and order placement, each returning an Observable. The implementation applies
 * no scheduler, so callers choose threads when they subscribe. Overloads differ by whether
 * merchantApiKey is passed, and that choice also changes what comes back.
 */
package com.renvifen.api_common.interactors.store

import com.renvifen.api_common.models.ActivePrice
import com.renvifen.api_common.models.AddToCartRemote
import com.renvifen.api_common.models.Cart
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.CheckoutGetItem
import com.renvifen.api_common.models.CoursePost
import com.renvifen.api_common.models.PaginatedListData
import com.renvifen.api_common.models.StoreItem

import io.reactivex.rxjava3.core.Observable

interface StoreInteractor {

    fun getCheckoutData(
        merchantCode: String,
        customerKey: String,
        body: CheckoutGetItem
    ): Observable<Checkout>

    fun placeOrder(
        merchantApiKey: String,
        customerKey: String,
        merchantCode: String,
        checkout: Checkout
    ): Observable<Checkout>

    /**
     * url is a path fragment, not a full address: the implementation puts the app URL and
     * /sales-backend/api in front and appends Check, so url must bring its own leading slash.
     */
    fun checkPaymentMethod(
        url: String,
        merchantCode: String,
        customerKey: String,
        checkout: Checkout
    ): Observable<Checkout>

    fun getCartItems(
        merchantApiKey: String,
        merchantCode: String,
        customerKey: String
    ): Observable<Cart>

    fun validateCart(
        customerKey: String,
        merchantCode: String,
        storeItem: AddToCartRemote
    ): Observable<Boolean>

    /**
     * This shorter overload takes no merchantApiKey; both getCartItems variants emit the Cart.
     */
    fun getCartItems(
        merchantCode: String,
        customerKey: String
    ): Observable<Cart>

    fun getStoreItemDetail(
        code: String
    ): Observable<StoreItem>

    /**
     * page is passed straight through, and the implementation adds the ITEM_TYPE_CODE_LIST type
     * codes to the request.
     */
    fun getItemForSale(
        page: Int,
        userId: String,
        merchantApiKey: String,
        customerKey: String,
        merchantCode: String
    ): Observable<PaginatedListData<StoreItem>>

    fun getAssignedItems(
        merchantApiKey: String,
        merchantCode: String,
        customerKey: String,
        itemUserId: String
    ): Observable<List<StoreItem>>

    /**
     * With merchantApiKey, the add and delete calls emit a StoreItem, while the overloads without
     * it emit the whole Cart.
     */
    fun addToCart(
        merchantApiKey: String,
        merchantCode: String,
        customerKey: String,
        storeItem: AddToCartRemote
    ): Observable<StoreItem>

    fun deleteFromCart(
        merchantApiKey: String,
        merchantCode: String,
        customerKey: String,
        storeItem: AddToCartRemote
    ): Observable<StoreItem>

    fun addToCart(
        customerKey: String,
        merchantCode: String,
        storeItem: AddToCartRemote
    ): Observable<Cart>

    fun deleteFromCart(
        customerKey: String,
        merchantCode: String,
        storeItem: AddToCartRemote
    ): Observable<Cart>

    fun addDonationToCart(
        customerKey: String,
        customerKey1: String,
        storeItem: StoreItem
    ): Observable<StoreItem>

    fun addCourseToCart(
        customerKey: String,
        storeItem: CoursePost
    ): Observable<Cart>

    fun getPricing(
        code: String,
        merchantCode: String
    ): Observable<List<ActivePrice>>

}
