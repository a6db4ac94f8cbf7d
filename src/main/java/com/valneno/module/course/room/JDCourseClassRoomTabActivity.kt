/*
 * Shows three tabs of pages in a pager that cannot be swiped, with count and achievement badges
 * drawn over the second and third tabs. onCreate reads the starting tab from the intent, builds
 * the tabs and pager, queues the guide views and subscribes to bus events. Badge data is fetched
 * again on every resume and on each refresh event, and both a successful fetch and a tab change
 * place the badges for the current index. That index is shared by the tracking getters, the badge
 * layout and the back handler, which may run a script in the current tab's web view instead of
 * closing.
 */
package com.valneno.module.course.room

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.web.web.JDWebView
import com.valneno.module.course.room.adapter.JDCourseClassRoomWebPagerAdapter
import com.valneno.module.course.room.model.JDCourseClassRoomRefreshEvent
import com.valneno.module.course.room.model.JDCourseClassRoomTabBadgeBean
import com.valneno.module.course.room.model.JDCourseClassRoomUseFeedBackEvent
import com.valneno.module.course.room.utils.JDClassRoomSp
import com.valneno.module.course.room.view.JDCourseClassRoomGuideBuyView
import com.valneno.module.course.room.view.JDCourseClassRoomGuideTipView
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.databinding.JdCourseClassRoomTabActivityBinding
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabView

class JDCourseClassRoomTabActivity : JDBaseActivity(), QMUIBasicTabSegment.OnTabSelectedListener, QSScreenAutoTrackerDefault2, QMUIBasicTabSegment.OnTabClickListener {

    companion object {
        private const val INDEX_FLAG = "index"

        @JvmStatic
        fun start(context: Context, index: Int? = null) {
            context.startActivity(
                Intent(context, JDCourseClassRoomTabActivity::class.java)
                    .putExtra(INDEX_FLAG, index)
            )
        }
    }
    override fun hasTopBar(): Boolean=false
    override fun isEnableSensorsAutoPageBrowser(): Boolean=false
    override fun isEnableSkin(): Boolean=true
    /**
     * Position of the selected tab, 0 to 2. It is set from the intent in onCreate and from
     * onTabSelected afterwards.
     */
    private var index: Int = 0
    @Suppress("DEPRECATION")
    override fun getTrackPageId(): String = trackPageId(index)

    @Suppress("DEPRECATION")
    override fun getTrackPageItemType(): String = "course"

    @Suppress("DEPRECATION")
    override fun getTrackPageName(): String = trackPageId(index)

    /**
     * Any index outside 0..2 gives an empty URL, as trackPageId gives an empty id.
     */
    override fun getTrackPageUrl(): String = when (index) {
        0 -> "/uni/classroom/v2/purchased"
        1 -> "/uni/classroom/v2/plan"
        2 -> "/uni/classroom/v2/statistics"
        else -> ""
    }

