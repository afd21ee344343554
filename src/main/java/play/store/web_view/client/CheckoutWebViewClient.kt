/*
 * Watches page navigation and calls success when the page heads to the redirect URL.
 */
package play.store.web_view.client

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import kotlin.Unit

class CheckoutWebViewClient(val redirectUrl: String, val success: () -> Unit) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true stops the WebView from loading the redirect, and any URL that is not an
        // exact string match falls through to default handling.
        return if (request?.url?.toString() == redirectUrl) {
            success()
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
