/*
 * Reacts to loaded consultant detail data. With data, it resets the scroll, queries the follow
 * status, reports a footprint and starts browse tracking. It then fills the views and either
 * clears the recommended consultants or requests them, depending on open_time. Finally it tracks
 * the page view and checks the service section once layout has run. With null data, it only clears
 * the recommendations.
 */
package com.valneno.module.consult.detail

import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.mine.footprint.repository.JDMineFootprintRepository

class ObservePageDataDetailHandler(private val fragment: JDConsultantDetailPlatformFragment) :
    Function1<JDConsultantDetailData?, Unit> {
    override fun invoke(it: JDConsultantDetailData?) {
        // The scroll resets before the null check, so it happens on every emission, including a
        // null one.
        fragment.binding.svConsultantDetail.scrollTo(0, 0)
        if (it != null) {
            fragment.queryFollowStatus()
            // 添加足迹
            JDMineFootprintRepository.footprintReportRequest(1, fragment.viewModel.consultantId)
            fragment.binding.integralView.startBrowse("consult_consultant_details_scan", it.id)
            fragment.consultantName = it.realName
            fragment.setViewData(it)
            // An open_time of null, or missing statusData, counts as false, so recommendations are
            // requested in that case.
            val openTime = it.statusData?.open_time == true
            if (openTime) {
                fragment.binding.rmdView.setList(null, fragment.trackHelper)
            } else {
                // 推荐咨询师
                fragment.viewModel.requestRmdConsultants(
                    fragment,
                    fragment.viewModel.consultantId,
                    ObservePageDataRmdErrorHandler(fragment),
                    ObservePageDataRmdListHandler(fragment),
                )
            }
            fragment.trackPageBrowser()
            // 布局完成后再判断服务区块
            fragment.binding.svConsultantDetail.post {
                fragment.judgeServerSection()
            }
        } else {
            fragment.binding.rmdView.setList(null, fragment.trackHelper)
        }
    }
}
