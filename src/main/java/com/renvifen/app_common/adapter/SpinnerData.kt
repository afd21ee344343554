/*
 * One spinner row, holding an id, a displayed title, a checked flag and an optional untyped
 * payload.
 */
package com.renvifen.app_common.adapter

data class SpinnerData(
    var id: Long,
    var title: String,
    var isChecked: Boolean = false,
    val payload: Any? = null
)
