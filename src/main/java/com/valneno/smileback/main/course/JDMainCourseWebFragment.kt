/*
 * Hosts a web page in a JDWebView, built from the "/supervisors" path through JDNetwork, and
 * reloads it whenever a JDLoginEvent arrives on the shared QSRxBus. The fragment passes its
 * resume, pause and view-destroy callbacks on to the web view. As the web view's button listener,
 * it adds one share image button to the top bar when the page asks for a "share" or "newShare"
 * button. Clicking that button runs the page's script code. onClearButton removes the button so a
 * later request can add it again.
 */
package com.valneno.smileback.main.course

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.valneno.module.common.event.JDLoginEvent
import com.valneno.module.common.web.model.JDJSButtonData
import com.valneno.module.common.web.web.JDWebView
import com.valneno.module.common.web.web.OnButtonListener
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.QSNavShadow
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class JDMainCourseWebFragment : JDBaseFragment(), OnButtonListener {

    companion object {
        private const val INTENT_EXTRA_URL = "url"

        fun newInstance(url: String) = JDMainCourseWebFragment().apply {
            arguments = Bundle().apply {
                putString(INTENT_EXTRA_URL, url)
            }
        }
    }

    override var backHidden: Boolean = true

    override var navShadow: QSNavShadow? = null

    private var shareView: View? = null

    override fun onCreateSubViewId() = R.layout.jd_main_course_fragment_web

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // The status bar height is applied as top padding to both the top bar and the content
        // frame, so both start below the status bar.
        val topPadding = QMUIStatusBarHelper.getStatusbarHeight(context)
        topBar?.setPadding(0, topPadding, 0, 0)
        requireView().findViewById<FrameLayout>(R.id.jd_main_course_content_view).setPadding(0, topPadding, 0, 0)

        val url = JDNetwork.getWebURL("/supervisors")
        requireView().findViewById<JDWebView>(R.id.jd_main_course_web_view).apply {
            // This registration is what routes the page's button requests to onAddButton and
            // onClearButton below.
            buttonListener = this@JDMainCourseWebFragment
            setEnableRefresh(true)
            openUrlInNewActivity(true)
            loadUrl(url)
        }
        // 登录后刷新页面
        val bus = QSRxBus(this)
        // io().main() delivers the refresh on the main thread. The disposable is kept in a bus
        // created with this fragment.
        bus.disposables.add(QSRxBus.mBus.ofType(JDLoginEvent::class.java).io().main().subscribe {
            requireView().findViewById<JDWebView>(R.id.jd_main_course_web_view)?.refreshPage()
        })
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<JDWebView>(R.id.jd_main_course_web_view).onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<JDWebView>(R.id.jd_main_course_web_view).onPause()
    }

    override fun onDestroyView() {
        // The web view is destroyed before super.onDestroyView, while requireView still returns
        // the fragment's view.
        requireView().findViewById<JDWebView>(R.id.jd_main_course_web_view).onDestroy()
        super.onDestroyView()
    }

    override fun onAddButton(webView: JDWebView, data: JDJSButtonData) {
        // Without a top bar there is nowhere to place a button, so the request is dropped.
        val topBar = topBar ?: return
        if (data.key == "share" || data.key == "newShare") {
            // This guard stops repeated share requests, including a mix of "share" and "newShare",
            // from adding a second button.
            if (shareView != null) {
                return
            }
            shareView = topBar.addRightImageButton(R.drawable.jd_common_share, View.generateViewId()).apply {
                onClick {
                    // The click runs the script that the page supplied in data.code, inside the
                    // same web view.
                    webView.evaluateJS(data.code)
                }
            }
        }
    }

    override fun onCloseButton(show: Boolean) {}

    override fun onClearButton() {
        // The field is reset together with the top bar's right views, so the next share request
        // passes the guard above and adds a fresh button.
        shareView = null
        topBar?.removeAllRightViews()
    }
}
