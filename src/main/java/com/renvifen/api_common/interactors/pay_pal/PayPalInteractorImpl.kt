/*
 * Forwards PayPal order creation and capture to the REST interface and exposes each result as an
 * Observable of PayPalOrder. Two private helpers drive the PayPal Checkout SDK: one sets its
 * global configuration from the injected context and environment, the other starts checkout for an
 * order id and turns SDK callbacks into PayPal values. Both act on PayPalCheckout's static state,
 * so the configuration set by one applies to checkouts started later by the other.
 */
package com.renvifen.api_common.interactors.pay_pal

import android.app.Application
import android.content.Context

import com.renvifen.api.models.PayPalOrder
import com.renvifen.api_common.RestInterface
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.config.Environment
import com.paypal.checkout.config.SettingsConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.error.OnError

import io.reactivex.rxjava3.core.Observable

class PayPalInteractorImpl(
  val restInterface: RestInterface,
  val context: Context,
  val environment: Environment
) :
    PayPalInteractor {

  override fun doPayPalOrder(
    merchantCode: String,
    customerKey: String,
    orderCode: String
  ): Observable<PayPalOrder> {
    // toObservable lets callers chain this result with other Observable-based steps.
    return restInterface.createPayPalOrder(merchantCode, customerKey, orderCode).toObservable()
  }

  override fun capturePayPalOrder(
    merchantCode: String,
    customerKey: String,
    payPalOrderId: String,
    internalOrderCode: String
  ): Observable<PayPalOrder> {
    return restInterface.capturePayPalOrder(
            merchantCode,
            customerKey,
            payPalOrderId,
            internalOrderCode
        )
        .toObservable()
  }

  private fun triggerPayPalOrder(orderId: String): Observable<PayPal> {
    // Each SDK callback emits one PayPal value, and no callback completes or errors the stream, so
    // SDK failures arrive as PayPal.Error items.
    return Observable.create { emitter ->
      PayPalCheckout.startCheckout(CreateOrder { createOrderActions ->
        createOrderActions.set(orderId)
      })
      PayPalCheckout.registerCallbacks(
          onApprove = OnApprove { approval -> emitter.onNext(PayPal.Approved(approval.data.orderId ?: "")) },
          onCancel = OnCancel { emitter.onNext(PayPal.Canceled) },
          onError = OnError { errorInfo ->
            emitter.onNext(PayPal.Error(errorInfo.reason))
          }
      )
    }
  }

  private fun initPayPal(clientId: String) {
    // Throws ClassCastException unless the injected context is an Application.
    val app = (context as Application)
    val settingsConfig = SettingsConfig(true)
    PayPalCheckout.setConfig(
        CheckoutConfig(
            application = app,
            clientId = clientId,
            environment = environment,
            returnUrl = "com.example.paymentapp://paypalpay",
            settingsConfig = settingsConfig
        )
    )
  }
}
