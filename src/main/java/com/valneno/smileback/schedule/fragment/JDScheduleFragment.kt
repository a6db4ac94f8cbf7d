/*
 * Drives a schedule screen: a pull-to-refresh list of schedule entries, an optional header card
 * for a pending to-do or a gift box, and recommendation sections shown when the schedule is nearly
 * empty. JDScheduleVM holds the list (vm.data) and makes the requests; this fragment reacts to
 * their callbacks by handing vm.data to JDScheduleAdapter, swapping headers and footers, and
 * turning load-more on or off. Loading starts in onViewCreated and is repeated on pull-to-refresh,
 * retry and user change, each time pairing refresh with getTopNoticeDetail. Opening a box inserts
 * a gift entry at list position 1 and advances the header's progress locally. Media and
 * user-change listeners are added and removed in paired lifecycle callbacks.
 */
package com.valneno.smileback.schedule.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valneno.module.R
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.JDAppContext
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.schedule.JDScheduleTaskSP
import com.valneno.smileback.schedule.JDScheduleVM
import com.valneno.smileback.schedule.adapter.JDRecommendConsultAdapter
import com.valneno.smileback.schedule.adapter.JDRecommendCourseAdapter
import com.valneno.smileback.schedule.adapter.JDRecommendTestAdapter
import com.valneno.smileback.schedule.adapter.JDScheduleAdapter
import com.valneno.smileback.schedule.event.JDScheduleTaskEvent
import com.valneno.smileback.schedule.model.JDBoxDetailEntity
import com.valneno.smileback.schedule.model.JDBoxOpenEntity
import com.valneno.smileback.schedule.model.JDBoxScheduleEntity
import com.valneno.smileback.schedule.model.JDConsulListEntity
import com.valneno.smileback.schedule.model.JDConsultListData
import com.valneno.smileback.schedule.model.JDCourseListData
import com.valneno.smileback.schedule.model.JDGiftSchedulesEntity
import com.valneno.smileback.schedule.model.RecordList
import com.valneno.smileback.schedule.model.TestingProduct
import com.valneno.smileback.schedule.view.AnimatorUtils
import com.valneno.smileback.schedule.view.JDScheduleBlindBoxView
import com.valneno.smileback.schedule.view.JDScheduleFootView
import com.valneno.smileback.schedule.view.JDScheduleTaskView
import com.valneno.smileback.schedule.view.JDScheduleTodayNotOpenDialog
import com.valneno.smileback.schedule.view.MultiProgress
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.DoubleUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Also acts as the user-change listener, the media player listener and the page-tracking source;
 * the tracking getters at the end supply fixed page names and paths.
 */
class JDScheduleFragment : JDBaseFragment(), JDUserChangedListener, QSMediaPlayer.Listener,QSScreenAutoTrackerDefault {

    /**
     * Set in onAttach and used by callbacks for strings, drawables, footer views and the dialog;
     * reading it before attach throws because it is lateinit.
     */
    private lateinit var mContext: Context
    /**
     * Created on first use; its data list is the one the adapter displays, so list edits here go
     * through vm.data before the adapter is notified.
     */
    private val vm: JDScheduleVM by lazy { JDScheduleVM() }
    /**
     * The adapter receives the fragment itself, and its header and footer layouts are inspected
     * below to decide how sticky dates and footers behave.
     */
    private val adapter: JDScheduleAdapter by lazy { JDScheduleAdapter(this) }

    //盲盒
    private val blindBoxHeaderView: JDScheduleBlindBoxView by lazy { JDScheduleBlindBoxView(requireContext()) }

    //日程顶部提示
    private val todoHeaderView: JDScheduleTaskView by lazy {
        // The task view is given a back-reference to this fragment before it is first added as a
        // header.
        JDScheduleTaskView(requireContext()).apply {
            fragment = this@JDScheduleFragment
        }
    }

    /**
     * Keeps the attaching context so later callbacks do not need to call requireContext.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateViewId(): Int = R.layout.jd_schedule_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance here and removed in onDestroy, so user changes
        // arrive even while the view is gone; onUserChanged guards for that case.
        JDUserHelper.get.addUserChangedListener(this)
    }


    /**
     * Recommendation layout, inflated without a parent so it can be attached later as an adapter
     * footer by showRecommendData.
     */
    private var footView: View? = null
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Inflated anew on every view creation, so a recreated view gets a fresh recommendation
        // footer rather than one still attached to an old list.
        footView = LayoutInflater.from(activity)
            .inflate(R.layout.jd_schedule_layout_recommend, null)

