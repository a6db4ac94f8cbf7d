/*
 * Shows one consultant's detail page and keeps it in step with the activity-scoped
 * JDConsultDetailViewModel. The page, column, name card and follow-status LiveData observers fill
 * the header views, the sectioned RecyclerView and the bottom booking and follow buttons. The top
 * tab bar and the list drive each other: tapping a tab collapses the app bar and jumps to that
 * section, and scrolling selects the tab of the section under the tab bar. Names of visible
 * sections are collected from resume to pause and sent as one tracking event in onPause. Booking,
 * messaging and follow actions ask for login first.
 */
package com.valneno.module.consult.detail.platform

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.appbar.AppBarLayout
import com.valneno.module.common.share.JDShareUtils
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.consultants.view.JDStateAppBarLayout
import com.valneno.module.consult.detail.JDConsultExpertDetailListListener
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ConsultTimeInterval
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.dialog.JDConsultantNameCardClickDialog
import com.valneno.module.consult.detail.dialog.JDConsultantNameCardDialog
import com.valneno.module.consult.detail.dialog.JDConsultantTimeSelector
import com.valneno.module.consult.detail.platform.adapter.JDConsultPlatformExpertDetailAdapter
import com.valneno.module.consult.detail.platform.dialog.JDConsultantEapPriceSheet
import com.valneno.module.consult.detail.platform.dialog.JDConsultantLevelInfoDialog
import com.valneno.module.consult.detail.viewmodel.JDConsultDetailViewModel
import com.valneno.module.mine.footprint.repository.JDMineFootprintRepository
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.main.share.JDShareComment
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouters
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSSharePlatform
import com.open.qskit.share.posterShare.PosterShareInfo
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.GlideUtils
import com.open.qskit.extension.onClick
import com.valneno.smileback.databinding.JdFragmentConsultExpertDetailBinding

/**
 * Page browse tracking is sent by hand from trackPageBrowser after the data loads, so the tracker
 * hooks below only supply fixed page identity values.
 */
class JDConsultPlatformExpertDetailFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    /**
     * Returning false stops the automatic page-browse event; trackPageBrowser sends one itself
     * through openSensorsAutoPageBrowser, with properties that need the loaded detail.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    override fun getTrackPageId(): String? {
        return "consult_detail"
    }

    override fun getTrackPageName(): String? {
        return "咨询师详情页"
    }

    override fun getTrackPageItemType(): String? {
        return "consult"
    }

    /**
     * Built from the consultant id, e.g. id "123" gives "/experts/123"; showShareDialog uses the
     * same path for the shared web link.
     */
    override fun getTrackPageUrl(): String? {
        return "/experts/" + viewModel.consultantId
    }

    override fun getTrackPageItemId(): String? {
        return viewModel.consultantId
    }

    internal val binding: JdFragmentConsultExpertDetailBinding by lazyCreateBinding(JdFragmentConsultExpertDetailBinding::class.java, this)
    private val viewModel: JDConsultDetailViewModel by activityViewModels()
    private val exposureHelper = QSTrackerExposure(this)
    private val trackHelper = JDConsultTrackHelper(this)
    /**
     * The adapter gets the same track and exposure helpers as the fragment, so row events and page
     * events report through one helper pair.
     */
    private val adapter = JDConsultPlatformExpertDetailAdapter(trackHelper, exposureHelper)

    /**
     * Created lazily on first access in onViewCreated, once context is available. The override
     * ignores negative positions, such as a -1 from an indexOfFirst with no match, and snaps the
     * target row to the top of the list instead of the nearest edge.
     */
    private val layoutManager by lazy {
        object : LinearLayoutManager(context, VERTICAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                if (position >= 0) {
                    smoothScroller.targetPosition = position
                    startSmoothScroll(smoothScroller)
                }
            }

            /**
             * The property initializer runs when the anonymous manager is built, so the scroller
             * exists before any smoothScrollToPosition call reaches it.
             */
            private val smoothScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
        }
    }

    /**
     * Wires the views in a fixed order: observers, adapter callbacks, app bar and tab listeners,
     * then the adapter and layout manager on the list, then the scroll listener and bottom
     * buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View初始化&状态
        binding.headMediaView.setLifecycle(lifecycle)

        // Observers are registered before the adapter is attached; LiveData only delivers once the
        // fragment is started, which comes after this method returns.
        observePageData()

        // Row callbacks from the adapter. The coordinate-time row opens a new counseling flow with
        // orderable_id=0 for logged-in users. A tapped day is passed to onClickTime as the
        // preselected day of the time selector.
        adapter.listener = object : JDConsultExpertDetailListListener {
            override fun onCoordinateTimeClick(v: View) {
                if (JDUserHelper.get.isLogin()) {
                    QSRouters.build(context).navigation("counselings/new/" + viewModel.consultantId + "?orderable_id=0")
                } else {
                    showLogin()
                }
            }

            override fun onEnableTimeClick(v: View, time: ConsultShowTimeDay?) {
                onClickTime(time)
                trackHelper.trackButtonClick("time-amount")
            }
        }

        // 布局相关
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            binding.topTabView.onScrollAppBarLayout(verticalOffset)
            // Collapsing or expanding the app bar changes which rows are on screen, so visible
            // sections are collected again here as well as on list scroll.
            judgeServerSection()
        })

        // tab点击跳转
        binding.topTabView.onClickTab = { index ->
            binding.rvContent.stopScroll()
            var itemIndex = -1
            if (index == 0) {
                // Tab index 0 to 3 maps to the first row of type introduction, column, process and
                // method, or time. Any other index, or a missing row type, leaves itemIndex at -1
                // and the tap does nothing.
                itemIndex = adapter.items.indexOfFirst { item -> item.type == "introduction" }
            } else if (index == 1) {
                itemIndex = adapter.items.indexOfFirst { item -> item.type == "column" }
            } else if (index == 2) {
                itemIndex = adapter.items.indexOfFirst { item -> item.type == "process and method" }
            } else if (index == 3) {
                itemIndex = adapter.items.indexOfFirst { item -> item.type == "time" }
            }
            if (itemIndex >= 0) {
                // 可能需要滚动
                val tabHeight = binding.topTabView.height
                // The offset equal to the tab bar height puts the section's top just under the
                // floating tab bar. ignoreCountTab keeps the scroll callback that follows this
                // jump from choosing a tab from row positions, so the tapped tab stays selected.
                if (binding.appBarLayout.isCollapsed) {
                    // 已经顶部悬浮，直接滚动
                    ignoreCountTab = true
                    layoutManager.scrollToPositionWithOffset(itemIndex, tabHeight)
                } else {
                    // 监听滑动结束，再滑动到指定模块
                    binding.appBarLayout.setOnExpandedStateChangeListener(object : JDStateAppBarLayout.OnExpandedStateChangeListener {
                        override fun onStateChanged(state: Int) {
                            if (binding.appBarLayout.isCollapsed) {
                                ignoreCountTab = true
                                layoutManager.scrollToPositionWithOffset(itemIndex, tabHeight)
                                binding.appBarLayout.setOnExpandedStateChangeListener(null)
                            }
                        }
                    })
                    // Collapses with no animation, so the state listener above fires at once
                    // instead of after an animation.
                    binding.appBarLayout.setExpanded(false, false)
                }
            }
        }
        binding.rvContent.adapter = adapter
        // First access to the lazy layoutManager happens here; the tab and scroll lambdas only
        // touch it when they run later.
        binding.rvContent.layoutManager = layoutManager

        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Horizontal-only or zero-distance callbacks skip section collection and tab
                // selection, but still reset ignoreCountTab below.
                if (dy != 0) {
                    judgeServerSection()
                    if (!ignoreCountTab) {
                        val firstPosition = layoutManager.findFirstVisibleItemPosition()
                        val lastPosition = layoutManager.findLastVisibleItemPosition()
                        // Picks the section that counts as current. With one row on screen it is
                        // that row. Otherwise, once the next row's top reaches the bottom of the
                        // tab bar, the next row wins. Example: tab height 120px and next row top
                        // at 100px gives the next row's type; top at 150px keeps the first row's
                        // type.
                        val type = if (firstPosition == lastPosition) {
                            adapter.items.getOrNull(firstPosition)?.type
                        } else {
                            if (firstPosition + 1 < adapter.itemCount) {
                                val nextView = layoutManager.findViewByPosition(firstPosition + 1)
                                if (nextView != null) {
                                    if (nextView.top <= binding.topTabView.height) {
                                        adapter.items.getOrNull(firstPosition + 1)?.type
                                    } else {
                                        adapter.items.getOrNull(firstPosition)?.type
                                    }
                                } else {
                                    adapter.items.getOrNull(firstPosition)?.type
                                }
                            } else {
                                adapter.items.getOrNull(firstPosition)?.type
                            }
                        }
                        // Several row types share one tab: intro-like rows select tab 0, column
                        // selects 1, process, room and special price select 2, time, notice, send
                        // word and recommend expert select 3. Other types leave the selection
                        // unchanged.
                        when (type) {
                            "introduction", "books", "good at", "professional" -> {
                                binding.topTabView.setTabShowSelected(0)
                            }
                            "column" -> {
                                binding.topTabView.setTabShowSelected(1)
                            }
                            "process and method" -> {
                                binding.topTabView.setTabShowSelected(2)
                            }
                            "room", "special price" -> {
                                binding.topTabView.setTabShowSelected(2)
                            }
                            "time", "notice", "send word", "recommend expert" -> {
                                binding.topTabView.setTabShowSelected(3)
                            }
                        }
                    }
                }
                // Cleared after every callback, whatever dy was, so a tab jump suppresses tab
                // selection for one callback only.
                ignoreCountTab = false
            }
        });

        binding.btnService.onClick {
            JDRouterHelper.startCustomer(it.context)
            trackHelper.trackButtonClick("customerservice")
        }

        // Follow toggling needs a logged-in user; otherwise the login flow is shown and the state
        // is left alone.
        binding.btnFollow.onClick {
            if (JDUserHelper.get.isLogin()) {
                changeFollowStatus()
            } else {
                showLogin()
            }
        }
    }

    /**
     * Set just before a tab-driven jump and cleared at the end of the next onScrolled call.
     */
    private var ignoreCountTab: Boolean = false

    /**
     * Registers all view model observers with the fragment as lifecycle owner. Each page load
     * resets the header, then renders header, list, bottom buttons and tips, and starts the
     * follow-up requests (recommendations, notices, follow status) that patch single rows later.
     */
    private fun observePageData() {
        viewModel.pageLiveDataNew.observe(this) {
            // Clears the header media before a load so the previous consultant's media is not
            // shown while the request runs.
            onStart {
                // 先重置头部内容
                binding.headMediaView.setData(null, trackHelper)
            }
            onSuccess {
                // 重置滚动状态
                binding.rvContent.scrollToPosition(0)
                // The scroll reset has already happened even when the response body is null; a
                // null body or null detail leaves the rest of the page as it was.
                val pageData = it ?: return@onSuccess
                val detail = pageData.data
                if (detail != null) {
                    // 显示基础信息内容
                    title = detail.realName
                    binding.headMediaView.setData(detail, trackHelper)
                    adapter.submitList(pageData.formatList)
                    binding.headInfoView
                            .setData(detail, trackHelper)
                            .setTimeStatusAndClick(detail.statusData?.open_time == true) {
                                if (detail.statusData?.open_time == true) {
                                    onClickTime()
                                }
                                trackHelper.trackButtonClick("view-availabletime")
                            }
                            .setOnLevelClick {
                                showConsultLevelInfoDialog()
                                trackHelper.trackButtonClick("status")
                            }
                            .setEapClick {
                                // Reads the latest page value instead of the captured detail; a
                                // missing context, page data or EAP description URL ends the click
                                // with nothing shown.
                                val context = it?.context ?: return@setEapClick
                                val sheetC = viewModel.pageLiveDataNew.value?.data ?: return@setEapClick
                                val url = sheetC.eapPriceSvcDes ?: return@setEapClick
                                JDConsultantEapPriceSheet(context, url).show()
                            }

                    // 底部按钮
                    initBottomButton(detail)
                    // The quota tip gets payInfo as is, which may be null.
                    binding.quotaNotEnoughTip.setData(detail.payInfo)

                    // The bottom error tip shows only when the consultant is absent and has a
                    // non-empty absent text; every other case hides it, so a reload removes an
                    // earlier tip.
                    if (detail.isAbsent) {
                        if (detail.payInfo?.absentText.isNullOrEmpty()) {
                            binding.layoutBottomErrorTip.isVisible = false
                        } else {
                            binding.layoutBottomErrorTip.isVisible = true
                            binding.tvBottomErrorDesc.text = detail.payInfo?.absentText
                        }
                    } else {
                        binding.layoutBottomErrorTip.isVisible = false
                    }


                    // Recommendations are loaded only when no open time exists. The result is
                    // stored on detail and only the recommend expert row is redrawn; without such
                    // a row the list is kept on detail but nothing is redrawn.
                    if (detail.statusData?.open_time != true) {
                        viewModel.requestRmdConsultants(this@JDConsultPlatformExpertDetailFragment) { list ->
                            detail.otherRmdExperts = list
                            // 通知更新推荐数据
                            val rmmIndex = pageData.formatList?.indexOfFirst { item -> item.type == "recommend expert" } ?: -1
                            if (rmmIndex >= 0) {
                                adapter.notifyItemChanged(rmmIndex)
                            }
                        }
                    }

                    // 通知
                    if (JDConsultantIdentityUtil.isTrainee(detail.identity) || JDConsultantIdentityUtil.isStudent(detail.identity)) {
                        // Only trainee or student identities have a notice row to fill; the empty
                        // string fallback is never reached because both checks need an identity.
                        requestConsultNotice(detail.identity ?: "")
                    }

                    // 判断顶部tab显示
                    judgeTabShow()

                    // Follow status, footprint report, browse reward tracking and page browse
                    // tracking run once per successful load, so refreshPage sends each of them
                    // again.
                    viewModel.queryFollowStatus(this@JDConsultPlatformExpertDetailFragment, viewModel.consultantId)
                    JDMineFootprintRepository.footprintReportRequest(1, viewModel.consultantId)
                    binding.integralView.startBrowse("consult_consultant_details_scan", detail.id)
                    trackPageBrowser()

                    // 判断server action板块
                    binding.rvContent.post {
                        judgeServerSection()
                    }
                }
            }

        }

        // Column content arrives apart from the page. It is written onto the current detail and
        // only the column row is redrawn, then tab visibility is recomputed. If the page is not
        // loaded yet or has no column row, the result is dropped.
        viewModel.columnLiveData.observe(this) {
            onSuccess {
                val currentModel = viewModel.pageLiveDataNew.value ?: return@onSuccess
                val index = currentModel.formatList?.indexOfFirst { item -> item.type == "column" } ?: -1
                if (index >= 0) {
                    currentModel.data?.columnData = it
                    adapter.notifyItemChanged(index)
                    judgeTabShow()
                }
            }
        }

        // The name card entry is hidden while loading and on failure, and shown on success only
        // when an image string is present.
        viewModel.nameCardLiveData.observe(this) {
            onStart {
                setNameCardInfo(null)
            }
            onSuccess {
                setNameCardInfo(it?.imgData)
            }
            onFail {
                setNameCardInfo(null)
            }
        }


        // Only the button look follows this value; changeFollowStatus reads it again to choose its
        // toast.
        viewModel.followStatus.observe(this) {
            setFollowBtnStatus(it)
        }
    }

    // 顶部tab是否显示
    private fun judgeTabShow() {
        val detailModel = viewModel.pageLiveDataNew.value
        binding.topTabView.setColumnTabShow(detailModel?.data?.showColumnTab() == true)
        binding.topTabView.setMethodTabShow(detailModel?.data?.showProcessTab() == true)
    }

    /**
     * Sets the bottom bar from the status flags. first_time true is the new-visitor path, false
     * the renewal path. In each, isAbsent forces a disabled button. Example: first_time true,
     * receive_new_visitor true, open_time false, not absent, coordination 1 gives a disabled
     * "本周预约已满"; any other coordination gives an enabled "协调时间" that opens coordination. Disabled
     * branches clear the click listener because this runs on every reload and an earlier enabled
     * listener would stay.
     */
    private fun initBottomButton(data: JDConsultantDetailData) {
        binding.btnAppointment.isVisible = true
        val statusData = data.statusData
        val isFirstTime = statusData?.first_time == true // 是否是首次咨询

        // 预约按钮底部文案
        if (data.isAbsent) {
            binding.btnAppointmentHint.isVisible = false
            binding.btnAppointmentHint.text = null
        } else {
            // Unknown or null consultation types give no hint, and the hint is then hidden.
            val consultTypeStr = when (data.consultationType) {
                "video" -> "视频咨询"
                "offline" -> "面对面咨询"
                "offlineOrVideo" -> "面/视咨询"
                else -> null
            }
            binding.btnAppointmentHint.text = consultTypeStr
            binding.btnAppointmentHint.isVisible = !consultTypeStr.isNullOrEmpty()
        }

        if (isFirstTime) {
            binding.btnConnectTa.isVisible = false
            // Reached only for first-time visitors; the status hint is hidden when time is open
            // and shown with the week-full text otherwise.
            if (statusData?.receive_new_visitor == true) {
                if (statusData.open_time == true) {
                    binding.tvConsultantStatusHint.isVisible = false
                    if (data.isAbsent) {
                        setBottomBtnStatus(false)
                        binding.btnAppointmentText.text = "暂不可预约"
                        binding.btnAppointment.setOnClickListener(null)
                    } else {
                        setBottomBtnStatus(true)
                        binding.btnAppointmentText.text = if (JDConsultantIdentityUtil.isStudent(data.identity)) "预约服务" else "预约咨询"
                        binding.btnAppointment.onClick {
                            showTimeSelectedDialog()
                            trackHelper.trackButtonClick("new-button")
                        }
                    }
                } else {
                    binding.tvConsultantStatusHint.isVisible = true
                    binding.tvConsultantStatusHint.text = "本周预约已满"
                    if (data.isAbsent) {
                        setBottomBtnStatus(false)
                        binding.btnAppointmentText.text = "暂不可预约"
                        binding.btnAppointment.setOnClickListener(null)
                    } else {
                        val coordination = statusData.coordination
                        if (coordination == 1) {
                            setBottomBtnStatus(false)
                            binding.btnAppointmentText.text = "本周预约已满"
                            binding.btnAppointment.setOnClickListener(null)
                        } else {
                            setBottomBtnStatus(true)
                            binding.btnAppointmentText.text = "协调时间"
                            binding.btnAppointment.onClick {
                                coordinateTimeForFirstTime()
                                trackHelper.trackButtonClick("coordinationtime-button")
                            }
                        }
                    }
                }
            } else {
                // The consultant takes no new visitors: the button stays visible but disabled,
                // labeled by absence and by whether the identity is student.
                binding.tvConsultantStatusHint.isVisible = true
                binding.tvConsultantStatusHint.text = "暂不接新来访"
                binding.btnConnectTa.isVisible = false
                binding.btnAppointment.isVisible = true
                if (data.isAbsent) {
                    setBottomBtnStatus(false)
                    binding.btnAppointmentText.text = "暂不可预约"
                    binding.btnAppointment.setOnClickListener(null)
                } else {
                    setBottomBtnStatus(false)
                    binding.btnAppointmentText.text = if (JDConsultantIdentityUtil.isStudent(data.identity)) "预约服务" else "预约咨询"
                    binding.btnAppointment.setOnClickListener(null)
                }
            }
        } else {
            // The message button is shown only when messaging is allowed; the tap opens a
            // one-to-one chat for logged-in users and tracks the tap either way.
            if (statusData?.allow_message == true) {
                binding.btnConnectTa.isVisible = true
                binding.btnConnectTa.onClick {
                    if (JDUserHelper.get.isLogin()) {
                        // 单聊
                        QSRouters.build(it.context).navigation("/conversation_users/C2CConsultant_" + viewModel.consultantId)
                    } else {
                        showLogin()
                    }
                    trackHelper.trackButtonClick("message")
                }
            } else {
                binding.btnConnectTa.isVisible = false
            }
            if (data.isAbsent) {
                setBottomBtnStatus(false)
                binding.btnAppointmentText.text = "暂不可预约"
                binding.btnAppointment.setOnClickListener(null)
            } else {
                // The renewal label is set before the checks; either reserved_time or open_time
                // enables it, and with neither the button is disabled under a full hint.
                binding.btnAppointmentText.text = "续约咨询"
                if (statusData?.reserved_time == true) {
                    binding.tvConsultantStatusHint.isVisible = false
                    setBottomBtnStatus(true)
                    binding.btnAppointment.onClick {
                        renewalConsult()
                    }
                } else {
                    if (statusData?.open_time == true) {
                        binding.tvConsultantStatusHint.isVisible = false
                        setBottomBtnStatus(true)
                        binding.btnAppointment.onClick {
                            renewalConsult()
                        }
                    } else {
                        binding.tvConsultantStatusHint.isVisible = true
                        binding.tvConsultantStatusHint.text = "预约已满"
                        setBottomBtnStatus(false)
                        binding.btnAppointment.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * Only changes colors, never click handling, so callers clear or set the appointment listener
     * themselves to match. Each setter gets a pair of color values.
     */
    private fun setBottomBtnStatus(isEnable: Boolean) {
        if (isEnable) {
            binding.btnAppointment.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.btnAppointmentText.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
            binding.btnAppointmentHint.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
        } else {
            binding.btnAppointment.setSkinBackgroundColor(0x33999999, 0x33999999)
            binding.btnAppointmentText.setSkinTextColor(0x4D999999, 0x4D999999)
            binding.btnAppointmentHint.setSkinTextColor(0x4D999999, 0x4D999999)
        }
    }

    /**
     * The followed and unfollowed looks each set icon, tint, text and text color, so either call
     * fully replaces the other.
     */
    private fun setFollowBtnStatus(isFollow: Boolean) {
        if (isFollow) {
            binding.ivFollowBtn.setImageResource(R.drawable.consult_detail_followed)
            binding.ivFollowBtn.setSkinTint(0xFF808080, 0xFF999999)
            binding.tvFollowBtn.text = getString(R.string.home_followed)
            binding.tvFollowBtn.setSkinTextColor(0xFF808080, 0xFF999999)
        } else {
            binding.ivFollowBtn.setImageResource(R.drawable.consult_detail_follow)
            binding.ivFollowBtn.setSkinTint(0xFF191919, 0xFFFAFAFA)
            binding.tvFollowBtn.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            binding.tvFollowBtn.text = getString(R.string.home_follow)
        }
    }

    /**
     * The state is read before the request so the toast describes the change just made. The button
     * stays unclickable until the success or failure callback, which blocks duplicate requests.
     * The tracked status is the new state: 1 when following, 0 when unfollowing.
     */
    private fun changeFollowStatus() {
        val isFollow = viewModel.followStatus.value ?: false
        binding.btnFollow.isClickable = false
        viewModel.changeFollowStatus(this, viewModel.consultantId, {
            binding.btnFollow.isClickable = true
            if (isFollow) {
                showToast("已取消关注")
            } else {
                showToast("已关注\n可在【我的-我的关注】查看")
            }
        }, {
            binding.btnFollow.isClickable = true
        })
        trackHelper.trackButtonClick("collection") {
            put("status", if (isFollow) 0 else 1)
        }
    }

    /**
     * Sharing needs a context, page data and share info, and returns silently without any of them;
     * the name card image is optional and may be null.
     */
    private fun showShareDialog() {
        val context = context ?: return
        val data = viewModel.pageLiveDataNew.value?.data ?: return
        val shareInfo = data.shareInfo ?: return

        val nameCard = viewModel.nameCardLiveData.value?.imgData

        val info = PosterShareInfo(shareInfo.title, shareInfo.image, shareInfo.content, shareInfo.weibo_share_text, JDNetwork.getWebURL("/experts/${viewModel.consultantId}"), "名片", nameCard)
        JDShareUtils.showShareBoard(context, info, this, null, object : QSShareCallback {
            override fun onResult(platform: QSSharePlatform) {
                // The comment prompt is shown 1000 ms after a share result, on the UI thread,
                // using the context captured when the board opened.
                ThreadUtils.runOnUiThreadDelayed({
                    JDShareComment.showShareComment(context, shareInfo.title)
                }, 1000)
            }
        })
    }

    /**
     * A present card shows the header entry. Tapping it opens the card dialog, which opens a
     * second dialog to save or share. Saving decodes a base64 card or resolves it as an image URL.
     * Both choices close both dialogs. The card tap is tracked even when there is no activity.
     */
    private fun setNameCardInfo(card: String?) {
        if (card.isNullOrEmpty()) {
            binding.headInfoView.setNameCardShow(false)
        } else {
            binding.headInfoView.setNameCardShow(true) {
                val activity = activity
                if (activity != null) {
                    JDConsultantNameCardDialog.show(activity, card, { dialog ->
                        JDConsultantNameCardClickDialog.show(activity, { dialog2 ->
                            if (GlideUtils.isBase64(card)) {
                                GlideUtils.save(activity, GlideUtils.parseBase64(card))
                            } else {
                                GlideUtils.save(activity, JDNetwork.getImageURL(card))
                            }
                            dialog2.dismiss()
                            dialog.dismiss()
                        }, { dialog2 ->
                            showShareDialog()
                            dialog2.dismiss()
                            dialog.dismiss()
                        })
                    })
                }
                trackHelper.trackButtonClick("card")
            }
        }
    }

    /**
     * Returns without a dialog until page data is loaded.
     */
    private fun showConsultLevelInfoDialog() {
        val data = viewModel.pageLiveDataNew.value?.data ?: return
        JDConsultantLevelInfoDialog.show(context, data)
    }

    /**
     * Follows the same status checks as initBottomButton so header and row time taps act like the
     * bottom button: first-time visitors get the time selector, coordination, or nothing when no
     * new visitors are taken or the week is full; returning visitors renew when reserved or open
     * time exists. Missing page or status data does nothing.
     */
    private fun onClickTime(defaultSelectDay: ConsultShowTimeDay? = null) {
        val model = viewModel.pageLiveDataNew.value?.data ?: return
        val timeStatus = model.statusData ?: return
        if (timeStatus.first_time == true) {
            if (timeStatus.receive_new_visitor != true) {
                // 不接新客，不可点击
            } else {
                if (timeStatus.open_time == true) {
                    // 弹出预约时间选择框
                    showTimeSelectedDialog(defaultSelectDay)
                    trackHelper.trackButtonClick("new-button")
                } else {
                    val coordination = timeStatus.coordination
                    if (coordination == 1) {
                        // 满额
                    } else {
                        // 跳转协调时间界面
                        coordinateTimeForFirstTime()
                        trackHelper.trackButtonClick("coordinationtime-button")
                    }
                }
            }
        } else {
            if (timeStatus.reserved_time == true || timeStatus.open_time == true) {
                renewalConsult()
            }
        }
    }

    /**
     * Login is required. Picking a slot goes to checkSelectTimeAndStatus. Coordination is offered
     * in the selector unless coordination equals 1.
     */
    private fun showTimeSelectedDialog(defaultSelectDay: ConsultShowTimeDay? = null) {
        val data = viewModel.pageLiveDataNew.value?.data ?: return
        if (JDUserHelper.get.isLogin()) {
            JDConsultantTimeSelector(requireContext(), data.consultationType,
                    data.timeData, null, defaultSelectDay, null, { day, selectTime, position ->
                checkSelectTimeAndStatus(selectTime, position)
            }, data.statusData?.coordination != 1, {
                coordinateTimeForFirstTime()
            }, trackHelper).show()
        } else {
            showLogin()
        }
    }

    /**
     * A loading dialog covers the check and is hidden in its callback. On success the new
     * counseling URL is built from the chosen slot and its position. On failure the error is
     * shown, the page is reloaded through refreshPage, and a returned URL, if any, is opened. The
     * confirm click is tracked immediately, before the result.
     */
    private fun checkSelectTimeAndStatus(selectTime: ConsultTimeInterval, position: Int) {
        showLoadingDialog()
        viewModel.checkTimeAndStatus(this, selectTime.id, viewModel.consultantId) { isSuccess, error, url ->
            hideLoadingDialog()
            if (isSuccess) {
                QSRouters.build(context).navigation(viewModel.zipCounselingNewUrl(selectTime, position))
            } else {
                showToast(error)
                viewModel.refreshPage()
                if (!url.isNullOrEmpty()) {
                    // 跳转返回的链接
                    QSRouters.build(context).navigation(url)
                }
            }
        }
        trackHelper.trackButtonClick("confirm_button")
    }

    /**
     * Coordination needs login; the target URL comes from the view model.
     */
    private fun coordinateTimeForFirstTime() {
        if (JDUserHelper.get.isLogin()) {
            QSRouters.build(context).navigation(viewModel.zipCounselingCoordinateUrl())
        } else {
            showLogin()
        }
    }

    /**
     * The renew click is tracked whether or not the user is logged in.
     */
    private fun renewalConsult() {
        if (JDUserHelper.get.isLogin()) {
            QSRouters.build(context).navigation(viewModel.zipCounselingRenewUrl())
        } else {
            showLogin()
        }
        trackHelper.trackButtonClick("renew-button")
    }

    /**
     * Chooses notice text by identity: for a trainee, the special content when consultantId is in
     * the special ids, else the learner content; for a student, the student content. A null
     * response writes a null notice. Only the notice row is updated and redrawn; without that row
     * nothing changes.
     */
    private fun requestConsultNotice(identity: String) {
        viewModel.requestNotice(this) { detail ->
            var noticeText: String? = null
            detail?.let { model ->
                if (JDConsultantIdentityUtil.isTrainee(identity)) {
                    val isSpecial = model.special_expert?.ids?.find {
                        it == viewModel.consultantId
                    } != null
                    if (isSpecial) {
                        noticeText = model.special_expert?.content
                    } else {
                        noticeText = model.learner_expert?.content
                    }
                } else if (JDConsultantIdentityUtil.isStudent(identity)) {
                    noticeText = model.student_expert?.content
                }
            }
            val noticeIndex = viewModel.pageLiveDataNew.value?.formatList?.indexOfFirst {
                it.type == "notice"
            } ?: -1
            if (noticeIndex >= 0) {
                viewModel.pageLiveDataNew.value?.formatList?.getOrNull(noticeIndex)?.data?.notice = noticeText
                adapter.notifyItemChanged(noticeIndex)
            }
        }
    }

    /**
     * onPause swapped in an empty list, so sections already on screen are collected again here;
     * with no loaded list there is nothing to collect.
     */
    override fun onResume() {
        super.onResume()

        val list = viewModel.pageLiveDataNew.value?.formatList ?: return
        if (list.isEmpty()) return
        judgeServerSection()
    }

    /**
     * Null until the first section is found; holds unique server action names in first-seen order
     * until onPause sends and replaces it.
     */
    private var displaySectionNames: ArrayList<String>? = null

    /**
     * Adds the server action name of each visible row. Example: rows 3 to 5 visible, where 3 and 5
     * give the same name, adds that name once plus row 4's name if it has one. Rows with no name
     * are skipped. With no visible rows both positions are -1, getOrNull(-1) is null, and nothing
     * is added.
     */
    private fun judgeServerSection() {
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()
        for (i in startPosition..endPosition) {
            val serverAction = adapter.items.getOrNull(i)?.getServerActionName() ?: continue
            if (displaySectionNames == null) {
                displaySectionNames = ArrayList()
            }
            if (displaySectionNames?.contains(serverAction) != true) {
                displaySectionNames?.add(serverAction)
            }
        }
    }

    /**
     * The list is replaced before sending so later collection starts fresh; an empty or
     * never-built list sends no event.
     */
    override fun onPause() {
        super.onPause()
        val list = displaySectionNames
        displaySectionNames = ArrayList()
        if (list.isNullOrEmpty()) return
        trackHelper.trackEventClick("ServerAction") {
            putAny("section_name", list)
        }
    }

    /**
     * Builds the browse properties from the loaded detail; with no detail nothing is sent.
     * Collections that are null or empty both count as "无".
     */
    private fun trackPageBrowser() {
        val props = mutableMapOf<String, Any>()
        val model = viewModel.pageLiveDataNew.value?.data ?: return
        // Logged-in users with an even numeric user id are "对照组", e.g. id 42; odd ids and
        // logged-out users are "实验组".
        props["test_team"] = if (JDUserHelper.get.isLogin() && JDUserHelper.get.userId().toInt() % 2 == 0) "对照组" else "实验组"
        props["status"] = if (JDUserHelper.get.isLogin()) 1 else 0
        props["video_status"] = if (viewModel.pageLiveDataNew.value?.data?.videoUrl.isNullOrEmpty()) "无" else "有"

        // Unlike initBottomButton this ignores first_time and isAbsent, so it reports the
        // new-visitor status even for returning visitors.
        props["book_status"] = if (model.statusData?.receive_new_visitor == true) {
            if (model.statusData?.open_time == true) "正常可约"
            else if (model.statusData?.coordination == 1) {
                "本周预约已满"
            } else "协调时间"
        } else "暂不接新来访"
        props["qualifications_status"] = if (model.certificate?.isEmpty() != false) "无" else "有"
        props["educationa_status"] = if (model.educationHistory?.isEmpty() != false) "无" else "有"
        props["short_trainning_status"] = if (model.shortTermJob?.isEmpty() != false) "无" else "有"

        props["special_price_set_status"] = if (model.specialPrice?.isEmpty() != false) "无" else "有"
        props["consulting_room_environment_status"] = if (model.consultingRoomPhotos?.isEmpty() != false) "无" else "有"
        // The column result may not have arrived when this runs right after the page load; it is
        // then reported as "无".
        props["column_status"] = if (viewModel.columnLiveData.value?.hasColumnContent() != true) "无" else "有"
        props["writing_status"] = if (model.books.isNullOrEmpty()) "无" else "有"
        props["experts_status"] = when (model.identity) {
            "matureCounselor" -> "成熟"
            "noviceCounselor" -> "新手"
            "studentCounselor" -> "学员"
            "traineeCounselor" -> "实习"
            else -> "未知"
        }
        openSensorsAutoPageBrowser(props)
    }
}
