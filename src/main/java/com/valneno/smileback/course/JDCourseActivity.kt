/*
 * Hosts a two-tab course screen, where a QMUITabSegment2 tab bar drives a ViewPager2 whose pages
 * come from JDMainCoursePagerAdapter. onViewCreated builds the tabs first, then attaches the
 * adapter and turns off swiping. It then wires the back button, and last it may show a question
 * tip dialog, depending on an intent extra. The tracker overrides supply fixed page identifiers
 * and add an optional testTeam extra to the analytics properties.
 */
package com.valneno.smileback.course

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.user.question.JDUserQuestionTipDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.main.course.JDMainCoursePagerAdapter
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONObject

class JDCourseActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private lateinit var adapter: JDMainCoursePagerAdapter

    /**
     * Fixed page identifiers returned to the screen tracker interface.
     */
    override fun getTrackPageName(): String = "课程聚合页"
    override fun getTrackPageId(): String = "course_uni"
    override fun getTrackPageUrl(): String = "/uni"
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> = JDCourseSkinConfig::class.java
    override fun getTrackPageItemType(): String = "course"
    /**
     * Starts from the tracker's default properties and adds test_team only when the intent carries
     * a testTeam string; without it the default object is returned unchanged.
     */
    override fun getSensorsTrackProperties(): JSONObject {
        return super<QSScreenAutoTrackerDefault2>.getSensorsTrackProperties().apply {
            intent.getStringExtra("testTeam")?.let {
                put("test_team", it)
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initTab()
        adapter = JDMainCoursePagerAdapter(this)
        findViewById<ViewPager2>(R.id.jd_main_course_pager_view)
            .also {
                it.adapter = adapter
            }

        // User swiping is off, so pages change only programmatically, such as through the tabs
        // linked in initTab.
        findViewById<ViewPager2>(R.id.jd_main_course_pager_view).isUserInputEnabled =
            false

        // 点击返回
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            // The back action runs before the click is reported to the analytics helper.
            doOnBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        checkShowQuestionTip()
    }

    override fun onCreateViewId(): Int? = R.layout.jd_course_activity_college

    // region 初始化tab

    private fun initTab() {
        val tabLayout = findViewById<FrameLayout>(R.id.jd_main_course_tab_layout)
        // Top padding is the status bar height plus 2 dp, in pixels. For example, a 72 px status
        // bar at 3x density gives 72 + 6 = 78 px, which keeps the tabs below the status bar.
        tabLayout.setPadding(
            0,
            QMUIStatusBarHelper.getStatusbarHeight(this) + QMUIDisplayHelper.dp2px(this, 2),
            0,
            0
        )
        val tabSegment = findViewById<QMUITabSegment2>(R.id.jd_main_course_tab_view)
            .also {
                // The indicator is built from 20 dp and 4 dp, converted to pixel floats.
                val indicator = JDUserFollowIndicator(
                    QMUIDisplayHelper.dp2px(this, 20).toFloat(),
                    QMUIDisplayHelper.dp2px(this, 4).toFloat()
                )
                it.setIndicator(indicator)
                // Sets the normal and selected text color attributes on the parent builder, so
                // every tab follows the skin's course colors.
                it.updateParentTabBuilder {
                    it.setColorAttr(
                        R.attr.jd_skin_course_text_normal,
                        R.attr.jd_skin_course_filter_1
                    )
                }
                it.setItemSpaceInScrollMode(SizeUtils.dp2px(20f))
                it.setMode(QMUITabSegment2.MODE_SCROLLABLE)
            }
        // A shared builder: unselected tabs use the default typeface at 14 sp, and the selected
        // tab is bold at 16 sp.
        val builder = tabSegment
            .tabBuilder()
            .setTypeface(
                Typeface.DEFAULT,
                Typeface.DEFAULT_BOLD
            )
            .setTextSize(
                QMUIDisplayHelper.sp2px(this, 14),
                QMUIDisplayHelper.sp2px(this, 16)
            )
            .setGravity(Gravity.CENTER)

        tabSegment.also {
            // The same builder is reused with only the text changed. Tab positions map to pager
            // positions, so the order of these calls matters.
            it.addTab(
                builder
                    .setText(getString(R.string.jd_main_course_learn))
                    .build(this@JDCourseActivity)
            )
            it.addTab(
                builder
                    .setText(getString(R.string.jd_main_course_supervision))
                    .build(this@JDCourseActivity)
            )
            // Links the tab bar to the pager; this runs before onViewCreated assigns the adapter.
            it.setupWithViewPager(
                findViewById<ViewPager2>(R.id.jd_main_course_pager_view)
            )
        }
    }

    // endregion

    /**
     * 检查是否展示提示弹窗
     */
    private fun checkShowQuestionTip() {
        // The dialog shows only when the showTip extra equals "show"; a missing extra yields null
        // and no dialog.
        if (intent.getStringExtra("showTip") == "show") {
            JDUserQuestionTipDialog(this, true).show()
        }
    }
}
