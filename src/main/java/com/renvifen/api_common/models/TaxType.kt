/*
 * Describes a tax type with its rate and its edit, delete and active flags; Parcelize generates
 * its Parcelable code.
 */
package com.renvifen.api_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxType(

        val editable: Boolean,
        val deletable: Boolean,
        val id: Long,
        val name: String,
        val code: String,
        val displayName: String,
        val active: Boolean,
        val rate: Double,
) : Parcelable
