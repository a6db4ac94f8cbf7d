/*
 * Shows one of three classroom web pages in a WebView, picked by the index given to newInstance,
 * with the current UTM parameters added to the query string. The URL is built when the view is
 * created and loaded on the first resume of that view. Later resumes and pauses are passed on to
 * the WebView. A login event reloads the page, and a pull-to-refresh asks the hosting tab activity
 * to request its data again.
 */
package com.valneno.module.course.room

import android.os.Bundle
import android.view.View

import com.valneno.module.common.event.JDLoginEvent
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdCourseClassRoomWebFragmentBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.data.QSUtmData

class JDCourseClassRoomWebFragment : JDBaseFragment() {

    private var index: Int = 0
    private val binding: JdCourseClassRoomWebFragmentBinding by lazyCreateBinding()
    /**
     * Positions 0, 1 and 2 are the only valid index values.
     */
    private val pathArray = arrayOf(
        JDNetwork.getWebURL("/uni/classroom/v2/purchased"),
        JDNetwork.getWebURL("/uni/classroom/v2/plan"),
        JDNetwork.getWebURL("/uni/classroom/v2/statistics")
    )
    private var loadUrl: String = ""
    private var initLoad: Boolean = false

    companion object {
        private const val EXTRA_INDEX = "index"

        fun newInstance(index: Int): JDCourseClassRoomWebFragment {
            val bundle = Bundle()
            bundle.putInt(EXTRA_INDEX, index)
            val fragment = JDCourseClassRoomWebFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // The index falls back to 0 when no arguments or no key were supplied.
        index = arguments?.getInt(EXTRA_INDEX, 0) ?: 0
        loadUrl = appendQueryParams(pathArray[index], QSUtmData.getUtmMap())
        // Resetting this means a recreated view loads its URL again on its next resume.
        initLoad = false
        binding.webView.setEnableRefresh(true)
        binding.webView.openUrlInNewActivity(true)
        // The page is reloaded after login, but only while the fragment is still attached.
        QSRxBus(this).toObservable<JDLoginEvent> {
            if (isAttachedToActivity() && isDetached.not()) {
                //判断fragment有没有被销毁
                binding.webView.refreshPage()
            }
        }
        binding.webView.refreshListener = {
            (activity as? JDCourseClassRoomTabActivity)?.requestData()
        }
    }

    /**
     * Keys and values are joined as-is with '&' and '='. A null or empty map returns the URL
     * unchanged. For example, "…/plan" with {a=1} becomes "…/plan?a=1", and "…/plan?x=2" becomes
     * "…/plan?x=2&a=1".
     */
    private fun appendQueryParams(url: String, params: HashMap<String, String>?): String {
        val query = params?.entries?.joinToString("&") { "${it.key}=${it.value}" }

        return when {
            query.isNullOrEmpty() -> url
            url.contains('?') -> "$url&$query"
            else -> "$url?$query"
        }
    }

    override fun onResume() {
        super.onResume()
        // The URL is loaded only on the first resume of each view. Later resumes just resume the WebView.
        if (initLoad.not()) {
            binding.webView.loadUrl(loadUrl)
            initLoad = true
        } else {
            binding.webView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the base class tears the view down.
        binding.webView.onDestroy()
        super.onDestroyView()
    }
}
