/*
 * A screen that shows a refreshable, paged list of listener entries, with a banner, identity
 * entries, a service-time status bar and rotating feedback above it. onViewCreated builds the
 * views and calls requestApi. refreshPage's response fills user, status and feedback, then calls
 * requestTabs, which calls refreshListenerList. A tab change or a JDListenRefreshEventBean event
 * runs refreshListenerList again, and load-more appends the next page through loadMore. mSelectTab
 * is the shared key for both list queries and for the call warning dialog, and timer is disposed
 * when a new feedback list arrives and in onDestroy.
 */
package com.valneno.smileback.user.listen.main.hotLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.module.listen.bytedance.JDListenForByteDanceActivity
import com.valneno.module.listen.listener.exam.JDListenExamStudentActivity
import com.valneno.module.listen.main.JDListenCallRecordActivity
import com.valneno.module.listen.main.model.JDListenRefreshEventBean
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.databinding.JdListenFragmentListenListBinding
import com.valneno.smileback.databinding.JdListenMainViewFooterAllBinding
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.listen.JDListenConfig
import com.valneno.smileback.user.listen.JDListenPermissionHelper
import com.valneno.smileback.user.listen.call.JDListenCallResultDelegate
import com.valneno.smileback.user.listen.examiner.JDExaminerActivity
import com.valneno.smileback.user.listen.listener.JDListenerActivity
import com.valneno.smileback.user.listen.main.JDListenIntakeVM
import com.valneno.smileback.user.listen.main.JDListenMainActivity
import com.valneno.smileback.user.listen.main.hotLine.dialog.JDListenListInfoDialog
import com.valneno.smileback.user.listen.main.hotLine.dialog.JDListenListWarnDialog
import com.valneno.smileback.user.listen.main.hotLine.dialog.JDListenNotificationDialog
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineData
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineShareEntity
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineShowFeedback
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineTabBean
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenServiceTimeData
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenUserData
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.task
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMUser
import com.open.qskit.net.QSObserver
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 倾诉-全部
 * - [JDListenMainActivity]
 */
