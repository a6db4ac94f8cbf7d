/*
 * Shows the user's collected items of one content type in a pull-to-refresh, paged list. Taps open
 * the matching detail or column screen, and a long press offers to cancel the collection. Data
 * comes from JDCollectVM callbacks: refreshData hands vm.favouritesData to the adapter, while
 * loadMoreData only notifies the adapter of changes. Cancelling posts a CollectEvent tagged with
 * this class's simple name plus type. A bus subscription drops items cancelled elsewhere but
 * ignores events carrying its own tag. judgeAutoLoadMore asks for another page while fewer than 10
 * rows remain and the view model reports more.
 */
package com.valneno.smileback.user.collection

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.view.JDListLogoFooter
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.home.JDFavouritesVM
import com.valneno.smileback.home.RxEvent.CollectEvent
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.home.detail.JDHomeVideoDetailActivity
import com.valneno.smileback.home.main.host.model.JDHomeStatusChangeResult
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.collection.adapter.JDCollectRvAdapter
import com.valneno.smileback.user.collection.model.JDCollectEntity
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.RxBus
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.disposables.Disposable

class JDCollectFragment: JDBaseFragment(){
    /**
     * The value is -1 (TYPE_ALL) only when arguments is null; a bundle without the key yields
     * getInt's default of 0.
     */
    private val type: Int by lazy { arguments?.getInt(KEY_TYPE) ?: -1 }
    /**
     * Lazy so the view model is built with the type read from arguments, which newInstance sets
     * before the fragment is attached.
     */
    private val vm: JDCollectVM by lazy { JDCollectVM(type) }
    private val favouritesVM: JDFavouritesVM by lazy{ JDFavouritesVM() }
    /**
     * Holds the RxBus subscription created in onViewCreated; it is released in onDestroyView or
     * onDetach, whichever runs first.
     */
    private var disposable: Disposable? = null
    internal val rvAdapter by lazy { JDCollectRvAdapter() }

