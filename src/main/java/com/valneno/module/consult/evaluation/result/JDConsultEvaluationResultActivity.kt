/*
 * Shows one or more evaluation reports as swipeable pages, with a row of tabs above them. onCreate
 * builds the list of test ids from the launching intent and closes the screen if that list is
 * empty. refresh then asks the report view model for data, gives the testing ids to the integral
 * view, and asks the work-progress view model for a pending task. When the report arrives, one tab
 * and one pager page are created per item, in the same order, so a tab's index is also its page
 * position. Tab selection follows the pager through judgeTabSelect, and the bottom button appears
 * only when the pending task has a link.
 */
package com.valneno.module.consult.evaluation.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationQuestions
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationReportData
import com.valneno.module.consult.intake.JDIntakeWorkProgressVM
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityConsultEvaluationResultBinding
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.navigation
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDConsultEvaluationResultActivity: JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    override fun getTrackPageId() = "consult_evaluation_result"

    override fun getTrackPageItemType() = "consult"

    override fun getTrackPageName() = "情绪测评结果页"

    override fun getTrackPageUrl() = "/consult_evaluation_result"

    /**
     * Set once in onCreate, either from the parcelable list or from the comma-separated fallback.
     * Each refresh reuses it.
     */
    private var testIds: ArrayList<JDConsultEvaluationQuestions.QuestionIds>? = null
    /**
     * Read lazily on the first refresh and passed to undoTask as is, even when the intent had no
     * such extra (null).
     */
    private val progressId: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(KEY_PROGRESS_ID)
    }
    private val binding: ActivityConsultEvaluationResultBinding by lazyCreateBinding()
    /**
     * Testing id of the page to open first. When the intent gives none, it falls back to the first
     * entry of testIds.
     */
    var defaultTestId: String? = null
    private val vm: JDConsultEvaluationResultVM by viewModels()
    private val undoWorkVM: JDIntakeWorkProgressVM by viewModels()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the deprecated overload without a class argument, which is why onCreate carries the
        // DEPRECATION suppression.
        testIds = intent.getParcelableArrayListExtra(KEY_TEST_IDS)
        if (testIds.isNullOrEmpty()) {
            // Fall back to comma-separated testing ids, paired with order ids when the counts match
            testIds = arrayListOf()
            val testingIdStr = intent.getStringExtra(KEY_TESTING_IDS)
            val orderIdStr = intent.getStringExtra(KEY_ORDER_IDS)
            if (!testingIdStr.isNullOrEmpty()) {
                val testingIds = testingIdStr.split(',')
                val orderIds = orderIdStr?.split(',')
                testingIds.forEachIndexed { index, testingId ->
                    val orderId = if (orderIds != null && orderIds.size == testingIds.size) orderIds[index] else null
                    val questionIds = JDConsultEvaluationQuestions.QuestionIds(orderId, testingId)
                    testIds?.add(questionIds)
                }
            }
        }

        defaultTestId = intent.getStringExtra(KEY_DEFAULT_TEST_ID)
        if (defaultTestId.isNullOrEmpty()) {
            defaultTestId = testIds?.firstOrNull()?.testing_id
        }
        // This runs after the default id is chosen, and the early return skips all view wiring. It
        // happens only when neither the parcelable list nor a non-empty testing id string was
        // supplied.
        if (testIds.isNullOrEmpty()) {
            finish()
            return
        }

        binding.topBarTitle.text = "情绪测评报告"
        binding.ivClose.onClick {
            dismiss()
        }
        binding.statusView.onClick {
            refresh()
        }
        // Keeps the tabs in step when the user swipes between pages.
        binding.resultPageView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                judgeTabSelect()
            }
        })
        // Reads the latest task result at click time. With no link the screen just closes; with a
        // link it navigates and then finishes.
        binding.next.onClick {
            val link = undoWorkVM.liveData.value?.link
            if (link.isNullOrEmpty()) {
                dismiss()
            } else {
                navigation(link)
                finish()
            }
        }
        vm.reportData.observe(this) {
            onStart {
                binding.statusView.showLoading()
            }
            onSuccess { data ->
                if (data.isNullOrEmpty()) {
                    binding.statusView.showNoData()
                } else {
                    binding.statusView.hideLoading()
                    // Clearing the old tabs first stops a retry through statusView from adding
                    // duplicate tabs.
                    binding.tabLayout.removeAllViews()
                    var firstIndex = 0
                    data.forEachIndexed { index, item ->
                        if (item.testing_id == defaultTestId) {
                            firstIndex = index
                        }
                        // A zero width with weight 1 splits the row evenly. A 5dp start margin
                        // separates every tab after the first.
                        val params = LinearLayout.LayoutParams(0, 32.dp2px())
                        params.marginStart = if (index > 0) 5.dp2px() else 0
                        params.weight = 1f
                        val resultTab = JDConsultEvaluationResultTab(this@JDConsultEvaluationResultActivity)
                        resultTab.setText(item.description)
                        binding.tabLayout.addView(resultTab, params)
                        resultTab.onClick {
                            // The captured index matches the pager position because the tabs and
                            // the adapter are built from the same list in the same order.
                            binding.resultPageView.setCurrentItem(index, false)
                        }
                    }
                    binding.resultPageView.adapter = PageAdapter(data)
                    binding.resultPageView.setCurrentItem(firstIndex, false)
                    // Syncs the tabs once more after the pending layout work. This way they get
                    // their selected state even if no page-change callback arrives for firstIndex.
                    binding.resultPageView.post {
                        judgeTabSelect()
                    }
                }
            }
            onFail {
                binding.statusView.showFail()
            }
        }
        undoWorkVM.liveData.observe(this) {
            onSuccess { response ->
                if (response?.link.isNullOrEmpty()) {
                    // With no link the button is hidden, so a click can only come after a result
                    // with a link.
                    binding.next.visibility = View.GONE
                } else {
                    binding.next.visibility = View.VISIBLE
                    binding.next.text = response?.text
                }
            }
        }
        refresh()
    }

    /**
     * Called once at start and again on every status-view click. Each call reissues all three
     * requests.
     */
    private fun refresh() {
        testIds?.let { vm.getReportData(it) }
        binding.integralView.emotionTesting(testIds?.map { it.testing_id })
        undoWorkVM.undoTask(progressId)
    }

    fun judgeTabSelect() {
        // Tab i is selected only when page i is current. This depends on tabLayout holding only
        // the tabs added for the report data.
        binding.tabLayout.children.forEachIndexed { index, view ->
            view.isSelected = binding.resultPageView.currentItem == index
        }
    }

    override fun hasTopBar() = false

    companion object {
        private const val KEY_TEST_IDS = "testIds"
        private const val KEY_DEFAULT_TEST_ID = "defaultTestId"
        private const val KEY_PROGRESS_ID = "progressId"
        private const val KEY_TESTING_IDS = "testingIds"
        private const val KEY_ORDER_IDS = "orderIds"

        fun start(
            context: Context?,
            testIds: ArrayList<JDConsultEvaluationQuestions.QuestionIds>?,
            defaultTestId: String? = null,
            progressId: String? = null
        ) {
            // Without a context or ids nothing is launched. This launcher sets only the parcelable
            // list, never the comma-separated extras.
            if (context == null || testIds.isNullOrEmpty()) return

            val intent = Intent(context, JDConsultEvaluationResultActivity::class.java)
            intent.putExtra(KEY_TEST_IDS, testIds)
            intent.putExtra(KEY_DEFAULT_TEST_ID, defaultTestId)
            intent.putExtra(KEY_PROGRESS_ID, progressId)
            context.show(intent, QSAnimType.Modal)
        }
    }

    /**
     * Holds one page per report item, and each page fills the pager.
     */
    class PageAdapter(val data: List<JDConsultEvaluationReportData>?) : RecyclerView.Adapter<PageAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val resultPage = JDConsultEvaluationResultPage(parent.context)
            // ViewPager2 requires pages that fill the pager.
            resultPage.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return ViewHolder(resultPage)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The bounds check keeps a position past the end of data, or a null list, from
            // reaching setData.
            if (position < (data?.size ?: 0)) {
                holder.resultView.setData(data!![position])
            }
        }

        /**
         * A null list gives zero pages.
         */
        override fun getItemCount() = data?.size ?: 0

        class ViewHolder(val resultView: JDConsultEvaluationResultPage) : RecyclerView.ViewHolder(resultView)
    }
}
