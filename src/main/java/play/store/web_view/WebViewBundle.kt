/*
 * Parcelable sales id and code, passable through a Bundle or Intent.
 */
package play.store.web_view

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewBundle(
    val salesId: String,
    val code: String
) : Parcelable
