/*
 * Callback that receives a filtered HTTP error's code, message and field.
 */
package com.renvifen.papercut.view_model

interface ErrorFilterListener {
    fun specificErrorFilter(errorCode: Int, errorMessage: String, field: String)
}
