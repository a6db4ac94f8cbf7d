/*
 * Shows the home page's followed-content feed in a RecyclerView. Pages are loaded through
 * JDHomeFollowListVM and drawn by the shared recommend adapter. Refresh and load-more callbacks
 * push the model's followContentList into the adapter and set the status view, the footer and the
 * load-more switch. Taps on items, child views and recommend cards open detail activities, column
 * pages or router paths, and each is paired with tracking calls; follow toggles go through
 * JDFollowVM. Rx bus events from other screens patch favorite and follow flags in place, and
 * onResume reloads when the parent shows a follow tip, nothing has loaded yet, or three minutes
 * passed after a stop taken with the main activity on top.
 */
package com.valneno.smileback.home.main.follow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.JdHomeFragmentFollowBinding
import com.valneno.smileback.home.JDFollowVM
import com.valneno.smileback.home.JDHomeTrackHelper
import com.valneno.smileback.home.RxEvent.CollectEvent
import com.valneno.smileback.home.RxEvent.FollowEvent
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.home.detail.JDHomeVideoDetailActivity
import com.valneno.smileback.home.main.follow.adapter.OnFollowRecommendItemClickListener
import com.valneno.smileback.home.main.host.JDHomeFragment
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider

/**
 * 首页 - 关注列表
 */
class JDHomeFollowFragment : JDBaseFragment(), JDUserChangedListener {

    /**
     * Owns the feed list and the load flags read here (hasLoadData, hasFollow, hasFollowContent).
     * loadMore only calls notifyDataSetChanged, and the follow-event handler uses indexes into
     * followContentList as adapter positions, so both rely on the adapter showing the list this
     * model fills.
     */
    private val followListVM by lazy { JDHomeFollowListVM() }
    /**
     * Used only for the follow/unfollow request sent from the recommend card's follow button.
     */
    private val followChangeVM by lazy { JDFollowVM() }
    /**
     * Zero means no time-based refresh is pending. onStop fills it only when the main activity is
     * on top, and onResume clears it after checking.
     */
    private var lastViewPageMill: Long = 0 //上次页面曝光时间

    /**
     * 文章卡片显示 曝光 统计
     */
    private val exposureHelper = QSTrackerExposure(this)
    /**
     * The adapter gets the exposure helper, which is asked to re-check visible cards on every
     * scroll and on each resume.
     */
    private val adapter by lazy { JDHomeRecommendRvAdapter(exposureHelper) }
    private val binding by lazyCreateBinding<JdHomeFragmentFollowBinding>()

    /**
     * Only forwards to the interface default, so the list is not reloaded here, unlike in
     * onUserChanged.
     */
    override fun onUserRefresh(user: JDUser) {
        super<JDUserChangedListener>.onUserRefresh(user)
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initView()
    }

