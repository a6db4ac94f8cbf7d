/*
 * Renders a collapsible card for a counseling plan: a title row, an optional coupon tag, a
 * horizontal strip of recommended consultant avatars, and a detail panel with a booking button for
 * whichever avatar is selected. setData is the entry point. It stores the plan, sets up the
 * header, feeds the consultant list to AvatarAdapter, and then redraws the detail panel from the
 * adapter's selection. The adapter owns the selected consultant id, and the view reads it back
 * through currentConsultant whenever the panel or button needs it. Clicks are only forwarded to
 * the external listener.
 */
package com.valneno.module.consult.center.room.holder.plan

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ItemRoomPlanConsultantAvatarBinding
import com.valneno.smileback.databinding.ItemRoomPlanConsultantAvatarMoreBinding
import com.valneno.smileback.databinding.ViewConsultRoomPlanConsultantBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlin.math.max

class JDRoomPlanConsultView(context: Context, attributeSet: AttributeSet?) : QSSkinConstraintLayout(context, attributeSet) {

    /**
     * Holds the last plan passed to setData. The toggle and "more" clicks read it later, and it
     * becomes null again when setData receives null.
     */
    private var counselingInfoVo: JDConsultRoomDataV5.CounselingInfoVo? = null

    var listener: JDConsultRoomAdapter.OnItemChildClickListener? = null