    private val binding by lazyCreateBinding<JdCourseClassRoomTabActivityBinding>()
    private val adapter = JDCourseClassRoomWebPagerAdapter(this)
    private val vm = JDCourseClassRoomVM()
    /**
     * Latest badge response. It stays null until the first successful fetch, and selectTabTip does
     * nothing while it is null.
     */
    private var data: JDCourseClassRoomTabBadgeBean? = null
    private var taskHelper = QSTaskHelper()
    /**
     * Switched by JDCourseClassRoomUseFeedBackEvent. When it is false, doOnBackPressed always
     * closes the page.
     */
    private var useFeedBack = true
    /**
     * Script run in the current tab's web view to emit the feedback event in the page.
     */
    private val js = "Vue.prototype.\$\$emit('classRoom.feedback')"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before initView, because selectTab(index) and the badge offsets depend on
        // it.
        index = intent.getIntExtra(INDEX_FLAG, 0)
        initView()
        QSRxBus(this).apply {
            toObservable<JDCourseClassRoomRefreshEvent> {
                requestData()
            }
            toObservable<JDCourseClassRoomUseFeedBackEvent> {
                useFeedBack = it.use
            }
        }
        statisticInfo()
    }

    /**
     * setShowNum is called only while isClickBack is false. doOnBackPressed compares showNum with
     * 3.
     */
    private fun statisticInfo() {
        JDClassRoomSp.run {
            if (isClickBack) return
            setShowNum()
        }
    }

    private fun showTabGuide1() {
        if (!JDMainConsultGuideSp.needShowClassRoomTab1) return
        taskHelper.push(this, JDCourseClassRoomGuideBuyView(binding.tabClassRoom))
    }
    private fun showTabGuide2() {
        if (!JDMainConsultGuideSp.needShowClassRoomTab2) return
        // The tab view's tag works as a guard, so a second call on the same view pushes no second
        // tip.
        if (binding.tabClassRoom.tag!=null) return
        binding.tabClassRoom.tag="shown"
        taskHelper.push(this, JDCourseClassRoomGuideTipView(binding.tabClassRoom))
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, so the first badge fetch happens here.
        requestData()
    }

    private fun initView() {
        binding.backView.onClick {
            doOnBackPressed()
        }
        // Tab text colours follow the skin: grey for normal and near-white or near-black for
        // selected.
        val darkSkin = QSSkinManager.isDarkSkin(this)
        val color = Color.parseColor(if (darkSkin) "#999999" else "#808080")
        val checkColor = Color.parseColor(if (darkSkin) "#FAFAFA" else "#191919")
        binding.tabClassRoom.apply {
            setIndicator(JDUserFollowIndicator(22.dp2px().toFloat(), 3.dp2px().toFloat(), 0xFFF5B9BE.toInt()))

            updateParentTabBuilder {
                it.setGravity(Gravity.CENTER)
                it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
                it.setColor(color, checkColor)
            }
            tabBuilder().run {
                addTab(setText("已购").build(this@JDCourseClassRoomTabActivity))
                addTab(setText("学习计划").build(this@JDCourseClassRoomTabActivity))
                addTab(setText("学习成就").build(this@JDCourseClassRoomTabActivity))
            }
            notifyDataChanged()
        }
        binding.vpClassRoom.apply {
            // With swiping off, pages change only through the tab segment.
            setUserInputEnabled(false)
            binding.tabClassRoom.setupWithViewPager(this)
            adapter = this@JDCourseClassRoomTabActivity.adapter
        }
        binding.tabClassRoom.addOnTabSelectedListener(this)
        // The listener is registered before selectTab, so the initial selection can reach
        // onTabSelected. At that point data is usually still null and no badges are drawn.
        binding.tabClassRoom.selectTab(index)
        binding.tabClassRoom.setOnTabClickListener(this)
        showTabGuide1()
        showTabGuide2()
    }

    fun requestData() {
        // A failed fetch leaves the previous data and badges unchanged.
        vm.getBadges { isSuccess, it, error ->
            if (isSuccess) {
                data = it
                selectTabTip(index)
            }
        }
    }

    private fun selectTabTip(index: Int) {
        this.data ?: return
        // Opening the plan tab while its badge shows asks the server to clear it. See
        // updatePlanTips.
        if (index == 1 && binding.planRedTip.isVisible) {
            updatePlanTips()
        }
        // Place the badges over their tabs, offset by the title width of the selected tab
        val dp120= 120.dp2px()
        // Example at density 3: a segment width of 1080px gives width 720, so each tab is 240px.
        // hFix is (240-168)/2=36 and hFix2 is (240-192)/2=24. Integer division is used throughout.
        val width= (binding.tabClassRoom.width-dp120)
        val hFix= (width/binding.tabClassRoom.tabCount -SizeUtils.sp2px(56f))/2
        val hFix2= (width/binding.tabClassRoom.tabCount -SizeUtils.sp2px(64f))/2
        // Continuing the example, containerFix is 480-24+180+6=642 when the plan tab is selected
        // and 480-36+186=630 otherwise. The selected tab uses the wider 64sp title allowance.
        val containerFix = ((width/binding.tabClassRoom.tabCount)*2-(if(index==1)hFix2 else hFix)+ 60.dp2px()+2.dp2px()).toFloat()
        if ((data?.learn_plan_cnt ?: 0) > 0) {
            binding.planRedTip.isVisible = true
            // A count of 100 or more shows "99+", and a count of 0 or less hides the badge.
            binding.planRedTip.text = if ((data?.learn_plan_cnt
                    ?: 0) > 99
            ) "99+" else data?.learn_plan_cnt.toString()
            binding.planRedTip.x = containerFix
        } else {
            binding.planRedTip.isVisible = false
        }

        // In the same example this is 720-24+180=876 when the achievement tab is selected and 864
        // otherwise.
        val containerFix2 = (width-(if(index==2)hFix2 else hFix)+60.dp2px()).toFloat()
        // Three cases: show_dot true shows only the oval, show_dot false with an event_name shows
        // the text, and anything else, including a null show_dot, hides the whole badge.
        if (data?.show_dot==true) {
            binding.layoutAchievementTip.isVisible = true
            binding.achievementRedOval.isVisible = true
            binding.achievementRedTip.isVisible = false
            binding.layoutAchievementTip.x = containerFix2
        } else if (data?.show_dot==false&&!data?.event_name.isNullOrEmpty()){
            binding.layoutAchievementTip.isVisible = true
            binding.achievementRedOval.isVisible = false
            binding.achievementRedTip.isVisible = true
            binding.achievementRedTip.text = data?.event_name
            binding.layoutAchievementTip.x = containerFix2
        }else {
            binding.layoutAchievementTip.isVisible = false
            binding.achievementRedOval.isVisible = false
            binding.achievementRedTip.isVisible = false
        }
    }

    private fun updatePlanTips() {
        // On success the count is set to -1. Later selectTabTip calls then keep the plan badge
        // hidden until a new fetch replaces data.
        vm.clearPlanTip { success, t, error ->
            if (success && t == true) {
                binding.planRedTip.isVisible = false
                data?.run { learn_plan_cnt = -1 }
            }
        }
    }

    override fun onTabSelected(index: Int) {
        // The index is stored first, so the tracking getters and the back handler refer to the
        // newly selected tab.
        this.index = index
        selectTabTip(index)
    }

    override fun onTabUnselected(index: Int) {

    }
    override fun onTabReselected(index: Int) {

    }

    override fun onDoubleTap(index: Int) {

    }

    private fun trackButtonClick(index: Int) {
        when (index) {
            0 -> {
                QSTrackerSensorsClick.trackButtonClick(binding.tabClassRoom, "purchased_tab")
                QSTrackerClick.track(binding.tabClassRoom, "purchased_tab")
            }
            1 -> {
                QSTrackerSensorsClick.trackButtonClick(binding.tabClassRoom, "studyplan_tab")
                QSTrackerClick.track(binding.tabClassRoom, "studyplan_tab")
            }
            2 -> {
                QSTrackerSensorsClick.trackButtonClick(binding.tabClassRoom, "studyachieve_tab")
                QSTrackerClick.track(binding.tabClassRoom, "studyachieve_tab")
            }
        }
    }

    override fun onTabClick(tabView: QMUITabView, index: Int): Boolean {
        trackButtonClick(index)
        // Returning false leaves the click to the tab segment's normal handling. This method adds
        // only the click tracking.
        return false
    }

    override fun doOnBackPressed() {
        // The first back press is intercepted only after the page has been shown more than three
        // times, feedback has never been triggered and no event has turned it off; it asks the
        // current tab's page to show its feedback prompt instead of closing. The flag set below
        // makes every later back press close normally.
        if (JDClassRoomSp.run { showNum>3&&!isClickBack } && useFeedBack) {
            // This assumes the adapter's fragment list has an entry for the current index. If the
            // fragment has no view, no script runs, but the flag below is still set.
            adapter.fragments[index].apply {
                view?.findViewById<JDWebView>(com.open.qskit.share.R.id.webView)
                    ?.evaluateJS(js)
            }
            JDClassRoomSp.isClickBack = true
        } else {
            super.doOnBackPressed()
        }
    }

    /**
     * Same index mapping as getTrackPageUrl. It serves as both the page id and the page name.
     */
    private fun trackPageId(index: Int) = when (index) {
        0 -> "purchased"
        1 -> "studyplan"
        2 -> "studyachieve"
        else -> ""
    }

}
