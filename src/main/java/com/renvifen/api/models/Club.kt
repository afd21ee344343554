/*
 * Holds a club's optional name and image and a home flag.
 */
package com.renvifen.api.models

data class Club(
    val home: Boolean,
    val image: String?,
    val name: String?
)
