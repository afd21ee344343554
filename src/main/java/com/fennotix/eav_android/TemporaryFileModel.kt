/*
 * Holds eight string fields describing a file, and through @Parcelize it can be put into a Bundle
 * or Intent and restored.
 */
package com.fennotix.eav_android

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TemporaryFileModel(
    val referenceName: String,
    val fileName: String,
    val contentType: String,
    val contextId: String,
    val uuid: String,
    val referenceId: String,
    val fileSize: String,
    val uploadDate: String
) : Parcelable
