/*
 * Shows a vertical list of home-feed media items for either the recommend feed or a single tag,
 * loaded and paged through JDHomeRecommendVM. Arguments from newInstance are copied into the view
 * model in onViewCreated. After that, refresh replaces the list and loadMore extends it, and both
 * update the status view, the load-more switch and the footer logo. Item clicks go through
 * jumpContentDetail to detail screens, the router and tracking, while RxBus collect events patch
 * favorite flags in place. onPause and onResume share lastViewPageMill so the feed reloads after
 * two hours away, and the user listener added in initViewListener is removed in onDestroy.
 */
package com.valneno.smileback.home.main.recommend

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.module.home.main.model.JDHomeMainScienceData
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.databinding.JdHomeFragmentRecommendBinding
import com.valneno.smileback.home.JDHomeTrackHelper
import com.valneno.smileback.home.RxEvent.CollectEvent
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.home.detail.JDHomeVideoDetailActivity
import com.valneno.smileback.home.main.recommend.adapter.JDHomeRecommendRvAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider

class JDHomeRecommendFragment : JDBaseFragment(), JDUserChangedListener {
    /**
     * Shared with the adapter; checkDisplay is called on every scroll and on resume so items that
     * become visible are reported.
     */
    private val exposureHelper = QSTrackerExposure(this)

    companion object {
        private const val EXTRA_RECOMMEND = "recommend"
        private const val EXTRA_RECOMMEND_TAG = "recommendTag"
        private const val EXTRA_RECOMMEND_TAG_NAME = "recommendTagName"
        private const val EXTRA_RECOMMEND_SHOW_GUIDE = "recommendShowGuide"

        // A null recommendTagName leaves the default tab name in place, because onViewCreated
        // falls back to it.
        fun newInstance(
            recommend: Boolean,
            recommendTag: Int = 0,
            recommendTagName: String?,
            showGuide: Boolean = false
        ): JDHomeRecommendFragment {
            val bundle = Bundle().apply {
                putBoolean(EXTRA_RECOMMEND, recommend)
                putInt(EXTRA_RECOMMEND_TAG, recommendTag)
                putString(EXTRA_RECOMMEND_TAG_NAME, recommendTagName)
                putBoolean(EXTRA_RECOMMEND_SHOW_GUIDE, showGuide)
            }
            return JDHomeRecommendFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Used as module name and category title in every tracking call, so it must hold the tag name
     * before any click or load-more happens.
     */
    private var recommendTagName = "推荐"
    /**
     * Zero means no usable timestamp. It is set in onPause only while the main activity is on top,
     * then read and cleared in onResume.
     */
    private var lastViewPageMill: Long = 0L

    private val adapter = JDHomeRecommendRvAdapter(exposureHelper)
    private val recommendVM by lazy { JDHomeRecommendVM() }
    private val binding by lazyCreateBinding(JdHomeFragmentRecommendBinding::class.java, this)
    /**
     * Kept as a field so onScrollTop can scroll the same manager the list uses.
     */
    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context, RecyclerView.VERTICAL, false) }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        var recommend = true
        var recommendTag = 0
        var showGuide = false
        // With no arguments the defaults stay: recommend true, tag 0, no guide.
        arguments?.let {
            recommend = it.getBoolean(EXTRA_RECOMMEND, true)
            recommendTag = it.getInt(EXTRA_RECOMMEND_TAG, 0)
            recommendTagName = it.getString(EXTRA_RECOMMEND_TAG_NAME) ?: recommendTagName
            showGuide = it.getBoolean(EXTRA_RECOMMEND_SHOW_GUIDE, false)
        }
        // Set before any refresh so the view model requests the right feed.
        recommendVM.recommend = recommend
        recommendVM.recommendTag = recommendTag
        recommendVM.showGuide = showGuide
        // Asks the view model for a new science block, passing the current lastCount, and swaps it
        // into the adapter; a failure only shows a toast.
        adapter.onScienceChangeListener = { scienceData ->
            recommendVM.science(true, scienceData.lastCount, object : JDObserver<JDHomeMainScienceData>() {
                override fun onSuccess(data: JDHomeMainScienceData?) {
                    adapter.changeScienceData(data)
                }

                override fun onFail(error: Throwable) {
                    QSToastUtil.show(error.message)
                }
            })
        }
        adapter.bindToRecyclerView(binding.rvHomeChildPage)
        binding.rvHomeChildPage.layoutManager = layoutManager
        initViewListener()

