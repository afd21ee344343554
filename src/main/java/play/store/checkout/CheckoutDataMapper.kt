/*
 * Turns a Checkout into the DataList the checkout screen consumes. It first stores the checkout
 * and its customer on the view model, then builds one ordered list of AdapterItem rows: a payment
 * header, payment methods and an action button (only for orders not paid or cancelled), then
 * merchant and customer details, line items, totals and recorded payments. It also reads the
 * order, customer, member, cartId and resources held by the view model. An optional price-change
 * snack and PriceChange marker come before the AdapterData, and a ForcePaymentMethodClick pointing
 * into the rows comes after it.
 */
package play.store.checkout

import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.CheckoutGetItem
import com.renvifen.app_common.utils.formatDate
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.SnackData
import play.store.checkout.adapter.AdapterItem
import play.store.store.R

internal class CheckoutDataMapper(private val viewModel: CheckoutVM) : (Checkout) -> Data {

    /**
     * Writes to viewModel.checkout as a side effect, so each call replaces the checkout the view
     * model holds.
     */
    override fun invoke(it: Checkout): Data {
        val list = DataList()

        // This assignment comes first because the status and payments checks below read through
        // viewModel.checkout, which from here on is the argument itself.
        viewModel.checkout = it
        // A customer already held by the view model wins; otherwise one is built from the order
        // and from the checkout code, split on "_" into its first two parts. A code with no "_"
        // gives an empty second part.
        viewModel.checkout?.customer = viewModel.customer
            ?: CheckoutGetItem(
                viewModel.order?.customerName ?: "",
                viewModel.order?.customerEmail ?: "",
                it.code?.split("_")?.get(0) ?: "",
                it.code?.split("_")?.getOrNull(1) ?: "",
                viewModel.cartId,
            )

        val items = mutableListOf<AdapterItem>()
        // JCC methods are left out of the rows but stay in availablePaymentMethods, which still
        // decides the header and the button. If only JCC is offered, the plain header and the
        // no-methods button appear with no method rows.
        val paymentMethods = (it.availablePaymentMethods?.filter { it?.methodType?.name != "JCC" }
            ?: listOf())
        var forcePayment: ForcePaymentMethodClick? = null

        // A null status compares unequal to both names, so a checkout with no status still gets
        // the payment section.
        if (viewModel.checkout?.orderStatusType?.nameCode != "PAID"
            && viewModel.checkout?.orderStatusType?.nameCode != "CANCELLED"
        ) {
            // The plain total header is used only when there is no existing order and at least one
            // method, filtered or not. It throws if the formatted total is null. Every other case,
            // including no order and no methods, takes the extended header.
            if (viewModel.order == null && !it.availablePaymentMethods.isNullOrEmpty()) {
                items.add(
                    AdapterItem(
                        id = -1L,
                        type = "TYPE_CHECKOUT_PAYMENT_HEADER",
                        label = viewModel.resources.getString(R.string.total),
                        price = it.displayFormattedAmountTotal!!
                    )
                )
            } else {
                // The visibility flags compare against 0.0, so a null amountLeft or amountPaid
                // counts as non-zero and shows its line.
                items.add(
                    AdapterItem(
                        id = -1L,
                        type = "TYPE_CHECKOUT_PAYMENT_EXTENDED_HEADER",
                        partiallyPaidLabel = viewModel.resources.getString(R.string.partially_paid),
                        partiallyPaidAmount = it.displayFormattedAmountBalance ?: "",
                        toBePaidLabel = viewModel.resources.getString(R.string.to_be_paid),
                        toBePaidAmount = it.displayFormattedAmountLeft ?: "",
                        isPartiallyPaidVisible = it.amountLeft != 0.0,
                        isPaidVisible = it.amountPaid != 0.0
                    )
                )
            }
            // calculatedCheckoutAmount is read by the method's position among all available
            // methods; an entry missing at that index throws rather than
            // yielding null.
            for ((index, method) in paymentMethods.withIndex()) {
                // Each shown method must have an id and a display name, or the mapping throws.
                items.add(
                    AdapterItem(
                        id = method.id!!,
                        type = "TYPE_CHECKOUT_PAYMENT_ITEM",
                        label = method.displayName!!,
                        checkImageId = if (paymentMethods.size == 1) {
                            R.drawable.ic_baseline_radio_button_checked
                        } else {
                            R.drawable.ic_baseline_radio_button_unchecked
                        },
                        calculatedCheckoutAmount = it.calculatedCheckoutAmount?.get(
                            it.availablePaymentMethods!!.indexOfFirst { m -> m === method }
                        ),
                        availablePaymentMethod = paymentMethods[index]
                    )
                )
            }
            // a single payment method gets selected automatically
            if (paymentMethods.size == 1) {
                // Taken right after the loop, lastIndex is the row of that single method. With the
                // header at 0 and the method at 1, the click targets 1. Adding the button first
                // would shift it onto the button.
                forcePayment = ForcePaymentMethodClick(items.lastIndex)
            }
            if (!it.availablePaymentMethods.isNullOrEmpty()) {
                // The no-methods text wins whenever filtering left nothing. Otherwise the text
                // depends only on whether an order already exists.
                val buttonText = if (viewModel.order == null) {
                    if (paymentMethods.isEmpty()) {
                        viewModel.resources.getString(R.string.there_are_no_avaiable_payment_methods)
                    } else {
                        viewModel.resources.getString(R.string.place_order)
                    }

                } else {
                    if (paymentMethods.isEmpty()) {
                        viewModel.resources.getString(R.string.there_are_no_avaiable_payment_methods)
                    } else {
                        viewModel.resources.getString(R.string.complete_payment)
                    }
                }
                items.add(
                    AdapterItem(
                        id = -1L,
                        type = "TYPE_PLACE_ORDER",
                        label = buttonText,
                        checked = paymentMethods.size == 1
                    )
                )
            }
        }
        // Detail rows are added whatever the order status. The fixed ids 1 and 2 tell the merchant
        // row from the customer row.
        items.add(
            AdapterItem(
                id = -1L,
                type = "TYPE_LABEL",
                label = viewModel.resources.getString(R.string.order_details)
            )
        )
        items.add(
            AdapterItem(
                id = 1,
                type = "TYPE_CHECKOUT_DETAILS",
                label = viewModel.resources.getString(R.string.merchant_details),
                name = it.merchant?.displayName ?: it.merchantName ?: "",
                mail = it.merchant?.email ?: it.merchantEmail ?: ""
            )
        )
        // The signed-in member's name and email take precedence over the ones stored on the
        // checkout.
        items.add(
            AdapterItem(
                id = 2,
                type = "TYPE_CHECKOUT_DETAILS",
                label = viewModel.resources.getString(R.string.customer_details),
                name = viewModel.member?.displayName
                    ?: it.customerName ?: "",
                mail = viewModel.member?.email
                    ?: it.customerEmail ?: ""
            )
        )
        // checkoutItems is used whenever it is non-null, even if empty. In that case orderItemList
        // is ignored, and neither the label nor any item rows are added.
        if (!(it.checkoutItems ?: it.orderItemList).isNullOrEmpty()) {
            items.add(
                AdapterItem(
                    id = -1L,
                    type = "TYPE_LABEL",
                    label = viewModel.resources.getString(R.string.items)
                )
            )
        }
        (it.checkoutItems ?: it.orderItemList)?.forEach {
            // Each item needs an id and an itemUser, or this throws.
            items.add(
                AdapterItem(
                    id = it.id!!,
                    type = "TYPE_CHECKOUT_ITEM",
                    label = it.name ?: it.itemName ?: "",
                    recipient = it.itemUser!!.displayName ?: "",
                    baseDiscount = if (it.displayFormattedAmountBase != null) {
                        viewModel.resources.getString(
                            R.string.base_amount,
                            it.displayFormattedAmountBase?.trimEnd() ?: ""
                        )
                    } else {
                        ""
                    },
                    specialDiscount = if (it.priceDescription != null) {
                        viewModel.resources.getString(
                            R.string.special_discount_holder,
                            it.priceDescription
                        )
                    } else {
                        ""
                    },
                    tax = if (it.taxRate != null && !it.displayFormattedAmountTax.isNullOrEmpty()) {
                        if (it.taxRate != 0.0) {
                            viewModel.resources.getString(
                                R.string.tax_amount_holder_posto,
                                "%.2f".format(it.taxRate) + "%",
                                (it.displayFormattedAmountTax ?: "").trim()
                            )
                        } else {
                            viewModel.resources.getString(
                                R.string.tax_amount_holder,
                                (it.displayFormattedAmountTax ?: "").trim()
                            )
                        }
                    } else {
                        ""
                    },
                    total = viewModel.resources.getString(
                        R.string.total_holder,
                        it.displayFormattedPrice?.trimEnd() ?: it.displayFormattedAmount?.trimEnd()
                    ),
                    visible = if (viewModel.order == null) {
                        it.hasSurveyQuestions!!
                    } else {
                        false
                    },
                    checkoutItem = it
                )
            )
        }
        items.add(
            AdapterItem(
                id = -1L,
                basePrice = it.displayFormattedAmountTotalBase ?: "",
                taxTotal = it.displayFormattedAmountTotalTax ?: "",
                transactionFee = if (viewModel.order != null) {
                    if (it.amountTransactionFee != 0.0) {
                        it.displayFormattedAmountTransactionFee ?: ""
                    } else {
                        ""
                    }
                } else {
                    it.displayFormattedTransactionFeeFixed ?: ""
                },
                totalPrice = it.displayFormattedAmountTotal ?: "",
                type = "TYPE_CHECKOUT_TOTAL_PRICE"
            )
        )

        // The payments heading appears only for an existing order, while the payment rows below
        // depend only on the checkout's payments list.
        if (viewModel.order != null) {
            items.add(
                AdapterItem(
                    id = -1L,
                    type = "TYPE_LABEL",
                    label = viewModel.resources.getString(R.string.list_of_payments)
                )
            )
        }
        // The empty-state row needs a non-null but empty list. A null list adds neither it nor any
        // payment rows.
        if (viewModel.checkout?.payments != null && viewModel.checkout?.payments!!.isEmpty()) {
            items.add(AdapterItem(id = -1L, type = "TYPE_NO_PAYMENT"))
        }
        viewModel.checkout?.payments?.forEach {
            items.add(
                AdapterItem(
                    id = it.id ?: -1L,
                    type = "TYPE_PAYMENT_OPTION_PAID_ITEM",
                    paymentOption = it.paymentMethodModel?.methodType?.displayName ?: "",
                    time = formatDate(it.paymentDate ?: "",
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        2,
                        3,
                        UserSessionManager.getLocale()
                    ),
                    amount = it.displayFormattedAmountTotal!!
                )
            )
        }
        // The snack and the PriceChange marker are added before the rows, so they come first in
        // the returned list.
        if (it.messageItemPriceChangedOnCheckout != null) {
            list.add(SnackData(it.messageItemPriceChangedOnCheckout!!, R.color.red_brick, 1))
            list.add(PriceChange)
        }
        list.add(AdapterData(items))
        // The forced click is added after AdapterData, and its index refers to that list's rows.
        if (forcePayment != null) {
            list.add(forcePayment)
        }
        return list
    }
}
