/*
 * Shows a flash-sale course list and keeps it current. refresh() asks the view model for the list,
 * and the observer in registerLiveData hands any non-empty result to the adapter and to
 * setFreshTime, which starts a one-second ticker. Each tick lowers the countdown of the courses
 * still counting. When one reaches zero, refreshPositionItem reloads that course, writes it back
 * into pageList and redraws, or reloads the whole page on failure. The ticker lives in disposable:
 * it is replaced with each new list and disposed in onDestroy.
 */
package com.valneno.module.course.flash

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.flash.adapter.JDCourseFlashListAdapter
import com.valneno.module.course.flash.adapter.JDCourseFlashSaleAdapter
import com.valneno.module.course.flash.model.JDCourseFlashListData
import com.valneno.module.course.flash.model.JDCourseFlashSalePageData
import com.valneno.module.course.flash.view.JDFlashListFootView
import com.valneno.module.course.flash.viewmodel.JDCourseFlashSaleViewModel
import com.valneno.module.course.pay.JDCoursePayActivity
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.course.college.JDCourseCollegeVM
import com.valneno.smileback.course.pay.pay.model.JDPayProduct
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Registers itself as a user-change listener in onCreate and unregisters in onDestroy, so each
 * user change reloads the list.
 */
class JDCourseFlashSaleActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2, JDUserChangedListener {

    /**
     * Only setFreshTime sets this, when the ticker subscribes. It is disposed before a new ticker
     * starts and in onDestroy.
     */
    private var disposable: Disposable? = null

    /**
     * When a countdown hits zero, the ticker writes the same inner course position into both this
     * and courseIndex.
     */
    var index = 0
    var courseIndex = 0
    /**
     * When true, the next onResume reloads the list once and clears the flag.
     */
    var isRefreshFlash = false
    /**
     * refresh() sets this, so only the pull-to-refresh and item-reload paths, which pass true,
     * make the loading callback active.
     */
    var showLoading = false
    private val viewModel by viewModels<JDCourseFlashSaleViewModel>()
    var adapter = JDCourseFlashSaleAdapter()
    /**
     * This separate instance, not viewModel, performs the single-course reload and the pre-payment
     * check.
     */
    private val vm = JDCourseCollegeVM()
    /**
     * Holds the same list object last given to the adapter. refreshPositionItem replaces courses
     * inside it in place, so the adapter sees the changes.
     */
    var pageList: MutableList<JDCourseFlashListData> = mutableListOf()

    override fun onCreateViewId() =
        R.layout.jd_course_flash_sale_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sizes the status-bar placeholder to the system status-bar height.
        findViewById<View>(R.id.statusBarLayout).layoutParams.height = QSAppUtil.getStatusBarHeight()
        initView()
        registerLiveData()
        // initView and registerLiveData run first, so the first result finds the adapter bound and
        // the callbacks attached.
        refresh()

