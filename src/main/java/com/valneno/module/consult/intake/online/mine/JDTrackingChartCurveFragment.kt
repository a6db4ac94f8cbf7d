/*
 * Shows one page of the tracking-history curve for one type, taking the page number and type index
 * from its arguments. It reads the page from chart data cached in the activity-scoped view model,
 * or asks the view model to fetch it when absent. The chosen entry is drawn on the curve view.
 * Tapping a point's detail opens the evaluation result screen for that score entry. Click tracking
 * is reported only when the grandparent fragment is an archives fragment.
 */
package com.valneno.module.consult.intake.online.mine

import android.view.View
import androidx.fragment.app.activityViewModels
import com.valneno.module.consult.evaluation.result.JDConsultEvaluationResultActivity
import com.valneno.module.consult.intake.online.mine.bean.JDIntakeArchivesData
import com.valneno.module.consult.intake.online.mine.viewmodel.JDIntakeCenterMineViewModel
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentTrackingCurveBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick

class JDTrackingChartCurveFragment : JDBaseFragment() {

    private val binding by lazyCreateBinding(FragmentTrackingCurveBinding::class.java)
    private val vm by activityViewModels<JDIntakeCenterMineViewModel>()

    private var typePosition = 0
    private var pageNo = 1

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Both values come from the Bundle that TrackingChartAdapter builds, and the defaults
        // apply when no arguments are set.
        pageNo = arguments?.getInt("pageNo", 1) ?: 1
        typePosition = arguments?.getInt("typePosition", 0) ?: 0
        // Tapping the status view repeats the whole load, which is how the user retries after
        // showFail.
        binding.curveStatus.onClick { initCurveData() }
        binding.curveView.onClickSeeDetail = { data: JDIntakeArchivesData.TrackingHistory.History?, foc: Int ->
            val activity = this.context
            if (activity != null) {
                // foc indexes scoreVos, so this check keeps get in range; when data is null the
                // size counts as 0 and the click does nothing.
                if (foc < (data?.scoreVos?.size ?: 0) && data != null) {
                    data.scoreVos?.get(foc)?.let {
                        val scoreInfos = it.scoreInfos
                        val testingId = it.testingId
                        val covertData = it.covertDetailsInfo()
                        JDConsultEvaluationResultActivity.start(activity, covertData, testingId)
                        // The curve fragment sits in the chart pager's fragment, so the archives
                        // fragment that owns trackHelper is two levels up.
                        val fragment = this.parentFragment?.parentFragment
                        if (fragment is JDConsultRoomArchivesFragment) {
                            fragment.trackHelper.trackButtonClick("查看报告详情")
                            fragment.trackHelper.trackSelfActionClick(
                                this.binding.curveView, "查看详情",
                                it.testingId, "plan_evaluation_report"
                            )
                        }
                    }
                }
            }
        }
        initCurveData()
    }

    private fun initCurveData() {
        // Chart data is cached per page number, so revisiting a page already loaded skips the
        // request.
        val trackingDondCurveData = vm.detailLiveData.value?.trackingChartData?.get(pageNo)
        if (trackingDondCurveData == null) {
            vm.trackingHistory(pageNo, this) { success, info ->
                if (success) {
                    // On success the page is read back from the view model, not from the callback.
                    setData(vm.detailLiveData.value?.trackingChartData?.get(pageNo)?.get(typePosition))
                } else {
                    binding.curveStatus.showFail()
                }
            }
        } else {
            setData(trackingDondCurveData[typePosition])
        }
    }

    private fun setData(data: JDIntakeArchivesData.TrackingHistory.History?) {
        // post queues the update on the view's message queue, so it runs after the current pass.
        binding.curveView.post {
            // The second argument is false only for page 1 and true for every later page.
            binding.curveView.setData(data, pageNo > 1)
        }
    }
}
