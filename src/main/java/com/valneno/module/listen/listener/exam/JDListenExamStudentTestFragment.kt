/*
 * Shows the hotline evaluation time page in a web view, passing the activeTab argument as a query
 * parameter, and forwards the fragment's resume, pause and destroy calls to that web view. Create
 * it through newInstance so the argument is set.
 */
package com.valneno.module.listen.listener.exam

import android.os.Bundle
import android.view.View

import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdListenExamStudentFragmentBinding
import com.open.qskit.extension.lazyCreateBinding

class JDListenExamStudentTestFragment : JDBaseFragment() {

    companion object {
        const val KEY_ACTIVE_TAB = "activeTab"

        fun newInstance(activeTab: Int? = null): JDListenExamStudentTestFragment {
            val args = Bundle()
            // A null activeTab is stored as 1, so the argument always holds a value.
            args.putInt(KEY_ACTIVE_TAB, activeTab ?: 1)
            val fragment = JDListenExamStudentTestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: JdListenExamStudentFragmentBinding by lazyCreateBinding()
    private var activeTab = 1

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Without arguments, activeTab keeps its default of 1.
        arguments?.let {
            activeTab = it.getInt(KEY_ACTIVE_TAB, 1)
        }
        // The relative path goes to loadUrl unchanged, whereas the schedule fragment first passes
        // its path through JDNetwork.getWebURL.
        binding.webListenStudent.loadUrl("/hotline/evaluation_time?activeTab=${activeTab}")
        binding.webListenStudent.setEnableRefresh(true)
    }

    override fun onResume() {
        super.onResume()
        binding.webListenStudent.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webListenStudent.onPause()
    }

    override fun onDestroy() {
        // The web view is destroyed before the fragment's own teardown runs.
        binding.webListenStudent.onDestroy()
        super.onDestroy()
    }
}
