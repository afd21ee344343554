/*
 * Holds a survey id and its optional list of EavData questions and moves them across Android
 * Parcels; both sides use the layout id, then a 0/1 null marker, then a count followed by each
 * question.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable
import com.fennotix.eav_android.EavData

data class Survey(
        val id: Long,
        val questions: List<EavData>?
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)

            if(questions == null)
                writeInt(0)
            else {
                writeInt(1)
                // The count comes first so the reader knows how many parcelables to read back; an
                // empty list writes marker 1 and count 0.
                writeInt(questions.size)

                questions.forEach {
                    writeParcelable(it, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Survey>{
        override fun createFromParcel(parcel: Parcel): Survey = parcel.run{
            Survey(
                    readLong(),
                    if(readInt() == 0) null
                    else{
                        val qSize = readInt()
                        val questions = ArrayList<EavData>(qSize)

                        // Reads exactly qSize questions, in the order they were written.
                        0.until(qSize).forEach { _ ->
                            questions.add(readParcelable<EavData>(Survey::class.java.classLoader)!!)
                        }

                        questions
                    }
            )
        }

        override fun newArray(size: Int): Array<Survey?> = arrayOfNulls(size)
    }
}
