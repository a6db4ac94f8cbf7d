/*
 * Runs a questionnaire one question per page. It reads the test ids from the launching intent,
 * asks the view model for the question set, and when the set arrives it fills a pager that cannot
 * be swiped, using the inner adapter whose pages are step views. Each page change updates a
 * progress bar and a zero-padded question counter. The public commitQA sends an answer map and, on
 * success, opens the result page with the same ids. A back press goes through an exit dialog, and
 * onBack may first route to the consultation tab.
 */
package com.valneno.module.testing.scale

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.testing.scale.bean.JDTestQuestionsData
import com.valneno.module.testing.scale.dialog.JDTestExitDialog
import com.valneno.module.testing.scale.view.IQAStepView
import com.valneno.module.testing.scale.view.JDTestQAStepListView
import com.valneno.module.testing.scale.viewmodel.JDTestQACommitViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.router.navigation
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import com.qmuiteam.qmui.widget.QMUIViewPager
import io.reactivex.disposables.Disposable

/**
 * 问卷提问题
 * */
class JDTestQAStepActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        /**
         * Returns without starting anything if context is null or testId is null or empty. Each
         * optional id is put into the extras only when non-null, so onViewCreated reads an absent
         * one as an empty string.
         */
        fun start(context: Context?, testId: String?, orderId: String? = null, productId: String? = null, progressId: String? = null) {

            context ?: return
            if (testId.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, JDTestQAStepActivity::class.java)
            Bundle().apply {
                putString("testId", testId)
                orderId?.let { putString("orderId", it) }
                productId?.let { putString("productId", it) }
                progressId?.let { putString("progressId", it) }
                intent.putExtras(this)
            }
            context.startActivity(intent)
        }
    }


    private var dis: Disposable? = null

    private var questions: JDTestQuestionsData? = null

    private var testId = ""

    private var productId = ""

    private var orderId = ""

    private var progressId: String? = null

    val listMap: MutableList<Map<String, Any>> = ArrayList()

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_test_qa_step_activity
    }

    private val viewModel: JDTestQACommitViewModel by viewModels()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        intent.apply {
            testId = this.getStringExtra("testId") ?: ""
            productId = this.getStringExtra("productId") ?: ""
            orderId = this.getStringExtra("orderId") ?: ""
            // A missing progressId becomes an empty string, so onBack treats an absent id and an
            // empty one the same way.
            progressId = this.getStringExtra("progressId") ?: ""
        }

        viewModel.getQuestions(testId, JDUserHelper.get.userId())

        viewModel.questionsData.observe(this) {
            findViewById<StatusView>(R.id.statusView).let { view ->
                addCallback(PageStatusStateCallback(view))
                onSuccess {
                    it?.let { jdTestQuestionsData ->
                        questions = jdTestQuestionsData
                        questions?.let { q ->
                            title = q.title
                            // The bar's max is the question count, so with 12 questions the first
                            // selected page sets progress 1 of 12 and the last sets 12 of 12.
                            findViewById<ProgressBar>(R.id.progressBar).max = questions?.question_list?.size!!
                            findViewById<QMUIViewPager>(R.id.vpQuestions).adapter = pageAdapter
                            // The offscreen limit equals the question count, so every page stays
                            // created and keeps its view state while the user moves back and
                            // forth.
                            findViewById<QMUIViewPager>(R.id.vpQuestions).offscreenPageLimit =
                                questions?.question_list?.size!!
                            // The counter is set once now and once more after the pager's queued
                            // post runs, after the adapter has been attached.
                            findViewById<QMUIViewPager>(R.id.vpQuestions)?.post {
                                setProgressShowText()
                            }
                            setProgressShowText()
                        }
                    }
                }
                onFail {
                    QSToastUtil.show(it.message)
                }
            }
        }

        // Swiping is off, so the page changes only through the back and next callbacks that
        // populate gives each step view.
        findViewById<QMUIViewPager>(R.id.vpQuestions).setSwipeable(false)

        findViewById<QMUIViewPager>(R.id.vpQuestions).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // ViewPager positions start at 0, so 1 is added to get the progress value.
                findViewById<ProgressBar>(R.id.progressBar).progress = (position + 1)
                setProgressShowText()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setProgressShowText() {
        // Pads one-digit numbers: currentItem 4 shows "05", and currentItem 11 shows "12".
        findViewById<AppCompatTextView>(R.id.tvQuestionNum)?.text = if (findViewById<QMUIViewPager>(R.id.vpQuestions).currentItem + 1 < 10) {
            "0${findViewById<QMUIViewPager>(R.id.vpQuestions).currentItem + 1}"
        } else {
            "${findViewById<QMUIViewPager>(R.id.vpQuestions).currentItem + 1}"
        }
        // Shows the total as "/12" for 12 questions, or "/0" before any data arrives.
        findViewById<AppCompatTextView>(R.id.tvQuestionCount)?.text =
                "/${questions?.question_list?.size ?: 0}"
    }

    /**
     * Shows the loading state, then hands the answers and the current user id to the view model.
     */
    fun commitQA(commitMap: HashMap<String, Any>) {
        findViewById<StatusView>(R.id.statusView).showLoading()

        // On success the result page is opened with the same ids this screen was started with, and
        // this screen closes. The observer is added on the first commit only, so a commit again
        // after a failure neither gets the old result at once nor opens the result page twice.
        if (!viewModel.commitData.hasObservers()) viewModel.commitData.observe(this) { bool ->
            findViewById<StatusView>(R.id.statusView).hideLoading()
            if (bool == true) {
                JDTestScaleResultActivity.start(
                    this,
                    testId,
                    productId,
                    orderId,
                    progressId
                )
                finish()
            }
        }

        viewModel.commitQA(this, JDUserHelper.get.userId(), commitMap)
    }

    /**
     * Lazy, so the adapter is first made when the question data arrives and it is attached to the
     * pager.
     */
    private val pageAdapter by lazy { QuestionPageAdapter() }

    inner class QuestionPageAdapter : QMUIPagerAdapter() {

        override fun getCount(): Int {
            return questions?.question_list?.size ?: 0
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        /**
         * Each page object is the view itself: a step view where a question exists at that index,
         * otherwise an empty View. isViewFromObject therefore compares them by equality.
         */
        override fun hydrate(container: ViewGroup, position: Int): Any {
            val data = questions?.question_list?.get(position)
            return if (data!=null) {
                JDTestQAStepListView(this@JDTestQAStepActivity)
            }else{
                View(this@JDTestQAStepActivity)
            }
        }

        /**
         * Adds the view only if it has no parent, with -1 for both sizes (the match-parent value).
         * It then binds the question, its index, the total, testId and orderId.
         */
        override fun populate(container: ViewGroup, item: Any, position: Int) {
            if (item is View) {
                val view = item
                if (view.getParent() == null) {
                    container.addView(view, -1, -1)
                }
                if (item is IQAStepView) {
                    item.setData(questions?.question_list?.get(position), position, questions?.question_list?.size ?: 0,testId,orderId)
                    item.setBtnClick({
                        val currentIndex = findViewById<QMUIViewPager>(R.id.vpQuestions).currentItem
                        // The back callback does nothing on the first page.
                        if (currentIndex > 0) {
                            findViewById<QMUIViewPager>(R.id.vpQuestions).setCurrentItem(currentIndex - 1, false)
                        }
                    }) { pos ->
                        val pager = findViewById<QMUIViewPager>(R.id.vpQuestions)
                        // The next callback moves only when pos is the page being shown and is not
                        // the last one. With 12 pages, pos 11 stays put, and a callback from a
                        // page that is not current is ignored.
                        if (pos == pager.currentItem && pos < count - 1) {
                            pager.setCurrentItem(pos + 1, false)
                        }
                    }
                }
            }
        }

        /**
         * Pages are removed from the container only when the pager drops them, and with the
         * offscreen limit set to the full count that rarely happens.
         */
        override fun destroy(container: ViewGroup, position: Int, view: Any) {
            if (view is View) {
                container.removeView(view)
            }
        }

        /**
         * Holds the page object last reported as primary. It is updated on every setPrimaryItem
         * call.
         */
        var currentShowItem: Any? = null
        override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
            currentShowItem = any
        }
    }

    override fun doOnBackPressed() {
        // Back does not leave at once. Only confirming the exit dialog runs onBack.
        JDTestExitDialog(this) { onBack() }.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        dis?.dispose()
    }

    override fun onBack() {
        // When the screen was opened with a progressId, the consultation route with tabIndex 1 is
        // opened before the normal back handling.
        if (!progressId.isNullOrEmpty()) {
            navigation("/consultation?tabIndex=1")
        }
        super.onBack()
    }

    override fun getTrackPageUrl(): String {
        // The tracked URL embeds the test id, so testId "42" gives "/quantify_table/42/step".
        return "/quantify_table/$testId/step"
    }

    override fun getTrackPageId(): String {
        return "quantify_table_general_step"

    }

    override fun getTrackPageItemType(): String {
        return "quantify"
    }

    override fun getTrackPageName(): String {
        return "情绪测评答题"

    }
}
