/*
 * Holds an uploaded temporary file's metadata, with its size and upload date kept as strings.
 */
package com.renvifen.api_common.models

data class TemporaryFileModel(val referenceName: String, val fileName: String, val contentType: String, val contextId: String, val uuid: String, val referenceId: String, val fileSize: String, val uploadDate: String)
