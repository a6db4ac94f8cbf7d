/*
 * Shows an intake plan's programmes as a vertical stack of cards and lights up cards as the user
 * scrolls past a line near the middle of the screen. The start helper packs the plan into the
 * intent, onViewCreated reads it back and closes the screen if it is absent, and initView builds
 * the cards and then wires the scroll handling. After the first layout, and on every scroll
 * change, judgeChildStatus reads the positions of the cards in cardBox and sets each card's light
 * state. onResume sends a page-browse event, and the getTrackPage overrides give the identity of
 * this page for tracking.
 */
package com.valneno.module.consult.intake.forest.plan

import android.content.Context
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.valneno.smileback.R
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.forest.plan.view.JDForestPlanDetailCardView
import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDForestPlanDetailActivity :
    JDBaseActivity(),
    QSScreenAutoTrackerDefault {

    companion object {
        private const val INTENT_EXTRA_PLAN = "plan"

        fun start(
            context: Context,
            plan: JDIntakePlanData?
        ) {

            val intent =
                Intent(context, JDForestPlanDetailActivity::class.java).apply {
                    // The plan may be null here, in which case the extra holds no usable plan and
                    // the screen finishes itself on open.
                    putExtra(INTENT_EXTRA_PLAN, plan)
                }

            context.show(intent)
        }
    }

    private lateinit var plan: JDIntakePlanData

    /**
     * Built when the activity is constructed and handed to every card, so the page and its cards
     * report through one helper.
     */
    private var trackHelper = JDConsultTrackHelper(this)

    override fun onCreateViewId(): Int? = R.layout.forest_activity_plan_detail

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // The safe cast also covers an extra of the wrong type, and the early return skips
        // initView, so the lateinit plan is never read while unset.
        plan = intent.getSerializableExtra(INTENT_EXTRA_PLAN) as? JDIntakePlanData
            ?: run {
                finish()
                return
            }
        initView()
    }

    private fun initView() {
        findViewById<FrameLayout>(R.id.layoutTitleBar).setPadding(
            0, QMUIDisplayHelper.getStatusBarHeight(this), 0, 0
        )
        findViewById<AppCompatImageView>(R.id.back_view).onClick {
            doOnBackPressed()
        }
        findViewById<NestedScrollView>(R.id.svPlanContent).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            judgeChildStatus()
        }
        initCard()
        // Posted so that the first pass runs after layout, when the card heights and positions are
        // no longer zero.
        findViewById<QMUILinearLayout>(R.id.cardBox).post {
            judgeChildStatus()
        }
    }

    // Highlights the cards that pass the middle of the scroll view and gives haptic feedback when a card's state changes.
    private fun judgeChildStatus() {
        if (findViewById<QMUILinearLayout>(R.id.cardBox).childCount > 0) {
            val scrollY = findViewById<NestedScrollView>(R.id.svPlanContent).scrollY
            val scrollHeight =
                findViewById<QMUIConstraintLayout>(R.id.scroll_content_layout).height
            // This is the highlight line: half the viewport minus 10dp. With an 800px viewport and
            // 10dp equal to 30px, it is 370px and scrollViewport is 430px.
            val fakeCenterPadding =
                findViewById<NestedScrollView>(R.id.svPlanContent).height / 2 - dp2px(10)
            val scrollViewport =
                findViewById<NestedScrollView>(R.id.svPlanContent).height - fakeCenterPadding
            findViewById<QMUILinearLayout>(R.id.cardBox).children.forEachIndexed { index, cardView ->
                if (cardView is JDForestPlanDetailCardView) {
                    val isLight =
                        if (scrollHeight - cardView.top > scrollViewport) {
                            val topMargin =
                                if (index != findViewById<QMUILinearLayout>(R.id.cardBox).childCount - 1) {
                                    val nextCardBox =
                                        findViewById<QMUILinearLayout>(R.id.cardBox).getChildAt(
                                            index + 1
                                        )
                                    (nextCardBox.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                        ?: 0
                                } else {
                                    0
                                }
                            // The card's lit band runs from its top to its bottom, plus its bottom
                            // margin and the next card's top margin, so the gaps between cards
                            // stay lit. For example, with a top of 500, a bottom of 900 and a 30px
                            // gap, scrollY 200 gives 570, which is inside 500 to 930, so the card
                            // is lit.
                            if (cardView.bottom + ((cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                    ?: 0) + topMargin >= fakeCenterPadding
                            ) {
                                if (scrollY + fakeCenterPadding >= cardView.top) {
                                    if (scrollY + fakeCenterPadding <

                                        (cardView.bottom + ((cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                            ?: 0) + topMargin)
                                    ) {
                                        cardView.changeLight(true)
                                    } else {
                                        cardView.changeLight(false)
                                    }
                                } else {
                                    cardView.changeLight(false)
                                }
                            } else {
                                // This handles a card that ends above the line even with no
                                // scroll, which the line can never pass through. It stays lit only
                                // until the view scrolls 10dp past the card's top.
                                if (scrollY > cardView.top + dp2px(10)) {
                                    cardView.changeLight(false)
                                } else {
                                    cardView.changeLight(true)
                                }
                            }
                        } else {
                            // Cards near the end of the content light up in order: each needs the
                            // card before it lit, or must be the first card, and needs the
                            // viewport's bottom edge to reach within 10dp of its own bottom.
                            val isLastLight = if (index > 0) {
                                val lastChild =
                                    findViewById<QMUILinearLayout>(R.id.cardBox).getChildAt(index - 1)
                                (lastChild is JDForestPlanDetailCardView) && lastChild.isLight()
                            } else true
                            if (isLastLight && findViewById<NestedScrollView>(R.id.svPlanContent).height + scrollY >= cardView.top + cardView.height - dp2px(
                                    10
                                )
                            ) {
                                cardView.changeLight(true)
                            } else {
                                cardView.changeLight(false)
                            }
                        }
                    // isLight is the value returned by the last changeLight call for this card.
                    // The feedback fires for each card where that value is true, but only once the
                    // view has scrolled more than 1px, so the pass after layout stays silent.
                    if (scrollY > 1 && isLight) {
                        findViewById<NestedScrollView>(R.id.svPlanContent).performHapticFeedback(
                            HapticFeedbackConstants.KEYBOARD_TAP
                        )
                    }
                }
            }
        }
    }

    private fun initCard() {
        plan.programmeList?.forEachIndexed() { index, data ->
            val cardView = JDForestPlanDetailCardView(context = this)
            cardView.setData(this.plan.isConfirm, data, trackHelper)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // This 10dp top margin is the gap that judgeChildStatus adds to the lit band of the
            // card above.
            layoutParams.topMargin = if (index == 0) 0 else dp2px(10)
            findViewById<QMUILinearLayout>(R.id.cardBox).addView(
                cardView, layoutParams
            )
        }

        // When the end text is null or blank, the end text view is hidden and its text is left
        // untouched.
        val hasEndText = !this.plan.endWords.isNullOrBlank()
        findViewById<TextView>(R.id.end_text_view).let {
            it.isVisible = hasEndText
        }
        if (hasEndText) {
            findViewById<TextView>(R.id.end_text_view).let {
                it.text = this.plan.endWords
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a page-browse event is sent each time the screen returns
        // to the foreground.
        trackHelper.trackPageBrowser {
            put("service_type", "森林intake")
        }
    }


    override fun getTrackPageId(): String = "forest_plan_2"
    override fun getTrackPageItemType(): String = "forest"
    override fun getTrackPageName(): String = "心理健康方案第2页"
    override fun getTrackPageUrl(): String = "/forest/evaluation_plan"

}