    /**
     * The two-argument inflate adds the layout's children straight into this ConstraintLayout.
     */
    val binding: ViewConsultRoomPlanConsultantBinding = ViewConsultRoomPlanConsultantBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created lazily without locking, so it must only be touched from the main thread. Tapping a
     * new avatar redraws the panel, tapping the trailing tile asks the listener to open the plan's
     * pushUrl, and tapping the selected avatar again opens its details.
     */
    private val avatarAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AvatarAdapter().apply {
            onClickItem = { _, _ -> setCurrentConsultantShowInfo() }
            onClickMoreItem = { view -> listener?.onClickMoreConsultant(view, counselingInfoVo?.pushUrl) }
            onDoubleClickItem = { view, vo -> listener?.onClickConsultantDetails(view, vo) }
        }
    }

    init {
        binding.layoutHideShowRmd.onClick {
            // Flips consultantsModuleStatus between 2 and 1 inside the caller's plan object, so
            // the change is kept in that data object.
            var isClose = (counselingInfoVo?.consultantsModuleStatus == 2)
            if (isClose) {
                counselingInfoVo?.consultantsModuleStatus = 1
            } else {
                counselingInfoVo?.consultantsModuleStatus = 2
            }
            // The panel is flipped from its current visibility, not from the status just written:
            // while it is visible, true is passed and the panel collapses. The listener then
            // receives the new visibility.
            setHideShowStatus(binding.layoutExpandInfo.isVisible)
            listener?.onClickToggleCounselingExpand(it, binding.layoutExpandInfo.isVisible)
        }
        // 更多咨询师
        binding.moreConsult.onClick {
            listener?.onClickMoreConsultant(it, counselingInfoVo?.pushUrl)
        }
        // Shared by the arrow and the detail text. It does nothing while no consultant is
        // selected.
        val showConsultantDetail: (View) -> Unit = {
            avatarAdapter.currentConsultant?.let { vo ->
                listener?.onClickConsultantDetails(it, vo)
            }
        }
        binding.consultantArrow.onClick { showConsultantDetail(it) }
        binding.consultantDetail.onClick { showConsultantDetail(it) }
        binding.button.onClick {
            // The consultant passed here is null when the list is empty, so the listener must
            // accept null.
            listener?.onClickConsultantAppointment(it, avatarAdapter.currentConsultant)
        }
        // Strikes through the second button label, which holds the list price next to a coupon
        // price.
        binding.buttonText2.paint.flags = binding.buttonText2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        val typeface: Typeface = Typeface.createFromAsset(context.assets, "font/D-DIN-Bold.ttf")
        binding.myPlanConsultantNum.typeface = typeface
    }

    /**
     * Null hides the whole card and returns before the adapter is touched. The numbering label is
     * shown only when havePsychiatry or havePractice is true.
     */
    fun setData(counselingInfoVo: JDConsultRoomDataV5.CounselingInfoVo?, havePsychiatry: Boolean, havePractice: Boolean) {

        this.counselingInfoVo = counselingInfoVo
        if (counselingInfoVo == null) {
            visibility = GONE
            return;
        }

        visibility = VISIBLE
        if (havePsychiatry || havePractice) {
            binding.myPlanConsultantNum.text = "1."
            binding.myPlanConsultantNum.visibility = View.VISIBLE
        } else {
            binding.myPlanConsultantNum.visibility = View.GONE
        }
        binding.myPlanConsultantTitle.text = counselingInfoVo.title + "｜"
        binding.myPlanConsultTime.text = counselingInfoVo.frequency

        val denomination = counselingInfoVo.denomination
        // The tag appears only for a positive denomination; null or 0 hides it.
        if (denomination != null && denomination > 0) {
            binding.myPlanCouponView.visibility = View.VISIBLE
            binding.myPlanCouponView.text = "${FormatUtil.price(counselingInfoVo.denomination ?: 0L, true)}元券可用"
        } else {
            binding.myPlanCouponView.visibility = View.GONE
        }
        setHideShowStatus(counselingInfoVo.isClose())

        // The adapter is attached only on the first bind, so later binds reuse it and keep its
        // selection.
        if (binding.rvAvatars.adapter == null) {
            binding.rvAvatars.adapter = avatarAdapter
        }
        // The trailing tile exists only when both pushUrl and the list are non-empty. For example,
        // an empty list yields zero items even when pushUrl is set.
        avatarAdapter.setNewData(counselingInfoVo.recommendConsultantList, !counselingInfoVo.pushUrl.isNullOrEmpty() && !counselingInfoVo.recommendConsultantList.isNullOrEmpty())
        // This must run after setNewData, because it reads the selection the adapter has just
        // resolved.
        setCurrentConsultantShowInfo()
        // 更多咨询
        if (counselingInfoVo.buttonCopyWriting.isNullOrEmpty()) {
            binding.moreConsult.visibility = View.GONE
        } else {
            binding.moreConsult.visibility = View.VISIBLE
            binding.moreConsultText.text = counselingInfoVo.buttonCopyWriting
        }
    }

    /**
     * True collapses the panel and rotates the arrow to 180 degrees; false expands it and animates
     * the arrow back to 0.
     */
    private fun setHideShowStatus(isClose: Boolean) {
        if (isClose) {
            binding.layoutExpandInfo.visibility = View.GONE
            binding.tvHideShowText.text = "展开"
            binding.ivHideShowArrow.animate().rotation(180.0f)
        } else {
            binding.layoutExpandInfo.visibility = View.VISIBLE
            binding.tvHideShowText.text = "收起"
            binding.ivHideShowArrow.animate().rotation(0.0f)

        }

    }

    /**
     * Fills the panel from the selected consultant, or with null texts if there is none. Only the
     * first recommendation reason is shown.
     */
    private fun setCurrentConsultantShowInfo() {
        val vo = avatarAdapter.currentConsultant
        binding.consultantName.text = vo?.realName
        binding.consultantDesc.text = vo?.recommendReason?.firstOrNull()
        if (vo?.consultantIcon.isNullOrEmpty()) {
            binding.identityIcon.visibility = View.GONE
        } else {
            binding.identityIcon.visibility = View.VISIBLE
            binding.identityIcon.loadImage(JDNetwork.getImageURL(vo?.consultantIcon), false, 0, 0)
        }

        binding.consultantEduIcon.loadImage(JDNetwork.getImageURL(vo?.eduIcon))
        binding.consultantEduDesc.text = vo?.educateOrCert
        binding.consultantLocationIcon.loadImage(JDNetwork.getImageURL(vo?.addressIcon))
        binding.consultantLocationTypeDesc.text = vo?.addressAndTypeInfo


        val settledType = vo?.settledType
        // With no selection, or a settledType other than 1 or 2, the button stays enabled with a
        // fixed label and no price, strikethrough or slot hint.
        if (vo == null || settledType != 1 && settledType != 2) {
            setButtonStatus(true)
            binding.layoutTimeHint.visibility = View.GONE
            binding.buttonText2.visibility = View.GONE
            binding.buttonText.text = "查看详细资料"
            return
        }
        // 可预约时段数
        val times = vo.times ?: 0
        // 是否首次咨询
        val newVisitor = vo.newVisitor
        // 本周是否可预约
        val allowVisitBook = newVisitor == 1 && (times != 0 || vo.isAllowCoordinationTime())
        // Not allowed: the button is disabled. In all three branches the price choice is special
        // price first, then coupon price, then list price, and each text ends with the branch's
        // fixed suffix. Only the coupon case also shows the struck-through list price.
        if (!allowVisitBook) {
            setButtonStatus(false)
            if (vo.hasSpecialPrice()) {
                binding.buttonText.text = "${FormatUtil.price(vo.enterprisePrice ?: 0L, true)}元享 本周预约已满"
                binding.buttonText2.visibility = View.GONE
            } else if (vo.hasCouponPrice()) {
                binding.buttonText.text = "券后¥${FormatUtil.price(vo.priceWithCoupon ?: 0L, true)} 本周预约已满"
                binding.buttonText2.visibility = View.VISIBLE
                binding.buttonText2.text = "¥${FormatUtil.price(vo.consultationPrice ?: 0L, true)}"
            } else {
                binding.buttonText.text = "¥${FormatUtil.price(vo.consultationPrice ?: 0L, true)} 本周预约已满"
                binding.buttonText2.visibility = View.GONE
            }
            binding.layoutTimeHint.visibility = View.GONE
        } else if (times > 0) {
            setButtonStatus(true)
            if (vo.hasSpecialPrice()) {
                binding.buttonText.text = "${FormatUtil.price(vo.enterprisePrice ?: 0L, true)}元享 立即预约"
                binding.buttonText2.visibility = View.GONE
            } else if (vo.hasCouponPrice()) {
                binding.buttonText.text = "券后¥${FormatUtil.price(vo.priceWithCoupon ?: 0L, true)} 立即预约"
                binding.buttonText2.visibility = View.VISIBLE
                binding.buttonText2.text = "¥${FormatUtil.price(vo.consultationPrice ?: 0L, true)}"
            } else {
                binding.buttonText.text = "¥${FormatUtil.price(vo.consultationPrice ?: 0L, true)} 立即预约"
                binding.buttonText2.visibility = View.GONE
            }
            if (times > 5) {
                binding.layoutTimeHint.visibility = View.GONE
            } else {
                binding.layoutTimeHint.visibility = View.VISIBLE
                binding.tvTimeHint.text = "剩${times}时段"
                binding.layoutTimeHint.setSkinBackgroundColor(0xFFF0E4E8, 0xFFF0E4E8)
                binding.tvTimeHint.setSkinTextColor(0xFFE75C5C, 0xFFE75C5C)
            }
        } else {
            setButtonStatus(true)
            if (vo.hasSpecialPrice()) {
                binding.buttonText.text = "${FormatUtil.price(vo.enterprisePrice ?: 0L, true)}元享 去协调时间"
                binding.buttonText2.visibility = View.GONE
            } else if (vo.hasCouponPrice()) {
                binding.buttonText.text = "券后¥${FormatUtil.price(vo.priceWithCoupon ?: 0L, true)} 去协调时间"
                binding.buttonText2.visibility = View.VISIBLE
                binding.buttonText2.text = "¥${FormatUtil.price(vo.consultationPrice ?: 0L, true)}"
            } else {
                binding.buttonText.text = "¥${FormatUtil.price(vo.consultationPrice ?: 0L, true)} 去协调时间"
                binding.buttonText2.visibility = View.GONE
            }
            binding.layoutTimeHint.visibility = View.VISIBLE
            binding.tvTimeHint.text = "已约满"
            binding.layoutTimeHint.setSkinBackgroundColor(0xFFB4B5B6, 0xFFB4B5B6)
            binding.tvTimeHint.setSkinTextColor(0xFFF2F5FA, 0xFFF2F5FA)
        }
    }

    /**
     * Enabled and disabled differ only in colors. In the disabled state both arguments of each
     * pair are equal.
     */
    private fun setButtonStatus(enable: Boolean) {
        if (enable) {
            binding.button.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.buttonText.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
            binding.buttonText2.setSkinTextColor(0xFF999999, 0xFF999999)
        } else {
            binding.button.setSkinBackgroundColor(0x1A999999, 0x1A999999)
            binding.buttonText.setSkinTextColor(0x4D999999, 0x4D999999)
            binding.buttonText2.setSkinTextColor(0x4D999999, 0x4D999999)
        }
    }

    /**
     * Common base so the adapter can bind either tile type through setData. vo is null for the
     * trailing tile.
     */
    abstract class AvatarBaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun setData(vo: JDConsultRoomDataV5.RecommendConsultant?, select: Boolean, position: Int)
        /**
         * The gap between tiles is a third of the width left after 297dp, never below 5dp. For
         * example, a 1080px screen at density 3 gives (1080 − 891) / 3 = 63px. It is computed once
         * per holder.
         */
        val itemSpace by lazy(LazyThreadSafetyMode.NONE) {
            max((QMUIDisplayHelper.getScreenWidth(view.context) - dp2px(297)) / 3, dp2px(5))
        }
    }

    class AvatarViewHolder(val binding: ItemRoomPlanConsultantAvatarBinding) : AvatarBaseHolder(binding.root) {
        /**
         * The first tile gets a fixed 15dp start margin and the rest get the computed gap. The
         * highlight is set or cleared on every bind because holders are recycled.
         */
        override fun setData(vo: JDConsultRoomDataV5.RecommendConsultant?, select: Boolean, position: Int) {
            ((binding.root.layoutParams as? ViewGroup.MarginLayoutParams))?.marginStart = if (position == 0) dp2px(15) else itemSpace
            binding.avatarView.loadImage(JDNetwork.getImageURL(vo?.thumbUrl))
            if (select) {
                binding.selectBg.setSkinBackgroundGradient("#FF7095C2_#FFB9A579", "#FF7095C2_#FFB9A579", GradientDrawable.Orientation.TOP_BOTTOM)
                binding.bottomArrow.visibility = View.VISIBLE
            } else {
                binding.selectBg.setSkinBackgroundColor(0, 0)
                binding.bottomArrow.visibility = View.GONE
            }
        }
    }

    class AvatarMoreViewHolder(val binding: ItemRoomPlanConsultantAvatarMoreBinding) : AvatarBaseHolder(binding.root) {
        /**
         * The trailing tile ignores vo and select and only sets its margin.
         */
        override fun setData(vo: JDConsultRoomDataV5.RecommendConsultant?, select: Boolean, position: Int) {
            ((binding.root.layoutParams as? ViewGroup.MarginLayoutParams))?.marginStart = itemSpace
        }
    }

    /**
     * Items are the consultants in order, followed by the optional trailing tile.
     */
    class AvatarAdapter : RecyclerView.Adapter<AvatarBaseHolder>() {

        /**
         * The previous selection is kept if its id is still in the new list. Otherwise the first
         * consultant is selected, or none for a null or empty list. The full notify is used
         * because both the count and the view types may change.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setNewData(data: List<JDConsultRoomDataV5.RecommendConsultant>?, haveMore: Boolean) {
            mRmdConsultants = data
            this.haveMore = haveMore
            if (currentConsultant == null) {
                selectConsultantId = data?.firstOrNull()?.id
            }
            notifyDataSetChanged()
        }

        private var haveMore = true
        private var mRmdConsultants: List<JDConsultRoomDataV5.RecommendConsultant>? = null

        /**
         * The selection is tracked by id rather than position, so it survives a reload with
         * reordered data.
         */
        private var selectConsultantId: String? = null

        /**
         * Searched linearly on each read. It returns null when no id matches.
         */
        val currentConsultant get() = mRmdConsultants?.firstOrNull { it.id == selectConsultantId }

        var onClickItem: ((String?, View) -> Unit)? = null
        var onClickMoreItem: ((View) -> Unit)? = null
        var onDoubleClickItem: ((View, JDConsultRoomDataV5.RecommendConsultant?) -> Unit)? = null


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarBaseHolder {
            val mInflater = LayoutInflater.from(parent.context)
            // Type 0 is a consultant tile; any other type is the trailing tile.
            return if (viewType == 0) {
                AvatarViewHolder(ItemRoomPlanConsultantAvatarBinding.inflate(mInflater, parent, false))
            } else {
                AvatarMoreViewHolder(ItemRoomPlanConsultantAvatarMoreBinding.inflate(mInflater, parent, false))
            }
        }

        /**
         * Any position past the consultant list, or every position when the list is empty, maps to
         * type 1.
         */
        override fun getItemViewType(position: Int): Int {
            if (mRmdConsultants.isNullOrEmpty()) {
                return 1
            } else {
                return if (position >= mRmdConsultants.orEmpty().size) 1 else 0
            }
        }

        /**
         * vo is null only at the trailing tile's position. The click handler is set again on each
         * bind, so it captures the vo for that position.
         */
        override fun onBindViewHolder(holder: AvatarBaseHolder, position: Int) {
            val vo = mRmdConsultants?.getOrNull(position)
            holder.setData(vo, vo != null && selectConsultantId == vo?.id, position)
            val view = holder.itemView
            view.onClick {
                if (vo == null) {
                    onClickMoreItem?.invoke(it)
                } else {
                    // The first tap selects the consultant and rebinds every tile so the old one
                    // loses its highlight. A tap on the already selected tile is forwarded as the
                    // second-tap action.
                    if (selectConsultantId != vo.id) {
                        selectConsultantId = vo.id
                        onClickItem?.invoke(vo.id, it)
                        notifyDataSetChanged()
                    } else {
                        onDoubleClickItem?.invoke(it, vo)
                    }
                }
            }
        }

        /**
         * For example, 3 consultants with haveMore give 4 items, with the trailing tile at
         * position 3.
         */
        override fun getItemCount(): Int {
            return (mRmdConsultants?.size ?: 0) + (if (haveMore) 1 else 0)
        }
    }

}
