/*
 * Builds a course-detail tab strip on a QMUI tab segment whose set of tabs depends on purchase
 * state, and keeps a sliding indicator line, an audition badge and an evaluation-count view
 * positioned over those tabs. initTab sets the purchase flag, rebuilds the tabs and caches the tab
 * count that every position calculation divides by, so it must run before any selection or click
 * handling. Tab clicks log tracking events through the host JDCourseDetailActivity and forward to
 * an OnTabClickListener, while the selectXTab methods switch tabs from code. Each selection change
 * animates the indicator from oldIndex, which onTabUnselected records, to the new index.
 */
package com.valneno.smileback.course.detail.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.consult.detail.bean.JDCourseUpdateTrackData
import com.valneno.module.course.detail.view.JDCourseEvaluateNumView
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabView

class JDTabLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), QMUIBasicTabSegment.OnTabClickListener, QMUIBasicTabSegment.OnTabSelectedListener {

    private val tabView: QMUITabSegment
    private var mListener: OnTabClickListener? = null
    /**
     * Treated as "purchased"; initTab sets it to the opposite of hasEvaluate, so purchased courses
     * get catalogue and homework tabs and unpurchased ones get detail, catalogue and evaluate.
     */
    private var mHasPurchase = false
    private var mHasEvaluate = false
    private var mHasHomework = false
    private var mAudition = false
    private var mEvaluationCount = 0
    /**
     * selectIndex is written by clicks and selection callbacks; oldIndex holds the tab last
     * reported as unselected and is where the indicator animation starts.
     */
    var selectIndex = 0
    var oldIndex = 0
    /**
     * Cached by initTab and zero until then, which would make the width divisions in
     * setTabIndicatorAndView and onTabSelected throw.
     */
    var tabCount = 0
    /**
     * Read once; each tab is treated as screen width divided by tab count, in pixels.
     */
    private val appScreenWidth: Int = context.getScreenWidth()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.course_view_tab_layout, this)
        tabView = findViewById(R.id.course_tab_view)
        tabView.setOnTabClickListener(this)
        tabView.addOnTabSelectedListener(this)
    }

    /**
     * A null audition or evaluationCount keeps the stored field, but the raw arguments are passed
     * to setTabIndicatorAndView at the end, so a null audition hides the badge and a null count
     * shows 0 on this pass.
     */
    fun initTab(
        hasEvaluate: Boolean,
        hasHomework: Boolean,
        audition: Boolean? = false,
        evaluationCount: Int? = 0
    ) {
        mHasPurchase = !hasEvaluate
        mHasEvaluate = hasEvaluate
        mHasHomework = hasHomework
        audition?.let { mAudition = it }
        evaluationCount?.let { mEvaluationCount = it }
        // tab刷新
        tabView.reset()
        val sa = resources
        // One builder is reused for every tab, so the colour attributes and the normal/bold
        // typefaces set here apply to each tab and only the text changes per build.
        val builder = tabView
            .tabBuilder()
            .setColorAttr(R.attr.jd_course_tab_text_normal, R.attr.jd_skin_course_tag_text_title)
            .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.defaultFromStyle(Typeface.BOLD))
        // Resulting order: unpurchased gives detail(0), catalogue(1), evaluate(2); purchased gives
        // catalogue(0) and, with homework, homework(1). onTabClick and the select methods depend
        // on these indices.
        if (!mHasPurchase) {
            val tabDetail = builder.setText(sa.getText(R.string.jd_course_detail)).build(context)
            tabView.addTab(tabDetail)
        }

        val tabCatalogue = builder.setText(sa.getText(R.string.jd_course_catalogue)).build(context)
        tabView.addTab(tabCatalogue)
        if (!mHasPurchase) {
            val tabEvaluate = builder.setText(sa.getText(R.string.jd_course_evaluate)).build(context)
            tabView.addTab(tabEvaluate)
        }

        if (hasHomework && mHasPurchase) {
            val tabHomework = builder.setText(sa.getText(R.string.jd_course_homework)).build(context)
            tabView.addTab(tabHomework)
        }
        // The count and the default selection are read only after the added tabs are committed.
        tabView.notifyDataChanged()
        this.tabCount = tabView.tabCount// 获取tab个数
        this.tabView.selectTab(0)// 默认选中第一个
        setTabIndicatorAndView(hasEvaluate, audition, mHasPurchase, evaluationCount, 0)// 选中指示器改变
    }

    /**
     * Places the overlay views for a selected index. Example with a 1080 px screen, three tabs and
     * 22dp = 66 px: tab width 360, line = (360 − 66) / 2 = 147, indicator x = 360 − 147 − 66 =
     * 147, so the 66 px line spans 147–213 and is centred on the first tab at 180. The x is only
     * set for index 0; other indices rely on the translationX animation in onTabSelected.
     */
    private fun setTabIndicatorAndView(
        hasEvaluate: Boolean,
        audition: Boolean?,
        hasPurchase: Boolean?,
        evaluationCount: Int? = 0,
        selectIndex: Int?
    ) {
        // 计算指示器x偏移量
        val line = (appScreenWidth / tabCount - SizeUtils.dp2px(22f)) / 2
        // 若为初始 直接修改x
        if (selectIndex == 0) {
            findViewById<AppCompatImageView>(R.id.line).x =
                (appScreenWidth / tabCount).toFloat() - line - SizeUtils.dp2px(22f)
        }

        // These offsets centre a 28sp or 32sp wide item within one tab width; the 32sp one is used
        // while that item's tab is selected. Example: tab 360 px and 28sp = 84 px gives (360 − 84)
        // / 2 = 138.
        val imgAuditionSize28 = (appScreenWidth / tabCount - SizeUtils.sp2px(28f)) / 2
        val imgAuditionSize32 = (appScreenWidth / tabCount - SizeUtils.sp2px(32f)) / 2
        // The audition badge shows only when hasEvaluate and audition are both true, placed inside
        // the second tab at two tab widths minus the offset (720 − 138 = 582 in the example).
        if (hasEvaluate && audition == true) {
            findViewById<AppCompatImageView>(R.id.imgAudition).x =
                (appScreenWidth / tabCount * 2 - if (selectIndex != 1) imgAuditionSize28 else imgAuditionSize32).toFloat()
            findViewById<AppCompatImageView>(R.id.imgAudition).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatImageView>(R.id.imgAudition).visibility = View.GONE
        }

        // The count sits inside the third tab, so it is shown only with evaluation, i.e. the
        // three-tab unpurchased layout; index 2 gets bold text in a skin-dependent colour, any
        // other index gets regular text in other skin-dependent colours.
        if (hasEvaluate) {
            findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).visibility = View.VISIBLE
            findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).x =
                (appScreenWidth / tabCount * 3 - if (selectIndex == 2) imgAuditionSize32 else imgAuditionSize28).toFloat()
            findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).setMsgCount(evaluationCount ?: 0, "detail")
            when (selectIndex) {
                2 -> {
                    if (QSSkinManager.isDarkSkin(context)) {
                        findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).setTextColor(Color.parseColor("#171D33"))
                    }
                    findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).setTypeface(Typeface.DEFAULT_BOLD)
                }
                else -> {
                    if (QSSkinManager.isDarkSkin(context)) {
                        findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).setTextColor(Color.parseColor("#808080"))
                    } else {
                        findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).setTextColor(Color.parseColor("#999999"))
                    }
                    findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).setTypeface(Typeface.DEFAULT)
                }
            }
        } else {
            findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).visibility = View.GONE
        }
    }

    override fun onTabSelected(index: Int) {
        selectIndex = index
        val count = tabView.tabCount
        // 计算指示rx偏移量
        val line = (appScreenWidth / count - SizeUtils.dp2px(22f)) / 2
        if (index > oldIndex) {
            val animaSet = AnimatorSet()
            val trans = ObjectAnimator.ofFloat(
                findViewById<AppCompatImageView>(R.id.line),
                "translationX",
                (appScreenWidth / count * (oldIndex + 1)).toFloat() - line - SizeUtils.dp2px(22f),
                (appScreenWidth / count * (index + 1)).toFloat() - line - SizeUtils.dp2px(22f)
            )
            val scale = ObjectAnimator.ofFloat(findViewById<AppCompatImageView>(R.id.line), "scaleX", 1f, 1.4f, 1f)
            animaSet.play(trans).with(scale)
            animaSet.duration = (300).toLong()
            animaSet.start()
        } else if (index < oldIndex) {
            val animaSet = AnimatorSet()
            val trans = ObjectAnimator.ofFloat(
                findViewById<AppCompatImageView>(R.id.line),
                "translationX",
                (appScreenWidth / count * (oldIndex + 1)).toFloat() - line - SizeUtils.dp2px(22f),
                (appScreenWidth / count * (index + 1)).toFloat() - line - SizeUtils.dp2px(22f)
            )
            val scale = ObjectAnimator.ofFloat(findViewById<AppCompatImageView>(R.id.line), "scaleX", 1f, 1.4f, 1f)
            animaSet.play(trans).with(scale)
            animaSet.duration = (300).toLong()
            animaSet.start()
        }
    }

    override fun onTabUnselected(index: Int) {
        // Records the index leaving selection so the next onTabSelected knows where the indicator
        // starts.
        oldIndex = index
    }

    /**
     * Reselecting or double-tapping a tab does nothing.
     */
    override fun onTabReselected(index: Int) {
    }

    override fun onDoubleTap(index: Int) {
    }

    /**
     * With no listener set it returns true and does nothing; otherwise it handles the click and
     * returns false. The context must be a JDCourseDetailActivity or the cast throws. Each branch
     * picks tracking labels and a callback by what tab sits at that index for the current purchase
     * state.
     */
    override fun onTabClick(tabView: QMUITabView, index: Int): Boolean {
        if (mListener == null) return true

        val activity = context as JDCourseDetailActivity
        selectIndex = index
        when (index) {
            0 -> { // 目录
                if (mHasPurchase) { // 已购是目录 点击目录
                    JDTrackButtonClick.track(activity, "目录tab", activity.courseId, activity.title.toString(), "course_detail")
                    QSTrackerClick(this).putItemId(activity.courseId).track("tab_catalogue")
                    mListener?.onCatalogClick()
                } else { // 未购是详情 点击详情
                    JDTrackButtonClick.track(activity, "详情tab", activity.courseId, activity.title.toString(), "course_detail")
                    QSTrackerClick(this).putItemId(activity.courseId).track("tab_details")
                    mListener?.onDetailClick()
                }
                setTabIndicatorAndView(mHasEvaluate, mAudition, mHasPurchase, mEvaluationCount, 0)
            }
            1 -> {
                // For purchased courses index 1 is homework, which is reported through
                // onEvaluateClick.
                if (mHasPurchase) { // 已购 点击作业
                    if (mHasHomework) {
                        JDTrackButtonClick.track(activity, "作业tab", activity.courseId, activity.title.toString(), "course_detail")
                        QSTrackerClick(this).putItemId(activity.courseId).track("tab_work")
                        mListener?.onEvaluateClick()
                    }
                } else {
                    JDTrackButtonClick.track(activity, "目录tab", activity.courseId, activity.title.toString(), "course_detail")// 目录
                    QSTrackerClick(this).putItemId(activity.courseId).track("tab_catalogue")
                    mListener?.onCatalogClick()
                }
                setTabIndicatorAndView(mHasEvaluate, mAudition, mHasPurchase, mEvaluationCount, 1)
            }
            else -> {
                // Index 2 exists only in the unpurchased layout; onEvaluateClick fires regardless
                // of mHasEvaluate, while tracking and the colour change need it.
                if (mHasEvaluate) {
                    if (QSSkinManager.isDarkSkin(context)) {
                        findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        findViewById<JDCourseEvaluateNumView>(R.id.textEvaluateNum).setTextColor(Color.parseColor("#171D33"))
                    }
                    JDTrackButtonClick.track(activity, "评价tab", activity.courseId, activity.title.toString(), "course_detail")// 评价
                    QSTrackerClick(this).putItemId(activity.courseId).track("tab_evaluate")
                }
                setTabIndicatorAndView(mHasEvaluate, mAudition, mHasPurchase, mEvaluationCount, 2)
                mListener?.onEvaluateClick()
            }
        }
        return false
    }

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        mListener = listener
    }

    /**
     * Switches to detail (index 0) only for unpurchased courses and only when it is not already
     * selected, then refreshes the overlay views explicitly.
     */
    fun selectDetailTab() {
        if (!mHasPurchase) {
            if (tabView.selectedIndex != 0) {
                tabView.selectTab(0, true, false)
                setTabIndicatorAndView(mHasEvaluate, mAudition, mHasPurchase, mEvaluationCount, 0)// 重新渲染view
                tabView.notifyDataChanged()
            }
        }
    }

    /**
     * The catalogue is index 0 when purchased and index 1 otherwise, matching the order built in
     * initTab.
     */
    fun selectCatalogueTab() {
        // 设置Tablayout
        if (mHasPurchase) {
            if (tabView.selectedIndex != 0) {// 已购用户目录在第0个
                tabView.selectTab(0, true, false)
                setTabIndicatorAndView(mHasEvaluate, mAudition, mHasPurchase, mEvaluationCount, 0)// 重新渲染view
                tabView.notifyDataChanged()
            }
        } else {
            if (tabView.selectedIndex != 1) {
                tabView.selectTab(1, true, false)
                setTabIndicatorAndView(mHasEvaluate, mAudition, mHasPurchase, mEvaluationCount, 1)// 重新渲染view
                tabView.notifyDataChanged()
            }
        }
    }

    /**
     * Unpurchased courses with evaluation go to index 2 and, when hosted in
     * JDCourseDetailActivity, upload a courseCommentsAction track for the course; purchased
     * courses with homework go to the homework tab at index 1; otherwise nothing changes.
     */
    fun selectEvaluateTab() {
        if (!mHasPurchase) {
            if (mHasEvaluate) {
                if (tabView.selectedIndex != 2) {
                    tabView.selectTab(2, true, false)
                    setTabIndicatorAndView(mHasEvaluate, mAudition, mHasPurchase, mEvaluationCount, 2)
                    tabView.notifyDataChanged()
                    if (context is JDCourseDetailActivity) {
                        val activity = context as JDCourseDetailActivity
                        val updateTrackData = JDCourseUpdateTrackData()
                        updateTrackData.objectId = activity.courseId
                        updateTrackData.eventKey = "courseCommentsAction"
                        activity.uploadCourseTrack(updateTrackData)
                    }
                }
            }
        } else if (mHasHomework) {
            if (tabView.selectedIndex != 1) {
                tabView.selectTab(1, true, false)
                setTabIndicatorAndView(mHasEvaluate, mAudition, mHasPurchase, mEvaluationCount, 1)
                tabView.notifyDataChanged()
            }
        }
    }

    /**
     * Click callbacks; homework tab clicks also arrive through onEvaluateClick.
     */
    interface OnTabClickListener {
        fun onDetailClick()
        fun onCatalogClick()
        fun onEvaluateClick()
    }

}
