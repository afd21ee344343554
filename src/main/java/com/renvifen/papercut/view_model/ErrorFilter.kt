package com.renvifen.papercut.view_model

/**
 * HTTP errors whose code is in errorCodes go to the listener instead of the error UI.
 */
data class ErrorFilter(val listener: ErrorFilterListener, val errorCodes: List<Int>)