        // Rechecked on each scroll step so exposure tracking follows what is on screen.
        binding.rvHomeChildPage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                exposureHelper.checkDisplay()
            }
        })
        // Tapping the status view, for example after a failed or empty load, starts a full reload.
        binding.statusView.onClick {
            refresh()
        }
    }

    private fun initViewListener() {
        JDUserHelper.get.addUserChangedListener(this)
        // Fast repeated taps are dropped, and null rows are ignored; list taps always open details
        // without the comment flag.
        adapter.setOnItemClickListener { _, view, position ->
            if (DoubleUtils.isFastDoubleClick()) return@setOnItemClickListener
            adapter.data[position]?.let {
                jumpContentDetail(view, it, false)

                //神策点击埋点
                JDHomeTrackHelper.trackMediaAdvertisingClick(this, it, position, recommendTagName)
            }
        }
        // The head or name view opens the item's column; the play view toggles audio only for type
        // 3 items. Tracking then runs for any child click, using the item's own dataPosition
        // rather than the adapter position.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (DoubleUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            when (view.id) {
                R.id.head_view, R.id.name_view -> {
                    //查看栏目
                    adapter.data[position]?.let {
                        JDTrackButtonClick.track(this, "查看栏目") {
                            put("content", it.categoryName)
                        }
                        JDColumnInfoActivity.start(context, it.categoryId)
                    }
                }
                R.id.play_view -> {
                    //播放音频
                    adapter.data[position]?.let {
                        if (it.type == 3) {
                            JDMediaHelper.toggleHomeAudio(it)
                        }
                    }
                }
            }
            //神策点击埋点
            adapter.getItem(position)?.let {
                JDHomeTrackHelper.trackMediaAdvertisingClick(this, it, it.dataPosition, recommendTagName)
            }
        }
        // Events whose eventID is this class's simple name are skipped, as are events without a
        // contentId. Otherwise every row that isTheSame matches gets the new favorite status and
        // is rebound.
        QSRxBus(this).toObservable<CollectEvent> {
            if (it.eventID == this.javaClass.simpleName) {
                return@toObservable
            }
            when {
                it.contentId.isNullOrEmpty() -> return@toObservable
                else -> {
                    adapter.data.forEachIndexed { index, element ->
                        element?.let { item ->
                            if (it.isTheSame(item.contentId, item.categoryId, item.type)) {
                                item.favoritesStatus = it.favoritesStatus
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
        // Pull-to-refresh is turned off here; load-more is allowed only once the list cannot
        // scroll further down.
        binding.refreshRecommend.setScrollBoundaryDecider(object : ScrollBoundaryDecider {
            override fun canLoadMore(content: View?): Boolean {
                return !canScrollVertically()
            }

            override fun canRefresh(content: View?) = false
        })
        binding.refreshRecommend.setOnLoadMoreListener {
            loadMore()
        }
    }

    /**
     * Guarded by isAdded because it touches the view binding. On success, load-more is enabled
     * only if the server reports more data.
     */
    fun refresh() {
        if (isAdded) {
            binding.statusView.showLoading()
            recommendVM.refreshRecommendList { success, hasMoreData, msg ->
                if (success) {
                    setNewData(recommendVM.recommendList, hasMoreData)
                    binding.refreshRecommend.setEnableLoadMore(hasMoreData)
                } else {
                    binding.statusView.showFail()
                    QSToastUtil.show(msg)
                }
            }
        }
    }

    /**
     * Each load-more attempt is tracked. finishLoadMore runs on success and failure alike, so the
     * loading indicator always stops.
     */
    private fun loadMore() {
        JDTrack(this).put("categoryTitle", recommendTagName).track("ExposureAction")
        recommendVM.loadMoreRecommendList { success, hasMoreData, msg ->
            if (success) {
                onMoreDataReady(hasMoreData)
                binding.refreshRecommend.setEnableLoadMore(hasMoreData)
            } else {
                QSToastUtil.show(msg)
            }
            binding.refreshRecommend.finishLoadMore()
        }
    }

    /**
     * An empty result shows the no-data state; otherwise the loading state is hidden and the
     * footer is updated.
     */
    private fun setNewData(list: MutableList<JDHomeMediaEntity>, hasMoreData: Boolean) {
        adapter.setNewData(list)
        if (list.isEmpty()) {
            binding.statusView.showNoData()
        } else {
            binding.statusView.hideLoading()
            setShowNoMoreView(hasMoreData)
        }
    }

    /**
     * Only a full rebind is issued here; no new list is handed to the adapter.
     */
    private fun onMoreDataReady(hasMoreData: Boolean) {
        adapter.notifyDataSetChanged()
        setShowNoMoreView(hasMoreData)
    }

    /**
     * Footers are cleared first so repeated calls never stack logos. The logo is added only when
     * there is no more data and the adapter holds at least one item.
     */
    private fun setShowNoMoreView(hasMoreData: Boolean) {
        adapter.removeAllFooterView()
        if (!hasMoreData && adapter.itemCount > 0) {
            val view = JDCommonFooterLogoView(layoutInflater.context)
            adapter.addFooterView(view)
        }
    }

    private fun jumpContentDetail(view: View, item: JDHomeMediaEntity, openComment: Boolean) {
        if (openComment) {
            QSTrackerClick(view)
                .putItemId(item.contentId)
                .track("list_comment")
        }
        // Type 3 opens audio, 2 video, 1 article, and 9999 an operations slot. Any other type does
        // nothing.
        when (item.type) {
            3 -> {
                if (!openComment) {
                    QSTrackerClick(view, item.title)
                        .putItemId(item.contentId)
                        .track("list_audio")
                }
                JDHomeAudioDetailActivity.start(context, item.contentId, item.type, item, openComment)
                contentSensorsButtonClick(view, "点击音频", item)
            }
            2 -> {
                if (!openComment) {
                    QSTrackerClick(view, item.title)
                        .putItemId(item.contentId)
                        .track("list_video")
                }
                JDHomeVideoDetailActivity.start(context, item.contentId ?: "", item.type, item, openComment)
                contentSensorsButtonClick(view, "点击视频", item)
            }
            1 -> {
                if (!openComment) {
                    QSTrackerClick(view, item.title)
                        .putItemId(item.contentId)
                        .track("list_article")
                }
                JDHomeArticleDetailActivity.start(context, item.contentId ?: "", item.type, openComment)
                contentSensorsButtonClick(view, "点击文章", item)
            }
            9999 -> {
                // 广告
                if (!item.linkUrl.isNullOrEmpty()) {
                    context?.let {
                        QSRouters.build(it).navigation(item.linkUrl)
                    }
                }
                JDTrackButtonClick.track(this, "腰部运营位") {
                    put("content_id", item.contentId)
                    put("content_title", item.title)
                }
                QSTrackerClick.trackAppOpsClick(view,
                        "ops_0005", item.contentId, "home", 0)
            }
        }
    }

    /**
     * The content value joins category, title and id with slashes, for example "Health/Sleep
     * tips/42".
     */
    private fun contentSensorsButtonClick(view: View, buttonName: String, item: JDHomeMediaEntity) {
        QSTrackerSensorsClick.trackButtonClick(view, buttonName) {
            put("module_name", recommendTagName)
            put("content", "${item.categoryName}/${item.title}/${item.contentId}")
        }
    }

    /**
     * Direction 1 asks whether the list can still scroll down.
     */
    private fun canScrollVertically() = binding.rvHomeChildPage.canScrollVertically(1)

    fun onScrollTop() {
        if (isAdded) {
            // Stopping an ongoing fling first keeps it from carrying the list away from the top
            // after the jump.
            binding.rvHomeChildPage.stopScroll()
            layoutManager.scrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()

        // 2 * 60 * 60 * 1000 is 7,200,000 ms. Paused at 10:00 with the main activity on top and
        // resumed at 12:05, the gap exceeds two hours, so the feed reloads. An empty list always
        // reloads.
        if (recommendVM.recommendList.isEmpty() || (lastViewPageMill != 0L && System.currentTimeMillis() - lastViewPageMill >= 2 * 60 * 60 * 1000)) {
            refresh()
        }
        // Cleared so a later resume without a qualifying pause does not reuse an old timestamp.
        lastViewPageMill = 0L

        exposureHelper.checkDisplay()
    }

    override fun onPause() {
        super.onPause()

        // If another activity is on top at pause time, 0 is stored and the timed reload is skipped
        // on return.
        lastViewPageMill = if (ActivityUtils.getTopActivity() is JDMainActivity) System.currentTimeMillis() else 0L
    }

    /**
     * A login or logout reloads the feed for the new user.
     */
    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initViewListener.
        JDUserHelper.get.removeUserChangedListener(this)
    }
}
