/*
 * Carries an HTTP error body read through Gson; each field may be null.
 */
package com.renvifen.error_handler.models

import com.google.gson.annotations.SerializedName

data class HttpErrorModel(
    val messages: List<Errors>?,
    val apierror: Apierror?,
    @SerializedName("error_description")
    val errorDescription: String?,
    val error: String?
)
