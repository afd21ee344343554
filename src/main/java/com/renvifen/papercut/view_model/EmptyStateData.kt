package com.renvifen.papercut.view_model

/**
 * Empty-state layout; title and description are each a String, a string resource or null.
 */
data class EmptyStateData(
    var isEmpty: Boolean,
    val title: Any? = null,
    val description: Any? = null
) : Data()
