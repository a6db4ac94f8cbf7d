/*
 * Shows the first question loaded through JDScheduleVM, lets the user pick one of its answer
 * options, and then either submits that answer or leaves without submitting. Tapping an option
 * stores it in answerOption and questionId and repaints the confirm button. Confirm first runs
 * checkRepeat. If an answer already exists, a tips dialog appears and closing it leaves through
 * finishOnNotCommit. Otherwise the chain is saveQuestion, then commitMadeBox, then navigation to
 * "/". The skip button, and every exit that does not submit, goes through finishOnNotCommit, which
 * branches on the "from" extra.
 */
package com.valneno.smileback.schedule.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.valneno.module.R
import com.valneno.module.schedule.JDScheduleSkinConfig
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.schedule.JDScheduleVM
import com.valneno.smileback.schedule.adapter.JDSelectQuestionAdapter
import com.valneno.smileback.schedule.model.AnswerOption
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerEntity
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerInfo
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerOption
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerValues
import com.valneno.smileback.schedule.model.JDMadeBoxEntity
import com.valneno.smileback.schedule.view.JDScheduleQuestionTipsDialog
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.showResult
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.DoubleUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.jd_schedule_activity_select_question.*

class JDScheduleSelectQuestionActivity : JDBaseActivity(), View.OnClickListener,
    JDUserChangedListener, QSScreenAutoTrackerDefault {

    private val vm by lazy { JDScheduleVM() }
    private val adapter by lazy { JDSelectQuestionAdapter() }
    // Null until the user taps an option; saveQuestion reads its optionId, tagIds and options to
    // build the submitted payload.
    private var answerOption: AnswerOption? = null
    // The empty string means no selection, and isClickEnable depends on that. An item tap stores
    // optionId.toString() here, and commitMadeBox sends this string.
    private var questionId = ""
    // Read lazily from the "from" extra written by start. The value "main" selects a different
    // exit route in finishOnNotCommit, and the value is also passed to the tips dialog.
    private val form by lazy { intent.getStringExtra("from") }

    companion object {

        /**
         * Launches this screen through showResult, so the caller's callback receives what this
         * activity returns, such as the skip=true intent from finishOnNotCommit.
         */
        fun start(
            activity: QSBaseActivity,
            from: String,
            callback: ActivityResultCallback<ActivityResult>
        ) {
            val intent = Intent(activity, JDScheduleSelectQuestionActivity::class.java)
            intent.putExtra("from", from)
            activity.showResult(intent, callback = callback)
        }
    }

    override fun onCreateViewId(): Int? {
        return R.layout.jd_schedule_activity_select_question
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestData()

        layoutSelectOk.setOnClickListener(this)
        btSelectCancel.setOnClickListener(this)

        // Marks the tapped row as selected and tracks the title of the item's first option as
        // content_name. It then remembers the whole item and its id and recolours the confirm
        // button to the enabled look.
        adapter.setOnItemClickListener { _, view, position ->
            adapter.selectChannelPosition = position
            QSTrackerClick(view).track("question_item")

            JDTrackButtonClick.track(this, "问题选项") {
                put(
                    "content_name",
                    this@JDScheduleSelectQuestionActivity.adapter.getItem(position)?.options?.getOrNull(
                        0
                    )?.title
                )
            }

            answerOption = adapter.getItem(position)
            questionId = adapter.getItem(position)?.optionId.toString()
            clickEnable()
        }

        // questionId is still empty here, so this paints the disabled colours before any
        // selection.
        clickEnable()

        JDUserHelper.get.addUserChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this)
        // Runs the repeat check on every resume while logged in, for example after returning from
        // login. With false it shows no loading dialog and never saves; it only shows the tips
        // dialog when an answer already exists.
        if (JDUserHelper.get.isLogin()) {
            checkRepeat(false)
        }
    }

    override fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        super.onSkinChanged(oldSkin, newSkin)
        // clickEnable picks colours from the current skin, so a skin switch needs a repaint. It is
        // skipped when oldSkin is -1.
        if (oldSkin != -1) {
            clickEnable()
        }
    }

    // Chooses one of four colour pairs: enabled or disabled, each in a dark or light skin variant.
    private fun clickEnable() {
        if (isClickEnable()) {
            if (QSSkinManager.isDarkSkin(this)) {
                layoutSelectOk.setBackgroundColor(Color.parseColor("#F2BFCB"))
                textSelectOk.setTextColor(Color.parseColor("#171D33"))
            } else {
                layoutSelectOk.setBackgroundColor(Color.parseColor("#171D33"))
                textSelectOk.setTextColor(Color.parseColor("#FFFFFF"))
            }
        } else {
            if (QSSkinManager.isDarkSkin(this)) {
                layoutSelectOk.setBackgroundColor(Color.parseColor("#20253B"))
                textSelectOk.setTextColor(Color.parseColor("#404557"))
            } else {
                layoutSelectOk.setBackgroundColor(Color.parseColor("#F3F3F5"))
                textSelectOk.setTextColor(Color.parseColor("#C8C9CC"))
            }
        }
    }

    private fun isClickEnable(): Boolean {
        return questionId.isNotEmpty()
    }

    // Shows loading, then on success fills the question text and the option list from the first
    // question only. On failure it shows the fail state and toasts the error message.
    private fun requestData() {
        statusListView.showLoading()
        vm.getQuestionData { success, error ->
            if (success) {
                statusListView.hideLoading()
                statusListView.setStatus(4)
                // it[0] assumes the list is non-empty; an empty list would throw here.
                vm.getQuestions()?.let {
                    textQuestionContent.text = it[0].question
                    adapter.bindToRecyclerView(rvSelect)
                    adapter.setNewData(it[0].answerOptions)

                    // Keep the scrollbar shown when the child after the options isn't visible
                    vm.getQuestions()?.getOrNull(0)?.answerOptions?.let { answerOptions ->
                        rvSelect.getChildAt(answerOptions.size)?.apply {
                            if (visibility == View.VISIBLE) {
                                rvSelect.isVerticalScrollBarEnabled = false
                            } else {
                                rvSelect.isVerticalScrollBarEnabled = true
                                rvSelect.isScrollbarFadingEnabled = false
                                rvSelect.scrollBarFadeDuration = 0
                            }
                        }
                    }

                }
            } else {
                statusListView.hideLoading()
                statusListView.showFail()
                UIUtils.makeToast(this, error?.message)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Confirm does nothing until an option is chosen. With a selection, a fast second tap
            // is only tracked and ignored; a logged-out user is sent to login instead of
            // submitting. The "确定" event is tracked whether or not the button is enabled.
            R.id.layoutSelectOk -> {
                if (isClickEnable()) {
                    if (DoubleUtils.isFastDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    QSTrackerClick(v).track("question_ok")
                    if (JDUserHelper.get.isLogin()) {
                        checkRepeat(true)
                    } else {
                        showLogin(false)
                    }
                }
                JDTrackButtonClick.track(this, "确定")
            }
            R.id.btSelectCancel -> {
                if (DoubleUtils.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                QSTrackerClick(v).track("question_skip")
                JDTrackButtonClick.track(this, "跳过")
                finishOnNotCommit()
            }
        }
        // Reached by every path that did not return early, so each handled click is tracked
        // exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // There are three exits. From "main" while logged in, it opens "/schedules" and finishes. From
    // "main" while logged out, it closes with a skip=true result intent. From any other origin, it
    // opens "/" and finishes.
    private fun finishOnNotCommit() {
        if (form == "main") {
            if (JDUserHelper.get.isLogin()) {
                QSRouters.build(this).navigation("/schedules")
                finish()
            } else {
                dismiss(Intent().apply {
                    putExtra("skip", true)
                })
            }
        } else {
            QSRouters.build(this).navigation("/")
            finish()
        }
    }

    // Builds the nested payload as info, then entity, then option, then values. Example: a chosen
    // option with two inner options produces one entity keyed by the first question's id, holding
    // one option answer with two value entries. Null tagIds become "". On success the loading
    // dialog stays up and commitMadeBox continues; on failure the dialog is hidden and the error
    // is toasted.
    private fun saveQuestion(answerOption: AnswerOption?) {

        val commitAnswerInfo = JDConstantCommitAnswerInfo(questionModule = vm.getQuestionModule())
        // The !! throws if the question list was never loaded.
        val commitAnswerEntity = JDConstantCommitAnswerEntity(vm.getQuestions()!![0].id, ArrayList())
        val commitAnswerOption = JDConstantCommitAnswerOption(
            answerOption?.optionId,
            answerOption?.tagIds ?: "",
            ArrayList()
        )
        answerOption?.options?.forEach {
            commitAnswerOption.values?.add(
                JDConstantCommitAnswerValues(
                    value = it.value,
                    optionValueId = it.id
                )
            )
        }
        commitAnswerEntity.optionAnswers?.add(commitAnswerOption)
        commitAnswerInfo.answers.add(commitAnswerEntity)
        vm.saveQuestion(commitAnswerInfo) { success, error ->
            if (success) {
                commitMadeBox()
            } else {
                hideLoadingDialog()
                ToastUtils.showShort(error?.message)
            }
        }

    }

    // With commit true, it shows the submitting dialog and saves only when no earlier answer
    // exists. With false, it only detects a repeat and shows the tips dialog.
    private fun checkRepeat(commit: Boolean) {
        if (commit) {
            showLoadingDialog("提交中")
        }
        vm.checkRepeatCommit { success, error ->
            if (success) {
                if (vm.getAnswerStatus()) {
                    hideLoadingDialog()
                    QSTrackerClick(layoutSelectOk).track("repeat_popup")
                    // Taken from the stored JSON as the first value of the first option answer of
                    // the first entity. Any parse error or missing level leaves it null, and the
                    // dialog still opens.
                    var insomnia: String? = null
                    try {
                        insomnia = GsonUtils.fromJson<List<JDConstantCommitAnswerEntity>>(
                            vm.getQuestionList(),
                            object :
                                TypeToken<List<JDConstantCommitAnswerEntity>?>() {}.type
                        )?.getOrNull(0)?.optionAnswers?.getOrNull(0)?.values?.getOrNull(0)?.value
                    } catch (ignored: Throwable) {
                    }
                    val dialog = JDScheduleQuestionTipsDialog(this, insomnia, form)
                    // Closing the dialog leaves the screen the same way as skipping, so a repeat
                    // is never submitted.
                    dialog.setOnDismissListener {
                        finishOnNotCommit()
                    }
                    dialog.show()
                    JDTrackButtonClick.track(this, "重复弹窗")
                } else {
                    if (commit) {
                        saveQuestion(answerOption)
                    }
                }
            } else {
                hideLoadingDialog()
                UIUtils.makeToast(this, error?.message)
            }
        }
    }

    // Final step of a submission. It sends the selected questionId; on success it closes the
    // loading dialog, opens "/" and finishes. On failure it only hides the dialog and toasts the
    // error, so the user can try again.
    private fun commitMadeBox() {
        vm.madeBox(
            questionId,
            object : JDObserver<JDMadeBoxEntity>() {

                override fun onSuccess(data: JDMadeBoxEntity?) {
                    hideLoadingDialog()
                    QSRouters.build(this@JDScheduleSelectQuestionActivity).navigation("/")
                    finish()
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    UIUtils.makeToast(this@JDScheduleSelectQuestionActivity, error.message)
                }
            }
        )
    }

    // These page ids, names and URLs label this screen in the page-browse and auto-tracking
    // events.
    override fun getTrackPageId(): String {
        return "schedule_question"
    }

    override fun getTrackPageName(): String {
        return "盲盒问题选择页"
    }

    override fun getTrackAutoPageName(): String {
        return "问题选择页"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/schedules/question"
    }

    override fun getTrackPageUrl(): String {
        return "/schedules/question"
    }

    override fun getTrackPageItemType(): String? {
        return "schedule"
    }

    // Supplies the skin config class used for this screen's skin handling.
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig>? {
        return JDScheduleSkinConfig::class.java
    }
}
