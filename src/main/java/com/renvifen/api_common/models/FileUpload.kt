/*
 * Pairs an upload value with user and question item ids and an optional temporary file.
 */
package com.renvifen.api_common.models

data class FileUpload(
    val value:String?,
    val itemUserId:String,
    val itemQuestionId:String,
    val temporaryFileModel: TemporaryFileModel?
)
