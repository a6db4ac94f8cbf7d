/*
 * Shows a list of recommended consultants inside a card and reports clicks and the slot tip to its
 * host. setConsults fills the adapter, keeps or resets the selected consultant, and picks at most
 * one row to show a slot tip. Row clicks open the consultant's link and move the selection
 * highlight. Add-button clicks go to onClickItemAdd. Both kinds of click send a tracking event
 * whose tip field is filled only for the tip row. Assign the callbacks before calling setConsults,
 * because the tip callback fires during that call.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.consult

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData.Consultant
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class JDIntakeVentricleConsultRmdAdd(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val trackHelper = JDIntakeTrackHelper()
    private val adapter = Adapter()

    /**
     * The consultant can be null, because the adapter passes its bound item as it is.
     */
    var onClickItemAdd: ((Consultant?) -> Unit)? = null

    /**
     * Receives the tip text for the chosen row. It fires on every setConsults call that finds a
     * qualifying consultant.
     */
    var onTipsPopShow: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.intake_view_ventricle_consullt_card_rmd_add, this)

        val rvListAdd = findViewById<RecyclerView>(R.id.rvIntakeConsultantListAdd)
        rvListAdd.adapter = adapter
        // The host callback runs first, then the tracking event is sent.
        adapter.onClickItemAdd = { consultant, position ->
            onClickItemAdd?.invoke(consultant)
            trackHelper.trackButtonClick(context, "点击预约按钮") {
                put("expert_type", "咨询师")
                put("expert_name", consultant?.realName)
                put("expert_id", consultant?.id)
                put("expert_rank", consultant?.rank ?: 1)
                // At the tip row, times 3 gives the remaining-slots text and times 0 gives the
                // coordinable-time text. Any other row gives the no-tip text.
                put("time_period_tips", if (position != adapter.showTimesPopPosition) "无提示" else
                    if (consultant?.times == 0) "可协调时间" else "剩${consultant?.times}时段"
                )
                put("expert_card_status", "缩略样式")
            }
        }
        // A row tap navigates to the consultant's linkUrl and makes that consultant the selected
        // one.
        adapter.setOnItemClickListener { _, view, position ->
            adapter.getItem(position)?.let { consultant ->
                QSRouters.build(view.context).navigation(consultant.linkUrl)
                adapter.selectConsultant = consultant
                // Every row is redrawn, so the row that was selected before also loses its
                // highlight border.
                adapter.notifyDataSetChanged()
                trackHelper.trackButtonClick(context, "查看咨询师详情") {
                    put("expert_type", "咨询师")
                    put("expert_name", consultant.realName)
                    put("expert_id", consultant.id)
                    put("expert_rank", consultant.rank)
                    put("time_period_tips", if (position != adapter.showTimesPopPosition) "无提示" else consultant.let {
                        if (it.times == 0) "可协调时间" else "剩${it.times}时段"
                    })
                    put("expert_card_status", "缩略样式")
                }
            }
        }
    }

    fun setConsults(rmdConsultants: List<Consultant>?) {
        // The tip is shown for the first consultant with few remaining slots or a coordinable time
        var showTimesPopPosition: Int? = null
        // Picks the first qualifying index. return@forEachIndexed only skips to the next element,
        // so the null guard is what keeps the first match. For times [8, 3, 2] the tip row is
        // index 1. A null times counts as 0 for the 1..5 range, but it fails the coordination
        // branch, which needs times to be exactly 0.
        rmdConsultants?.forEachIndexed { index, consultant ->
            val times = consultant.times ?: 0
            if (showTimesPopPosition == null && (times in 1..5 || (consultant.times == 0 && consultant.isAllowCoordinationTime()))) {
                showTimesPopPosition = index
                return@forEachIndexed
            }
        }
        // With no selection, the first consultant is selected. Otherwise the selection is kept by
        // id. It becomes null if that id is no longer in the list, and the next call then selects
        // the first consultant.
        if (adapter.selectConsultant == null) {
            adapter.selectConsultant = rmdConsultants?.firstOrNull()
        } else {
            adapter.selectConsultant = rmdConsultants?.firstOrNull { it.id == adapter.selectConsultant?.id }
        }
        adapter.setNewData(rmdConsultants)
        adapter.showTimesPopPosition = showTimesPopPosition
        if (showTimesPopPosition != null) {
            rmdConsultants?.get(showTimesPopPosition ?: 0)?.let { consultant ->
                onTipsPopShow?.invoke(
                    if (consultant.times == 0) "可协调时间" else "剩${consultant.times}时段"
                )
            }
        }
    }

    class Adapter : BaseQuickAdapter<Consultant, BaseViewHolder>(R.layout.consult_item_intake_center_recommend_constant_add) {

        /**
         * The adapter position of the only row that shows the times label. Null means no row shows
         * it.
         */
        var showTimesPopPosition: Int? = null
        var onClickItemAdd: ((Consultant?, position: Int) -> Unit)? = null
        var selectConsultant: Consultant? = null

        override fun convert(helper: BaseViewHolder, item: Consultant?) {
            helper.run {
                getView<ImageView>(R.id.ivIntakeRmdConsultantAvatar).loadImage(JDNetwork.getImageURL(item?.thumbUrl),placeholder = R.drawable.default_avatar)
                setText(R.id.ivIntakeRmdConsultantName, item?.realName)

                // Rows are matched by id, so a null selection never highlights any row.
                if (selectConsultant != null && selectConsultant?.id == item?.id) {
                    getView<QMUIFrameLayout>(R.id.layoutIntakeRmdAvatar).setBorderColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_intake_rmd_consult_border_select))
                } else {
                    getView<QMUIFrameLayout>(R.id.layoutIntakeRmdAvatar).setBorderColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_intake_rmd_consult_border))
                }

                // This listener is set again on each bind and reads adapterPosition when the click
                // happens.
                getView<View>(R.id.ivIntakeRmdConsultantAdd).onClick {
                    onClickItemAdd?.invoke(item, adapterPosition)
                }
                // The full tag shows only when times is exactly 0.
                setVisible(R.id.ivIntakeRmdConsultantTimesFullTag, item?.times == 0)
                // The label is hidden explicitly because recycled views may still be visible from
                // an earlier tip row.
                if (adapterPosition != showTimesPopPosition) {
                    setVisible(R.id.tvIntakeRecommendConsultantListTimes, false)
                } else {
                    setVisible(R.id.tvIntakeRecommendConsultantListTimes, true)
                        .setText(R.id.tvIntakeRecommendConsultantListTimes, if (item?.times == 0) "可协调时间" else "剩${item?.times}时段")
                }
            }
        }
    }

}
