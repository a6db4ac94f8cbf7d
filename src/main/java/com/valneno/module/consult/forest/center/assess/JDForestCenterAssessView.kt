/*
 * Shows a consult assessment section made of three parts: an assistant card with its last message,
 * two linked horizontal pagers (work-item cards and a narrower indicator strip), and one action
 * button below them. Callers chain setProgressId, setCMInfo and setWorkInfo, and call showCMMsg
 * with the latest message. setWorkInfo builds the adapters and, in a posted task, aligns both
 * pagers to the given index. Dragging either pager moves the other through a fixed pixel ratio and
 * snaps it to the same item when idle. The selected item's workType, status and unlock flag set
 * the button's label and colors, and a button or centred-card tap routes to a form, test, room or
 * plan screen with a tracking event.
 */
package com.valneno.module.consult.forest.center.assess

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
import com.valneno.module.consult.forest.JDForestCenterTrackHelper
import com.valneno.module.consult.forest.center.assess.adapter.JDForestAssessCardPageAdapter
import com.valneno.module.consult.forest.center.assess.adapter.JDForestCardIndicatorAdapter
import com.valneno.module.consult.forest.center.bean.JDForestAssessWork
import com.valneno.module.consult.forest.center.bean.JDForestAssistantVo
import com.valneno.module.consult.forest.plan.JDForestPlanOverviewActivity
import com.valneno.module.consult.intake.form.JDConsultIntakeFormActivity
import com.valneno.module.consult.intake.form.JDIntakeFormBrowseActivity
import com.valneno.module.testing.scale.JDTestScaleResultActivity
import com.valneno.module.testing.scale.JDTestStartActivity
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.utils.QSIMTextMsgShowUtil
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.QMUIViewPager

/**
 * Keeps no references to its children; each use looks the view up again by id in the inflated
 * layout.
 */
class JDForestCenterAssessView : QMUIConstraintLayout {

    private val screenWidth: Int by lazy {
        QMUIDisplayHelper.getScreenWidth(context)
    }
    /**
     * With a 1080 px screen at density 3, dp2px(40) = 120 and dp2px(20) = 60, so each side of the
     * indicator pager gets (1080 - 120) / 4 + 60 = 300 px of padding.
     */
    private val indicatorPadding: Int by lazy {
        (screenWidth - dp2px(40)) / 4 + dp2px(20)
    }
    /**
     * A ViewPager page fills its width minus the horizontal padding, so this is both one indicator
     * page's width and its scroll stride: 1080 - 600 = 480 px in the example above.
     */
    private val indicatorItemWidth: Int by lazy {
        screenWidth - indicatorPadding * 2
    }
    private val stepItemPadding: Int by lazy {
        dp2px(20)
    }
    /**
     * One card page is 1080 - 120 = 960 px wide at density 3. Adding stepPageMargin gives the card
     * pager's scroll stride.
     */
    private val stepItemWidth: Int by lazy {
        screenWidth - stepItemPadding * 2
    }
    private val stepPageMargin: Int by lazy {
        dp2px(10)
    }
    /**
     * Passed to every form, test and plan screen the button opens, so setProgressId must run
     * before the user taps.
     */
    private var progressId: String? = null

    /**
     * setWorkInfo recreates it only when the item count changes. Both pager listeners call it to
     * move its highlight.
     */
    private var indicatorAdapter: JDForestCardIndicatorAdapter? = null
    /**
     * Replaced on every setWorkInfo call. onPageSelected reads its workList to refresh the button.
     */
    private var stepAdapter: JDForestAssessCardPageAdapter? = null

    /**
     * Set by showCMMsg and read only when the assistant card is clicked, to report whether unread
     * messages existed.
     */
    private var messageUnreadCount: Int = 0

    /**
     * Invoked on every scroll of the inner NestedScrollView. Call getScrollDistance inside it to
     * read the new offset.
     */
    var onScrollChangedListener: (() -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.consult_view_forest_center_assess, this)

        // Lets children draw into this layout's padding instead of being clipped at it.
        clipToPadding = false

