/*
 * Runs a paged questionnaire that recommends a consultant. It loads questions through the view
 * model, then sets an adapter on a non-swipeable pager, and the adapter builds one view per
 * question type. Each page's own buttons move between pages, while the progress bar and counters
 * follow the selected page. The last page submits the answers, asking for login first if needed,
 * then posts the result and closes. `vm.questions` is the shared state: it sets the page count,
 * the progress maximum and the counter text, so the adapter is attached only after a successful
 * load.
 */
package com.valneno.smileback.consult.main.recommend.answer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.valneno.module.common.event.JDLoginEvent
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.consult.main.recommend.answer.view.IAQView
import com.valneno.smileback.consult.main.recommend.answer.view.JDConsultantRmdAQExitSheet
import com.valneno.smileback.consult.main.recommend.answer.view.JDConsultantRmdAQGridView
import com.valneno.smileback.consult.main.recommend.answer.view.JDConsultantRmdAQInputView
import com.valneno.smileback.consult.main.recommend.answer.view.JDConsultantRmdAQListView
import com.valneno.smileback.consult.main.recommend.answer.view.JDConsultantRmdAQTypeView
import com.valneno.smileback.consult.main.recommend.main.event.JDConsultantAQEvent
import com.valneno.smileback.consult.main.recommend.main.event.JDConsultantAQExitEvent
import com.valneno.smileback.user.token.JDUserHelper
import com.blankj.utilcode.util.ThreadUtils
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.QSAnimType
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.QMUIViewPager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * The screen-tracking overrides at the end return fixed page identifiers for
 * `QSScreenAutoTrackerDefault`.
 */
class JDConsultantRecommendAQActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    internal val vm: JDConsultantRecommendAQVM by lazy { JDConsultantRecommendAQVM() }

    /**
     * Created lazily but attached to the pager only in `createQuestionsView`, after questions
     * exist.
     */
    private val pageAdapter: QuestionPageAdapter by lazy { QuestionPageAdapter() }

    override fun onCreateViewId(): Int = R.layout.consult_activity_consultant_recomment_answer

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // The close icon and the back press both go to the exit sheet rather than closing
        // directly.
        findViewById<AppCompatImageView>(R.id.ivClose).onClick { showExitSheet() }

        // Tapping the status view reloads, which is how a failed load is retried.
        findViewById<StatusView>(R.id.statusView).onClick { loadQuestion() }

        // Swiping is off, so pages change only through the back and next callbacks bound in
        // `populate`, which lets the next step control progress.
        findViewById<QMUIViewPager>(R.id.vpQuestions).setSwipeable(false)
        findViewById<QMUIViewPager>(R.id.vpQuestions).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The progress is 1-based: position 0 shows 1 of `maxValue`. Only the
            // consultation-type view gets `onShow`.
            override fun onPageSelected(position: Int) {
                val progressBar = findViewById<QMUIProgressBar>(R.id.progressBar)
                progressBar.progress = position + 1
                val view = pageAdapter.currentShowItem
                if (view is JDConsultantRmdAQTypeView) {
                    view.onShow()
                }
                setProgressShowText()
            }
        })

        loadQuestion()
    }

    /**
     * A successful load hides the spinner and builds the pages. A failed load shows the fail
     * state, which a tap retries.
     */
    private fun loadQuestion() {
        findViewById<StatusView>(R.id.statusView).showLoading()
        vm.loadQuestion { success->
            if (success){
                findViewById<StatusView>(R.id.statusView).hideLoading()
                createQuestionsView()
            }else{
                findViewById<StatusView>(R.id.statusView).showFail()
            }
        }
    }

    /**
     * Switches to a separate loading layout for submission. On success it posts the result and
     * closes no sooner than 2000 ms after `start`: a reply after 500 ms waits another 1500 ms, and
     * a reply after 2500 ms closes at once. On failure it hides the loading and toasts the
     * throwable's message, which may be null.
     */
    internal fun commitAnswer() {
        findViewById<StatusView>(R.id.statusView).setLoadingLayoutId(R.layout.consult_rmd_answer_after_loading)
        findViewById<StatusView>(R.id.statusView).showLoading()
        val start = System.currentTimeMillis()
        vm.commitAnswer { success, result, throwable ->
            if (success && result != null) {
                QSRxBus.post(JDConsultantAQEvent(result))
                // keep the loading screen visible for at least this long
                val during = 2000L
                val end = System.currentTimeMillis()
                if (end - start > during) {
                    findViewById<StatusView>(R.id.statusView).hideLoading()
                    dismiss()
                } else {
                    ThreadUtils.runOnUiThreadDelayed({
                        findViewById<StatusView>(R.id.statusView).hideLoading()
                        dismiss()
                    }, during - (end - start))
                }
            } else {
                findViewById<StatusView>(R.id.statusView).hideLoading()
                UIUtils.makeToast(this@JDConsultantRecommendAQActivity, throwable?.message)
            }
        }
    }

    private fun createQuestionsView() {
        // If the questions are null, no adapter is set and the pager stays empty.
        val items = vm.questions ?: return
        findViewById<QMUIProgressBar>(R.id.progressBar).maxValue = items.size
        findViewById<QMUIViewPager>(R.id.vpQuestions).adapter = pageAdapter
        // Posted so the counter is set after the pager has handled its new adapter.
        findViewById<QMUIViewPager>(R.id.vpQuestions)?.post {
            setProgressShowText()
        }
    }

    /**
     * With 5 questions and `currentItem` 2, this shows "3" and "/5". With no questions the total
     * reads "/0".
     */
    private fun setProgressShowText() {
        findViewById<AppCompatTextView>(R.id.tvQuestionNum)?.text =
                "${findViewById<QMUIViewPager>(R.id.vpQuestions).currentItem + 1}"
        findViewById<AppCompatTextView>(R.id.tvQuestionCount)?.text = "/${vm.questions?.size ?: 0}"
    }

    override fun doOnBackPressed() {
        showExitSheet()
    }

    /**
     * Inside the sheet's callback, answers are converted and an exit event is posted only if at
     * least one answer exists. The back click is tracked with the current question's title when
     * the index is in range, then the screen closes.
     */
    private fun showExitSheet() {
        JDConsultantRmdAQExitSheet(this) {
            QSTrackerClick(this, "返回").track("back_button")
            val info = vm.covertAnswer()
            if (info.answers.isNotEmpty()) {
                QSRxBus.post(JDConsultantAQExitEvent(info))
            }
            JDTrackButtonClick.track(this, "back_button") {
                vm.questions?.let {
                    val position = findViewById<QMUIViewPager>(R.id.vpQuestions).currentItem
                    if (position < it.size) {
                        put("title", it[position].question)
                    }
                }
            }
            dismiss()
        }.show()
    }

    companion object {
        /**
         * A null context does nothing. Otherwise the activity opens with the modal animation.
         */
        fun start(context: Context?) {
            context?.show(JDConsultantRecommendAQActivity::class.java, QSAnimType.Modal)
        }
    }

    override fun getTrackAutoTitle(): CharSequence? = "咨询师聚合页"

    override fun getTrackAutoPageName(): String? = "咨询师聚合页"

    override fun getTrackAutoScreenUrl(): String? = "consultation"

    override fun getTrackPageId(): String? = "consult_answer"

    override fun getTrackPageItemType(): String? = "consult"

    override fun getTrackPageName(): String? = "咨询师推荐答题页"

    override fun getTrackPageUrl(): String? = "/consult/answer"

    /**
     * `hydrate` picks a view per question, `populate` attaches and binds it, `destroy` removes it,
     * and `setPrimaryItem` records the view on screen for `onPageSelected`.
     */
    inner class QuestionPageAdapter : QMUIPagerAdapter() {
        var currentShowItem: Any? = null

        /**
         * Holds the pending login subscription so that a repeated submit disposes the old one and
         * one login triggers a single commit.
         */
        private var loginDisposable: Disposable? = null

        /**
         * Stays 0 until questions load.
         */
        override fun getCount(): Int = vm.questions?.size ?: 0

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        /**
         * `textBox` gives an input view. `select`/`circularSelect` give the type view when the
         * classification is `consultationType`, otherwise a list. Both multiple kinds give a list,
         * and `groupMultiple` gives a grid. A null item, a null type or an unknown type gives a
         * blank View.
         */
        override fun hydrate(container: ViewGroup, position: Int): View {
            val item = vm.questions?.get(position)
            val context = this@JDConsultantRecommendAQActivity
            val questionType = item?.questionType
            return if (item == null || questionType == null) {
                View(context)
            } else when (questionType) {
                "textBox" -> JDConsultantRmdAQInputView(context)
                "select",
                "circularSelect" ->
                    if (item.classification == "consultationType") {
                        JDConsultantRmdAQTypeView(context)
                    } else {
                        JDConsultantRmdAQListView(context)
                    }
                "circularMultiple",
                "multiple" ->
                    JDConsultantRmdAQListView(context)
                "groupMultiple" -> JDConsultantRmdAQGridView(context)
                else -> View(context)
            }
        }

        override fun populate(container: ViewGroup, item: Any, position: Int) {
            if (item is View) {
                // The parent check stops the same view from being added twice when it is populated
                // again.
                if (item.parent == null) {
                    container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                if (item is IAQView) {
                    // Each view gets its question, its index and the total count.
                    item.setData(vm.questions?.get(position), position, vm.questions?.size ?: 0)
                    // The back callback goes to the previous page without animation and does
                    // nothing on page 0.
                    item.setBtnClick({
                        val currentItem = findViewById<QMUIViewPager>(R.id.vpQuestions).currentItem
                        if (currentItem > 0) {
                            findViewById<QMUIViewPager>(R.id.vpQuestions).setCurrentItem(currentItem - 1, false)
                        }

                    }) { currentItem ->
                        if (currentItem == findViewById<QMUIViewPager>(R.id.vpQuestions).currentItem) {
                            // The next action runs only when the reporting page is the pager's
                            // current one. Before the last page it advances; on the last page it
                            // commits if logged in, otherwise it waits for a login event that
                            // carries `userInfo` and then commits.
                            if (currentItem < getCount() - 1) {
                                findViewById<QMUIViewPager>(R.id.vpQuestions).setCurrentItem(currentItem + 1, false)
                            } else {
                                if (JDUserHelper.get.isLogin()) {
                                    commitAnswer()
                                } else {
                                    loginDisposable?.dispose()
                                    val bus = QSRxBus(this@JDConsultantRecommendAQActivity)
                                    val disposable = QSRxBus.mBus.ofType(JDLoginEvent::class.java).io().main()
                                            .subscribe(Consumer {
                                                if (null != it.userInfo) {
                                                    commitAnswer()
                                                }
                                            })
                                    loginDisposable = disposable
                                    // The subscription is also registered with a `QSRxBus` created
                                    // for this activity.
                                    bus.disposables.add(disposable)
                                    showLogin(false)
                                }

                            }
                        }
                    }
                }
            }
        }

        /**
         * Removed views are rebuilt by `hydrate` when their page is needed again.
         */
        override fun destroy(container: ViewGroup, position: Int, obj: Any) {
            if (obj is View) {
                container.removeView(obj)
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
            currentShowItem = any
        }
    }
}
