/*
 * Lets the user pick an interview time slot, then confirm it. setData stores the progress, store
 * and assistant ids that later requests use, so call it before the buttons are tapped. Either time
 * button loads the available slots through vm and opens JDIntakeCMTimeSelector, which reports the
 * chosen interval back or opens a chat with the assistant. The continue button sends the chosen
 * interval's id to vm.confirmTime and passes the result to onContinue. Loading, time queries and
 * confirmation only happen when the view's context is a JDBaseActivity.
 */
package com.valneno.module.consult.intake.center.page.select_time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.AssistantVo
import com.valneno.module.consult.intake.center.bean.CaseManagerVo
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDayInterval
import com.valneno.module.consult.intake.center.page.IJDIntakePageDelegate
import com.valneno.module.consult.intake.center.page.select_time.time.JDIntakeCMTimeSelector
import com.valneno.module.consult.intake.center.page.select_time.time.JDIntakeCenterTimeVM
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showTipDialog
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.android.synthetic.main.consult_view_intake_center_welcome.view.*

class JDIntakeCenterWelcomeView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {
    // One view model per view instance, created on first use.
    private val vm: JDIntakeCenterTimeVM by lazy {
        JDIntakeCenterTimeVM()
    }
    // Called after a successful confirmTime with the response's case manager and welcome text;
    // either may be null.
    var onContinue: ((CaseManagerVo?, welcome: String?) -> Unit)? = null
    var pageDelegate: IJDIntakePageDelegate? = null
    var progressId: String? = null

    var storeId: String? = null
    var assistantId: String? = null

    private var trackHelper: JDIntakeTrackHelper = JDIntakeTrackHelper()

    // Null until the selector's confirm callback runs; judgeBtnStatus and confirmTime both depend
    // on it.
    private var selectInterval: JDIntakeTimeDayInterval? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.consult_view_intake_center_welcome, this)
        btnWelcomeSelectTime.onClick {
            showTimeSelector()
            trackHelper.trackButtonClick(context, "选择访谈时间")
        }
        btnSelectedTimeShow.onClick {
            showTimeSelector()
            trackHelper.trackButtonClick(context, "再次查看时间面板")
        }
        btnContinue.onClick {
            confirmTime()
        }
        ivBackPage.onClick {
            pageDelegate?.onClickNavBack()
        }
        // Runs before any selection exists, so the select button shows and the continue group is
        // hidden.
        judgeBtnStatus()
    }

    fun setData(progressId: String?, storeId: String?, assistantVo: AssistantVo?) {
        this.progressId = progressId
        this.storeId = storeId
        // If assistantVo is null, assistantId stays null and the connect action asks the server
        // for an assistant.
        this.assistantId = assistantVo?.oldUserId
    }

    private var timeSelector: JDIntakeCMTimeSelector? = null

    // Queries the slots again on each tap, so the selector always gets fresh data.
    private fun showTimeSelector() {
        val context = context
        if (context is JDBaseActivity) {
            context.showLoadingDialog()
            vm.querySelectTime(progressId, storeId, {
                context.hideLoadingDialog()
                // A null result opens no selector; the loading dialog is already hidden, so the
                // tap simply has no visible effect.
                if (it != null) {
                    timeSelector = JDIntakeCMTimeSelector(
                        context,
                        it,
                        selectInterval,
                        confirm = {
                            selectInterval = it
                            judgeBtnStatus()
                            timeSelector = null
                            trackHelper.trackButtonClick(context, "选好了")
                        },
                        onClickConnect = { dialog ->
                            // No assistant known yet: ask the server for one before opening the chat
                            if (assistantId.isNullOrEmpty()) {
                                context.showLoadingDialog()
                                vm.discuss(progressId, {
                                    context.hideLoadingDialog()
                                    // If the response has no assistant, assistantId becomes null,
                                    // no chat opens, and the dialog is still dismissed.
                                    assistantId = it?.assistantVo?.oldUserId
                                    jumpTopDiscussMessagePage()
                                    dialog.dismiss()
                                }, {
                                    context.hideLoadingDialog()
                                    QSToastUtil.show(it.message)
                                    dialog.dismiss()
                                })
                                trackHelper.trackButtonClick(context, "联系助理协调时间")
                            } else {
                                jumpTopDiscussMessagePage()
                                dialog.dismiss()
                            }
                        })
                    // The current selectInterval goes into the constructor, so a reopened selector
                    // receives the previous choice.
                    timeSelector?.show()
                }
            }, {
                context.hideLoadingDialog()
                QSToastUtil.show(it.message)
            })
        }
    }

    // With assistantId "abc", the route is "/conversation_users/C2CConsultant_abc"; when the id is
    // null, nothing happens.
    private fun jumpTopDiscussMessagePage() {
        assistantId?.apply {
            QSRouters.build(context)
                .navigation("/conversation_users/C2CConsultant_$this")
        }
    }

    // Dismisses a still-open selector so the dialog does not outlive the view, and drops the
    // reference to it.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (timeSelector != null && timeSelector!!.isShowing) {
            timeSelector?.dismiss()
            timeSelector = null
        }
    }

    // Switches between the lone select button and the continue group. The label joins month, day,
    // week and start time, with no space between week and start, e.g. "3-5 Tue10:00".
    private fun judgeBtnStatus() {
        if (selectInterval == null) {
            btnWelcomeSelectTime.visibility = View.VISIBLE
            layoutContinueBtns.visibility = View.GONE
        } else {
            btnWelcomeSelectTime.visibility = View.GONE
            layoutContinueBtns.visibility = View.VISIBLE
            tvSelectedTimeShow.text =
                "${selectInterval?.today?.month}-${selectInterval?.today?.day} ${selectInterval?.today?.week}${selectInterval?.startFormat}"
        }
    }

    private fun confirmTime() {
        val context = context
        if (context is JDBaseActivity) {
            // A local copy of the mutable property allows the smart cast to non-null.
            val selectInterval = selectInterval
            if (selectInterval != null) {
                context.showLoadingDialog()
                vm.confirmTime(progressId, selectInterval.id, {
                    context.hideLoadingDialog()
                    onContinue?.invoke(it?.caseManagerVo, it?.welcome)
                }, {
                    context.hideLoadingDialog()
                    // On failure the user stays on this page and onContinue is not called.
                    context.showTipDialog(3, it.message, true)
                })
            }
        }
        // Tracking runs on every tap, even when no interval is selected or the context is not a
        // JDBaseActivity.
        trackHelper.trackButtonClick(context, "下一步")

    }
}
