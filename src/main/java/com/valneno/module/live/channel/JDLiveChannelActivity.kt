/*
 * Shows a paged list of live broadcasts under a banner, plus a right-side drawer that lists the
 * broadcasts of one chosen series. Two ConcatAdapters are bound in registerLiveData to view model
 * page helpers, which drive each list's status view, refresh layout and footer. Pull-to-refresh,
 * load-more and status-view taps call back into the view model. Appointment results come back
 * through subscribeLiveData, and a success is posted as JDLiveAppointmentEvent on QSRxBus; the
 * activity also listens for that event to update the matching list item. The drawer opens only
 * from code, and back press closes it before leaving the screen.
 */
package com.valneno.module.live.channel

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.ConcatAdapter
import com.valneno.module.app.repository.banner.JDAppBannerData
import com.valneno.module.common.adapter.JDCommonBannerAdapter
import com.valneno.module.common.adapter.JDCommonFooterLogoAdapter
import com.valneno.module.live.channel.adapter.JDLiveChannelColumnAdapter
import com.valneno.module.live.channel.adapter.JDLiveChannelLiveAdapter
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdLiveChannelActivityBinding
import com.valneno.smileback.live.live.JDLiveTrackUtils
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.live.event.JDLiveAppointmentEvent
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDLiveChannelActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdLiveChannelActivityBinding::class.java, this)

    private val viewModel: JDLiveChannelViewModel by viewModels()

    /**
     * These getTrack and getScreenUrl values identify the screen to the
     * QSScreenAutoTrackerDefault2 tracking; the same path also builds the share link in
     * initTitleBar.
     */
    override fun getTrackPageId(): String = "live_list"

    override fun getTrackPageUrl(): String = "/live/live-list"

    override fun getTrackPageItemType(): String = "live"

    override fun getTrackPageName(): String? = "直播列表"

    override fun getScreenUrl(): String = "/live/live-list"

    override fun isEnableSkin(): Boolean = true

    /**
     * The layout has its own top bar, which onCreate assigns to topBar before initTitleBar adds
     * buttons to it.
     */
    override fun hasTopBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化标题栏
        topBar = binding.mTopBar
        // topBar must already be set here, because initTitleBar reaches it only through topBar?.
        // and would skip the buttons if it were null.
        initTitleBar()
        registerLiveData()

        // Runs after layout so the top bar has a measured height, and pushes the list status view
        // below it; a null topBar gives a margin of 0.
        binding.statusLiveList.post {
            val height = topBar?.height
            val layoutParams = binding.statusLiveList.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = height ?: 0
            }
        }

        // 首先禁止手动滑动
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // 直播专题列表宽度 = 总屏幕宽度 * 348 / 375
        binding.layoutRightDrawer.layoutParams.width = QMUIDisplayHelper.getScreenWidth(this) * 348 / 375

        // Both adapters are property initializers, built when the activity is constructed, so they
        // exist before onCreate runs. For the drawer width set above, a 1080 px wide screen gives
        // 1080 * 348 / 375 = 1002 px after integer division.
        binding.rvLiveList.adapter = adapter
        binding.rvLiveColumn.adapter = columnAdapter

        // The drawer starts locked closed, so it opens only through onShowSpecial. While it is
        // open it is unlocked so the user can swipe it shut, and it is locked again on close so an
        // edge swipe cannot open it.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            override fun onDrawerClosed(drawerView: View) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        // Tapping the list's status view reloads the first page, the same as pull-to-refresh.
        binding.statusLiveList.onClick { refresh() }
        binding.srlLiveList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })

        // Retries the drawer with viewModel.currentSpecialId, so it depends on the view model
        // keeping the last series id.
        binding.drawerStatus.onClick { refreshSpecial(viewModel.currentSpecialId) }
        binding.refreshDrawer.setOnLoadMoreListener { loadMoreSpecial() }
        // The subscription is tied to this activity. Each JDLiveAppointmentEvent, including the
        // one this screen posts after a successful appointment, marks that live id in rvAdapter.
        QSRxBus(this).toObservable<JDLiveAppointmentEvent> {
            rvAdapter.subscribe(it.liveId)
        }

        // Loads only the main list; the drawer list loads when a series is opened.
        refresh()
    }

    /**
     * First section of adapter, drawn at a 335:72 ratio. Both click and display reporting use ops
     * id ops_0022 with the position as order.
     */
    private val bannerAdapter: JDCommonBannerAdapter =
        JDCommonBannerAdapter { convenientBanner ->
            convenientBanner.setRatio("335:72")
            // Only JDAppBannerData.Info items are tracked; other data skips tracking, and the
            // listener returns false in every case.
            convenientBanner.setOnBannerClickListener { view, data, position ->
                val item = data as? JDAppBannerData.Info
                if (item != null) {
                    QSTrackerClick.trackAppOpsClick(
                        view = view,
                        opsId = "ops_0022",
                        itemId = item.bannerId,
                        itemTye = "banner",
                        order = position
                    )
                }
                return@setOnBannerClickListener false
            }
            convenientBanner.setOnDisplayListener { view, index, data ->
                val item = data as? JDAppBannerData.Info
                if (item != null) {
                    exposure.display(
                        view = view,
                        opsId = "ops_0022",
                        itemId = item.bannerId,
                        itemType = "banner",
                        order = index,
                    )
                }
            }
        }

    /**
     * Called once from onCreate. The two page helpers are kept separate: pageHelper feeds the main
     * list and its views, and specialPageHelper feeds the drawer list and its views.
     */
    private fun registerLiveData() {
        viewModel.bannerLiveData.observe(this) {
            bannerAdapter.setData(it)
        }
        viewModel.pageHelper.observe(
            owner = this,
            adapter = rvAdapter,
            footerLogoAdapter = footerAdapter,
            statusView = binding.statusLiveList,
            refreshView = binding.srlLiveList
        )
        viewModel.specialPageHelper.observe(
            owner = this,
            adapter = columnDataAdapter,
            footerLogoAdapter = columnFooterAdapter,
            statusView = binding.drawerStatus,
            refreshView = binding.refreshDrawer
        )
        // The result carries liveId paired with the response. Both a response whose success flag
        // is false and a failed request show the same failure toast.
        viewModel.subscribeLiveData.observe(this) {
            onSuccess {
                val (liveId, liveItem) = it
                if (liveItem.success) {
                    this@JDLiveChannelActivity.showToast("预约成功，请关注开播提醒")
                    JDLiveUtils.checkShowNotificationSetting(this@JDLiveChannelActivity)
                    // The list item is not changed here; it is updated by the event subscription
                    // registered in onCreate.
                    QSRxBus.post(JDLiveAppointmentEvent(liveId))
                } else {
                    this@JDLiveChannelActivity.showToast("预约失败")
                }
            }
            onFail {
                this@JDLiveChannelActivity.showToast("预约失败")
            }
        }
    }

    /**
     * Last section of adapter, also handed to pageHelper.
     */
    private val footerAdapter = JDCommonFooterLogoAdapter()

    /**
     * Banner display callbacks report exposure through this instance.
     */
    private val exposure: QSTrackerExposure = QSTrackerExposure(this)

    /**
     * Middle section of adapter. Its callbacks open a live room, request an appointment, or open
     * the series drawer, which sets the drawer title, scrolls the drawer list to the top and
     * refreshes it for item.seriesId. Null items are ignored for the first two callbacks.
     */
    private val rvAdapter = JDLiveChannelLiveAdapter(
        onLiveItemClick = { view, item ->
            item?.let {
                // The same route string is passed as jumpLink, so navigation and the tracked link
                // match.
                val url = "/native_live_details?liveRoomId=${item.liveRoomId}"
                QSRouters.build(view.context)
                    .navigation(url)
                JDLiveTrackUtils.trackAdvertisingClick(
                    tracker = this,
                    entity = item,
                    jumpLink = url,
                )
            }
        },
        onSubscribeClick = { view, item ->
            item ?: return@JDLiveChannelLiveAdapter
            JDUserHelper.byLogin(view.context) {
                // Runs inside the JDUserHelper.byLogin block. Its outcome arrives later through
                // subscribeLiveData, not here.
                subscribeLive(item)
                JDLiveTrackUtils.trackButtonClick(this, "appointment_button") {
                    put("content_id", item.liveRoomId)
                    put("live_title", item.liveName)
                }
            }
        },
        onShowSpecial = { _, item ->
            binding.drawerLayout.openDrawer(GravityCompat.END)
            binding.tvColumnTitleInDrawer.text = item.seriesName
            binding.rvLiveColumn.scrollToPosition(0)
            refreshSpecial(item.seriesId)

            JDLiveTrackUtils.trackButtonClick(this, "more_button") {
                // Series opens are tracked as more_button with the series id and name.
                put("bank_id", item.seriesId)
                put("bank_title", item.seriesName)
            }
        },
    )

    /**
     * The rows are ordered as banner first, then live items, then the footer logo.
     */
    private val adapter =
        ConcatAdapter(bannerAdapter, rvAdapter, footerAdapter)

    private fun refresh() {
        viewModel.refreshLiveList()
    }

    private fun loadMore() {
        viewModel.loadMoreLiveList()
    }

    private val columnFooterAdapter = JDCommonFooterLogoAdapter()

    /**
     * A drawer item opens JDLiveAudienceActivity directly instead of routing, and is tracked with
     * an empty button name.
     */
    private val columnDataAdapter = JDLiveChannelColumnAdapter { _, item ->
        JDLiveAudienceActivity.start(this@JDLiveChannelActivity, item.liveRoomId)
        JDLiveTrackUtils.trackButtonClick(this@JDLiveChannelActivity, "") {
            put("live_title", item.liveName)
            // Status 1 to 4 map to labels; any other value is sent as an empty string.
            put(
                "live_state", when (item.status) {
                    1 -> "未开始"
                    2 -> "直播预告"
                    3 -> "直播中"
                    4 -> "直播结束"
                    else -> ""
                }
            )
        }
        // jumpLink uses the same route format as the main list, though navigation here goes
        // through JDLiveAudienceActivity.start.
        JDLiveTrackUtils.trackAdvertisingClick(
            tracker = this@JDLiveChannelActivity,
            entity = item,
            jumpLink = "/native_live_details?liveRoomId=${item.liveRoomId}",
        )
    }

    /**
     * Drawer sections are ordered as items, then the footer logo.
     */
    private val columnAdapter =
        ConcatAdapter(columnDataAdapter, columnFooterAdapter)

    /**
     * specialId may be null, such as when retrying before any series was chosen, and it is passed
     * on unchanged.
     */
    private fun refreshSpecial(specialId: String?) {
        viewModel.refreshSpecialLiveList(specialId)
    }

    private fun loadMoreSpecial() {
        viewModel.loadMoreSpecialLiveList()
    }

    /**
     * Only liveRoomId is sent; the view model pairs it back into the subscribeLiveData result.
     */
    private fun subscribeLive(item: JDLiveChannelEntity) {
        viewModel.subscribeLive(item.liveRoomId)
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // The back button's click goes through doOnBackPressed, so it closes an open drawer first,
        // just like the system back key.
        setTitle("直播频道")
        val ctx = this

        // 添加返回按钮
        val backView = AppCompatImageView(ctx)
        backView.setImageResource(com.open.qskit.R.drawable.qs_left)
        backView.skin { tintColor(com.open.qskit.R.attr.qs_skin_text_title) }
        backView.onClick { doOnBackPressed() }
        topBar?.apply {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
            params.addRule(RelativeLayout.ALIGN_START, RelativeLayout.TRUE)
            // The back button sits vertically centred at the start, 14 dp in from the edge.
            params.marginStart = QMUIDisplayHelper.dp2px(ctx, 14)
            addLeftView(backView, R.id.jd_common_bar_button_1, params)
        }

        // 添加分享按钮
        topBar?.addRightImageButton(R.drawable.jd_common_share, R.id.jd_common_bar_button_2)
            ?.onClick {
                // Share data is built again on each click, with the link from JDNetwork.getWebURL
                // for the list path and a fixed image URL.
                val shareData = ShareData()
                shareData.title = "我在示例应用看到喜欢的主播了，你确定不来么？"
                shareData.link = JDNetwork.getWebURL("/live/live-list")
                shareData.image = "https://cdn.example/uploads/app-icon-v1.png"
                JDShareDialog.showDialog(this@JDLiveChannelActivity, shareData, ctx)
            }
    }

    /**
     * Closes only the end drawer if it is open; otherwise it falls through to the base behaviour.
     */
    override fun doOnBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawers()
        } else {
            super.doOnBackPressed()
        }
    }
}
