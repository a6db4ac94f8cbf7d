/*
 * Content for a live that has not started. It shows the scheduled time range, the sign-up count
 * and a sign-up button, all taken from mLiveRoomInitData. Tapping the button goes through a login
 * check and then asks vm to subscribe roomId. On success it raises the shown count, disables the
 * button, posts an appointment event, records two click tracks, checks notification settings and
 * shows a styled snackbar; on failure it shows only the failure snackbar.
 */
package com.valneno.module.live.detail.view.display

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.snackbar.Snackbar
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdLiveDetailViewDisplayWaitBinding
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.live.event.JDLiveAppointmentEvent
import com.valneno.smileback.live.live.liveRoom.model.CMDResult
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.FormatUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.text.SimpleDateFormat

class JDLiveDisplayWaitView(context: Context) : JDLiveDisplayBaseView(context) {

    private val binding = JdLiveDetailViewDisplayWaitBinding.inflate(LayoutInflater.from(context))

    override fun getContentLayout(): View? {
        // The text is this prefix, then the start as month/day hour:minute, then a dash and the
        // end as hour:minute. Each part is added only when its time is non-null, so with no start
        // the text is the prefix plus "-HH:mm".
        val sb = StringBuilder("时间｜")
        mLiveRoomInitData?.startTime?.let {
            sb.append(SimpleDateFormat("MM月dd日 HH:mm").format(it))
        }
        mLiveRoomInitData?.endTime?.let {
            sb.append("-")
            sb.append(SimpleDateFormat("HH:mm").format(it))
        }
        binding.viewLiveCountDownStart.text = sb
        changeSubscribeCount(mLiveRoomInitData?.subscribeValue)
        changeSubscribe(mLiveRoomInitData?.isSubscribed == true)
        return binding.root
    }

    /**
     * 展示预约人数
     */
    private fun changeSubscribeCount(subscribeValue: Long?) {
        // A null value or a blank formatted result hides both the count text and its arrow.
        // Otherwise the text is the formatted count, then "人", then the signed-up string.
        val count = if (subscribeValue != null) FormatUtil.peopleW(subscribeValue) else null
        if (count.isNullOrBlank()) {
            binding.tvSubCount.visibility = View.GONE
            binding.ivArrowSubCount.visibility = View.GONE
        } else {
            binding.tvSubCount.visibility = View.VISIBLE
            binding.ivArrowSubCount.visibility = View.VISIBLE
            binding.tvSubCount.text = "${count}人${resources.getString(R.string.live_already_sign_up)}"
        }
    }

    /**
     * 展示预约按钮
     */
    private fun changeSubscribe(subscribe: Boolean) {
        // The signed-up state disables the button; a disabled view does not deliver clicks to a
        // listener set earlier.
        if (subscribe) {//已经预约
            binding.tvSubscribe.apply {
                isEnabled = false
                text = resources.getString(R.string.live_already_sign_up)
                setTextColor(0x66191919)
                setBackgroundColor(0x66F5B9BE)
            }
        } else {//未预约
            binding.tvSubscribe.apply {
                isEnabled = true
                text = resources.getString(R.string.live_click_sign_up)
                setTextColor(-15262413)
                setBackgroundColor(0xFFF5B9BE)
                // subscribe is called only inside the block passed to JDUserHelper.byLogin.
                setOnClickListener {
                    JDUserHelper.byLogin(context) {
                        subscribe()
                    }
                }
            }
        }
    }

    /**
     * 预约直播间
     */
    private fun subscribe() {
        // With a null vm nothing happens and no snackbar appears.
        vm?.subscribeLive(roomId, object : JDObserver<CMDResult>() {
            override fun onSuccess(data: CMDResult?) {
                // Success results are ignored once this view has left the window, so no UI update
                // or tracking runs on a detached view.
                if (!this@JDLiveDisplayWaitView.isAttachedToWindow) return
                if (data?.success == true) {//预约成功
                    // The count is rebuilt from the initial subscribeValue, not from the value
                    // shown: 120 displays as 121, and null displays as 1. The stored
                    // subscribeValue stays the same.
                    val subscribeValue = (mLiveRoomInitData?.subscribeValue ?: 0L) + 1L
                    changeSubscribeCount(subscribeValue)
                    changeSubscribe(true)
                    //通知预约成功
                    QSRxBus.post(JDLiveAppointmentEvent(roomId))
                    QSTrackerSensorsClick.trackButtonClick(binding.tvSubscribe, "") {
                        put("content_id", roomId)
                        put("content_title", mLiveRoomInitData?.liveName)
                        put("content_type", "live_page")
                    }
                    QSTrackerClick(binding.tvSubscribe)
                        .putItemId(roomId)
                        .track("appointment")
                    JDLiveUtils.checkShowNotificationSetting(context)
                    noticeSubscribeLiveResult(true)
                } else {//预约失败
                    // Null data, or a success flag that is not true, counts as failure.
                    noticeSubscribeLiveResult(false)
                }
            }

            override fun onFail(error: Throwable) {
                noticeSubscribeLiveResult(false)
            }
        })
    }

    /**
     * 提示是否预约成功
     */
    private fun noticeSubscribeLiveResult(success: Boolean) {
        val message = if (success) {
            "您已预约成功，我们将提前五分钟提醒您观看直播哦～"
        } else {
            "预约失败啦～"
        }
        // 4000 is the display duration in milliseconds.
        val snackbar = Snackbar.make(this, message, 4000)
        val snackbarLayout = snackbar.view
        // The default snackbar children are hidden and replaced by a skinned button view that
        // carries the message. If the snackbar view is not a ViewGroup, the plain default snackbar
        // is shown instead.
        if (snackbarLayout is ViewGroup) {
            snackbarLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            snackbarLayout.setPadding(0, 0, 0, 0)
            snackbarLayout.children.forEach {
                it.visibility = GONE
            }
            val snackBarView = QSSkinButtonView(snackbar.context)
            if (success) {
                snackBarView.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                snackBarView.setSkinBackgroundGradient(
                    "#ffEED9DC_#ffDDDFEB",
                    "#ff1E2C53_#ff534251",
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
            } else {
                snackBarView.setSkinTextColor(0xFFE64C4C, 0xFFE64C4C)
                snackBarView.setSkinBackgroundGradient(
                    "#fffce9e9_#fffce9e9",
                    "#ff482D3E_#ff482D3E",
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            snackBarView.layoutParams = layoutParams
            // Padding is 18dp horizontally and 8dp vertically, converted to pixels using the
            // button's context.
            val horizontalPadding = QMUIDisplayHelper.dp2px(snackBarView.context, 18)
            val verticalPadding = QMUIDisplayHelper.dp2px(snackBarView.context, 8)
            snackBarView.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            snackBarView.gravity = Gravity.CENTER_VERTICAL
            snackBarView.textSize = 12f
            snackBarView.text = message
            // Added after the hidden children, so it is the only visible child of the snackbar
            // layout.
            snackbarLayout.addView(snackBarView)
        }
        snackbar.show()
    }
}
