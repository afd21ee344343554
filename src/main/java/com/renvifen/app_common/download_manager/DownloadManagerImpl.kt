/*
 * Queues an authenticated file download with the system DownloadManager and returns its id.
 * Requests add a bearer token, allow wifi and mobile networks, and show a notification during and
 * after the download. Files are saved to the public Downloads folder under the given name plus
 * ".pdf", whatever mimeType says.
 */
package com.renvifen.app_common.download_manager

import android.content.Context
import android.net.Uri
import android.os.Environment

class DownloadManagerImpl(
    val context: Context,
) : DownloadManager {

    companion object {
        const val DOWNLOAD_SETUP_ERROR = -122
    }

    private val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager

    override fun downloadFile(
        url: String,
        name: String,
        mimeType: String,
        token:String,
        headers: Map<String, String>,
    ): Long {
        val uri = Uri.parse(url)
        val request = android.app.DownloadManager.Request(uri)
            .setMimeType(mimeType)
            .setAllowedNetworkTypes(
                android.app.DownloadManager.Request.NETWORK_WIFI or android.app.DownloadManager.Request.NETWORK_MOBILE
            )
            .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle(name)
            .addRequestHeader("bearer-issuer", "kc")
            .addRequestHeader("Authorization", "Bearer $token")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$name.pdf")

        // Caller headers are appended after the fixed ones, so a repeated key such as
        // Authorization is sent twice rather than replaced.
        headers.keys.forEach { key -> request.addRequestHeader(key, headers[key]) }

        return downloadManager.enqueue(request)
    }
}
