/*
 * Shows a paged questionnaire for one or more test ids, collects the answers and submits them
 * grouped by test. The `start` overloads put the ids into the intent, and `onViewCreated` reads
 * them back, observes `evaluationData` and asks the view model to load. Once questions arrive, a
 * `QuestionPageAdapter` is built whose per-page `onPre`/`onNext` callbacks drive the ViewPager;
 * swiping is disabled. On the last question a commit sheet builds the answer payload from the view
 * model's current data, submits it, opens the result screen and finishes. Back presses go through
 * an exit dialog that records the current question.
 */
package com.valneno.module.consult.evaluation.qa

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.evaluation.qa.bean.CommitAnswerInfo
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationData
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationQuestions
import com.valneno.module.consult.evaluation.result.JDConsultEvaluationResultActivity
import com.valneno.module.testing.scale.dialog.JDTestExitDialog
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityConsultEvaluationQaBinding
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.QMUIPagerAdapter

class JDConsultEvaluationQAActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {
    companion object {
        fun start(
            context: Context?,
            testIds: ArrayList<String>?,
            title: String?,
            progressId: String?,
            routerUrl: String?
        ) {
            // A null context or an empty id list returns without starting anything; the list goes
            // under the "testId" key as a string array list.
            if (context == null || testIds.isNullOrEmpty()) return
            val intent = Intent(context, JDConsultEvaluationQAActivity::class.java)
            intent.putExtra("testId", testIds)
            intent.putExtra("testTitle", title)
            intent.putExtra("progressId", progressId)
            intent.putExtra(QSRouters.KEY_RAW_URL, routerUrl)
            context.show(intent, QSAnimType.Modal)
        }

        /**
         * Stores the ids as one string under "testingIds"; `onViewCreated` splits it on commas,
         * but only when the "testId" list is empty.
         */
        fun start(
            context: Context?,
            testIds: String?,
            title: String? = null,
            progressId: String? = null,
            routerUrl: String? = null
        ) {
            if (context == null || testIds.isNullOrEmpty()) return
            val intent = Intent(context, JDConsultEvaluationQAActivity::class.java)
            intent.putExtra("testingIds", testIds)
            intent.putExtra("testTitle", title)
            intent.putExtra("progressId", progressId)
            intent.putExtra(QSRouters.KEY_RAW_URL, routerUrl)
            context.show(intent, QSAnimType.Modal)
        }
    }

