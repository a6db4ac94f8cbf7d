/*
 * Shows a list of recommended consultants in a RecyclerView and fills the card's detail text views
 * and appointment button from the one consultant currently selected. The selection lives in the
 * nested Adapter. setConsults loads a list and picks the selection, and tapping an avatar replaces
 * it. After either of these, setSelectConsultShow redraws the details and reports a time-slot tip
 * through onTipsPopShow. The consultant-info area opens the selection's linkUrl, and the
 * appointment button hands the selection to onClickItemAppointment. Each tap also sends a tracking
 * event through JDIntakeTrackHelper.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.consult

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * 推荐咨询师卡片
 */
class JDIntakeVentricleConsultRmdCard constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Binds one avatar per consultant and keeps the selection, so that convert can decide which
     * row to highlight.
     */
    class Adapter :
        BaseQuickAdapter<JDIntakeVentricleData.Consultant, BaseViewHolder>(R.layout.consult_item_intake_center_recommend_constant_card) { // ktlint-disable max-line-length
        /**
         * Any assignment, even of the same value, rebinds every row, which lets the previously
         * selected row lose its border colour and tags.
         */
        var selectConsultant: JDIntakeVentricleData.Consultant? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder, item: JDIntakeVentricleData.Consultant?) {
            (
                helper.getView<View>(R.id.consult_item_intake_center_recommend_constant_card)
                    ?.layoutParams as?
                    ViewGroup.MarginLayoutParams
                )
                ?.apply {
                    // The first row gets a 10dp start margin and every later row gets 17dp, taken
                    // from its current layout position.
                    val leftSpace = if (helper.layoutPosition == 0) 10 else 17
                    marginStart = leftSpace.dp2px()
                }
            helper.getView<ImageView>(R.id.ivIntakeRmdConsultantAvatar).loadImage(
                JDNetwork.getImageURL
                    (item?.thumbUrl)
            )
            val frameLayout = helper.getView<QMUIFrameLayout>(R.id.layoutIntakeRmdAvatar)
            val strokeSelectColor =
                ContextCompat.getColor(
                    mContext,
                    R.color.jd_skin_consult_intake_rmd_consult_border_select
                )
            val strokeNormalColor =
                ContextCompat.getColor(
                    mContext,
                    R.color.jd_skin_consult_intake_rmd_consult_border
                )
            // Rows are matched by id rather than by reference, so a selection carried over from an
            // earlier list still highlights its row. The null check stops a missing selection from
            // matching items whose id is also null.
            if (selectConsultant != null && selectConsultant?.id == item?.id) {
                frameLayout.setBorderColor(strokeSelectColor)
                helper.getView<View>(R.id.ivIntakeRmdConsultantTag).isVisible = true
                helper.getView<View>(R.id.ivIntakeRmdConsultantTagMark).isVisible = true
            } else {
                frameLayout.setBorderColor(strokeNormalColor)
                // isInvisible keeps the tag views' space in the layout, so unselected rows stay
                // the same size as the selected one.
                helper.getView<View>(R.id.ivIntakeRmdConsultantTag).isInvisible = true
                helper.getView<View>(R.id.ivIntakeRmdConsultantTagMark).isInvisible = true
            }
        }
    }

    private val adapter = Adapter()
    private val trackHelper = JDIntakeTrackHelper()

    /**
     * Receives the same tip string that getTrackTimePeriodTips produces, each time the selection
     * details are redrawn.
     */
    var onTipsPopShow: ((String) -> Unit)? = null
    /**
     * May receive null when nothing is selected, because the appointment button calls it without a
     * check.
     */
    var onClickItemAppointment: ((JDIntakeVentricleData.Consultant?) -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.intake_view_ventricle_consullt_card_rmd_card, this)

        findViewById<RecyclerView>(R.id.rvConsultCardList).apply {
            adapter = this@JDIntakeVentricleConsultRmdCard.adapter
        }

        // The order matters. The selection is set first, which rebinds the list, then the detail
        // views are refreshed, and only then is the new selection tracked.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectConsultant = adapter.getItem(position)
            setSelectConsultShow()
            trackHelper.trackButtonClick(context, "点击咨询师头像") {
                val consultDetail: JDIntakeVentricleData.Consultant? = adapter.selectConsultant
                put("expert_type", "咨询师")
                put("expert_name", consultDetail?.realName)
                put("expert_id", consultDetail?.id)
                // A null rank is sent as 0.
                put("expert_rank", consultDetail?.rank ?: 0)
                put("time_period_tips", getTrackTimePeriodTips(adapter.selectConsultant))
                put("expert_card_status", "完整样式")
            }
        }

        // Does nothing while no consultant is selected. Otherwise it navigates to the selection's
        // linkUrl before tracking.
        findViewById<QMUIConstraintLayout>(R.id.layoutCardConsultantInfo).onClick {
            adapter.selectConsultant?.let {
                QSRouters.build(context).navigation(it.linkUrl)
                trackHelper.trackButtonClick(context, "查看咨询师详情") {
                    put("expert_type", "咨询师")
                    put("expert_name", it.realName)
                    put("expert_id", it.id)
                    put("expert_rank", it.rank)
                    put("time_period_tips", getTrackTimePeriodTips(adapter.selectConsultant))
                    put("expert_card_status", "完整样式")
                }
            }
        }

        // The callback runs and the tap is tracked even if no consultant is selected.
        findViewById<QMUILinearLayout>(R.id.btnMakeAppointment).onClick {
            onClickItemAppointment?.invoke(adapter.selectConsultant)
            trackHelper.trackButtonClick(context, "点击预约按钮") {
                val consultDetail: JDIntakeVentricleData.Consultant? = this@JDIntakeVentricleConsultRmdCard.adapter.selectConsultant
                put("expert_type", "咨询师")
                put("expert_name", consultDetail?.realName)
                put("expert_id", consultDetail?.id)
                put("expert_rank", consultDetail?.rank ?: 0)
                put("time_period_tips", getTrackTimePeriodTips(adapter.selectConsultant))
                put("expert_card_status", "完整样式")
            }
        }
    }

    /**
     * Replaces the list, then keeps the previously selected consultant by id or falls back to the
     * first item. For example, a selection with id 7 and new ids [3, 7] selects the new id-7
     * object, while new ids [3, 5] select id 3. A null or empty list leaves no selection.
     */
    fun setConsults(rmdConsultants: List<JDIntakeVentricleData.Consultant>?) {
        adapter.setNewData(rmdConsultants)
        if (adapter.selectConsultant == null) {
            adapter.selectConsultant = rmdConsultants?.firstOrNull()
        } else {
            val currentSelectConsultId = adapter.selectConsultant?.id
            val match = rmdConsultants?.find {
                it.id == currentSelectConsultId
            }
            // Assigning the selection here rebinds the rows again after setNewData, so the
            // highlight follows the new objects.
            adapter.selectConsultant = match ?: rmdConsultants?.firstOrNull()
        }
        setSelectConsultShow()
    }

    private fun setSelectConsultShow() {
        val selectConsultant = adapter.selectConsultant
        findViewById<AppCompatTextView>(R.id.tvConsultCardSelectName).apply {
            text = selectConsultant?.realName
        }
        findViewById<AppCompatTextView>(R.id.tvConsultCardSelectAddress).apply {
            text = selectConsultant?.city_show
        }
        findViewById<AppCompatTextView>(R.id.tvConsultCardSelectType).apply {
            text = selectConsultant?.formatConsultationType()
        }
        findViewById<AppCompatTextView>(R.id.tvConsultCardSelectExp).apply {
            text = selectConsultant?.consultationTime
        }
        findViewById<AppCompatTextView>(R.id.tvConsultCardSelectPrice).apply {
            text = selectConsultant?.consultationPrice
        }

        // A null times is treated as 0. With 0, the hint shows the fully-booked text and the
        // button text depends on isAllowCoordinationTime. For example, 3 shows "剩3时段", any value
        // above 5 hides the hint, and negative values also fall into the remaining-slots branch.
        when (selectConsultant?.times ?: 0) {
            0 -> {
                findViewById<AppCompatTextView>(R.id.tvConsultantTimeHint).apply {
                    isVisible = true
                    text = "已约满"
                }
                if (selectConsultant?.isAllowCoordinationTime() == true) {
                    findViewById<AppCompatTextView>(R.id.textMakeAppointment).apply {
                        text = "去协调时间"
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.textMakeAppointment).apply {
                        text = "预约咨询"
                    }
                }
            }
            in Int.MIN_VALUE..5 -> {
                findViewById<AppCompatTextView>(R.id.tvConsultantTimeHint).apply {
                    isVisible = true
                    text = "剩${selectConsultant?.times}时段"
                }
                findViewById<AppCompatTextView>(R.id.textMakeAppointment).apply {
                    text = "预约咨询"
                }
            }
            else -> {
                findViewById<AppCompatTextView>(R.id.tvConsultantTimeHint).apply {
                    isVisible = false
                }
                findViewById<AppCompatTextView>(R.id.textMakeAppointment).apply {
                    text = "预约咨询"
                }
            }
        }
        // Runs after every redraw, including the one done by setConsults, so listeners are told
        // about the tip for the new selection.
        onTipsPopShow?.invoke(getTrackTimePeriodTips(adapter.selectConsultant))
    }

    /**
     * Builds the time_period_tips tracking value using the same thresholds as the hint view, with
     * one difference. At 0 slots it returns the fully-booked text only when coordination is
     * allowed, and otherwise returns the no-tip text even though the view shows fully booked. The
     * final branch reads the count from the adapter's selection, which is the argument passed at
     * every call here.
     */
    private fun getTrackTimePeriodTips(consultant: JDIntakeVentricleData.Consultant?): String {
        return when {
            consultant == null -> "无提示"
            (consultant.times ?: 0) > 5 -> "无提示"
            (consultant.times ?: 0) == 0 -> {
                when {
                    consultant.isAllowCoordinationTime() -> "已约满"
                    else -> "无提示"
                }
            }
            else -> "剩${adapter.selectConsultant?.times}时段"
        }
    }
}
