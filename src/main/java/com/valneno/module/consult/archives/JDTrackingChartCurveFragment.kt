/*
 * Shows one page of tracking curves for one scale type, using data held by the activity-scoped
 * view model. On view creation it reads pageNo and typePosition from the arguments, sets up the
 * retry and see-detail callbacks, then loads the data. If the view model already holds the page,
 * the curve is drawn at once. Otherwise the view model fetches the page, and its callback either
 * draws the curve or shows the failure state. Tapping a detail records tracking events through the
 * grandparent archives fragment, when there is one, and opens the evaluation result screen.
 */
package com.valneno.module.consult.archives

import android.view.View
import androidx.fragment.app.activityViewModels
import com.valneno.module.consult.archives.bean.JDIntakeArchivesData
import com.valneno.module.consult.archives.viewmodel.JDIntakeCenterMineViewModel
import com.valneno.module.consult.evaluation.result.JDConsultEvaluationResultActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentTrackingCurveBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick

/**
 * 量表情况 - 量表曲线图
 */
class JDTrackingChartCurveFragment : JDBaseFragment() {

    private val binding: FragmentTrackingCurveBinding by lazyCreateBinding()
    private val vm: JDIntakeCenterMineViewModel by activityViewModels()
    /**
     * The page number comes from the pager adapter. Page 1 sits at the pager's last position.
     */
    private var pageNo: Int = 1
    private var typePosition: Int = 0

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        pageNo = arguments?.getInt("pageNo", 1) ?: 1
        typePosition = arguments?.getInt("typePosition", 0) ?: 0

        // Tapping the status view runs the whole load again, so a failed request can be retried.
        binding.curveStatus.onClick {
            initCurveData()
        }

        // The lambda's typePosition hides the field and picks an entry from the tapped history's
        // scoreVos. An index at or past the list size, or a null list (counted as size 0), ends
        // the click with no action.
        binding.curveView.onClickSeeDetail = setOnClickSeeDetail@{ historyData, typePosition ->
            context?.also { ctx ->
                if (typePosition >= (historyData?.scoreVos?.size ?: 0)) return@setOnClickSeeDetail
                val history = historyData?.scoreVos?.get(typePosition) ?: return@setOnClickSeeDetail
                // Tracking runs only when this fragment sits two levels under a
                // JDConsultRoomArchivesFragment. The result screen opens either way.
                val parentParentFragment =
                    parentFragment?.parentFragment as? JDConsultRoomArchivesFragment
                parentParentFragment?.also {
                    // 【埋点】【按钮点击】【按钮名称：查看报告详情｜资源ID：】
                    it.trackHelper.trackButtonClick("查看报告详情")

                    it.trackHelper.trackSelfActionClick(
                        binding.curveView,
                        "查看详情",
                        history.testingId,
                        "plan_evaluation_report"
                    )
                }
                val scoreResultInfoList = history.scoreInfos
                JDConsultEvaluationResultActivity.start(
                    ctx,
                    history.covertDetailsInfo(),
                    history.testingId
                )
            }
        }

        initCurveData()
    }

    /**
     * Cached page data is used first. The run block starts the request and yields null, so the
     * also branch is skipped. Drawing then waits for the callback, which reads the cache again
     * after a successful request.
     */
    private fun initCurveData() {
        (
            // 需要在history != null 的状态下才去set数据
            vm.detailLiveData.value?.trackingChartData?.get(pageNo)
                ?: run {
                    vm.trackingHistory(pageNo, this) { isSuccess, errorMsg ->
                        if (isSuccess) {
                            val historyItem =
                                (
                                    vm.detailLiveData.value?.trackingChartData?.get(
                                        pageNo
                                    )
                                    )?.get(typePosition)
                            setData(historyItem)
                        } else {
                            binding.curveStatus.showFail()
                        }
                    }
                    null
                }
            ?.also {
                setData(it[typePosition])
            }
        )
    }

    private fun setData(data: JDIntakeArchivesData.TrackingHistory.History?) {
        // Drawing is posted to the view's queue instead of being called directly. The flag is true
        // for every page except pageNo 1.
        binding.curveView.post {
            binding.curveView.setData(data, pageNo > 1)
        }
    }
}
