/*
 * Shows the detail of one intake plan: the plan arrives as a serialized intent extra, and each
 * programme entry becomes a card stacked in a vertical container. Every scroll event runs two
 * passes. One recomputes which card is highlighted and gives a haptic tick when any card changes
 * state. The other slides a sticky bottom bar in or out by translation. The feedback and confirm
 * buttons go through the view model, whose live data either shows a dialog or opens the intake
 * center and closes this screen. The plan must be assigned before initView and registerLiveData
 * run, because both read it.
 */
package com.valneno.module.consult.intake.plan

import android.content.Context
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.JDIntakeCenterActivity
import com.valneno.module.consult.intake.plan.bean.JDIntakePlanData
import com.valneno.module.consult.intake.plan.view.JDIntakePlanDetailCardView
import com.valneno.module.consult.intake.plan.viewmodel.JDIntakePlanDetailViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDIntakePlanDetailActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    /**
     * Assigned only in onViewCreated; if the extra is absent the activity finishes before anything
     * reads it.
     */
    private lateinit var plan: JDIntakePlanData
    private val viewModel: JDIntakePlanDetailViewModel by viewModels()

    private var trackHelper = JDIntakeTrackHelper()
    override fun onCreateViewId(): Int? {
        return R.layout.intake_plan_activity_detail
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // The safe cast yields null when the extra is missing or has another type; run then
        // finishes and returns, so initView never touches an unassigned plan.
        plan = intent.getSerializableExtra(INTENT_EXTRA_PLAN) as? JDIntakePlanData ?: run {
            finish()
            return
        }

        initView()
        registerLiveData()
    }

    private fun initView() {
        // 状态栏高度
        findViewById<FrameLayout>(R.id.layoutTitleBar).setPadding(0, QMUIDisplayHelper.getStatusBarHeight(this), 0, 0)

        // 返回
        findViewById<AppCompatImageView>(R.id.back_view).onClick {
            doOnBackPressed()
        }

        // 滚动监听
        findViewById<NestedScrollView>(R.id.svPlanContent).setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            judgeChildStatus()
            // Positive when content moves up under the finger, negative when it moves back down;
            // moveBottomLayout uses this sign to hide or reveal the bar.
            moveBottomLayout(scrollY - oldScrollY)
        }

        // 反馈
        findViewById<TextView>(R.id.feedback_view).onClick {
            // The response is handled by the changeLiveData observer in registerLiveData, not
            // here.
            viewModel.change(plan.progressId.orEmpty())
            trackHelper.trackButtonClick(this@JDIntakePlanDetailActivity, "反馈方案")
        }
        // 进入心室
        findViewById<QMUIFrameLayout>(R.id.start_view).onClick {
            viewModel.confirm(plan.progressId.orEmpty())
            trackHelper.trackButtonClick(this@JDIntakePlanDetailActivity, "进入心室")
        }

        // 已生效隐藏操作栏
        if (plan.isConfirm) {
            // Hiding the sticky bar also disables moveBottomLayout, which returns early for a GONE
            // bar.
            findViewById<ConstraintLayout>(R.id.bottom_layout).visibility = View.GONE
            findViewById<FrameLayout>(R.id.sticky_bottom_layout).visibility = View.GONE
        }
        initCard()

        // Deferred until cardBox has been laid out, so the first highlight pass reads real tops
        // and heights instead of zeros.
        findViewById<QMUILinearLayout>(R.id.cardBox).post {
            judgeChildStatus()
        }
    }

    private fun registerLiveData() {
        viewModel.confirmLiveData.observe(this) {
            // Each result configures a loading callback plus success and failure handlers before
            // they run.
            addCallback(LoadingStateCallback())

            onSuccess {
                // 跳转intake状态页
                JDIntakeCenterActivity.start(this@JDIntakePlanDetailActivity)
                finish()
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }

        viewModel.changeLiveData.observe(this) {
            addCallback(LoadingStateCallback())

            onSuccess {
                showChangeDialog(it.message)
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    fun showChangeDialog(title: String?) {
        // A null or blank message from the server falls back to the built-in notice text.
        var showTitle = if (title.isNullOrBlank()) "已通知你的心理评估顾问。你可以通过私信描述你的诉求。" else title
        // 显示弹框
        JDCenterDialogBuilder(this).setTitle(showTitle).setConfirmBtn("知道了") { dialog ->
            dialog.dismiss()
        }.build().show()
    }

    /**
     * Lights the card under a virtual line at half the scroll view height minus 10dp from the
     * viewport top. For example, with height 1000 and 10dp = 30px, successTop is 470 and
     * scrollViewRect is 530. At scrollY 200 the line sits at content y 670, so a card spanning
     * 600–900 is lit.
     */
    private fun judgeChildStatus() {

        findViewById<QMUILinearLayout>(R.id.cardBox).run {

            var childCount = childCount
            if (childCount > 0) { // 至少有一个plan
                var scrollY = this@JDIntakePlanDetailActivity.findViewById<NestedScrollView>(R.id.svPlanContent).scrollY
                var contentHeight = this@JDIntakePlanDetailActivity.findViewById<QMUIConstraintLayout>(R.id.scroll_content_layout).height
                var successTop = this@JDIntakePlanDetailActivity.findViewById<NestedScrollView>(R.id.svPlanContent).height / 2 - dp2px(10)
                // 可视区域大小，到底的判断里会用到
                var scrollViewRect = this@JDIntakePlanDetailActivity.findViewById<NestedScrollView>(R.id.svPlanContent).height - successTop

                children.withIndex().forEach {

                    val cardView = it.value
                    if (cardView is JDIntakePlanDetailCardView) {
                        var preIsSuccess = true
                        var notLastBottomMargin = 0
                        // 高亮状态是否发生了变化
                        var lightChanged = false
                        // 未滑动到最下面
                        if (contentHeight - it.value.top > scrollViewRect) {
                            if (it.index != childCount - 1) {
                                // Counting the next card's top margin as part of this card closes
                                // the gap between cards, so the line always falls inside some
                                // card.
                                var layoutParams = this@JDIntakePlanDetailActivity.findViewById<QMUILinearLayout>(R.id.cardBox).getChildAt(it.index + 1).layoutParams as? ViewGroup.MarginLayoutParams
                                layoutParams?.run {
                                    notLastBottomMargin = this.topMargin
                                }
                            }
                            // The normal line test applies only to cards that extend below the
                            // line at scroll 0. A card that sits wholly above the line stays lit
                            // until the content scrolls more than 10dp past its top.
                            if (it.value.bottom + ((it.value.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + notLastBottomMargin >= successTop) {
                                if (scrollY + successTop >= it.value.top && scrollY + successTop < it.value.bottom + ((it.value.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + notLastBottomMargin) {
                                    lightChanged = cardView.changeLight(true)
                                } else {
                                    lightChanged = cardView.changeLight(false)
                                }
                            } else {
                                if (scrollY > it.value.top + dp2px(10)) {
                                    lightChanged = cardView.changeLight(false)
                                } else {
                                    lightChanged = cardView.changeLight(true)
                                }
                            }
                        } else { // 滑动到了最下面
                            // Children are visited in order, so the previous card's isLight
                            // already reflects this pass. A bottom card lights only after its
                            // predecessor and once the viewport bottom comes within 10dp of its
                            // own bottom.
                            if (it.index > 0) {
                                // 判断前一个是否成功
                                var previousView = this@JDIntakePlanDetailActivity.findViewById<QMUILinearLayout>(R.id.cardBox).getChildAt(it.index - 1)
                                preIsSuccess = previousView is JDIntakePlanDetailCardView && previousView.isLight()
                            }
                            // 减去10之后，再比较
                            if (preIsSuccess && (scrollY + this@JDIntakePlanDetailActivity.findViewById<NestedScrollView>(R.id.svPlanContent).height >= it.value.top + it.value.height - dp2px(10))) {
                                lightChanged = cardView.changeLight(true)
                            } else {
                                lightChanged = cardView.changeLight(false)
                            }
                        }
                        // The scrollY > 1 guard keeps the initial post() pass at the top from
                        // vibrating.
                        if (scrollY > 1 && lightChanged) {
                            this@JDIntakePlanDetailActivity.findViewById<NestedScrollView>(R.id.svPlanContent).performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        }
                    }
                }
            }
        }
    }

    private fun initCard() {
        // A null programmeList adds no cards, and judgeChildStatus then does nothing. The 10dp top
        // margin from the second card on is the same gap judgeChildStatus adds to the card above.
        plan.programmeList?.let {
            var index = 0
            it.forEach { data ->
                var cardView = JDIntakePlanDetailCardView(this)
                cardView.setData(plan.isConfirm, data)
                var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = if (index == 0) 0 else dp2px(10)
                findViewById<QMUILinearLayout>(R.id.cardBox).addView(cardView, params)
                index++
            }
        }
        // The closing text is shown only when endWords holds non-whitespace text; otherwise the
        // view is removed from layout.
        var hasNoteVisibility = !plan.endWords.isNullOrBlank()
        findViewById<TextView>(R.id.end_text_view).visibility = if (hasNoteVisibility) View.VISIBLE else View.GONE
        if (hasNoteVisibility) {
            findViewById<TextView>(R.id.end_text_view).text = plan.endWords
        }
    }

    override fun onResume() {
        super.onResume()
        trackHelper.trackPageBrowser(this) {
            put("service_type", "线上intake")
        }
    }

    /**
     * translationY 0 shows the bar fully, and its own height pushes it fully out of view. Each
     * delta is added and clamped to that range; for example, height 150, translation 100 and dy 80
     * clamp to 150.
     */
    private fun moveBottomLayout(dy: Int) {
        var stickyBottomLayout = findViewById<FrameLayout>(R.id.sticky_bottom_layout)
        if (stickyBottomLayout.visibility == View.GONE) {
            return
        }

        var bottomEnd = stickyBottomLayout.translationY + dy
        // 首部 向上滑时
        if (bottomEnd < 0) {
            bottomEnd = 0f
        } else if (bottomEnd > stickyBottomLayout.height) { // 尾部 向下滑时
            bottomEnd = stickyBottomLayout.height.toFloat()
        }
        // 向上滑动时 && 将要从尾部移动之前
        if (dy > 0) {
            // 剩余可滑动距离
            val overPlusHeight = findViewById<QMUIConstraintLayout>(R.id.scroll_content_layout).height - findViewById<NestedScrollView>(R.id.svPlanContent).height - findViewById<NestedScrollView>(R.id.svPlanContent).scrollY
            // 之后不可滑动了
            if (overPlusHeight < findViewById<FrameLayout>(R.id.sticky_bottom_layout).translationY) {
                bottomEnd = overPlusHeight.toFloat()
            }
        }
        findViewById<FrameLayout>(R.id.sticky_bottom_layout).translationY = bottomEnd
    }

    companion object {
        private const val INTENT_EXTRA_PLAN = "plan"

        /**
         * The plan is stored under INTENT_EXTRA_PLAN and read back in onViewCreated with
         * getSerializableExtra.
         */
        fun start(context: Context, plan: JDIntakePlanData) {
            val intent = Intent(context, JDIntakePlanDetailActivity::class.java)
            intent.putExtra(INTENT_EXTRA_PLAN, plan)
            context.show(intent)
        }
    }

    /**
     * The overrides below supply the fixed title, name, path and ids that page tracking reports
     * for this screen.
     */
    override fun getTrackAutoTitle(): CharSequence = "心理健康方案第2页"

    override fun getTrackAutoPageName(): String = "心理健康方案第2页"

    override fun getTrackAutoScreenUrl(): String = "/intake_v2/evaluation_plan"

    override fun getTrackPageId(): String = "intake_plan_2"

    override fun getTrackPageItemType(): String = "intake"

    override fun getTrackPageName(): String = "心理健康方案第2页"

    override fun getTrackPageUrl(): String = "/intake_v2/evaluation_plan"
}
