/*
 * Hashes a comma-joined list of emails plus a salt with SHA-512 and returns the digest as a
 * lowercase hex string.
 */
package com.renvifen.api_common.utils

import java.security.MessageDigest

const val ALGORITHM_SHA_512 = "SHA-512"

fun sha512(emails: Array<String>, salt: String): String {
    val sb = emails.joinToString(",").let {
        StringBuffer().apply {
            append(it)
            append(salt)
        }
    }

    val digest = MessageDigest.getInstance(ALGORITHM_SHA_512)
        .digest(sb.toString().encodeToByteArray())
    // Each of the 64 digest bytes becomes two hex digits, so the result is always 128 characters.
    return digest.fold("") { str, it -> str + "%02x".format(it) }
}
