/*
 * A Parcelable entry that pairs a type string with its display name and description.
 */
package com.renvifen.api_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TypeDefinition(val type: String, val displayName: String, val description: String) : Parcelable
