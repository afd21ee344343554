/*
 * Holds a title string paired with a route string; no behavior.
 */
package com.renvifen.api.models

data class Tab(
    val title: String,
    val endpointRoute: String
)
