/*
 * Wraps a web view in a frame layout with a status view and a pull-to-refresh view, and ties page
 * loading to both. The constructor sets up settings, the user agent, clients and listeners once.
 * Callers then call loadUrl, pass on the host's lifecycle and back presses, and get page events
 * back through the OnWebViewClientListener methods. Page start and error show the loading or
 * failure state. The first visible or finished page hides that state and sets a flag that gates
 * the JavaScript lifecycle events. Back handling first asks the page's script whether it took the
 * press, then falls back to history or to closing the activity.
 */
package com.valneno.module.common.web.web

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.valneno.module.common.JDCommonModule
import com.valneno.module.common.databinding.JdCommonWebWidgetWebBinding
import com.valneno.module.common.web.JDWebCallback
import com.valneno.module.common.web.JDWebCallbackDefault
import com.valneno.module.common.web.JDWebProvider
import com.valneno.module.common.web.model.JDJSActionHandle
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.QSApp
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager

class JDWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), OnWebViewClientListener {

    companion object {
        /**
         * Resolved lazily on first use and shared by every instance: the application's own
         * callback if the application implements JDWebProvider, otherwise a default one.
         */
        val callback: JDWebCallback by lazy {
            when (val app = Utils.getApp()) {
                is JDWebProvider -> {
                    app.providerWebCallback()
                }
                else -> {
                    JDWebCallbackDefault()
                }
            }
        }
    }

    private val binding: JdCommonWebWidgetWebBinding = JdCommonWebWidgetWebBinding.inflate(LayoutInflater.from(context), this, true)
    private val webViewClient: JDWebViewClient
    private val webChromeClient: JDWebChromeClient
    var refreshListener: (() -> Unit)? = null
    var jsActionHandle: JDJSActionHandle? = null
    var buttonListener: OnButtonListener? = null

    init {

        // Nested scrolling is turned on for the web view and for each child it has at this moment,
        // so scroll gestures can be shared with a scrolling parent.
        binding.jdCommonTbWebView.isNestedScrollingEnabled = true
        binding.jdCommonTbWebView.let { webView ->
            for (i in 0 until webView.childCount) {
                val child: View = webView.getChildAt(i)
                child.isNestedScrollingEnabled = true
            }
        }

        // 设置手势冲突
        val webViewCallbackClient = JDWebViewCallbackClient(binding.jdCommonTbWebView)
        // The extension and the web view are given the same callback client instance, whose drag
        // flags settle touch conflicts with an enclosing ViewPager2.
        val webViewClientExtension = JDWebViewClientExtension(webViewCallbackClient)
        binding.jdCommonTbWebView.setWebViewCallbackClient(webViewCallbackClient)
        binding.jdCommonTbWebView.setWebViewClientExtension(webViewClientExtension)

        // 默认设置
        binding.jdCommonTbWebView.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            textZoom = 100
            cacheMode = WebSettings.LOAD_NO_CACHE
            setAppCacheEnabled(true)

            // Builds on the stock agent, giving for example "<stock> DarkMode/jdxl_light
            // <tag>/<versionName> <extra>". The skin is read only here, when the view is built,
            // and the extra part is left out when null or blank.
            userAgentString = buildString {
                append(userAgentString)
                append(" DarkMode/")
                if (QSSkinManager.isAppDarkSkin()) append("jdxl_dark") else append("jdxl_light")
                append(" ")
                append(QSApp.appUserAgentTag)
                append("/")
                append(QSApp.appVersionName)
                val userAgentExtra = callback.userAgentExtra()
                if (userAgentExtra.isNullOrBlank().not()) {
                    append(" ")
                    append(userAgentExtra)
                }
            }
        }

        // 初始化回调
        webViewClient = JDWebViewClient(this)
        webChromeClient = JDWebChromeClient(this)
        binding.jdCommonTbWebView.webViewClient = webViewClient
        binding.jdCommonTbWebView.webChromeClient = webChromeClient
        binding.jdCommonTbWebView.setDownloadListener(JDWebDownloadListener(context))

        // 外部初始化 WebView
        callback.initWebView(binding.jdCommonTbWebView)

        // 长按交给外部回调处理
        binding.jdCommonTbWebView.setOnLongClickListener {
            // The callback's result becomes the long-click result and so decides whether the press
            // is consumed.
            callback.onLongClickListener(binding.jdCommonTbWebView)
        }

        binding.jdCommonStatusView.onClick { refreshPage() }

        binding.jdCommonRefreshView.setOnRefreshListener {
            // Ends the pull indicator at once; progress is then shown by the status view, which
            // refreshPage switches to loading.
            it.finishRefresh()
            refreshPage()
            refreshListener?.invoke()
        }

