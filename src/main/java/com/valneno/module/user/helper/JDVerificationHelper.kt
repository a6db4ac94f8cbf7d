/*
 * Runs a captcha check in a dialog when a request fails with one of two server codes, and keeps
 * the resulting ticket for the caller. showCodeDialog opens a WebView dialog on the top activity,
 * and the page reports back through a JavaScript bridge whose callbacks are moved to the UI
 * thread. On success the dialog closes, the helper stores the ticket and runs the caller's block,
 * which can then take the ticket with getTicket. Until success the dialog reference is kept, so
 * checkShowCodeDialog can show it again after it was dismissed.
 */
package com.valneno.module.user.helper

import android.content.Context
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.user.databinding.JdUserCodeDialogVerificationBinding
import com.valneno.smileback.net.JDResponseException
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class JDVerificationHelper {

    private var dialog: JDVerificationCodeDialog? = null
    private var ticket: Ticket? = null

    /**
     * Only a JDResponseException with code 20035 or 20042 counts; any other code or exception type
     * gives false.
     */
    fun isCodeError(e: Throwable): Boolean {
        if (e is JDResponseException) {
            return when (e.code) {
                20035, 20042 -> true
                else -> false
            }
        }
        return false
    }

    fun showCodeDialog(verificationSuccessBlock: () -> Unit) {
        // Without a top activity nothing is shown and the success block never runs.
        val activity = ActivityUtils.getTopActivity() ?: return
        val codeDialog = JDVerificationCodeDialog(activity) { ticket = it; dialog = null; verificationSuccessBlock() }
        codeDialog.show()
        // Drops any ticket left from an earlier check, so getTicket returns null until this dialog
        // succeeds.
        ticket = null
        dialog = codeDialog
    }

    /**
     * With clear true the ticket is handed out once, and a second call returns null.
     */
    fun getTicket(clear: Boolean): Ticket? {
        val t = ticket
        if (clear) ticket = null
        return t
    }

    /**
     * Shows the stored dialog again and returns true; a dialog stays stored after a tap dismisses
     * it and is cleared only when its check succeeds.
     */
    fun checkShowCodeDialog(): Boolean = dialog?.let { it.show(); true } ?: false

    class Ticket(val ticket: String?, val randStr: String?)

    class JDVerificationCodeDialog(context: Context, private val callback: (Ticket) -> Unit) :
        QMUIBaseDialog(context, R.style.QMUI_Dialog) {

        private val binding = JdUserCodeDialogVerificationBinding.inflate(LayoutInflater.from(context))

        init {
            setContentView(binding.root)
            // The back key does not close the dialog; only a tap on the root or on the close view
            // dismisses it.
            setCancelable(false)
            binding.root.onClick { dismiss() }
            binding.closeView.onClick { dismiss() }
            // After a failure, tapping the status view reloads the captcha page.
            binding.statusView.onClick { refresh() }
            binding.webView.apply {
                val webSetting = settings
                webSetting.useWideViewPort = true
                webSetting.loadWithOverviewMode = true
                webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
                webSetting.javaScriptEnabled = true // 设置支持javascript脚本
                webViewClient = object : WebViewClient() {
                    // A load error of the main frame shows the fail state. Tapping statusView calls
                    // refresh to retry.
                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        super.onReceivedError(view, request, error)
                        if (request?.isForMainFrame == true) {
                            binding.statusView.showFail()
                        }
                    }
                }
                // The page calls the bridge as jsBridge; on success the dialog is dismissed before
                // the ticket is handed to the helper's callback.
                addJavascriptInterface(JsVerificationBridge(
                    onCodeSuccess = { dismiss(); this@JDVerificationCodeDialog.callback(it) },
                    onCodeError = { binding.statusView.showFail() }), "jsBridge")
            }
            refresh()
        }

        /**
         * Puts the status view into its loading state, then loads the captcha page bundled in the
         * app's assets; the fail state comes from the bridge or the error handler.
         */
        private fun refresh() {
            binding.statusView.showLoading()
            val url = "file:///android_asset/captcha.html?appId=YOUR_CAPTCHA_APP_ID"
            JSHookAop.loadUrl(binding.webView, url)
            binding.webView.loadUrl(url)
        }
    }

    class JsVerificationBridge(private val onCodeSuccess: (Ticket) -> Unit, private val onCodeError: (String?) -> Unit) {

        /**
         * WebView calls these methods on its own background thread, so each one posts its callback
         * to the UI thread before it touches views.
         */
        @JavascriptInterface
        fun onCodeSuccess(ticket: String?, randStr: String?) {
            ThreadUtils.runOnUiThread { onCodeSuccess.invoke(Ticket(ticket, randStr)) }
        }

        @JavascriptInterface
        fun onCodeError(message: String?) {
            // The message is passed on, but the dialog's handler ignores it and only shows the
            // fail state.
            ThreadUtils.runOnUiThread { onCodeError.invoke(message) }
        }
    }
}
