/*
 * Applies a consultant detail response to the self-detail activity. With data, it stores the
 * consultant's name, fills the views, either clears or requests the recommended consultants, and
 * records a page-browse event. With null, it shows the failure status and empties the
 * recommendation list.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.view.ConsultantRmdView
import com.valneno.smileback.R
import com.valneno.smileback.common.view.StatusView

class ObservePageDataHandler(private val activity: JDConsultantSelfDetailActivity) : (JDConsultantDetailData?) -> Unit {
    override fun invoke(data: JDConsultantDetailData?) {
        data?.let {
            activity.consultantName = data.realName

            activity.setViewData(data)

            // open_time 为 true 时不查询推荐咨询师，否则去查询
            if (data.statusData?.open_time == true) {
                activity.findViewById<ConsultantRmdView>(R.id.rmdView).setList(null)
            } else {
                // This branch also runs when statusData or open_time is null. The request uses the
                // current consultantId; results go to ObservePageRmdListHandler and errors to
                // ObservePageRmdErrorHandler.
                activity.viewModel.requestRmdConsultants(activity, activity.consultantId, ObservePageRmdErrorHandler(activity), ObservePageRmdListHandler(activity))
            }
            activity.trackPageBrowser()
        } ?: run {
            // A null response still empties the recommendations, so no list from an earlier
            // consultant stays on screen.
            activity.findViewById<StatusView>(R.id.statusConsultDetail).showFail()
            activity.findViewById<ConsultantRmdView>(R.id.rmdView).setList(null)
        }
    }
}
