/*
 * Hosts a web view for the URL passed under the "url" argument and forwards the fragment's resume,
 * pause and destroy-view events to it. The URL is read when the view is created but loaded only on
 * the next resume.
 */
package com.valneno.module.consult.detail

import android.view.View
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentConsultCenterChildWebBinding
import com.open.qskit.extension.lazyCreateBinding

class JDConsultantDetailWebFragment : JDBaseFragment() {
    private val binding: FragmentConsultCenterChildWebBinding by lazyCreateBinding(FragmentConsultCenterChildWebBinding::class.java, this)
    private var url: String? = null
    private var initLoad = false
    override fun onViewCreated(rootView:View) {
        super.onViewCreated(rootView)
        url = arguments?.getString("url")
        // Reset here so that a recreated view loads the URL again, even when the fragment instance
        // itself was kept.
        initLoad = false
        binding.webView.setEnableRefresh(false)
        // Refresh is disabled and links are set to open in a new activity, so this page is never
        // replaced.
        binding.webView.openUrlInNewActivity(true)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // Loads only on the first resume of each created view. Later resumes keep the current page instead of reloading
        // it.
        if (!initLoad) {
            val u = url
            binding.webView.loadUrl(u)
            initLoad = true
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroyView() {
        binding.webView.onDestroy()
        super.onDestroyView()
    }
}