    companion object {
        private const val KEY_TYPE = "type"
        const val TYPE_ALL = -1
        const val TYPE_ARTICLE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 3

        /**
         * The type goes into the arguments Bundle rather than a field, so it is restored when the
         * system recreates the fragment.
         */
        fun newInstance(type: Int): JDCollectFragment {
            return JDCollectFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type)
                }
            }
        }
    }

    override fun onCreateViewId(): Int? {
        return R.layout.jd_user_fragment_colllect
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        //视图
        rvAdapter.bindToRecyclerView(requireView().findViewById(R.id.rvMyCollect))
        // Routes by item.type; an item whose type matches none of the three branches is ignored. A
        // null contentId becomes "" for video and audio but is passed unchanged for articles.
        rvAdapter.setOnItemClickListener { adapter, view, position ->
            if (DoubleUtils.isFastDoubleClick())
                return@setOnItemClickListener
            val item = rvAdapter.getItem(position)
            item?.let {
                when (item.type) {
                    TYPE_VIDEO -> {
                        JDHomeVideoDetailActivity.start(context, item.contentId ?: "")
                    }
                    TYPE_AUDIO -> {
                        JDHomeAudioDetailActivity.start(context, item.contentId ?: "")
                    }
                    TYPE_ARTICLE -> {
                        JDHomeArticleDetailActivity.start(context, item.contentId)
                    }
                }
            }
        }
        rvAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(DoubleUtils.isFastDoubleClick())
                return@setOnItemChildClickListener
            // Only taps on the column name label open the column screen; other child views with
            // click listeners do nothing here.
            if(view.id == R.id.tvColumnName){
                val item = rvAdapter.getItem(position)
                item?.let {
                    JDColumnInfoActivity.start(context, item.categoryId)
                }
            }
        }
        rvAdapter.setOnItemLongClickListener { adapter, view, position ->
            if(DoubleUtils.isFastDoubleClick())
                return@setOnItemLongClickListener false
            val item = rvAdapter.getItem(position)
            item?.let {
                QMUIDialog.MenuDialogBuilder(context)
                        .addItems(arrayOf<CharSequence>(getString(R.string.home_cancel_collect))
                        ) { di, i ->
                            //取消收藏
                            cancelFavorites(position, item)
                            di.dismiss()
                        }.show()
            }
            true
        }
        //事件
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMyCollect).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
        // 收藏事件
        disposable = RxBus.observe<CollectEvent>()
                .io().main().subscribe {
                    // 如果本身就是触发源，则不再响应事件
                    if (it.eventID == this@JDCollectFragment.javaClass.simpleName + type) return@subscribe
                    // 取消收藏时，删除对应的条目
                    if (!it.favoritesStatus) {
                        // Only the first entry with the same contentId, categoryId and type is
                        // removed. Its index is read before the view model's list is changed, so
                        // the adapter removes the matching row.
                        vm.favouritesData.firstOrNull { data ->
                            it.isTheSame(data?.contentId, data?.categoryId, data?.type)
                        }?.also { item ->
                            rvAdapter.remove(vm.favouritesData.indexOf(item))
                            vm.favouritesData.remove(item)
                            if(vm.favouritesData.isEmpty())
                                // An emptied list triggers a refresh, which lets refreshData
                                // switch the status view to the empty state.
                                requireView().findViewById<SmartRefreshLayout>(R.id.refreshMyCollect).autoRefresh()
                        }
                    }
                    // This runs for every event not sent by this fragment, including ones that
                    // re-collect an item, so short lists are topped up.
                    judgeAutoLoadMore()
                }
        // Tapping the status view (e.g. in the failed state) shows loading again and retries the
        // first page.
        requireView().findViewById<StatusView>(R.id.myCollectStatusView).onClick {
            // 1：加载中
            requireView().findViewById<StatusView>(R.id.myCollectStatusView).setStatus(1)
            refreshData()
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivTopTipClose).onClick {
            requireView().findViewById<LinearLayout>(R.id.layoutTopTip).visibility = View.GONE
        }
        //数据
        requireView().findViewById<StatusView>(R.id.myCollectStatusView).setStatus(1)
        // The status is set to 1 before loading, so a failed first load can be told apart from a
        // later failed pull-to-refresh.
        refreshData()
    }

    /**
     * Every callback first ends the refresh animation, then picks a state. Empty data disables
     * load-more and shows state 3. Otherwise the list shows with state 4, and the footer and
     * load-more follow hasMore.
     */
    private fun refreshData() {
        vm.refreshData { success, hasMore, msg ->
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMyCollect).finishRefresh()
            if (success) {
                rvAdapter.setNewData(vm.favouritesData)
                if (vm.favouritesData.isEmpty()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshMyCollect).setEnableLoadMore(false)
                    // 3：空数据
                    requireView().findViewById<StatusView>(R.id.myCollectStatusView).setStatus(3)
                } else {
                    // 4：显示内容
                    requireView().findViewById<StatusView>(R.id.myCollectStatusView).setStatus(4)
                    setFooter(hasMore)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshMyCollect).setEnableLoadMore(hasMore)
                }
            } else {
                // The failed page appears only when nothing is listed and the view is still
                // loading. Otherwise a toast is shown and the current rows stay visible.
                if (vm.favouritesData.isEmpty() && requireView().findViewById<StatusView>(R.id.myCollectStatusView).status == 1) {
                    // 2：加载失败
                    requireView().findViewById<StatusView>(R.id.myCollectStatusView).setStatus(2)
                } else {
                    UIUtils.makeToast(context, msg)
                }
            }
        }
    }

    /**
     * 删除一条收藏数据
     */
    internal fun cancelFavorites(position: Int, item: JDCollectEntity){
        showLoadingDialog()
        // On success the row is removed by its adapter position and the entity is removed from the
        // view model's list. The event is then posted with this fragment's own tag, so its own
        // subscription skips it while other screens update.
        favouritesVM.requestChangeFavouritesStatus("1", "0",item.contentId ?: "",
                item.type,object : JDObserver<JDHomeStatusChangeResult>(){
                    override fun onSuccess(data: JDHomeStatusChangeResult?) {
                        hideLoadingDialog()
                        // 删除数据
                        rvAdapter.remove(position)
                        vm.favouritesData.remove(item)
                        // 通知刷新
                        RxBus.post(CollectEvent(
                                item.contentId, item.categoryId, item.type,
                                false, this@JDCollectFragment.javaClass.simpleName + type))
                        // After the last item is cancelled, a refresh shows the empty state or
                        // fetches remaining pages. Otherwise the list may need topping up.
                        if (vm.favouritesData.isEmpty())
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMyCollect).autoRefresh()
                        else
                            judgeAutoLoadMore()
                    }
                    // On failure the list is left as it was, and only the error message is shown.
                    override fun onFail(throwable: Throwable) {
                        hideLoadingDialog()
                        UIUtils.makeToast(context, throwable.message)
                    }
                })
    }

    /**
     * 判断是否自动加载更多（防止一页加载不满，未触发上拉加载更多）
     */
    private fun judgeAutoLoadMore() {
        // 如果数据不足 10 条，自动加载下一页内容
        if (rvAdapter.data.size < 10 && vm.hasMore) {
            // For example, with 9 rows left and vm.hasMore true, the next page loads without the
            // user having to scroll to the end.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMyCollect).autoLoadMore()
        }
    }

    /**
     * Success only calls notifyDataSetChanged, so the adapter is expected to already see rows the
     * view model appended. Failure shows a toast and keeps load-more enabled.
     */
    private fun loadMoreData() {
        vm.loadMoreData { success, hasMore, msg ->
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMyCollect).finishLoadMore()
            if (success) {
                rvAdapter.notifyDataSetChanged()
                setFooter(hasMore)
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshMyCollect).setEnableLoadMore(hasMore)
            } else {
                UIUtils.makeToast(context, msg)
            }
        }
    }

    /**
     * When there are no more pages, footers are cleared before the logo footer is added, so
     * repeated calls never stack footers. Nothing changes if the fragment has no context.
     */
    private fun setFooter(hasMore: Boolean) {
        if (!hasMore) {
            context?.let { context ->
                rvAdapter.removeAllFooterView()
                val footer = JDListLogoFooter(context)
                rvAdapter.addFooterView(footer)
            }
        } else {
            rvAdapter.removeAllFooterView()
        }
    }


    /**
     * Disposing here stops bus events from reaching requireView() after the view is gone. Setting
     * the field to null makes the later onDetach call do nothing.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    /**
     * This covers the path where the view was never destroyed first. The null check keeps a double
     * dispose harmless.
     */
    override fun onDetach() {
        disposable?.dispose()
        disposable = null
        super.onDetach()
    }


}
