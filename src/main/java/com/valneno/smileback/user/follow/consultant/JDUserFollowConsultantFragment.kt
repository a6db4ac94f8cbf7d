/*
 * Lists the consultants the user follows in one RecyclerView. It switches between a "self" adapter
 * and an "other" adapter, and both wrap the same vm.pageData. At startup judgeTab asks the view
 * model which lists have entries, picks the type, binds the matching adapter and then refreshes.
 * Switching the child tab, pulling to refresh and loading more all go through the view model, then
 * notify whichever adapter is bound. An unfollow event drops the matching item locally, and the
 * fragment reloads once the list is empty.
 */
package com.valneno.smileback.user.follow.consultant

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.view.JDListLogoFooter
import com.valneno.smileback.databinding.JdUserFollowConsultantFragmentBinding
import com.valneno.smileback.home.RxEvent.FollowEvent
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.user.follow.JDUserFollowCancelDialog
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.disposables.Disposable

class JDUserFollowConsultantFragment: JDBaseFragment(){
    private val binding by lazyCreateBinding<JdUserFollowConsultantFragmentBinding>()

    private val vm= JDUserFollowConsultantVM()

    /**
     * Both adapters share one list, so notifying the bound adapter is enough after the view model
     * changes pageData.
     */
    private val otherAdapter= JDUserFollowOtherConsultantAdapter(vm.pageData)
    private val selfAdapter= JDUserFollowSelfConsultantAdapter(vm.pageData)

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // The type is set first so refresh fetches the new list. The adapter is swapped before the
        // refresh so its callback notifies the right adapter.
        binding.childTabLayout.onSelectTabChanged = {
            vm.clstType= it
            bindCurrentTypeAdapter()
            refresh(true)
        }

        selfAdapter.setEmptyView(R.layout.jd_user_follow_no_follow, binding.userFollowRecyclerView)
        // Routing order: an expert opens its detail URL, otherwise a column opens by categoryId,
        // otherwise a toast is shown.
        selfAdapter.setOnItemClickListener { _, view, position ->
            val data= selfAdapter.getItem(position)
            if(data!=null){
                if(data.expert!=null){
                    QSRouters.build(view.context).navigation(data.expert?.getDetailUrl())
                }else if(data.hasColumn()){
                    JDColumnInfoActivity.start(view.context, data.categoryId)
                }else{
                    QSToastUtil.show(R.string.jd_user_follow_off_consult)
                }
            }
        }
        // Opens the cancel-follow dialog. Returning true marks the long press as handled.
        selfAdapter.setOnItemLongClickListener { _, _, position ->
            val data= selfAdapter.getItem(position)
            if(data!=null){
                JDUserFollowCancelDialog(this, data).show()
            }
            true
        }
        // Gets the same click and long-press handling as selfAdapter.
        otherAdapter.setEmptyView(R.layout.jd_user_follow_no_follow, binding.userFollowRecyclerView)
        otherAdapter.setOnItemClickListener { _, view, position ->
            val data= otherAdapter.getItem(position)
            if(data!=null){
                if(data.expert!=null){
                    QSRouters.build(view.context).navigation(data.expert?.getDetailUrl())
                }else if(data.hasColumn()){
                    JDColumnInfoActivity.start(view.context, data.categoryId)
                }else{
                    QSToastUtil.show(R.string.jd_user_follow_off_consult)
                }
            }
        }
        otherAdapter.setOnItemLongClickListener { _, _, position ->
            val data= otherAdapter.getItem(position)
            if(data!=null){
                JDUserFollowCancelDialog(this, data).show()
            }
            true
        }

