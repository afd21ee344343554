/*
 * Turns a list of AdapterItem rows into Epoxy models for the checkout screen, choosing one
 * view-holder model per row by its type string. Handing a list to the controller's setData
 * rebuilds every model, and Epoxy diffs them by id. Click callbacks on item, payment-method and
 * place-order rows forward the adapter position to the CheckoutControllerListener supplied at
 * construction.
 */
package play.store.checkout.adapter

import com.airbnb.epoxy.TypedEpoxyController
import play.store.view_holder.checkoutDetails
import play.store.view_holder.checkoutExtendedTitle
import play.store.view_holder.checkoutInfo
import play.store.view_holder.checkoutItems
import play.store.view_holder.checkoutLabel
import play.store.view_holder.checkoutPayedItem
import play.store.view_holder.checkoutPaymentMethodItem
import play.store.view_holder.checkoutPlaceOrder
import play.store.view_holder.checkoutTitle
import play.store.view_holder.checkoutTotalPrice

/**
 * The listener is held for the controller's lifetime and receives every row click.
 */
class CheckoutController(val listener: CheckoutControllerListener) : TypedEpoxyController<List<AdapterItem>?>() {
    override fun buildModels(data: List<AdapterItem>?) {
        // A null list builds no models and leaves the screen empty. A row whose type matches no
        // branch also adds no model, because the when has no else.
        data?.forEach {
            when (it.type) {
                TYPE_CHECKOUT_PAYMENT_HEADER -> checkoutTitle {
                    // Ids join the row id and its type, for example 3 and TYPE_CHECKOUT_ITEM give
                    // "3TYPE_CHECKOUT_ITEM". Rows of different types can share an id, but two rows
                    // with the same id and type collide in Epoxy.
                    id(it.id.toString() + it.type)
                    label(it.label)
                    price(it.price)
                }
                TYPE_CHECKOUT_PAYMENT_EXTENDED_HEADER -> checkoutExtendedTitle {
                    id(it.id.toString() + it.type)
                    partiallyPaidLabel(it.partiallyPaidLabel)
                    partiallyPaidAmount(it.partiallyPaidAmount)
                    toBePaidLabel(it.toBePaidLabel)
                    toBePaidAmount(it.toBePaidAmount)
                    paidVisible(it.isPaidVisible)
                    partiallyPaidVisible(it.isPartiallyPaidVisible)
                }
                TYPE_CHECKOUT_ITEM -> checkoutItems {
                    id(it.id.toString() + it.type)
                    label(it.label)
                    recipient(it.recipient)
                    baseDiscount(it.baseDiscount)
                    specialDiscount(it.specialDiscount)
                    tax(it.tax)
                    total(it.total)
                    visible(it.visible)
                    // The position is the adapter position across all models, headers and labels
                    // included, not an index among item rows only.
                    onClick { _, _, _, position ->

                        this@CheckoutController.listener.openSurvey(position)
                    }
                }
                TYPE_CHECKOUT_DETAILS -> checkoutDetails {
                    id(it.id.toString() + it.type)
                    label(it.label)
                    name(it.name)
                    mail(it.mail)
                }
                TYPE_CHECKOUT_PAYMENT_ITEM -> checkoutPaymentMethodItem {
                    id(it.id.toString() + it.type)
                    title(it.label)
                    checkImageId(it.checkImageId)
                    // The listener receives the adapter position, so it must map that back to the
                    // payment method itself.
                    onClick { _, _, _, position ->

                        this@CheckoutController.listener.onPaymentMethodClick(position)
                    }
                }
                TYPE_PLACE_ORDER -> checkoutPlaceOrder {
                    id(it.id.toString() + it.type)
                    checked(it.checked)
                    label(it.label)
                    onClick { _, _, _, position ->

                        this@CheckoutController.listener.placeOrder(position)
                    }
                }
                TYPE_NO_PAYMENT -> checkoutInfo {
                    id(it.id.toString() + it.type)
                }
                TYPE_LABEL -> checkoutLabel {
                    // The label text is part of this id, so several label rows with the same id
                    // stay distinct, and changing the text gives the row a new id.
                    id(it.type + it.id + it.label)
                    label(it.label)
                }
                TYPE_CHECKOUT_TOTAL_PRICE -> checkoutTotalPrice {
                    id(it.id.toString() + it.type)
                    basePrice(it.basePrice)
                    taxTotal(it.taxTotal)
                    transactionFee(it.transactionFee)
                    totalPrice(it.totalPrice)
                }
                TYPE_PAYMENT_OPTION_PAID_ITEM -> checkoutPayedItem {
                    id(it.id.toString() + it.type)
                    paymentOption(it.paymentOption)
                    time(it.time)
                    amount(it.amount)
                }
            }
        }
    }
}
