/*
 * Shows an evaluation tracking card in one of three modes picked from the room data's testing
 * report. These are a guide prompting a first test, a prompt to repeat a test, or a report
 * summary. The summary lists up to three result dimensions, the next test date and a notification
 * reminder entry. setData picks the mode by toggling the sections' visibility and then fills only
 * the visible section's text. The set...Listener methods attach click callbacks to those sections
 * and can be called independently of setData. remindViewIsVisible reports the reminder state left
 * by the last report fill.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDGridLayoutManager
import com.valneno.smileback.databinding.ViewConsultEvaluationReportCardBinding
import com.valneno.smileback.databinding.ViewItemResultConsultEvaluationReportCardBinding
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.NotificationUtil
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlin.math.min

class TrackingCard(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    private val binding = ViewConsultEvaluationReportCardBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun setData(data: JDConsultRoomData?) {
        // The guide mode covers null data, a missing report bean and tracking that is not open.
        // Because the other sections are hidden, a null report still yields a consistent card,
        // with guide texts set to null.
        if (data?.testingReportRespBean != null && data.testingReportRespBean?.openTracking == true) {
            binding.trackingGuide.isVisible = false
            // With tracking open, repeatOpen chooses between the repeat prompt and the report with
            // its next-test date. The two are never shown together.
            if (data.testingReportRespBean?.repeatOpen == true) {
                binding.layoutTrackingRemind.isVisible = true
                binding.trackingReport.isVisible = false
                binding.layoutNextTrackTime.isVisible = false
                setNextRemindData(data.testingReportRespBean)
            } else {
                binding.layoutTrackingRemind.isVisible = false
                binding.trackingReport.isVisible = true
                binding.layoutNextTrackTime.isVisible = true
                setReportData(data?.testingReportRespBean)
            }
        } else {
            binding.trackingGuide.isVisible = true
            binding.layoutTrackingRemind.isVisible = false
            binding.trackingReport.isVisible = false
            binding.layoutNextTrackTime.isVisible = false
            setGuideData(data?.testingReportRespBean)
        }
    }

    private fun setGuideData(data: JDConsultRoomData.TestingReportRespBean?) {
        binding.guideTitle.text = data?.testingTitle
        binding.guideDesc.text = data?.desc
    }

    private fun setReportData(data: JDConsultRoomData.TestingReportRespBean?) {
        binding.textReportName.text = data?.testingTitle
        // The report date comes from the first dimension's testingTime. With no dimensions the
        // text is left untouched, so it keeps whatever a previous call set.
        if (!data?.dimensions.isNullOrEmpty()) {
            binding.textReportTime.text =
                DateUtils.mill2Date(data?.dimensions?.get(0)?.testingTime, "yyyy年MM月dd日")
        }
        // On the first fill the adapter and a grid layout manager are created together. The column
        // count equals the shown item count, so all dimensions sit in one row. coerceAtLeast(1)
        // keeps it at one column for an empty list, since a grid needs at least one span.
        if (binding.rvResult.adapter !is EvaluationAdapter) {
            val adapter = EvaluationAdapter(data?.dimensions)
            binding.rvResult.adapter = adapter
            binding.rvResult.layoutManager =
                JDGridLayoutManager(context, adapter.itemCount.coerceAtLeast(1))
        } else {
            (binding.rvResult.adapter as EvaluationAdapter).setNewData(data?.dimensions)

            // updateLayout
            val layoutManager = binding.rvResult.layoutManager
            // Later fills reuse the adapter and only resize the grid. For example, going from 2 to
            // 5 dimensions gives 3 columns, because the adapter caps its count at three.
            if (layoutManager is GridLayoutManager) {
                val adapter = binding.rvResult.adapter as EvaluationAdapter
                layoutManager.spanCount = adapter.itemCount.coerceAtLeast(1)
            }
        }

        binding.nextTrackTimeText.text = data?.nextTime

        binding.nextTrackTimeText.text = "下次测评开启时间：" +
                DateUtils.mill2Date(data?.nextTime, "yyyy年MM月dd日")
        //通知权限显示逻辑
        if (NotificationUtil.areNotificationsEnabled()) {
            // The reminder entry appears only when the app cannot post notifications. It is
            // re-evaluated on every report fill, not when the permission changes.
            binding.layoutRemindMeTracking.isVisible = false
        } else {
            binding.layoutRemindMeTracking.isVisible = true
        }
    }


    private fun setNextRemindData(data: JDConsultRoomData.TestingReportRespBean?) {
        binding.trackingRemindTitle.text = data?.testingTitle
        binding.trackingRemindDesc.text = data?.repeatGuide
    }

    fun setOnClickRemindTracking(block: (View) -> Unit) {
        binding.layoutRemindMeTracking.onClick { block(it) }
    }

    fun setOnClickLaterTrackingRepeat(block: (View) -> Unit) {
        // Registering this callback is also what makes the "later" button visible.
        binding.trackingRemindLater.isVisible = true
        binding.trackingRemindLater.onClick { block(it) }
    }

    fun setOnSeeReportDetailClickListener(block: (View) -> Unit) {
        binding.trackingReport.onClick { block(it) }
    }

    fun setOnClickStartTrackingListener(block: (View) -> Unit) {
        binding.trackingGuide.onClick { block(it) }
    }

    fun setOnClickRepeatTrackingListener(block: (View) -> Unit) {
        binding.layoutTrackingRemind.onClick { block(it) }
    }

    /**
     * This is only true after a report fill found notifications disabled. Guide and repeat modes
     * do not touch it.
     */
    fun remindViewIsVisible(): Boolean {
        return binding.layoutRemindMeTracking.isVisible
    }

    /**
     * Binds each dimension to a row showing its score title and description. The first row is
     * drawn without a leading divider.
     */
    class EvaluationAdapter(data: List<JDConsultRoomData.TestingReportRespBean.Dimension>?) :
        BaseQuickAdapter<JDConsultRoomData.TestingReportRespBean.Dimension, BaseViewHolder>(
            R.layout.view_item_result_consult_evaluation_report_card,
            data
        ) {

        /**
         * Only the first three dimensions are ever bound. With five dimensions, positions 3 and 4
         * are never requested.
         */
        override fun getItemCount(): Int {
            return min(data.size, 3)
        }

        override fun convert(helper: BaseViewHolder, item: JDConsultRoomData.TestingReportRespBean.Dimension?) {
            val binding = findOrCreateBinding(ViewItemResultConsultEvaluationReportCardBinding::class.java, helper.itemView)
            // A divider separates each row from the previous one, so position 0 has none.
            binding.viewItemDivider.isVisible = helper.adapterPosition > 0
            binding.textItemResult.text = item?.scoreTitle
            binding.textItemName.text = item?.testingDescription
            // Both branches set the colour directly and also register a skin attribute, so the
            // colour is right immediately and after a skin switch. Setting it in both branches
            // also stops a recycled row from keeping the previous item's red.
            if (item?.mostSerious == true) {
                binding.textItemResult.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_center_text_red1_light))
                binding.textItemResult.skin {
                    textColor(R.attr.jd_skin_consult_center_text_red1)
                }
            } else {
                binding.textItemResult.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_center_text2_light))
                binding.textItemResult.skin {
                    textColor(R.attr.jd_skin_consult_center_text2)
                }
            }
        }
    }

}
