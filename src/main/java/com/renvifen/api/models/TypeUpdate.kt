/*
 * Carries a single optional numeric id, which may be null.
 */
package com.renvifen.api.models

data class TypeUpdate(
    val id: Long?
)