        // 通知初始化完成
        JDCommonModule.onWebViewInitListener?.invoke()
    }

    // 加载刷新
    fun refreshPage() {
        binding.jdCommonStatusView.showLoading()
        // With no current page there is nothing to reload, so the URL stored by the last loadUrl
        // call is loaded instead.
        if (binding.jdCommonTbWebView.url == null) {
            binding.jdCommonTbWebView.loadUrl(url)
        } else {
            binding.jdCommonTbWebView.reload()
        }
    }

    // 加载
    private var url: String? = null
    fun loadUrl(url: String?) {
        // Null or blank input is ignored, so the current page and the stored URL stay as they
        // were.
        if (url.isNullOrBlank()) return
        val resolvedUrl = JDNetwork.getWebURL(url)
        LogUtils.i("加载网页: $resolvedUrl")
        this.url = resolvedUrl
        binding.jdCommonStatusView.showLoading()
        binding.jdCommonTbWebView.loadUrl(resolvedUrl)
    }

    // 加载开始
    override fun onPageStarted(url: String?) {
        super.onPageStarted(url)
        binding.jdCommonStatusView.showLoading()
    }

    /**
     * Set to true when a page first shows while the status view is not at status 2, and never
     * reset. From then on onResume and onPause send their Vue events.
     */
    private var load = false

    // 内容显示
    override fun onPageCommitVisible(url: String?) {
        super.onPageCommitVisible(url)
        // Visible and finished both hide loading, whichever comes first. If the status view
        // already reports status 2, it is left as it is.
        if (binding.jdCommonStatusView.status != 2) {
            binding.jdCommonStatusView.hideLoading()
            load = true
        }
    }

    // 加载成功
    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        if (binding.jdCommonStatusView.status != 2) {
            binding.jdCommonStatusView.hideLoading()
            load = true
        }
        // Runs after every finished page, so the close-button state follows the current history.
        checkAddCloseView()
    }

    // 加载失败
    override fun onPageError(url: String?) {
        super.onPageError(url)
        binding.jdCommonStatusView.showFail()
    }

    // 执行JS
    fun evaluateJS(js: String?, function: ((value: String) -> Unit)? = null) {
        if (js.isNullOrBlank()) return
        // A null result from the engine reaches the caller as an empty string.
        binding.jdCommonTbWebView.evaluateJavascript(js) {
            LogUtils.i("evaluateJS 回调成功 -> $it")
            function?.invoke(it ?: "")
        }
    }

    // 生命周期-onResume
    fun onResume() {
        if (load) {
            evaluateJS("Vue.prototype.\$\$emit('window.actived')")
        }
    }

    // 生命周期-onPause
    fun onPause() {
        if (load) {
            evaluateJS("Vue.prototype.\$\$emit('window.deactived')")
        }
    }

    // 生命周期-onDestroy
    fun onDestroy() {
        binding.jdCommonTbWebView.destroy()
    }

    // 处理back事件
    fun canGoBack(): Boolean {
        return binding.jdCommonTbWebView.canGoBack()
    }

    // 处理back事件
    fun goBack() {
        binding.jdCommonTbWebView.goBack()
    }

    // 处理返回事件
    fun onBack(close: Boolean) {
        // Requires the view's context to be an Activity, otherwise this cast throws.
        val activity = context as Activity
        // In landscape, a back press only switches the activity to portrait and does nothing more.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        // At status 1 the activity is closed without asking the page.
        if (binding.jdCommonStatusView.status == 1) {
            activity.dismiss()
            return
        }
        // Calls clickBack('close') or clickBack('back'). A result of "false", in any letter case,
        // means the page handled the press. Any other result, including an empty one, falls back:
        // close dismisses the activity, while back steps one page through history and dismisses
        // only when there is no history left.
        evaluateJS("Vue.prototype.\$navigator.clickBack('${if (close) "close" else "back"}')") {
            if (it.equals("false", true)) {
                // 表示H5自己处理返回事件
                LogUtils.i("H5 自己处理返回事件")
            } else {
                // 表示H5返回事件没有被处理,或者没有监听Vue
                if (close) {
                    activity.dismiss()
                } else {
                    if (canGoBack()) {
                        goBack()
                    } else {
                        activity.dismiss()
                    }
                }
            }
        }
    }

    // 添加关闭按钮
    fun checkAddCloseView() {
        if (canGoBack()) {
            // Passes the history state to the listener. Nothing happens when no listener is set.
            buttonListener?.onCloseButton(true)
        } else {
            buttonListener?.onCloseButton(false)
        }
    }

    // 新窗口打开 URL
    fun openUrlInNewActivity(open: Boolean) {
        // Only stores the flag on the web view client.
        webViewClient.openUrlInNewActivity = open
    }

    fun setEnableRefresh(enable: Boolean) {
        binding.jdCommonRefreshView.setEnableRefresh(enable)
    }

}
