package com.renvifen.papercut.view_model

import com.renvifen.error_handler.models.Quinque

/**
 * An error to show. handlingFunction maps the throwable to title, description, button text, image
 * and HTTP code; null uses the ErrorHandler.
 */
data class OnError(
    val error: ErrorType,
    val throwable: Throwable,
    val handlingFunction: ((Throwable?) -> Quinque<Int, Any, Int, Int, Int>)? = null,
    val errorFilter: ErrorFilter? = null,
    val useChildErrorLayout: Boolean = false,
    val showLogoutPopUp: Boolean = false,
    val skipErrorShowing: Boolean = false
) : Data()
