/*
 * Exposes the nullable lifetime-PDF flag only through isHasLifetimePdf.
 */
package com.renvifen.api.models

/**
 * The version data of the user's application, sent with the user's details: whether it holds the
 * lifetime PDF, of which the match form's PDF download tells once per load.
 */
class ApplicationVersion(private val hasLifetimePdf: Boolean?) {
    /**
     * Null counts as false.
     */
    fun isHasLifetimePdf(): Boolean = hasLifetimePdf == true
}
