/*
 * Runs a one-question-at-a-time questionnaire that matches the user with a counsellor, then
 * submits the answers. Questions load through the view model. On a successful load, the question
 * after vm.currentIndex is shown by a holder picked from its type. vm.currentIndex is the shared
 * cursor: the next/previous helpers swap the container's only child, move the cursor, and the
 * progress views read it. Submitting needs a login; without one, a flag holds the commit until the
 * user-change observer sees a logged-in user. A successful commit posts an event, then opens the
 * result screen or closes this one.
 */
package com.valneno.module.consult.recommend.answer

import android.content.Context
import android.content.Intent
import android.view.View
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.recommend.answer.dialog.JDConsultantRmdAQExitSheet
import com.valneno.module.consult.recommend.answer.holder.JDConsultantRecommendQABaseHolder
import com.valneno.module.consult.recommend.answer.holder.JDConsultantRecommendQAFrameHolder
import com.valneno.module.consult.recommend.answer.holder.JDConsultantRecommendQAGridMultipleHolder
import com.valneno.module.consult.recommend.answer.holder.JDConsultantRecommendQAListMultipleHolder
import com.valneno.module.consult.recommend.answer.holder.JDConsultantRecommendQAListMultipleHolder2
import com.valneno.module.consult.recommend.answer.holder.JDConsultantRecommendQAListSingleHolder
import com.valneno.module.consult.recommend.answer.holder.JDConsultantRecommendQATypeHolder
import com.valneno.module.consult.recommend.answer.model.QuestionAnswerVo
import com.valneno.module.consult.recommend.main.JDConsultantRecommendResultActivity
import com.valneno.module.consult.recommend.main.event.JDConsultantAQEvent
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultActivityConsultantRecommentAnswerBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil

class JDConsultantRecommendAQActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {
    // Set when the user must log in first; the commit then runs once login succeeds
    private var needCommitAfterLogin = false
    private val vm: JDConsultantRecommendAQVM by lazy { JDConsultantRecommendAQVM() }
    /**
     * Read from the "needStartAll" extra written by start(). It decides whether a successful
     * commit opens the result screen and finishes, or just closes.
     */
    val needStartAllRmd: Boolean by lazy { intent.getBooleanExtra("needStartAll", false) }
    /**
     * Read from the "needAnswer" extra and passed unchanged to vm.loadQuestion.
     */
    private val needAnswer: Boolean by lazy { intent.getBooleanExtra("needAnswer", false) }
    private val binding: ConsultActivityConsultantRecommentAnswerBinding by lazyCreateBinding()
    private val trackHelper = JDConsultTrackHelper(this@JDConsultantRecommendAQActivity)
    /**
     * Commit button of the holder currently on screen, used as the view for submit tracking. It is
     * null until a question has been shown, so that tracking is skipped.
     */
    private var currentNextBtnView: View? = null
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("匹配咨询师")
        // Tapping the status view retries the load, for example after the status callback has
        // shown a failure.
        binding.statusView.onClick { loadQuestion() }
        // Fires on every user change. The flag is cleared after committing so that a later login
        // change does not submit again.
        JDUserHelper.liveUserChanged(this@JDConsultantRecommendAQActivity) {
            if (needCommitAfterLogin && JDUserHelper.isLogin()) {
                invokeCommit()
                needCommitAfterLogin = false
            }
        }
        vm.commitLiveData.observe(this@JDConsultantRecommendAQActivity) {
            onStart { showLoadingDialog("正在为你匹配心理咨询师") }
            // Failure hides the loading dialog and toasts the message. The user stays on the last
            // question and can tap it again to retry.
            onFail {
                hideLoadingDialog()
                QSToastUtil.show(it.message)
            }
            onSuccess {
                hideLoadingDialog()
                QSRxBus.post(JDConsultantAQEvent(it))
                if (needStartAllRmd) {
                    show(JDConsultantRecommendResultActivity::class.java)
                    finish()
                } else {
                    dismiss()
                }
            }
        }
        // The status callback mirrors loading and failure states on the status view. Each success
        // shows the question after the current cursor.
        vm.liveData.observe(this@JDConsultantRecommendAQActivity) {
            addCallback(UiStatusStateCallback(binding.statusView))
            onSuccess {
                judgeShowNextQuestion()
            }
        }
        loadQuestion()
    }

    private fun loadQuestion() {
        // The loading state is set before the request so a retry visibly restarts. The callback
        // attached in onViewCreated then replaces it.
        binding.statusView.showLoading()
        vm.loadQuestion(needAnswer)
    }

    private fun commitAnswer() {
        if (JDUserHelper.isLogin()) {
            invokeCommit()
        } else {
            needCommitAfterLogin = true
            showLogin(false)
        }
    }

    private fun invokeCommit() {
        trackHelper.trackButtonClick("match_rec_counselor_submit")
        // Self-action tracking needs a view, so it only runs once a question has been shown.
        currentNextBtnView?.let {
            trackHelper.trackSelfActionClick(it, "提交", null, "match_rec_counselor_submit")
        }
        vm.commitAnswer()
    }

    private fun judgeShowPreQuestion() {
        // This is actually the previous index. At cursor 2 it shows question 1; at cursor 0,
        // getOrNull(-1) returns null and nothing happens.
        val nextIndex = vm.currentIndex - 1
        val questionVo = vm.liveData.value?.questionAnswerVos?.getOrNull(nextIndex)
        if (questionVo != null) {
            val holder = createQuestion(questionVo, nextIndex)
            // The holder is built and bound with the target index before the cursor moves. The
            // container only ever holds one question.
            binding.questionsContainer.removeAllViews()
            binding.questionsContainer.addView(holder.getView())
            currentNextBtnView = holder.getCommitBtn()
            vm.currentIndex--
            setProgressShowText()
        }
    }

    internal fun judgeShowNextQuestion() {
        val nextIndex = vm.currentIndex + 1
        // Past the last index getOrNull returns null, so the call is a no-op rather than a crash.
        val questionVo = vm.liveData.value?.questionAnswerVos?.getOrNull(nextIndex)
        if (questionVo != null) {
            val holder = createQuestion(questionVo, nextIndex)
            binding.questionsContainer.removeAllViews()
            binding.questionsContainer.addView(holder.getView())
            currentNextBtnView = holder.getCommitBtn()
            vm.currentIndex++
            setProgressShowText()
        }
    }

    private fun createQuestion(questionAnswerVo: QuestionAnswerVo, countIndex: Int): JDConsultantRecommendQABaseHolder {
        // Unknown types fall back to the same holder as type 1.
        val questionHolder = when (questionAnswerVo.type) {
            1 -> JDConsultantRecommendQAListMultipleHolder(this)
            2 -> JDConsultantRecommendQAListSingleHolder(this)
            3 -> JDConsultantRecommendQAGridMultipleHolder(this)
            4 -> JDConsultantRecommendQAFrameHolder(this)
            5 -> JDConsultantRecommendQATypeHolder(this)
            6 -> JDConsultantRecommendQAListMultipleHolder2(this)
            else -> JDConsultantRecommendQAListMultipleHolder(this)
        }
        // Whenever the holder fires this listener, the progress views are redrawn from the current
        // cursor and list size.
        questionHolder.listenOnCountHideQuestion {
            setProgressShowText()
        }
        // countIndex is captured per holder, so the decision uses the question's own index, not
        // the live cursor. With 5 questions, index 4 submits and index 3 advances. With no list,
        // size is 0 and -1 never matches, so it tries to advance.
        questionHolder.onCreate(onPreClick = { _, _, _ ->
            judgeShowPreQuestion()
        }, onNextClick = { _, _, _ ->
            // The last question submits the answers instead of moving on
            val size = vm.liveData.value?.questionAnswerVos?.size ?: 0
            val needSubmit = countIndex == size - 1
            if (needSubmit) commitAnswer() else judgeShowNextQuestion()
        })
        // The holder gets the whole list plus its own position, not just its single question.
        questionHolder.onBind(vm.liveData.value?.questionAnswerVos, countIndex)
        return questionHolder
    }

    private fun setProgressShowText() {
        // Max is the question count, or 0 before anything has loaded.
        binding.progressBar.max = vm.liveData.value?.questionAnswerVos?.size ?: 0
        // Progress is cursor + 1, so cursor -1 shows 0. Anything lower is clamped to 0.
        if (vm.currentIndex >= -1) {
            binding.progressBar.progress = vm.currentIndex + 1
        } else {
            binding.progressBar.progress = 0
        }

        // Pads to two digits for values below 10: cursor 2 shows "03", cursor 11 shows "12",
        // cursor -1 shows "00".
        val countText = vm.currentIndex + 1
        val leadingZero = if (countText < 10) "0" else ""
        binding.tvQuestionNum.text = "$leadingZero$countText"
        binding.tvQuestionCount.text = "/${vm.liveData.value?.questionAnswerVos?.size ?: 0}"
    }

    /**
     * Back never closes the screen directly; it always goes through the exit sheet.
     */
    override fun doOnBackPressed() {
        showExitSheet()
    }

    private fun showExitSheet() {
        trackHelper.trackButtonClick("match_rec_counselor_back") {
            // Sends the current question's text, or null when the cursor is not on a question.
            put("content", vm.liveData.value?.questionAnswerVos?.getOrNull(vm.currentIndex)?.question)
        }
        // Falls back to the root view when there is no left back view to attribute the click to.
        trackHelper.trackSelfActionClick(getLeftBackView()
                ?: binding.root, "返回", null, "match_rec_counselor_back")
        // The first callback only tracks the choice to keep answering. The second tracks the
        // choice to leave and closes this screen.
        JDConsultantRmdAQExitSheet(
                this,
                {
                    trackHelper.trackButtonClick("match_rec_counselor_continue")
                    trackHelper.trackSelfActionClick(it, "点错了，继续答题", null, "match_rec_counselor_continue")
                },
                {
                    trackHelper.trackButtonClick("match_rec_counselor_leave")
                    trackHelper.trackSelfActionClick(it, "狠心离开", null, "match_rec_counselor_leave")
                    dismiss()
                }
        ).show()
    }

    /**
     * Page identifiers reported by the auto tracker for this screen.
     */
    override fun getTrackPageId(): String = "match_rec_counselor"

    override fun getTrackPageItemType(): String = "consult"

    override fun getTrackPageName(): String = "咨询师推荐答题页"

    override fun getTrackPageUrl(): String = "/consultation/recommend"

    override fun isNeedElevation(): Boolean = false

    override fun hasTopBar(): Boolean = true

    companion object {
        /**
         * A null context is silently ignored. The extra keys here must match the ones read lazily
         * by needStartAllRmd and needAnswer.
         */
        fun start(context: Context?, needStartAll: Boolean = false, needAnswer: Boolean = false, rawUrl: String? = null) {
            if (context == null) return
            val intent = Intent(context, JDConsultantRecommendAQActivity::class.java)
            intent.putExtra("needStartAll", needStartAll)
            intent.putExtra("needAnswer", needAnswer)
            intent.putExtra(QSRouters.KEY_RAW_URL, rawUrl)
            context.show(intent, QSAnimType.Push)
        }
    }

    /**
     * Supplies the consult module's skin configuration for this screen.
     */
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> = JDConsultSkinConfig::class.java
}
