// Stands in for the WebView setup helper (browser.WebViewConfigurator) that is missing from the source:
// turns on what the app's web pages need (JavaScript when asked, DOM storage, page fit).
package browser

import android.app.Activity
import android.webkit.WebView

object WebViewConfigurator {
    @JvmStatic
    fun configure(activity: Activity, webView: WebView, javaScript: Boolean) {
        webView.settings.javaScriptEnabled = javaScript
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
    }
}
