/*
 * Reports connectivity by resolving GOOGLE's address, so any lookup failure returns false.
 */
package com.renvifen.papercut.utils

import java.net.InetAddress

fun isInternetAvailable(): Boolean {
    return try {
        InetAddress.getByName(GOOGLE).toString() != ""
    } catch (e: Exception) {
        false
    }
}

const val GOOGLE: String = "google.com"
