/*
 * Screen that lists what the user follows in three tabs on top of a ViewPager2. Swiping is turned
 * off, so pages change only through the tab bar. onCreate builds the tabs, attaches
 * JDUserFollowAdapter, links the tab bar to the pager and then picks the first page from the
 * "page" extra that start() puts in the intent. The getTrack overrides return fixed values that
 * describe this screen.
 */
package com.valneno.smileback.user.follow

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import kotlinx.android.synthetic.main.jd_user_follow_activity_main.*

class JDUserFollowActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {
    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_user_follow_activity_main
    }

    // The order matters: initTab adds the tabs before setupWithViewPager links the bar to the
    // pager, and the starting page is chosen only after the adapter is set.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavShadow(null)
        setTitle(R.string.jd_user_follow_title)
        initTab()
        user_follow_pager_view.isUserInputEnabled = false
        user_follow_pager_view.adapter = JDUserFollowAdapter(this@JDUserFollowActivity)
        user_follow_tab_view.setupWithViewPager(user_follow_pager_view)
        // The extra is null when the activity is opened without start(), and an unknown value also
        // falls to the else branch. Both open tab 0. Example: PAGE_COLUMN opens index 2.
        val page = intent.getStringExtra(KEY_PAGE)
        when (page) {
            PAGE_CONSULT -> user_follow_pager_view.currentItem = 1
            PAGE_COLUMN -> user_follow_pager_view.currentItem = 2
            else -> user_follow_pager_view.currentItem = 0
        }
    }

    // The tab order here (all, consult, column) must match the positions in
    // JDUserFollowAdapter.createFragment and the indices chosen in onCreate.
    private fun initTab() {
        val indicator = JDUserFollowIndicator(
            dp2px(22).toFloat(),
            dp2px(3).toFloat(),
            Color.parseColor("#FFF5B9BE")
        )
        user_follow_tab_view.setIndicator(indicator)
        // Clears any earlier tabs before the three new ones are added.
        user_follow_tab_view.reset()
        // Each setColor and setTextSize pair gives the normal style first and the selected style
        // second. The selected tab gets the second colour, 16sp text and bold.
        val builder: QMUITabBuilder =
            user_follow_tab_view.tabBuilder().setColor(Color.parseColor("#FF7D7E80"), Color.parseColor("#171D33"))
                .setTextSize(SizeUtils.sp2px(14f), SizeUtils.sp2px(16f))
        builder.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        // One builder is reused for all three tabs. Only the text changes before each build.
        user_follow_tab_view.addTab(builder.setText(StringUtils.getString(R.string.jd_user_follow_tab_all)).build(this))
        user_follow_tab_view.addTab(builder.setText(StringUtils.getString(R.string.jd_user_follow_tab_consult)).build(this))
        user_follow_tab_view.addTab(builder.setText(StringUtils.getString(R.string.jd_user_follow_tab_column)).build(this))
        // Refreshes the tab bar once, after all three tabs have been added.
        user_follow_tab_view.notifyDataChanged()
    }

    companion object {

        private const val KEY_PAGE = "page"

        const val PAGE_ALL = "all"

        const val PAGE_CONSULT = "consult"

        const val PAGE_COLUMN = "column"

        /**
         * Does nothing when context is null. Without a page argument the screen opens on PAGE_ALL.
         */
        fun start(context: Context?, page: String = PAGE_ALL) {
            if (null != context) {
                val intent = Intent(context, JDUserFollowActivity::class.java)
                intent.putExtra(KEY_PAGE, page)
                context.show(intent)
            }
        }
    }

    override fun getTrackPageId(): String {
        return "mine_follow"
    }

    override fun getTrackPageItemType(): String {
        return "user"
    }

    override fun getTrackPageName(): String {
        return "我的关注"
    }

    override fun getTrackPageUrl(): String {
        return "/users/follow"
    }
}
