/*
 * Shows one page of the user's saved (favourited) content, optionally limited to one content type,
 * in a list with pull-to-refresh and load-more. JDCollectVM loads the pages and holds the items in
 * favouritesData, which is handed to the adapter on refresh. Unfavouriting goes through
 * JDFavouritesVM, then removes the item locally and posts a CollectEvent. Other instances receive
 * that event on the bus and drop the same item, ignoring events tagged with their own ID. Each
 * removal either reloads when the list is empty or loads more when fewer than 10 items remain.
 */
package com.valneno.module.mine.collect

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.valneno.module.mine.collect.adapter.JDCollectRvAdapter
import com.valneno.module.mine.collect.model.JDCollectEntity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.JDListLogoFooter
import com.valneno.smileback.databinding.JdMineCollectFragmentBinding
import com.valneno.smileback.home.JDFavouritesVM
import com.valneno.smileback.home.RxEvent.CollectEvent
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.home.main.host.model.JDHomeStatusChangeResult
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.open.qskit.utils.RxBus
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.disposables.Disposable

/**
 * Items are shown by type, read once from the arguments bundle; TYPE_ALL is used when no bundle
 * was set.
 */
class JDCollectContentFragment : JDBaseFragment() {
    /**
     * Holds the CollectEvent subscription made in onViewCreated so that onDetach can release it.
     */
    private var disposable: Disposable? = null
    private val binding: JdMineCollectFragmentBinding by lazyCreateBinding()
    private val type by lazy { arguments?.getInt(KEY_TYPE) ?: TYPE_ALL }
    private val vm by lazy { JDCollectVM(type) }
    private val favouritesVM by lazy { JDFavouritesVM() }
    private val rvAdapter by lazy { JDCollectRvAdapter() }

