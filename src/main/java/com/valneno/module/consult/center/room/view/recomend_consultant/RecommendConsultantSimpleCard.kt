/*
 * Shows up to three recommended consultants in a grid, outlines the selected one's avatar and puts
 * a remaining-slots hint on at most one cell. setData picks the hint index and keeps or sets the
 * selection, hands the list to the nested adapter, then sets the grid's column count to the number
 * of cells shown. The adapter reads showTimesPopPosition and selectConsultant each time a cell
 * binds. Taps on a cell or its add button go to listener and are tracked with the same hint text
 * the cell shows.
 */
package com.valneno.module.consult.center.room.view.recomend_consultant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultVentricleConsultantSimpleBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import kotlin.math.min

//推荐咨询师简洁卡片(ViewConsultVentricleConsultantSimpleBinding）
class RecommendConsultantSimpleCard constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIFrameLayout(context, attributeSet) {
    /**
     * While null, every tracking call below is skipped.
     */
    var trackHelper: JDConsultTrackHelper? = null
    private val adapter: Adapter = Adapter()
    private val binding: ViewConsultVentricleConsultantSimpleBinding
    /**
     * setData calls this at most once per call, only when it found a hint index, with the same
     * text the hinted cell displays.
     */
    var onTipsPopShow: ((message: String) -> Unit)? = null
    var listener: OnClickRecommendConsultantListener? = null

    init {
        binding = ViewConsultVentricleConsultantSimpleBinding.inflate(LayoutInflater.from(context), this)
        binding.rvIntakeConsultantListAdd.adapter = adapter
        // Starts at three columns; setData resets the count to the number of cells shown.
        binding.rvIntakeConsultantListAdd.layoutManager = GridLayoutManager(context, 3)
        // The listener is only called with a non-null consultant, but tracking still runs when it
        // is null. time_period_tips is "无提示" unless the tapped position equals the hint index.
        adapter.onClickItemAdd = { consultant, adapterPosition, view ->
            consultant?.let { listener?.onClickAppointment(it, view) }
            trackHelper?.trackButtonClick("点击预约按钮") {
                put("expert_type", "咨询师")
                put("expert_name", consultant?.realName)
                put("expert_id", consultant?.id)
                put("expert_rank", consultant?.rank ?: 1)
                // At the hint index, times 2 gives "剩2时段" and times 0 gives the coordination text.
                put("time_period_tips", if (adapterPosition != adapter.showTimesPopPosition) "无提示" else if (consultant?.times == 0) "可协调时间" else "剩${consultant?.times}时段")
                put("expert_card_status", "缩略样式")
            }
            trackHelper?.trackSelfActionClick(view, consultant?.realName, consultant?.id, "md_consult_simple_appointment");
        }
        // Tapping a cell makes it the selection before the listener's result is tracked.
        adapter.setOnItemClickListener { _, view, position ->
            adapter.getItem(position)?.let { item ->
                listener?.onClickInfo(item, view)
                adapter.selectConsultant = item
                // Rebinds every cell so the previously selected cell loses its highlighted border.
                adapter.notifyDataSetChanged()
                trackHelper?.trackButtonClick("查看咨询师详情") {
                    put("expert_type", "咨询师")
                    put("expert_name", item.realName)
                    put("expert_id", item.id)
                    put("expert_rank", item.rank ?: 1)
                    put("time_period_tips", if (position != adapter.showTimesPopPosition) "无提示" else if (item.times == 0) "可协调时间" else "剩${item.times}时段")
                    put("expert_card_status", "缩略样式")
                }
                trackHelper?.trackSelfActionClick(view, item.realName, item.id, "rmd_consult_simple_detail");
            }
        }
    }

    fun setData(data: List<JDConsultRoomData.HeartRoomVo.Consultant>) {
        // The first consultant with 1 to 5 slots left, or 0 slots with coordination allowed, gets
        // the hint. For times 8, 3, 0 that is index 1. The index counts only the three shown
        // cells.
        val showTimePosition = data.take(3).indexOfFirst {
            // A null times fails both tests, and times 6 or more is also false.
            when {
                (it.times != null && (it.times ?: 0) in 1..5) || (it.times == 0 && it.isAllowCoordinationTime()) -> true
                else -> false
            }
        }.let { if (it < 0) null else it }
        // Keeps the selection across refreshes by id. If that id is no longer in the list, the
        // selection becomes null and no border is highlighted until a later setData picks the
        // first item.
        if (adapter.selectConsultant != null) {
            adapter.selectConsultant = data.find { it.id == adapter.selectConsultant?.id }
        } else {
            //等于空
            adapter.selectConsultant = data.firstOrNull()
        }

        adapter.setNewData(data)
        (binding.rvIntakeConsultantListAdd.layoutManager as? GridLayoutManager)?.spanCount = adapter.itemCount.coerceAtLeast(1)
        adapter.showTimesPopPosition = showTimePosition
        //库存展示tips
        showTimePosition?.let { position ->
            data[position]?.let { consultant ->
                onTipsPopShow?.invoke(if (consultant.times == 0) "可协调时间" else "剩${consultant.times}时段")
            }
        }
    }

    //推荐咨询师简洁Adapter
    class Adapter : BaseQuickAdapter<JDConsultRoomData.HeartRoomVo.Consultant, BaseViewHolder>(R.layout.consult_item_intake_center_recommend_constant_add) {
        var showTimesPopPosition: Int? = null               //显示时间Tips的位置
        /**
         * Compared by id in convert, so a fresh object with the same id still shows as selected.
         */
        var selectConsultant: JDConsultRoomData.HeartRoomVo.Consultant? = null
        var onClickItemAdd: ((JDConsultRoomData.HeartRoomVo.Consultant?, position: Int, view: View) -> Unit)? = null

        override fun getItemCount(): Int {
            // Never more than three cells, matching the take(3) used for the hint index.
            return min(data.size, 3)
        }

        override fun convert(helper: BaseViewHolder, item: JDConsultRoomData.HeartRoomVo.Consultant?) {
            helper.getView<ImageView>(R.id.ivIntakeRmdConsultantAvatar).loadImage(
                    JDNetwork.getImageURL(item?.thumbUrl),
                    placeholder = R.drawable.default_avatar)
            helper.setText(R.id.ivIntakeRmdConsultantName, item?.realName)
            if (selectConsultant != null && selectConsultant?.id == item?.id) {
                helper.getView<QMUIFrameLayout>(R.id.layoutIntakeRmdAvatar).setBorderColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_intake_rmd_consult_border_select))
            } else {
                helper.getView<QMUIFrameLayout>(R.id.layoutIntakeRmdAvatar).setBorderColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_intake_rmd_consult_border))
            }
            // The position is read when the button is tapped, not when the cell was bound.
            helper.getView<View>(R.id.ivIntakeRmdConsultantAdd).onClick {
                onClickItemAdd?.invoke(item, helper.adapterPosition, it)
            }
            // Shown only when times is exactly 0; null times hides it.
            helper.setVisible(R.id.ivIntakeRmdConsultantTimesFullTag, item?.times == 0)
            val adapterPosition = helper.adapterPosition
            // Cells are recycled, so the hint is hidden explicitly on every cell other than the
            // hint index.
            if (adapterPosition == showTimesPopPosition) {
                helper.setVisible(R.id.tvConsultantTimeHint, true)
                helper.setText(R.id.tvConsultantTimeHint, if (item?.times == 0) "可协调时间" else "剩${item?.times}时段")
            } else {
                helper.setVisible(R.id.tvConsultantTimeHint, false)
            }
        }
    }
}
