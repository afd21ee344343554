/*
 * Describes a report form, its optional competition types and tenant, and flattens it into an
 * Android Parcel. writeToParcel emits the id, three strings, then the active flag, the list and
 * the tenant, each nullable block opened by an int marker of 0 for null or 1 for present. The
 * Parcel constructor, reached through CREATOR, must consume the same sequence in the same order,
 * or every later field would be read from the wrong bytes.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

data class ReportForm(
    val id: Long,
    val code: String?,
    val name: String?,
    val displayName: String?,
    val active: Boolean?,
    val competitionTypes: List<CompetitionType>?,
    val tenant: Tenant?
    ): Parcelable{
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        code = parcel.readString(),
        name = parcel.readString(),
        displayName = parcel.readString(),
        active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        competitionTypes =if (parcel.readInt() == 0)  null
        else mutableListOf<CompetitionType>().apply {
            // After the presence marker comes the element count, and each element is decoded by
            // CompetitionType's creator in list order.
            repeat(parcel.readInt()) {
                add(
                    CompetitionType.createFromParcel(parcel)
                )
            }
        },
        tenant = if(parcel.readInt() == 0) null else Tenant(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel){
            writeLong(id)
            writeString(code)
            writeString(name)
            writeString(displayName)
            when(active){
                null->writeInt(0)
                else->{
                    writeInt(1)
                    writeInt(if (active)1 else 0)
                }
            }
            when(competitionTypes){
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // An empty list still writes marker 1 and count 0, so it reads back as an
                    // empty list rather than null.
                    val competitionTypesCount = competitionTypes.size
                    writeInt(competitionTypesCount)
                    for (i in 0 until  competitionTypesCount){
                        competitionTypes[i].writeToParcel(this, p1)
                    }
                }
            }
            when(tenant){
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    tenant.writeToParcel(this, p1)
                }
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<ReportForm> {
        override fun createFromParcel(source: Parcel): ReportForm {
            return ReportForm(source)
        }

        override fun newArray(size: Int): Array<ReportForm?> {
            return arrayOfNulls(size)
        }
    }
}
