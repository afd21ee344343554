/*
 * Adds one extension function per row type to Epoxy's ModelCollector so a list of models can be
 * built in a DSL style. Each function creates a new model instance, runs the caller's lambda on it
 * with the matching builder type as receiver, and then adds it to the collector. Each call adds
 * exactly one model, so the order of the calls is the order of the add calls.
 */
package play.store.view_holder

import com.airbnb.epoxy.ModelCollector

/**
 *
 *
 * Generated file, do not modify
 *
 *
 */
fun ModelCollector.cartItem(modelInitializer: CartItemModelBuilder.() -> Unit) {
    // Each call makes a new instance, so one model is never added twice through these functions.
    val model_ = CartItemModel_()
    // The initializer runs before add, so every attribute it sets is already in place when the
    // collector receives the model.
    model_.modelInitializer()
    // The model is added even if the lambda is empty, keeping its default attribute values.
    this.add(model_)
}

fun ModelCollector.cartLabel(modelInitializer: CartLabelModelBuilder.() -> Unit) {
    val model_ = CartLabelModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.cartPrice(modelInitializer: CartPriceModelBuilder.() -> Unit) {
    val model_ = CartPriceModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.checkOut(modelInitializer: CheckOutModelBuilder.() -> Unit) {
    val model_ = CheckOutModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.checkoutDetails(modelInitializer: CheckoutDetailsModelBuilder.() -> Unit) {
    val model_ = CheckoutDetailsModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.checkoutExtendedTitle(modelInitializer: CheckoutExtendedTitleModelBuilder.() -> Unit) {
    val model_ = CheckoutExtendedTitleModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.checkoutInfo(modelInitializer: CheckoutInfoModelBuilder.() -> Unit) {
    val model_ = CheckoutInfoModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.checkoutItems(modelInitializer: CheckoutItemsModelBuilder.() -> Unit) {
    val model_ = CheckoutItemsModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.checkoutLabel(modelInitializer: CheckoutLabelModelBuilder.() -> Unit) {
    val model_ = CheckoutLabelModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.checkoutPayedItem(modelInitializer: CheckoutPayedItemModelBuilder.() -> Unit) {
    val model_ = CheckoutPayedItemModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.checkoutPaymentMethodItem(modelInitializer: CheckoutPaymentMethodItemModelBuilder.() -> Unit) {
    val model_ = CheckoutPaymentMethodItemModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.checkoutPlaceOrder(modelInitializer: CheckoutPlaceOrderModelBuilder.() -> Unit) {
    val model_ = CheckoutPlaceOrderModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.checkoutTitle(modelInitializer: CheckoutTitleModelBuilder.() -> Unit) {
    val model_ = CheckoutTitleModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.checkoutTotalPrice(modelInitializer: CheckoutTotalPriceModelBuilder.() -> Unit) {
    val model_ = CheckoutTotalPriceModel_()
    model_.modelInitializer()
    this.add(model_)
}

/**
 * Same create, initialize and add steps; the receiver type limits the lambda to the members of
 * SingleHeaderModelBuilder.
 */
fun ModelCollector.singleHeader(modelInitializer: SingleHeaderModelBuilder.() -> Unit) {
    val model_ = SingleHeaderModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.singleLabel(modelInitializer: SingleLabelModelBuilder.() -> Unit) {
    val model_ = SingleLabelModel_()
    model_.modelInitializer()
    this.add(model_)
}

fun ModelCollector.singlePricing(modelInitializer: SinglePricingModelBuilder.() -> Unit) {
    val model_ = SinglePricingModel_()
    model_.modelInitializer()
    this.add(model_)
}

/**
 * Nothing is returned, so the caller cannot reach the added model through this function.
 */
fun ModelCollector.storeItem(modelInitializer: StoreItemModelBuilder.() -> Unit) {
    val model_ = StoreItemModel_()
    model_.modelInitializer()
    this.add(model_)
}
