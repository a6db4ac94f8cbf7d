/*
 * Runs a one-question-per-page questionnaire: it loads questions through the view model and builds
 * one ViewPager page per question, with swiping turned off. The adapter picks a question view by
 * questionType and wires that view's back and next buttons to move the pager. The page-change
 * callback keeps the progress bar and the "n/total" text in step. Next on the last page submits
 * the answers, or asks the user to log in first. After a successful submit the loading layout
 * stays up for at least 2000 ms, then the activity finishes and opens an empty or a populated
 * recommendation screen, chosen by checkIsEmpty.
 */
package com.valneno.module.course.test

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.event.JDLoginEvent
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.detail.dialog.JDCourseQATestExitSheet
import com.valneno.module.course.recommend.JDCourseRecommendActivity
import com.valneno.module.course.recommend.JDCourseRecommendEmptyActivity
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.module.course.test.event.JDCourseQAFinishEvent
import com.valneno.module.course.test.view.JDCourseQATestGridView
import com.valneno.module.course.test.view.JDCourseQATestInputView
import com.valneno.module.course.test.view.JDCourseQATestListView
import com.valneno.module.course.test.view.JDCourseQAView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.QSAnimType
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import kotlinx.android.synthetic.main.jd_course_qa_test_activity.*

class JDCourseQATestActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        fun start(context: Context?) {
            // A null context does nothing; otherwise the test opens with the modal animation.
            context?.show(JDCourseQATestActivity::class.java, QSAnimType.Modal)
        }
    }

    // The adapter reads vm.questions for both the page count and each page's data, so this one
    // instance is the source for every page.
    private val vm: JDCourseQATestVM by lazy { JDCourseQATestVM() }

    private val pageAdapter: QuestionPageAdapter by lazy { QuestionPageAdapter() }

    private val sheet: JDCourseQATestExitSheet by lazy { JDCourseQATestExitSheet(this) }

    // Makes sure the login event subscription is registered at most once, even if next is pressed
    // on the last page several times while logged out.
    private var loginObserved = false

    override fun onCreateViewId(): Int {
        return R.layout.jd_course_qa_test_activity
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        loadQuestion()

        // 退出
        imgClose.onClick {
            showExitSheet()
        }

        // Tapping the status view, for example after showFail, retries the question request.
        statusQAView.onClick {
            loadQuestion()
        }

        // 禁止左右滑动
        vpQACourse.setSwipeable(false)

        // 页面滚动回调
        vpQACourse.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The position is zero-based, so page 0 shows progress 1; with 5 questions the
                // last page shows 5, which matches the max set in createQuestionsView.
                qaProgressBar.setProgress(position + 1)
                setProgressShowText()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun loadQuestion() {
        statusQAView.showLoading()
        // True hides loading and builds the pages; false leaves the fail state, which can be
        // tapped to retry.
        vm.loadQuestion { response ->
            if (response) {
                statusQAView.hideLoading()
                createQuestionsView()
            } else {
                statusQAView.showFail()
            }
        }
    }

    fun commitAnswer() {
        // Switches to the after-answer loading layout before showing it, so the wait for
        // submission looks different from question loading.
        statusQAView.setLoadingLayoutId(R.layout.jd_course_qa_after_loading)
        statusQAView.showLoading()
        val startTime: Long = System.currentTimeMillis()
        vm.commitAnswer { success, answerReview, error ->
            if (success && answerReview != null) {
                //回答成功
                val endTime: Long = System.currentTimeMillis()
                // The finish event is posted as soon as the submit succeeds, before any delay.
                QSRxBus.post(JDCourseQAFinishEvent())
                // If the request took 600 ms, the rest runs 1400 ms later; if it took 2500 ms, it
                // runs at once. Either way the loading stays up for at least 2000 ms.
                if (endTime - startTime > 2000) {
                    statusQAView.hideLoading()
                    // finish() only schedules closing, so jumpActivity can still start the next
                    // screen from this activity.
                    finish()
                    jumpActivity()
                } else {
                    //强制显示 2000ms
                    ThreadUtils.runOnUiThreadDelayed({
                        statusQAView.hideLoading()
                        finish()
                        jumpActivity()
                    }, 2000 - (endTime - startTime))
                }
            } else {
                // Also reached when success is true but answerReview is null; error?.message may
                // then be null.
                statusQAView.hideLoading()
                QSToastUtil.show(error?.message)
            }
        }
    }

    fun jumpActivity() {
        vm.checkIsEmpty(object : JDObserver<JDPageData<JDCourseRecommendPageData>?>() {
            override fun onSuccess(data: JDPageData<JDCourseRecommendPageData>?) {
                // Null data and empty records both lead to the empty screen; a failed request
                // falls back to the normal recommendation screen.
                if (data?.records.isNullOrEmpty()) {
                    show(JDCourseRecommendEmptyActivity::class.java)
                } else {
                    show(JDCourseRecommendActivity::class.java)
                }
            }

            override fun onFail(error: Throwable) {
                show(JDCourseRecommendActivity::class.java)
            }
        })
    }

    private fun createQuestionsView() {
        // With null questions nothing is built and the pager stays without an adapter.
        vm.questions?.let {
            try {
                // Setting the max to the question count keeps position + 1 from the page listener
                // in range. An exception here is only logged, and the text update below is still
                // posted.
                qaProgressBar.setMaxValue(it.size)
                vpQACourse.adapter = pageAdapter
            } catch (e: Exception) {
                LogUtils.e("ppppppp$e")
            }
            // Posting waits until the pager has handled the new adapter, so currentItem is 0 and
            // the text reads "1".
            vpQACourse?.post {
                setProgressShowText()
            }
        }
    }

    private fun setProgressShowText() {
        // The views are null-checked because this also runs from a posted callback.
        if (textQuestionNum != null) {
            textQuestionNum.text = (vpQACourse.currentItem + 1).toString()
        }

        if (textQuestionCount != null) {
            // With 8 questions this shows "/8", which together with the number text reads, for
            // example, "3/8".
            textQuestionCount.text = "/" + (vm.questions?.size ?: 0)
        }
    }

    // Back asks for confirmation through the exit sheet instead of closing the screen.
    override fun doOnBackPressed() {
        showExitSheet()
    }

    private fun showExitSheet() {
        // Keeps the sheet from being shown twice when close and back are both pressed.
        if (!sheet.isShowing) {
            sheet.show()
        }
    }

    override fun onDestroy() {
        // Dismisses a showing dialog before the activity goes away, so its window is not left
        // attached.
        if (sheet.isShowing) {
            sheet.dismiss()
        }
        super.onDestroy()
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDCourseSkinConfig::class.java
    }

    // This and the next three overrides supply the fixed page identifiers used by the auto
    // tracker.
    override fun getTrackPageId(): String {
        return "course_test"
    }

    override fun getTrackPageItemType(): String {
        return "course"
    }

    override fun getTrackPageName(): String {
        return "课程推荐测评页"
    }

    override fun getTrackPageUrl(): String {
        return "/learns/recommend/form"
    }

    inner class QuestionPageAdapter : QMUIPagerAdapter() {

        var currentShowItem: Any? = null

        override fun getCount(): Int {
            return vm.questions?.size ?: 0
        }

        /**
         * hydrate returns the page View itself as the page object, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun hydrate(container: ViewGroup, position: Int): Any {
            val quetion = vm.questions?.get(position)
            // The four select-style types share the list view. A null or unknown type gets a plain
            // View, which populate adds to the pager but does not fill.
            return when (quetion?.questionType) {
                "groupMultiple" -> JDCourseQATestGridView(this@JDCourseQATestActivity)
                "textBox" -> JDCourseQATestInputView(this@JDCourseQATestActivity)
                "select", "circularSelect", "circularMultiple", "multiple" -> JDCourseQATestListView(
                    this@JDCourseQATestActivity
                )
                else -> {
                    // 未知题型使用空白页
                    View(this@JDCourseQATestActivity)
                }
            }
        }

        override fun populate(container: ViewGroup, item: Any, position: Int) {
            if (item !is View) return
            // A view is added only when it has no parent, since adding a view that already has one
            // throws.
            if (item.parent == null) {
                container.addView(item, MATCH_PARENT, MATCH_PARENT)
            }

            // 填充数据
            if (item is JDCourseQAView) {
                val quetion = vm.questions?.get(position)
                // Each question view gets its question, its index and the total count.
                item.setData(quetion, position, vm.questions?.size ?: 0)

                // 返回和下一步回调
                item.setBtnClick({
                    // 返回，只是页面滚动，index - 1
                    val index = vpQACourse.currentItem
                    // Back on the first page does nothing; moves between pages jump without smooth
                    // scrolling.
                    if (index > 0) {
                        vpQACourse.setCurrentItem(index - 1, false)
                    }
                }, {
                    // 只处理当前页的下一步
                    if (it == vpQACourse.currentItem) {
                        // The index comes from the question view, and only the current page's next
                        // button is handled. With 5 questions, index 4 is the last page and leads
                        // to submission.
                        if (it < count - 1) {
                            // 页面继续滚动
                            vpQACourse.setCurrentItem(it + 1, false)
                        } else {
                            // 判断登录
                            if (JDUserHelper.get.isLogin) {
                                // 真正提交答案逻辑
                                commitAnswer()
                            } else {
                                // 登录成功之后再提交答案
                                if (!loginObserved) {
                                    loginObserved = true
                                    // Only a login event that carries a user submits the answers.
                                    // Because loginObserved stays true, later presses show the
                                    // login screen again without adding another subscription.
                                    QSRxBus(this@JDCourseQATestActivity).toObservable<JDLoginEvent> {
                                        if (it.user != null) {
                                            // 真正提交答案逻辑
                                            commitAnswer()
                                        }
                                    }
                                }
                                showLogin(false)
                            }
                        }
                    }
                })
            }
        }

        /**
         * Records whichever page object the pager reports as primary.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
            currentShowItem = any
        }

        override fun destroy(container: ViewGroup, position: Int, obj: Any) {
            if (obj !is View) return
            // Objects that are not Views are ignored; page views are removed from the container.
            container.removeView(obj)
        }
    }
}
