package com.renvifen.error_handler.models

/**
 * The "apierror" object of the backend's error body. subErrors carry per-field messages.
 */
data class Apierror(
    val status: String?,
    val message: String?,
    val debugMessage: String?,
    val subErrors: List<Errors>?
)
