/*
 * Read-only news entry record; the link and active flag may be absent.
 */
package com.renvifen.api_common.models

data class News (
    val id: Long,
    val title: String,
    val link: String?,
    val publishDate: Long,
    val userGuide: Boolean,
    val active: Boolean?
)
