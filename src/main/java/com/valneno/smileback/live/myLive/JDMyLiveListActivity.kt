/*
 * Shows the user's live sessions page by page in a RecyclerView inside a refresh layout with a
 * status view. The first load, pull-to-refresh and status-view taps request page 1, while
 * load-more requests currentPage + 1. Each request goes through JDMyLiveVM, and the observer
 * replaces or appends the adapter's data. It then sets the load-more flag, switches the status
 * view and records the page. Tapping a row opens JDLiveAnchorActivity for that row's liveRoomId.
 */
package com.valneno.smileback.live.myLive

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.live.live.liveRoom.JDLiveAnchorActivity
import com.valneno.smileback.live.live.model.JDMyLiveData
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.show
import com.open.qskit.media.QSMedia
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.jd_live_activity_my_live_list.*

/**
 * 我的直播列表
 */
class JDMyLiveListActivity : JDBaseActivity(), QSScreenAutoTrackerDefault  {

    companion object{

        @JvmStatic
        fun start(context: Context) {
            // From a JDBaseActivity the intent goes through its show extension. Any other context
            // uses plain startActivity.
            val intent = Intent(context, JDMyLiveListActivity::class.java)
            if (context is JDBaseActivity) {
                context.show(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private val vm = JDMyLiveVM()

    // This is the last page that loaded successfully. Only onSuccess changes it, so after a failed
    // load-more the next attempt asks for the same page again.
    var currentPage = 1
    val listAdapter: JDLiveListRvAdapter by lazy {
        JDLiveListRvAdapter()
    }

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_live_activity_my_live_list
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        QSMedia.pause()
        setTitle(R.string.my_live)
        rvLiveList.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        rvLiveList.adapter = listAdapter
        // getItem may return null for the position, and then apply is skipped and nothing opens.
        listAdapter.setOnItemClickListener { _, _, position ->
            listAdapter.getItem(position)?.apply {
                // Rapid repeat taps are dropped, so one quick double tap opens the room only once.
                if(DoubleUtils.isFastDoubleClick()){
                    return@setOnItemClickListener
                }
                JDLiveAnchorActivity.start(this@JDMyLiveListActivity,liveRoomId)
            }
        }
        refreshLiveList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                sendApiForLiveList(currentPage+1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                sendApiForLiveList(1)
            }
        })
        // Tapping the status view, for example after a failed first load, restarts from the
        // loading state and page 1.
        statusLiveList.setOnClickListener {
            initNetData()
        }
        initNetData()
    }

    // The status view is set to 1 (loading) before the request, and the observer later moves it to
    // 2, 3 or 4.
    private fun initNetData(){
        // 加载中
        statusLiveList.status = 1
        sendApiForLiveList(1)
    }

    /**
     * 请求直播列表
     */
    private fun sendApiForLiveList(page: Int) {
        vm.myLiveList(page, object : JDObserver<JDMyLiveData>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: JDMyLiveData?) {
                // A page-1 response clears the list first, so a refresh replaces the rows instead
                // of appending duplicates.
                if(page == 1){
                    listAdapter.data.clear()
                }
                if(data?.liveShowList!=null){
                    listAdapter.data.addAll(data.liveShowList)
                    // Load-more stays on only when a page returns at least 20 items. For example,
                    // a page of 12 turns it off as the last page, and a null list turns it off
                    // too.
                    if(data.liveShowList.size >= 20){
                        refreshLiveList.setEnableLoadMore(true)
                    }else{
                        refreshLiveList.setEnableLoadMore(false)
                    }
                }else{
                    refreshLiveList.setEnableLoadMore(false)
                }
                listAdapter.notifyDataSetChanged()
                // The status view is 3 when the whole list is empty after the update and 4 when
                // any row exists, judged on the total list, not just this page.
                if(listAdapter.data.isNullOrEmpty()){
                    statusLiveList.status = 3
                }else{
                    statusLiveList.status = 4
                }
                currentPage = page
                // Both finish calls run because one observer serves refresh and load-more alike.
                // Whichever gesture is not active ignores its call.
                refreshLiveList.finishRefresh()
                refreshLiveList.finishLoadMore()
            }

            override fun onFail(error: Throwable) {
                // A failure with nothing shown replaces the screen with status 2. With rows
                // already shown, they stay and only the error message is toasted. currentPage is
                // left unchanged.
                if(listAdapter.data.isNullOrEmpty()){
                    statusLiveList.status = 2
                }else{
                    QSToastUtil.show(error.message)
                }
                refreshLiveList.finishRefresh()
                refreshLiveList.finishLoadMore()
            }
        })
    }

    // These values identify the page to the QSScreenAutoTrackerDefault tracking.
    override fun getTrackPageId() = "live_my_live"

    override fun getTrackPageItemType() ="live"

    override fun getTrackPageName() = "我的直播"

    override fun getTrackPageUrl() ="/live_list"
}
