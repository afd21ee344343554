package com.renvifen.app_common.download_manager

// downloads a file and returns the id of the enqueued download
interface DownloadManager {
    /**
     * The returned id is the one from the system download queue and can be used to query or cancel
     * the download.
     */
    fun downloadFile(
        url: String,
        name: String,
        mimeType: String,
        token:String,
        headers: Map<String, String> = mutableMapOf(),
    ): Long
}
