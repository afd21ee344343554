package com.renvifen.api_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Visibility(
    val name: String,
    val displayName: String,
    val description: String,
    val active: Boolean,
    val defaultValue: Boolean
) : Parcelable
