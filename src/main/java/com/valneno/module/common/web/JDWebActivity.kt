/*
 * A screen that shows a JDWebView below the activity's top bar. It reads a URL and an optional
 * immersion flag from the intent, or falls back to the URL's query, and passes lifecycle, back,
 * activity-result and login events to the web view. Acting as the web view's OnButtonListener, it
 * turns button requests from the page into top-bar views, keeps one per key in buttonKeys until
 * they are cleared, and shows or hides a close button. The public helpers let other web clients
 * and bridges reach the same web view by passing their calls straight through to it.
 */
package com.valneno.module.common.web

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.JDCommonModule
import com.valneno.module.common.R
import com.valneno.module.common.databinding.JdCommonWebActivityWebBinding
import com.valneno.module.common.event.JDLoginEvent
import com.valneno.module.common.web.model.JDJSAction
import com.valneno.module.common.web.model.JDJSActionHandle
import com.valneno.module.common.web.model.JDJSButtonData
import com.valneno.module.common.web.web.JDWebView
import com.valneno.module.common.web.web.OnButtonListener
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.QSApp
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.view.QSSkinTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import org.json.JSONException
import org.json.JSONObject

class JDWebActivity : JDBaseActivity(), OnButtonListener {
    /**
     * Keys of the buttons now in the top bar; it lets onAddButton skip repeats and is emptied
     * together with the views in onClearButton.
     */
    private val buttonKeys = mutableListOf<String>()

    private var url: String? = null
    private var immersion: String? = null
    private var closeView: ImageButton? = null

    private val binding: JdCommonWebActivityWebBinding by lazyCreateBinding(
        JdCommonWebActivityWebBinding::class.java,
        this
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The close button is added hidden; only onCloseButton(true), called from the web view,
        // makes it visible.
        closeView = topBar?.addLeftImageButton(
            R.drawable.qs_back_close,
            View.generateViewId()
        )?.apply {
            visibility = View.GONE
            onClick {
                // The close button passes true to onBack, while the system back key passes false.
                binding.jdCommonWebView.onBack(true)
            }
        }

        // A missing URL extra becomes an empty string, which Uri.parse accepts, so the query
        // lookup below does not fail on null.
        url = intent.getStringExtra(INTENT_EXTRA_URL) ?: ""
        immersion = intent.getStringExtra(INTENT_EXTRA_IMMERSION) ?: ""
        if (immersion.isNullOrEmpty()) {
            immersion = Uri.parse(url).getQueryParameter("immersion")
        }
        // Any non-empty immersion value hides the navigation bar, whatever the value is.
        navHidden = !immersion.isNullOrEmpty()

        binding.jdCommonWebView.buttonListener = this
        binding.jdCommonWebView.loadUrl(url)

        // Each JDLoginEvent on the bus reloads the page, so content that depends on the session is
        // fetched again after a sign-in.
        QSRxBus(this).toObservable<JDLoginEvent> { refreshPage() }
    }

    override fun onResume() {
        super.onResume()
        binding.jdCommonWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.jdCommonWebView.onPause()
    }

    override fun onDestroy() {
        // The web view is torn down before the activity's own destruction runs.
        binding.jdCommonWebView.onDestroy()
        super.onDestroy()
    }

