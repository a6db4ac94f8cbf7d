/*
 * Shows a paged list for a listening service, with content that depends on service-time data from
 * the view model. Setup reads tracking parameters, attaches the adapter, re-logs into IM,
 * registers listeners and then the LiveData observers. Each resume, pull-to-refresh, user change
 * or status-view tap asks only for service time. Its observer updates the status banner and then
 * picks the real or the fake list. The fields page and tab carry state from refresh to load-more,
 * and the cached service data is handed to the adapter before real records are shown.
 */
package com.valneno.module.listen.bytedance

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.listen.bytedance.adapter.JDListenForByteDanceItemAdapter
import com.valneno.module.listen.bytedance.model.JDByteDanceServiceTimeData
import com.valneno.module.listen.bytedance.model.JDListenFormBean
import com.valneno.module.listen.bytedance.vm.JDListenByteDanceViewModel
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdListenForByteDanceActivityBinding
import com.valneno.smileback.user.listen.main.JDListenMainActivity
import com.valneno.smileback.user.listen.main.hotLine.JDListenHotLineVM
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMUser
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

/**
 * Page tracking data comes from the getTrackPage overrides at the end; automatic page-browse
 * tracking is turned off, so trackPageBrowser fires it by hand on each resume.
 */
class JDListenForByteDanceActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding<JdListenForByteDanceActivityBinding>()
    val viewModel: JDListenByteDanceViewModel by viewModels()
    private val adapter: JDListenForByteDanceItemAdapter = JDListenForByteDanceItemAdapter()
    /**
     * Starts at 1 and changes only in requestList when the service is both open and in time, so
     * fake-list refreshes keep the last tab set.
     */
    private var tab = 1
    /**
     * Set from every page result; load-more asks for page + 1, so after a refresh that returns
     * page 1 the next request is for page 2.
     */
    var page = 1

    var utmMap: HashMap<String, String>? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // The safe cast yields null when the extra is absent or is not a HashMap.
        utmMap = intent.getSerializableExtra(UTM_MAP) as? HashMap<String, String>
        binding.rvTypeList.adapter = adapter
        connect()
        initListener()
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, so service time and the list are requested again each
        // time.
        refresh()
        trackPageBrowser()
    }

    private fun trackPageBrowser() {
        openSensorsAutoPageBrowser("content", JDUserHelper.get.companyIdentity())
    }

    private fun connect() {
        JDListenHotLineVM().userInfo { success, body ->
        }
        reLoginIM()
    }

    private fun reLoginIM() {
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener {
            override fun onSuccess(user: QSIMUser) {
            }
            override fun onError() {
                // Only the failure case reacts, with a long toast; a successful re-login is
                // ignored here.
                showToast(
                    this@JDListenForByteDanceActivity,
                    "检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。"
                )
            }
        })
    }

    /**
     * Both are cached from the latest service-time result and read later by setServiceTime,
     * requestList and the adapter.
     */
    var byteDanceService: JDByteDanceServiceTimeData? = null
    var formSelectBean: JDListenFormBean? = null

    private fun initListener() {
        binding.ivBackPage.onClick {
            doOnBackPressed()
        }

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        // User status
        JDUserHelper.liveUserChanged(this) {
            refresh()
        }
        binding.statusView.onClick {
            refresh()
        }
        binding.floatBt.setImageRecourse(R.drawable.jd_listen_icon_bytedance_list_float)

        binding.rvTypeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Passes each scroll-state change with a 78 dp offset to the floating button.
                binding.floatBt.onScrollStateChange(78.dp2px, newState)
            }
        })
        binding.floatBt.onClick {
            // The activity finishes before JDListenMainActivity starts; both tracker calls run
            // after that, with the clicked view.
            finish()
            JDListenMainActivity.start(this@JDListenForByteDanceActivity, true)
            QSTrackerSensorsClick.trackButtonClick(it, "transition_cuser") {
                put("content", JDUserHelper.get.companyIdentity())
            }
            QSTrackerClick.track(it, "transition_cuser") {
                put("content", JDUserHelper.get.companyIdentity())
            }
        }
    }

    private fun loadMore() {
        viewModel.loadMore(page + 1, tab)
    }

    private fun refresh() {
        // Refresh only asks for service time; the list request follows in that observer, once the
        // open and in-time flags are known.
        viewModel.serviceTime()
    }

    private fun requestData() {
        viewModel.serviceTimeLiveData.observe(this) {
            // Ties the status view and the refresh layout to the UI state of this LiveData.
            addCallback(UiStatusStateCallback(binding.statusView, binding.refreshLayout))
            onSuccess { servewrTimeData ->
                byteDanceService = servewrTimeData.byteDanceService
                formSelectBean = servewrTimeData.formSelectBean

                //当前服务暂未开放时进行提醒
                if (byteDanceService?.isServiceOpen == false) {
                    // A null service skips the dialog; a closed service shows it on every
                    // service-time result, so every refresh or resume shows it again.
                    showTipDialog()
                }
                // Must run after the two fields above are set, because both calls read them.
                setServiceTime()
                requestList()
            }
        }
        viewModel.refreshPageLiveData.observe(this) {
            onSuccess { page ->
                this@JDListenForByteDanceActivity.page = page.page()
                // Empty or null records clear the list and keep the load-more state unchanged.
                if (!page.records.isNullOrEmpty()) {
                    adapter.byteDanceService = byteDanceService
                    adapter.formSelectBean = formSelectBean
                    adapter.setNewData(page.records)
                    // Load-more is enabled only while the page reports more data.
                    binding.refreshLayout.setEnableLoadMore(page.hasMore())
                    binding.scrollView.scrollTo(0, 0)
                } else {
                    adapter.setNewData(null)
                }
            }
            onFail { throwable ->
                QSToastUtil.show(throwable.message)
                binding.refreshLayout.finishRefresh(false)
            }
        }
        viewModel.fakeLiveData.observe(this) {
            onSuccess { page ->
                this@JDListenForByteDanceActivity.page = page.page()
                if (!page.records.isNullOrEmpty()) {
                    // Unlike the real list, this path does not set the adapter's service data or
                    // the load-more state.
                    adapter.setNewData(page.records)
                } else {
                    adapter.setNewData(null)
                }
            }
            onFail { throwable ->
                QSToastUtil.show(throwable.message)
                binding.refreshLayout.finishRefresh(false)
            }
        }
        viewModel.loadMorePageLiveData.observe(this) {
            onSuccess { page ->
                this@JDListenForByteDanceActivity.page = page.page()
                // Null records are appended as an empty list, so the page number still advances.
                adapter.addData(page.records ?: emptyList())
                binding.refreshLayout.finishLoadMore(true)
                binding.refreshLayout.setEnableLoadMore(page.hasMore())
            }
            onFail { throwable ->
                QSToastUtil.show(throwable.message)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    private fun setServiceTime() {
        //当前服务是否在开展时间内
        val serviceTime = byteDanceService?.isServiceTime ?: false

        val description = byteDanceService?.description ?: ""
        //hintView
        binding.listenStatusTipView.setText(description)
        // The bottom tip is shown only outside service time.
        binding.textBottomTips.visibility = if (serviceTime) View.GONE else View.VISIBLE
        if(serviceTime){
            binding.listenStatusImageView.setBackgroundColor(0XFF73CAAD)
            binding.layoutListenStatus.setBackgroundColor(0X1F73CAAD)
            binding.listenStatusView.setText("今日服务进行中")
            binding.listenStatusView.setSkinTextColor(0XFF73CAAD,0XFF73CAAD)
        }else{
            binding.listenStatusImageView.setBackgroundColor(0XFFE54D4D)
            binding.layoutListenStatus.setBackgroundColor(0X1FE54D4D)
            binding.listenStatusView.setText("今日服务未开始")
            binding.listenStatusView.setSkinTextColor(0XFFE54D4D,0XFFE54D4D)
        }
    }

    private fun requestList() {
        //当前服务在开始时，更新
        if (byteDanceService?.isServiceTime == true && byteDanceService?.isServiceOpen == true) {
            // The service's tabValue wins when it is non-null. Otherwise isByteDanceUser gives 8,
            // isAntUser gives 32, and any other user gives 1. For example, a null tabValue for a
            // user where isByteDanceUser is true sends 8.
            tab = byteDanceService?.tabValue?:if (JDUserHelper.get.isByteDanceUser()) 8 else if (JDUserHelper.get.isAntUser()) 32 else 1
            viewModel.refreshList(tab)
        } else {
            // A null service also lands here, because both checks need true.
            viewModel.refreshFake()
        }
    }

    //当前服务暂未开放时进行提醒
    private fun showTipDialog() {
        // The dialog cannot be cancelled and has no close button, so the confirm button is the
        // only way to dismiss it.
        JDCenterDialogBuilder(this)
            .setCancelAble(false)
            .setShowClose(false)
            .setTitle("当前阶段即时倾诉服务暂未开放，邀请您在特定时限内回来")
            .setConfirmBtn("我知道了") {
                it.dismiss()
            }
            .build()
            .show()
    }

    companion object {
        const val UTM_MAP = "utm_map"

        @JvmStatic
        fun start(
            context: Context,
            utmMap: HashMap<String, String>? = null
        ) {
            context.startActivity(Intent(context, JDListenForByteDanceActivity::class.java)
                .also {
                    // A null map is stored as a null extra and read back as null in onViewCreated.
                    it.putExtra(UTM_MAP, utmMap)
                })
        }
    }

    /**
     * 神策
     */
    override fun getTrackPageId(): String = "hot_line_company"

    override fun getTrackPageItemType(): String = "listen"

    override fun getTrackPageName(): String = "热线页浏览"

    override fun getTrackPageUrl(): String = "/third/hotline"

    /**
     * Because this returns false, the manual call in trackPageBrowser is the only page-browse
     * event.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean = false

    override fun hasTopBar() = false
}
