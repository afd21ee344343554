/*
 * StoreItem holds one store entry and can be passed between Android components through a Parcel.
 * writeToParcel writes every field in declaration order, and Creator.createFromParcel reads them
 * back in that same order, so the two methods must stay in step field by field. Nullable booleans,
 * nested objects and lists are each preceded by an int flag: 0 means null and nothing else
 * follows, while 1 means a value follows. Lists then add an element count before their elements.
 * Strings go through writeString and readString directly, with no flag.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class StoreItem(
    val id: Long,
    val name: String?,
    val active: Boolean?,
    val description: String?,
    val code:  String?,
    val merchant:  Merchant?,
    val itemType:  ItemType?,
    val activePrice:  ActivePrice?,
    val priceList:  ArrayList<ActivePrice>?,
    val maxAllowedQuantity:  String?,
    val displayName:  String?,
    val displayFormattedPrice: String?,
    val activeImagePath:  String?,
    val assigned:  Boolean?,
    val hasSurveyQuestions:  Boolean?,
    val priceDescription:  String?,
    var itemUser: ItemUser?,
    var cartMerchant: Merchant?,
    var priceSuggestionList: List<Amount>?,
    var allowCustomPrice: Boolean?,
    var minCustomPrice: String?,
    var price: String?,
    var currency: String?,
    var itemCode: String?,
    var referenceId: String?
): Parcelable {

    /**
     * Rebuilds a StoreItem by reading the Parcel in exactly the order writeToParcel wrote it. One
     * read out of order shifts every later field.
     */
    class Creator : Parcelable.Creator<StoreItem> {
            override fun createFromParcel(parcel: Parcel): StoreItem {
                val id =parcel.readLong()
                val name = parcel.readString()
                // Two ints make up a nullable boolean: the flag, then the value. For example, 1,1
                // gives true and 1,0 gives false. A single 0 gives null, and the value int is not
                // read.
                val active =if(parcel.readInt() == 0)null else parcel.readInt() != 0
                val descroption = parcel.readString()
                val code = parcel.readString()
                val merchant =if(parcel.readInt() == 0)null else Merchant.CREATOR.createFromParcel(parcel)
                val itemType =if(parcel.readInt() == 0)null else parcelableCreator<ItemType>().createFromParcel(parcel)
                val activePrice =if(parcel.readInt() == 0)null else parcelableCreator<ActivePrice>().createFromParcel(parcel)
                // After the flag come a count and that many ActivePrice entries. With flag 1 and
                // count 2, two elements are read. With flag 1 and count 0, the result is an empty
                // list rather than null.
                val priceList =if(parcel.readInt() == 0)null else ArrayList<ActivePrice>().apply {
                    repeat(parcel.readInt()) { add(parcelableCreator<ActivePrice>().createFromParcel(parcel)) }
                }

              // Kotlin evaluates arguments left to right, so the inline reads below consume the
              // Parcel in constructor parameter order. Reordering these arguments or the
              // constructor parameters changes which field gets which value.
              return  StoreItem(
                  id,
                  name,
                  active,
                  descroption,
                  code,
                  merchant,
                  itemType,
                  activePrice,
                  priceList,
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  if(parcel.readInt() == 0)null else parcel.readInt() != 0,
                  if(parcel.readInt() == 0)null else parcel.readInt() != 0,
                  parcel.readString(),
                  if(parcel.readInt() == 0)null else parcelableCreator<ItemUser>().createFromParcel(parcel),
                  if(parcel.readInt() == 0)null else Merchant.CREATOR.createFromParcel(parcel),
                  if(parcel.readInt() == 0)null else ArrayList<Amount>().apply {
                      // priceSuggestionList is rebuilt as an ArrayList<Amount> using the same
                      // flag, count and elements layout that writeToParcel produces.
                      repeat(parcel.readInt()) { add(parcelableCreator<Amount>().createFromParcel(parcel)) }
                  },
                  if(parcel.readInt() == 0)null else parcel.readInt() != 0,
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StoreItem?> {
                return arrayOfNulls(size)
            }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreItem> = Creator()
    }


    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
       return 0
    }

    /**
     * The write order here defines the layout that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // active is a val, so it is smart cast to Boolean inside the else branch.
        if(active == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(active) 1 else 0)
        }
        parcel.writeString(description)
        parcel.writeString(code)
        if(merchant  == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            merchant.writeToParcel(parcel, flags)
        }
        if(itemType  == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            itemType.writeToParcel(parcel, flags)
        }
        if(activePrice  == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            activePrice.writeToParcel(parcel, flags)
        }
        if(priceList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(priceList.size)
            for (item in priceList) item.writeToParcel(parcel, flags)
        }
        parcel.writeString(maxAllowedQuantity)
        parcel.writeString(displayName)
        parcel.writeString(displayFormattedPrice)
        parcel.writeString(activeImagePath)
        if(assigned == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(assigned) 1 else 0)
        }
        if(hasSurveyQuestions   == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(hasSurveyQuestions) 1 else 0)
        }
        parcel.writeString(priceDescription)
        if(itemUser  == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // itemUser is a var, so Kotlin does not smart cast it after the null check. This line
            // relies on !! instead.
            itemUser!!.writeToParcel(parcel, flags)
        }
        if(cartMerchant  == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cartMerchant!!.writeToParcel(parcel, flags)
        }

        if(priceSuggestionList  == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The count is written before the elements so that the reader's repeat knows how many
            // Amount entries to read.
            parcel.writeInt(priceSuggestionList?.size!!)
            for (item in priceSuggestionList!!) item.writeToParcel(parcel, flags)
        }

        if(allowCustomPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // allowCustomPrice is a var and is not smart cast, so it is compared with true here.
            parcel.writeInt(if(allowCustomPrice == true) 1 else 0)
        }
        // Parcel's writeString accepts null and readString returns it as null, so these nullable
        // strings need no presence flag.
        parcel.writeString(minCustomPrice)
        parcel.writeString(price)
        parcel.writeString(currency)
        parcel.writeString(itemCode)
        parcel.writeString(referenceId)
    }

}
