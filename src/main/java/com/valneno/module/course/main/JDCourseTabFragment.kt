/*
 * Shows one course tab as a web page. newInstance puts the tab and its position into the
 * arguments. onViewCreated reads them back, adds tracking query parameters to the tab URL and sets
 * up the WebView. It also refreshes the page whenever a login event arrives. onResume, onPause and
 * onDestroyView then pass the fragment lifecycle on to the WebView.
 */
package com.valneno.module.course.main

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.common.event.JDLoginEvent
import com.valneno.module.course.main.model.JDCourseUniTopTab
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdCourseTab2FragmentBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.toColor
import com.open.qskit.rxBus.QSRxBus

class JDCourseTabFragment : JDBaseFragment() {

    private val binding: JdCourseTab2FragmentBinding by lazyCreateBinding()

    private var initLoad = false

    /**数据*/
    private var tabData: JDCourseUniTopTab? = null

    /**
     * Replaced from the arguments in onViewCreated. If arguments exist but lack the key, getInt
     * gives 0, not this default.
     */
    private var position = 1
    /**
     * Stays empty when the tab has no URL, so onResume loads an empty string.
     */
    private var tabUrl: String = ""

    companion object {
        private const val INDEX_TAB_DATA = "tabData"
        private const val INDEX_TAB_POSITION = "position"

        fun newInstance(tab: JDCourseUniTopTab, position: Int): JDCourseTabFragment {
            val bundle = Bundle()
            bundle.putParcelable(INDEX_TAB_DATA, tab)
            bundle.putInt(INDEX_TAB_POSITION, position)
            return JDCourseTabFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        arguments?.let {
            tabData = it.getParcelable(INDEX_TAB_DATA)
            position = it.getInt(INDEX_TAB_POSITION)
        }
        // The tracking parameters are added only to a non-empty URL. For example, position 3 and
        // tabId 12 give t_order=3 and t_item=12, plus the fixed action, item type and event
        // values.
        if (tabData?.tabUrl.isNullOrEmpty().not()) {
            tabUrl = Uri.parse(tabData?.tabUrl)
                .buildUpon()
                .appendQueryParameter("t_order", position.toString())
                .appendQueryParameter("t_action_id", "ops_2035")
                .appendQueryParameter("t_item", tabData?.tabId.toString())
                .appendQueryParameter("t_item_type", "course")
                .appendQueryParameter("t_event", "AppOpsClick")
                .toString()
        }
        binding.webView.setEnableRefresh(true)
        binding.webView.openUrlInNewActivity(true)
        binding.webView.setBackgroundColor(tabData?.navColor.toColor())
        //登录
        QSRxBus(this).toObservable<JDLoginEvent> {
            // The event can arrive after the fragment has left its activity, so the refresh is
            // skipped then.
            if (isAttachedToActivity && !isDetached) {
                binding.webView.refreshPage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The page is loaded on the first resume of each view only. Later resumes just resume the WebView, so
        // the page is not reloaded each time the tab comes back.
        if (initLoad.not()) {
            binding.webView.loadUrl(tabUrl ?: "")
            initLoad = true
        } else {
            binding.webView.onResume()
        }
        LogUtils.e("onResume===${tabUrl ?: ""}")
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroyView() {
        binding.webView.onDestroy()
        // Reset here so that a recreated view loads the page again on its first resume, instead of
        // resuming an empty WebView.
        initLoad = false
        super.onDestroyView()
    }

}