        // Binding must come before the scroll listener below reads the list's layout manager and
        // before refresh fills the adapter.
        adapter.bindToRecyclerView(requireView().findViewById(R.id.rvSchedule))
        requireView().findViewById<SmartRefreshLayout>(R.id.srlScheduleLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMore()
                }

                // A pull-to-refresh reloads both the list and the header notice, keeping the two
                // in step as in the initial load.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                    getTopNoticeDetail()
                }
            })

        // Keeps the sticky day and date labels in line with the first visible schedule entry while
        // the list scrolls.
        requireView().findViewById<RecyclerView>(R.id.rvSchedule).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Cast assumes the list uses a LinearLayoutManager; another manager type would
                // throw here on the first scroll.
                val linearLayoutManager = requireView().findViewById<RecyclerView>(R.id.rvSchedule).layoutManager as LinearLayoutManager
                val findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // getItem can return null for a position with no data item, in which case the
                // labels are left unchanged.
                adapter.getItem(findFirstVisibleItemPosition)?.let {
                    if (JDUserHelper.get.isLogin()) {
                        // When a header card is shown the labels change only past position 1,
                        // otherwise past position 0; entries of type 99 never change them, and
                        // nothing is updated when logged out.
                        if (adapter.headerLayout != null && adapter.headerLayout.childCount > 0) {
                            if (it.type != 99) {
                                if (findFirstVisibleItemPosition > 1) {
                                    requireView().findViewById<AppCompatTextView>(R.id.textStickyTimeDay).text = DateUtils.getToday(it.scheduleDate)
                                    requireView().findViewById<AppCompatTextView>(R.id.textStickyTimeDate).text = DateUtils.mill2YMDInBJ(it.scheduleDate)
                                }
                            }
                        } else {
                            if (it.type != 99) {
                                if (findFirstVisibleItemPosition > 0) {
                                    requireView().findViewById<AppCompatTextView>(R.id.textStickyTimeDay).text = DateUtils.getToday(it.scheduleDate)
                                    requireView().findViewById<AppCompatTextView>(R.id.textStickyTimeDate).text = DateUtils.mill2YMDInBJ(it.scheduleDate)
                                }
                            }
                        }
                    }
                }
            }
        })
        // The first load shows the loading layout; later refreshes rely on the refresh layout's
        // own indicator.
        refresh(true)
        getTopNoticeDetail()
    }

    override fun onResume() {
        super.onResume()
        // Notice and page tracking run only while the page is showing; is_recommend is "1" when
        // the list holds fewer than two entries at this moment, and is_consult reflects the view
        // model's hasConsultNotice flag.
        if (isShowing()) {
            getTopNoticeDetail()
            JDTrackPageBrowser.track(this) {
                put("is_recommend", if (vm.data.size < 2) "1" else "0")
                put("is_consult", if (!vm.hasConsultNotice) "0" else "1")
            }
        }
        // Added on every resume and removed in onPause, so media callbacks reach this fragment
        // only while it is resumed.
        QSMedia.addListener(this)
        // Clears the tracker's pending operation list each time the page resumes.
        QSTracker.clearOpsList()
    }

    override fun onPause() {
        // The qualified super call selects JDBaseFragment's onPause explicitly, as required when
        // more than one supertype declares that member.
        super<JDBaseFragment>.onPause()
        QSMedia.removeListener(this)
    }

    /**
     * Reloads the first page through the view model; showLoading switches the status view to a
     * dedicated loading layout and hides it again on either outcome.
     */
    fun refresh(showLoading: Boolean = false) {
        if (showLoading) {
            requireView().findViewById<StatusView>(R.id.scheduleStatusView).setLoadingLayoutId(R.layout.jd_schedule_request_loading)
            requireView().findViewById<StatusView>(R.id.scheduleStatusView).showLoading()
        }
        vm.refresh { success, e ->
            if (success) {
                requireView().findViewById<SmartRefreshLayout>(R.id.srlScheduleLayout).finishRefresh()
                if (showLoading) {
                    requireView().findViewById<StatusView>(R.id.scheduleStatusView).hideLoading()
                }
                // Fewer than two entries is treated as an almost empty schedule: a type 0
                // placeholder is put in front and the recommendation sections are shown instead of
                // paging, e.g. an empty response becomes a one-item list holding only the
                // placeholder.
                if (vm.data.size < 2) {
                    val beanNormal = JDBoxScheduleEntity().apply {
                        type = 0
                    }
                    vm.data.add(0, beanNormal)
                    adapter.setNewData(vm.data)
                    showRecommendData()
                    adapter.notifyDataSetChanged()
                } else {
                    // With two or more entries the list is made visible, a today placeholder may
                    // be inserted, and the footer and load-more state follow vm.hasMore.
                    requireView().findViewById<RecyclerView>(R.id.rvSchedule).visibility = View.VISIBLE
                    adapter.setNewData(vm.data)
                    adapter.notifyDataSetChanged()
                    addTodayEmptyImage()
                    setShowNoMoreView(vm.hasMore)
                    setEnableLoadMore()
                }
            } else {
                if (showLoading) {
                    requireView().findViewById<StatusView>(R.id.scheduleStatusView).hideLoading()
                }
                // On failure the status view shows a network error layout whose retry area repeats
                // the full first load, including the loading layout and the notice request.
                requireView().findViewById<StatusView>(R.id.scheduleStatusView).setFailLayoutId(R.layout.jd_schedule_status_net_error)
                requireView().findViewById<StatusView>(R.id.scheduleStatusView).showFail()
                requireView().findViewById<StatusView>(R.id.scheduleStatusView).findViewById<View>(R.id.layoutAgain).onClick {
                    refresh(true)
                    getTopNoticeDetail()
                }
            }
        }
    }

    /**
     * Attaches the recommendation footer, stops any refresh or load-more in progress and disables
     * load-more, then fires three independent requests (consultants, courses, tests), each of
     * which shows or hides its own section.
     */
    private fun showRecommendData() {
        // Existing footers, such as a no-more view, are removed before the recommendation layout
        // is added, so only one footer remains.
        if (adapter.footerLayout != null) {
            adapter.removeAllFooterView()
            adapter.addFooterView(footView)
        } else {
            if (adapter.footerLayout == null || adapter.footerLayout.childCount == 0) {
                adapter.addFooterView(footView)
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srlScheduleLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlScheduleLayout).finishLoadMore()
        // Load-more stays off while recommendations are shown; refresh's paging branch turns it
        // back on through setEnableLoadMore.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlScheduleLayout).setEnableLoadMore(false)
        vm.getRecommendConsult(object : JDObserver<JDConsultListData>() {
            override fun onSuccess(data: JDConsultListData?) {
                // A null result leaves the consult section as it was; an empty consultant list
                // hides it.
                data ?: return
                if (data.consultants.isNullOrEmpty()) {
                    requireView().findViewById<QMUIConstraintLayout>(R.id.layoutConsult).visibility = View.GONE
                } else {
                    requireView().findViewById<QMUIConstraintLayout>(R.id.layoutConsult).visibility = View.VISIBLE

                    requireView().findViewById<AppCompatTextView>(R.id.textRecommendConsult).setOnClickListener { view ->
                        if (DoubleUtils.isFastDoubleClick()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                            return@setOnClickListener
                        }

                        QSTrackerClick(view).putItemType("consult").track("recommend_consult_all")
                        QSRouters.build(JDAppContext.getContext()).navigation("/consultation?tab=1")
                        buttonClick("咨询师推荐全部")
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    // A new adapter is created and bound on each successful response, replacing
                    // whatever the consult list showed before.
                    val adapterConsult = JDRecommendConsultAdapter(this@JDScheduleFragment)

                    adapterConsult.bindToRecyclerView(requireView().findViewById(R.id.rvRecommendConsult))
                    val consultList = arrayListOf<JDConsulListEntity>()
                    // At most five consultants are shown: with seven returned, indexes 0 through 4
                    // are copied into consultList and the rest are dropped.
                    if (data.consultants.size <= 5) {
                        adapterConsult.setNewData(data.consultants)
                    } else {
                        for (index in 0 until 5) {
                            consultList.add(data.consultants[index])
                        }
                        adapterConsult.setNewData(consultList)
                    }
                }
            }

            override fun onFail(error: Throwable) {
                requireView().findViewById<QMUIConstraintLayout>(R.id.layoutConsult).visibility = View.GONE
            }
        })
        vm.getRecommendCourse(object : JDObserver<JDCourseListData>() {
            override fun onSuccess(data: JDCourseListData?) {
                data ?: return
                // A null result leaves the course section untouched, while an empty records list
                // hides it.
                if (data.records.isNullOrEmpty()) {
                    requireView().findViewById<QMUIConstraintLayout>(R.id.layoutCourse).visibility = View.GONE
                } else {
                    requireView().findViewById<QMUIConstraintLayout>(R.id.layoutCourse).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.textRecommendCourse).setOnClickListener { v ->

                        if (DoubleUtils.isFastDoubleClick()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return@setOnClickListener
                        }
                        QSTrackerClick(v).putItemType("course").track("recommend_course_all")
                        QSRouters.build(JDAppContext.getContext()).navigation("/uni/classlist/?category=recommend&school=all")
                        buttonClick("大家都在学全部")
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }

                    val adapterCourse = JDRecommendCourseAdapter(this@JDScheduleFragment)
                    adapterCourse.bindToRecyclerView(requireView().findViewById(R.id.rvRecommendCourse))

                    val courseList = arrayListOf<RecordList>()
                    // The cut-off here is decided by data.size, while the items copied come from
                    // data.records.
                    if (data.size <= 5) {
                        adapterCourse.setNewData(data.records)
                    } else {
                        for (index in 0 until 5) {
                            courseList.add(data.records[index])
                        }
                        adapterCourse.setNewData(courseList)
                    }
                }
            }

            override fun onFail(error: Throwable) {
                requireView().findViewById<QMUIConstraintLayout>(R.id.layoutCourse).visibility = View.GONE
            }
        })

        vm.getRecommendTest(object : JDObserver<List<TestingProduct>>() {
            override fun onSuccess(data: List<TestingProduct>?) {
                // Here null and empty results are handled alike and both hide the test section.
                if (data.isNullOrEmpty()) {
                    requireView().findViewById<QMUIConstraintLayout>(R.id.layoutTest).visibility = View.GONE
                } else {
                    requireView().findViewById<QMUIConstraintLayout>(R.id.layoutTest).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.textRecommendTest).setOnClickListener { v ->
                        if (DoubleUtils.isFastDoubleClick()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return@setOnClickListener
                        }
                        QSTrackerClick(v).putItemType("testing").track("recommend_test_all")
                        QSRouters.build(JDAppContext.getContext()).navigation("/new_testing/")
                        buttonClick("热门测评全部")
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }

                    val adapterTest = JDRecommendTestAdapter(this@JDScheduleFragment)
                    adapterTest.bindToRecyclerView(requireView().findViewById(R.id.rvRecommendTest))
                    val testList = arrayListOf<TestingProduct>()
                    // Up to five tests are shown as returned. With six or more, only the first five
                    // are kept.
                    if (data.size <= 5) {
                        adapterTest.setNewData(data)
                    } else {
                        for (index in 0 until 5) {
                            testList.add(data[index])
                        }
                        adapterTest.setNewData(testList)
                    }
                }
            }

            override fun onFail(error: Throwable) {
                requireView().findViewById<QMUIConstraintLayout>(R.id.layoutTest).visibility = View.GONE
            }
        })

    }

    /**
     * Reports a named button click for this page to the tracking helper.
     */
    private fun buttonClick(name: String) {
        JDTrackButtonClick.track(this, name)
    }


    /**
     * Asks the view model for the next page; the load-more indicator is stopped first so it ends
     * on both success and failure.
     */
    private fun loadMore() {
        vm.loadMore { success, e ->
            requireView().findViewById<SmartRefreshLayout>(R.id.srlScheduleLayout).finishLoadMore()
            if (success) {
                Log.e("load", vm.hasMore.toString())
                // The whole list is redrawn, then the footer and load-more switch are updated from
                // the view model's hasMore after the new page.
                adapter.notifyDataSetChanged()
                setShowNoMoreView(vm.hasMore)
                setEnableLoadMore()
            } else {
                // On failure the error is shown as a short toast and the current list stays as it
                // is.
                ToastUtils.showShort(e)
            }
        }
    }

    /**
     * With more pages all footers are removed; without them the footer is replaced by a single
     * JDScheduleFootView, whatever footers were present before.
     */
    private fun setShowNoMoreView(hasMore: Boolean) {
        if (hasMore) {
            adapter.removeAllFooterView()
        } else {
            if (adapter.footerLayout != null && adapter.footerLayout.childCount != 0) {
                adapter.removeAllFooterView()
                val footView = JDScheduleFootView(mContext)
                adapter.addFooterView(footView)
            } else {
                adapter.removeAllFooterView()
                val footView = JDScheduleFootView(mContext)
                adapter.addFooterView(footView)
            }
        }

    }

    /**
     * Load-more is enabled exactly when the view model reports another page.
     */
    private fun setEnableLoadMore() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srlScheduleLayout).setEnableLoadMore(vm.hasMore)
    }


    /**
     * Requests the gifts opened from the box; on success it inserts them into the list, disables
     * the box image against repeat taps, and advances the progress locally without reloading the
     * notice.
     */
    private fun openBoxList(boxDetail: JDBoxDetailEntity) {
        vm.openBoxList(object : JDObserver<JDBoxOpenEntity>() {
            override fun onSuccess(data: JDBoxOpenEntity?) {
                val openList = data?.openedList
                // A null or empty opened list leaves the header and list untouched.
                if (openList.isNullOrEmpty()) {
                    return
                } else {

                    addBoxData(openList)
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxLarge).isEnabled = false
                    if (boxDetail.openedTimes != null) {
                        // Elvis binds tighter than the comparison, so this reads (openedTimes ?:
                        // 0) < (totalTimes ?: 0); e.g. 2 of 5 becomes 3 of 5, openRight is set and
                        // the label shows the today text because 3 differs from 5.
                        if (boxDetail.openedTimes ?: 0 < boxDetail.totalTimes ?: 0) {
                            boxDetail.openedTimes = (boxDetail.openedTimes ?: 0) + 1
                            // A non-empty openRight makes setProgress use the finished icon for
                            // both node states and place the current node at openedTimes - 1.
                            boxDetail.openRight = "1"
                            setProgress("big", blindBoxHeaderView.findViewById(R.id.noOpenProgress), boxDetail)
                            // When the increment reaches the total, e.g. 5 of 5, the label
                            // switches to the all-boxes-opened text.
                            blindBoxHeaderView.findViewById<AppCompatTextView>(R.id.textHeaderSelect).text = if (boxDetail.openedTimes == boxDetail.totalTimes) {
                                mContext.getString(R.string.jd_schedule_open_all_box)
                            } else {
                                mContext.getString(R.string.jd_schedule_open_today_box)
                            }
                        }
                    }
                }
            }

            override fun onFail(error: Throwable) {
                ToastUtils.showShort(error.message)
            }
        })

    }

    /**
     * Loads the header notice and chooses which header card to show: a to-do replaces the gift
     * box, otherwise the box is shown while boxes remain; when logged out both headers are removed
     * without a request.
     */
    fun getTopNoticeDetail() {
        if (JDUserHelper.get.isLogin()) {
            vm.refreshTopNotice { t ->
                t?.let {
                    if (t.todo == null) {
                        adapter.removeHeaderView(todoHeaderView)
                        t.boxDetail?.let {
                            // When every box is opened the box header is removed; when some remain
                            // it is added once and its content filled, and with no box detail at
                            // all it is removed.
                            if (it.openedTimes == it.totalTimes) {
                                if (blindBoxHeaderView.parent != null) {
                                    adapter.removeHeaderView(blindBoxHeaderView)
                                }
                                // all boxes opened: leave without refreshing the list
                                return@refreshTopNotice
                            } else {
                                if (blindBoxHeaderView.parent == null) {
                                    adapter.addHeaderView(blindBoxHeaderView)
                                }
                                if (blindBoxHeaderView.parent != null) {
                                    setProgressData(it)
                                }
                            }
                        } ?: run {
                            if (blindBoxHeaderView.parent != null) {
                                adapter.removeHeaderView(blindBoxHeaderView)
                            }
                        }
                    } else {
                        //日程有待办 隐藏盲盒
                        adapter.removeHeaderView(blindBoxHeaderView)
                        if (todoHeaderView.parent == null) {
                            adapter.addHeaderView(todoHeaderView)
                        }
                        todoHeaderView.setData(t.todo)

                        // Maps the to-do text to an index by its phrases: upcoming counselling
                        // gives 0, upcoming supervision 2, awaiting renewal with counselling 1,
                        // awaiting renewal with supervision 3; the checks run in that order, so
                        // the first match wins.
                        val sp = JDScheduleTaskSP()
                        val index = when {
                            t.todo?.text.isNullOrEmpty() -> null
                            t.todo?.text?.contains("将要开始的心理咨询") == true -> 0
                            t.todo?.text?.contains("将要开始的督导") == true -> 2
                            t.todo?.text?.contains("等待续约") == true && t.todo?.text?.contains("咨询") == true ->1
                            t.todo?.text?.contains("等待续约") == true && t.todo?.text?.contains("督导") == true ->3
                            else -> null
                        }
                        // An event is posted only when sp.isPoped reports the index as not yet
                        // shown, and setPoped records it right after posting.
                        if(index!=null && !sp.isPoped(index)){
                            QSRxBus.post(JDScheduleTaskEvent(index))
                            sp.setPoped(index)
                        }
                    }
                }
                // Redraws the list after any header change so position-based content below the
                // headers is rebound.
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter.removeHeaderView(blindBoxHeaderView)
            adapter.removeHeaderView(todoHeaderView)
        }
    }

    /**
     * Fills the box header from the box detail: openResult null shows only the not-open layout,
     * openResult 1 with canOpenToday shows the tappable box, openResult 1 without it shows the
     * opened layout, and other values leave both layouts as they are.
     */
    private fun setProgressData(data: JDBoxDetailEntity) {
        if (data.openResult != null) {
            if (data.openResult == 1) {
                if (data.canOpenToday) {
                    blindBoxHeaderView.findViewById<QMUIConstraintLayout>(R.id.layoutNotOpen).visibility = View.VISIBLE
                    blindBoxHeaderView.findViewById<QMUIConstraintLayout>(R.id.layoutOpen).visibility = View.GONE

                    // The greeting text embeds the box name taken from the detail.
                    blindBoxHeaderView.findViewById<AppCompatTextView>(R.id.textHeaderSelect).text = "你的心愿是\"${data.boxName}”\n今日礼盒可拆哦～ "

                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleTear).visibility = View.VISIBLE
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.gifScheduleFinger).visibility = View.VISIBLE
                    Glide.with(mContext).load(R.drawable.jd_schedule_gif_finger).into(blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.gifScheduleFinger))
                    // The cover pivots on its bottom-right corner; rotation 0 resets any tilt left
                    // from an earlier opening.
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).pivotX = blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).width.toFloat()
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).pivotY = blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).height.toFloat()
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).rotation = 0f
                    // Re-enables the box image, which openBoxList disables after a successful
                    // opening.
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxLarge).isEnabled = true

                    // The larger progress bar is 30 dp tall with a 10 dp line and 15 dp nodes; the
                    // opened layout below uses a smaller 18, 6 and 9 dp variant.
                    blindBoxHeaderView.findViewById<MultiProgress>(R.id.noOpenProgress).layoutParams.height = SizeUtils.dp2px(30F)
                    blindBoxHeaderView.findViewById<MultiProgress>(R.id.noOpenProgress).lineHeight = SizeUtils.dp2px(10F)
                    blindBoxHeaderView.findViewById<MultiProgress>(R.id.noOpenProgress).nodeRadius = SizeUtils.dp2px(15F)

                    setProgress("big", blindBoxHeaderView.findViewById(R.id.noOpenProgress), data)

                    // A tap tilts the cover by 10 degrees, hides the hint images, plays the cart
                    // animation toward the lineTime view in the list's second child, and then
                    // requests the opened gifts.
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxLarge).setOnClickListener {
                        blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).pivotX = blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).width.toFloat()
                        blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).pivotY = blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).height.toFloat()
                        blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).rotation = 10f
                        blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleTear).visibility = View.GONE
                        blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.gifScheduleFinger).visibility = View.GONE

                        AnimatorUtils.doCartAnimator(activity,
                            blindBoxHeaderView. findViewById(R.id.gifImg),
                            requireView().findViewById<RecyclerView>(R.id.rvSchedule).layoutManager?.getChildAt(1)?.findViewById(R.id.lineTime),
                            requireView().findViewById<ViewGroup>(R.id.srlScheduleLayout), null)
                        openBoxList(data)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }

                } else {
                    blindBoxHeaderView.findViewById<QMUIConstraintLayout>(R.id.layoutNotOpen).visibility = View.GONE
                    blindBoxHeaderView.findViewById<QMUIConstraintLayout>(R.id.layoutOpen).visibility = View.VISIBLE

                    // The opened layout's label depends on whether opened equals total, e.g. 5 of
                    // 5 gives the all-opened text and 3 of 5 the today text.
                    if (data.openedTimes == data.totalTimes) {
                        blindBoxHeaderView.findViewById<AppCompatTextView>(R.id.textHeaderHaveOpen).text = mContext.getString(R.string.jd_schedule_open_all_box)
                    } else {
                        blindBoxHeaderView.findViewById<AppCompatTextView>(R.id.textHeaderHaveOpen).text = mContext.getString(R.string.jd_schedule_open_today_box)
                    }
                    blindBoxHeaderView.findViewById<MultiProgress>(R.id.openProgress).layoutParams.height = SizeUtils.dp2px(18F)
                    blindBoxHeaderView.findViewById<MultiProgress>(R.id.openProgress).lineHeight = SizeUtils.dp2px(6F)
                    blindBoxHeaderView.findViewById<MultiProgress>(R.id.openProgress).nodeRadius = SizeUtils.dp2px(9F)
                    setProgress("small", blindBoxHeaderView.findViewById(R.id.openProgress), data)
                }
            }
        } else {
            blindBoxHeaderView.findViewById<QMUIConstraintLayout>(R.id.layoutNotOpen).visibility = View.VISIBLE
            blindBoxHeaderView.findViewById<QMUIConstraintLayout>(R.id.layoutOpen).visibility = View.GONE
        }

        // The reminder dialog appears only when the detail requests it and the page is showing;
        // its action repeats the tap-to-open steps, but only while the larger progress bar is
        // visible.
        if (data.needPopup == true && isShowing()) {
            JDScheduleTodayNotOpenDialog(mContext) {
                if (blindBoxHeaderView.findViewById<MultiProgress>(R.id.noOpenProgress).visibility == View.VISIBLE) {
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).pivotX = blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).width.toFloat()
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).pivotY = blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).height.toFloat()
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleBoxCover).rotation = 10f
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.imgScheduleTear).visibility = View.GONE
                    blindBoxHeaderView.findViewById<AppCompatImageView>(R.id.gifScheduleFinger).visibility = View.GONE

                    AnimatorUtils.doCartAnimator(activity, blindBoxHeaderView.findViewById(R.id.gifImg), requireView().findViewById<RecyclerView>(R.id.rvSchedule).layoutManager?.getChildAt(1)?.findViewById(R.id.lineTime), requireView().findViewById<ViewGroup>(R.id.srlScheduleLayout), null)
                    openBoxList(data)
                }
            }.show()
            // Reports to the server that the popup was shown; only a failure is surfaced, as a
            // toast.
            vm.checkPopup { success, e ->
                if (!success) {
                    ToastUtils.showShort(e?.message)
                }
            }
        }

    }

    /**
     * Styles a MultiProgress for either the "big" not-opened layout or any other type, which is
     * treated as the small opened layout; the node count is totalTimes, or 0 when it is null.
     */
    private fun setProgress(type: String, progress: MultiProgress, data: JDBoxDetailEntity) {

        val finish = mContext.resources.getDrawable(R.drawable.jd_schedule_icon_gift_finish)
        val open = mContext.resources.getDrawable(R.drawable.jd_schedule_icon_gift_open)
        // The lock icon and the unchecked colour follow the skin, with darker variants for the
        // dark skin.
        val lock = if (QSSkinManager.isDarkSkin())
            mContext.resources.getDrawable(R.drawable.jd_schedule_icon_gift_lock_dark) else mContext.resources.getDrawable(R.drawable.jd_schedule_icon_gift_lock_light)
        val unCheckColor = if (QSSkinManager.isDarkSkin()) Color.parseColor("#4F5465") else Color.parseColor("#F0F0F0")
        progress.setUnprogressingDrawable(lock)
        progress.setProcessingLineColor(Color.parseColor("#FFB8B8"))
        progress.setUnCheckColor(unCheckColor)
        progress.currNodeState = 1
        progress.nodesNum = data.totalTimes ?: 0

        if (type == "big") {
            // Without openRight the current node is openedTimes itself, e.g. 2 of 5 gives node 2
            // with the open icon for reached nodes; with openRight it is openedTimes - 1, e.g. 3
            // gives node 2, and a null openedTimes gives node 0.
            if (data.openRight.isNullOrEmpty()) {
                progress.currNodeNO = data.openedTimes ?: 0
                progress.setProgresSuccDrawable(open)
                progress.setProgressingDrawable(finish)
            } else {
                progress.setProgresSuccDrawable(finish)
                progress.setProgressingDrawable(finish)
                progress.currNodeNO = (data.openedTimes ?: 1) - 1
            }


        } else {
            progress.setProgressingDrawable(finish)
            progress.setProgresSuccDrawable(finish)
            progress.currNodeNO = (data.openedTimes ?: 1) - 1
        }
    }


    /**
     * Called only on refresh's two-or-more branch, so indexes 0 and 1 exist; when the first entry
     * is dated today and the second has a different date, a type 0 placeholder is inserted at
     * position 1.
     */
    private fun addTodayEmptyImage() {
        if (DateUtils.getToday(vm.data[0].scheduleDate) == "今天") {
            if (vm.data[0].scheduleDate != vm.data[1].scheduleDate) {
                val beanNormal = JDBoxScheduleEntity().apply {
                    type = 0
                }
                vm.data.add(1, beanNormal)
                if (adapter != null) {
                    // Only position 1 onward is notified: the insert, then a range change over the
                    // shifted entries.
                    adapter.notifyItemInserted(1)
                    adapter.notifyItemRangeChanged(1, vm.data.size - 1)
                }
            }
        }
    }

    /**
     * Inserts the opened gifts as a type 1 entry: a short list is rebuilt as a type 99 entry dated
     * now followed by the gift entry, otherwise the gift entry goes at position 1.
     */
    private fun addBoxData(openedList: List<JDGiftSchedulesEntity>?) {
        if (vm.data.size < 2) {
            // Clearing removes any type 0 placeholder, so the rebuilt list holds exactly two
            // entries.
            vm.data.clear()
            val beanNormal = JDBoxScheduleEntity().apply {
                type = 99
                scheduleDate = System.currentTimeMillis()
            }
            vm.data.add(0, beanNormal)

            vm.data.add(1, JDBoxScheduleEntity().apply {
                type = 1
                giftSchedules = openedList
            })
            // The footer is swapped for a JDScheduleFootView only when a footer layout already
            // exists.
            if (adapter.footerLayout != null) {
                adapter.removeAllFooterView()
                val footView = JDScheduleFootView(mContext)
                adapter.addFooterView(footView)
            }
            adapter.notifyDataSetChanged()


        } else {
            // A type 0 placeholder at adapter position 1 is removed first so the gifts take its
            // place; either way the new entry is inserted at index 1.
            val index = if (adapter.getItem(1)?.type == 0) {
                adapter.remove(1)
                adapter.notifyItemChanged(1)
                1
            } else {
                1
            }

            vm.data.add(index, JDBoxScheduleEntity().apply {
                type = 1
                giftSchedules = openedList
            })

            adapter.notifyItemInserted(1)
            adapter.notifyItemRangeChanged(1, vm.data.size - 1)
        }
    }

    /**
     * A login or account switch reloads the list with the loading layout and refetches the header
     * notice.
     */
    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        // Without a view, onViewCreated loads the list and the notice when the view is created.
        if (view == null) return
        refresh(true)
        getTopNoticeDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the helper stops calling this fragment once
        // it is destroyed.
        JDUserHelper.get.removeUserChangedListener(this)
    }

    /**
     * Fixed page identity for automatic screen tracking; the page name and path repeat the values
     * returned by the page-tracking getters below.
     */
    override fun getTrackAutoPageName(): String = "日程页"
    override fun getTrackAutoScreenUrl(): String = "/schedules"
    override fun getTrackAutoTitle(): CharSequence = "日程"
    override fun getTrackPageId(): String  = "schedule"
    override fun getTrackPageName(): String = "日程页"
    override fun getTrackPageUrl(): String  = "/schedules"
    override fun getTrackPageItemType(): String  = "schedule"

}
