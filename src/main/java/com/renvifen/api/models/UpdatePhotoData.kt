/*
 * Pairs photo data and a photo path, with an optional local id.
 */
package com.renvifen.api.models

data class UpdatePhotoData(
    val localId: String?,
    val photoData: String,
    val photoPath: String
)
