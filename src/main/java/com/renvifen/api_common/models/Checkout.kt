/*
 * Holds one checkout, order or payment record and lets Android copy it through a Parcel. The
 * private constructor reads fields in exactly the order that writeToParcel writes them, so both
 * sides must be changed together or every later field is misread. Nullable numbers, booleans,
 * lists and nested objects are each preceded by an int marker, 0 for null and 1 for present. Lists
 * are written as a count followed by their items, and nested Checkout values (payments and order)
 * go through the same code again.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Several properties are var (payments, paymentMethod, customer, methodType, order,
 * availablePaymentMethods, requestPaymentLinkAt, redirectAbsolutePath), so they can be reassigned
 * after creation. Because they are var, writeToParcel cannot rely on smart casts for them and uses
 * !! or ?. instead.
 */
data class Checkout(
    val code: String?,
    val amountTotal: Double?,
    val amountTotalBase: Double?,
    val amountTotalTax: Double?,
    var payments: List<Checkout>?,
    var availablePaymentMethods: List<AvailablePaymentMethod>?,
    val calculatedCheckoutAmount: List<CalculatedCheckoutAmount>?,
    val checkoutItems: List<CheckoutItem>?,
    val currencyAbbreviation: String?,
    val displayAmountTotal: Double?,
    val displayFormattedAmountTotal: String?,
    val displayFormattedAmountToPay: String?,
    val displayFormattedAmountTotalBase: String?,
    val displayFormattedAmountTotalTax: String?,
    val displayFormattedTransactionFeeFixed: String?,
    val merchant: Merchant?,
    val showTax: Boolean?,
    var paymentMethod: AvailablePaymentMethod?,
    var customer: CheckoutGetItem?,
    val labelSalesOrderPlaceSuccess: String?,
    val labelSalesOrderPlaceManualHint: String?,
    val labelSalesOrderPlaceFailedTitle: String?,
    val labelSalesOrderPlaceFailedDescription: String?,
    var methodType: MethodType?,
    var order: Checkout?,
    val merchantCode: String?,
    val customerCode: String?,
    val orderItemList: List<CheckoutItem>?,
    val merchantName: String?,
    val orderStatusType: OrderStatusType,
    val amountTransactionFee: Double?,
    val currency: Currency?,
    val customerMail: String?,
    val orderNum: String?,
    val displayFormattedAmountRefunded: String?,
    val locale: String?,
    val documentDate: String?,
    val id: Long?,
    val displayFormattedAmountTransactionFee: String?,
    val showTransactionFee: Boolean?,
    val amountPaid: Double?,
    val displayFormattedAmountLeft: String?,
    val amountLeft: Double?,
    val merchantEmail: String?,
    val customerName: String?,
    val displayFormattedAmountPaid: String?,
    val amountToPay: String?,
    val viewSalesOrderPlaceView: String?,
    val orderChanged: Boolean?,
    val labelSalesOrderPlaceTitle: String?,
    val customerEmail: String?,
    val orderDate: String?,
    val paymentDate: String?,
    val paymentMethodModel: AvailablePaymentMethod?,
    val messageSalesChangedRemainingAmountTitle: String?,
    val messageSalesChangedRemainingAmountMsg: String?,
    val displayFormattedAmountBalance: String?,
    val messageItemPriceChangedOnCheckout: String?,
    var requestPaymentLinkAt: String?,
    var redirectAbsolutePath: String?
) :Parcelable {

    // Each "if (parcel.readInt() == 0) null else ..." first consumes the presence marker that
    // writeToParcel wrote, then reads the value only when the marker was nonzero. A nullable
    // Boolean takes two ints: showTax = false is read from the pair 1,0, and null from a single 0.
    // Strings have no marker because readString returns null for a string written as null.
    // orderStatusType is the one object read without a marker, matching its unconditional write.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else createTypedArrayList(parcel, Checkout.CREATOR),
        if (parcel.readInt() == 0) null else createTypedArrayList(
            parcel,
            AvailablePaymentMethod.CREATOR
        ),
        if (parcel.readInt() == 0) null else createTypedArrayList(
            parcel,
            CalculatedCheckoutAmount.CREATOR
        ),
        if (parcel.readInt() == 0) null else createTypedArrayList(parcel, CheckoutItem.CREATOR),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Merchant.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else AvailablePaymentMethod.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CheckoutGetItem.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MethodType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Checkout.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else createTypedArrayList(parcel, CheckoutItem.CREATOR),
        parcel.readString(),
        OrderStatusType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AvailablePaymentMethod.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Must write in the same order that the private constructor reads. Any field that is added,
    // removed or reordered here has to be changed in the constructor at the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // A nullable Double is stored as a marker plus the value. For example, amountTotal = 12.5
        // writes 1 then 12.5, and null writes only 0. The constructor reads the 1 and then one
        // double.
        if (amountTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountTotal)
        }
        if (amountTotalBase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountTotalBase)
        }
        if (amountTotalTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountTotalTax)
        }
        // The list is written as marker 1, then the item count, then each item's own fields. The
        // items carry no per-item null marker, and createTypedArrayList reads exactly that many
        // items back. Each payment is itself a Checkout, so this call recurses into the same
        // method.
        if (payments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // payments is a var, so Kotlin cannot smart-cast it after the null check, and !! is
            // needed at each use.
            parcel.writeInt(payments!!.size)
            for (payment in payments!!) {
                payment.writeToParcel(parcel, flags)
            }
        }
        if (availablePaymentMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availablePaymentMethods!!.size)
            for (availablePaymentMethod in availablePaymentMethods!!) {
                availablePaymentMethod.writeToParcel(parcel, flags)
            }
        }
        if (calculatedCheckoutAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(calculatedCheckoutAmount!!.size)
            // The loop variable has the same name as the property, so inside the loop the name
            // refers to the current element, not the whole list.
            for (calculatedCheckoutAmount in calculatedCheckoutAmount!!) {
                calculatedCheckoutAmount.writeToParcel(parcel, flags)
            }
        }
        if (checkoutItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(checkoutItems!!.size)
            for (checkoutItem in checkoutItems!!) {
                checkoutItem.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(currencyAbbreviation)
        if (displayAmountTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(displayAmountTotal)
        }
        parcel.writeString(displayFormattedAmountTotal)
        parcel.writeString(displayFormattedAmountToPay)
        parcel.writeString(displayFormattedAmountTotalBase)
        parcel.writeString(displayFormattedAmountTotalTax)
        parcel.writeString(displayFormattedTransactionFeeFixed)
        if (merchant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            merchant.writeToParcel(parcel, flags)
        }
        // The Boolean is written as an int after the marker: true gives 1,1, false gives 1,0, and
        // null gives 0. The constructor turns the second int back into a Boolean by checking it
        // against 0.
        if (showTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showTax) 1 else 0)
        }
        // paymentMethod is a var, so ?. stands in for a smart cast. The marker 1 has already been
        // written, so the constructor will always try to read an AvailablePaymentMethod here.
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethod?.writeToParcel(parcel, flags)
        }
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer?.writeToParcel(parcel, flags)
        }
        parcel.writeString(labelSalesOrderPlaceSuccess)
        parcel.writeString(labelSalesOrderPlaceManualHint)
        parcel.writeString(labelSalesOrderPlaceFailedTitle)
        parcel.writeString(labelSalesOrderPlaceFailedDescription)
        if (methodType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            methodType?.writeToParcel(parcel, flags)
        }
        // order is another Checkout, written with this same method, so its whole field sequence is
        // nested inline at this point in the parcel.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            order?.writeToParcel(parcel, flags)
        }
        parcel.writeString(merchantCode)
        parcel.writeString(customerCode)
        if (orderItemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderItemList!!.size)
            for (orderItems in orderItemList!!) {
                orderItems.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(merchantName)
        // orderStatusType is not nullable, so it is written with no presence marker. The
        // constructor likewise calls OrderStatusType.CREATOR directly at this position.
        orderStatusType.writeToParcel(parcel, flags)
        if (amountTransactionFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountTransactionFee)
        }
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currency.writeToParcel(parcel, flags)
        }
        parcel.writeString(customerMail)
        parcel.writeString(orderNum)
        parcel.writeString(displayFormattedAmountRefunded)
        parcel.writeString(locale)
        parcel.writeString(documentDate)
        // id is a Long, so it is written with writeLong after the marker, and the constructor
        // reads it with readLong.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(displayFormattedAmountTransactionFee)
        if (showTransactionFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showTransactionFee) 1 else 0)
        }
        if (amountPaid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountPaid)
        }
        parcel.writeString(displayFormattedAmountLeft)
        if (amountLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountLeft)
        }
        parcel.writeString(merchantEmail)
        parcel.writeString(customerName)
        parcel.writeString(displayFormattedAmountPaid)
        // amountToPay is typed String, unlike the Double amounts, so it is written with
        // writeString and carries no marker.
        parcel.writeString(amountToPay)
        parcel.writeString(viewSalesOrderPlaceView)
        if (orderChanged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (orderChanged) 1 else 0)
        }
        parcel.writeString(labelSalesOrderPlaceTitle)
        parcel.writeString(customerEmail)
        parcel.writeString(orderDate)
        parcel.writeString(paymentDate)
        // paymentMethodModel has the same type as paymentMethod but is its own slot in the parcel.
        // The constructor reads it at this later position, after paymentDate.
        if (paymentMethodModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethodModel?.writeToParcel(parcel, flags)
        }
        parcel.writeString(messageSalesChangedRemainingAmountTitle)
        parcel.writeString(messageSalesChangedRemainingAmountMsg)
        parcel.writeString(displayFormattedAmountBalance)
        parcel.writeString(messageItemPriceChangedOnCheckout)
        parcel.writeString(requestPaymentLinkAt)
        // This is the last value written, and it matches the final readString in the constructor.
        parcel.writeString(redirectAbsolutePath)
    }

    // Returns 0 because the class declares no special contents, such as file descriptors, in its
    // parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The companion object is named CREATOR, so Checkout.CREATOR refers to it. The constructor
    // uses it for the nested payments list and the order field.
    companion object CREATOR : Parcelable.Creator<Checkout> {
        override fun createFromParcel(parcel: Parcel): Checkout {
            return Checkout(parcel)
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<Checkout?> {
            return arrayOfNulls(size)
        }

        // Reads a size-prefixed list whose items are written one after another without null markers.
        private fun <T> createTypedArrayList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
            // The count comes from the writer's size int. A count of 0 yields an empty list, which
            // stays distinct from null because null was already decided by the preceding marker.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            // Each pass lets the creator consume one item's fields. For a count of 2, the creator
            // is called twice, and the parcel ends up just past the second item.
            for (i in 0 until size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }
    }

}
