/*
 * Shows a plan passed in by intent as a vertical stack of cards inside a scroll view, followed by
 * optional closing text. Setup reads the plan extra, builds the cards, then recomputes every
 * card's light state on each scroll event and once after the first layout. A card's state depends
 * on where it sits relative to a band near the middle of the viewport. Cards close to the end of
 * the content instead follow the state of the card before them.
 */
package com.valneno.module.consult.forest.plan

import android.content.Context
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.valneno.module.consult.forest.plan.view.JDForestPlanDetailCardView
import com.valneno.module.consult.intake.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.forest_activity_plan_detail.*

class JDForestPlanDetailActivity : JDBaseActivity() {

    private lateinit var plan: JDIntakePlanData

    override fun onCreateViewId(): Int? {
        return R.layout.forest_activity_plan_detail
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // If the extra is missing or is not a JDIntakePlanData, the activity finishes and initView
        // is never reached, so plan stays uninitialized.
        plan = intent?.getSerializableExtra(INTENT_EXTRA_PLAN) as? JDIntakePlanData ?: return finish()

        initView()
    }

    private fun initView() {

        layoutTitleBar.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(this), 0, 0)

        back_view.onClick { doOnBackPressed() }

        svPlanContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            judgeChildStatus()
        })

        initCard()

        // Posting delays the first check until cardBox has been laid out; before layout, every
        // child's top, bottom and height reads as zero.
        cardBox.post {
            judgeChildStatus()
        }
    }

    // Lights up the cards according to their position relative to the middle of the visible scroll area
    private fun judgeChildStatus() {

        if (cardBox.childCount <= 0) {
            return
        }

        val scrollY = svPlanContent.scrollY
        val scrollContentHeight = scroll_content_layout.height
        // Example: a viewport 800px tall with dp2px(10) = 30 gives lightBound 370 and shadowBound
        // 430, so scrollY + lightBound is the content position just above the viewport middle.
        val lightBound = svPlanContent.height / 2 - dp2px(10)
        val shadowBound = svPlanContent.height - lightBound

        cardBox.children.forEachIndexed { index, view ->

            if (view is JDForestPlanDetailCardView) {

                // Only cards whose top lies more than shadowBound above the content end can ever
                // reach the middle band. shouldActivate takes the Boolean returned by whichever
                // changeLight call runs.
                val shouldActivate = if (scrollContentHeight - view.top > shadowBound) {

                    val nextTopMargin = when(index != cardBox.childCount - 1) {
                        true -> {
                            val nextLp = cardBox.getChildAt(index + 1).layoutParams as? ViewGroup.MarginLayoutParams
                            nextLp?.topMargin ?: 0
                        }
                        false -> 0
                    }
                    val lp = view.layoutParams as? ViewGroup.MarginLayoutParams
                    // The offset stretches the card's bottom across the gap to the next card, so
                    // the bands of neighbouring cards leave no dead zone between them.
                    val offset = (lp?.bottomMargin ?: 0) + nextTopMargin

                    when {
                        // Example: with lightBound 370, top 400, bottom 700 and offset 30, the
                        // card is lit while scrollY runs from 30 up to 359. A card that ends above
                        // lightBound can never reach the middle, so it stays lit until scrolled
                        // 10dp past its top.
                        view.bottom + offset >= lightBound -> {
                            when {
                                (scrollY + lightBound) >= view.top -> {
                                    when {
                                        (scrollY + lightBound) < view.bottom + offset -> {
                                            view.changeLight(true)
                                        }
                                        else -> {
                                            view.changeLight(false)
                                        }
                                    }
                                }
                                else -> {
                                    view.changeLight(false)
                                }
                            }
                        }
                        else -> {
                            when {
                                scrollY > view.top + dp2px(10) -> {
                                    view.changeLight(false)
                                }
                                else -> {
                                    view.changeLight(true)
                                }
                            }
                        }
                    }
                } else {

                    // Children are visited in order, so the previous card's state already reflects
                    // this pass. The first card counts as having a lit predecessor.
                    val beforeChildLight = when {
                        index > 0 -> {
                            when (val beforeChild = cardBox.getChildAt(index - 1)) {
                                is JDForestPlanDetailCardView -> beforeChild.isLight()
                                else -> false
                            }
                        }
                        else -> {
                            true
                        }
                    }

                    when {
                        // A lit predecessor is required, and the viewport bottom must come within
                        // 10dp of this card's bottom.
                        beforeChildLight
                                && scrollY + svPlanContent.height >= view.top + view.height - dp2px(10) -> {
                            view.changeLight(true)
                        }
                        else -> {
                            view.changeLight(false)
                        }
                    }
                }

                // The scrollY > 1 check skips feedback at the top of the scroll, which includes
                // the post-layout check at scrollY 0.
                if (scrollY > 1 && shouldActivate) {
                    svPlanContent.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
            }
        }
    }

    private fun initCard() {

        // A null programmeList adds no cards. The 10dp top margins set here are the gaps that
        // judgeChildStatus folds into its offset.
        plan.programmeList?.forEachIndexed { index, programme ->
            val cardView = JDForestPlanDetailCardView(this)
            cardView.setData(plan.isConfirm, programme)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (index == 0) {
                layoutParams.topMargin = 0
            }else {
                layoutParams.topMargin = dp2px(10)
            }
            cardBox.addView(cardView, layoutParams)
        }

        plan.endWords.let { end_words ->
            val isShow = !end_words.isNullOrBlank()
            // The closing text is hidden when endWords is null or blank.
            end_text_view.isVisible = isShow
            if (isShow) {
                end_text_view.text = end_words
            }
        }
    }

    companion object {

        private const val INTENT_EXTRA_PLAN = "plan"

        fun start(context: Context, plan: JDIntakePlanData) {
            val intent = Intent(context, JDForestPlanDetailActivity::class.java)
            // The key must match the one read back with getSerializableExtra in onViewCreated.
            intent.putExtra(INTENT_EXTRA_PLAN, plan)
            context.show(intent)
        }
    }

}
