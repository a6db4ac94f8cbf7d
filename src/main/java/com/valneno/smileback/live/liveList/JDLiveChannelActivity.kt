/*
 * Shows a paged list of live-stream channel groups, with an optional banner header, and a
 * right-hand drawer that lists the live rooms of one series. refresh and loadMore ask
 * JDLiveChannelListVM for data and then redraw rvAdapter from vm.listData. refreshSpecial and
 * loadMoreSpecial do the same for the drawer from vm.specialData, keyed by series id. Subscribing
 * to a room sends a JDLiveAppointmentEvent on QSRxBus, and a bus listener set up in onViewCreated
 * marks the matching rooms in the list. topBar must be assigned before initTitleBar runs, because
 * the title bar views are attached to it.
 */
package com.valneno.smileback.live.liveList

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout

import com.valneno.module.live.JDLiveSkinConfig
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDListLogoFooter
import com.valneno.smileback.live.live.JDLiveTrackUtils
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.live.event.JDLiveAppointmentEvent
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.valneno.smileback.live.live.liveRoom.model.CMDResult
import com.valneno.smileback.live.liveList.adapter.JDLiveChannelAdapter
import com.valneno.smileback.live.liveList.adapter.JDLiveChannelColumnAdapter
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity
import com.valneno.smileback.live.liveList.model.JDLiveChannelItemData
import com.valneno.smileback.main.main.banner.JDBanner
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.jd_live_activity_channel_list.*

class JDLiveChannelActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    private val rvAdapter: JDLiveChannelAdapter by lazy {
        JDLiveChannelAdapter()
    }

    private val columnRvAdapter: JDLiveChannelColumnAdapter by lazy {
        JDLiveChannelColumnAdapter()
    }

    // Holds the list, banner and series state that the render methods read after each callback.
    private val vm: JDLiveChannelListVM by lazy {
        JDLiveChannelListVM()
    }

    override fun onCreateViewId() = R.layout.jd_live_activity_channel_list

    override fun onViewCreated(rootView: View) {
        // Assigned before super.onViewCreated and initTitleBar, because initTitleBar adds the back
        // button and share button to topBar.
        topBar = findViewById(R.id.mTopBar)
        super.onViewCreated(rootView)
        initTitleBar()

        // Posted so it runs after layout, when topBar has a real height; the margin falls back to
        // 0 if topBar is null.
        statusLiveList.post {
            (statusLiveList.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                topBar?.height ?: 0
        }

        // Locked closed so the drawer cannot be swiped open; only onShowSpecial opens it, and the
        // listener below unlocks it on open and locks it again on close.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Integer arithmetic, e.g. a 1080 px screen gives 1080 * 348 / 375 = 1002 px.
        layoutRightDrawer.layoutParams.width =
            QMUIDisplayHelper.getScreenWidth(this) * 348 / 375

        rvAdapter.bindToRecyclerView(rvLiveList)
        columnRvAdapter.bindToRecyclerView(rvLiveColumn)

        rvAdapter.setOnItemClickListener(object : JDLiveChannelAdapter.OnClickListener {
            override fun onLiveItemClick(position: Int, childPosition: Int, entity: JDLiveChannelEntity) {
                JDLiveAudienceActivity.start(this@JDLiveChannelActivity, entity.liveRoomId)
                JDLiveTrackUtils.trackAdvertisingClick(
                    this@JDLiveChannelActivity,
                    entity,
                    sourceLink = "/native_live_details?liveRoomId=${entity.liveRoomId}"
                )
            }

            override fun onSubscribeClick(position: Int, entity: JDLiveChannelEntity) {
                // Subscribing needs a logged-in user, so guests get the login prompt instead and
                // nothing else happens.
                if (!JDUserHelper.get.isLogin()) {
                    showLogin(false)
                    return
                }
                // alreadySubscribe is a nullable Boolean, so only an explicit false starts a
                // subscription; true or null opens the room.
                when (entity.alreadySubscribe) {
                    false -> {
                        // The request is asynchronous; the list row is updated only when the
                        // success event comes back through the bus listener below.
                        subscribeLive(position, entity)
                        JDLiveTrackUtils.trackButtonClick(
                            this@JDLiveChannelActivity,
                            "appointment_button"
                        ) {
                            put("content_id", entity.liveRoomId)
                            put("live_title", entity.liveName)
                        }
                    }
                    true,
                    null -> {
                        JDLiveAudienceActivity.start(this@JDLiveChannelActivity, entity.liveRoomId)
                    }
                }
            }

            // Opens the drawer and shows the series title at once, then fills the drawer list when
            // refreshSpecial's request returns.
            override fun onShowSpecial(position: Int, item: JDLiveChannelItemData) {
                // 打开抽屉
                drawerLayout.openDrawer(Gravity.END)
                // 显示专栏标题
                tvColumnTitleInDrawer.text = item.seriesName
                // 拉取专栏数据
                refreshSpecial(item.seriesId)
                JDLiveTrackUtils.trackButtonClick(this@JDLiveChannelActivity, "more_button") {
                    put("bank_id", item.seriesId)
                    put("bank_title", item.seriesName)
                }
            }
        })

        columnRvAdapter.setOnItemClickListener { _, _, position ->
            if (DoubleUtils.isFastDoubleClick()) return@setOnItemClickListener
            columnRvAdapter.getItem(position)?.let {
                JDLiveAudienceActivity.start(this@JDLiveChannelActivity, it.liveRoomId)
                JDLiveTrackUtils.trackButtonClick(this@JDLiveChannelActivity, "") {
                    put("live_title", it.liveName)
                    // Turns the numeric status 1 to 4 into a tracking label; any other value is
                    // tracked as an empty string.
                    val status = when (it.status) {
                        1 -> "未开始"
                        2 -> "直播预告"
                        3 -> "直播中"
                        4 -> "直播结束"
                        else -> ""
                    }
                    put("live_state", status)
                }
                JDLiveTrackUtils.trackAdvertisingClick(
                    this@JDLiveChannelActivity,
                    it,
                    sourceLink = "/native_live_details?liveRoomId=${it.liveRoomId}"
                )
            }
        }

        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // no-op
            }

            override fun onDrawerOpened(drawerView: View) {
                // 开启可滑动关闭抽屉
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            // Resets title, list and loading state so the next series opens on a blank drawer
            // instead of showing the previous series' rows.
            override fun onDrawerClosed(drawerView: View) {
                // 关闭抽屉，恢复加载状态
                drawerStatus.hideLoading()
                // 恢复专栏标题
                tvColumnTitleInDrawer.text = ""
                // 清除专栏直播数据
                columnRvAdapter.setNewData(null)
                // 禁止滑动关闭抽屉
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }

            override fun onDrawerStateChanged(newState: Int) {
                // no-op
            }

        })

        // 设置抽屉重试按钮点击
        drawerStatus.onClick {
            // Retries with the series id currently held by vm, and does nothing if that id is null
            // or empty.
            refreshSpecial(vm.currentSpecialId)
        }

        // 设置刷新/加载更多
        srlLiveList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh also drops the cached series data, so the drawer reloads from
                // scratch the next time it opens.
                vm.currentSpecialId = ""
                vm.specialData.clear()
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })

        // 设置专栏加载更多
        refreshDrawer.setOnLoadMoreListener {
            loadMoreSpecial()
        }

        // Tapping the full-page status view retries the first load after it showed a failure or no
        // data.
        statusLiveList.onClick {
            statusLiveList.showLoading()
            refresh()
        }

        // The subscription below is kept in this bus instance's disposables.
        var bus = QSRxBus(this)

        // 预约成功事件
        val appointmentDisposable = QSRxBus.mBus.ofType(JDLiveAppointmentEvent::class.java).io().main().subscribe { event ->
            // 更新列表数据的状态
            rvAdapter.getData().forEach { item ->
                item.liveList?.forEach { channelItem ->
                    if (channelItem.liveRoomId == event.liveId) {
                        // A null count is treated as 0, e.g. null becomes 1 and 5 becomes 6; every
                        // event for the same room adds 1 again.
                        channelItem.alreadySubscribe = true
                        channelItem.subscribeCount = (channelItem.subscribeCount ?: 0L) + 1
                    }
                }
            }
            // A full redraw is needed because the changed rooms sit inside nested liveList
            // entries, not at known adapter positions.
            rvAdapter.notifyDataSetChanged()
        }
        bus.disposables.add(appointmentDisposable)

        statusLiveList.showLoading()
        refresh()
    }

    // Inflated once with rvLiveList as the parent for layout params but not attached, then reused
    // across refreshes as the list header.
    private val bannerHeader by lazy {
        val rootView = LayoutInflater.from(this).inflate(R.layout.jd_live_view_live_channel_banner, rvLiveList, false)
        rootView.findViewById<JDBanner>(R.id.bannerView).setOnBannerClickListener { item, position ->
            QSRouters.build(this@JDLiveChannelActivity).navigation(item?.linkUrl)
            QSTrackerClick.trackAppOpsClick(
                rootView.findViewById(R.id.bannerView),
                "ops_0022",
                item?.bannerId,
                "banner",
                position
            )
        }
        // exposure is created when the activity is constructed, before this lazy block can first
        // run, so it is ready here.
        rootView.findViewById<JDBanner>(R.id.bannerView).setOnDisplayListener { view, position, item ->
            exposure.display(
                view,
                "ops_0022",
                position,
                item.bannerId,
                "banner"
            )
        }
        rootView
    }

    private val exposure = QSTrackerExposure(this)

    // The banner request and the list request run separately, so their callbacks may finish in
    // either order.
    private fun refresh() {
        // Banner
        vm.refreshBanner { results ->
            if (results) {
                // 重置 Banner 大小
                resetBannerSize(vm.bannerRatio)
                // 添加 Banner Header
                if (bannerHeader.parent == null) {
                    // The parent check stops the same header view from being added twice across
                    // repeated refreshes.
                    rvAdapter.addHeaderView(bannerHeader)
                }
                // 设置 Banner 数据
                bannerHeader.findViewById<JDBanner>(R.id.bannerView)
                    .setNewData(vm.banner).start()
            } else {
                // 移除 Banner Header
                bannerHeader.findViewById<JDBanner>(R.id.bannerView).clearAllBanner()
                // When the banner request fails, all adapter headers are removed.
                rvAdapter.removeAllHeaderView()
            }
        }
        vm.refresh { results, hasMore, msg ->
            if (results) {
                // 结束状态
                statusLiveList.hideLoading()
                // 显示数据
                rvAdapter.setNewData(vm.listData)
                // The load-more switch and the footer are set only when there are rows; an empty
                // result shows the no-data state instead.
                if (vm.listData.isNotEmpty()) {
                    // 设置加载更多状态
                    srlLiveList.setEnableLoadMore(hasMore)
                    // 显示列表底部
                    judgeShowListFooter(hasMore)
                }
                // 如果没有数据
                else {
                    statusLiveList.showNoData()
                }
            } else {
                // The full-page failure view appears only when nothing is shown yet; otherwise the
                // old rows stay and a toast shows the message.
                if (vm.listData.isEmpty()) {
                    statusLiveList.showFail()
                } else {
                    QSToastUtil.show(msg)
                }
            }
            // 结束刷新
            srlLiveList.finishRefresh()
        }
    }

    /**
     * 重置 Banner 大小
     */
    private fun resetBannerSize(ratio: String?) {
        // A null or empty ratio leaves the banner's size as it was.
        if (!ratio.isNullOrEmpty()) {
            (bannerHeader.findViewById<JDBanner>(R.id.bannerView).layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // The "H," prefix makes ConstraintLayout work out the height from the width, e.g.
                // ratio "16:9" becomes "H,16:9".
                it.dimensionRatio = "H,${ratio}"
            }
        }
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // Only notifies the adapter, so new rows appear only if vm adds them to the same list
        // object that refresh passed to setNewData.
        vm.loadMore { status, hasMore, tip ->
            if (status) {
                // 更新数据
                rvAdapter.notifyDataSetChanged()
                // 设置加载更多状态
                srlLiveList.setEnableLoadMore(hasMore)
                // 显示列表底部
                judgeShowListFooter(hasMore)
            } else {
                QSToastUtil.show(tip)
            }
            // Called in both branches so the footer spinner always stops.
            srlLiveList.finishLoadMore()
        }
    }

    /**
     * 刷新专栏数据
     */
    private fun refreshSpecial(seriesId: String?) {
        // Skips the request when there is no series id; the drawer stays as it is.
        if (seriesId.isNullOrEmpty()) return
        // 切换加载中状态
        drawerStatus.showLoading()
        // 拉取数据
        vm.refreshSpecialList(seriesId) { status, hasMore, tip ->
            // 切换为完成状态
            drawerStatus.hideLoading()
            // The drawer shows the list stored under this seriesId in vm.specialData; a missing
            // entry gives the adapter null.
            if (status) {
                // 更新数据
                columnRvAdapter.setNewData(vm.specialData[seriesId]?.liveSingleBeans)
                // 设置加载更多状态
                refreshDrawer.setEnableLoadMore(hasMore)
                // 显示列表底部
                judgeShowDrawerFooter(hasMore)
            } else {
                // A failed request keeps any rows already cached for this series, and the fail
                // view appears only when there are none.
                val loadedData = vm.specialData[seriesId]?.liveSingleBeans
                // 本地已有数据，吐司提示
                if (!loadedData.isNullOrEmpty()) {
                    QSToastUtil.show(tip)
                }
                // 本地没有数据，显示失败遮罩
                else {
                    drawerStatus.showFail()
                }
            }
        }
    }

    /**
     * 加载更多专栏
     */
    private fun loadMoreSpecial() {
        // Like loadMore, this only notifies columnRvAdapter, so new rows appear only if vm adds
        // them to the list that the adapter already holds.
        vm.loadMoreSpecialList { status, hasMore, tip ->
            if (status) {
                columnRvAdapter.notifyDataSetChanged()
                columnRvAdapter.setEnableLoadMore(hasMore)
                // 设置加载更多状态
                refreshDrawer.setEnableLoadMore(hasMore)
                // 显示列表底部
                judgeShowDrawerFooter(hasMore)
            } else {
                QSToastUtil.show(tip)
            }
            refreshDrawer.finishLoadMore()
        }
    }

    /**
     * 顶部rv上新增底部
     */
    private fun judgeShowListFooter(hasMore: Boolean) {
        // The old footer is removed first so repeated calls do not stack footers; the logo footer
        // appears only once no more pages remain.
        rvAdapter.removeAllFooterView()
        if (!hasMore) {
            rvAdapter.addFooterView(JDListLogoFooter(this))
        }
    }

    /**
     * 抽屉rv移除底部
     */
    private fun judgeShowDrawerFooter(hasMore: Boolean) {
        // Removes any footer from the drawer list whatever hasMore is, so the drawer never gets
        // the logo footer.
        columnRvAdapter.removeAllFooterView()
    }

    /**
     * 预约直播
     */
    private fun subscribeLive(position: Int, entity: JDLiveChannelEntity) {
        // A null room id is sent as an empty string.
        vm.subscribeLive(entity.liveRoomId.orEmpty(), object : JDObserver<CMDResult>() {
            override fun onSuccess(t: CMDResult?) {
                // Counts as success only when the result is non-null and success is true; a null
                // result shows the failure toast.
                if (t?.success == true) {
                    QSToastUtil.show("预约成功，请关注开播提醒")
                    // The appointment event posted after this call updates the list row through
                    // the bus listener in onViewCreated.
                    JDLiveUtils.checkShowNotificationSetting(this@JDLiveChannelActivity)
                    // 发送预约成功事件
                    QSRxBus.post(JDLiveAppointmentEvent(entity.liveRoomId))
                } else {
                    QSToastUtil.show("预约失败")
                }
            }

            override fun onFail(e: Throwable) {
                QSToastUtil.show("预约失败")
            }
        })
    }

    private fun initTitleBar() {
        setTitle("直播频道")
        //返回按钮
        AppCompatImageView(this).apply {
            setImageResource(R.drawable.qs_left)
            skin {
                tintColor(R.attr.jd_live_channel_list_title_bar_icon)
            }
        }.apply {
            onClick { doOnBackPressed() }
        }.let {
            val lp =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -2)
            lp.addRule(RelativeLayout.CENTER_VERTICAL)
            lp.addRule(RelativeLayout.ALIGN_START)
            lp.marginStart = QMUIDisplayHelper.dp2px(this, 14)
            // The button is placed inside topBar with a fixed id, so nothing is added if topBar is
            // null.
            topBar?.addLeftView(it, R.id.jd_common_bar_button_1, lp)
        }

        //分享按钮
        topBar?.addRightImageButton(R.drawable.jd_common_share, R.id.jd_common_bar_button_2)
            ?.apply {
                onClick {
                    // Opens the share dialog with a fixed title, the live-list web page link from
                    // JDNetwork and a fixed image.
                    JDShareDialog.showDialog(this@JDLiveChannelActivity, ShareData().apply {
                        title = "我在简单心理看到喜欢的主播了，你确定不来么？"
                        link = JDNetwork.getWebURL("/live/live-list")
                        image = "https://img.example/uploads/app-icon-v1.png"
                    }, this@JDLiveChannelActivity)
                }
            }
    }

    override fun doOnBackPressed() {
        // Back first closes an open series drawer, and leaves the screen only when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers()
        } else {
            super.doOnBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // 记录页面浏览事件
        JDLiveTrackUtils.trackPageBrowser(this)
    }

    override fun getTrackPageName(): String = "直播列表"
    override fun getTrackPageId(): String = "live_list"
    override fun getTrackPageItemType(): String = "live"
    // Returns the same path as getTrackPageUrl.
    override val screenUrl: String
        get() = trackPageUrl
    override fun getTrackPageUrl(): String = "/live/live-list"
    // This screen takes its skin colours, such as the title bar icon tint, from JDLiveSkinConfig.
    override val skinConfigCls: Class<out QSBaseSkinConfig>
        get() = JDLiveSkinConfig::class.java
}
