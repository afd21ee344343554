/*
 * Holds an account photo as raw bytes in a one-field data class.
 */
package com.renvifen.api.models

data class UserAccountPhotoModel(
        val photoData: ByteArray
)
