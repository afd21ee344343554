/*
 * Holds one licence row's display values; only the loading flag and download id can change.
 */
package com.rentanex.licences.controller

data class AdapterItem(
    val id: Long,
    val title: String,
    val date: String,
    val status: String,
    val chipColor: String = "",
    val isDiplomaVisible: Boolean,
    var isDiplomaLoading: Boolean,
    var downloadDiplomaId: Long = -1L
)
