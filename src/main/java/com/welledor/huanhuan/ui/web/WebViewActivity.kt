/*
 * Hosts a single web page in a WebView, loading the address passed in the launch extras and
 * shaping the layout from that address's query flags. CustomWebViewClient sends links that are not
 * http or https to other apps and clears the title bar's right-hand actions as each page starts.
 * CustomWebChromeClient drives the progress bar, copies page titles into the title bar and closes
 * the activity when the page closes its window. The public setTopBar later shows right-hand
 * actions that load a given URL. Back presses walk the WebView history until the first loaded page
 * is reached. Orientation changes switch the window between full screen and the system UI flags
 * saved at startup.
 */
package com.welledor.huanhuan.ui.web

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import app.ui.BindingActivity
import browser.WebViewConfigurator
import com.welledor.huanhuan.R
import app.common.ImageLoader
import app.common.KeyboardUtils
import app.databinding.WebPageBinding
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.StringResources

class WebViewActivity : BindingActivity<WebPageBinding>(R.layout.e) {
    private var customViewContainer: FrameLayout? = null
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Decor view system UI flags, saved in initView before any full-screen change, so that
     * returning to portrait can put them back.
     */
    private var uiVisibility = 0
    /**
     * The first address loaded; onBackPressed compares history entries against it to decide when
     * to stop going back.
     */
    private lateinit var url_load: String
    private var url = ""
    private val map: MutableMap<String?, String?> = LinkedHashMap()

    companion object

    /**
     * Reads the measured height, so it is 0 until the title bar has been through a layout pass.
     */
    private fun getTitleBarHeight(): Int {
        return binding.titleBar.layout.measuredHeight
    }

    inner class CustomWebViewClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The default implementation cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Hiding both actions at every page start stops buttons set by setTopBar for one page
            // from staying visible on the next page.
            binding.titleBar.ivRight.visibility = View.GONE
            binding.titleBar.right.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // If request is null, this gives the text "null", which fails both prefix checks below
            // and is handed to the intent path.
            val url = request?.url.toString()
            // Non-http schemes are handed to other apps
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (ex: Exception) {
                    // startActivity threw, for example because no installed app handles the
                    // scheme; URLs starting with "weixin" get message O2 and all others get D2.
                    if (url.startsWith("weixin")) {
                        Toast.makeText(
                            this@WebViewActivity,
                            StringResources.getActivityString(this@WebViewActivity, R.string.O2),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@WebViewActivity,
                            StringResources.getActivityString(this@WebViewActivity, R.string.D2),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Returning true stops the WebView from loading the URL itself, whether or not the
                // launch worked.
                return true
            }
            // http and https URLs get the default handling, which lets the WebView load them.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
        ): WebResourceResponse? {
            request?.url.toString()
            return super.shouldInterceptRequest(view, request)
        }
    }

    override fun initView() {
        KeyboardUtils.watchKeyboard(this@WebViewActivity)
        uiVisibility = window.decorView.systemUiVisibility
        binding.webview.webViewClient = CustomWebViewClient()
        binding.webview.webChromeClient = CustomWebChromeClient()
        WebViewConfigurator.configure(this@WebViewActivity, binding.webview, true)
        // Without extras, no title is set and no page is loaded.
        if (intent.extras != null) {
            binding.titleBar.setSubtitle(intent.extras!!.getString("TITLE", ""))
            setDescription(intent.extras!!.getString("TITLE", ""))
            // The "URL" extra takes priority; if it is missing or blank, the lowercase "url" extra
            // is used, and a missing value becomes the text "null" through toString.
            url_load = intent.extras!!.getString("URL") ?: ""
            if (url_load.isBlank()) {
                url_load = intent.getStringExtra("url").toString()
            }
            tag = url_load
            // Runs before loadUrl so that layout changes, cache clearing and zoom settings are
            // already in place for the first load.
            applyUrlParams(url_load)
            binding.webview.loadUrl(url_load)
        }
        binding.titleBar.v.setOnClickListener { onBackPressed() }
        // Page scripts reach JavaScriptInterface through the global name "huanhuan"; the lambda
        // passed in ignores its three arguments.
        binding.webview.addJavascriptInterface(
            JavaScriptInterface(binding, this, { _: String, _: String, _: String? -> }),
            "huanhuan",
        )
        // Lets page media start playing without a user tap.
        binding.webview.settings.mediaPlaybackRequiresUserGesture = false
        binding.titleBar.ivRight.setOnClickListener { }
    }

    inner class CustomWebChromeClient : WebChromeClient() {
        override fun onConsoleMessage(msg: ConsoleMessage?): Boolean {
            Log.d("web console msg", msg?.message().toString())
            return super.onConsoleMessage(msg)
        }

        override fun onShowCustomView(
            view: View?,
            callback: CustomViewCallback?,
        ) {
            super.onShowCustomView(view, callback)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            return true
        }

        override fun getDefaultVideoPoster(): Bitmap? {
            // If the platform has no default poster, it returns a 10×10 fully transparent bitmap,
            // so video elements show a blank poster.
            return if (super.getDefaultVideoPoster() == null) {
                Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(Color.parseColor("#00000000"))
                }
            } else {
                super.getDefaultVideoPoster()
            }
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // exitCustomView returns at once while customView is null.
            this@WebViewActivity.exitCustomView()

        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The bar is hidden only at 100; every other value shows it and moves it, so 40 shows
            // a bar at 40%.
            if (newProgress == 100) {
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            binding.titleBar.setSubtitle(title)
            setDescription(title)
        }

        override fun onCloseWindow(window: WebView) {
            super.onCloseWindow(window)
            // Runs when the page script closes its window, which ends this activity.
            finish()
        }
    }

