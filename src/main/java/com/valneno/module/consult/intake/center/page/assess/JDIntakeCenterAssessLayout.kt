/*
 * Builds the intake assessment panel: a case-manager row with its latest message, two linked
 * ViewPagers over the same work list (a narrow indicator strip and wide step cards), and one
 * bottom action button. Callers chain setProgressId, setCMInfo, showCMMsg and setWorkInfo.
 * setWorkInfo installs both adapters and the click handlers. The progress id set earlier is passed
 * to the form, browse, test-start and plan screens. Dragging either pager scrolls the other by the
 * same page fraction and, once the drag is idle, snaps it to the same item; page changes on the
 * step pager feed judgeAndSetBtnStatus, which sets the button's label and colors, while
 * onClickSelectWork decides what a tap opens.
 */
package com.valneno.module.consult.intake.center.page.assess

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager

import com.valneno.module.consult.intake.center.bean.CaseManagerVo
import com.valneno.module.consult.intake.center.bean.JDIntakeAssessWork
import com.valneno.module.consult.intake.center.page.assess.adapter.JDIntakeAssessCardPageAdapter
import com.valneno.module.consult.intake.center.page.assess.adapter.JDIntakeCardIndicatorAdapter
import com.valneno.module.consult.intake.form.JDConsultIntakeFormActivity
import com.valneno.module.consult.intake.form.JDIntakeFormBrowseActivity
import com.valneno.module.consult.intake.plan.JDIntakePlanOverviewActivity
import com.valneno.module.testing.scale.JDTestScaleResultActivity
import com.valneno.module.testing.scale.JDTestStartActivity
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.im.utils.QSIMTextMsgShowUtil
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.QMUIViewPager

/**
 * Child views come from the inflated consult_view_intake_assess_step layout and are looked up by
 * id on each use, so no view references are cached.
 */
