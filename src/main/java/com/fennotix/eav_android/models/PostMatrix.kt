/*
 * Pairs a string x-axis id and a numeric y-axis id with an optional value.
 */
package com.fennotix.eav_android.models

data class PostMatrix(
    val xAxisId:String,
    val yAxisId: Long,
    val value:String?
)
