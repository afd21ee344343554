/*
 * Contract for server-side PayPal orders: creating one for a merchant, customer and order code,
 * and capturing it by PayPal order id plus internal order code, both emitting PayPalOrder.
 */
package com.renvifen.api_common.interactors.pay_pal

import com.renvifen.api.models.PayPalOrder

import io.reactivex.rxjava3.core.Observable

interface PayPalInteractor {
  fun doPayPalOrder(
    merchantCode: String,
    customerKey: String,
    orderCode: String
  ): Observable<PayPalOrder>

  fun capturePayPalOrder(
    merchantCode: String,
    customerKey: String,
    payPalOrderId: String,
    internalOrderCode: String
  ): Observable<PayPalOrder>
}
