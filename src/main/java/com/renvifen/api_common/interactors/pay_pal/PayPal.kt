/*
 * Checkout outcomes: canceled, error with an optional message, approved with an order id, or
 * success with title and description.
 */
package com.renvifen.api_common.interactors.pay_pal

sealed class PayPal {
  object Canceled : PayPal()
  data class Error(val errorMessage: String?) : PayPal()
  data class Approved(val orderId: String) : PayPal()
  data class PayPallSuccess(val title: String, val description: String) : PayPal()
}
