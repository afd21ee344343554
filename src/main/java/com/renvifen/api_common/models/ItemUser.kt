/*
 * Parcelable holder of a user's id and name fields.
 */
package com.renvifen.api_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only userId is var and can be reassigned; displayName defaults to null.
 */
@Parcelize
data class ItemUser(
    var userId: String?,
    val firstName: String?,
    val lastName: String?,
    val displayName: String? = null
) : Parcelable
