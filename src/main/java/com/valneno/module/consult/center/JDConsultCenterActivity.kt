/*
 * Routes router requests into a three-tab consultation screen and hosts that screen. The companion
 * functions check login and read the router bundle. From that they either open a tab of this
 * activity or hand off to another activity: time selection, store selection, first assessment or
 * health center. The activity builds a ViewPager2 from PageAdapter and a tab segment from the tabs
 * array, and the two must keep the same order. parseIntent then maps tab ids (1–4) to page
 * positions (0–2), both at creation and on a new intent. An RxBus event toggles the "mine" button,
 * and the companion-level isBuy flag set by centerInit is reported in onResume tracking.
 */
package com.valneno.module.consult.center

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.consultants.JDConsultantsFragment
import com.valneno.module.consult.center.first_assess.JDConsultFirstAssessActivity
import com.valneno.module.consult.center.first_assess.JDConsultFirstAssessFragment
import com.valneno.module.consult.center.health_center.JDConsultHealthCenterActivity
import com.valneno.module.consult.center.health_center.JDConsultHealthCenterFragment
import com.valneno.module.consult.center.room.JDConsultRoomFragment
import com.valneno.module.consult.center.room.view.JDConsultCenterIndicator
import com.valneno.module.consult.intake.forest.select_store.JDForestSelectStoreActivity
import com.valneno.module.consult.intake.online.mine.JDIntakeCenterMineActivity
import com.valneno.module.consult.intake.online.select_time.JDIntakeSelectTimeActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityConsultCenterBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.sp2px
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault

class JDConsultCenterActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    companion object {

        /**
         * Returns silently when no user is logged in. If the bundle has no tab index (default -1),
         * the tab is chosen in the checkFirstAssess callback. Only a bought result with a
         * successful check leads to the parity-chosen tab; any other result leads to my room.
         */
        fun centerInit(request: QSRouterRequest) {
            if (!JDUserHelper.get.isLogin()) {
                return
            }

            val tabIndex = request.bundle.getInt(TAB_INDEX, -1)
            val rawUrl = request.bundle.getString(QSRouters.KEY_RAW_URL)
            if (tabIndex == -1) {
                JDConsultCenterVM().checkFirstAssess { isBuy, checkFirstAssess, _ ->
                    if (isBuy && checkFirstAssess?.success == true) {
                        // isBuy is only ever set to true here and nothing shown resets it, so it
                        // stays true for the rest of the process.
                        this.isBuy = true
                        if (userNeedShowFirstAssess()) {
                            start(request.context, TAB_FIRST_ASSESS, rawUrl)
                        } else {
                            start(request.context, TAB_HEALTH_CENTER, rawUrl)
                        }
                    } else {
                        start(request.context, TAB_MY_ROOM, rawUrl)
                    }
                }
            } else {
                start(request.context, tabIndex, rawUrl)
            }
        }

        fun intakeCenter(request: QSRouterRequest) {
            val rawUrl = request.bundle.getString(QSRouters.KEY_RAW_URL)
            // The flag is compared as the string "1". An absent key or any other value falls
            // through to the my-room tab.
            if (request.bundle.getString("choose_time") == "1") {
                JDIntakeSelectTimeActivity.start(request.context, rawUrl)
            } else {
                start(request.context, TAB_MY_ROOM, rawUrl)
            }
        }

        fun forestCenter(request: QSRouterRequest) {
            val rawUrl = request.bundle.getString(QSRouters.KEY_RAW_URL)
            if (request.bundle.getString("choose_time") == "1") {

                val progressId = request.bundle.getString("progress_id")
                val orderId = request.bundle.getString("order_id")
                // The fallback happens only when both ids are null or empty. One non-empty id is
                // enough to open store selection, and the other id may then be passed as null.
                if (progressId.isNullOrEmpty() && orderId.isNullOrEmpty()) {
                    start(request.context, TAB_MY_ROOM, rawUrl)
                } else {
                    JDForestSelectStoreActivity.start(
                        request.context,
                        progressId,
                        orderId,
                        rawUrl
                    )
                }
            } else {
                start(request.context, TAB_MY_ROOM, rawUrl)
            }
        }

