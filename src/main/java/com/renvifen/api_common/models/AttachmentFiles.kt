/*
 * Describes one file by uuid, name, integer size and content type, none nullable.
 */
package com.renvifen.api_common.models

data class AttachmentFiles(
    val uuid: String,
    val name: String,
    val size: Int,
    val contentType: String,
)
