/*
 * Renders a recommendation result list by handing each item to one of five delegates, chosen by
 * the item's own type string: "0" success header, "2" empty header, "3" other header, "1"
 * consultant card, "4" rematch row. Every click goes back to the single Listener held by the
 * adapter, and the delegates that take the adapter read that listener and the current itemCount
 * from it. Click handlers are attached once per holder in onCreateViewHolder, while view contents
 * are written in onBindViewHolder each time a holder is reused. The empty header and the rematch
 * row pass different codes to onClickRematch so the host can tell the two buttons apart.
 */
package com.valneno.module.consult.recommend.main

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdListVo
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ConsultItemRmdResultConsultantBinding
import com.valneno.smileback.databinding.ConsultItemRmdResultEmptyHeaderBinding
import com.valneno.smileback.databinding.ConsultItemRmdResultOtherHeaderBinding
import com.valneno.smileback.databinding.ConsultItemRmdResultRematchBinding
import com.valneno.smileback.databinding.ConsultItemRmdResultSuccessHeaderBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.span.QMUIBlockSpaceSpan
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDConsultantRecommendResultAdapter(
        val listener: Listener
) : BaseMultiTypeAdapter<JDConsultantRmdListVo>() {

    /**
     * Each delegate is registered under the code its getItemType returns, so an item's type has to
     * equal one of these five strings to get a delegate here.
     */
    init {
        addDelegate(SuccessHeaderDelegate())
        addDelegate(EmptyHeaderDelegate(this))
        addDelegate(OtherHeaderDelegate())
        addDelegate(ConsultantDelegate(this))
        addDelegate(RematchDelegate(this))
    }

    /**
     * Position is not used; the type comes only from the data. For example, an item whose type is
     * "4" is drawn by RematchDelegate.
     */
    override fun getItemType(data: JDConsultantRmdListVo, position: Int): String {
        return data.type
    }

    /**
     * onClickRematch gets 1 from the empty header's button and 2 from the rematch row. The
     * consultant argument is the item's nullable consultant, passed on as it is.
     */
    interface Listener {
        fun onClickRematch(view: View, type: Int)
        fun onClickReplace(view: View)
        fun onClickItem(view: View, consultant: RecommendVos?)
        fun onClickFollow(view: View, consultant: RecommendVos?)
    }

    class SuccessHeaderDelegate : BaseTypeDelegate<JDConsultantRmdListVo, ConsultItemRmdResultSuccessHeaderBinding>() {

        /**
         * The success header has no clickable parts, so only its bind step does any work.
         */
        override fun getItemType(): String = "0"

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ConsultItemRmdResultSuccessHeaderBinding) {

        }

        /**
         * The greeting is rebuilt from the current user each time the row binds, so it follows
         * whichever user is stored at that moment.
         */
        override fun onBindViewHolder(holder: BindingViewHolder, binding: ConsultItemRmdResultSuccessHeaderBinding, data: JDConsultantRmdListVo, position: Int) {
            binding.tvUserNickName.text = "Hi，${JDUserHelper.get.user()?.name}"
            // The tips are joined into one line with a 10dp gap in place of plain spacing. For
            // example, ["A","B","C"] becomes "A", space, "B", space, "C", and each of the two
            // spaces carries a fixed-width block span. A null or empty list clears the text, so a
            // reused holder does not keep the previous row's tips.
            data.recommendTips?.takeIf {
                it.isNotEmpty()
            }?.also { rmdTateList ->
                binding.tvRecommendDesc.text = SpannableStringBuilder().apply {
                    rmdTateList.forEachIndexed { index, tip ->
                        if (index == 0) {
                            append(tip)
                        } else {
                            append(" ")
                            // The span covers only the one space appended just before.
                            // EXCLUSIVE_EXCLUSIVE keeps the tip appended next from being pulled
                            // into it.
                            val end = this.length
                            val start = end - 1
                            setSpan(QMUIBlockSpaceSpan(QMUIDisplayHelper.dp2px(binding.root.context, 10)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append(tip)
                        }
                    }
                }
            } ?: kotlin.run {
                binding.tvRecommendDesc.text = null
            }
        }
    }

    class EmptyHeaderDelegate(val adapter: JDConsultantRecommendResultAdapter) : BaseTypeDelegate<JDConsultantRmdListVo, ConsultItemRmdResultEmptyHeaderBinding>() {

        override fun getItemType(): String = "2"

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ConsultItemRmdResultEmptyHeaderBinding) {
            // The empty header's button reports rematch code 1.
            bindClick(holder, binding.emptyBt) { view, _, _ ->
                adapter.listener.onClickRematch(view, 1)
            }
        }

        /**
         * This uses the same tip-joining as the success header, but writes into this layout's own
         * greeting and content views.
         */
        override fun onBindViewHolder(holder: BindingViewHolder, binding: ConsultItemRmdResultEmptyHeaderBinding, data: JDConsultantRmdListVo, position: Int) {
            binding.tvUserNickNameNo.text = "Hi，${JDUserHelper.get.user()?.name}"
            data.recommendTips?.takeIf {
                it.isNotEmpty()
            }?.also { rmdTateList ->
                binding.tvContentNo.text = SpannableStringBuilder().apply {
                    rmdTateList.forEachIndexed { index, tip ->
                        if (index == 0) {
                            append(tip)
                        } else {
                            append(" ")
                            val end = this.length
                            val start = end - 1
                            setSpan(QMUIBlockSpaceSpan(QMUIDisplayHelper.dp2px(binding.root.context, 10)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append(tip)
                        }
                    }
                }
            } ?: kotlin.run {
                binding.tvContentNo.text = null
            }
        }
    }

    /**
     * The other header shows a fixed layout: it binds no data and attaches no clicks.
     */
    class OtherHeaderDelegate : BaseTypeDelegate<JDConsultantRmdListVo, ConsultItemRmdResultOtherHeaderBinding>() {

        override fun getItemType(): String = "3"

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ConsultItemRmdResultOtherHeaderBinding) {

        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: ConsultItemRmdResultOtherHeaderBinding, data: JDConsultantRmdListVo, position: Int) {

        }
    }

    class ConsultantDelegate(val adapter: JDConsultantRecommendResultAdapter) : BaseTypeDelegate<JDConsultantRmdListVo, ConsultItemRmdResultConsultantBinding>() {

        override fun getItemType(): String = "1"

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ConsultItemRmdResultConsultantBinding) {
            // A click anywhere on the card reports the bound item's consultant, which may be null.
            bindClick(holder) { view, data, _ ->
                adapter.listener.onClickItem(view, data.consultant)
            }

            // The follow button reports separately from the card click. How the follow state
            // changes afterwards is left to the listener.
            bindClick(holder, binding.layoutItemFollow) { view, data, _ ->
                adapter.listener.onClickFollow(view, data.consultant)
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: ConsultItemRmdResultConsultantBinding, data: JDConsultantRmdListVo, position: Int) {
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The last card gets a 30dp bottom margin and the others 10dp. The margin is set
                // on every bind because a holder can move into or out of the last position.
                it.bottomMargin = if (position == adapter.itemCount - 1) 30.dp2px() else 10.dp2px()
            }

            binding.imgItemAvatars.loadImage(url = JDNetwork.getImageURL(data.consultant?.thumbUrl))

            binding.textItemName.text = data.consultant?.name

            binding.textItemAddress.text = data.consultant?.formatAddressInfo()
            // Shows the first certificate if there is one, otherwise the first education entry,
            // otherwise nothing.
            binding.textItemEdu.text = data.consultant?.certificate?.firstOrNull() ?: data.consultant?.educationHistory?.firstOrNull()
            // Line breaks in the introduction become spaces, so it reads as one run of text.
            binding.textItemIntro.text = data.consultant?.introduction?.replace("\n", " ")
            binding.textItemType.text = data.consultant?.formatConsultationType()
            // Each setSkin call takes a pair of values, matching the _light/_dark drawable pairs.
            // Followed means a transparent fill, a 0.5dp border and translucent text; not followed
            // means a solid fill and no border. Both branches set the same five properties, so a
            // reused holder never mixes the two looks.
            if (data.consultant?.isFollowed == true) {
                binding.layoutItemFollow.setSkinBackgroundColor(Color.TRANSPARENT, Color.TRANSPARENT)
                binding.layoutItemFollow.borderWidth = 0.5f.dp2px()
                binding.layoutItemFollow.setSkinBorderColor(0x66171D33, 0x66F5B9BE)
                binding.textItemFollow.setSkinTextColor(0x66171D33, 0x66F5B9BE)
                binding.imgItemFollow.setSkinSrc(R.drawable.consult_rmd_item_followed_light, R.drawable.consult_rmd_item_followed_dark)
                binding.textItemFollow.text = "已关注"
            } else {
                binding.layoutItemFollow.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
                binding.layoutItemFollow.borderWidth = 0
                binding.layoutItemFollow.setSkinBorderColor(Color.TRANSPARENT, Color.TRANSPARENT)
                binding.imgItemFollow.setSkinSrc(R.drawable.consult_rmd_item_follow_light, R.drawable.consult_rmd_item_follow_dark)
                binding.textItemFollow.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
                binding.textItemFollow.text = "关注"
            }

            // Corporate pricing / Support Price
            val isCheckCP = (data.consultant?.enterprisePrice ?: -1) >= 0// Company Price
            // A missing price is mapped to -1, so it counts as absent, while 0 counts as present.
            // A null hasShips counts as false. For example, enterprisePrice null,
            // eapAgreementPrice 80 and hasShips null give isCheckCP false and isCheckSp true.
            val isCheckSp = (data.consultant?.eapAgreementPrice ?: -1) >= 0 && data.consultant?.hasShips != true // Support Price

            // The enterprise price wins when both prices are present. Only this branch runs the
            // value through FormatUtil.formatPrice; the other two use the raw number's toString.
            if (isCheckCP) {// Company Price
                val eapPrice = FormatUtil.formatPrice(data.consultant?.enterprisePrice ?: 0)
                val formatVal = binding.root.context.getString(R.string.search_experts_special_price, eapPrice)
                binding.textItemPrice.text = formatVal
                binding.textItemPriceAfter.visibility = View.VISIBLE
                binding.textItemPriceScribe.visibility = View.GONE
            } else if (isCheckSp) {// Support Price
                // With the support price, the agreement price is the main figure and the regular
                // consultation price is shown crossed out beside it.
                binding.textItemPriceAfter.visibility = View.GONE
                binding.textItemPriceScribe.visibility = View.VISIBLE
                val eapPrice = data.consultant?.eapAgreementPrice?.toString() ?: "0"
                val formatVal = binding.root.context.getString(R.string.search_experts_price, eapPrice)
                binding.textItemPrice.text = formatVal
                binding.textItemPriceScribe.text = "¥" + (data.consultant?.consultationPrice).toString()
                // The strike flag is OR'd in and never cleared, but the other branches hide this
                // view, so it does not show on cards that lack it.
                binding.textItemPriceScribe.paintFlags = binding.textItemPriceScribe.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {// Standard pricing
                binding.textItemPriceAfter.visibility = View.GONE
                binding.textItemPriceScribe.visibility = View.GONE
                val consultationPrice = data.consultant?.consultationPrice?.toString() ?: "0"
                val formatVal = binding.root.context.getString(R.string.search_experts_price, consultationPrice)
                binding.textItemPrice.text = formatVal
            }

            // Channel label
            if (data.consultant?.channelLabel.isNullOrEmpty()) {
                binding.imgItemCompanyType.visibility = View.GONE
            } else {
                binding.imgItemCompanyType.visibility = View.VISIBLE
                binding.imgItemCompanyType.loadImage(url = JDNetwork.getImageURL(data.consultant?.channelLabel))
            }

            // Corporate discount
            binding
                .textItemCompanyDiscount
                .visibility = if (!isCheckCP && isCheckSp) View.VISIBLE else View.GONE

            // Time
            binding.textItemTime.text = data.consultant?.firstReservationTimeFormat
            binding.textItemTwoLineTime.text = data.consultant?.firstReservationTimeFormat
            // The discount tag set just above is visible only in the support-price case (no
            // enterprise price). This block has to run after the label and the discount tag are
            // set, because it reads their visibility. Both time views hold the same text. When the
            // label and the tag are both showing, the second-line view is used; otherwise the
            // first-line one. An empty time hides both.
            if (data.consultant?.firstReservationTimeFormat.isNullOrEmpty()){
                binding.textItemTime.visibility = View.GONE
                binding.textItemTwoLineTime.visibility = View.GONE
            } else {
                if (binding
                        .imgItemCompanyType
                        .visibility == View.VISIBLE && binding
                        .textItemCompanyDiscount
                        .visibility == View.VISIBLE) {
                    // 标志和折扣都显示,则使用第二行文字布局时间.
                    binding.textItemTime.visibility = View.GONE
                    binding.textItemTwoLineTime.visibility = View.VISIBLE
                } else {
                    // 非都显示,则时间用第一行对齐显示.
                    binding.textItemTime.visibility = View.VISIBLE
                    binding.textItemTwoLineTime.visibility = View.GONE
                }
            }
            // The recommendation reason is set last, and it does not depend on the price or time
            // choices above.
            binding.textItemRmdContent.text = data.consultant?.formatRecommendReason()
        }

    }

    class RematchDelegate(val adapter: JDConsultantRecommendResultAdapter) : BaseTypeDelegate<JDConsultantRmdListVo, ConsultItemRmdResultRematchBinding>() {

        override fun getItemType(): String = "4"

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ConsultItemRmdResultRematchBinding) {
            // The rematch row reports code 2. Replace is a separate callback with no code.
            bindClick(holder, binding.btnRematch) { view, _, _ ->
                adapter.listener.onClickRematch(view, 2)
            }
            bindClick(holder, binding.btnReplace) { view, _, _ ->
                adapter.listener.onClickReplace(view)
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: ConsultItemRmdResultRematchBinding, data: JDConsultantRmdListVo, position: Int) {

            // The replace button and its spacer are shown or hidden together, so the remaining
            // button has no stray gap.
            if (data.showReplace) {
                binding.btnReplace.visibility = View.VISIBLE
                binding.space.visibility = View.VISIBLE
            } else {
                binding.btnReplace.visibility = View.GONE
                binding.space.visibility = View.GONE
            }
            // The row gets 45dp of top padding when it is the last item and 15dp otherwise.
            val topPadding = if (position == adapter.itemCount - 1) 45.dp2px() else 15.dp2px()

            // Padding is only rewritten when the top value differs. Left, right and bottom are
            // kept as they are.
            if (topPadding != binding.root.paddingTop) {
                binding.root.setPadding(binding.root.paddingLeft, topPadding, binding.root.paddingRight, binding.root.paddingBottom)
            }
        }
    }

}
