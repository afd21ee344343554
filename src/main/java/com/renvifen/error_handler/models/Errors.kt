package com.renvifen.error_handler.models

/**
 * One entry of the "messages" list of the backend's error body: the message and the name of the
 * field it refers to (null when it refers to no field).
 */
data class Errors(
    val message: String?,
    val field: String?
)
