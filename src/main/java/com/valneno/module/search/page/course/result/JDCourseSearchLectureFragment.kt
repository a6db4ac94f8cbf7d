/*
 * Shows the results of a lecturer search for one keyword in a paged list. onViewCreated reads the
 * keyword saved by newInstance, wires the adapter and the load-more listener, and then calls
 * requestData. requestData shows the host activity's loading view and runs searchLecturer. Further
 * pages come through searchLecturerMore on load-more. Both paths read the same VM, and its hasMore
 * flag switches load-more on or off.
 */
package com.valneno.module.search.page.course.result

import android.os.Bundle
import android.view.View

import com.valneno.module.search.page.course.JDCourseSearchActivity
import com.valneno.module.search.page.course.JDCourseSearchAdapter
import com.valneno.module.search.page.course.JDCourseSearchVM
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdSearchCourseLecturerResultFragmentBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.utils.QSToastUtil

// 搜索-课程老师
class JDCourseSearchLectureFragment : JDBaseFragment() {

    private val binding by lazyCreateBinding<JdSearchCourseLecturerResultFragmentBinding>()

    private val vm: JDCourseSearchVM by lazy { JDCourseSearchVM() }

    /**
     * Reading this on first access also creates the VM.
     */
    private val pageAdapter: JDCourseSearchAdapter by lazy { JDCourseSearchAdapter(vm.pageData) }

    private var keyWord: String? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Missing arguments or a null keyword become an empty string before the first search.
        keyWord = arguments?.getString(KEYWORD) ?: ""

        binding.rvSearchList.adapter = pageAdapter
        binding.srlSearchList.setOnLoadMoreListener { searchMore() }

        requestData(keyWord)
    }

    private fun searchMore() {
        // finishLoadMore is called whatever the outcome, so a failed page still ends the footer's
        // loading state.
        vm.searchLecturerMore { success, error ->
            binding.srlSearchList.finishLoadMore()
            if (success) {
                pageAdapter.notifyDataSetChanged()
                binding.srlSearchList.setEnableLoadMore(vm.hasMore)
            } else {
                QSToastUtil.show(error?.message)
            }
        }
    }

    private fun requestData(keyWord: String?) {
        val activity1 = activity as JDCourseSearchActivity
        // The loading view is shown before the request starts. The callback hides it on both
        // success and failure.
        activity1.searchLoading().visibility = View.VISIBLE
        vm.searchLecturer((keyWord ?: "")) { success, error ->
            activity1.searchLoading().visibility = View.GONE
            if (success) {
                pageAdapter.keyword = keyWord
                pageAdapter.notifyDataSetChanged()
                binding.srlSearchList.setEnableLoadMore(vm.hasMore)

                // An empty list after a successful search shows the no-result layout. Otherwise
                // that layout is hidden.
                binding.layoutNoResult.visibility = if (vm.pageData.isEmpty()) View.VISIBLE else View.GONE
            } else {
                QSToastUtil.show(error?.message)
            }
        }
    }

    companion object {

        private const val KEYWORD = "keyWord"

        /**
         * A null keyword is stored as is, and onViewCreated reads it back as an empty string.
         */
        fun newInstance(keyWord: String?): JDCourseSearchLectureFragment {
            val bundle = Bundle()
            bundle.putString(KEYWORD, keyWord)

            val fragment = JDCourseSearchLectureFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
