/*
 * Shows a scrollable stack of cards built from a JDIntakePlanData passed in the launch intent, and
 * highlights the card that sits at the middle of the viewport as the user scrolls. onViewCreated
 * reads the plan, then initView builds the cards and asks the view model to confirm a plan that is
 * not yet confirmed, and registerLiveData observes the confirm and change results.
 * judgeChildStatus runs once after the first layout and again on every scroll change. It walks the
 * cards in order, so each card can depend on the state just set on the card above it.
 */
package com.valneno.module.consult.intake.online.plan

import android.content.Context
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.valneno.module.consult.intake.online.plan.view.JDIntakePlanDetailCardView
import com.valneno.module.consult.intake.online.plan.viewmodel.JDIntakePlanDetailViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.intake_plan_activity_detail.*

/**
 * 心理评估建议
 */
class JDIntakePlanDetailActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    private val viewModel by viewModels<JDIntakePlanDetailViewModel>()

    private lateinit var plan: JDIntakePlanData

    override fun onCreateViewId(): Int? = R.layout.intake_plan_activity_detail

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // If the extra is missing or is not a JDIntakePlanData, the activity finishes and returns
        // before plan is set, so nothing after this point may read the lateinit plan on that path.
        val plan = intent.getSerializableExtra(INTENT_EXTRA_PLAN) as? JDIntakePlanData ?: let {
            finish()
            return
        }
        this.plan = plan
        initView()
        registerLiveData()
    }

    private fun initView() {
        //标题栏顶部留出状态栏高度
        layoutTitleBar.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(this), 0, 0)
        back_view.onClick {
            doOnBackPressed()
        }
        //滚动时更新卡片高亮状态
        svPlanContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            judgeChildStatus()
        })
        initCard()
        // Posted so the check runs after cardBox has been laid out; before layout every card's top
        // and bottom are still zero.
        cardBox.post {
            judgeChildStatus()
        }
        // Plans that are already confirmed skip the request, and the result arrives through
        // getConfirmLiveData.
        if (!plan.isConfirm) {
            viewModel.confirm(plan.progressId)
        }
    }

    // Retry counter: with the limit of 2 below, confirm runs at most three times per activity
    // instance, one first call plus two retries.
    private var confirmCount = 0

    private fun registerLiveData() {
        viewModel.getConfirmLiveData().observe(this) {
            addCallback(LoadingStateCallback())
            onSuccess {

            }
            onFail {
                //失败后最多重试2次
                if (confirmCount < 2) {
                    confirmCount++
                    viewModel.confirm(plan.progressId)
                }
            }
        }
        viewModel.getChangeLiveData().observe(this) {
            addCallback(LoadingStateCallback())
            onSuccess {
                showChangeDialog(it.message)
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    /**
     * 展示更换心理老师确认弹窗
     */
    private fun showChangeDialog(title: String?) {
        // A null or blank server message falls back to the fixed notice text.
        JDCenterDialogBuilder(this).setTitle(if (title.isNullOrBlank()) "已通知你的心理评估顾问。你可以通过私信描述你的诉求。" else title)
                .setConfirmBtn("知道了", onClick = {
                    it.dismiss()
                }).build().show()
    }

    /**
     * 根据滚动位置切换卡片的高亮状态
     */
    private fun judgeChildStatus() {
        if (cardBox.childCount > 0) {
            val scrollY = svPlanContent.scrollY
            val contentHeight = scroll_content_layout.height
            // Example: for a scroll view 1000px tall where dp2px(10) gives 30, the highlight line
            // is at 470 and contentBottomLightY is 530, each 30px from the middle.
            val contentTopLightY = svPlanContent.height / 2 - dp2px(10)
            val contentBottomLightY = svPlanContent.height - contentTopLightY
            cardBox.children.forEachIndexed { index, view ->
                if (view is JDIntakePlanDetailCardView) {
                    // Only cards that start far enough above the end of the content can be
                    // scrolled up to the line; cards near the end take the else branch.
                    val shouldLight = if (contentHeight - view.top > contentBottomLightY) {
                        //最后一个不计算下一个的间距
                        val topMargin = if (index != cardBox.childCount - 1) {
                            val nextView = cardBox.getChildAt(index + 1)
                            (nextView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                        } else {
                            0
                        }
                        if (view.bottom + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + topMargin >= contentTopLightY) {
                            // With the example numbers and scrollY 200, the line falls at 670, so
                            // a card spanning 600 to 900 lights while its neighbours go dark.
                            if (scrollY + contentTopLightY in view.top until view.bottom + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + topMargin) {
                                //当前view需要亮
                                view.changeLight(true)
                            } else {
                                view.changeLight(false)
                            }
                        } else {
                            // A card that ends above the line stays lit until the view has
                            // scrolled more than 10dp past its top.
                            if (scrollY > view.top + dp2px(10)) {
                                view.changeLight(false)
                            } else {
                                view.changeLight(true)
                            }
                        }
                    } else {
                        // A tail card lights only if the card before it is already lit in this
                        // pass, so tail cards light one after another as the viewport bottom
                        // reaches each card's bottom minus 10dp.
                        val canLight = if (index > 0) {
                            val lastView = cardBox.getChildAt(index - 1)
                            (lastView is JDIntakePlanDetailCardView && lastView.isLight())
                        } else {
                            //第一张一定亮
                            true
                        }
                        if (canLight && scrollY + svPlanContent.height >= view.top + view.height - dp2px(10)) {
                            view.changeLight(true)
                        } else {
                            view.changeLight(false)
                        }
                    }
                    // shouldLight holds the value that changeLight returned for this card, and no
                    // tap feedback fires at the very top of the scroll.
                    if (scrollY > 1 && shouldLight) {
                        svPlanContent.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    }
                }
            }
        }
    }

    /**
     * 初始化卡片
     */
    private fun initCard() {
        // A null programmeList adds no cards, and judgeChildStatus then does nothing.
        plan.programmeList?.forEachIndexed { index, consultProgrammeBean ->
            val cardView = JDIntakePlanDetailCardView(this@JDIntakePlanDetailActivity)
            cardView.setData(plan.isConfirm, consultProgrammeBean, trackHelper)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Only the gaps between cards get a 10dp top margin, and judgeChildStatus reads
                // these margins to size each hit zone.
                topMargin = if (index == 0) {
                    0
                } else {
                    dp2px(10)
                }
            }
            cardBox.addView(cardView, layoutParams)
        }
        //是否有结束语
        val show = !plan.endWords.isNullOrBlank()
        end_text_view.isVisible = show
        if (show) {
            end_text_view.text = plan.endWords
        }
    }

    // Created during construction, before onViewCreated, so it is ready when initCard passes it to
    // each card.
    private val trackHelper = JDConsultTrackHelper(this)

    override fun onResume() {
        super.onResume()
        trackHelper.trackPageBrowser { put("service_type", "线上intake") }
    }

    // These four getTrackPage overrides supply the fixed page identity used by
    // QSScreenAutoTrackerDefault.
    override fun getTrackPageUrl(): String {
        return "/intake_v2/evaluation_plan"
    }

    override fun getTrackPageName(): String {
        return "心理健康方案第2页"
    }

    override fun getTrackPageId(): String {
        return "intake_plan_2"
    }

    override fun getTrackPageItemType(): String {
        return "intake"
    }

    companion object {

        private const val INTENT_EXTRA_PLAN = "plan"

        /**
         * The plan travels as a Serializable extra under INTENT_EXTRA_PLAN, which matches the
         * getSerializableExtra read in onViewCreated.
         */
        fun start(context: Context, plan: JDIntakePlanData) {
            val intent = Intent(context, JDIntakePlanDetailActivity::class.java)
            intent.putExtra(INTENT_EXTRA_PLAN, plan)
            context.show(intent)
        }

    }


}
