/*
 * A custom layout that lets the user pick an interview time slot and confirm it. Either time
 * button loads the free slots through the view model and opens a selector dialog. Picking a slot
 * stores it in selectInterval and redraws the buttons. The selector's other action opens a chat
 * with an assistant, fetching the assistant id first if none is known. Continue sends the chosen
 * slot's id and hands the response to onContinue. Call setData before any button is used, since
 * every query reads progressId and storeId.
 */
package com.valneno.module.consult.intake.online.select_time.page.select_time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.online.select_time.bean.AssistantVo
import com.valneno.module.consult.intake.online.select_time.bean.CaseManagerVo
import com.valneno.module.consult.intake.online.select_time.bean.JDIntakeTimeDayInterval
import com.valneno.module.consult.intake.online.select_time.page.IJDIntakePageDelegate
import com.valneno.module.consult.intake.online.select_time.page.select_time.time.JDIntakeCMTimeSelector
import com.valneno.module.consult.intake.online.select_time.page.select_time.time.JDIntakeCenterTimeVM
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showTipDialog
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDIntakeCenterWelcomeView : QMUIConstraintLayout {
    /**
     * One lazily built view model serves the time query, the discuss request and the confirm
     * request.
     */
    private val vm: JDIntakeCenterTimeVM by lazy {
        JDIntakeCenterTimeVM()
    }

    var progressId: String? = null
    var storeId: String? = null
    var assistantId: String? = null

    var pageDelegate: IJDIntakePageDelegate? = null
    /**
     * Receives the case manager and the welcome text from the confirm response; either may be
     * null.
     */
    var onContinue: ((CaseManagerVo?, String?) -> Unit)? = null
    var trackHelper: JDConsultTrackHelper? = null

    /**
     * Kept so onDetachedFromWindow can dismiss a selector that is still open; cleared once a slot
     * is picked.
     */
    internal var timeSelector: JDIntakeCMTimeSelector? = null
    /**
     * A null value means no slot is chosen yet; it is also passed back into each new selector as
     * the current choice.
     */
    internal var selectInterval: JDIntakeTimeDayInterval? = null

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_center_welcome, this)
        findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime).onClick {
            showTimeSelector()
            trackHelper?.trackButtonClick("选择访谈时间")
        }

        findViewById<QMUILinearLayout>(R.id.btnSelectedTimeShow).onClick {
            showTimeSelector()
            trackHelper?.trackButtonClick("再次查看时间面板")
        }

        findViewById<AppCompatTextView>(R.id.btnContinue).onClick {
            confirmTime()
        }

        findViewById<AppCompatImageView>(R.id.ivBackPage).onClick {
            pageDelegate?.onClickNavBack()
        }

        // Runs once while selectInterval is still null, so at first only the select-time button is
        // visible.
        judgeBtnStatus()
    }

    fun setData(progressId: String?, storeId: String?, assistantVo: AssistantVo?) {
        this.progressId = progressId
        this.storeId = storeId
        // Only oldUserId is kept; a null assistant leaves assistantId null, so the contact action
        // calls discuss first.
        assistantId = assistantVo?.oldUserId
    }

    private fun showTimeSelector() {
        // The loading dialogs need a JDBaseActivity; with any other context, tapping does nothing
        // beyond tracking.
        val activity = context as? JDBaseActivity
        activity?.apply {
            showLoadingDialog()
            vm.querySelectTime(progressId, storeId, { timeData ->
                hideLoadingDialog()
                // A null result only hides the loader and opens no dialog.
                timeData?.let {
                    // The first callback runs when the user picks a slot, and the second when they
                    // ask to contact the assistant.
                    timeSelector = JDIntakeCMTimeSelector(activity, it, selectInterval, { selectTime ->
                        selectInterval = selectTime
                        judgeBtnStatus()
                        timeSelector = null
                        trackHelper?.trackButtonClick("选好了")
                    }, { timeSelector ->
                        if (assistantId.isNullOrEmpty()) {
                            showLoadingDialog()
                            vm.discuss(progressId, { discussVo ->
                                hideLoadingDialog()
                                // The id from discuss may still be null, and then the jump below
                                // opens nothing; the selector is dismissed after the jump in both
                                // outcomes.
                                assistantId = discussVo?.assistantVo?.oldUserId
                                jumpTopDiscussMessagePage()
                                timeSelector.dismiss()
                            }, {
                                hideLoadingDialog()
                                QSToastUtil.show(it.message)
                                timeSelector.dismiss()
                            })
                            trackHelper?.trackButtonClick("联系助理协调时间")
                        } else {
                            jumpTopDiscussMessagePage()
                            timeSelector.dismiss()
                        }
                    })
                    timeSelector?.show()
                }
            }, {
                hideLoadingDialog()
                QSToastUtil.show(it.message)
            })
        }
    }

    internal fun jumpTopDiscussMessagePage() {
        // The route is built from the id, so id 42 becomes "/conversation_users/C2CConsultant_42".
        assistantId?.let {
            QSRouters.build(context).navigation("/conversation_users/C2CConsultant_$it")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The dialog is dismissed here so it does not outlive this view.
        if (timeSelector?.isShowing == true) {
            timeSelector?.dismiss()
            timeSelector = null
        }
    }

    internal fun judgeBtnStatus() {
        if (null == selectInterval) {
            findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime).visibility = View.VISIBLE
            findViewById<QMUIConstraintLayout>(R.id.layoutContinueBtns).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.btnWelcomeSelectTime).visibility = View.GONE
            findViewById<QMUIConstraintLayout>(R.id.layoutContinueBtns).visibility = View.VISIBLE

            // With month 5, day 12, week "Mon" and startFormat "09:00", the label reads "5-12
            // Mon09:00", with no space before the start time.
            findViewById<AppCompatTextView>(R.id.tvSelectedTimeShow).text = buildString {
                append("${selectInterval?.today?.month}-${selectInterval?.today?.day} ${selectInterval?.today?.week}")
                append("${selectInterval?.startFormat}")
            }
        }
    }

    /**
     * 确认访谈时间
     */
    private fun confirmTime() {
        val activity = context as? JDBaseActivity
        activity?.apply {
            // With no slot chosen, no request is sent, but the click below is still tracked.
            selectInterval?.let {
                showLoadingDialog()
                vm.confirmTime(progressId, it.id, { data ->
                    hideLoadingDialog()
                    onContinue?.invoke(data?.caseManagerVo, data?.welcome)
                }, { error ->
                    hideLoadingDialog()
                    showTipDialog(3, error.message, true)
                })
            }
        }

        trackHelper?.trackButtonClick("下一步")
    }
}