        //添加用户状态变化监听器
        JDUserHelper.get.addUserChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (isRefreshFlash){
            refresh()
            isRefreshFlash=false
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView>(R.id.imgFlashBack).onClick {
            onBack()
        }
        findViewById<StatusView>(R.id.flashStatusView).onClick {
            refresh()
        }
        findViewById<SmartRefreshLayout>(R.id.srlCourseFlash).setOnRefreshListener {
            refresh(true)
        }
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvCourseFlash))
        // The footer is added after binding, so it shows below the list items.
        adapter.addFooterView(JDFlashListFootView(this@JDCourseFlashSaleActivity))

    }

    private fun registerLiveData() {
        viewModel.listLiveData.observe(this) {
            // The lambda reads showLoading each time it is evaluated, so it reflects the value set
            // by the refresh() that led to this emission.
            addCallback(UiLoadingStateCallback()) {
                showLoading
            }
            addCallback(PageStatusStateCallback(findViewById<StatusView>(R.id.flashStatusView)))
            onSuccess {
                findViewById<SmartRefreshLayout>(R.id.srlCourseFlash).finishRefresh()
                // An empty result only shows the no-data state and keeps the previous pageList and
                // ticker. A non-empty one replaces both.
                if (it.isNotEmpty()) {
                    // The cast requires the emitted list to be mutable, because
                    // refreshPositionItem writes into its course lists.
                    pageList = it as MutableList<JDCourseFlashListData>
                    adapter.setNewData(it)
                    setFreshTime(it)
                }else
                    findViewById<StatusView>(R.id.flashStatusView).showNoData()
            }
            onFail {
                findViewById<SmartRefreshLayout>(R.id.srlCourseFlash).finishRefresh()
                QSToastUtil.show(it.message)
            }
        }
    }

    //适配器刷新item id
    fun refreshPositionItem(item: JDCourseFlashSalePageData, itemAdapter: JDCourseFlashListAdapter) {
        // Reloads one course by id, or by an empty string when id is null. On success it scans
        // every group for courses with the returned id.
        vm.refreshItem(item.id?:"", object : JDObserver<JDCourseFlashSalePageData>() {
            override fun onSuccess(data: JDCourseFlashSalePageData?) {
                pageList.forEachIndexed { index, it ->
                    val courses = pageList[index].courses
                    if(courses != null)
                        courses.forEachIndexed { iIndex, i ->
                            if (data !=null){
                                if (courses[iIndex].id == data.id) {
                                    (courses as MutableList<JDCourseFlashSalePageData>).set(iIndex, data)
                                    // For any status other than 4, only the changed row of the
                                    // inner adapter is redrawn, and status 2 also shows the
                                    // refresh tip. Status 4 redraws the whole inner adapter.
                                    if(courses.get(iIndex).status != 4){
                                        if (courses.get(iIndex).status==2){
                                            showAndHideTipAnimate()
                                        }
                                        itemAdapter.notifyItemChanged(iIndex)
                                        adapter.notifyDataSetChanged()
                                    }else {
                                        //刷新某条key的 已结束
                                        itemAdapter.notifyDataSetChanged()
                                        adapter.notifyDataSetChanged()
                                    }
                                    // If the inner adapter holds a single entry and it has just
                                    // reached status 4, the whole page is reloaded with the
                                    // loading state.
                                    if (itemAdapter.data.size==1){
                                        if (courses.get(iIndex).status==4){
                                            //已经没有可刷新的数据了-重新刷新整个页面
                                            refresh(true)
                                        }
                                    }
                                }
                            }else{
                                // A null reply falls back to a full reload with the loading state.
                                refresh(true)
                            }
                        }
                }
            }

            // Any failure of the single-course reload also falls back to a full reload with the
            // loading state.
            override fun onFail(error: Throwable) {
                refresh(true)
            }
        })
    }

    fun flashCheck(item:JDCourseFlashSalePageData) {
        // The payment screen opens only if the check succeeds. It gets a flash payment product
        // built from the item plus a fixed map of two extra parameters.
        vm.flashCheck(item.id?:"",object : JDObserver<Any>(){
            override fun onSuccess(data: Any?) {
                val pay = JDPayProduct.createFlashPay(item)
                JDCoursePayActivity.start(
                    this@JDCourseFlashSaleActivity, pay, hashMapOf(
                        "jdxl_utm_medium" to "seckill_list",
                        "jdxl_utm_source" to "ops_2004"
                    )
                )
            }

            // On failure, shows the error message and reloads the list without the loading state.
            override fun onFail(error: Throwable) {
                QSToastUtil.show(error.message)
                refresh()
            }

        })
    }

    internal fun setFreshTime(list: List<JDCourseFlashListData>) {
        // Disposes any running ticker first, so only one ticker updates the list at a time.
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        Observable
            .interval(1, 1, TimeUnit.SECONDS)
            .io()
            .main()
            .doOnNext {
                list.forEachIndexed { iIndex, _ ->
                    val courses = list[iIndex].courses
                    if(courses != null){
                        courses.forEachIndexed { index, i ->
                            if (courses[index].time_diff_by_status ?: 0L > 0L&&courses.get(index).status!=3) {
                               courses[index].time_diff_by_status =
                                    courses[index].time_diff_by_status
                                        ?.let { j -> j - 1000 }
                                // After reaching zero or below, the course fails the positive
                                // check on later ticks, so it is reloaded once, through the inner
                                // adapter if the outer adapter has one.
                                if (courses[index].time_diff_by_status ?: 0L <= 0L) {
                                    this@JDCourseFlashSaleActivity.index = index
                                    courseIndex = index
                                    //刷新某条key的 已结束
                                    courses.let { k ->
                                        adapter.adapter?.let { m ->
                                            refreshPositionItem(
                                                k[index],
                                                m
                                            )
                                        }
                                    }

                                    // The tip here depends on the group's status, not the
                                    // course's.
                                    if(list[iIndex].status == 2){
                                        showAndHideTipAnimate()
                                    }
                                    LogUtils.e("...","$iIndex--$index")
                                }
                               // The outer adapter is redrawn after each counting course on every
                               // tick, so the shown countdowns update.
                               adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }.doOnComplete {
                LogUtils.e("lai","$courseIndex--$index")

                list[courseIndex].courses?.get(index)?.also {
                        i ->  adapter.adapter.let { refreshPositionItem(i , it!!) }
                }

            }
            .doOnSubscribe {
                // Stores the subscription as soon as it starts, so a later call or onDestroy can
                // dispose it.
                disposable = it
            }.doOnError {
                // An error ends the ticker. The handle is cleared and the list reloaded, and a
                // non-empty result then starts a new ticker.
                disposable = null
                refresh()
            }.subscribe()
    }

    internal fun showAndHideTipAnimate() {
        findViewById<AppCompatImageView>(R.id.imgFlashRefresh).visibility = View.VISIBLE
        // Fades the refresh tip in over 2000 ms.
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 2000
        findViewById<AppCompatImageView>(R.id.imgFlashRefresh).setAnimation(alphaAnimation)
        alphaAnimation.start()
        // An AlphaAnimation changes only how the view is drawn, not its alpha property. This check
        // therefore reads the view's own alpha.
        if (findViewById<AppCompatImageView>(R.id.imgFlashRefresh).alpha ==1f)
        {
            // Tapping the tip scrolls to the top and starts the layout's auto refresh, which fires
            // the pull-to-refresh listener, so refresh(true) runs. The tip is then faded out and
            // hidden.
            findViewById<AppCompatImageView>(R.id.imgFlashRefresh).onClick {
                this@JDCourseFlashSaleActivity.findViewById<RecyclerView>(R.id.rvCourseFlash).scrollToPosition(0)
                this@JDCourseFlashSaleActivity.findViewById<SmartRefreshLayout>(R.id.srlCourseFlash).autoRefresh()
                //点击之后 淡化消失
                val alphaAnimation = AlphaAnimation(1f, 0f)
                alphaAnimation.duration = 2000
                findViewById<AppCompatImageView>(R.id.imgFlashRefresh).setAnimation(alphaAnimation)
                alphaAnimation.start()
                findViewById<AppCompatImageView>(R.id.imgFlashRefresh).visibility = View.GONE
            }
        }
}

    private fun refresh(loading: Boolean = false) {
        // Every reload goes through here. loading decides whether the loading callback is active
        // for the result.
        showLoading = loading
        viewModel.requestList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker so it no longer touches the adapter or starts item reloads after the
        // screen is destroyed.
        this.disposable?.dispose()
        this.disposable = null
        //移除用户状态变化监听器
        JDUserHelper.get.removeUserChangedListener(this)
    }

    override fun getSkinConfigCls() =
        JDCourseSkinConfig::class.java

    override fun getTrackPageId() =
        "course_flash_list"

    override fun getTrackPageItemType() =
        "course"

    override fun getTrackPageName() =
        "课程限时秒杀页"


    override fun getTrackPageUrl() =
        "/uni/flash_sale"

    override fun onUserChanged(user: JDUser?) {
       super.onUserChanged(user)
        // Reloads the list without the loading state whenever the user changes.
        refresh()
    }
}
