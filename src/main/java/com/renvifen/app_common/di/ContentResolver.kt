/*
 * Wraps the platform content resolver: getFileCopy names the copy through getDisplayName and then
 * streams the uri's bytes into the cache, while the byte and Base64 readers load the whole content
 * into memory.
 */
package com.renvifen.app_common.di

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import java.io.File

/**
 * Reads picked content (uris) and writes bitmaps into files in the app's cache directory.
 */
class ContentResolver(private val context: Context) {

    /**
     * Copies the content of uri into a cache file that keeps the content's display name (and so
     * its extension).
     */
    fun getFileCopy(uri: Uri): File {
        // File(...).name keeps only the last path part of the display name, so the copy lands
        // directly in cacheDir; an existing file of that name is overwritten.
        val file = File(context.cacheDir, File(getDisplayName(uri)).name)
        // Throws when the provider gives no stream; both streams are closed even if copying fails.
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }

    /**
     * Writes bitmap into a cache file called name: PNG when name ends with .png, else JPEG.
     */
    fun getFileFromBitmap(name: String, bitmap: Bitmap): File {
        // An empty name falls back to a timestamped .jpg name, which then selects JPEG.
        val fileName = name.ifEmpty { "image_${System.currentTimeMillis()}.jpg" }
        val file = File(context.cacheDir, fileName)
        val format = if (fileName.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        // Quality 100 applies to JPEG; PNG ignores it.
        file.outputStream().use { bitmap.compress(format, 100, it) }
        return file
    }

    fun getByteArrayFromUri(uri: Uri): ByteArray =
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

    /**
     * The content of uri as Base64 (no line breaks), or null when it can't be read.
     */
    fun getBase64FromUri(uri: Uri): String? = try {
        Base64.encodeToString(getByteArrayFromUri(uri), Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun getDisplayName(uri: Uri): String {
        var name: String? = null
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) name = cursor.getString(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Name order: the provider's display name, else the last segment of the uri path, else a
        // timestamped file_ name.
        return name?.takeIf { it.isNotBlank() } ?: uri.lastPathSegment?.substringAfterLast('/')
            ?.takeIf { it.isNotBlank() } ?: "file_${System.currentTimeMillis()}"
    }
}