    private fun initView() {
        // Each scroll step makes the exposure helper re-check which cards are on screen, so card
        // exposures are counted as they scroll into view.
        binding.rvHomeFollow.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                exposureHelper.checkDisplay()
            }
        })

        // Tapping the status view, for example after a failed load, retries a full refresh with
        // the loading state and a jump to the top.
        binding.statusView.onClick { refresh(true) }
        adapter.bindToRecyclerView(binding.rvHomeFollow)
        // The list scrolls vertically through the project's own linear layout manager.
        binding.rvHomeFollow.layoutManager = JDLinearLayoutManager.verticalInstance(context)

        // Fast repeat taps are dropped. A null row at the tapped position is skipped. The detail
        // page opens without the comment section, and the click is tracked with the follow-tab
        // label.
        adapter.setOnItemClickListener { _, v, position ->
            if (DoubleUtils.isFastDoubleClick()) return@setOnItemClickListener
            adapter.data[position]?.let {
                jumpContentDetail(v, it, false)

                JDHomeTrackHelper.trackMediaAdvertisingClick(
                    this,
                    it,
                    position,
                    "关注"
                )
            }

        }

        // The head and name views open the column page for the row's categoryId. The play view
        // toggles home audio only for type 3 rows. The ad-click track after the when runs for
        // every child click that passed the double-click filter, whatever the view id.
        adapter.setOnItemChildClickListener { _, v, position ->
            if (DoubleUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            when (v.id) {
                R.id.head_view, R.id.name_view -> {
                    adapter.data[position]?.let {
                        JDTrackButtonClick.track(
                            this,
                            name = "查看栏目",
                            extra = {
                                put("content", it.categoryName)
                            }
                        )
                        JDColumnInfoActivity.start(context, it.categoryId)
                    }

                }
                R.id.play_view -> {
                    adapter.data[position]?.let {
                        if (it.type == 3) {
                            JDMediaHelper.toggleHomeAudio(it)
                        }
                    }
                }
            }
            JDHomeTrackHelper.trackMediaAdvertisingClick(
                this,
                adapter.getItem(position),
                position,
                "关注"
            )
        }

        //关注推荐栏目卡片
        adapter.onFollowRecommendClickListener = object : OnFollowRecommendItemClickListener {

            // Both branches track an ops click and route to the column's author path with utm
            // parameters. "attention" reports source ops_0007 with the raw position as term. Any
            // other type reports ops_0008 with position - 1, so a card at position 3 reports term
            // 2.
            override fun onClickItem(
                entity: JDHomeMediaEntity,
                view: View,
                type: String,
                position: Int
            ) {
                JDTrackButtonClick.track(
                    this@JDHomeFollowFragment,
                    name = "点击推荐栏目",
                    extra = {
                        put("content", entity?.categoryName)
                    }
                )
                if (type == "attention") {
                    QSTrackerClick.trackAppOpsClick(view, "ops_0007", entity?.categoryId, "category", position)
                    activity?.let { ctx ->
                        QSRouters.build(ctx).parameter("jdxl_utm_source", "ops_0007")
                            .parameter("jdxl_utm_medium", "button")
                            .parameter("jdxl_utm_campaign", entity?.categoryId ?: "")
                            .parameter("jdxl_utm_term", position)
                            .navigation("/columns/authors/" + entity?.categoryId)
                    }



                } else {
                    QSTrackerClick.trackAppOpsClick(view, "ops_0008", entity?.categoryId, "category", position)
                    activity?.let { ctx ->
                        QSRouters.build(ctx).parameter("jdxl_utm_source", "ops_0008")
                            .parameter("jdxl_utm_medium", "button")
                            .parameter("jdxl_utm_campaign", entity?.categoryId ?: "")
                            .parameter("jdxl_utm_term", position - 1)
                            .navigation("/columns/authors/" + entity?.categoryId)
                    }

                }
            }

            // A logged-out user is sent to login and nothing changes. When logged in, the
            // categoryId and current isFollowed flag go to JDFollowVM, and the loading dialog is
            // hidden when the answer returns, whatever the result. On failure only msg is toasted,
            // and the local flag and card stay as they were.
            override fun onClickFollowBtn(
                view: View,
                entity: JDHomeMediaEntity,
                callback: () -> Unit
            ) {
                if (JDUserHelper.get.isLogin()) {
                    showLoadingDialog()
                    followChangeVM.changeFollowStatus(
                        entity?.categoryId,
                        entity?.isFollowed ?: false
                    ) { success, msg ->
                        hideLoadingDialog()
                        if (success) {
                            // The flag is flipped only after the request succeeds, so the branch
                            // below reads the new state: a card that was false becomes true and
                            // gets the followed toast and follow tracking.
                            entity?.isFollowed = !(entity?.isFollowed ?: false)
                            if (entity?.isFollowed == true) { //关注栏目
                                QSTrackerClick(view).putItemId(entity.contentId).track("follow") //关注过
                                QSToastUtil.show(R.string.home_followed_toast)
                                JDHomeTrackHelper.trackButtonClick(
                                    this@JDHomeFollowFragment,
                                    elementContent = "关注"
                                )
                                JDTrackButtonClick.track(
                                    this@JDHomeFollowFragment,
                                    name = "关注栏目"
                                )
                            } else { //栏目取关
                                QSTrackerClick(view).putItemId(entity?.contentId)
                                    .track("cancel_follow") //关注过+取消
                                QSToastUtil.show(R.string.home_follow_cancel_toast)
                                JDHomeTrackHelper.trackButtonClick(
                                    this@JDHomeFollowFragment,
                                    elementContent = "取消关注"
                                )
                                JDTrackButtonClick.track(
                                    this@JDHomeFollowFragment,
                                    name = "取消关注栏目"
                                )
                            }
                            // The card is told to redraw only on success.
                            callback()
                        } else {
                            QSToastUtil.show(msg)
                        }

                    }
                } else {
                    showLogin()
                }
            }

            // Drops the card from the adapter at once and records the time of this manual close on
            // the list model.
            override fun onClickClose(position: Int) {
                adapter.remove(position)
                followListVM.recommendCloseTime = System.currentTimeMillis() //记录手动关闭时间
            }

            // Reloads the recommended columns through the list model. On success the whole adapter
            // is redrawn; on failure the message is toasted and the old cards stay.
            override fun onClickReplace() { //切换关注栏目
                showLoadingDialog()
                JDTrackButtonClick.track(this@JDHomeFollowFragment, name = "点击换一换")
                followListVM.refreshRecommendDataForAttention { success, msg ->
                    hideLoadingDialog()
                    if (success) {
                        adapter.notifyDataSetChanged()
                    } else {
                        QSToastUtil.show(msg)
                    }
                }

            }

        }

        // Pull-to-refresh is switched off here. Load-more may start only when the list cannot
        // scroll any further down, that is, at the bottom.
        binding.refreshFollow.setScrollBoundaryDecider(object : ScrollBoundaryDecider {
            override fun canLoadMore(content: View): Boolean = !canScrollVertically()

            override fun canRefresh(content: View): Boolean = false
        })
        binding.refreshFollow.setOnLoadMoreListener {
            loadMore()
        }

        // The bus is bound to this fragment, and both subscriptions below are registered through
        // it.
        val bus = QSRxBus(this@JDHomeFollowFragment)

        //文章点赞，收藏等 观察
        bus.toObservable<CollectEvent> {
            // Events tagged with this fragment's own simple name are skipped. Events without a
            // contentId are ignored. Every row that isTheSame matches on contentId, categoryId and
            // type gets the new favoritesStatus and is redrawn, not only the first.
            if (it.eventID != this@JDHomeFollowFragment::class.java.simpleName) {
                if (!it.contentId.isNullOrEmpty()) {
                    adapter.data.forEachIndexed { index, item ->
                        if (item != null && it.isTheSame(item.contentId, item.categoryId, item.type)) {
                            item.favoritesStatus = it.favoritesStatus
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

        //栏目关注刷新
        bus.toObservable<FollowEvent> {
            // When the user has follows with content, the flag is patched on the first matching
            // column inside the type 901 row's recommendInfoBeans, and that row is redrawn at its
            // index in followContentList. If there is no 901 row, or no match, nothing changes.
            // Otherwise each type 902 row with the same categoryId is patched and redrawn.
            if (it.eventID != this@JDHomeFollowFragment::class.java.simpleName) {
                if (!it.categoryId.isNullOrEmpty()) {
                    if (followListVM.hasFollow && followListVM.hasFollowContent) {
                        val followRecommendModel =
                            followListVM.followContentList.firstOrNull { m -> m?.type == 901 }
                        followRecommendModel?.recommendInfoBeans?.firstOrNull { r ->
                            r?.categoryId == it.categoryId
                        }?.let { info ->
                            info.isFollowed = it.followStatus
                            adapter.notifyItemChanged(followListVM.followContentList.indexOf(followRecommendModel))
                        }
                    } else {
                        adapter.data.forEachIndexed { index, item ->
                            if (item?.type == 902 &&
                                item.categoryId == it.categoryId
                            ) {
                                item.isFollowed = it.followStatus
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }

        // Paired with the removal in onDetach.
        JDUserHelper.get.addUserChangedListener(this)
    }

    /**
     * 跳转内容详情页
     */
    private fun jumpContentDetail(v: View, item: JDHomeMediaEntity, openComment: Boolean) {
        // A comment-opening tap tracks list_comment only. The type-specific list_* tracking below
        // is skipped in that case. Callers in this fragment always pass false.
        if (openComment) {
            QSTrackerClick(v).putItemId(item.contentId).track("list_comment")
        }
        // Types not matched here do nothing at all, not even tracking. Audio receives contentId as
        // it is, while video and article substitute "" for null.
        when (item.type) {
            3 -> { //音频
                if (!openComment) {
                    QSTrackerClick(v, item.title).putItemId(item.contentId)
                        .track("list_audio")
                }
                JDHomeAudioDetailActivity.start(
                    context,
                    item.contentId,
                    item.type,
                    item,
                    openComment
                )
                JDTrackButtonClick.track(
                    this,
                    name = "点击音频",
                    extra = {
                        put("content", item.contentId)
                    }
                )
            }
            2 -> { //视频
                if (!openComment) {
                    QSTrackerClick(v, item.title).putItemId(item.contentId)
                        .track("list_video")
                }
                JDHomeVideoDetailActivity.start(
                    context,
                    item.contentId ?: "",
                    item.type,
                    item,
                    openComment
                )
                JDTrackButtonClick.track(
                    this,
                    name = "点击视频",
                    extra = {
                        put("content", item.contentId)
                    }
                )
            }
            1 -> { //文章
                if (!openComment) {
                    QSTrackerClick(v, item.title).putItemId(item.contentId)
                        .track("list_article")
                }
                JDHomeArticleDetailActivity.start(
                    context,
                    item.contentId ?: "",
                    item.type,
                    openComment
                )
                JDTrackButtonClick.track(
                    this,
                    name = "点击文章",
                    extra = {
                        put("content", item.contentId)
                    }
                )
            }
            9999 -> { //图片跳转网页
                if (!openComment) {
                    QSTrackerClick(v, item.title).putItemId(item.contentId)
                        .track("list_picture")
                }
                // With an empty or null link, the tap is still tracked but no navigation happens.
                if (!item.linkUrl.isNullOrEmpty()) {
                    context?.apply {
                        QSRouters.build(this).navigation(item.linkUrl)
                    }
                }
            }
        }
    }

    /**
     * 刷新关注列表数据
     */
    fun refresh(showLoading: Boolean) {
        (parentFragment as? JDHomeFragment)?.followTipRead()

        // The parent's follow tip is marked read before this check, so it is cleared even when the
        // fragment is not attached and no load runs.
        if (!isAdded) {
            return
        }
        // Only a loading refresh shows the spinner and jumps to the top; a silent refresh keeps
        // the scroll position.
        if (showLoading) {
            binding.statusView.showLoading()
            binding.rvHomeFollow.layoutManager?.scrollToPosition(0)
        }
        // On success the adapter gets the model's list. An empty list shows the no-data state,
        // otherwise the loading state is hidden, and the footer and load-more switch follow
        // canLoadMore. On failure the fail state and the error toast are shown, and the adapter
        // keeps its old rows.
        followListVM.refreshData { success, canLoadMore, errorMsg ->
            if (success) {
                adapter.setNewData(followListVM.followContentList)
                if (followListVM.followContentList.isEmpty()) {
                    binding.statusView.showNoData()
                } else {
                    binding.statusView.hideLoading()
                }
                setShowNoMoreView(canLoadMore)
                binding.refreshFollow.setEnableLoadMore(canLoadMore)
            } else {
                binding.statusView.showFail()
                QSToastUtil.show(errorMsg)
            }
        }
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // An exposure event is sent each time load-more fires, before the request.
        JDTrack(this).put("categoryTitle", "关注").track("ExposureAction")
        // finishLoadMore runs on both success and failure, so the load-more spinner always stops.
        // On success the whole adapter is redrawn, and paging and the footer follow canLoadMore.
        followListVM.loadMoreData { success, canLoadMore, msg ->
            if (success) {
                adapter.notifyDataSetChanged()
                binding.refreshFollow.setEnableLoadMore(canLoadMore)
                setShowNoMoreView(canLoadMore)
            } else {
                QSToastUtil.show(msg)
            }
            binding.refreshFollow.finishLoadMore()
        }
    }

    /**
     * Reloads only if data was loaded before; the first load is left to onResume.
     */
    override fun onUserChanged(user: JDUser?) {
        super<JDUserChangedListener>.onUserChanged(user)
        if (followListVM.hasLoadData) { //已经加载过则刷新
            refresh(true)
        }
    }

    /**
     * 向 top
     */
    fun onScrollTop() {
        // The binding is touched only while the fragment is added. stopScroll comes first so an
        // ongoing fling does not carry the list away after the jump.
        if (isAdded) {
            binding.rvHomeFollow.stopScroll()
            binding.rvHomeFollow.layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * 显示或者隐藏没有更多数据提示
     */
    private fun setShowNoMoreView(canLoadMore: Boolean) {
        // The footer is removed and added back only when no more pages remain and the adapter has
        // items. For example, canLoadMore false with zero items adds no footer, and the no-data
        // state shows instead.
        adapter.removeAllFooterView()
        if (!canLoadMore && adapter.itemCount > 0) {
            adapter.addFooterView(JDCommonFooterLogoView(layoutInflater.context))
        }
    }

    private fun canScrollVertically(): Boolean {
        // Direction 1 asks whether the list can still scroll further down.
        return binding.rvHomeFollow.canScrollVertically(1)
    }

    /**
     * Example: a stop stamped at time t and a resume at t + 180000 ms meets the limit, so the feed
     * reloads. A stop stamped 0, because another activity was on top, never triggers the time
     * check.
     */
    override fun onResume() {
        super.onResume()
        //需要重新刷新（有关注提示、未加载过、或离开首页超过 3 分钟）
        if ((parentFragment as? JDHomeFragment)?.hasFollowTip() == true || !followListVM.hasLoadData
            || (lastViewPageMill != 0L && (System.currentTimeMillis() - lastViewPageMill) >= 180000L)
        ) {
            refresh(true)
        }
        // Cleared on every resume, so each stamp is checked once only.
        lastViewPageMill = 0
        // Cards already on screen are counted again when the page comes back.
        exposureHelper.checkDisplay()
    }

    override fun onStop() {
        super.onStop()
        // Stamped only when JDMainActivity is the top activity at stop time; otherwise 0 turns the
        // three-minute check off.
        lastViewPageMill =
            if (ActivityUtils.getTopActivity() is JDMainActivity) System.currentTimeMillis() else 0L
    }

    override fun onDetach() {
        // Removes the listener registered in initView before the fragment detaches.
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDetach()
    }

    companion object {

        /**
         * Makes a plain instance with no arguments.
         */
        fun newInstance(): JDHomeFollowFragment = JDHomeFollowFragment()
    }
}
