/*
 * Shows a confirmation dialog before calling a listener: it fills the listener's avatar and name
 * and the optional tab's alert text. A checkbox unlocks the connect button. Pressing connect
 * closes the dialog, logs into IM again, and only when that succeeds asks the call API for a call.
 * A returned CallInfo goes to JDCallHelper and bumps the listen count in JDListenConfig. A failed
 * request shows a blocking notice that posts a refresh event when confirmed.
 */
package com.valneno.smileback.user.listen.main.hotLine.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.listen.main.model.JDListenRefreshEventBean
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.listen.JDListenConfig
import com.valneno.smileback.user.listen.call.JDListenCallApi
import com.valneno.smileback.user.listen.call.im.JDCallHelper
import com.valneno.smileback.user.listen.call.model.CallInfo
import com.valneno.smileback.user.listen.main.JDListenMainActivity
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineTabBean
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.open.qskit.extension.loadImage
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMUser
import com.open.qskit.net.QSObserver
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import kotlinx.android.synthetic.main.jd_listen_dialog_listen_list_warn.*

class JDListenListWarnDialog(private val activity: JDBaseActivity, private val mTab: JDListenHotLineTabBean?, private val mListener: JDListenListenerEntity) : QMUIBaseDialog(activity, R.style.CommonDialog) {

    init {
        setContentView(R.layout.jd_listen_dialog_listen_list_warn)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Leaves 48dp of the screen width uncovered; e.g. a 1080px screen at density 3 gives 1080
        // - 144 = 936px.
        layoutContent.layoutParams.width = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 48)

        listen_list_warn_avatar.loadImage(mListener.avatar)
        listen_list_warn_name.text = mListener.nickname

        if (QSSkinManager.isDarkSkin()) {
            listen_list_warn_check.setButtonDrawable(R.drawable.jd_listen_check_box_dark)
        } else {
            listen_list_warn_check.setButtonDrawable(R.drawable.jd_listen_check_box_light)
        }
        // The connect button's enabled state always follows the checkbox. Colours are set directly
        // with the light values and also bound through skin attributes, so a skin change picks the
        // matching yes/no variant.
        listen_list_warn_check.setOnCheckedChangeListener { buttonView, isChecked ->
            listen_list_warn_connect.isEnabled = isChecked
            listen_list_warn_connect.setBackgroundColor(ContextCompat.getColor(context, if (listen_list_warn_connect.isEnabled) R.color.jd_listen_common_btn_bg_yes_light else R.color.jd_listen_common_btn_bg_no_light))
            listen_list_warn_connect.setTextColor(ContextCompat.getColor(context, if (listen_list_warn_connect.isEnabled) R.color.jd_listen_common_btn_text_yes_light else R.color.jd_listen_common_btn_text_no_light))
            listen_list_warn_connect.skin {
                background(if (listen_list_warn_connect.isEnabled) R.attr.jd_listen_common_btn_bg_yes else R.attr.jd_listen_common_btn_bg_no)
                textColor(if (listen_list_warn_connect.isEnabled) R.attr.jd_listen_common_btn_text_yes else R.attr.jd_listen_common_btn_text_no)
            }
            // Reports each checkbox toggle to Sensors auto-tracking as a view click.
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        //数量提示
        if (JDListenConfig.getInstance().currentListenCount() >= (JDListenConfig.getInstance().totalListenCount() - 5)) {
            // Reached when the current count is within 5 of the total; e.g. total 20 and current
            // 15 shows 15 used and 5 left, while current 14 hides the tip.
            tvListenCountTip.visibility = View.VISIBLE
            tvListenCountTip.text = context.getString(R.string.listen_list_warn_connect_count_tip, JDListenConfig.getInstance().currentListenCount(), JDListenConfig.getInstance().totalListenCount() - JDListenConfig.getInstance().currentListenCount())
        } else {
            tvListenCountTip.visibility = View.GONE
        }

        listen_list_warn_close.onClick {
            dismiss()
        }
        listen_list_warn_connect.onClick {
            QSTrackerClick(it).putItemId(mListener.listenerId).track("start_connect")
            MineTrackHelper.track(activity as ScreenAutoTracker).track("start-connect")
            // The dialog is dismissed first; the later callbacks only use the activity, so they
            // don't depend on the dialog still showing.
            dismiss()
            reLoginIMAndCall()
        }
        // With no tab, the title is hidden and the content text is left as the layout sets it.
        if (mTab == null) {
            title_view.visibility = View.GONE
        } else {
            if (TextUtils.isEmpty(mTab.alertTitle)) {
                title_view.visibility = View.GONE
            } else {
                title_view.visibility = View.VISIBLE
                title_view.text = mTab.alertTitle
            }
            // The tab's alertDes is rendered as HTML, falling back to the bundled string when
            // empty; both use the same colour argument.
            if (!TextUtils.isEmpty(mTab.alertDes)) {
                HtmlUtil.setHtmlText(listen_list_warn_content, mTab.alertDes, Color.parseColor("#5EA4D4"))
            } else {
                HtmlUtil.setHtmlText(listen_list_warn_content, R.string.listen_list_warn_content, Color.parseColor("#5EA4D4"))
            }
        }
    }

    // The call is placed only after a successful IM re-login; on error the user gets a toast and
    // no request is sent.
    private fun reLoginIMAndCall() {
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener {
            override fun onSuccess(user: QSIMUser) {
                call()
            }

            override fun onError() {
                QSToastUtil.show("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }
        })
    }

    private fun call() {
        // Requires the host activity to be a JDListenMainActivity for its utmMap; the cast throws
        // otherwise. The tab value is sent as null when there is no tab.
        JDListenCallApi.call(mListener.listenerId, mTab?.value, (activity as JDListenMainActivity).utmMap, object : QSObserver<JDResponse<CallInfo>>() {
            override fun onStart() {
                activity.showLoadingDialog(activity.getString(R.string.common_loading))
            }

            override fun onResponse(response: JDResponse<CallInfo>) {
                activity.hideLoadingDialog()
                // A response without data hides the loading dialog and stops: no call starts and
                // the count is not incremented.
                val data = response.data ?: return
                JDCallHelper.getInstance().call(activity, data)
                // The count goes up only after the call has been handed to JDCallHelper.
                JDListenConfig.getInstance().callOnceCount()
            }

            override fun onFail(error: Throwable) {
                activity.hideLoadingDialog()
                // Network errors get a fixed message; other errors show the detail parsed by
                // ResponseError.errorCloud.
                val message: CharSequence = if (ResponseError.isNetworkError(error)) {
                    "网络出问题了，请检查网络状况后再尝试"
                } else {
                    ResponseError.errorCloud(error).detail
                }
                // Cannot be cancelled and has no close button, so the confirm button is the only
                // way out. It then posts JDListenRefreshEventBean so subscribers can reload.
                JDCenterDialogBuilder(activity).setCancelAble(false)
                        .setShowClose(false)
                        .setTitle(message)
                        .setConfirmBtn("我知道了") {
                            it.dismiss()
                            QSRxBus.post(JDListenRefreshEventBean())
                        }.build().show()
            }
        })
    }
}