class JDListenHotLineListFragment : JDBaseFragment(), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Lazily created binding for the fragment's layout; every view below is reached through it.
     */
    private val binding: JdListenFragmentListenListBinding by lazyCreateBinding()

    // 以上是全部志愿者
    private val allViewBinding: JdListenMainViewFooterAllBinding by lazy {
        // Footer row inflated with no parent. changeServerTime rewrites its text and addFootView
        // attaches its root as the first footer, so the footer shows the last text set.
        JdListenMainViewFooterAllBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    // listView
    private val mAdapter: JDListenHotLineListAdapter by lazy { JDListenHotLineListAdapter() }

    /**
     * Serves the page, banner, popup, tab and list requests; each result comes back through a
     * callback or observer passed in.
     */
    private val vm: JDListenHotLineVM by lazy { JDListenHotLineVM() }

    /**
     * Banner exposure is reported through this tracker from the display listener set in
     * initBanner.
     */
    private val exposure: QSTrackerExposure = QSTrackerExposure(this)

    /**
     * Queues the notification dialog that requestApi may push.
     */
    private var taskHelper = QSTaskHelper()

    // 自动轮播
    private var timer: Disposable? = null

    // banner
    private var mBanners: List<JDHomeBannerEntity>? = null

    // 当前Tab
    internal var mSelectTab: JDListenHotLineTabBean? = null

    // 加载列表
    private var mListenerListApi: Disposable? = null
    /**
     * Set once in onViewCreated from the argument written by newInstance; false when the argument
     * is missing.
     */
    private var isByteDance = false

    /**
     * The order matters. The flag must be read before initFloat uses it, and initView binds the
     * adapter before requestApi's responses can fill it. The RxBus subscription reruns only the
     * listener list query, and leaves banner, user and tabs untouched.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        isByteDance = arguments?.getBoolean(BYTE_DANCE_TAG) ?: false
        initView()
        initListener()
        requestApi()
        initFloat()
        reLoginIM()
        QSRxBus(this).toObservable<JDListenRefreshEventBean> { refreshListenerList() }
    }

    /**
     * Returns at once unless the flag is set. Otherwise the floating button gets a 78dp offset on
     * each scroll state change. A tap finishes the host activity and then opens the other screen,
     * so the host does not stay behind it.
     */
    private fun initFloat() {
        if (!isByteDance) return
        binding.floatBt.setVisibility(View.VISIBLE)
        binding.floatBt.setImageRecourse(R.drawable.jd_listen_icon_main_list_float)
        binding.rvlistenList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                binding.floatBt.onScrollStateChange(dp2px(78), newState)
            }
        })
        binding.floatBt.onClick {
            activity?.let {
                it.finish()
                it.show(JDListenForByteDanceActivity::class.java)
            }
        }
    }

    private fun initView() {
        // Keeps the footers visible together with the empty view, so the end footer that
        // addFootView adds after an empty or failed load still shows under the empty layout.
        mAdapter.setHeaderFooterEmpty(true, true)
        mAdapter.emptyView =
            LayoutInflater.from(view?.context)
                .inflate(R.layout.jd_listen_main_empty, binding.rvlistenList, false)
        // The empty view is inflated against the RecyclerView with attachToRoot false, so it gets
        // matching layout params and the adapter can add it itself.
        mAdapter.bindToRecyclerView(binding.rvlistenList)
        initBanner()
    }

    /**
     * Wires all user input. Pull-to-refresh reruns refreshPage, which reloads user, tabs and then
     * the list. Load-more only appends the next page of the selected tab.
     */
    private fun initListener() {
        mAdapter.onItemChildClickListener = this

        // Tapping the status view after a failure repeats the whole first load, not only the list.
        binding.mStatusView.onClick { requestApi() }

        // 下拉刷新
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshPage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })

        binding.listenerView.onClick { jumpNextPage() }
        binding.examinerView.onClick { show(JDExaminerActivity::class.java) }
        // The host is captured once. The tab tracker and the info dialog below both need it to be
        // JDListenMainActivity and do nothing otherwise.
        val mActivity = activity
        if (mActivity is JDListenMainActivity) {
            binding.tabsView.setScreenAutoTracker(mActivity)
        }
        // Old rows and footers are cleared before the new query, so the previous tab's rows and
        // end footer are not shown while the new page loads.
        binding.tabsView.mListener = {
            mSelectTab = it;
            mAdapter.removeAllFooterView()
            mAdapter.data.clear()
            mAdapter.setNewData(null)
            refreshListenerList()
        }
        binding.rvlistenList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Recomputes only when no fade is halfway (alpha exactly 0 or 1), so a
                        // second idle event during a fade does not start a competing animation.
                        if (binding.vBackTop.alpha <= 0.toFloat() || binding.vBackTop.alpha >= 1.toFloat()) {
                            val ll = recyclerView.layoutManager as LinearLayoutManager? ?: return
                            val firstVisibleItemPosition = ll.findFirstVisibleItemPosition()
                            if (firstVisibleItemPosition < 0) return
                            // 每个item按125dp估算滚动距离
                            val hideOffset = firstVisibleItemPosition * SizeUtils.dp2px(125f)
                            // Example: if item 5 is first visible, hideOffset is 5 × 125dp in
                            // pixels. The button fades in only if that offset is greater than the
                            // list's current height.
                            val showBackTop = hideOffset > recyclerView.height
                            binding.vBackTop.animate()?.alpha(if (showBackTop) 1f else 0f)
                                ?.withEndAction {
                                    // 结束后在开启点击
                                    binding.vBackTop.isClickable = binding.vBackTop.alpha == 1f
                                }
                                ?.start()
                        }
                    }
                }
            }
        })
        // 听友列表说明
        binding.listenListInfo.onClick {
            // Both tracking calls and the dialog depend on the host type; in any other host the
            // tap has no effect.
            val activity = mActivity
            if (activity is JDListenMainActivity) {
                QSTrackerClick(it).track("difference")
                // 神策
                MineTrackHelper.track(activity).track("difference")
                JDListenListInfoDialog(activity).also {
                    it.setSkinManager(activity.getSkinManager())
                }.setScreenAutoTracker(activity).show()
            }
        }
        binding.layoutCallRecord.onClick { show(JDListenCallRecordActivity::class.java) }

        // 返回顶部
        binding.vBackTop.onClick {
            // Scrolling is skipped when the list is empty. The app bar is expanded either way, so
            // the header content comes back into view.
            if (mAdapter.data.size > 0) {
                binding.rvlistenList.smoothScrollToPosition(0)
            }
            binding.appBarLayout.setExpanded(true, true)
        }
    }

    /**
     * Chooses the screen from JDListenConfig's isRegular: non-regular users get the exam screen
     * and regular users get the listener screen.
     */
    private fun jumpNextPage() {
        if (!JDListenConfig.getInstance().isRegular()) {
            show(JDListenExamStudentActivity::class.java)
        } else {
            show(JDListenerActivity::class.java)
        }
    }

    /**
     * A banner click is handled only inside JDListenMainActivity. It records two tracking events,
     * routes to the banner's linkUrl and records an ops click with the index. The display listener
     * reports each shown banner to exposure with the same "ops_2016" key.
     */
    private fun initBanner() {
        binding.bannerView.setOnBannerClickListener { itemData, index ->
            when (val activity = activity) {
                is JDListenMainActivity -> {

                    QSTrackerClick(binding.bannerView).track("banner")
                    // 神策
                    MineTrackHelper.track(activity).put("index", "$index")
                        .track("banner")
                    // When itemData is null, null is passed as the route.
                    QSRouters.build(activity).navigation(itemData?.linkUrl)


                    QSTrackerClick.trackAppOpsClick(
                        binding.bannerView, "ops_2016",
                        itemData?.bannerId, "banner", index
                    )
                }
            }
        }
        binding.bannerView.let {
            it.setOnDisplayListener({ view, index, itemData ->
                exposure.display(
                    view,
                    "ops_2016",
                    index,
                    itemData.bannerId,
                    "banner"
                )
            })
        }

    }

    /**
     * Starts three requests with no ordering between them. The notification dialog is queued only
     * when the popup call succeeds and returns true. It is skipped when the fragment has no
     * context, because the lambda returns early.
     */
    private fun requestApi() {
        refreshPage()
        vm.banner { _, result -> setBanner(result) }
        vm.isNeedPopup { success, t -> if (success && t == true) taskHelper.pushDialog(this, JDListenNotificationDialog(context ?: return@isNeedPopup)) }

    }

    /**
     * The loading state stays until the response arrives. setUser runs first, so it stores the
     * user in JDListenConfig before any canCall check in this callback reads the config.
     */
    private fun refreshPage() {
        binding.mStatusView.showLoading()
        vm.refreshPage(object : QSObserver<JDListenHotLineData>() {
            override fun onResponse(model: JDListenHotLineData) {
                binding.mStatusView.hideLoading()

                setUser(model.user)
                // When canCall is false, the limit view is shown, recommendations are hidden and
                // checkIntakePay runs. canCall is read separately for each of these steps.
                binding.callMaxView.visibility = if (JDListenConfig.getInstance().canCall()) View.GONE else View.VISIBLE

                // 服务时间
                changeServerTime(model.serviceTime)
                if (JDListenConfig.getInstance().canCall()) setRecommendList(model.recommendList) else setRecommendList(null)

                // Tabs are reloaded on every successful page refresh. The pull-to-refresh
                // indicator is finished later, by refreshListenerList or by the failure branch of
                // requestTabs, not here.
                requestTabs()

                if (JDListenConfig.getInstance().canCall().not()) {
                    checkIntakePay()
                }
            }

            override fun onFail(error: Throwable) {
                // After a failure, no tab or list request is made, so the list keeps its earlier
                // rows.
                binding.mStatusView.showFail()
                binding.refreshLayout.finishRefresh(false)
            }
        })
    }

    /**
     * 检测是否有未支付的摄入
     */
    private fun checkIntakePay() {
        // intakeView is shown unless the result is exactly true, so both false and null show it. A
        // failure leaves its visibility unchanged.
        JDListenIntakeVM.isApplyIntake().task(object : JDObserver<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                binding.intakeView.visibility = if (data == true) View.GONE else View.VISIBLE
            }

            override fun onFail(error: Throwable) {

            }
        })
    }

    /**
     * 设置 banner
     */
    private fun setBanner(model: JDHomeBannerData?) {
        // A null model or an empty banner list clears the banners and hides the whole banner
        // layout.
        mBanners = model?.banner
        if (mBanners.isNullOrEmpty()) {
            binding.bannerView.clearAllBanner()
            binding.bannerLayout.visibility = View.GONE
        } else {
            // A non-empty ratio is applied only if the banner uses ConstraintLayout params. For
            // example, a ratio of "16:9" becomes "H,16:9", which makes ConstraintLayout derive the
            // height from the width.
            if (model?.ratio.isNullOrEmpty().not()) {
                if (binding.bannerView.layoutParams is ConstraintLayout.LayoutParams) {
                    (binding.bannerView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        "H,${model?.ratio}"
                }
            }
            binding.bannerView.setNewData(mBanners).start()
            binding.bannerLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 设置分享数据
     */
    private fun setShare(shareData: JDListenHotLineShareEntity?) {
        // Only has an effect when the data is non-null and the host is JDListenMainActivity.
        shareData?.apply {
            val activity = activity
            if (activity is JDListenMainActivity) activity.addShareView(this)
        }
    }

    /**
     * 设置用户信息
     */
    private fun setUser(data: JDListenUserData?) {
        // With no user, the identity layout is hidden and the method returns. Nothing is stored in
        // JDListenConfig, and no IM login or record check runs.
        val user = data?.user
        if (user == null) {
            binding.layoutListenIdentity.visibility = View.GONE
            return
        }

        JDListenConfig.getInstance().user = data
        // The listener and examiner entries are toggled separately, so either or both can be shown
        // inside the identity layout.
        if (data.hasIdentity()) {
            binding.layoutListenIdentity.visibility = View.VISIBLE
            binding.listenerView.visibility = if (data.hasListenerIdentity()) View.VISIBLE else View.GONE
            binding.examinerView.visibility = if (data.hasExaminerIdentity()) View.VISIBLE else View.GONE
        } else {
            binding.layoutListenIdentity.visibility = View.GONE
        }
        connect(data)
    }

    /**
     * 初始化链接 IM
     */
    private fun connect(user: JDListenUserData) {
        // 检查中断的记录
        val record = user.record
        // When isShowInterruptRecord allows it, the record is first marked through
        // setInterruptRecord and then passed to JDListenCallResultDelegate.
        if (record != null) {
            val recordId = record.recordId
            if (JDListenConfig.getInstance().isShowInterruptRecord(recordId)) {
                JDListenConfig.getInstance().setInterruptRecord(recordId)
                JDListenCallResultDelegate.handle(record)
            }
        }
        // IM login already runs once in onViewCreated; it runs again each time a refresh returns a
        // user.
        reLoginIM()
    }

    /**
     * 设置推荐反馈
     */
    private fun setRecommendList(data: List<JDListenHotLineShowFeedback>?) {
        timer?.dispose()
        if (data.isNullOrEmpty()) {
            binding.feedbackListView.visibility = View.GONE
            return
        }

        binding.feedbackListView.visibility = View.VISIBLE

        // 第一条
        val firstRecommend = data[0]
        binding.commentNameView.text =
            getString(R.string.listen_list_comment_title, firstRecommend?.listener)
        binding.commentContentView.text = firstRecommend?.content

        // With a single item, the first entry stays on screen and no timer is started.
        if (data.size <= 1) return

        // 轮播效果
        // Any earlier rotation is disposed at the top, so each refresh with two or more items runs
        // only one timer. The Disposable is stored in onSubscribe so onDestroy can stop it.
        Observable.interval(0L, 5L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    timer = d
                }

                // The interval starts at 0, so the first tick shows item 0 again at once. With 3
                // items, ticks 0, 1, 2, 3, 4 show indexes 0, 1, 2, 0, 1, one every 5 seconds.
                override fun onNext(t: Long) {
                    val index = (t % data.size).toInt()
                    val recommend = data[index]
                    binding.commentNameView.text = getString(
                        R.string.listen_list_comment_title,
                        recommend?.listener
                    )
                    binding.commentContentView.text = recommend?.content
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * tabList returns the tabs and the selected tab. mSelectTab must be assigned before
     * refreshListenerList, because that query uses it.
     */
    private fun requestTabs() {
        vm.tabList { success, tabs, tab ->
            if (success) {
                mSelectTab = tab
                setTab(tabs, tab)
                refreshListenerList()
            } else {
                binding.mStatusView.showFail()
                binding.refreshLayout.finishRefresh(false)
            }
        }
    }

    /**
     * 初始化IM
     */
    private fun reLoginIM() {
        // A successful login has no effect here. Only a failure gives feedback, as a toast.
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener {
            override fun onSuccess(user: QSIMUser) {
            }

            override fun onError() {
                QSToastUtil.show("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDetach() {
        // Cancels a pending back-to-top fade, so its end action does not run on a detached view.
        val animator = binding.vBackTop.animate()
        if (animator != null) {
            animator.cancel()
        }
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the feedback rotation after the fragment is destroyed.
        timer?.dispose()
        mListenerListApi?.dispose()
    }

    /**
     * 服务时间
     */
    private fun changeServerTime(serverTime: JDListenServiceTimeData?) {
        // servicing
        if (serverTime != null && serverTime.isServiceTime) {
            // A null serverTime counts as "not in service" and takes the else branch. Each branch
            // also updates the footer row's text.
            binding.listenStatusImageView.setBackgroundColor(0xFF7CC297.toInt())
            binding.listenStatusView.text = "今日服务进行中"
            binding.listenStatusTipView.text =
                "每次通话限时25分钟 ｜ 今日将在${if (serverTime != null) serverTime.endTime else null}结束"
            allViewBinding.allView.text = "以上是全部志愿者"
        } else {
            // service has not yet begun
            binding.listenStatusImageView.setBackgroundColor(0xFFE64C4C.toInt())
            binding.listenStatusView.text = "今日服务未开始"
            binding.listenStatusTipView.text =
                "每次通话限时25分钟 ｜ 今日将在${if (serverTime != null) serverTime.startTime else null}开始"
            allViewBinding.allView.text = "服务开始后可查看全部志愿者"
        }
    }

    /**
     * The tab bar is hidden when it holds one tab or none.
     */
    private fun setTab(tabs: MutableList<JDListenHotLineTabBean>?, tab: JDListenHotLineTabBean?) {
        binding.tabsView.setTabs(tabs)
        binding.tabsView.selectTabByValue(tab?.value, false)
        binding.tabsView.visibility = if (binding.tabsView.tabSize() <= 1) View.GONE else View.VISIBLE
    }

    /**
     * 刷新
     */
    private fun refreshListenerList() {
        // Replaces the rows for mSelectTab. Load-more is enabled only while hasMore is true. The
        // end footer is added only when data is non-null and has no more pages; null data or more
        // pages remove all footers.
        vm.refreshList(mSelectTab, object : JDObserver<JDPageData<JDListenListenerEntity>>() {
            /**
             * 接口响应
             */
            override fun onSuccess(data: JDPageData<JDListenListenerEntity>?) {
                binding.refreshLayout.finishRefresh(true)
                binding.refreshLayout.setEnableLoadMore(data != null && data.hasMore())
                mAdapter.setNewData(data?.records)
                if (data == null || data.hasMore()) {
                    mAdapter.removeAllFooterView()
                } else {
                    addFootView()
                }
            }

            override fun onFail(error: Throwable) {
                // A failure empties the list and adds the end footer. The error toast appears only
                // while the fragment is visible and the response code is not 2004.
                binding.mStatusView.status = 2
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.setEnableLoadMore(false)
                mAdapter.setNewData(null)
                addFootView()
                if (!isVisible) {
                    return
                }

                val response = this.response
                if (response?.code == 2004) {
                    return
                }
                QSToastUtil.show(error.message)
            }
        })
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // Appends the next page. Null records append an empty list, and the load-more state is
        // still closed and updated.
        vm.loadMoreList(mSelectTab, object : JDObserver<JDPageData<JDListenListenerEntity>>() {
            /**
             * 接口响应
             */
            override fun onSuccess(data: JDPageData<JDListenListenerEntity>?) {
                binding.refreshLayout.finishLoadMore(true)
                binding.refreshLayout.setEnableLoadMore(data != null && data.hasMore())
                mAdapter.addData(data?.records ?: emptyList())
                if (data == null || data.hasMore()) {
                    mAdapter.removeAllFooterView()
                } else {
                    addFootView()
                }
            }

            override fun onFail(error: Throwable) {
                binding.refreshLayout.finishLoadMore(false)
                // A failure appends nothing and leaves load-more enabled, so pulling again retries
                // the same page.
                QSToastUtil.show(error.message)
            }
        })
    }

    private fun addFootView() {
        // Footers are added only when the footer layout is missing or empty, so repeated calls do
        // not stack duplicates. The text row is added first, then the logo view, both lifted by an
        // 8dp elevation.
        if ((mAdapter.footerLayout == null || mAdapter.footerLayout!!.childCount == 0)) {
            mAdapter.addFooterView(allViewBinding.root)
            mAdapter.addFooterView(JDCommonFooterLogoView(binding.rvlistenList.context))
            mAdapter.footerLayout?.elevation = dp2px(8).toFloat()
        }
    }

    /**
     * Each guard returns early: host not JDListenMainActivity, no item at the position, item not
     * free, or call limit reached. Tracking is recorded only after the item passes these checks.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (val activity = activity) {
            is JDListenMainActivity -> {
                // 只有拨打按钮，可以是点击
                val item = mAdapter.getItem(position) ?: return
                if (!item.isFree()) return

                if (!JDListenConfig.getInstance().canCall()) {
                    QSToastUtil.show("你的通话次数已经达到上限")
                    return
                }
                QSTrackerClick(view).putItemId(item.listenerId).track("connect")
                // 神策
                MineTrackHelper.track(activity).track("connect")

                // 请求权限
                if (JDListenPermissionHelper.hasPermission(activity)) {
                    JDListenListWarnDialog(activity, mSelectTab, item).also {
                        it.setSkinManager(activity.getSkinManager())
                        it.show()
                    }
                } else {
                    JDListenPermissionHelper.showRequestPermissionDialog(
                        activity,
                        false,
                        object : JDListenPermissionHelper.OnNextTask {
                            override fun onNext() {
                                JDListenListWarnDialog(activity, mSelectTab, item).also {
                                    it.setSkinManager(activity.getSkinManager())
                                    it.show()
                                }
                            }

                            override fun onDenied() {}
                        }
                    )
                }
            }
        }
    }

    companion object {
        private const val BYTE_DANCE_TAG = "byte_dance_tag"
        /**
         * A null argument is stored as false, the same value onViewCreated uses when the argument
         * is missing.
         */
        fun newInstance(isByteDance: Boolean?): JDListenHotLineListFragment {
            val fragment = JDListenHotLineListFragment()
            val bundle = Bundle().apply {
                putBoolean(BYTE_DANCE_TAG, isByteDance ?: false)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


}
