/*
 * Parcelable value with a required id and three optional text fields that may be null.
 */
package com.fennotix.eav_android

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tenant(
    val id: String,
    val description: String?,
    val name: String?,
    val displayName: String?
) : Parcelable
