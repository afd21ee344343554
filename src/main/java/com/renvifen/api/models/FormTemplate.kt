/*
 * Holds only a numeric identifier for a form template.
 */
package com.renvifen.api.models

data class FormTemplate(
    val id: Long
)