    override fun doOnBackPressed() {
        binding.jdCommonWebView.onBack(false)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Results go to the bridge handler only when the web view has one; with a null handler
        // they are dropped after super.
        binding.jdCommonWebView.jsActionHandle?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    fun refreshPage() {
        binding.jdCommonWebView.refreshPage()
    }

    /**
     * Set when this page sent the user to sign in or up (WebManager); the login that follows
     * reloads the page.
     */
    @JvmField
    var mark = false

    // The older bridge (main.web.model.JSAction) and web clients (main.web.JDXLWebViewClient,
    // JDXLWebChromeClient) reach the page through the members below.

    fun url(): String? = url

    /**
     * Whether the page itself holds a video player; never here, since videos open in their own
     * screen (VideoActivity), so the older media views treat this page as a plain web page.
     */
    fun isVideo(): Boolean = false

    /**
     * Runs the script in the page (e.g. the older media events); function hears its result.
     */
    fun evaluateJS(js: String?, function: ((value: String) -> Unit)?) {
        binding.jdCommonWebView.evaluateJS(js, function)
    }

    /**
     * Hands one call to the current bridge as if the page had sent it; method is the full name,
     * e.g. "http.request".
     */
    fun handleJSAction(method: String, cid: String?, data: String?) {
        // The call is packed into a JDJSAction, turned into JSON with Gson and handed over as a
        // string, the same form as a message from the page.
        JDJSAction.handle(binding.jdCommonWebView, GsonUtils.toJson(JDJSAction(method, cid, data)))
    }

    /**
     * Answers the page's callback cid the way the current bridge does; data is JSON, or null for
     * no value.
     */
    fun callbackJS(cid: String?, data: String?) {
        JDJSActionHandle.callbackJS(binding.jdCommonWebView, cid, data)
    }

    fun startLoadRequest(url: String?) {
        binding.jdCommonWebView.onPageStarted(url)
    }

    fun endLoadRequest(url: String?) {
        binding.jdCommonWebView.onPageFinished(url)
    }

    /**
     * Shows the web view's fail view, whatever the HTTP status code.
     */
    fun errorLoadRequest(url: String?, code: Int) {
        binding.jdCommonWebView.onPageError(url)
    }

    fun checkAddCloseView() {
        binding.jdCommonWebView.checkAddCloseView()
    }

    /**
     * Goes back in the page's history; false when there is none.
     */
    fun goBack(): Boolean {
        if (!binding.jdCommonWebView.canGoBack()) return false
        binding.jdCommonWebView.goBack()
        return true
    }

    fun addButton(data: JDJSButtonData) {
        onAddButton(binding.jdCommonWebView, data)
    }

    override fun onCloseButton(show: Boolean) {
        closeView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onAddButton(
        webView: JDWebView,
        data: JDJSButtonData
    ) {
        // While the agreement screen is showing, no buttons are added and the key is not recorded,
        // so the same request can succeed later.
        if (QSApp.showAgreement) {
            return
        }
        val topBar = topBar ?: return
        val type = data.key ?: ""
        // Share buttons are added only in the user client app; elsewhere both share keys are
        // dropped without being recorded.
        if (!JDCommonModule.isUserClientApp && (type == "share" || type == "newShare")) {
            return
        }
        // A null key counts as "", so all keyless buttons share one slot: a second keyless request
        // is ignored until onClearButton runs.
        if (buttonKeys.contains(type)) {
            return
        }
        buttonKeys.add(type)
        val view = if (type == "share" || type == "newShare") {
            topBar.addRightImageButton(R.drawable.jd_common_share, View.generateViewId())
        } else if (type == "text") {
            QSSkinTextView(this).apply {
                text = data.title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                typeface = Typeface.DEFAULT_BOLD
                data.getTextColor().run {
                    setSkinTextColor(first, second)
                }
                gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT
                )
                setPadding(10.dp2px(), 0, 10.dp2px(), 0)
                topBar.addRightView(this, View.generateViewId(), layoutParams)
            }
        } else {
            ImageView(this).apply {
                // Other keys give a 35 dp square icon with 5 dp padding on each side, which leaves
                // 25 dp for the image loaded from data.src.
                val size = SizeUtils.dp2px(35f)
                val padding = SizeUtils.dp2px(5f)
                setPadding(padding, padding, padding, padding)
                layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                loadImage(data.src)
                topBar.addRightView(this, View.generateViewId())
            }
        }
        // A tap runs the button's script in the page when code is non-null and then reports the
        // click to Sensors Data tracking; without code only the tracking runs.
        view.setOnClickListener {
            data.code?.let { webView.evaluateJS(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onClearButton() {
        // Clearing the keys as well as the views lets the page add buttons with the same keys
        // again.
        topBar?.removeAllRightViews()
        buttonKeys.clear()
    }

    override fun isEnableSkin(): Boolean {
        return true
    }

    override fun getScreenUrl(): String {
        return url ?: ""
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        return super.getTrackProperties().apply {
            // Adds "$screen_name" = "Web" to the base properties. The dollar sign is escaped so
            // that Kotlin does not read it as a string template.
            put("\$screen_name", "Web")
        }
    }

    companion object {
        private const val INTENT_EXTRA_URL = "url"
        private const val INTENT_EXTRA_IMMERSION = ""

        fun start(
            context: Context,
            url: String?,
            immersion: String? = null
        ) {
            // Null or blank URLs open nothing. Otherwise the URL goes through JDNetwork.getWebURL
            // before it is put in the intent.
            if (url.isNullOrBlank()) return

            val intent = Intent(context, JDWebActivity::class.java)
            intent.putExtra(INTENT_EXTRA_URL, JDNetwork.getWebURL(url))
            intent.putExtra(INTENT_EXTRA_IMMERSION, immersion)
            context.show(intent)
        }
    }
}
