/*
 * Shows the user's browsing footprints in a four-tab pager, with a top-bar text button that
 * toggles a shared edit mode. Each tab is bound to the ViewPager2, and the adapter's fragments are
 * looked up by pager position. The activity pushes edit state into the current fragment through
 * changeEdit and asks isCanShowEditButton whether the button should appear. On each page change,
 * the page being left exits edit mode, the button is re-evaluated, and only then does currentIndex
 * advance.
 */
package com.valneno.module.mine.footprint

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.mine.JDMineSkinConfig
import com.valneno.module.mine.footprint.adapter.JDMineFootprintPagerAdapter
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.open.qskit.extension.sp2px
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import kotlinx.android.synthetic.main.jd_mine_footprint_activity.*

class JDMineFootprintActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    // Every lookup indexes its fragments list by pager position, so the list order must match the
    // order of the tabs added below.
    private val adapter = JDMineFootprintPagerAdapter(this)
    private var editView: TextView? = null
    // True while the button shows 完成, that is, while the current fragment is in edit mode.
    private var edit = false
    // Position of the previously shown page, kept so its fragment can leave edit mode after
    // another page is selected.
    private var currentIndex = 0

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_mine_footprint_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("浏览足迹")
        setNavShadow(null)
        initTabView()
        initEditView()
    }

    private fun initTabView() {

        // A limit of 10 exceeds the four pages, so every tab's fragment stays attached and can
        // have its edit state reset.
        pager_view.offscreenPageLimit = 10
        pager_view.adapter = adapter
        val tabBuilder = tab_view.tabBuilder()
            .setColorAttr(
                R.attr.jd_mine_skin_tab_unselected,
                R.attr.jd_mine_skin_tab_selected
            )
            .setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            .setTextSize(14.sp2px(), 16.sp2px())
        // The indicator is 22dp wide and 3dp tall, both converted to pixels.
        tab_view.setIndicator(JDUserFollowIndicator(SizeUtils.dp2px(22f).toFloat(), SizeUtils.dp2px(3f).toFloat(), Color.parseColor("#fff5b9be")))
        tab_view.addTab(tabBuilder.setText("咨询师").build(this))
        tab_view.addTab(tabBuilder.setText("课程").build(this))
        tab_view.addTab(tabBuilder.setText("测评").build(this))
        tab_view.addTab(tabBuilder.setText("内容").build(this))
        tab_view.notifyDataChanged()
        // Only tracks the click; returning false lets the tab segment handle the selection
        tab_view.setOnTabClickListener { view, i ->
            when (i) {
                // The cases follow the addTab order, so reordering the tabs means remapping these
                // tracking keys too.
                0 -> {
                    QSTrackerSensorsClick.trackButtonClick(view, "counselor_tab")
                }
                1 -> {
                    QSTrackerSensorsClick.trackButtonClick(view, "course_tab")
                }
                2 -> {
                    QSTrackerSensorsClick.trackButtonClick(view, "test_tab")
                }
                3 -> {
                    QSTrackerSensorsClick.trackButtonClick(view, "news_tab")
                }
            }
            false
        }
        tab_view.setupWithViewPager(pager_view)
        pager_view.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This reads currentIndex before it is overwritten, so the page being left drops
                // out of edit mode.
                adapter.fragments[currentIndex].changeEdit(false)
                checkShowEditButton(position)
                currentIndex = position
            }
        })
    }

    private fun initEditView() {
        // Without a top bar, editView stays null and every edit-button method returns early.
        editView = topBar?.addRightTextButton("编辑", View.generateViewId())
        editView?.apply {
            visibility = View.GONE
            textSize = 14f
            skin { textColor(R.attr.jd_mine_skin_btn_edit) }
            onClick {
                // Only entering edit mode is tracked; tapping 完成 is not.
                if (edit.not()) {
                    JDTrackButtonClick.track(this@JDMineFootprintActivity, "编辑") {
                        put("content_title", "编辑")
                    }
                }
                resetEditButton(!edit)
            }
        }
    }

    // A call for any position other than the page on screen is ignored, so only the visible
    // fragment decides whether the button shows. A shown button always restarts outside edit mode.
    fun checkShowEditButton(position: Int) {
        editView ?: return
        if (position != pager_view.currentItem) {
            return
        }
        val fragment = adapter.fragments[position]
        editView?.visibility = if (fragment.isCanShowEditButton()) View.VISIBLE else View.GONE
        resetEditButton(false)
    }


    private fun resetEditButton(edit: Boolean) {
        val editView = editView ?: return
        // A hidden button leaves both the flag and the fragment untouched, even when
        // checkShowEditButton has just hidden it.
        if (editView.visibility != View.VISIBLE) {
            return
        }
        this.edit = edit
        if (edit) {
            editView.text = "完成"
        } else {
            editView.text = "编辑"
        }
        // This targets pager_view.currentItem, not currentIndex, because currentIndex still holds
        // the old page while onPageSelected runs.
        adapter.fragments[pager_view.currentItem].changeEdit(edit)
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
       return JDMineSkinConfig::class.java
    }

    // These four overrides identify this screen to the screen auto tracker.
    override fun getTrackPageId(): String {
        return "mine_footprint"
    }

    override fun getTrackPageName(): String {
        return "浏览足迹"
    }

    override fun getTrackPageUrl(): String {
        return "/footprint"
    }

    override fun getTrackPageItemType(): String {
        return "user"
    }
}