        /**
         * Keeps page position 1 consistent with the user's parity group. TAB_FIRST_ASSESS for an
         * odd-id user opens the standalone first-assess activity, and TAB_HEALTH_CENTER for an
         * even-id user opens the standalone health-center activity. For example, with user id 7
         * and tabIndex 3, 7 % 2 = 1, so JDConsultFirstAssessActivity opens. When logged out, the
         * context must be a JDBaseActivity so that it can show login.
         */
        fun start(context: Context, tabIndex: Int = JDConsultCenterActivity.TAB_MY_ROOM, routerUrl: String ?= null) {
            if (JDUserHelper.get.isLogin()) {
                if (tabIndex == TAB_FIRST_ASSESS) {
                    if (userNeedShowFirstAssess()) {
                        innerStart(context, tabIndex, routerUrl)
                    } else {
                        JDConsultFirstAssessActivity.start(context, routerUrl)
                    }
                } else if (tabIndex == TAB_HEALTH_CENTER) {
                    if (userNeedShowFirstAssess()) {
                        JDConsultHealthCenterActivity.start(context, routerUrl)
                    } else {
                        innerStart(context, tabIndex, routerUrl)
                    }
                } else {
                    innerStart(context, tabIndex, routerUrl)
                }
            } else {
                (context as JDBaseActivity).showLogin(false)
            }
        }

        /**
         * The tab id extra is read back by parseIntent. The raw url is stored under the router key
         * and is not read anywhere in this class.
         */
        private fun innerStart(context: Context, tabIndex: Int, routerUrl: String ?= null) {
            val intent = Intent(context, JDConsultCenterActivity::class.java)
            intent.putExtra(TAB_INDEX, tabIndex)
            intent.putExtra(QSRouters.KEY_RAW_URL, routerUrl)
            context.show(intent)
        }

        // Users with an even user id get the first-assessment tab, the others the health-center tab
        fun userNeedShowFirstAssess(): Boolean {
            // For example, user id 10 gives 10 % 2 = 0, so it is true. Id -3 gives -1, so it is
            // false, like any other odd id.
            return JDUserHelper.get.userId().toInt() % 2 == 0
        }

        /**
         * Lives in the companion, so one value is shared by every instance and by the routing
         * functions.
         */
        var isBuy = false

