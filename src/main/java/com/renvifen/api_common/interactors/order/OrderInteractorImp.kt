/*
 * Serves order data by forwarding each call to RestInterface and converting the result to an
 * Observable with toObservable. Order lists, items, payments, payment methods and single orders
 * pass their parameters through unchanged, except that merchant order lists always sort ascending.
 * Sales info is mapped into NullWrapper; the plain query turns a body-less answer into an empty
 * wrapper. The registration variant first reads the app configuration from SettingsInteractor and
 * requests sales info only when that configuration enables registration items on the personal
 * profile.
 */
package com.renvifen.api_common.interactors.order

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.api_common.models.AvailablePaymentMethod
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.MyItems
import com.renvifen.api_common.models.PaginatedListData
import com.renvifen.api_common.models.SalesInfo
import io.reactivex.rxjava3.core.Observable

class OrderInteractorImp(
    val restInterface: RestInterface,
    val settingsInteractor: SettingsInteractor
) : OrderInteractor {
    /**
     * sortType is not a parameter here: TYPE_SRC holds "asc", so merchant orders always come back
     * in ascending order whatever the caller wants.
     */
    override fun getOrdersByMerchant(
        merchantCode: String,
        customerKey: String,
        page: Int,
        pageSize: Int,
        searchTerm: String
    ): Observable<PaginatedListData<Checkout>> = restInterface.getOrdersByMerchant(
        merchantCode = merchantCode,
        customerKey = customerKey,
        page = page,
        pageSize = pageSize,
        sortType = TYPE_SRC,
        searchTerm = searchTerm
    ).toObservable()

    /**
     * customerList and xMerchantApiKey pass through exactly as given; the interface supplies no
     * defaults for them.
     */
    override fun getOrders(
        page: Int,
        pageSize: Int,
        searchTerm: String,
        customerList: String,
        xMerchantApiKey: String
    ): Observable<PaginatedListData<Checkout>> = restInterface.getOrders(
        page = page,
        pageSize = pageSize,
        searchTerm = searchTerm,
        customerList = customerList,
        xMerchantApiKey = xMerchantApiKey
    ).toObservable()

    override fun getMyItems(
        xMerchantCode: String,
        page: Int,
        pageSize: Int,
        sortType: String,
        searchTerm: String,
        orderItemUserIdList: String,
        merchantCode: String
    ): Observable<PaginatedListData<MyItems>> = restInterface.getMyItems(
        xMerchantCode = xMerchantCode,
        page = page,
        pageSize = pageSize,
        sortType = sortType,
        searchTerm = searchTerm,
        orderItemUserIdList = orderItemUserIdList,
        merchantCode = merchantCode
    ).toObservable()

    override fun getOrderPayments(
        merchantCode: String,
        customerKey: String,
        orderCode: String
    ): Observable<List<Checkout>> = restInterface.getOrderPayments(
        merchantCode = merchantCode,
        customerKey = customerKey,
        orderCode = orderCode
    ).toObservable()

    override fun getPaymentMethods(
        merchantCode: String,
        customerKey: String
    ): Observable<List<AvailablePaymentMethod>> = restInterface.getPaymentMethods(
        merchantCode = merchantCode,
        customerKey = customerKey
    ).toObservable()

    override fun getSingleOrder(
        merchantCode: String,
        customerKey: String,
        id: Long
    ): Observable<Checkout> = restInterface.getSingleOrder(
        merchantCode = merchantCode,
        customerKey = customerKey,
        id = id
    ).toObservable()

    /**
     * An answer without a body ends the Single with NoSuchElementException; it arrives as an empty
     * NullWrapper instead of breaking the stream.
     */
    override fun getSalesInfo(): Observable<NullWrapper<SalesInfo>> = restInterface.salesInfo.map { NullWrapper(it) }.toObservable()
        .onErrorReturn { if (it is NoSuchElementException) NullWrapper(null) else throw it }

    /**
     * Each configuration emitted by appConfig triggers its own decision, and flatMap merges the
     * resulting streams, so a configuration source that emits twice can yield two results.
     */
    override fun getSalesInfoForRegistration(): Observable<NullWrapper<SalesInfo>> = settingsInteractor.appConfig()
        .flatMap {
            // When the flag is off no request is made and a single empty wrapper is emitted, so
            // subscribers still receive a value.
            if (it.registrationItemsOnPersonalProfile) {
                restInterface.salesInfo.map { NullWrapper(it) }.toObservable()
            } else Observable.just(NullWrapper<SalesInfo>(null))
        }
}
