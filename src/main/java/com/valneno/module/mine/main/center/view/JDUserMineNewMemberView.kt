/*
 * Shows the member-center entry on the user page and opens the VIP web page on tap. setData
 * chooses a layout from the membership status and fills in its texts. changeUI then switches which
 * child views are visible for that layout. The whole view stays gone unless the status data asks
 * to be shown.
 */
package com.valneno.module.mine.main.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdMineUserNewMemberViewBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * 用户 - 会员中心
 */
class JDUserMineNewMemberView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * When this is null, taps still navigate but the "会员" button click is not tracked, so set it
     * before the user can tap.
     */
    var screenAutoTracker: ScreenAutoTracker? = null

    private val binding: JdMineUserNewMemberViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates the layout and attaches it to this view, so the binding is ready before any
        // setData call.
        binding = inflateBinding(JdMineUserNewMemberViewBinding::class.java, inflater, this, true)
    }

    fun setData(data: JDMemberCenterStatusData?, info: JDMineInfo?) {
        // Null data, or an ifShow that is false or null, hides the whole view.
        if (data?.ifShow == true) {
            visibility = View.VISIBLE
            // A null status becomes "1", which falls into the ordinary-user branch below.
            val status = data.openStatus ?: "1"
            when (status) {
                "2" -> { // 会员
                    changeUI(false, false, false)
                    binding.textUserMemberRight.text = "查看权益"
                    // The formatted saved amount is placed inside the "已帮您节省…元" text.
                    val amount = FormatUtil.price(data.saveAmount, true)
                    binding.textUserMemberStatus.text = "已帮您节省${amount}元"
                }
                "3" -> {
                    val show = data.priceRestoreAlarm
                    // When show is true, the dot and status line are hidden and renewView shows
                    // the days left. Otherwise the status line carries the renew text.
                    changeUI(false, false, show)
                    if (show) {
                        binding.textUserMemberRight.text = "续费特惠"
                        binding.renewView.text = "${data.daysRemaining}天后恢复原价"
                    } else {
                        binding.textUserMemberRight.text = "查看权益"
                        binding.textUserMemberStatus.text = "续费特惠"
                    }
                }
                "4" -> { // 已过期
                    // The expired layout shows openMemberView in place of the right-hand text.
                    changeUI(false, true, false)
                    binding.textUserMemberStatus.text = "已过期"
                }
                else -> { // 普通用户
                    changeUI(true, false, false)
                    val sixLayer = info?.sixLayer
                    // Takes the first sixLayer entry, or null when the list is null or empty, in
                    // which case setSkinUrl receives two nulls.
                    val model = if (sixLayer?.isNotEmpty() == true) sixLayer[0] else null
                    binding.imgUserNoMember.setSkinUrl(model?.imgUrl, model?.darkImgUrl)
                }
            }

            onClick {
                screenAutoTracker?.let { tracker -> JDTrackButtonClick.track(tracker, "会员") }
                // Status "0" means sales are paused, so a toast replaces both navigation and the
                // ops click tracking.
                if (status == "0") {
                    QSToastUtil.show("会员停售中，后续开售敬请期待")
                } else {
                    QSRouters.build(context)
                        .parameter("jdxl_utm_source", "ops_0011")
                        .parameter("jdxl_utm_medium", "button")
                        .parameter("jdxl_utm_term", 0)
                        .navigation(JDNetwork.getWebURL("/vip"))
                    QSTrackerClick.trackAppOpsClick(it, "ops_0011", "1", "vip", 0)
                }
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * showImage true shows only the image and skips the rest. Otherwise expire swaps
     * openMemberView for the right-hand text, and showTag swaps renewView for the dot and status
     * text. For example, (false, false, true) shows the right-hand text and renewView and hides
     * openMemberView, point and the status text.
     */
    private fun changeUI(
        showImage: Boolean,
        expire: Boolean,
        showTag: Boolean
    ) {
        binding.imgUserNoMember.isVisible = showImage
        binding.layoutUserMemberOpen.isVisible = !showImage
        if (!showImage) {
            binding.openMemberView.isVisible = expire
            binding.textUserMemberRight.isVisible = !expire
            binding.renewView.isVisible = showTag
            binding.point.isVisible = !showTag
            binding.textUserMemberStatus.isVisible = !showTag
        }
    }
}
