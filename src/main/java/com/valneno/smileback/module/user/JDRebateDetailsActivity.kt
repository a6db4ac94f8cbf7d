/*
 * Shows a paged list of rebate transaction records and a rebate total for the channel passed in
 * the launch intent. onCreate sets up the list and the refresh listener, then requests page 1.
 * Pull-to-refresh and taps on the status view also request page 1, while load-more requests the
 * page after currentPage. Every request goes through requestData, whose callback replaces the list
 * on page 1 and appends on later pages. It then updates currentPage from the reply and sets the
 * status view from whether the list is empty.
 */
package com.valneno.smileback.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.module.user.adapter.JDBalanceDetailsRvAdapter
import com.valneno.smileback.module.user.model.JDBalanceDetails
import com.valneno.smileback.module.user.model.TransRecordsBean
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.show
import com.open.qskit.utils.DoubleUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_jd_rebate_details.*

class JDRebateDetailsActivity : JDBaseActivity() {

    companion object{

        const val CHANNEL="channel"

        /**
         * Starts the screen with the channel as an extra. A JDBaseActivity context launches it
         * through its show extension, and any other context through startActivity.
         */
        fun start(context:Context,channel: String?){
            val intent=Intent(context,JDRebateDetailsActivity::class.java)
            intent.putExtra(CHANNEL,channel)
            if(context is JDBaseActivity){
                context.show(intent)
            }else{
                context.startActivity(intent)
            }
        }
    }

    val vm:JDWalletVM by lazy { JDWalletVM() }

    val adapter:JDBalanceDetailsRvAdapter by lazy { JDBalanceDetailsRvAdapter(ArrayList<TransRecordsBean>()) }

    // Last page number reported by the server. Load-more asks for currentPage + 1, so with
    // currentPage 2 the next request is for page 3.
    private var currentPage=1

    // Falls back to a fixed channel when the extra is absent. It is lazy, so the intent is read
    // only on first use, after the activity exists.
    private val channel:String by lazy { intent.getStringExtra(CHANNEL)?:"3003"}

    override fun onCreateSubViewId(): Int?{
        return R.layout.activity_jd_rebate_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        balanceDetailsStatusView.setStatus(1)
        requestData(currentPage)
    }

    private fun initView(){
        setTitle(R.string.rebate_details)
        rvBalanceDetails.layoutManager= LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL,false)
        rvBalanceDetails.adapter=adapter
    }

    private fun initListener(){
        refreshBalanceDetails.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData(currentPage +1)
            }
        })
        balanceDetailsStatusView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Drops taps that DoubleUtils reports as a fast double click, so one quick double
                // tap cannot start two page-1 requests.
                if(DoubleUtils.isFastDoubleClick()){
                    return
                }
                balanceDetailsStatusView.setStatus(1)
                requestData(1)
            }
        })
    }

    private fun requestData(page: Int){
        vm.getRebateDetails(page,channel,object : JDObserver<JDBalanceDetails>(){
            override fun onSuccess(data: JDBalanceDetails?) {
                // Page 1 replaces the list, so old rows are cleared only once a successful reply
                // arrives, not when the request starts.
                if(page==1){
                    adapter.data.clear()
                    refreshBalanceDetails.finishRefresh(true)
                }else{
                    refreshBalanceDetails.finishLoadMore(true)
                }
                if(null!=data){
                    tvRebateAmount.text=data.rebateTotal
                    data.transRecords?.let {
                        adapter.data.addAll(it)
                    }
                    // Follows the server's page number, and a null pageNum resets paging to 1.
                    currentPage=data.pageNum?:1
                    // A missing hasNextPage leaves load-more enabled.
                    refreshBalanceDetails.setEnableLoadMore( data.hasNextPage?:true)
                }
                adapter.notifyDataSetChanged()
                // An empty list after success also resets currentPage, so the next load-more asks
                // for page 2.
                if(adapter.data.isNullOrEmpty()){
                    currentPage=1
                    balanceDetailsStatusView.setStatus(3)
                }else{
                    balanceDetailsStatusView.setStatus(4)
                }
            }

            override fun onFail(error: Throwable) {
                // With no rows on screen, a failure sets status 2, and tapping the status view
                // retries page 1. With rows already shown they stay, and a failed page-1 refresh
                // only shows a toast.
                if(adapter.data.isNullOrEmpty()){
                    if(page==1){
                        refreshBalanceDetails.finishRefresh(false)
                    }else{
                        refreshBalanceDetails.finishLoadMore(false)
                    }
                    balanceDetailsStatusView.setStatus(2)
                }else{
                    if(page==1){
                        UIUtils.makeToast(this@JDRebateDetailsActivity,R.string.refresh_fail_please_try_again)
                        refreshBalanceDetails.finishRefresh()
                    }else{
                        refreshBalanceDetails.finishLoadMore(false)
                    }
                }
            }

        })
    }

}
