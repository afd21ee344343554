/*
 * Declares order, item, payment and sales-info queries, each returned as an Observable. Defaults
 * give the list queries page 1, 30 items and an empty search term, so callers usually pass only
 * the identifying keys. Sales info comes wrapped in NullWrapper so that a missing value can still
 * be emitted.
 */
package com.renvifen.api_common.interactors.order

import com.renvifen.api_common.models.AvailablePaymentMethod
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.MyItems
import com.renvifen.api_common.models.PaginatedListData
import com.renvifen.api_common.models.SalesInfo
import io.reactivex.rxjava3.core.Observable

interface OrderInteractor {
    fun getOrdersByMerchant(
        merchantCode: String,
        customerKey: String,
        page: Int = 1,
        pageSize: Int = 30,
        searchTerm: String = ""
    ): Observable<PaginatedListData<Checkout>>

    fun getOrders(
        page: Int = 1,
        pageSize: Int = 30,
        searchTerm: String = "",
        customerList: String,
        xMerchantApiKey: String
    ): Observable<PaginatedListData<Checkout>>

    /**
     * Unlike getOrdersByMerchant, whose sort is fixed by the implementation, this query lets
     * callers choose the sort, defaulting to descending; all its string filters default to empty.
     */
    fun getMyItems(
        xMerchantCode: String = "",
        page: Int = 1,
        pageSize: Int = 30,
        sortType: String = "desc",
        searchTerm: String = "",
        orderItemUserIdList: String = "",
        merchantCode: String = ""
    ): Observable<PaginatedListData<MyItems>>

    fun getOrderPayments(
        merchantCode: String,
        customerKey: String,
        orderCode: String
    ): Observable<List<Checkout>>

    fun getPaymentMethods(
        merchantCode: String,
        customerKey: String
    ): Observable<List<AvailablePaymentMethod>>

    fun getSingleOrder(
        merchantCode: String,
        customerKey: String,
        id: Long
    ): Observable<Checkout>

    fun getSalesInfo(): Observable<NullWrapper<SalesInfo>>

    fun getSalesInfoForRegistration(): Observable<NullWrapper<SalesInfo>>
}
