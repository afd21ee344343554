/*
 * Immutable Data value grouping a URL, base URL, cookie strings and success redirect URL.
 */
package play.store.web_view

import com.renvifen.papercut.view_model.Data

data class WebViewState(
    val url: String,
    val baseUrl: String,
    val cookies: List<String>,
    val successRedirectUrl: String
) : Data()
