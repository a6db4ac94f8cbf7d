/*
 * A welcome-step view in which the user picks a time slot and confirms it before moving on.
 * Tapping the select button or the selected-time row loads slots through the view model and opens
 * a selector sheet. A picked slot is stored, and the select button is swapped for the continue
 * group. The sheet can also open a chat with the assistant, calling discuss first to obtain the
 * assistant id when it is missing. Continue confirms the chosen slot and hands the returned case
 * manager and welcome text to onContinue. Requests and loading dialogs run only when the context
 * is a JDBaseActivity.
 */
package com.valneno.module.consult.intake.center.page.welcome

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.intake.center.bean.AssistantVo
import com.valneno.module.consult.intake.center.bean.CaseManagerVo
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDayInterval
import com.valneno.module.consult.intake.center.page.welcome.time.JDIntakeCMTimeSelector
import com.valneno.module.consult.intake.center.page.welcome.time.JDIntakeCenterTimeVM
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showTipDialog
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDIntakeCenterWelcomeView(
    context: Context, attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    // 进度id
    var progressId: String? = null

    // 门店id
    var storeId: String? = null

    // top-助手id
    var assistantId: String? = null

    // 回调 - 点击继续
    var onContinue: ((caseManger: CaseManagerVo?, welcome: String?) -> Unit)? = null

    // 时间数据
    private val vm by lazy { JDIntakeCenterTimeVM() }

    // 选中的时间插槽
    private var selectInterval: JDIntakeTimeDayInterval? = null

    // 时间插槽选择器
    private var timeSelector: JDIntakeCMTimeSelector? = null

    init {

        LayoutInflater.from(context)
            .inflate(R.layout.consult_view_intake_year_selector, this)

        // No slot is chosen yet at this point, so this shows the select button and hides the
        // continue group.
        judgeBtnStatus()

        // 点击开始选择时间
        val showTimeClick: (View) -> Unit = {
            showTimeSelector()
        }

        // 选择时间
        findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime).onClick {
            showTimeClick(it)
        }
        // 显示选择时间
        findViewById<QMUILinearLayout>(R.id.btnSelectedTimeShow).onClick { v -> showTimeClick(v) }

        // 点击下一步
        findViewById<AppCompatTextView>(R.id.btnContinue).onClick {
            confirmTime()
        }
    }

    // 设置数据
    fun setData(progressId: String?, storeId: String?, assistantVo: AssistantVo?) {
        this.progressId = progressId
        this.storeId = storeId
        // Only the assistant's oldUserId is kept. A null assistantVo clears it, which makes the
        // sheet's chat action call discuss first.
        this.assistantId = assistantVo?.oldUserId
    }

    private fun showTimeSelector() {
        (context as? JDBaseActivity)?.apply {
            showLoadingDialog()
            // The current selectInterval is passed so the sheet can start from the existing pick.
            // A null result only closes the loading dialog, and no sheet is shown.
            vm.querySelectTime(progressId, storeId, {
                hideLoadingDialog()
                it?.also {
                    timeSelector = JDIntakeCMTimeSelector(
                        context,
                        it,
                        selectInterval,
                        { select ->
                            selectInterval = select
                            judgeBtnStatus()
                            // The reference is dropped once a slot is picked, so
                            // onDetachedFromWindow no longer dismisses this sheet.
                            timeSelector = null
                        },
                        { sheetDialog ->
                            if (assistantId.isNullOrEmpty()) {
                                // 触发顶部 助手 会话 接口
                                showLoadingDialog()
                                vm.discuss(progressId, {
                                    hideLoadingDialog()
                                    // The id returned by discuss is stored so later chat taps skip
                                    // this request. If it is null, jumpTopDiscussMessagePage does
                                    // nothing, but the sheet still closes.
                                    assistantId = it?.assistantVo?.oldUserId
                                    jumpTopDiscussMessagePage()
                                    sheetDialog.dismiss()
                                }, {
                                    hideLoadingDialog()
                                    // On failure the sheet is closed and the error message is
                                    // toasted.
                                    QSToastUtil.show(it?.message)
                                    sheetDialog.dismiss()
                                })
                            } else {
                                jumpTopDiscussMessagePage()
                                sheetDialog.dismiss()
                            }
                        }
                    )
                    timeSelector?.show()
                }
            }, {
                hideLoadingDialog()
                // A failed slot query hides the loading dialog and only toasts the message, so no
                // sheet opens.
                QSToastUtil.show(it?.message)
            })
        }
    }

    // 跳转助手会话页面
    private fun jumpTopDiscussMessagePage() {
        // The route embeds the id, e.g. id 42 gives "/conversation_users/C2CConsultant_42". A null
        // id navigates nowhere.
        assistantId?.let {
            QSRouters.build(context).navigation(
                "/conversation_users/C2CConsultant_${it}"
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A sheet still showing when the view leaves the window is dismissed and released here.
        if (timeSelector?.isShowing == true) {
            timeSelector?.dismiss()
            timeSelector = null
        }
    }

    // 判断按钮展示状态
    private fun judgeBtnStatus() {
        if (selectInterval == null) {
            findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime).visibility = VISIBLE
            findViewById<QMUIConstraintLayout>(R.id.layoutContinueBtns).visibility = GONE
        } else {
            findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime).visibility = GONE
            findViewById<QMUIConstraintLayout>(R.id.layoutContinueBtns).visibility = VISIBLE
            findViewById<AppCompatTextView>(R.id.tvSelectedTimeShow).also {
                // The text is month-day, a space, then week and start format with no separator.
                // For example, month 5, day 12, week "Mon" and start "10:00" give "5-12 Mon10:00".
                // Any null part prints as "null".
                it.text = "${selectInterval?.today?.month}-${selectInterval?.today?.day} " +
                    "${selectInterval?.today?.week}${selectInterval?.startFormat}"
            }
        }
    }

    // 确认时间
    private fun confirmTime() {
        (context as? JDBaseActivity)?.apply {
            // Nothing is sent until a slot has been chosen.
            selectInterval?.also {
                showLoadingDialog()
                vm.confirmTime(progressId, it.id, {
                    hideLoadingDialog()
                    // Inside this callback, it is the confirm result, not the slot. Its case
                    // manager and welcome text go to onContinue, which may be null.
                    onContinue?.invoke(it?.caseManagerVo, it?.welcome)
                }, {
                    // On failure the loading dialog is closed and the error message is shown in a
                    // tip dialog on the hosting activity.
                    hideLoadingDialog()
                    (context as Activity).showTipDialog(
                        3,
                        it.message,
                        true
                    )
                })
            }
        }
    }
}