    /**
     * Shows a 16dp icon when icon is not blank and a text button when title is not blank. Both
     * actions load url, and clicking the icon triggers a click on the text button. The handlers
     * are registered even when both views are hidden.
     */
    fun setTopBar(title: String, icon: String, url: String) {
        if (!icon.isBlank()) {
            binding.titleBar.ivRight.visibility = View.VISIBLE
            val layoutParams = binding.titleBar.ivRight.layoutParams
            layoutParams.width = DimenUtil.dpToPx(16f)
            layoutParams.height = DimenUtil.dpToPx(16f)
            binding.titleBar.ivRight.layoutParams = layoutParams
            ImageLoader.loadUrl(this@WebViewActivity, icon, binding.titleBar.ivRight)

        } else {
            binding.titleBar.ivRight.visibility = View.GONE
        }

        if (title.isNotBlank()) {
            binding.titleBar.right.visibility = View.VISIBLE
            binding.titleBar.right.text = title
        } else {
            binding.titleBar.right.visibility = View.GONE
        }
        ClickGuard.setOnRapidClick(binding.titleBar.right) { binding.webview.loadUrl(url) }
        ClickGuard.setOnRapidClick(binding.titleBar.ivRight) {
            binding.titleBar.right.performClick()
        }
    }

    override fun onBackPressed() {
        // Goes back only while history exists and the current entry's original URL differs from
        // url_load. For example, after A→B→C with A as url_load, back moves to B, then to A, and
        // the next press leaves the activity.
        val list =binding.webview.copyBackForwardList()
        var originalUrl: String? = ""
        if (list.currentItem != null) {
            originalUrl = list.currentItem!!.originalUrl
        }
        if (binding.webview.canGoBack()) {
            if (originalUrl != url_load) {
                binding.webview.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    private fun exitCustomView() {
        if (customView == null) {
            return
        }
        // Passing true locks the screen to portrait before the custom view's container is removed.
        setPortraitOrientation(true)
        // The container is removed from the decor view itself, so the decor view is cast to
        // FrameLayout to reach removeView.
        val decor = window.decorView as FrameLayout
        decor.removeView(customViewContainer)
        customViewContainer = null
        customView = null
        if (customViewCallback != null) {
            // Tells the WebView that its full-screen content is gone, so it can restore its normal
            // playback state.
            customViewCallback!!.onCustomViewHidden()
        }
        binding.webview.visibility = View.VISIBLE
    }

    fun setPortraitOrientation(lock: Boolean) {
        // false does not unlock the orientation; it forces landscape.
        requestedOrientation = if (lock) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientations other than landscape and portrait leave the window unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Swaps force-not-fullscreen for fullscreen; the portrait branch does the reverse.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // Immersive full screen with hidden system bars
                window.decorView.systemUiVisibility = 7942
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                // Restores the flags saved in initView.
                window.decorView.systemUiVisibility = uiVisibility
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webview.destroy()
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers pauses JavaScript timers for every WebView in the process, while onPause
        // pauses only this WebView.
        binding.webview.pauseTimers()
        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.resumeTimers()
        binding.webview.onResume()
    }

    /**
     * Each flag counts as on only when its value is exactly "1". A missing or different value
     * counts as off, so "?immerse=1&isZoom=1" turns on only those two.
     */
    private fun applyUrlParams(url: String) {
        if (url.isEmpty()) return
        val uri = Uri.parse(url)
        val fullScreen = uri.getQueryParameter("fullScreen") ?: "0"
        val immerse = uri.getQueryParameter("immerse") ?: "0"
        uri.getQueryParameter("noCache")
        val noLoading = uri.getQueryParameter("noLoading") ?: "0"
        val isZoom = uri.getQueryParameter("isZoom") ?: "0"
        if ("1" == fullScreen) {
            binding.titleBar.rightIcon().visibility = View.GONE
            binding.statusBar.visibility = View.VISIBLE
        }
        if ("1" == immerse) {
            binding.titleBar.setBadgeCount(0)
            binding.statusBar.visibility = View.GONE
            // Removing the BELOW rule lets the WebView start at the top of its RelativeLayout
            // parent instead of below its anchor view; the cast requires that parent type.
            val params = binding.webview.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.BELOW)
            binding.webview.layoutParams = params
        }
        // Runs for every non-empty URL, whatever the flags above are set to.
        binding.webview.clearCache(true)
        if ("1" == noLoading) {
            binding.progressBar.visibility = View.GONE
        }
        if ("1" == isZoom) {
            // Turns on pinch and zoom controls only; other WebView settings stay as they were.
            binding.webview.settings.builtInZoomControls = true
        }
    }
}
