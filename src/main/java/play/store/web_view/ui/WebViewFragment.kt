/*
 * Shows a web page chosen by the view model inside a WebView and reports back when that page
 * navigates to a set redirect URL. The fragment's argument is handed to the view model in
 * onCreate. Once the view exists, the WebView is configured, the back icon is wired, and each
 * state from the view model installs cookies, a navigation client and then the URL to load.
 */
package play.store.web_view.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import com.renvifen.papercut.fragment.PapercutFragment
import play.store.store.R
import play.store.web_view.WebViewVM
import play.store.web_view.client.CheckoutWebViewClient

class WebViewFragment : PapercutFragment<WebViewVM>(WebViewVM::class) {

    override val layoutRes: Int = R.layout.fragment_web_view


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "EXTRA_DATA" argument must be present, because the !! throws if it is missing.
        viewModel.initData(requireArguments().getParcelable("EXTRA_DATA")!!)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView()
            .findViewById<WebView>(R.id.webView)
            .settings
            .apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportMultipleWindows(true)
                setSupportZoom(true)
                setGeolocationEnabled(true)
                setGeolocationDatabasePath(requireContext().filesDir.path)
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                domStorageEnabled = true
                setAllowContentAccess(true)
                allowFileAccess = true
                setAllowFileAccessFromFileURLs(true)
                cacheMode = WebSettings.LOAD_NO_CACHE
                databaseEnabled = true
                setGeolocationEnabled(true)
            }

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel._backPress.call()
        }

        // Each new state first clears every cookie, then sets the state's cookies for its base
        // URL, so cookies from an earlier state never carry over.
        viewModel.viewState.observe(viewLifecycleOwner, {
            // Replace any existing cookies with the ones of the new state
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookies(null)
            it.cookies.forEach { cookie -> cookieManager.setCookie(it.baseUrl, cookie) }


            // The client is attached before loadUrl so that the redirect check applies to this
            // load.
            requireView().findViewById<WebView>(R.id.webView).webViewClient =
                CheckoutWebViewClient(
                    redirectUrl = it.successRedirectUrl,
                    success = viewModel::onSuccessRedirect
                )


            requireView().findViewById<WebView>(R.id.webView).loadUrl(it.url)
        })

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(viewModel.overrideBack) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPress()
                    // Disabling the callback before dispatching back again sends the press past
                    // this callback instead of looping into it.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        )
    }

}