        // Pull-to-refresh passes false, so the list stays visible instead of being covered by the
        // loading state.
        binding.userFollowRefreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })

        // Retry tap: with no adapter bound, judgeTab has not succeeded yet, so it runs again;
        // otherwise only the list reloads.
        binding.userFollowStatusView.onClick {
            if(binding.userFollowRecyclerView.adapter==null) judgeTab() else refresh(true)
        }
        val bus = QSRxBus(this)
        // Events are received on an io scheduler and then handled on the main thread. The
        // disposable is added to the bus created for this fragment.
        val disposable: Disposable = QSRxBus.mBus.ofType(FollowEvent::class.java).io().main().subscribe {
            // Only unfollow events matter, and only the first item with the same categoryId is
            // removed. If that was the last item, refresh(true) reloads the list.
            if(!it.followStatus){
                val target=vm.pageData.firstOrNull{data-> data.categoryId== it.categoryId}
                if(target!=null){
                    vm.pageData.remove(target)
                    binding.userFollowRecyclerView.adapter?.notifyDataSetChanged()
                    if(vm.pageData.isEmpty()){
                        refresh(true)
                    }
                }
            }
        }
        bus.disposables.add(disposable)
        // Hands the view model the price-info listener of otherAdapter.
        vm.priceInfoListener=otherAdapter.priceInfoListener

        judgeTab()
    }

    private fun bindCurrentTypeAdapter(){
        // Any type other than TYPE_SELF binds otherAdapter.
        if(vm.clstType== JDUserFollowConsultantType.TYPE_SELF){
            binding.userFollowRecyclerView.adapter=selfAdapter
        }else{
            binding.userFollowRecyclerView.adapter=otherAdapter
        }
    }

    private fun judgeTab(){
        binding.userFollowStatusView.showLoading()
        vm.judgeTab{succ, d, e->
            if(succ){
                // The child tab shows only when both lists are non-empty. Example: list=[a],
                // otherList=[] hides the tab and selects TYPE_SELF.
                val showChildTab=!(d?.list.isNullOrEmpty() || d?.otherList.isNullOrEmpty())
                binding.childTabLayout.visibility=if(showChildTab) View.VISIBLE else View.GONE
                // Self is preferred whenever it has entries; otherwise other is chosen, even when
                // both lists are empty.
                if(!d?.list.isNullOrEmpty()){
                    binding.childTabLayout.setShowType(JDUserFollowConsultantType.TYPE_SELF)
                    vm.clstType= JDUserFollowConsultantType.TYPE_SELF
                }else{
                    binding.childTabLayout.setShowType(JDUserFollowConsultantType.TYPE_OTHER)
                    vm.clstType= JDUserFollowConsultantType.TYPE_OTHER
                }
                bindCurrentTypeAdapter()
                refresh(true)
            }else{
                binding.userFollowStatusView.showFail()
                QSToastUtil.show(e?.message)
            }
        }
    }

    /**
     * isState decides whether the loading state is shown. On failure, an empty list shows the fail
     * view; existing data stays on screen and a toast is shown.
     */
    private fun refresh(isState: Boolean){
        if(isState)binding.userFollowStatusView.showLoading()
        vm.refresh { succ, e ->
            binding.userFollowRefreshView.finishRefresh()
            if (succ) {
                if(isState)binding.userFollowStatusView.hideLoading()
                judgeShowFooter()
                binding.userFollowRecyclerView.adapter?.notifyDataSetChanged()
            } else {
                if (vm.pageData.isEmpty()) {
                    binding.userFollowStatusView.showFail()
                } else if (isState) {
                    binding.userFollowStatusView.hideLoading()
                }
                QSToastUtil.show(e?.message)
            }
        }
    }

    private fun loadMore(){
        // The flag passed to finishLoadMore reports whether the load succeeded.
        vm.loadMore {succ, e->
            if (succ) {
                binding.userFollowRecyclerView.adapter?.notifyDataSetChanged()
                judgeShowFooter()
                binding.userFollowRefreshView.finishLoadMore(true)
            } else {
                QSToastUtil.show(e?.message)
                binding.userFollowRefreshView.finishLoadMore(false)
            }
        }
    }

    private fun judgeShowFooter(){
        // When the list is empty or more pages remain, footers are removed from both adapters and
        // load-more stays on. Otherwise one logo footer goes on the bound adapter and load-more is
        // turned off.
        if(vm.pageData.isEmpty() || vm.hasMore){
            selfAdapter.removeAllFooterView()
            otherAdapter.removeAllFooterView()
            binding.userFollowRefreshView.setEnableLoadMore(true)
        }else{
            if(binding.userFollowRecyclerView.adapter== selfAdapter) {
                // The footerLayoutCount check keeps repeated refreshes from stacking duplicate
                // footers.
                if (selfAdapter.footerLayoutCount == 0) {
                    selfAdapter.addFooterView(JDListLogoFooter(context))
                }
            }else{
                if (otherAdapter.footerLayoutCount == 0) {
                    otherAdapter.addFooterView(JDListLogoFooter(context))
                }
            }
            binding.userFollowRefreshView.setEnableLoadMore(false)
        }
    }
}
