/*
 * Shows one consultant column's content as a paged list. The list covers either a single
 * preselected media type with the tab bar hidden, or a tab bar of types the user switches between.
 * newInstance packs the category id, mode and optional first data into arguments, and
 * onViewCreated copies that data into the view model and wires the tabs, list, load-more and retry
 * status view. Every type switch goes through changeShowType, which redraws only when the result
 * belongs to the type still shown. loadMore and judgeShowFooter extend the list and toggle the
 * end-of-list footer from hasMore.
 */
package com.valneno.smileback.home.column.consultant

import android.os.Bundle
import android.view.View
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.JdHomeFragmnetConsultantColumnBinding
import com.valneno.smileback.home.column.consultant.adapter.JDConsultantColumnAdapter
import com.valneno.smileback.home.column.consultant.adapter.JDConsultantColumnMediaTypeAdapter
import com.valneno.smileback.home.column.platformAndRss.model.JDColumnInfoData
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.JDLogUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDConsultantColumnFragment : JDBaseFragment() {

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_TYPE = "type"
        private const val KEY_FIRST_DATA = "firstDate"
        const val TYPE_SELECTED = 0
        const val TYPE_ALL = 1

        /**
         * A null data is simply left out of the bundle, so onViewCreated then reads a null
         * firstData and falls into tab mode with initTypeList(null).
         */
        fun newInstance(categoryId: String, data: JDColumnInfoData?, type: Int): JDConsultantColumnFragment =
            JDConsultantColumnFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CATEGORY_ID, categoryId)
                    putInt(KEY_TYPE, type)
                    if (data != null) {
                        putParcelable(KEY_FIRST_DATA, data)
                    }
                }
            }
    }

    /**
     * Falls back to an empty string when arguments or the key are missing; the adapter and view
     * model both take this same value.
     */
    private val categoryId: String by lazy {
        arguments?.getString(KEY_CATEGORY_ID) ?: ""
    }

    private val mListAdapter by lazy { JDConsultantColumnAdapter(categoryId) }
    private val vm by lazy { JDConsultantColumnVM(categoryId) }
    private val binding by lazyCreateBinding<JdHomeFragmnetConsultantColumnBinding>()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        try {
            val arguments = arguments
            val firstData = arguments?.getParcelable<JDColumnInfoData>(KEY_FIRST_DATA)
            vm.columnHeadImageUri = firstData?.headImageUri
            vm.columnType = firstData?.columnType
            vm.columnContentLabel = firstData?.contentLabel
            vm.consultUserId = firstData?.userId
            val type = arguments?.getInt(KEY_TYPE)
            // The single-type branch needs both TYPE_SELECTED and a selectedBean. TYPE_SELECTED
            // without a bean, or missing arguments (type is then null), goes to tab mode.
            if (type == TYPE_SELECTED && firstData?.selectedBean != null) {
                binding.layoutTabs.visibility = View.GONE
                vm.initTypeList(mutableListOf(firstData.selectedBean!!))
                changeShowType(firstData.selectedBean!!.type)
            } else {
                binding.layoutTabs.visibility = View.VISIBLE
                vm.initTypeList(firstData?.typeBeanList)
                val adapter = JDConsultantColumnMediaTypeAdapter(vm.typeList)
                binding.rvTabs.adapter = adapter
                adapter.setOnItemClickListener { _, _, position ->
                    if (DoubleUtils.isFastDoubleClick()) {
                        return@setOnItemClickListener
                    }
                    adapter.getItem(position)?.let { bean ->
                        adapter.currentType = bean.type
                        changeShowType(bean.type)
                    }
                }
                // The callback may change typeList after setup, so the tabs are redrawn. If
                // nothing was selected yet (currentType still -1), the first type is picked then;
                // this covers a list that was empty when the first-tab selection below ran.
                vm.judgeQAType {
                    binding.rvTabs.adapter?.notifyDataSetChanged()
                    if (adapter.currentType == -1 && vm.typeList.isNotEmpty()) {
                        vm.typeList[0].let { bean ->
                            adapter.currentType = bean.type
                            changeShowType(bean.type)
                        }
                    }
                }
                // Selects and loads the first tab right away, so a list appears without a tap; an
                // empty typeList leaves currentType at -1 for the callback above.
                if (vm.typeList.isNotEmpty()) {
                    vm.typeList[0].let { bean ->
                        adapter.currentType = bean.type
                        changeShowType(bean.type)
                    }
                }
            }

            binding.rvConsultantColumn.adapter = mListAdapter
            binding.rvConsultantColumn.layoutManager =
                JDLinearLayoutManager.verticalInstance(context)
            // Only load-more is wired to a request; pulling to refresh starts nothing here.
            binding.srlConsultantColumn.setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {

                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMore()
                }

            })
            // bottom padding of two thirds of the screen width lifts the status content upward
            binding.statusConsultantColumn.setPadding(
                binding.statusConsultantColumn.paddingLeft,
                binding.statusConsultantColumn.paddingTop,
                binding.statusConsultantColumn.paddingRight,
                QMUIDisplayHelper.getScreenWidth(context) / 3 * 2
            )
            mListAdapter.setOnClickListener(this)

            // Tapping the status view retries loading the type currently shown, which is how a
            // failed first load is recovered.
            binding.statusConsultantColumn.onClick {
                changeShowType(vm.currentShowType)
            }

        } catch (e: Exception) {
            // Any exception during setup is logged and swallowed, so the view may be left only
            // partly wired.
            JDLogUtils.logEx(e)
        }
    }

    /**
     * The first lambda shows the loading state when a request starts. Results for a type other
     * than vm.currentShowType are dropped. For example, if the user taps type 2 then type 3 before
     * type 2 returns, type 2's list never replaces type 3's. On failure, a still-loading status
     * view turns into the fail page; otherwise an error toast is shown over the existing list.
     */
    private fun changeShowType(type: Int) =
        vm.changeShowType(type, {
            binding.statusConsultantColumn.showLoading()
        }) { isSuccess, error ->
            if (isSuccess) {
                if (type == vm.currentShowType) {
                    binding.statusConsultantColumn.hideLoading()
                    mListAdapter.setNewData(vm.currentTypeData?.data)
                    judgeShowFooter()
                }
            } else {
                if (type == vm.currentShowType) {
                    if (binding.statusConsultantColumn.isLoading) {
                        binding.statusConsultantColumn.showFail()
                    } else {
                        QSToastUtil.show(error?.message)
                    }
                }
            }
        }


    private fun loadMore() {
        // The type is captured before the request. A load-more that finishes after a tab switch
        // then ends the spinner but does not redraw the new type's list.
        val currentShowType = vm.currentShowType
        vm.loadMoreCurrentType(currentShowType) { isSuccess, error ->
            binding.srlConsultantColumn.finishLoadMore()
            if (currentShowType == vm.currentShowType) {
                if (isSuccess) {
                    mListAdapter.notifyDataSetChanged()
                    judgeShowFooter()
                } else {
                    QSToastUtil.show(error?.message)
                }
            }
        }
    }

    /**
     * Does nothing while currentTypeData is null. When hasMore is true, load-more is enabled and
     * the footer removed. When it is false, load-more is disabled and one logo footer is added.
     * The null or childCount check keeps repeated calls from stacking footers.
     */
    private fun judgeShowFooter() {
        vm.currentTypeData?.run {
            binding.srlConsultantColumn.setEnableLoadMore(hasMore)
            if (hasMore) {
                mListAdapter.removeAllFooterView()
            } else {
                if (mListAdapter.footerLayout == null || mListAdapter.footerLayout.childCount == 0) {
                    mListAdapter.addFooterView(JDCommonFooterLogoView(binding.rvConsultantColumn.context))
                }
            }
        }
    }


}
