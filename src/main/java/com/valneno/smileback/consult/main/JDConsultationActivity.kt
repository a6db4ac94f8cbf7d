/*
 * Shows a three-page consultant screen: a ViewPager2 fed by JDHomeConsultantPagerAdapter, with a
 * scrollable tab strip placed in the top bar and a share button. onViewCreated sets the adapter,
 * builds the top bar, and then posts parseIntent so the page named by the launch intent is
 * selected once set-up has finished. onNewIntent re-runs the same page selection for an already
 * open screen. Tab clicks, the back action and the share link all follow the pager's current
 * position, and screen tracking is handed to whichever page fragment is showing.
 */
package com.valneno.smileback.consult.main

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.consult.main.find.JDConsultFindTrackHelper
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.QSApp
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerActivityByFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2
import kotlinx.android.synthetic.main.consult_activity_consultation.*

class JDConsultationActivity : JDBaseActivity(), QSScreenAutoTrackerActivityByFragment {

    private val tabsTitle: Array<String> by lazy {
        arrayOf("推荐", "找咨询师", "咨询师说")
    }
    // Query string appended to the shared link; it embeds the running app's version name.
    private val utm: String by lazy {
        "utm_source=share&utm_medium=appconsultation&utm_term=${QSApp.appVersionName}"
    }

    private val viewTab: QMUITabSegment2 by lazy {
        QMUITabSegment2(this)
    }
    // Built with the activity, so the pager and currentScreenAutoTracker use the same adapter and
    // its fragment list.
    private val adapter: JDHomeConsultantPagerAdapter = JDHomeConsultantPagerAdapter(this)
    private val tracker = JDConsultFindTrackHelper()

    override fun onCreateSubViewId(): Int? {
        return R.layout.consult_activity_consultation
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        initTopBar()

        viewPager.adapter = adapter
        // Posting the page selection moves it to a later main-thread turn, after this set-up call
        // has returned.
        viewPager.post {
            parseIntent(intent)
        }
    }

    private fun initTopBar() {
        // With no top bar, the tabs and the share button are skipped, but the pager still gets its
        // adapter and intent handling.
        topBar?.let { topBar ->
            viewTab.setIndicator(
                JDUserFollowIndicator(
                    QMUIDisplayHelper.dp2px(this, 20).toFloat(),
                    QMUIDisplayHelper.dp2px(this, 4).toFloat()
                )
            )
            viewTab.updateParentTabBuilder {
                it.setColorAttr(R.attr.jd_skin_consultant_text_normal, R.attr.jd_skin_consultant_text_selected)
            }
            viewTab.setMode(QMUITabSegment2.MODE_SCROLLABLE)
            viewTab.setItemSpaceInScrollMode(QMUIDisplayHelper.dp2px(this, 18))

            // Tabs are added in title order, which must match the page order 0, 1, 2 in the
            // adapter for setupWithViewPager to label pages correctly.
            tabsTitle.forEachIndexed { _, str ->
                val builder =
                    viewTab.tabBuilder().setText(str)
                        .setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
                        .setTextSize(
                            QMUIDisplayHelper.sp2px(this, 14),
                            QMUIDisplayHelper.sp2px(this, 16)
                        )
                viewTab.addTab(
                    builder.build(this)
                )
            }

            // Center the tab strip in the top bar, leaving room for the bar buttons
            val params = RelativeLayout.LayoutParams(-1, QMUIDisplayHelper.dp2px(this, 48))
            // Equal side margins leave 205dp for the strip. For example, on a 1080px screen at
            // density 3, 205dp is 615px, so each margin is (1080 − 615) / 2 = 232px.
            val margin = (QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dp2px(this, 205)) / 2
            params.marginStart = margin
            params.marginEnd = margin
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            topBar.addView(viewTab, params)
            viewTab.setupWithViewPager(viewPager)
            // Click positions are mapped to tracking labels. Returning false leaves the click
            // unconsumed, so the tab's normal page switch still happens.
            viewTab.setOnTabClickListener { _, position ->
                when (position) {
                    0 -> tracker.trackButtonClickWithContentByTracker(this, "recommend-division")
                    1 -> tracker.trackButtonClickWithContentByTracker(this, "find-division")
                    2 -> tracker.trackButtonClickWithContentByTracker(this, "division-said")
                }
                false
            }

            val buttonShare =
                topBar.addRightImageButton(R.drawable.jd_common_share, R.id.jd_common_bar_button_1)
            buttonShare?.onClick {
                JDShareDialog.showDialog(
                    it.context, ShareData().also {
                        it.image = "https://images.example/uploads/e8be2068ec094a0d8bfd225f92d18cb5.png"
                        // The link carries the page currently shown, so the shared web page can
                        // open on the same tab.
                        it.link = JDNetwork.getWebURL("/consultation?tab=${viewPager.currentItem}&$utm")
                        it.title = "推荐示例平台的心理咨询师"
                        it.content = "示例平台，提供高质量心理咨询平台,帮你找到合适的咨询师"
                    }
                )
            }

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }

    private fun parseIntent(intent: Intent?) {
        if (intent == null) return
        // A missing extra counts as "0". Any value other than "1" or "2" (for example "5") falls
        // back to the first page.
        val tab = when (intent.getStringExtra(KEY_TAB) ?: "0") {
            "1" -> 1
            "2" -> 2
            else -> 0
        }
        viewPager?.currentItem = tab
    }

    override fun getTrackAutoTitle(): CharSequence {
        return "咨询师聚合页"
    }

    override fun onBack() {
        tracker.trackButtonClickWithContentByTracker(this, "back_button")
        super.onBack()
    }

    override fun currentScreenAutoTracker(): QSScreenAutoTracker {
        // Screen tracking is delegated to the visible page, using the instance the pager actually
        // added when one exists.
        return adapter.getFragment(viewPager.currentItem) as QSScreenAutoTracker
    }

    override fun getTrackAutoPageName(): String {
        return "咨询师聚合页"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "consultation"
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

    companion object {
        private const val KEY_TAB = "tab"
        /**
         * A null context does nothing. The tab argument is a string index using the same "0"–"2"
         * values that parseIntent reads.
         */
        fun start(context: Context?, tab: String = "0") {
            context?.let {
                val intent = Intent(it, JDConsultationActivity::class.java)
                intent.putExtra(KEY_TAB, tab)
                it.show(intent)
            }
        }
    }
}