    /**
     * Each page gets a fresh `JDEvaluationQAStepListView` from `hydrate`, which `populate` then
     * attaches and binds to the question at that position.
     */
    class QuestionPageAdapter(
        val questions: List<JDConsultEvaluationData.Question>?
    ) : QMUIPagerAdapter() {
        var onPre: ((Int) -> Unit)? = null
        var onNext: ((Int) -> Unit)? = null
        /**
         * A null question list yields zero pages.
         */
        override fun getCount(): Int = questions?.size ?: 0

        override fun isViewFromObject(view: View, any: Any): Boolean =
            view == any

        override fun hydrate(container: ViewGroup, position: Int): Any =
            JDEvaluationQAStepListView(container.context)

        override fun populate(container: ViewGroup, item: Any, position: Int) {
            if (item is JDEvaluationQAStepListView) {
                if (item.parent == null) {
                    // The view is added only when it has no parent, so populating it again does not add it twice.
                    container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                // The view receives its position and the total count along with the question, so
                // it can tell which step it is showing.
                item.setData(questions?.get(position), position, questions?.size ?: 0)
                // The view's callbacks read the adapter's `onPre`/`onNext` at call time, so the
                // handlers the activity assigns after building the adapter are still the ones
                // used.
                item.onPre = {
                    onPre?.invoke(it)
                }
                item.onNext = {
                    onNext?.invoke(it)
                }
            }
        }

        override fun destroy(container: ViewGroup, position: Int, obj: Any) {
            if (obj is View) {
                container.removeView(obj)
            }
        }
    }

    /**
     * The list is mutable because `onViewCreated` may fill it from the comma string; a missing
     * extra gives a new empty list.
     */
    private val testId: ArrayList<String> by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringArrayListExtra("testId") ?: arrayListOf()
    }
    private val progressId: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("progressId")
    }
    private val binding: ActivityConsultEvaluationQaBinding by lazyCreateBinding()
    private val viewModel: JDConsultEvaluationQAVM by viewModels()

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // For example, "a,b" becomes ["a", "b"].
        if (testId.isEmpty()) {
            // 兼容逗号分隔的testId
            val testingIds = intent.getStringExtra("testingIds")
            if (!testingIds.isNullOrEmpty()) {
                testId.addAll(testingIds.split(","))
            }
        }
        // Finishing here happens before the observer is registered and before any load is
        // requested.
        if (testId.isEmpty()) {
            finish()
            return
        }
        binding.topBarTitle.text = intent.getStringExtra("testTitle")
        binding.ivClose.onClick {
            doOnBackPressed()
        }
        // 数据监听
        viewModel.evaluationData.observe(this) {
            onSuccess { questionData ->
                val areas = questionData.questions
                if (areas != null && areas.isNotEmpty()) {
                    binding.statusView.hideLoading()
                    // question data
                    binding.progressBar.max = areas.size
                    // Progress counts from 1, so the first page already shows one step out of
                    // `areas.size`.
                    binding.progressBar.progress = 1
                    val pageAdapter = QuestionPageAdapter(areas)
                    pageAdapter.onPre = { index: Int ->
                        if (index > 0 && index != binding.vpQuestions.currentItem + 1) {
                            binding.vpQuestions.setCurrentItem(binding.vpQuestions.currentItem - 1, false)
                        }
                    }
                    pageAdapter.onNext = { index: Int ->
                        // 最后一题时弹出提交表单
                        if (index < areas.size - 1) {
                            val next = index + 1
                            if (next != binding.vpQuestions.currentItem) {
                                binding.vpQuestions.setCurrentItem(next, false)
                            }
                        } else {
                            showCommitRemindDialog()
                        }
                    }
                    binding.vpQuestions.adapter = pageAdapter
                    // The text update is posted so it runs after the adapter assignment has been
                    // handled, not inside it.
                    binding.vpQuestions.post {
                        setProgressShowText()
                    }
                } else {
                    // A null or empty question list is treated the same as a failed load.
                    showPageFail()
                }
            }
            onFail { e ->
                e.printStackTrace()
                showPageFail()
                QSToastUtil.show(e.message)
            }
            onStart {
                binding.statusView.showLoading()
            }
        }
        // vp setting
        binding.vpQuestions.setSwipeable(false) // 禁止手势滑动切换页面
        binding.vpQuestions.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // The ViewPager position is zero-based and the progress is one-based.
                binding.progressBar.progress = position + 1
                setProgressShowText()
            }
        })
        loadQuestionData()
    }

    /**
     * 加载问卷数据
     */
    private fun loadQuestionData() {
        viewModel.getEvaluationData(testId)
    }

    private fun showPageFail() {
        binding.statusView.showFail()
        // Tapping the failure view reloads the data, and the observer's `onStart` shows loading
        // again.
        binding.statusView.onClick {
            loadQuestionData()
        }
    }

    private fun setProgressShowText() {
        // Pads single digits to two characters: item 2 shows "03" and item 11 shows "12". The
        // total comes from whatever data the view model currently holds.
        binding.tvQuestionNum?.text = (binding.vpQuestions.currentItem + 1).let { v ->
            if (v < 10) "0$v" else v.toString()
        }
        binding.tvQuestionCount?.text =
            "/" + (viewModel.evaluationData.value?.questions?.size ?: 0)
    }

    /**
     * del with commit click
     */
    private fun showCommitRemindDialog() {
        JDConsultEvaluationQACommitSheet(
            this,
            {
                // 提交答案
                val answers = ArrayList<JDConsultEvaluationData.Answer>()
                val commitInfo = CommitAnswerInfo(answers, false)
                // Holds one `Answer` per `testing_id` from `sourceData`; if a `testing_id`
                // repeats, the later entry replaces the earlier one.
                val map = mutableMapOf<String?, JDConsultEvaluationData.Answer>()
                val sourceData = viewModel.evaluationData.value?.sourceData
                sourceData?.forEach {
                    map[it.testing_id] =
                        JDConsultEvaluationData.Answer(it.order_id, it.testing_id)
                }
                // Each question's answers go into its test's `Answer` under `question_id`;
                // questions whose `testing_id` has no entry are skipped.
                viewModel.evaluationData.value?.questions?.forEach {
                    val a = map[it.testing_id]
                    if (a != null) {
                        a.answers[it.question_id] = it.zipAnswerMap()
                    }
                }
                // The answers list is filled only here, after the map is complete and before
                // `commitAnswer` is called.
                answers.addAll(map.values)
                viewModel.commitAnswer(commitInfo).observe(this) {
                    onStart {
                        showLoadingDialog()
                    }
                    onSuccess {
                        hideLoadingDialog()
                        // On success the result screen gets the same `sourceData`, a completion
                        // event is posted on the bus, two tracking calls run and this screen
                        // finishes. On failure only a toast is shown and the user stays on the
                        // last question.
                        JDConsultEvaluationResultActivity.start(
                            this@JDConsultEvaluationQAActivity,
                            sourceData
                        )
                        QSRxBus.post(JDConsultEvaluationCompleterEvent())
                        trackHelper.trackButtonClick("提交测评")
                        trackHelper.trackSelfActionClick(binding.topBarTitle, "提交测评", null, "commit")
                        finish()
                    }
                    onFail { e ->
                        e.printStackTrace()
                        hideLoadingDialog()
                        QSToastUtil.show(e.message)
                    }
                }
            },
            {
            }
        ).show()
    }

    override fun onResume() {
        super.onResume()
        trackHelper.trackPageBrowser()
    }

    /**
     * Leaving goes through `JDTestExitDialog`; its callback runs the tracking and then
     * `dismiss()`.
     */
    override fun doOnBackPressed() {
        //  Back exit dialog
        JDTestExitDialog(this) {
            trackHelper.trackButtonClick("返回") {
                // 识别当前题目
                val questions = viewModel.evaluationData.value?.questions
                val i = binding.vpQuestions.currentItem
                // If the data is missing or the index is out of range, the click is still tracked,
                // just without the question fields.
                if (questions.isNullOrEmpty() || i >= questions.size) return@trackButtonClick
                val q = questions[i]
                put("testing_id", q.testing_id)
                put("test_title", q.formTitle)
                put("question_detail", q.subject)
                // `question_number` is the zero-based pager index, so the first question is
                // reported as 0.
                put("question_number", i)
            }
            trackHelper.trackSelfActionClick(binding.topBarTitle, "返回", null, "back")
            dismiss()
        }.show()
    }

    override fun getTrackPageItemType(): String = "consult"

    override fun getTrackPageId(): String = "tracking_evaluation"

    override fun getTrackPageName(): String = "Tracking测评页面"

    override fun getTrackPageUrl(): String = "/tracking_evaluation"

    /**
     * Created on first use, which is normally the `trackPageBrowser` call in `onResume`.
     */
    private val trackHelper by lazy {
        JDConsultTrackHelper(this)
    }
}
