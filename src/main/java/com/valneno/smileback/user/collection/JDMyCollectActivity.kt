/*
 * Shows the favourites screen as a view pager with a single fragment page, built with -1 and
 * titled from a string array. The class also supplies fixed tracking values for this page.
 */
package com.valneno.smileback.user.collection

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.user.collection.adapter.JDCollectFragAdapter
import com.open.qskit.image.browser.QSViewPagerFixed
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault

/**
 * 我的收藏
 */
class JDMyCollectActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    override fun onCreateSubViewId() = R.layout.jd_user_activity_my_collect

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(R.string.my_collect)

        val vpMyCollect = findViewById<QSViewPagerFixed>(R.id.vpMyCollect)
        // The lazy `fragments` and `tabTitle` are first built here, after the layout exists. The
        // titles array needs at least as many entries as there are fragments, because the adapter
        // indexes titles by position.
        vpMyCollect.setAdapter(JDCollectFragAdapter(fragments, tabTitle, supportFragmentManager))
    }

    private val tabTitle by lazy { resources.getStringArray(R.array.my_collect_tabs) }

    private val fragments by lazy {
        mutableListOf(JDCollectFragment.newInstance(-1))
    }

    override fun getTrackPageName() = "我的收藏"
    override fun getTrackPageId() = "mine_collect"
    override fun getTrackPageUrl() = "/users/collections"
    override fun getTrackPageItemType() = "user"
}
