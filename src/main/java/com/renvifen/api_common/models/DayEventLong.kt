/*
 * Event record with a string id that is read as a number on demand, and nullable times that are
 * scaled on read.
 */
package com.renvifen.api_common.models

data class DayEventLong(
    val id:String,
    val name:String?,
    val dateTimeFrom:Long?,
    val dateTimeTo:Long?,
    val dateTimeFromUTCPlus12h:Long?,
    val dateTimeToUTCPlus12h:Long?,
    val color:String?,
    val allDay:Boolean,
    val type: String?,
){
    // Ids that are not plain numbers use the part before the first "_"
    val idLong:Long get() {
        return try{
            id.toLong()
        }catch (ex:Exception){

            // For "42_7", toLong fails, so the part before "_" gives 42; if that part is not
            // numeric either, the exception escapes.
            id.split("_")[0].toLong()
        }

    }


    /**
     * A null time becomes 0, and 1700000000 becomes 1700000000000.
     */
    val dateTimeFromUTCPlus12h_2:Long get() = (dateTimeFromUTCPlus12h ?: 0L) *1000
    val dateTimeToUTCPlus12h_2:Long get() = (dateTimeToUTCPlus12h ?: 0L) *1000
}
