/*
 * Renders one consultation record as a vertical block: the cancellation note, counselor, time,
 * consultation mode with either an address or a start button, agreements, notice, price and order
 * number. setData stores the record and view model that the click handlers set up in init read
 * later, so the start and copy handlers return early until it has run. The start button either
 * reuses the cached videoRoomInfo or asks the view model for fresh room info. onJudgeCanEnterRoom
 * then picks a dialog by refuseType and navigates to the video room only when a room id exists.
 */
package com.valneno.module.consult.record.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.ClipboardUtils
import com.valneno.module.common.dialog.center.JDSkinCenterDialog
import com.valneno.module.consult.record.detail.JDMyConsultRecordDetailVM
import com.valneno.module.consult.record.detail.bean.JDConsultRecordDetailData
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdConsultRecordAgreementsItemBinding
import com.valneno.smileback.databinding.JdConsultRecordDetailActivityNormalContentBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.extension.taskUi
import com.open.qskit.router.navigation

class JDConsultRecordDetailNormalContent @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    /**
     * The two-argument binding inflate adds the layout's children directly to this view; it runs
     * before init because property initializers and init blocks run in declaration order.
     */
    private val binding = JdConsultRecordDetailActivityNormalContentBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Both fields stay null until setData and are replaced on every later call.
     */
    private var data: JDConsultRecordDetailData? = null
    private var vm: JDMyConsultRecordDetailVM? = null

    init {
        orientation = VERTICAL

        binding.btnStart.onClick {
            val currentData = data ?: return@onClick
            val videoInfo = currentData.videoRoomInfo
            // Fetching again lets a session whose state changed since setData be picked up; any
            // other cached refuseType is judged at once without a request.
            if (videoInfo == null || videoInfo.refuseType == 1) {
                // 没有房间信息或还未开始时，重新请求房间信息
                val viewModel = vm ?: return@onClick
                // If the view model returns null, nothing happens. On failure, the error message
                // is shown as a toast from this view.
                viewModel.videoRoomInfo(currentData)?.taskUi {
                    onSuccess {
                        onJudgeCanEnterRoom(it)
                    }
                    onFail {
                        this@JDConsultRecordDetailNormalContent.showToast(it.message)
                    }
                }
            } else {
                onJudgeCanEnterRoom(videoInfo)
            }
        }

        binding.tvCopyRecordId.onClick {
            // With no record id, nothing is copied and no toast appears.
            val id = data?.record?.id ?: return@onClick
            ClipboardUtils.copyText(id)
            it.showToast("复制成功")
        }

        binding.layoutExpert.onClick {
            // The link is passed even when data or record is null.
            it.navigation(data?.record?.expertDetailLink())
        }
    }

    /**
     * 判断能否进入房间
     */
    fun onJudgeCanEnterRoom(videoInfo: JDConsultRecordDetailData.VideoRoomInfo) {

        // refuseType 1 shows the not-started notice and 3 the no-permission notice. Any other
        // value falls through to the room check below.
        if (videoInfo.refuseType == 1) {
            JDSkinCenterDialog.titleTextBuilder(context)
                .setTitle("心理咨询还未开始哦")
                .setText(
                    "·心理咨询开始前10分钟，可进入视频咨询室进行准备工作；\n" +
                            "·如遇到问题，可联系平台客服获取帮助。"
                )
                .actionBinding { binding ->
                    binding.tvDialogText.gravity = Gravity.START
                }.setRightButton("我知道了")
                .show()
        } else if (videoInfo.refuseType == 3) {
            JDSkinCenterDialog.titleTextBuilder(context)
                .setTitle("您没有权限")
                .setRightButton("我知道了")
                .show()
        } else {
            val roomId = videoInfo.roomId
            // A null or empty roomId shows no dialog, so the tap has no visible effect.
            if (!roomId.isNullOrEmpty()) {
                JDSkinCenterDialog.titleTextBuilder(context)
                    .setTitle("你即将进入视频咨询室")
                    .setText(
                        "·如提前进入咨询室，请耐心等待，对方会在预约时间进入咨询室；\n" +
                                "·对方如果未按时进入，可私信对方进行沟通提醒；\n" +
                                "·视频全程仅你和对方可见，平台不会有任何干涉和留存行为，请安心进行心理咨询；\n" +
                                "·如遇到问题，可平台联系客服获得帮助。"
                    )
                    .actionBinding { binding ->
                        binding.tvDialogText.gravity = Gravity.START
                    }.setRightButton(true, "我知道了") { view, dialog ->
                        dialog.dismiss()
                        // The dialog is dismissed before navigating, and the route carries the
                        // room id as a query parameter.
                        this@JDConsultRecordDetailNormalContent.navigation("/counselings/video?roomId=${videoInfo.roomId}")
                    }.show()
            }
        }
    }

    /**
     * Every branch below sets visibility in both directions, so the view can be reused for another
     * record without keeping the previous state.
     */
    fun setData(data: JDConsultRecordDetailData, vm: JDMyConsultRecordDetailVM) {
        this.data = data
        this.vm = vm

        // The cancellation block appears only when the channel is "hw" and the status is
        // "canceled".
        if (data.record?.channel_no == "hw" && data.record?.status == "canceled") {
            binding.layoutCancelMessage.visibility = View.VISIBLE
            // Comparing with true treats a missing note or flag as false, which selects the
            // counselor title.
            val cancelFromUser = data.record?.note?.cancelFromUser == true

            binding.tvCancelMessageTitle.text = if (cancelFromUser) {
                "来访者操作取消及原因"
            } else {
                "咨询师操作取消及原因"
            }
            binding.tvCancelMessageDesc.text = data.record?.note?.cancel_message

            // The description row is hidden when the cancel message is null or empty, leaving only
            // the title.
            if (data.record?.note?.cancel_message.isNullOrEmpty()) {
                binding.tvCancelMessageDesc.visibility = View.GONE
            } else {
                binding.tvCancelMessageDesc.visibility = View.VISIBLE
            }
        } else {
            binding.layoutCancelMessage.visibility = View.GONE
        }

        // 咨询师头像名字
        binding.tvExpertName.text = data.record?.expert?.realname
        binding.ivExpertAvatar.loadImage(data.record?.expert?.avatar)

        // 咨询时间
        if (data.record?.startTime.isNullOrEmpty()) {
            // Without a start time, both note fields fall back to empty strings, so a record with
            // neither shows just " | ".
            binding.tvConsultTime.text =
                "${data.record?.note?.coordination_text ?: ""} | ${data.record?.note?.coordination_type ?: ""}"
        } else {
            binding.tvConsultTime.text = data.record?.startTime
        }

        // 咨询方式
        if (data.record?.counseling_type == "direct") {
            // 线下咨询
            binding.layoutAddress.visibility = View.VISIBLE
            binding.btnStart.visibility = View.GONE

            // 咨询地址
            binding.tvAddressTitle.text = "咨询室地址"

            // 是否驻场判断
            if (data.record?.resident == 1) {
                // A missing times value is shown as 1.
                binding.tvConsultType.text =
                    "第${data.record?.times ?: 1}次 驻场 面对面咨询"
                binding.tvAddressDesc.text =
                    data.record?.room_address ?: "预约成功后请前往企业指定的地址进行咨询"
            } else {
                // 普通地址
                binding.tvConsultType.text =
                    "第${data.record?.times ?: 1}次 面对面咨询"
                binding.tvAddressDesc.text = data.record?.room_address ?: "预约成功后可见"
            }
        } else if (data.record?.video_type == "offline") {
            // 线下视频，直接显示账号即可
            binding.tvAddressTitle.text = "视频账号"
            binding.tvConsultType.text = "第${data.record?.times ?: 1}次 视频咨询"
            binding.btnStart.visibility = View.GONE
            binding.layoutAddress.visibility = View.VISIBLE
            binding.tvAddressDesc.text = data.record?.online_address ?: "预约成功后可见"
        } else {
            // 线上咨询，根据状态显示开始和地址
            binding.tvConsultType.text = "第${data.record?.times ?: 1}次 线上视频咨询"
            // Only these statuses count as paid. Such records show the start button and hide the
            // address row.
            if (data.record?.status in listOf(
                    "paid",
                    "completed",
                    "prepaid",
                    "precompleted",
                    "refunded"
                )
            ) {
                // 已支付
                binding.layoutAddress.visibility = View.GONE
                binding.btnStart.visibility = View.VISIBLE

                // this.data was assigned this same object above, so both sides read one record. A
                // permitted session or a not-yet-started one (refuseType 1) gets the active look.
                // Only text and colors change here; the click handler stays the same.
                if (data.videoRoomInfo?.permit == true || (this.data?.videoRoomInfo?.refuseType == 1)) {
                    binding.btnStart.text = "开始视频咨询"
                    binding.btnStart.setSkinBackgroundColor(
                        0xFF171D33,
                        0xFFF5B9BE
                    )
                    binding.btnStart.setSkinTextColor(
                        0xFFFAFAFA,
                        0xFF191919
                    )
                } else {
                    // Any other state, including missing room info, is labelled as ended, but
                    // tapping it still runs the start logic in init.
                    binding.btnStart.text = "本次咨询已结束"
                    binding.btnStart.setSkinBackgroundColor(
                        0x1A999999,
                        0x66F5B9BE,
                    )
                    binding.btnStart.setSkinTextColor(
                        0x66999999,
                        0x66191919
                    )
                }
            } else {
                // 未支付
                binding.btnStart.visibility = View.GONE
                binding.layoutAddress.visibility = View.VISIBLE

                binding.tvAddressTitle.text = "视频账号"
                // Unpaid records show the address row instead; canceled ones show a fixed room
                // name rather than the placeholder.
                if (data.record?.status == "canceled") {
                    binding.tvAddressDesc.text = "简单心理线上视频咨询室"
                } else {
                    binding.tvAddressDesc.text = "预约成功后可见"
                }
            }
        }

        // 相关协议
        val agreements = data.agreements

        if (agreements.isNullOrEmpty()) {
            binding.rvAgreements.visibility = View.GONE
            // Dropping the adapter discards the previous record's list.
            binding.rvAgreements.adapter = null
        } else {
            binding.rvAgreements.visibility = View.VISIBLE
            // 更新adapter
            val adapter = binding.rvAgreements.adapter

            // An existing AgreementAdapter is refreshed through submitList instead of being
            // recreated.
            if (adapter is AgreementAdapter) {
                adapter.submitList(agreements)
            } else {
                binding.rvAgreements.adapter = AgreementAdapter(agreements)
            }
        }

        // Resident records never show the notice, even when tips are present.
        if (data.record?.resident == 1 || data.record?.tips.isNullOrEmpty()) {
            binding.layoutNotice.visibility = View.GONE
            binding.tvNoticeDesc.text = null
        } else {
            binding.layoutNotice.visibility = View.VISIBLE
            binding.tvNoticeDesc.text = data.record?.tips
        }

        // 价格和订单号信息
        binding.layoutPriceInfo.visibility = View.VISIBLE

        // 企业支付显示¥0，否则显示实付价格及优惠金额
        if (data.record?.isEnterprisePay == true) {
            // Enterprise-paid records show ¥0 whatever the stored price is.
            binding.tvOrderPrice.text = "¥0"
        } else {
            val builder = StringBuilder()
            // A missing price is formatted as 0.
            val price = data.record?.price ?: 0L
            builder.append("¥").append(FormatUtil.price(price, true))
            data.record?.original_price?.let { originalPrice ->
                if (originalPrice > 0 && originalPrice > price) {
                    builder.append("（优惠").append("¥")
                        .append(FormatUtil.price(originalPrice - price, true)).append("）")
                }
            }
            binding.tvOrderPrice.text = builder
        }

        // 平台订单
        binding.tvRecordId.text = data.record?.id
        // Without an order number, the order row, detail link and divider are hidden and a spacer
        // takes their place.
        if (data.record?.order_no.isNullOrEmpty()) {
            binding.layoutOrderNo.visibility = View.GONE
            binding.layoutOrderDetail.visibility = View.GONE  // 查看详情跳转
            binding.vOrderDivider.visibility = View.GONE
            binding.vOrderSpace.visibility = View.VISIBLE
            // Clearing the listener stops an order link left from a previous record from staying
            // active.
            binding.layoutOrderDetail.setOnClickListener(null)
        } else {
            binding.layoutOrderNo.visibility = View.VISIBLE
            binding.layoutOrderDetail.visibility = View.VISIBLE  // 查看详情跳转
            binding.vOrderDivider.visibility = View.VISIBLE
            binding.vOrderSpace.visibility = View.GONE
            binding.tvOrderId.text = data.record?.order_no
            binding.layoutOrderDetail.onClick {
                // The route is built when the link is tapped, from the record passed to this call.
                it.navigation("/users/order/${data.record?.order_no}")
            }
        }

        // 限制咨询师名字的最大宽度
        binding.layoutExpert.post {
            if (binding.layoutExpert.measuredWidth > 0) {
                // For example, a 300 px row leaves the name 300 minus 85 dp converted to pixels.
                binding.tvExpertName.maxWidth = binding.layoutExpert.measuredWidth - 85.dp2px()
            }
        }
    }

    /**
     * The private adapter binds each agreement's name and status and sends item clicks to
     * onClickAgreement from IJDConsultRecordDetailAgreementClick.
     */
    private class AgreementAdapter(data: List<JDConsultRecordDetailData.AgreementVo>) :
        BaseSingleTypeAdapter<JDConsultRecordDetailData.AgreementVo, JdConsultRecordAgreementsItemBinding>(
            data
        ),
        IJDConsultRecordDetailAgreementClick {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultRecordAgreementsItemBinding
        ) {
            // The click is attached once, when each holder is created, rather than on every bind.
            bindClick(holder) { v, d, i ->
                onClickAgreement(v, d, i)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultRecordAgreementsItemBinding,
            data: JDConsultRecordDetailData.AgreementVo,
            position: Int
        ) {
            // Both texts are set on every bind, so recycled rows never show a previous item's
            // values.
            binding.tvAgreementName.text = data.name
            binding.tvAgreementStatus.text = data.status
        }

    }

}