class JDIntakeCenterAssessLayout(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    /**
     * Called with no arguments on every scroll change of the nested scroll view; read
     * scrollDistance inside it for the current vertical offset.
     */
    var onScrollChangedListener: (() -> Unit)? = null
    val scrollDistance: Int
        get() {
            return findViewById<NestedScrollView>(R.id.assessNestedScrollView).scrollY
        }
    /**
     * Passed to the form, browse, test-start and plan overview screens; it stays null unless
     * setProgressId is called before a tap.
     */
    private var progressId: String? = null

    private val screenWidth by lazy {
        QMUIDisplayHelper.getScreenWidth(context)
    }

    private val indicatorPadding by lazy {
        // Example with screenWidth 1080 and 3 px per dp: (1080 - 120) / 4 = 240, so
        // indicatorPadding is 240 + 60 = 300.
        val indicatorItemWidth = (screenWidth - dp2px(40)) / 4
        indicatorItemWidth + dp2px(20)
    }

    private val indicatorItemWidth by lazy {
        // Width of one indicator page inside the side padding, 1080 - 600 = 480 in the example
        // above. The indicator pager gets no page margin, so this is also its scroll stride per
        // page, which the indicator-side listener relies on.
        screenWidth - indicatorPadding * 2
    }

    private val stepItemPadding by lazy {
        dp2px(20)
    }

    private val stepItemWidth by lazy {
        // Width of one step card inside the 20 dp side padding, e.g. 1080 - 120 = 960; plus
        // stepPageMargin it gives the step pager's scroll stride per page.
        screenWidth - stepItemPadding * 2
    }

    private val stepPageMargin by lazy {
        dp2px(10)
    }

    /**
     * Returns this so it can be chained with the other setters.
     */
    fun setProgressId(progressId: String?): JDIntakeCenterAssessLayout {
        this.progressId = progressId
        return this
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_assess_step, this)
        // Lets children draw into this layout's padding area instead of being clipped at it.
        clipToPadding = false

        // 设置 bg 顶部间距
        val bgLayoutParams = findViewById<View>(R.id.vIntakeAssessBg).layoutParams
        if (bgLayoutParams is ConstraintLayout.LayoutParams) {
            // This top margin and the step pager height below both scale design values against a
            // 375-wide screen: on 1080 px, 200 gives 576 px and 250 gives 720 px.
            bgLayoutParams.topMargin = (200 * screenWidth / 375)
        }

        // 设置 Step View 高度
        findViewById<QMUIViewPager>(R.id.vpAssessStep).layoutParams.height =
            250 * screenWidth / 375

        // 设置 page margin
        findViewById<QMUIViewPager>(R.id.vpAssessStep).pageMargin = stepPageMargin

        // 设置 padding
        findViewById<QMUIViewPager>(R.id.vpIndicator).setPadding(
            indicatorPadding,
            0,
            indicatorPadding,
            0
        )
        // Side padding narrows each page so neighbouring pages show at both edges; these paddings
        // define the page widths the scroll listeners compute with.
        findViewById<QMUIViewPager>(R.id.vpAssessStep).setPadding(stepItemPadding, 0, stepItemPadding, 0)

        // Indicator 滚动策略
        val indicatorChangeListener = object : ViewPager.OnPageChangeListener {
            // Set only while the step pager itself is being dragged, so movement driven from the
            // indicator side or by setCurrentItem is not mirrored back.
            var hasActiveScroll = false

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (hasActiveScroll) {
                    // Maps the step pager's fractional position onto the indicator's stride:
                    // position 1 with offset 0.5 and indicatorItemWidth 480 gives scrollX 720.
                    val targetScrollX =
                        (indicatorItemWidth * (position.toDouble() + positionOffset)).toInt()
                    // Skipping an unchanged scrollX avoids repeated scrolls and adapter updates
                    // when onPageScrolled reports the same offset again.
                    if (findViewById<QMUIViewPager>(R.id.vpIndicator).scrollX != targetScrollX) {
                        findViewById<QMUIViewPager>(R.id.vpIndicator).scrollTo(targetScrollX, 0)

                        // Passes the step pager's position and offset plus the indicator's current
                        // item, so the indicator adapter can react during the drag.
                        indicatorAdapter?.onScroll(
                            position,
                            positionOffset,
                            findViewById<QMUIViewPager>(R.id.vpIndicator).currentItem
                        )
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Each newly selected step page refreshes the bottom button; the work is looked up
                // by pager position in the step adapter's list.
                judgeAndSetBtnStatus(stepAdapter?.workList?.get(position))
            }

            var scrollState = -1

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state

                // ViewPager reports DRAGGING only for a touch drag, not for setCurrentItem, which
                // is what limits mirroring to user drags.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // 手动滑动中
                    hasActiveScroll = true

                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Once the drag settles, the indicator is animated to the step pager's item
                    // and its adapter is told the selection, which removes any rounding left by
                    // the pixel mirroring.
                    hasActiveScroll = false

                    // 手动滑动结束
                    findViewById<QMUIViewPager>(R.id.vpIndicator).setCurrentItem(
                        findViewById<QMUIViewPager>(
                            R.id.vpAssessStep
                        ).currentItem, true
                    )

                    indicatorAdapter?.onCurrentSelectChange(
                        findViewById<QMUIViewPager>(
                            R.id.vpAssessStep
                        ).currentItem
                    )
                }
            }
        }
        findViewById<QMUIViewPager>(R.id.vpAssessStep).addOnPageChangeListener(indicatorChangeListener)

        // Step 滚动策略
        val pagerChangeListener = object : ViewPager.OnPageChangeListener {
            // Same drag flag as above, but for drags on the indicator pager.
            var hasActiveScroll = false

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (hasActiveScroll) {
                    // The step pager moves one card width plus its page margin per page: with 960
                    // and 30, position 2 at offset 0.25 gives 990 * 2.25 = 2227.
                    val targetScrollX =
                        ((stepItemWidth + stepPageMargin).toDouble() * (position.toDouble() + positionOffset)).toInt()
                    if (findViewById<QMUIViewPager>(R.id.vpAssessStep).scrollX != targetScrollX) {
                        findViewById<QMUIViewPager>(R.id.vpAssessStep).scrollTo(targetScrollX, 0)

                        // The indicator adapter is notified here too, with the indicator's own
                        // current item, so its state follows drags on either pager.
                        indicatorAdapter?.onScroll(
                            position,
                            positionOffset,
                            findViewById<QMUIViewPager>(
                                R.id.vpIndicator
                            ).currentItem
                        )
                    }
                }
            }

            // Left empty; the button follows the step pager, whose own listener refreshes it when
            // its page changes.
            override fun onPageSelected(position: Int) {

            }

            var scrollState = -1

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state

                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // 手动滑动中
                    hasActiveScroll = true

                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // On idle the step pager is animated to the indicator's item; that page change
                    // reaches the step pager's own onPageSelected, which updates the button.
                    hasActiveScroll = false

                    // 手动滑动结束
                    findViewById<QMUIViewPager>(R.id.vpAssessStep).setCurrentItem(
                        findViewById<QMUIViewPager>(
                            R.id.vpIndicator
                        ).currentItem, true
                    )

                    indicatorAdapter?.onCurrentSelectChange(
                        findViewById<QMUIViewPager>(
                            R.id.vpIndicator
                        ).currentItem
                    )
                }
            }

        }
        findViewById<QMUIViewPager>(R.id.vpIndicator).addOnPageChangeListener(pagerChangeListener)

        (findViewById<NestedScrollView>(R.id.assessNestedScrollView)).setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView, scrollX: Int, scrollY: Int,
                oldScrollX: Int, oldScrollY: Int
            ) {
                // No offsets are passed; listeners read scrollDistance themselves.
                onScrollChangedListener?.invoke()
            }
        })

    }

    /**
     * With a null cmVO the image key and name passed on are null. The click handler reads cmVO
     * again on each tap.
     */
    fun setCMInfo(cmVO: CaseManagerVo?): JDIntakeCenterAssessLayout {
        // 头像
        GlideUtils.loadImage(findViewById<QMUIRadiusImageView2>(R.id.ivCMAvatar), JDNetwork.getImageURL(cmVO?.cmImage))
        // 名字
        findViewById<AppCompatTextView>(R.id.tvCMName).text = cmVO?.cmName

        // 设置点击事件
        findViewById<QMUIConstraintLayout>(R.id.layoutCMInfo).onClick {
            // A tap does nothing without a case-manager id; otherwise it routes to the
            // conversation path built from that id.
            val cmId = cmVO?.cmId ?: return@onClick
            QSRouters.build(context)
                .navigation("/conversation_users/C2CConsultant_$cmId")
        }
        return this
    }

    fun showCMMsg(msg: String?, isRead: Boolean, timeOut: Boolean) {

        // Any call reveals the case-manager row, including one with a null message.
        findViewById<QMUIConstraintLayout>(R.id.layoutCMInfo).visibility = View.VISIBLE
        // Leading whitespace is trimmed before the text is formatted for display.
        findViewById<AppCompatTextView>(R.id.tvLastMsg).text = QSIMTextMsgShowUtil.formalHtml(msg?.trimStart(), false)
        // The notice drawable is used only for an unread, non-empty message; read, empty or null
        // messages get the other drawable.
        if (!isRead && !msg.isNullOrEmpty()){
            findViewById<AppCompatImageView>(R.id.ivACMMsgStatus).setImageResource(R.drawable.consult_intake_msg_notice_readed)
        } else {
            findViewById<AppCompatImageView>(R.id.ivACMMsgStatus).setImageResource(R.drawable.consult_intake_mine_pro_avatar)
        }
    }

    /**
     * Both adapters are replaced on each setWorkInfo call with a non-empty list; before the first
     * such call they are null, so the listeners' ?. calls do nothing.
     */
    private var indicatorAdapter: JDIntakeCardIndicatorAdapter? = null
    private var stepAdapter: JDIntakeAssessCardPageAdapter? = null

    fun setWorkInfo(
        workList: List<JDIntakeAssessWork>?,
        currentIndex: Int?
    ): JDIntakeCenterAssessLayout {

        // A null or empty list hides both pagers and the button; nothing else changes.
        if (workList.isNullOrEmpty()) {
            findViewById<QMUIViewPager>(R.id.vpIndicator).visibility = View.GONE
            findViewById<QMUIViewPager>(R.id.vpAssessStep).visibility = View.GONE
            findViewById<QMUILinearLayout>(R.id.assessBtn).visibility = View.GONE
        } else {
            findViewById<QMUIViewPager>(R.id.vpIndicator).visibility = View.VISIBLE
            findViewById<QMUIViewPager>(R.id.vpAssessStep).visibility = View.VISIBLE
            findViewById<QMUILinearLayout>(R.id.assessBtn).visibility = View.VISIBLE
            // The button acts on the step pager's current card, read at tap time; the bounds check
            // covers a pager index past this list. Colors set by setAssessBtnEnable do not block
            // this handler, so onClickSelectWork repeats its own checks.
            findViewById<QMUILinearLayout>(R.id.assessBtn).onClick {
                val currentItem = this@JDIntakeCenterAssessLayout.findViewById<QMUIViewPager>(R.id.vpAssessStep).currentItem
                if (currentItem < workList.size) {
                    onClickSelectWork(workList[currentItem])
                }
            }

            indicatorAdapter =
                JDIntakeCardIndicatorAdapter(workList, currentIndex ?: 0)
            findViewById<QMUIViewPager>(R.id.vpIndicator).adapter = indicatorAdapter
            // Tapping an indicator item moves both pagers together without a drag, so the
            // mirroring listeners stay inactive.
            indicatorAdapter?.onItemClick = { index, _ ->
                findViewById<QMUIViewPager>(R.id.vpIndicator).currentItem = index
                findViewById<QMUIViewPager>(R.id.vpAssessStep).currentItem = index
            }

            stepAdapter = JDIntakeAssessCardPageAdapter(workList)
            findViewById<QMUIViewPager>(R.id.vpAssessStep).adapter = stepAdapter
            // Tapping a side card only brings it to the centre; tapping the centred card acts like
            // the bottom button.
            stepAdapter?.onItemClick = { index, _, work ->
                if (findViewById<QMUIViewPager>(R.id.vpAssessStep).currentItem != index) {
                    findViewById<QMUIViewPager>(R.id.vpIndicator).currentItem = index
                    findViewById<QMUIViewPager>(R.id.vpAssessStep).currentItem = index
                } else {
                    onClickSelectWork(work)
                }
            }

            // A null or out-of-range index skips the jump and bases the button on the first work.
            if (currentIndex != null && currentIndex < workList.size) {
                // Posted so both pagers switch after the new adapters have been laid out; neither
                // call is a drag, so the adapter is told the selection directly here.
                findViewById<QMUIViewPager>(R.id.vpAssessStep).post {
                    findViewById<QMUIViewPager>(R.id.vpAssessStep).setCurrentItem(
                        currentIndex,
                        false
                    )
                    findViewById<QMUIViewPager>(R.id.vpIndicator).setCurrentItem(
                        currentIndex,
                        false
                    )

                    indicatorAdapter?.onCurrentSelectChange(currentIndex)

                    judgeAndSetBtnStatus(workList[currentIndex])
                }
            } else {
                // workList is non-empty in this branch, so index 0 exists.
                judgeAndSetBtnStatus(workList[0])
            }

        }

        return this
    }

    /**
     * 底部按钮点击事件
     */
    private fun onClickSelectWork(selectWork: JDIntakeAssessWork?) {
        // Dispatches on workType 1 to 4; any other type, or a null work, does nothing.
        selectWork ?: return
        val workStatus = selectWork.status
        val workUnlock = selectWork.unlock ?: false
        when (selectWork.workType) {
            1 -> {
                // Locked type-1 work does nothing; status 0 opens the form activity, and any other
                // status, null included, opens the browse activity.
                if (!workUnlock) return
                if (workStatus == 0) {
                    // 去完善
                    JDConsultIntakeFormActivity.start(context, selectWork.workLogId, progressId)
                    return
                } else {
                    // 查看信息
                    JDIntakeFormBrowseActivity.start(context, selectWork.workLogId, progressId)
                }
            }
            2 -> {
                // Without testingData nothing happens. Status 0 starts the test only when
                // unlocked, while any other status opens the result screen even for locked work;
                // null ids become empty strings.
                val testingData = selectWork.workData?.testingData ?: return
                if (workStatus == 0) {
                    if (workUnlock) {
                        // 开始测试
                        JDTestStartActivity.start(
                            context,
                            testingData.testingId.orEmpty(),
                            testingData.productId.orEmpty(),
                            testingData.testingOrderId.orEmpty(),
                            progressId
                        )
                    }
                } else {
                    // 查看报告
                    JDTestScaleResultActivity.start(
                        context,
                        testingData.testingId.orEmpty(),
                        testingData.productId.orEmpty(),
                        testingData.testingOrderId.orEmpty()
                    )
                }
            }
            3 -> {
                // Only unlocked work with status 1 and interviewData can open the room.
                if (workUnlock && workStatus == 1) {
                    val interviewData = selectWork.workData?.interviewData ?: return
                    // 进入房间
                    val start = interviewData.start ?: 0L
                    val currentTimeMillis = System.currentTimeMillis()
                    // start is in seconds and the clock in milliseconds, so the room opens from
                    // five minutes before start. Example: start 1000 s is 1,000,000 ms, so the
                    // route is followed once the clock reaches 700,000 ms.
                    if (start > 0 && currentTimeMillis + 5 * 60 * 1000 >= start * 1000)
                        QSRouters.build(context)
                            .navigation("/counselings/video?roomId=${interviewData.roomId}&type=intake")
                }
            }
            4 -> {
                // A null status passes this check, as does any value other than 0.
                if (workUnlock && (workStatus == null || workStatus != 0)) {
                    // 进入方案概览页面
                    JDIntakePlanOverviewActivity.start(context, progressId)
                }
            }
        }
    }

    /**
     * 聚合判断窗口刷新后或者 Pager 选中态变化后 底部操作区域状态变更
     */
    private fun judgeAndSetBtnStatus(selectWork: JDIntakeAssessWork?) {
        // Follows the same type and status checks as onClickSelectWork to pick the label and
        // colors for the current card; a null work hides the button.
        if (selectWork == null) {
            findViewById<QMUILinearLayout>(R.id.assessBtn).visibility = View.GONE
            return
        }
        findViewById<QMUILinearLayout>(R.id.assessBtn).visibility = View.VISIBLE

        val workStatus = selectWork.status
        val workUnlock = selectWork.unlock ?: false
        when (selectWork.workType) {
            1 -> {
                // Types 1 and 2 are always shown and colored as enabled exactly when unlocked; the
                // label depends on whether status is 0.
                setAssessBtnVisible(true)
                setAssessBtnEnable(workUnlock)
                if (workStatus == 0) {
                    // 去完善
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text = "去完善"
                } else {
                    // 查看信息
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text = "查看信息"
                }
            }
            2 -> {
                setAssessBtnVisible(true)
                setAssessBtnEnable(workUnlock)
                if (workStatus == 0) {
                    // 开始测试
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text = "开始测试"
                } else {
                    // 查看报告
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text = "查看报告"
                }
            }
            3 -> {
                // For unlocked interview work, status 0 shows the booking-wait label, any status
                // other than 1 (null included) shows the finished label, and status 1 uses the
                // same five-minute window as onClickSelectWork.
                if (workUnlock) {
                    setAssessBtnVisible(true)
                    if (workStatus == 0) {
                        // 等待预约
                        setAssessBtnEnable(false)
                        findViewById<AppCompatTextView>(R.id.assessBtnText).text = "等待预约"
                    } else if (workStatus != 1) {
                        // 已完成
                        setAssessBtnEnable(false)
                        findViewById<AppCompatTextView>(R.id.assessBtnText).text = "已完成"
                    } else {
                        // 根据开始时间判断按钮状态
                        val start = selectWork.workData?.interviewData?.start ?: 0L
                        val currentTimeMillis = System.currentTimeMillis()
                        // The label is computed once per call, so it does not switch when the
                        // window opens; it changes only on the next page change or setWorkInfo.
                        if (start > 0 && currentTimeMillis + 5 * 60 * 1000 >= start * 1000) {
                            findViewById<AppCompatTextView>(R.id.assessBtnText).text = "进入咨询室"
                            setAssessBtnEnable(true)
                        } else {
                            findViewById<AppCompatTextView>(R.id.assessBtnText).text =
                                "咨询室即将开放"
                            setAssessBtnEnable(false)
                        }
                    }
                } else {
                    // Locked interview work always shows the booking-wait label in disabled
                    // colors.
                    setAssessBtnVisible(true)
                    setAssessBtnEnable(false)
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text = "等待预约"
                }
            }
            4 -> {
                // Status 1 and 2 get the enabled plan label; any other status shows the
                // delivery-wait label in disabled colors, the same as locked work.
                if (workUnlock) {
                    if (workStatus == 2) {
                        setAssessBtnVisible(true)
                        setAssessBtnEnable(true)
                        findViewById<AppCompatTextView>(R.id.assessBtnText).text = "查看方案"
                    } else if (workStatus == 1) {
                        setAssessBtnVisible(true)
                        setAssessBtnEnable(true)
                        findViewById<AppCompatTextView>(R.id.assessBtnText).text = "查看方案"
                    } else {
                        setAssessBtnVisible(true)
                        setAssessBtnEnable(false)
                        findViewById<AppCompatTextView>(R.id.assessBtnText).text = "等待交付"
                    }
                } else {
                    setAssessBtnVisible(true)
                    setAssessBtnEnable(false)
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text = "等待交付"
                }
            }
            else -> {
                // Unknown work types hide the button.
                setAssessBtnVisible(false)
            }
        }
    }

    private fun setAssessBtnVisible(visible: Boolean) {
        findViewById<QMUILinearLayout>(R.id.assessBtn).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Changes background and text colors only; the view's enabled state and click handling are
     * left as they are.
     */
    private fun setAssessBtnEnable(enable: Boolean) {
        if (enable) {
            findViewById<QMUILinearLayout>(R.id.assessBtn).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consult_intake_assess_btn_bg_enable
                )
            )
            findViewById<AppCompatTextView>(R.id.assessBtnText).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consult_intake_assess_btn_text_enable
                )
            )
        } else {
            findViewById<QMUILinearLayout>(R.id.assessBtn).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consult_intake_assess_btn_bg_disable
                )
            )
            findViewById<AppCompatTextView>(R.id.assessBtnText).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consult_intake_assess_btn_text_disable
                )
            )
        }
    }

}
