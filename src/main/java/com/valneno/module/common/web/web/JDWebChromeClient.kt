/*
 * Chrome client for JDWebView on the Tencent X5 engine. It shows JavaScript alert, confirm and
 * prompt calls as native dialogs, and treats prompts with message "JDXL" as bridge calls passed to
 * JDJSAction. File inputs are answered through an image picker or a system chooser, and
 * full-screen video goes into a layout over the decor view. File choosing keeps one pending
 * ValueCallback in filePathCallback, which chooseImageLauncher and chooseFileLauncher each answer
 * once and then clear. webVideoLayout marks whether full screen is active, so show and hide calls
 * must pair up.
 */
package com.valneno.module.common.web.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.common.web.model.JDJSAction
import com.open.qskit.extension.cancelFullScreen
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.setFullScreen
import com.open.qskit.extension.setLandscape
import com.open.qskit.extension.setPortrait
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSImage
import com.open.qskit.ui.QSBaseActivity
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import java.io.File

class JDWebChromeClient(private val webView: JDWebView) : WebChromeClient() {
    /**
     * This cast fails unless the JDWebView sits in a QSBaseActivity. That activity supplies the
     * dialogs, the result helper and the full-screen extensions.
     */
    private val activity = webView.context as QSBaseActivity
    /**
     * Holds the callback of the file request in progress, or null when none is pending. It is
     * cleared before each delivery so that it is answered only once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var webVideoLayout: JDWebVideoLayout? = null

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // Returning false leaves the alert to the engine's default handling when there is no
        // result to answer.
        if (result == null) {
            return false
        }
        JDWebJsAlert(activity, result)
            .setMessage(message)
            .show()
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        if (result == null) {
            return false
        }
        JDWebJsConfirm(activity, result)
            .setMessage(message)
            .show()
        return true
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        if (result == null) {
            return false
        }
        // This is the bridge channel: the page calls prompt with "JDXL" and a payload, which
        // arrives as defaultValue. The prompt is settled at once, without any dialog.
        if (message == "JDXL") {
            LogUtils.i("JSBridge-->$message $defaultValue")
            JDJSAction.handle(webView, defaultValue)
            result.confirm()
        } else {
            val prompt = JDWebJsPrompt(activity, result)
            prompt.setTitle(message)
            prompt.setDefaultValue(defaultValue)
            prompt.show()
        }
        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A new request first answers any older pending callback with null before it takes its
        // place.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = null
        if (filePathCallback == null) {
            return false
        }
        if (fileChooserParams == null) {
            return false
        }
        this.filePathCallback = filePathCallback
        // The request counts as an image request when acceptTypes is null or every entry is null
        // or starts with "image/". An empty array also counts, since all is true on no elements.
        // For example, image/png plus application/pdf is not an image request, because the PDF
        // type fails the check.
        val isImage = fileChooserParams.acceptTypes?.all {
            it == null || it.startsWith("image/")
        } ?: true
        if (isImage) {
            // Multiple mode allows up to 9 picks; otherwise only 1 is allowed.
            val selectPictureCount = if (fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
                9
            } else {
                1
            }
            // A failed or cancelled pick answers with an empty array.
            QSImageManager.select(
                activity,
                max = selectPictureCount,
                successListener = ::chooseImageLauncher,
                failListener = { chooseImageLauncher(emptyList()) }
            )
        } else {
            val intent = fileChooserParams.createIntent()
            if (intent.type.isNullOrBlank()) {
                intent.type = "*/*"
            } else if (fileChooserParams.acceptTypes.size > 1
                && !intent.hasExtra(Intent.EXTRA_MIME_TYPES)) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.acceptTypes)
            }
            activity.activityResultHelper.startActivityForResult(activity, intent) { resultCode, data ->
                chooseFileLauncher(resultCode, data)
            }
        }
        return true
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // Each title change prompts JDWebView to check its close view.
        webView.checkAddCloseView()
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        // When the page closes its window, the whole activity is dismissed.
        activity.dismiss()
    }

    override fun onShowCustomView(
        view: View?,
        callback: IX5WebChromeClient.CustomViewCallback?
    ) {
        super.onShowCustomView(view, callback)
        if (view == null) {
            return
        }
        if (callback == null) {
            return
        }
        // Only one full-screen view is allowed at a time, so a second request is told to hide
        // right away.
        if (webVideoLayout != null) {
            callback.onCustomViewHidden()
            return
        }
        val layout = JDWebVideoLayout(activity, view, callback)
        // The decor view is cast to FrameLayout, so the layout covers the whole window.
        val contentView = activity.window.decorView as FrameLayout
        contentView.addView(layout, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        activity.setFullScreen()
        activity.setLandscape()
        webVideoLayout = layout
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        // Does nothing when no video layout is shown, so repeated hide calls change nothing.
        if (webVideoLayout != null) {
            val contentView = activity.window.decorView as FrameLayout
            contentView.removeView(webVideoLayout)
            webVideoLayout = null
            activity.cancelFullScreen()
            // Orientation is set to portrait rather than restored to its earlier value.
            activity.setPortrait()
        }
    }

    /**
     * Each picked QSImage path becomes a file Uri. For example, two picks give a two-element
     * array, and none gives an empty array.
     */
    private fun chooseImageLauncher(images: List<QSImage>) {
        val filePathCallback = filePathCallback ?: return
        this.filePathCallback = null
        filePathCallback.onReceiveValue(images.map {
            Uri.fromFile(File(it.image))
        }.toTypedArray())
    }

    private fun chooseFileLauncher(resultCode: Int, data: Intent?) {
        val filePathCallback = filePathCallback ?: return
        this.filePathCallback = null
        val uris = mutableListOf<Uri>()
        // Only the single data Uri is read, so at most one file is returned. A cancel or missing
        // data gives an empty array, not null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                uris.add(uri)
            }
        }
        filePathCallback.onReceiveValue(uris.toTypedArray())
    }
}
