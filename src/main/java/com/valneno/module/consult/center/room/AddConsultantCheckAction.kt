package com.valneno.module.consult.center.room

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ConsultTimeInterval
import com.valneno.module.consult.detail.bean.JDConsultantCheckData
import com.valneno.module.consult.detail.bean.JDConsultantH5CreateOrderShowData
import com.valneno.module.consult.detail.bean.JDConsultantStatusData
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouters
import java.net.URLEncoder

internal class AddConsultantCheckAction(
    private val fragment: JDConsultRoomFragment,
    private val statusData: JDConsultantStatusData,
    private val interval: ConsultTimeInterval,
    private val day: ConsultShowTimeDay,
    private val type: Int,
    private val consultant: JDConsultRoomDataV5.RecommendConsultant,
    private val mContext: Context,
    private val consultantId: String,
) : Function1<JDConsultantCheckData, Unit> {
    /**
     * With no errors, this opens the order page with the chosen slot; otherwise it shows a toast
     * and may redirect.
     */
    override fun invoke(checkData: JDConsultantCheckData) {
        // Loading is hidden first, for both the success and the error branch.
        fragment.hideLoadingDialog()
        val errors = checkData.data?.errors
        if (errors == null) {
            val parsePriceYuan = statusData.parsePriceYuan()
            // The price is passed twice, once multiplied by 100: a price of 88 gives 8800 and 88.
            // Type 2 maps to video, anything else to direct or FACE.
            val showData = JDConsultantH5CreateOrderShowData(
                interval.id,
                "${day.month}月${day.day}日",
                day.week,
                interval.showStart,
                interval.showEnd,
                interval.started_at,
                interval.ended_at,
                if (type == 2) "video" else "direct",
                parsePriceYuan * 100,
                parsePriceYuan,
                if (type == 2) "Video" else "FACE",
            )
            val json = GsonUtils.toJson(showData)
            // The JSON is URL-encoded so its quotes and braces survive as the show_info query
            // value.
            val encode = URLEncoder.encode(json, "UTF-8")

            // settledType 2 opens the proprietary order page; other values open the new order page
            // with the same query.
            if (consultant.settledType == 2) {
                QSRouters
                    .build(mContext)
                    .navigation("/counselings/proprietary/$consultantId?orderable_id=${interval.id ?: ""}&counseling_type=${if (type == 2) "video" else "direct"}&type_id=${interval.type_id ?: ""}&show_info=$encode&jdxl_utm_content=${fragment.trackPageId}&jdxl_utm_medium=couseling-button${fragment.selfParameter(consultant)}")
            } else {
                QSRouters
                    .build(mContext)
                    .navigation("/counselings/new/$consultantId?orderable_id=${interval.id ?: ""}&counseling_type=${if (type == 2) "video" else "direct"}&type_id=${interval.type_id ?: ""}&show_info=$encode&jdxl_utm_content=${fragment.trackPageId}&jdxl_utm_medium=couseling-button${fragment.selfParameter(consultant)}")
            }
        } else {
            fragment.showToast(errors.message)
            errors.path?.let { path ->
                val context = mContext
                // An empty path leaves only the toast.
                if (path.isEmpty()) return@let
                // Navigation runs on the UI thread after 3000 ms, with the error toast already
                // shown.
                ThreadUtils.runOnUiThreadDelayed(
                    {
                        QSRouters.build(context).navigation(path)
                    },
                    3000
                )
            }
        }
    }
}
