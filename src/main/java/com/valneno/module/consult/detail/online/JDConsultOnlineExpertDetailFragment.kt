/*
 * Shows a consultant's online detail page from the page data held in an activity-scoped view
 * model: a header, an introduction block, a tab bar, a RecyclerView of typed sections and a bottom
 * booking button. Each successful page load fills every view, then starts side requests for follow
 * status and recommendations and starts the tracking calls. Scrolling selects the tab that matches
 * the first visible section's type. Tapping a tab collapses the app bar and then scrolls to the
 * first section of that type, with ignoreCountTab skipping one scroll callback so the tap's own
 * scroll does not change the selection. Booking clicks and the button's look both branch on the
 * same status flags, and visible sections are reported once each until onPause clears the record.
 */
package com.valneno.module.consult.detail.online

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.image.JDNetImageViewEvent
import com.valneno.module.common.share.JDShareUtils
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.consultants.view.JDStateAppBarLayout
import com.valneno.module.consult.detail.JDConsultExpertDetailListListener
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ConsultTimeInterval
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.dialog.JDConsultantTimeSelector
import com.valneno.module.consult.detail.online.adapter.JDConsultOnlineExpertDetailAdapter
import com.valneno.module.consult.detail.viewmodel.JDConsultDetailViewModel
import com.valneno.module.mine.footprint.repository.JDMineFootprintRepository
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdFragmentConsultOnlineExpertDetailBinding
import com.valneno.smileback.main.share.JDShareComment
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSSharePlatform
import com.open.qskit.share.posterShare.PosterShareInfo
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerExposure

