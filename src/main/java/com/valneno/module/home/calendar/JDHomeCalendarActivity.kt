/*
 * Shows a pager of calendar pages with a two-tab segment placed in the center of the top bar.
 * initView assigns the pager adapter, builds and styles the segment and its tabs, binds the
 * segment to the pager, and then places it in the top bar. The tabs are added in the same order as
 * the pages they stand for.
 */
package com.valneno.module.home.calendar

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle

import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.databinding.JdHomeCalendarActivityBinding
import com.open.qskit.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.extension.sp2px
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2

/**
 * 日程界面
 */
class JDHomeCalendarActivity : JDBaseActivity(), QSScreenAutoTrackerByChildFragment {

    companion object {
        fun start(context: Context) {
            context.show(JDHomeCalendarActivity::class.java)
        }
    }

    /**
     * Created lazily on first access, so initView's first use of binding is what creates it.
     */
    private val binding: JdHomeCalendarActivityBinding by lazyCreateBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // The adapter is set before setupWithViewPager is called, so the segment is linked to a
        // pager that already has its pages.
        binding.pagerView.adapter = JDHomeCalendarPagerAdapter(this)

        val segment = QMUITabSegment2(this)
        segment.setItemSpaceInScrollMode(30.dp2px)
        segment.mode = 0
        segment.setIndicator(
            JDUserFollowIndicator(
                22.dp2px.toFloat(),
                3.dp2px.toFloat(),
                0xFFF5B9BE.toInt()
            )
        )
        // One builder is shared by both tabs, so every tab gets the same fonts, sizes and colors.
        // Each setText call changes only the label before build creates that tab.
        val builder = segment.tabBuilder()
            .setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            .setTextSize(14.sp2px(), 16.sp2px())
            .setSelectedColorAttr(R.attr.qs_skin_text_title)
            .setNormalColor(0xFF808080.toInt())
        // The first tab lines up with the pager's first page and the second tab with the second
        // page.
        segment.addTab(builder.setText("报名中").build(this))
        segment.addTab(builder.setText("已结束").build(this))

        segment.setupWithViewPager(binding.pagerView)
        // If topBar is null, the segment is never attached and no tabs appear.
        topBar?.setCenterView(segment)
    }

    override fun getSkinConfigCls(): Class<QSCommonSkinConfig>? {
        return QSCommonSkinConfig::class.java
    }
}