        /**
         * These are router and intent ids, not page positions. 1 is my room, 2 is all consultants,
         * and 3 and 4 both land on page 1.
         */
        const val TAB_INDEX = "tabIndex"
        const val TAB_MY_ROOM = 1
        const val TAB_FIRST_ASSESS = 3
        const val TAB_HEALTH_CENTER = 4
        const val TAB_ALL_CONSULTANT = 2
    }

    class PageAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {
        /**
         * Positions must line up with the tabs array: 0 is the room, 1 is first-assess or
         * health-center by the same parity rule, and 2 is consultants. Each call creates a new
         * fragment instance.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> {
                    if (userNeedShowFirstAssess()) {
                        JDConsultFirstAssessFragment()
                    } else {
                        JDConsultHealthCenterFragment()
                    }
                }
                2 -> {
                    JDConsultantsFragment()
                }
                else -> {
                    JDConsultRoomFragment()
                }
            }
        }

        override fun getItemCount(): Int {
            // Fixed at three pages, which must match the size of tabs.
            return 3
        }
    }

    private val trackHelper: JDConsultTrackHelper = JDConsultTrackHelper(this)

    private val binding: ActivityConsultCenterBinding by lazyCreateBinding()

    /**
     * Stays null until an intake event arrives. While it is null, tapping the mine button does
     * nothing.
     */
    private var myIntakeProgressId: String? = null

    override fun isNeedElevation() = false

    /**
     * Lazy, so the parity rule is evaluated on first access. Page tracking, click tracking and tab
     * titles all index this array by page position.
     */
    private val tabs: Array<String> by lazy {
        arrayOf("我的房间", if (userNeedShowFirstAssess()) "首次评估" else "健康中心", "全部咨询师")
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        setTitle("心理咨询")
        // The callback indexes tabs by position. If the tab segment has no child at that index,
        // tracking falls back to the segment view itself. Position 1 sends "first_click" whether
        // it shows first assessment or the health center.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                trackHelper.trackButtonClick(tabs[position] + "tab")
                trackHelper.trackSelfActionClick(
                    binding.tabSegment.getChildAt(position) ?: binding.tabSegment,
                    tabs[position] + "tab",
                    null,
                    when (position) {
                        0 -> "myroom_click"
                        1 -> "first_click"
                        else -> "allconsult_click"
                    }
                )
            }
        })

        binding.viewPager.adapter = PageAdapter(supportFragmentManager, lifecycle)

        val tabSegment = binding.tabSegment
        tabSegment.setIndicator(
            JDConsultCenterIndicator(
                22.dp2px().toFloat(),
                3.dp2px().toFloat(),
                ContextCompat.getColor(tabSegment.context, R.color.jd_skin_consultant_tab_indicator)
            )
        )
        // Each pair is given as normal state then selected state: light-theme colour resources,
        // then skin attributes, then text size 14 sp vs 16 sp and typeface default vs bold.
        tabSegment.updateParentTabBuilder {
            it.setColor(
                R.color.jd_skin_consultant_text_normal_light,
                R.color.jd_skin_consult_center_tab_select_light
            )
            it.setColorAttr(
                R.attr.jd_skin_consultant_text_normal,
                R.attr.jd_skin_consult_center_tab_select
            )
            it.setTextSize(14.sp2px(), 16.sp2px())
            it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        }

        // Tabs are added in array order so that tab i corresponds to adapter page i before the
        // segment is bound to the pager.
        for (title in tabs) {
            tabSegment.addTab(tabSegment.tabBuilder().setText(title).build(this))
        }
        binding.tabSegment.setupWithViewPager(binding.viewPager)

        binding.mine.onClick { view ->
            myIntakeProgressId?.let {
                JDIntakeCenterMineActivity.start(this@JDConsultCenterActivity, it)
                trackHelper.trackButtonClick("我的档案")
                trackHelper.trackSelfActionClick(
                    view,
                    "我的档案",
                    itemId = myIntakeProgressId,
                    actionId = "tab_my_record"
                )
            }
        }

        val bus = QSRxBus(this)
        // The button is visible only when the event says show and the progress id is non-empty.
        // The id is stored either way, so a hidden button may still hold an id. The subscription
        // is kept in the bus helper created for this activity.
        val disposable = QSRxBus.mBus.ofType(JDConsultIntakeMineEvent::class.java).io().main().subscribe { event ->
            binding.mine.visibility =
                if (event.show && !event.progressId.isNullOrEmpty()) View.VISIBLE else View.GONE
            this.myIntakeProgressId = event.progressId
        }
        bus.disposables.add(disposable)

        // Runs last, after the adapter is attached, so setCurrentItem has pages to move to.
        parseIntent(intent, fromNewIntent = false)
    }

    private fun parseIntent(intent: Intent, fromNewIntent: Boolean) {
        // A missing extra reads as 0 and lands on page 0, like TAB_MY_ROOM. For example, tab 4
        // selects page 1 and tab 2 selects page 2, without animation.
        when (intent.getIntExtra(TAB_INDEX, 0)) {
            TAB_FIRST_ASSESS, TAB_HEALTH_CENTER -> {
                binding.viewPager.setCurrentItem(1, false)
            }
            TAB_ALL_CONSULTANT -> {
                binding.viewPager.setCurrentItem(2, false)
            }
            else -> {
                binding.viewPager.setCurrentItem(0, false)
            }
        }
    }

    /**
     * Lets a reused instance switch to the requested page without rebuilding the tabs or the
     * adapter.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            parseIntent(it, fromNewIntent = true)
        }
    }

    override fun onResume() {
        super.onResume()
        trackHelper.trackPageBrowser {
            // The current page indexes tabs for the tab name. The shared isBuy flag and the parity
            // group are sent alongside it.
            put("tab", tabs[binding.viewPager.currentItem])
            put("status", isBuy)
            put("test_team", if (userNeedShowFirstAssess()) "首评组" else "中心组")
        }
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    /**
     * The auto-tracker title and page name use one string, while getTrackPageName below returns a
     * different one.
     */
    override fun getTrackAutoTitle(): CharSequence {
        return "咨询聚合页"
    }

    override fun getTrackAutoPageName(): String {
        return "咨询聚合页"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/consultation"
    }

    override fun getTrackPageId(): String {
        return "consult_group"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getTrackPageName(): String {
        return "咨询师聚合页"
    }

    override fun getTrackPageUrl(): String {
        return "/consultation"
    }
}
