/*
 * Shows the results of a course-teacher search for one keyword in a paged list. onViewCreated
 * reads the keyword saved by newInstance, attaches the adapter and the load-more listener, then
 * runs the first search. Later pages come from the refresh layout's load-more callback. Both
 * callbacks use the same VM and its hasMore flag, which decides whether more loading is offered.
 */
package com.valneno.module.search.page.course.result

import android.os.Bundle
import android.view.View

import com.valneno.module.search.page.course.JDCourseSearchActivity
import com.valneno.module.search.page.course.JDCourseSearchAdapter
import com.valneno.module.search.page.course.JDCourseSearchVM
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdSearchCourseResultFragmentBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.utils.QSToastUtil

// 搜索-课程搜索
class JDCourseSearchFragment : JDBaseFragment() {

    private val binding by lazyCreateBinding<JdSearchCourseResultFragmentBinding>()

    /**
     * This is a plain instance created on first use and held by this fragment, so its results last
     * only as long as this fragment object.
     */
    private val vm: JDCourseSearchVM by lazy { JDCourseSearchVM() }

    private val pageAdapter: JDCourseSearchAdapter by lazy { JDCourseSearchAdapter(vm.pageData) }

    private var keyWord: String? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Missing arguments or a null keyword become an empty string.
        keyWord = arguments?.getString(KEYWORD) ?: ""

        binding.rvSearchList.adapter = pageAdapter
        binding.srlSearchList.setOnLoadMoreListener { searchMore() }

        requestData(keyWord)
    }

    private fun searchMore() {
        // finishLoadMore runs in both branches, so the footer stops loading on failure too. Only
        // success refreshes the list and rechecks hasMore.
        vm.searchMore { success, error ->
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
        // The cast needs the host to be JDCourseSearchActivity. Any other host, or no host at all,
        // throws here.
        val activity1 = activity as JDCourseSearchActivity
        vm.searchNew((keyWord ?: "")) { success, error ->
            activity1.searchLoading().visibility = View.GONE
            if (success) {
                pageAdapter.keyword = keyWord
                pageAdapter.notifyDataSetChanged()
                binding.srlSearchList.setEnableLoadMore(vm.hasMore)

                // The no-result layout shows only for an empty list after a successful search. A
                // failed search leaves it unchanged.
                binding.layoutNoResult.visibility = if (vm.pageData.isEmpty()) View.VISIBLE else View.GONE
            } else {
                QSToastUtil.show(error?.message)
            }
        }
    }

    companion object {

        private const val KEYWORD = "keyWord"

        fun newInstance(keyWord: String?): JDCourseSearchFragment {
            val bundle = Bundle()
            bundle.putString(KEYWORD, keyWord)

            val fragment = JDCourseSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
