package com.fennotix.eav_android

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class FieldValuePost(
    val matchFormId: String,
    val itemUserId: String,
    val itemQuestionId: Long?,
    val formQuestionId: Long?,
    var value: String?,
    val errorMsg: String?,
    @Transient var uri: Uri?,
    @Transient var bitmap: Bitmap?,
    var postValue: String?=null
): Parcelable {

    /**
     * Order of writes is the wire format; createFromParcel consumes it in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(matchFormId)
            writeString(itemUserId)
            // The ids are nullable Long, so each gets a 0 or 1 presence flag before the long,
            // keeping null apart from zero.
            when(itemQuestionId) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeLong(itemQuestionId)
                }
            }
            when(formQuestionId) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeLong(formQuestionId)
                }
            }
            writeString(value)
            writeString(errorMsg)

            // Uri and Bitmap go through writeParcelable, which records the class so they can be
            // rebuilt on read, and accepts null.
            writeParcelable(uri, flags)
            writeParcelable(bitmap, flags)
            writeString(postValue)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FieldValuePost> {
        override fun createFromParcel(parcel: Parcel): FieldValuePost {
            return parcel.run {
                // Only matchFormId and itemUserId are asserted non-null; the other strings may
                // read back as null.
                FieldValuePost(readString()!!, readString()!!,
                    when(readInt()) {
                        0 -> null
                        else -> readLong()
                    },
                    when(readInt()) {
                        0 -> null
                        else -> readLong()
                    },
                    readString(), readString(),
                    readParcelable(FieldValuePost::class.java.classLoader),
                    readParcelable(FieldValuePost::class.java.classLoader),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<FieldValuePost?> {
            return arrayOfNulls(size)
        }
    }
}