//咨询师详情
class JDConsultOnlineExpertDetailFragment : JDBaseFragment(),
    QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdFragmentConsultOnlineExpertDetailBinding::class.java, this)
    /**
     * Scoped to the host activity, so the page data, follow status, name card and consultantId
     * live there and can be shared beyond this fragment's view.
     */
    private val viewModel by activityViewModels<JDConsultDetailViewModel>()

    private val exposureHelper = QSTrackerExposure(this)
    private val trackHelper = JDConsultTrackHelper(this)
    /**
     * The adapter gets the same tracking and exposure helpers as the fragment, so events from rows
     * and from the fragment go through one pair of objects.
     */
    private val adapter = JDConsultOnlineExpertDetailAdapter(trackHelper, exposureHelper)
    /**
     * Both optional tabs are hidden while no page data is loaded, because a null result of the
     * safe call fails the == true test.
     */
    private fun judgeTabShow() {
        val data = viewModel.pageLiveDataNew.value?.data
        binding.tabView.setColumnTabStatus(data?.showColumnTab() == true)
        binding.tabView.setMethodTabStatus(data?.showProcessTab() == true)
    }

    /**
     * Recommendations are requested only when open_time is not true. The result is stored on the
     * detail data, and only the first row of type "recommend expert" is rebound. If there is no
     * such row, nothing is redrawn.
     */
    private fun judgeLoadRmdExpert(data: JDConsultantDetailData) {
        if (data.statusData?.open_time == true) {
            return
        }
        viewModel.requestRmdConsultants(this) {
            data.otherRmdExperts = it
            // -1 means "not found". return@forEachIndexed only ends the current lambda call and
            // does not stop the loop, so the position < 0 test is what keeps the first match.
            var position = -1
            adapter.items.forEachIndexed { index, s ->
                if (position < 0 && s.type == "recommend expert") {
                    position = index
                    return@forEachIndexed
                }
            }
            if (position >= 0) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observePageData()

        initViews()

    }

    private fun initViews() {
        binding.headMediaView.setLifecycle(lifecycle)
        binding.introductionView.trackHelper = trackHelper
        // Adds strike-through to the existing paint flags without clearing them, so button1Price
        // from setBottomButton is drawn crossed out next to the lower price.
        binding.btnAppointTextDelete.paintFlags =
            binding.btnAppointTextDelete.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.rvContent.adapter = adapter
        // This is the lazily built custom LayoutManager, whose smooth scrolls snap the target row
        // to the top.
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView also calls onScrolled with 0,0 after layout changes, so tab syncing
                // and section reporting run only on real vertical movement.
                if (dy != 0) {
                    judgeServerSection()
                    if (!ignoreCountTab) {
                        val index = layoutManager.findFirstVisibleItemPosition()
                        // Several section types map to the same tab: "books" shares index 1 with
                        // "good at", "room" and "impression" share 2 with "column", "special
                        // price" shares 3, and "time", "notice" and "recommend expert" share 4.
                        // Types that are not listed leave the tab as it is, and a -1 first
                        // position gives null through getOrNull.
                        when (adapter.items.getOrNull(index)?.type) {
                            "introduction" -> {
                                binding.tabView.setSelectedIndex(0)
                            }

                            "good at" -> {
                                binding.tabView.setSelectedIndex(1)
                            }

                            "column" -> {
                                binding.tabView.setSelectedIndex(2)
                            }

                            "process and method" -> {
                                binding.tabView.setSelectedIndex(3)
                            }

                            "books" -> {
                                binding.tabView.setSelectedIndex(1)
                            }

                            "room" -> {
                                binding.tabView.setSelectedIndex(2)
                            }

                            "special price" -> {
                                binding.tabView.setSelectedIndex(3)
                            }

                            "time" -> {
                                binding.tabView.setSelectedIndex(4)
                            }

                            "impression" -> {
                                binding.tabView.setSelectedIndex(2)
                            }

                            "notice" -> {
                                binding.tabView.setSelectedIndex(4)
                            }

                            "recommend expert" -> {
                                binding.tabView.setSelectedIndex(4)
                            }
                        }
                    }
                }
                // Cleared after every callback, including ones with dy == 0, so one tab tap
                // suppresses exactly one callback.
                ignoreCountTab = false
            }
        })

        // Collapsing or expanding the app bar moves rows on screen without a RecyclerView scroll,
        // so section visibility is checked again here.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            judgeServerSection()
        }

        // Each tab index is tracked, then mapped back to one primary section type. Tab 2, for
        // example, always jumps to "column" and never to "room".
        binding.tabView.onSelectIndex = { index, itemView ->
            var selectName: String? = null
            when (index) {
                0 -> {
                    trackHelper.trackButtonClick("tab_myname_introduction")
                    trackHelper.trackSelfActionClick(itemView, null, null, "tab_myname_introduction")
                    selectName = "introduction"
                }

                1 -> {
                    trackHelper.trackButtonClick("tab_good_at")
                    trackHelper.trackSelfActionClick(itemView, null, null, "tab_good_at")
                    selectName = "good at"
                }

                2 -> {
                    trackHelper.trackButtonClick("tab_column")
                    trackHelper.trackSelfActionClick(itemView, null, null, "tab_column")
                    selectName = "column"
                }

                3 -> {
                    trackHelper.trackButtonClick("tab_counseling_process")
                    trackHelper.trackSelfActionClick(
                        itemView,
                        null,
                        null,
                        "tab_counseling_process"
                    )
                    selectName = "process and method"
                }

                4 -> {
                    trackHelper.trackButtonClick("tab_available_time")
                    trackHelper.trackSelfActionClick(itemView, null, null, "tab_available_time")
                    selectName = "time"
                }
            }
            if (selectName != null) {
                // The first row whose type matches wins. If no row matches, nothing scrolls and
                // ignoreCountTab stays unchanged.
                var scrollPosition = -1
                adapter.items.forEachIndexed { index, s ->
                    if (scrollPosition < 0 && s.type == selectName) {
                        scrollPosition = index
                        return@forEachIndexed
                    }
                }
                if (scrollPosition >= 0) {
                    // Set before the jump so that the resulting onScrolled does not re-select a
                    // tab from the row that lands first.
                    ignoreCountTab = true
                    fun selectName() {
                        //AppBar 折叠后再滚动，位置才正确
                        if (binding.appBarLayout.isCollapsed) {
                            // The negative offset puts the target row's top 10 dp above the list's
                            // top edge.
                            layoutManager.scrollToPositionWithOffset(scrollPosition, (-10).dp2px())
                        } else {
                            // The one-shot listener is registered before the collapse request so
                            // the state change is not missed. It clears itself once the bar
                            // reports collapsed, so later state changes do not scroll again.
                            binding.appBarLayout.setOnExpandedStateChangeListener(object :
                                JDStateAppBarLayout.OnExpandedStateChangeListener {
                                override fun onStateChanged(state: Int) {
                                    if (binding.appBarLayout.isCollapsed) {
                                        layoutManager.scrollToPositionWithOffset(
                                            scrollPosition,
                                            (-10).dp2px()
                                        )
                                        binding.appBarLayout.setOnExpandedStateChangeListener(null)
                                    }
                                }
                            })
                            // The second argument false collapses the bar at once, without
                            // animation.
                            binding.appBarLayout.setExpanded(false, false)
                        }
                    }
                    selectName()
                }
            }
        }

        binding.layoutFollow.onClick {
            if (JDUserHelper.get.isLogin()) {
                changeFollowStatus()
            } else {
                showLogin()
            }
        }
        adapter.listener = object : JDConsultExpertDetailListListener {
            override fun onCoordinateTimeClick(v: View) {
                if (JDUserHelper.get.isLogin()) {
                    // The route is built from consultantId with orderable_id fixed at 0.
                    QSRouters.build(context).navigation(
                        "counselings/new/" + viewModel.consultantId
                                + "?orderable_id=0"
                    )
                } else {
                    showLogin()
                }
            }

            override fun onEnableTimeClick(v: View, time: ConsultShowTimeDay?) {
                onClickTimeOrAppoint(v, time)
            }

        }

        // The click is handled first, and tracking then runs whether or not the click did
        // anything, for example when logged out or absent. The status is 0 for first_time and 1
        // otherwise.
        binding.btnAppoint.onClick {
            onClickTimeOrAppoint(it)
            val firstTime = viewModel.pageLiveDataNew.value?.data?.statusData?.first_time == true
            if (firstTime) {
                trackHelper.trackButtonClick("schedule_consultation") {
                    put("status", 0)
                }
                trackHelper.trackSelfActionClick(it, null, "0", "schedule_consultation")
            } else {
                trackHelper.trackButtonClick("schedule_consultation") {
                    put("status", 1)
                }
                trackHelper.trackSelfActionClick(it, null, "1", "schedule_consultation")
            }

        }
        binding.introductionView.timeClick = {
            onClickTimeOrAppoint(it)
        }

    }

    private fun observePageData() {
        // Registered with the fragment as lifecycle owner. onStart clears the header with null
        // data until the result arrives.
        viewModel.pageLiveDataNew.observe(this) {
            onStart {
                binding.headMediaView.setData(null, trackHelper)
            }
            onSuccess {
                // Resets the list to the top before the new sections are submitted, so a reload
                // never keeps the old scroll offset.
                binding.rvContent.scrollToPosition(0)
                if (it?.data != null) {
                    title = it.data.realName
                    binding.headMediaView.setData(it.data, trackHelper)
                    adapter.submitList(it.formatList)

                    binding.introductionView.setData(it.data)
                    binding.tabView.setName(it.data.realName)
                    judgeTabShow()
                    binding.quotaNotEnoughTip.setData(it.data.payInfo)
                    // The absence tip appears only when both isAbsent is true and absentText has
                    // content. Otherwise it is hidden, even if isAbsent is true.
                    if (it.data.isAbsent && it.data.payInfo?.absentText.isNullOrEmpty().not()) {
                        binding.layoutBottomErrorTip.visibility = View.VISIBLE
                        binding.tvBottomErrorDesc.text = it.data.payInfo?.absentText
                    } else {
                        binding.layoutBottomErrorTip.visibility = View.GONE
                    }

                    setBottomButton(it.data)
                    // Runs again on every successful load. The result arrives through the
                    // followStatus observer below, not here.
                    viewModel.queryFollowStatus(this@JDConsultOnlineExpertDetailFragment, viewModel.consultantId)
                    judgeLoadRmdExpert(it.data)
                    JDMineFootprintRepository.footprintReportRequest(
                        1,
                        viewModel.consultantId
                    )
                    binding.integralView.startBrowse(
                        "consult_consultant_details_scan",
                        it.data.id
                    )
                    trackPageBrowser()

                    // Posted so the visible range is read after the newly submitted list has been
                    // laid out, not from the previous layout.
                    binding.rvContent.post {
                        judgeServerSection()
                    }
                }
            }
        }


        // The column payload is attached to the current page data, and only the first "column" row
        // is rebound. judgeTabShow then runs even if no such row exists, because the column tab
        // depends on this data.
        viewModel.columnLiveData.observe(this) {
            onSuccess {
                val data = viewModel.pageLiveDataNew.value
                if (data != null) {
                    var position = -1
                    data.formatList?.forEachIndexed { index, s ->
                        if (position < 0 && s.type == "column") {
                            position = index
                            return@forEachIndexed
                        }
                    }
                    if (position >= 0) {
                        data.data?.columnData = it
                        adapter.notifyItemChanged(position)
                    }
                }
                judgeTabShow()
            }
        }
        // A failure resets the card the same way a start does. Only a successful card gets the
        // share action.
        viewModel.nameCardLiveData.observe(this) {
            onStart {
                binding.introductionView.setNameCard()
            }
            onSuccess {
                binding.introductionView.setNameCard(it) {
                    showShareDialog()
                }
            }
            onFail {
                binding.introductionView.setNameCard()
            }
        }

        // Each skin setter receives two colours. The icon, text and colours switch together on
        // every status change.
        viewModel.followStatus.observe(this) {
            if (it) {
                binding.ivFollow.setImageResource(R.drawable.consult_detail_followed)
                binding.ivFollow.setSkinTint(0xFF808080, 0xFF999999)
                binding.tvFollow.text = "已关注"
                binding.tvFollow.setSkinTextColor(0xFF808080, 0xFF999999)
            } else {
                binding.ivFollow.setImageResource(R.drawable.consult_detail_follow)
                binding.ivFollow.setSkinTint(0xFF191919, 0xFFFAFAFA)
                binding.tvFollow.text = "关注"
                binding.tvFollow.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            }
        }

        val bus = QSRxBus(this)
        // Only events whose sourcePageName is one of the two listed names are tracked. All other
        // image events are ignored.
        val disposable = QSRxBus.mBus.ofType(JDNetImageViewEvent::class.java).io().main().subscribe {

            when (it.sourcePageName) {
                "self_support_experts_online_head" -> {
                    trackHelper.trackButtonClick("slide_head_image")
                    trackHelper.trackSelfActionClick(
                        binding.root,
                        null,
                        null,
                        "slide_head_image"
                    )
                }

                "self_support_experts_online_room" -> {
                    trackHelper.trackButtonClick("slide_environment")
                    trackHelper.trackSelfActionClick(
                        binding.root,
                        null,
                        null,
                        "slide_environment"
                    )
                }
            }
        }
        // Adding the disposable to a bus tied to this fragment links the subscription's end to
        // that bus.
        bus.disposables.add(disposable)

    }

    /**
     * Builds three texts and one flag: button1Title is the main text, button1Price is the
     * struck-through price shown only when a lower eapPrice replaces it, and button2Title is a
     * small reason line. The flag changes colours only, because clicks go to onClickTimeOrAppoint,
     * which checks the same flags again. Example: first_time true, receive_new_visitor true,
     * open_time false, coordination 0, ifQuotaPay false, hasShips false, eapPrice 200 and
     * counseling_price_num 500 give "协调时间 ¥200", a struck "¥500", enabled colours and no reason
     * line.
     */
    private fun setBottomButton(data: JDConsultantDetailData) {
        val statusData = data.statusData
        val payInfo = data.payInfo
        val isAbsent = data.isAbsent
        var button1Title = ""
        var button1Price: String? = null
        var button1IsEnable = true
        var button2Title: String? = null
        // An absent consultant always gets a disabled button. The prefix still follows first_time,
        // and the price rules stay the same.
        if (isAbsent) {
            button1IsEnable = false
            val isFirstTime = statusData?.first_time == true
            val button1Prefix = if (isFirstTime) "预约咨询" else "续约咨询"
            button1Title = if (data.ifQuotaPay == true) {
                "$button1Prefix 0元享"
            } else {
                // eapPrice replaces the normal price only when hasShips is not true and eapPrice
                // is above 0. A null eapPrice counts as 0, so it falls back to
                // counseling_price_num.
                if (statusData?.hasShips != true && (data.eapPrice ?: 0L) > 0) {
                    button1Price = "¥${statusData?.counseling_price_num ?: 0}"
                    "$button1Prefix ¥${data.eapPrice ?: 0L}"
                } else {
                    "$button1Prefix ¥${statusData?.counseling_price_num ?: 0}"
                }
            }
            button2Title = "暂不可预约"
        } else {
            // The first-visit path splits on receive_new_visitor, then open_time, then
            // coordination. Only the first two outcomes that follow are enabled.
            if (statusData?.first_time == true) { //预约咨询
                if (statusData.receive_new_visitor == true) {
                    if (statusData.open_time == true) {
                        button1IsEnable = true
                        button1Title = if (data.ifQuotaPay == true) {
                            "预约咨询 0元享"
                        } else {
                            if (statusData.hasShips != true && (data.eapPrice ?: 0L) > 0) {
                                button1Price = "¥${statusData.counseling_price_num ?: 0}"
                                "预约咨询 ¥${data.eapPrice ?: 0L}"
                            } else {
                                "预约咨询 ¥${statusData.counseling_price_num ?: 0}"
                            }
                        }
                        button2Title = null
                    } else {
                        // When coordination is 1, the button is disabled with the "本周预约已满" reason.
                        // Any other value offers an enabled "协调时间" action instead.
                        if (statusData.coordination == 1) {
                            button1IsEnable = false
                            button1Title = if (data.ifQuotaPay == true) {
                                "预约咨询 0元享"
                            } else {
                                if (statusData.hasShips != true && (data.eapPrice ?: 0L) > 0) {
                                    button1Price = "¥${statusData.counseling_price_num ?: 0}"
                                    "预约咨询 ¥${data.eapPrice ?: 0L}"
                                } else {
                                    "预约咨询 ¥${statusData.counseling_price_num ?: 0}"
                                }
                            }
                            button2Title = "本周预约已满"
                        } else {
                            button1IsEnable = true
                            button1Title = if (data.ifQuotaPay == true) {
                                "协调时间 0元享"
                            } else {
                                if (statusData.hasShips != true && (data.eapPrice ?: 0L) > 0) {
                                    button1Price = "¥${statusData.counseling_price_num ?: 0}"
                                    "协调时间 ¥${data.eapPrice ?: 0L}"
                                } else {
                                    "协调时间 ¥${statusData.counseling_price_num ?: 0}"
                                }
                            }
                            button2Title = null
                        }
                    }
                } else {
                    button1IsEnable = false
                    button1Title = if (data.ifQuotaPay == true) {
                        "预约咨询 0元享"
                    } else {
                        if (statusData.hasShips != true && (data.eapPrice ?: 0L) > 0) {
                            button1Price = "¥${statusData.counseling_price_num ?: 0}"
                            "预约咨询 ¥${data.eapPrice ?: 0L}"
                        } else {
                            "预约咨询 ¥${statusData.counseling_price_num ?: 0}"
                        }
                    }
                    button2Title = "咨询师暂不接受新来访"
                }
            } else if (statusData?.reserved_time == true) {
                button1IsEnable = true
                button1Title = if (data.ifQuotaPay == true) {
                    "续约咨询 0元享"
                } else {
                    "续约咨询 ¥${statusData.counseling_price_num ?: 0}"
                }
                button2Title = null
            } else if (statusData?.open_time == true) {
                button1IsEnable = true
                // True when channelId is null or empty, when the payment is enterprise pay, or
                // when self-pay is supported. Otherwise the button is disabled with a fixed
                // quota-paid title.
                val isBalanceEnough = payInfo?.channelId.isNullOrEmpty() || payInfo?.isEnterprisePay == true
                        || payInfo?.supportSelfPay == true
                if (isBalanceEnough) {
                    button1Title = if (data.ifQuotaPay == true) {
                        "续约咨询 0元享"
                    } else {
                        "续约咨询 ¥${statusData.counseling_price_num ?: 0}"
                    }
                    button2Title = null
                } else {
                    button1IsEnable = false
                    button1Title = "续约咨询 0元享"
                    button2Title = "企业额度不足，暂不可预约"
                }
            } else {
                // This is also reached when statusData is null, because every == true test fails.
                // The title then shows a price of 0.
                button1IsEnable = false
                button1Title = if (data.ifQuotaPay == true) {
                    "续约咨询 0元享"
                } else {
                    "续约咨询 ¥${statusData?.counseling_price_num ?: 0}"
                }
                button2Title = "暂无时间"
            }
        }
        binding.apply {
            btnAppointText.text = button1Title
            btnAppointTextDelete.text = button1Price
            // Both secondary lines are hidden when their text is null or empty, so setting null
            // text never leaves an empty gap.
            btnAppointTextDelete.isVisible = button1Price.isNullOrEmpty().not()
            btnAppointTextSmall.text = button2Title
            btnAppointTextSmall.isVisible = button2Title.isNullOrEmpty().not()
            if (button1IsEnable) {
                btnAppoint.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
                btnAppointText.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
                btnAppointTextSmall.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
            } else {
                btnAppoint.setSkinBackgroundColor(0x33999999, 0x33999999)
                btnAppointText.setSkinTextColor(0x4D999999, 0x4D999999)
                btnAppointTextSmall.setSkinTextColor(0x4D999999, 0x4D999999)
            }
        }
    }

    /**
     * The status is read before the request so the toast and tracking describe the action taken,
     * not the new state. The button stays unclickable until the success or failure callback
     * re-enables it, which blocks duplicate requests.
     */
    private fun changeFollowStatus() {
        val followStatus = viewModel.followStatus.value == true
        binding.layoutFollow.isClickable = false
        viewModel.changeFollowStatus(this, viewModel.consultantId, {
            binding.layoutFollow.isClickable = true
            if (followStatus) {
                showToast("已取消关注")
                trackHelper.trackButtonClick("cancel_focus")
                trackHelper.trackSelfActionClick(
                    binding.layoutFollow,
                    null,
                    null,
                    "cancel_focus"
                )
            } else {
                showToast("已关注\n可在【我的-我的关注】查看")
                trackHelper.trackButtonClick("focus")
                trackHelper.trackSelfActionClick(
                    binding.layoutFollow,
                    null,
                    null,
                    "focus"
                )
            }
        }, {
            binding.layoutFollow.isClickable = true
        })
    }

    /**
     * Returns silently if the context, page data or shareInfo is missing. The name-card image may
     * be null and is passed through as it is.
     */
    private fun showShareDialog() {
        val context = context ?: return
        val data = viewModel.pageLiveDataNew.value?.data ?: return
        val share = data.shareInfo ?: return
        val nameBase64 = viewModel.nameCardLiveData.value?.imgData
        val otherData = PosterShareInfo(
            share.title, share.image, share.content, share.weibo_share_text,
            JDNetwork.getWebURL(viewModel.pageLiveDataNew.value?.data?.detailsUrl), "名片", nameBase64
        )
        JDShareUtils.showShareBoard(context, otherData, this, callback = object : QSShareCallback {
            override fun onResult(platform: QSSharePlatform?) {
                // Once a share result arrives, the comment prompt is shown on the UI thread after
                // 1000 ms.
                ThreadUtils.runOnUiThreadDelayed({
                    JDShareComment.showShareComment(context, share.title)
                }, 1000)
            }
        })
    }

    /**
     * Checks the same flags as setBottomButton, so every disabled button state ends in a silent
     * return here. Logged-out users get the login screen. With no page data, or with no
     * statusData, nothing happens.
     */
    private fun onClickTimeOrAppoint(view: View, defaultSelectDay: ConsultShowTimeDay? = null) {
        if (JDUserHelper.get.isLogin()) {
            val data = viewModel.pageLiveDataNew.value?.data ?: return
            if (data.isAbsent) return
            val statusData = data.statusData ?: return
            if (statusData.first_time == true) { //预约咨询
                if (statusData.receive_new_visitor == true) {
                    // The selector's pick callback goes to checkSelectTimeAndStatus with the
                    // chosen interval and index. The selector also receives coordination != 1 and
                    // the coordinate-time callback.
                    if (statusData.open_time == true) {
                        //打开时间选择弹窗，跳转填写及付款界面

                        JDConsultantTimeSelector(
                            view.context,
                            data.consultationType,
                            data.timeData,
                            null,
                            defaultSelectDay,
                            null,
                            { day, time, index ->
                                checkSelectTimeAndStatus(time, index)
                            },
                            statusData.coordination != 1,
                            {
                                coordinateTimeForFirstTime()
                            },
                            trackHelper
                        ).showWithDismissListener {
                            trackHelper.trackButtonClick("close_button")
                            trackHelper.trackSelfActionClick(
                                binding.root,
                                null,
                                null,
                                "close_button"
                            )
                        }
                    } else {
                        if (statusData.coordination != 1) {
                            //协调时间

                            coordinateTimeForFirstTime()
                        } else {
                            //本周预约已满
                            return
                        }
                    }
                } else {
                    return
                }
            } else if (statusData.reserved_time == true || statusData.open_time == true) {
                QSRouters.build(context).navigation(viewModel.zipCounselingRenewUrl())
            } else {
                return
            }
        } else {
            showLogin()
        }
    }

    /**
     * The loading dialog stays up until the check returns. On failure, the page is refreshed so
     * the button reflects the new state, and a non-empty errorTitle is used as a route.
     * confirm_button is tracked as soon as the request starts, whatever its outcome.
     */
    private fun checkSelectTimeAndStatus(interval: ConsultTimeInterval, type: Int) {
        showLoadingDialog()
        viewModel.checkTimeAndStatus(this, interval.id, viewModel.consultantId, { success, msg, errorTitle ->
            hideLoadingDialog()
            if (success) {
                QSRouters.build(context)
                    .navigation(viewModel.zipCounselingNewUrl(interval, type))
            } else {
                showToast(msg)
                viewModel.refreshPage()
                if (errorTitle.isNullOrEmpty().not()) {
                    QSRouters.build(context).navigation(errorTitle)
                }
            }
        })
        trackHelper.trackButtonClick("confirm_button")
    }

    /**
     * Login is checked again because this is also reached from the time selector's coordinate
     * callback.
     */
    private fun coordinateTimeForFirstTime() {
        if (JDUserHelper.get.isLogin()) {
            QSRouters.build(context).navigation(viewModel.zipCounselingCoordinateUrl())
        } else {
            showLogin()
        }
    }

    /**
     * A nested class, not an inner one. It takes the fragment only to read its context for the
     * scroller.
     */
    class LayoutManager(fragment: JDConsultOnlineExpertDetailFragment, context: Context?) :
        LinearLayoutManager(context, VERTICAL, false) {
        private val smoothScroller = SmoothScroller(fragment.context)
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {
            // Negative positions such as -1 are ignored instead of being passed to the scroller.
            if (position < 0) return
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Built on first use in initViews, after the fragment has a context.
     */
    internal val layoutManager by lazy {
        LayoutManager(this, context)
    }

    private var ignoreCountTab = false

    /**
     * The check runs only once sections exist. Because onPause clears the record, each return to
     * the page reports the visible sections again.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.pageLiveDataNew.value?.formatList.isNullOrEmpty().not()) {
            judgeServerSection()
        }
    }

    override fun onPause() {
        super.onPause()
        displaySectionNames = null
    }

    /**
     * Null until the first section is reported, and reset to null on every pause.
     */
    private var displaySectionNames: MutableList<String>? = null

    /**
     * Reports each named section in the visible range once per visit. For example, visible rows
     * 2..4 with names A, null and A send a single event for A. With no rows, both positions are
     * -1, getOrNull returns null, and nothing is sent.
     */
    private fun judgeServerSection() {
        val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
        for (index in firstVisibleIndex..lastVisibleIndex) {
            val serverActionName = adapter.items.getOrNull(index)?.getServerActionName2()
            if (serverActionName == null) continue
            if (displaySectionNames == null) {
                displaySectionNames = mutableListOf()
            }
            if (displaySectionNames?.contains(serverActionName) != true) {
                displaySectionNames?.add(serverActionName)
                trackHelper.trackEventClick("ServerAction") {
                    putAny("section_name", listOf(serverActionName))
                }
            }
        }
    }

    /**
     * SNAP_TO_START makes smooth scrolls end with the target row aligned to the top of the list.
     */
    private class SmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    override fun getTrackPageId() = "self_support_experts_online"
    override fun getTrackPageName() = "咨询师详情页"
    override fun getTrackPageItemId() = viewModel.consultantId
    override fun getTrackPageItemType() = "consult"
    override fun getTrackPageUrl() = "/proprietary/${viewModel.consultantId}"
    /**
     * Automatic page-browse tracking is turned off. trackPageBrowser sends it by hand after each
     * successful load.
     */
    override fun isEnableSensorsAutoPageBrowser() = false

    /**
     * The content is marked "video" when videoUrl is set, and "audio" only when there is no video.
     * Nothing is sent while page data is null.
     */
    private fun trackPageBrowser() {
        val map = LinkedHashMap<String, Any>()
        viewModel.pageLiveDataNew.value?.data?.let {
            if (it.videoUrl.isNullOrEmpty().not()) {
                map["content"] = "video"
            } else if (it.audioUrl.isNullOrEmpty().not()) {
                map["content"] = "audio"
            }
            openSensorsAutoPageBrowser(map)
        }
    }
}