    companion object {
        private const val KEY_TYPE = "type"
        /**
         * 所有类型都展示
         */
        const val TYPE_ALL = -1

        /**
         * 文章
         */
        const val TYPE_ARTICLE = 1

        /**
         * 视频专栏
         */
        const val TYPE_VIDEO = 2

        /**
         * 音频专栏
         */
        const val TYPE_AUDIO = 3

        /**
         * Stores the type under KEY_TYPE so the lazy type property can read it back after the
         * fragment is recreated.
         */
        fun newInstance(type: Int): JDCollectContentFragment = JDCollectContentFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        rvAdapter.bindToRecyclerView(binding.recyclerView)
        // Only taps on the group container react; they open the column page for the item's
        // categoryId.
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.list_collect_item_group_container) {
                rvAdapter.getItem(position)?.apply {
                    JDColumnInfoActivity.start(context, categoryId)
                }
            }
        }
        // Opens a one-entry menu whose single action cancels the favourite. Returns true to
        // consume the long press, but false when it is dropped as a fast double click.
        rvAdapter.setOnItemLongClickListener { _, _, position ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnItemLongClickListener false
            }
            rvAdapter.getItem(position)?.let {
                QMUIDialog.MenuDialogBuilder(context)
                    .addItems(arrayOf(getString(R.string.home_cancel_collect))) { dialog, _ ->
                        cancelFavorites(position, it)
                        dialog.dismiss()
                    }.show()
            }
            return@setOnItemLongClickListener true
        }
        binding.refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }
        })
        // An event is skipped when its eventID equals this fragment's own tag, the class name
        // followed by the type (for type 1, "JDCollectContentFragment1"), which is what
        // cancelFavorites posts. Only events whose favouritesStatus is false remove an item.
        disposable = QSRxBus.mBus
            .ofType(CollectEvent::class.java)
            .io()
            .main()
            .subscribe {
                if (it.eventID != "${javaClass.simpleName}$type") {
                    if (!it.favoritesStatus) {
                        vm.favouritesData.find { data ->
                            it.isTheSame(
                                data?.contentId,
                                data?.categoryId,
                                data?.type
                            )
                        }?.apply {
                            // The index comes from favouritesData and is read before that list
                            // changes, so the adapter and the list stay in step.
                            rvAdapter.remove(vm.favouritesData.indexOf(this))
                            vm.favouritesData.remove(this)
                            if (vm.favouritesData.isEmpty()) {
                                binding.refreshView.autoRefresh()
                            }
                        }
                    }
                    // Runs for every event not tagged with this fragment's ID, even when nothing
                    // was removed.
                    judgeAutoLoadMore()
                }
            }
        binding.statusView.onClick { refreshData() }
        // Fills in the empty-state view: it sets the message and makes the look button navigate to
        // the "/" route.
        binding.statusView.setNoDataInitListener {
            it.findViewById<TextView>(R.id.layout_status_noData_tv).text =
                "暂无收藏的内容"
            it.findViewById<View>(R.id.look_view).onClick {
                context?.apply {
                    (this as? ScreenAutoTracker)?.apply {
                        JDTrackButtonClick.track(this, "内容去看看")
                    }
                    QSRouters.build(this).navigation("/")
                }
            }
        }
        refreshData()
    }

    private fun refreshData() {
        // 1: loading, 2: load failed, 3: no data, 4: normal
        binding.statusView.status = 1
        // Callback flow: the refresh indicator is always closed first. On success with no items,
        // load-more is turned off and the no-data page is shown. Otherwise the footer and
        // load-more follow hasMore.
        vm.refreshData(callback = { isSuccess, hasMore, msg ->
            binding.refreshView.finishRefresh()
            if (isSuccess) {
                rvAdapter.setNewData(vm.favouritesData)
                if (vm.favouritesData.isEmpty()) {
                    binding.refreshView.setEnableLoadMore(false)
                    binding.statusView.status = 3
                } else {
                    binding.statusView.status = 4
                    setFooter(hasMore)
                    binding.refreshView.setEnableLoadMore(hasMore)
                }
            } else {
                // A failed first load with nothing to show gives the failure page. If data is
                // already shown, the list stays and only a toast appears.
                if (vm.favouritesData.isEmpty() && binding.statusView.status == 1) {
                    binding.statusView.status = 2
                } else {
                    binding.statusView.status = 4
                    UIUtils.makeToast(context, msg)
                }
            }
        })
    }

    /**
     * 取消收藏
     */
    private fun cancelFavorites(position: Int, data: JDCollectEntity) {
        context?.apply {
            (this as? ScreenAutoTracker)?.apply {
                JDTrackButtonClick.track(this, "内容取消收藏")
            }
        }
        showLoadingDialog()
        favouritesVM.requestChangeFavouritesStatus("1", "0", data.contentId ?: "",
            data.type, object : JDObserver<JDHomeStatusChangeResult>() {
                override fun onSuccess(result: JDHomeStatusChangeResult?) {
                    hideLoadingDialog()
                    // Removes by the item's current index, read before it leaves the list.
                    val index = vm.favouritesData.indexOf(data)
                    if (index >= 0) {
                        rvAdapter.remove(index)
                    }
                    vm.favouritesData.remove(data)
                    // Tags the event with this fragment's own ID so that its own subscriber skips
                    // it, while instances for other types can still drop the item.
                    RxBus.post(
                        CollectEvent(
                            data.contentId,
                            data.categoryId, data.type, false,
                            "${this@JDCollectContentFragment.javaClass.simpleName}$type"
                        )
                    )
                    if (vm.favouritesData.isEmpty()) {
                        binding.refreshView.autoRefresh()
                    } else {
                        judgeAutoLoadMore()
                    }
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    QSToastUtil.show(error.message)
                }
            })
    }

    /**
     * Loads another page when the list becomes short after removals. For example, 12 items minus 3
     * leaves 9, which is below 10, so autoLoadMore runs if vm.hasMore is true.
     */
    private fun judgeAutoLoadMore() {
        if (rvAdapter.data.size < 10) {
            if (vm.hasMore) {
                binding.refreshView.autoLoadMore()
            }
        }
    }

    /**
     * On success no new list is handed to the adapter; it only redraws and updates the footer and
     * load-more state from hasMore.
     */
    private fun loadMoreData() {
        vm.loadMoreData(callback = { isSuccess, hasMore, msg ->
            binding.refreshView.finishLoadMore()
            if (isSuccess) {
                rvAdapter.notifyDataSetChanged()
                setFooter(hasMore)
                binding.refreshView.setEnableLoadMore(hasMore)
            } else {
                UIUtils.makeToast(context, msg)
            }
        })
    }

    /**
     * The logo footer marks the end of the list; it is added only when nothing more can load and a
     * context exists. Existing footers are removed first so one is never added twice.
     */
    private fun setFooter(hasMore: Boolean) {
        if (hasMore) {
            rvAdapter.removeAllFooterView()
        } else {
            context?.run {
                rvAdapter.removeAllFooterView()
                rvAdapter.addFooterView(JDListLogoFooter(this))
            }
        }
    }

    /**
     * Disposing here stops bus events from reaching the view after the fragment leaves its host.
     */
    override fun onDetach() {
        disposable?.dispose()
        disposable = null
        super.onDetach()

    }

    /**
     * Records a page view each time the fragment resumes, but only when the host context
     * implements ScreenAutoTracker.
     */
    override fun onResume() {
        super.onResume()
        context?.apply {
            (this as? ScreenAutoTracker)?.apply {
                JDTrackPageBrowser.track(this)
            }
        }
    }

    override fun hasTopBar(): Boolean {
        return false
    }
}
