package com.renvifen.api_common.models

import android.os.Parcelable

/**
 * The CREATOR that @Parcelize generates for T; Kotlin code cannot name it as T.CREATOR.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelableCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