        (findViewById<View>(R.id.vIntakeAssessBg).layoutParams as?
                ConstraintLayout.LayoutParams)?.topMargin = screenWidth * 200 / 375
        // The background's top margin above and this pager height are 200/375 and 250/375 of the
        // screen width: 576 px and 720 px on a 1080 px screen.
        findViewById<QMUIViewPager>(R.id.vpAssessStep).layoutParams.height =
            screenWidth * 250 / 375
        findViewById<QMUIViewPager>(R.id.vpAssessStep).pageMargin = stepPageMargin
        // Side padding lets neighbouring pages show at the edges. These padding values also fix
        // the page widths used by the scroll mapping below.
        findViewById<QMUIViewPager>(R.id.vpIndicator).setPadding(
            indicatorPadding,
            0,
            indicatorPadding,
            0
        )
        findViewById<QMUIViewPager>(R.id.vpAssessStep).setPadding(
            stepItemPadding,
            0,
            stepItemPadding,
            0
        )

        // 卡片与指示器两个 ViewPager 互相联动滚动
        findViewById<QMUIViewPager>(R.id.vpAssessStep).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Only hasActiveScroll is read. It becomes true on DRAGGING and false on IDLE, so only
            // a pager the user drags drives its partner. A pager moved by setCurrentItem or
            // scrollTo settles without dragging, so it pushes no offsets back.
            var scrollState = -1
            var hasActiveScroll = false
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (hasActiveScroll) {
                    // Turns this pager's fractional position into an indicator pixel offset. At
                    // position 1 with offset 0.5 and 480 px indicator pages, the indicator scrolls
                    // to 720 px.
                    val scrollLength =
                        ((indicatorItemWidth * (position.toDouble() + positionOffset)).toInt())
                    // Skips the scroll and the adapter callback when the indicator already sits at
                    // that offset.
                    if (findViewById<QMUIViewPager>(R.id.vpIndicator).scrollX != scrollLength) {
                        findViewById<QMUIViewPager>(R.id.vpIndicator).scrollTo(
                            scrollLength,
                            0
                        )
                        // Passes the card position and fraction plus the indicator's own current
                        // item, so the adapter can move its highlight.
                        indicatorAdapter?.onScroll(
                            position,
                            positionOffset,
                            findViewById<QMUIViewPager>(R.id.vpIndicator).currentItem
                        )
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // A null stepAdapter gives a null item here, which hides the button.
                judgeAndSetBtnStatus(stepAdapter?.workList?.get(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    hasActiveScroll = true
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    hasActiveScroll = false
                    // Once motion stops, the indicator is snapped with animation to the card's
                    // index so both pagers end on the same item. The adapter is then told of the
                    // new selection.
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
        })
        findViewById<QMUIViewPager>(R.id.vpIndicator).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            var scrollState = -1
            var hasActiveScroll = false
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (hasActiveScroll) {
                    // Reverse mapping, where the stride is a card page plus its margin. Indicator
                    // position 1 with offset 0.5 moves the card pager to (960 + 30) * 1.5 = 1485
                    // px at density 3.
                    val scrollLength =
                        (((stepItemWidth.toDouble() + stepPageMargin) * (position.toDouble() + positionOffset)).toInt())
                    if (findViewById<QMUIViewPager>(R.id.vpAssessStep).scrollX != scrollLength) {
                        findViewById<QMUIViewPager>(R.id.vpAssessStep).scrollTo(
                            scrollLength,
                            0
                        )
                        // Here the position and fraction are the indicator's own, unlike in the
                        // card listener.
                        indicatorAdapter?.onScroll(
                            position,
                            positionOffset,
                            findViewById<QMUIViewPager>(R.id.vpIndicator).currentItem
                        )
                    }
                }
            }

            // Left empty: the card pager's onPageSelected refreshes the button when the snap below
            // moves it to another item.
            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    hasActiveScroll = true
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    hasActiveScroll = false
                    // Mirrors the card listener: on IDLE the card pager is snapped to the
                    // indicator's item.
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
        })
        findViewById<NestedScrollView>(R.id.assessNestedScrollView)
            .setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    onScrollChangedListener?.invoke()
                }
            })
    }

    fun getScrollDistance(): Int {
        // Vertical offset in pixels of the inner scroll view, 0 at the top.
        return findViewById<NestedScrollView>(R.id.assessNestedScrollView).scrollY
    }

    /**
     * Setters return this so the calls can be chained.
     */
    fun setProgressId(progressId: String?): JDForestCenterAssessView {
        this.progressId = progressId
        return this
    }

    /**
     * The avatar uses the default drawable as both placeholder and error image. With a null cmVO
     * the name is set to null and the card click navigates nowhere, though it is still tracked.
     */
    fun setCMInfo(cmVO: JDForestAssistantVo?): JDForestCenterAssessView {
        GlideUtils.loadImage(
            findViewById<QMUIRadiusImageView2>(R.id.ivCMAvatar),
            JDNetwork.getImageURL(cmVO?.image),
            R.drawable.default_avatar,
            R.drawable.default_avatar
        )
        findViewById<AppCompatTextView>(R.id.tvCMName).text = cmVO?.name
        findViewById<QMUIConstraintLayout>(R.id.layoutCMInfo).onClick {
            // Opens the conversation route built from the assistant's oldUserId. The
            // message_status flag comes from messageUnreadCount, so it reflects the last showCMMsg
            // call.
            cmVO?.oldUserId?.let {
                QSRouters.build(context).navigation("/conversation_users/C2CConsultant_${it}")
            }
            tracker.trackButtonClickByContext(context, "查看消息") {
                put("sender_type", "咨询助理")
                put("message_status", if (messageUnreadCount > 0) "true" else "false")
            }
        }
        return this
    }

    fun showCMMsg(msg: QSIMMessageInfo?, unReadCount: Int) {
        // Shows the assistant card even if setCMInfo was never called. unReadCount is stored only
        // for tracking.
        findViewById<QMUIConstraintLayout>(R.id.layoutCMInfo).visibility = VISIBLE
        messageUnreadCount = unReadCount
        findViewById<QMUIConstraintLayout>(R.id.layoutCMInfo).visibility = VISIBLE
        findViewById<AppCompatTextView>(R.id.tvLastMsg).apply {
            // Shows msg.extra with leading whitespace removed, formatted as text; a null message
            // gives null input.
            text = QSIMTextMsgShowUtil.formalHtml(msg?.extra?.trimStart()?.toString(), false)
        }
        // The read icon covers a missing message, one already read, one sent by this user, or one
        // whose extra is null or empty. Only an unread message from someone else that has text
        // gets the unread icon.
        if ((msg == null || msg.timMessage?.isRead == true) || (msg != null && msg.timMessage?.isSelf == true) || msg?.extra.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.ivACMMsgStatus).setImageResource(R.drawable.consult_intake_msg_notice_readed)
        } else {
            findViewById<AppCompatImageView>(R.id.ivACMMsgStatus).setImageResource(R.drawable.consult_intake_msg_notice_unread)
        }
    }

    fun setWorkInfo(
        workList: List<JDForestAssessWork>?,
        currentIndex: Int
    ): JDForestCenterAssessView {
        // An empty or null list hides both pagers and the button and leaves the adapters as they
        // were. Otherwise currentIndex must be a valid index into workList, because the posted
        // block below indexes it directly.
        if (workList.isNullOrEmpty()) {
            findViewById<QMUIViewPager>(R.id.vpIndicator).visibility = GONE
            findViewById<QMUIViewPager>(R.id.vpAssessStep).visibility = GONE
            findViewById<QMUILinearLayout>(R.id.assessBtn).visibility = GONE
        } else {
            findViewById<QMUIViewPager>(R.id.vpIndicator).visibility = VISIBLE
            findViewById<QMUIViewPager>(R.id.vpAssessStep).visibility = VISIBLE
            findViewById<QMUILinearLayout>(R.id.assessBtn).visibility = VISIBLE
            // Reads the card pager's current item at click time and checks it against the list
            // captured by this call. An out-of-range index passes null, which does nothing.
            findViewById<QMUILinearLayout>(R.id.assessBtn).onClick {
                val selectWork =
                    this@JDForestCenterAssessView.findViewById<QMUIViewPager>(R.id.vpAssessStep).currentItem.let {
                        if (it < workList.size) {
                            workList[it]
                        } else {
                            null
                        }
                    }
                onClickSelectWork(selectWork)
            }

            // The indicator adapter takes only a count, so it is kept across calls with the same
            // size. Its item click moves both pagers to the tapped index.
            if (indicatorAdapter?.count != workList.size) {
                indicatorAdapter = JDForestCardIndicatorAdapter(workList.size)
                findViewById<QMUIViewPager>(R.id.vpIndicator).adapter = indicatorAdapter
                indicatorAdapter?.onItemClick = { index, _ ->
                    findViewById<QMUIViewPager>(R.id.vpIndicator).setCurrentItem(index)
                    findViewById<QMUIViewPager>(R.id.vpAssessStep).setCurrentItem(index)
                }
            }
            // The card adapter holds the items themselves, so it is replaced every time.
            stepAdapter = JDForestAssessCardPageAdapter(workList)
            findViewById<QMUIViewPager>(R.id.vpAssessStep).adapter = stepAdapter
            // Tapping a side card scrolls both pagers to it. Tapping the centred card acts like
            // the action button.
            stepAdapter?.onItemClick = { index, _, selectWork ->
                if (findViewById<QMUIViewPager>(R.id.vpAssessStep).currentItem != index) {
                    findViewById<QMUIViewPager>(R.id.vpIndicator).setCurrentItem(index)
                    findViewById<QMUIViewPager>(R.id.vpAssessStep).setCurrentItem(index)
                } else {
                    onClickSelectWork(selectWork)
                }
            }
            // Posted so it runs after the current message, once both adapters are attached. The
            // button is set directly because ViewPager sends no onPageSelected when currentIndex
            // is already the shown item.
            findViewById<QMUIViewPager>(R.id.vpAssessStep).post {
                findViewById<QMUIViewPager>(R.id.vpAssessStep).setCurrentItem(currentIndex, false)
                findViewById<QMUIViewPager>(R.id.vpIndicator).setCurrentItem(currentIndex, false)
                indicatorAdapter?.onCurrentSelectChange(currentIndex)
                judgeAndSetBtnStatus(workList[currentIndex])
            }
        }
        return this
    }

    /**
     * The button's colors do not block clicks, so this method repeats the unlock and status
     * checks. workType values other than 1–4 do nothing.
     */
    private fun onClickSelectWork(selectWork: JDForestAssessWork?) {
        selectWork ?: return
        val workStatus = selectWork.status
        val isCurrentWork = selectWork.unlock == true
        when (selectWork.workType) {
            // workType 1: any non-zero status opens the read-only form, and status 0 opens the
            // editable form only when unlocked. Each tracked label matches the button text set by
            // judgeAndSetBtnStatus.
            1 -> {
                if (workStatus != 0) {
                    JDIntakeFormBrowseActivity.start(context, selectWork.workLogId, progressId)
                    tracker.trackButtonClickByContext(context, "查看信息")
                } else if (isCurrentWork) {
                    // 去填写
                    JDConsultIntakeFormActivity.start(context, selectWork.workLogId, progressId)
                    tracker.trackButtonClickByContext(context, "去完善")
                }
            }

            2 -> {
                if (workStatus != 0) {
                    // 已完成 查看报告
                    selectWork.workData?.testingData?.let {
                        JDTestScaleResultActivity.start(
                            context,
                            it.testingId.orEmpty(),
                            it.productId.orEmpty(),
                            it.testingOrderId.orEmpty()
                        )
                    }
                    tracker.trackButtonClickByContext(context, "查看报告")
                } else if (isCurrentWork) {
                    // 去测试
                    selectWork.workData?.testingData?.let {
                        JDTestStartActivity.start(
                            context,
                            it.testingId.orEmpty(),
                            it.productId.orEmpty(),
                            it.testingOrderId.orEmpty(),
                            progressId
                        )
                    }
                    tracker.trackButtonClickByContext(context, "开始测试")
                }
            }

            3 -> {
                if (isCurrentWork) {
                    if (workStatus == 1) {
                        // start is multiplied by 1000, so it holds seconds compared against
                        // current milliseconds. The room opens 300,000 ms early: for start = 1000
                        // s (1,000,000 ms), any current time from 700,000 ms qualifies. A start of
                        // 0 never opens it.
                        val start = selectWork.workData?.interviewData?.start ?: 0L
                        val current = System.currentTimeMillis()
                        // 开始前 5 分钟开放咨询室
                        if (start > 0 && current + 5 * 60 * 1000 >= start * 1000) {
                            // 进入咨询室
                            QSRouters.build(context)
                                .navigation("/counselings/video?roomId=${selectWork.workData?.interviewData?.roomId}&type=intake")
                        }
                    }
                    // Tracked whenever the item is unlocked, even when the room was not opened.
                    tracker.trackButtonClickByContext(context, "进入咨询室")
                }
            }

            4 -> {
                // workType 4 opens the plan overview for any non-zero status, but only when the
                // item is unlocked.
                if (isCurrentWork && workStatus != 0) {
                    JDForestPlanOverviewActivity.start(context, progressId)
                    tracker.trackButtonClickByContext(context, "查看方案")
                }
            }

            else -> {
            }
        }
    }

    /**
     * Chooses the label and the enabled or disabled colors from workType, status and unlock,
     * matching the branches in onClickSelectWork. Runs from onPageSelected and from setWorkInfo's
     * posted block.
     */
    private fun judgeAndSetBtnStatus(selectWork: JDForestAssessWork?) {
        if (selectWork == null) {
            findViewById<QMUILinearLayout>(R.id.assessBtn).visibility = GONE
            return
        }
        findViewById<QMUILinearLayout>(R.id.assessBtn).visibility = VISIBLE
        val work = selectWork
        val workStatus = work.status
        val isCurrentWork = work.unlock == true

        when (work.workType) {
            // For workTypes 1 and 2, the label depends only on status and the colors only on
            // unlock.
            1 -> {
                setAssessBtnVisible(true)
                setAssessBtnEnable(isCurrentWork)
                if (workStatus != 0) {
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text = "查看信息"
                } else {
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text = "去完善"
                }
            }

            2 -> {
                setAssessBtnVisible(true)
                setAssessBtnEnable(isCurrentWork)
                if (workStatus != 0) {
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text = "查看报告"
                } else {
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text = "开始测试"
                }
            }

            3 -> {
                // For workType 3, a locked item or status 0 shows 等待预约, disabled. A status other
                // than 0 or 1 shows 已完成, disabled. Status 1 is enabled only inside the same
                // five-minute window as the click handler, checked only when this method runs.
                if (isCurrentWork) {
                    setAssessBtnVisible(true)
                    if (workStatus != 0) {
                        if (workStatus != 1) {
                            setAssessBtnEnable(false)
                            findViewById<AppCompatTextView>(R.id.assessBtnText).text = "已完成"
                        } else {
                            val start = work.workData?.interviewData?.start ?: 0L
                            val current = System.currentTimeMillis()
                            // 开始前 5 分钟开放咨询室
                            if (start > 0 && current + 5 * 60 * 1000 >= start * 1000) {
                                findViewById<AppCompatTextView>(R.id.assessBtnText).text =
                                    "进入咨询室"
                                setAssessBtnEnable(true)
                            } else {
                                findViewById<AppCompatTextView>(R.id.assessBtnText).text =
                                    "咨询室即将开放"
                                setAssessBtnEnable(false)
                            }
                        }
                    } else {
                        setAssessBtnEnable(false)
                        findViewById<AppCompatTextView>(R.id.assessBtnText).text =
                            "等待预约"
                    }
                } else {
                    setAssessBtnVisible(true)
                    setAssessBtnEnable(false)
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text =
                        "等待预约"
                }
            }

            // For workType 4, an unlocked item with status 1 or 2 is enabled with the same label.
            // Any other status, or a locked item, shows 等待交付, disabled.
            4 -> {
                setAssessBtnVisible(true)
                if (isCurrentWork) {
                    if (workStatus != 2) {
                        if (workStatus != 1) {
                            setAssessBtnEnable(false)
                            findViewById<AppCompatTextView>(R.id.assessBtnText).text =
                                "等待交付"
                        } else {
                            setAssessBtnEnable(true)
                            findViewById<AppCompatTextView>(R.id.assessBtnText).text =
                                "查看方案"
                        }
                    } else {
                        setAssessBtnEnable(true)
                        findViewById<AppCompatTextView>(R.id.assessBtnText).text =
                            "查看方案"
                    }
                } else {
                    setAssessBtnEnable(false)
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text =
                        "等待交付"
                }
            }

            // workType 5 is always shown disabled and has no click branch. Only an unlocked item
            // with status 2 gets 已完成.
            5 -> {
                setAssessBtnVisible(true)
                setAssessBtnEnable(false)
                if (isCurrentWork) {
                    if (workStatus != 2) {
                        findViewById<AppCompatTextView>(R.id.assessBtnText).text =
                            "等待评估"
                    } else {
                        findViewById<AppCompatTextView>(R.id.assessBtnText).text = "已完成"
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.assessBtnText).text =
                        "等待评估"
                }
            }

            else -> {
                // Any other workType hides the button.
                setAssessBtnVisible(false)
            }
        }
    }

    private fun setAssessBtnVisible(isVisible: Boolean) {
        findViewById<QMUILinearLayout>(R.id.assessBtn).visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Changes only colors, not isEnabled, so a button drawn as disabled still receives clicks.
     */
    private fun setAssessBtnEnable(isEnable: Boolean) {
        if (isEnable) {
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

    /**
     * Declared last, but as a property initializer it is assigned before the secondary constructor
     * body runs. The click lambdas set up in this class use it.
     */
    private val tracker = JDForestCenterTrackHelper()
}
