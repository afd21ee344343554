/*
 * Sealed, so a when over ErrorSnack and ErrorLayout covers every case without an else.
 */
package com.renvifen.papercut.view_model

/**
 * How an error is shown: as a snack bar, or as the full error layout.
 */
sealed class ErrorType

/**
 * duration is the snack bar's duration in ms (0 = long).
 */
data class ErrorSnack(val duration: Long = 0L) : ErrorType()

object ErrorLayout : ErrorType()
