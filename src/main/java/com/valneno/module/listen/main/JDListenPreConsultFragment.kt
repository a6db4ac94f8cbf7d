/*
 * Fragment that shows the pre-consultation web page in a JDWebView with pull-to-refresh enabled.
 * The URL comes from JDNetwork.getWebURL. The fragment passes its own resume, pause and
 * view-destroy events on to the web view, and registers itself as the web view's button listener.
 */
package com.valneno.module.listen.main

import android.view.View
import com.valneno.module.common.web.model.JDJSButtonData
import com.valneno.module.common.web.web.JDWebView
import com.valneno.module.common.web.web.OnButtonListener
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdListenPreConsultFragmentBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.lazyCreateBinding

class JDListenPreConsultFragment: JDBaseFragment(), OnButtonListener {

    private val binding by lazyCreateBinding(JdListenPreConsultFragmentBinding::class.java, this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        val url = JDNetwork.getWebURL("/uni/pre_consultation")
        binding.jdListenPreWebView.apply {
            // The listener is set before loadUrl, so it is already in place when the page starts
            // loading.
            buttonListener = this@JDListenPreConsultFragment
            setEnableRefresh(true)
            loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.jdListenPreWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.jdListenPreWebView.onPause()
    }

    override fun onDestroyView() {
        // The web view is destroyed before the base fragment handles view destruction, while the
        // binding still refers to the current view.
        binding.jdListenPreWebView.onDestroy()
        super.onDestroyView()
    }

    /**
     * Page requests to add, clear or close buttons are received here and change nothing in this
     * screen.
     */
    override fun onAddButton(webView: JDWebView, data: JDJSButtonData) {

    }

    override fun onClearButton() {

    }

    override fun onCloseButton(show: Boolean) {
    }
}
