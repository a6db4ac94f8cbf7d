/*
 * Shows one web page inside the consultation pager. The page comes from a path in the fragment's
 * arguments, resolved through JDNetwork.getWebURL. The page reloads when a login event or an
 * intake payment success event arrives on the RxBus. Resume, pause and destroy are passed on to
 * the web view so it follows the fragment's lifecycle.
 */
package com.valneno.module.mine.consult

import android.os.Bundle
import android.view.View

import com.valneno.module.common.event.JDLoginEvent
import com.valneno.module.consult.intake.pay.event.IntakePaySuccessEvent
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentMyConsultBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.rxBus.QSRxBus

class JDMyConsultFragment : JDBaseFragment() {

    companion object {

        fun newInstance(url: String): JDMyConsultFragment {
            val fragment = JDMyConsultFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }

    }

    private val binding by lazyCreateBinding(FragmentMyConsultBinding::class.java, this)

    /**
     * Resolved lazily on first use, after newInstance has set the arguments; a missing argument
     * falls back to an empty path.
     */
    private val url by lazy {
        JDNetwork.getWebURL(arguments?.getString("url") ?: "")
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.webView.setEnableRefresh(true)
        binding.webView.openUrlInNewActivity(true)
        binding.webView.loadUrl(url)
        val bus = QSRxBus(this)
        bus.toObservable<JDLoginEvent> {
            // Bus events can arrive while the fragment is not attached to an activity, and this
            // check skips the refresh in that case.
            if (isAttachedToActivity && !isDetached) {
                binding.webView?.refreshPage()
            }
        }
        bus.toObservable<IntakePaySuccessEvent> {
            if (isAttachedToActivity && !isDetached) {
                binding.webView?.refreshPage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * The web view is destroyed before the base call, while the binding's views still exist.
     */
    override fun onDestroyView() {
        binding.webView.onDestroy()
        super.onDestroyView()
    }

}
