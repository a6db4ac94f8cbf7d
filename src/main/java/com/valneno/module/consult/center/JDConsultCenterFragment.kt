/*
 * Hosts a three-page ViewPager2 (consult room, first-assessment web page, consultant list) under a
 * custom tab bar whose gradient background blends between per-tab colours while scrolling. The
 * companion's routing functions turn deep links into a "/main_consult" navigation or an
 * appointment screen, and they share one companion-level view model that caches whether the user
 * has bought. The starting page comes from a requested tab index set through changeDefaultTab, or
 * else from that purchase flag, and is applied on the next resume or at once if already resumed.
 * RxBus events, a popup LiveData and user-change callbacks drive the floating image, advert
 * dialog, archives hint and page switches.
 */
package com.valneno.module.consult.center

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.app.repository.popup.JDAppPopupData
import com.valneno.module.common.dialog.JDCommonAdvertDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.consultants.JDConsultantsFragment
import com.valneno.module.consult.center.first_assess.JDConsultCenterChildWebFragment
import com.valneno.module.consult.center.room.JDConsultRoomFragment
import com.valneno.module.consult.center.room.dialog.JDConsultRoomArchivesGuideLighter
import com.valneno.module.consult.center.room.dialog.JDRoomJourneyCompleteDialog
import com.valneno.module.consult.center.room.event.JDConsultRoomArchivesGuideEvent
import com.valneno.module.consult.center.room.event.JDConsultRoomArchivesPopupEvent
import com.valneno.module.consult.center.room.event.JDConsultRoomJourneyCompleteEvent
import com.valneno.module.consult.intake.appointment.JDConsultAppointmentActivity
import com.valneno.module.consult.intake.pay.event.IntakePaySuccessEvent
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.ActivityConsultCenterBinding
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSColorUtil
import org.json.JSONObject

class JDConsultCenterFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2, QSScreenAutoTrackerByChildFragment, JDUserChangedListener {

    companion object {
        /**
         * Shared by every instance and by the static routing helpers, so its hasBuy cache outlives
         * this fragment; null there means the purchase state is still unknown.
         */
        private val vm = JDConsultCenterVM()

        const val TAB_INDEX = "tabIndex"

        /**
         * These are route tab indexes, not pager positions: changeTabByIndex maps 1 to page 0, 3
         * to page 1 and 2 to page 2.
         */
        const val TAB_MY_ROOM = 1

        const val TAB_FIRST_ASSESS = 3

        const val TAB_ALL_CONSULTANT = 2

        fun consultationRouterRedirect(request: QSRouterRequest) {
            openConsultRoomForRouterRedirect(request)
        }

        fun intakeCenterRouterRedirect(request: QSRouterRequest) {
            // A choose_time of "1" opens the appointment intake screen; any other value, or none,
            // opens the consult room.
            val enterType = request.bundle.getString("choose_time")
            if (enterType == "1") {
                JDConsultAppointmentActivity.appointmentIntake(request)
            } else {
                openConsultRoomForRouterRedirect(request)
            }
        }

        fun forestCenterRouterRedirect(request: QSRouterRequest) {
            val enterType = request.bundle.getString("choose_time")
            if (enterType == "1") {
                // The names appointmentForest reads (and the pay page's return link writes).
                val progressId = request.bundle.getString("progressId")
                val orderId = request.bundle.getString("orderId")
                // The appointment screen opens only when choose_time is "1" and at least one of
                // progressId or orderId is non-empty. Otherwise the consult room opens.
                if (progressId.isNullOrEmpty() && orderId.isNullOrEmpty()) {
                    openConsultRoomForRouterRedirect(request)
                } else {
                    JDConsultAppointmentActivity.appointmentForest(request)
                }
            } else {
                openConsultRoomForRouterRedirect(request)
            }
        }

        /**
         * Rebuilds the link as "/main_consult" carrying every original query parameter, adding
         * tabIndex=1 (my room) when absent. For example "?timeId=7" becomes
         * "/main_consult?timeId=7&tabIndex=1". A non-empty timeId first posts
         * IntakePaySuccessEvent, which here marks the user as having bought and switches to page
         * 0.
         */
        fun openConsultRoomForRouterRedirect(request: QSRouterRequest) {
            val uriBuilder = Uri.parse("/main_consult").buildUpon()
            request.uri.queryParameterNames?.forEach {
                // queryParameterNames is a set and getQueryParameter returns the first value, so a
                // repeated parameter is copied once with its first value.
                uriBuilder.appendQueryParameter(it, request.uri.getQueryParameter(it))
            }
            if (request.uri.getQueryParameter("tabIndex").isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("tabIndex", "1")
            }
            if (request.uri.getQueryParameter("timeId").isNullOrEmpty().not()) {
                QSRxBus.post(IntakePaySuccessEvent())
            }
            QSRouters.build(request.context).navigation(uriBuilder.build())
        }

        /**
         * Passes the optional callback straight to the shared view model's first-assessment check.
         */
        fun refreshIntakeStatus(callback: (() -> Unit)? = null) {
            vm.checkFirstAssess(callback)
        }
    }

    private val rxBus = QSRxBus(this)

    private val binding by lazyCreateBinding<ActivityConsultCenterBinding>()

    private val viewModel: JDConsultCenterViewModel by viewModels()

    private val trackHelper = JDConsultTrackHelper(this)

    /**
     * Compared against the resume time in refresh to skip popup reloads when a pause and resume
     * come within 50 ms.
     */
    private var lastPauseTime = 0L

    /**
     * -1 means no tab was requested; any other value is consumed and reset by
     * judgeSelectTabByUrlTabIndex.
     */
    private var tabIndex = -1

    /**
     * Order must match the PageAdapter pages and the position checks in onPageSelected and
     * getSensorsTrackProperties.
     */
    private val currentTabs by lazy {
        arrayOf("我的咨询室", "首次咨询", "全部咨询师")
    }

    override fun hasTopBar() = false

    private val adapter by lazy { PageAdapter(childFragmentManager, lifecycle) }
    /**
     * Starts true so the first onResume picks a tab; cleared once a tab has been chosen.
     */
    private var needJudgeIndexAgain = true
    /**
     * Held false while an advert dialog is queued or showing, so refresh does not reload popups;
     * set back to true when that dialog is dismissed.
     */
    var needRefreshPopup = true

    /**
     * One mutable drawable whose two colours are replaced during tab scrolling.
     */
    private var tabBackground = GradientDrawable().apply {
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
    }

    /**
     * A null bundle or one without TAB_INDEX leaves tabIndex at -1 and changes nothing. A
     * first-assessment request also hands the bundle to the web page at position 1. If the
     * fragment is not resumed, selection waits for onResume.
     */
    fun changeDefaultTab(bundle: Bundle?) {
        tabIndex = bundle?.getInt(TAB_INDEX, -1) ?: -1
        if (tabIndex != -1) {
            if (isAdded && tabIndex == TAB_FIRST_ASSESS) {
                (adapter.fragments.getOrNull(1) as? JDConsultCenterChildWebFragment)?.onRouterBundle(bundle)
            }
            if (isResumed) {
                judgeSelectTabByUrlTabIndex()
            } else {
                needJudgeIndexAgain = true
            }
        }
    }

    /**
     * Delays the block only when no tab was requested, tab selection is still pending and hasBuy
     * is unknown; the block then runs after the purchase check finishes.
     */
    fun checkJudgeNeedRefreshIntakeStatus(block: () -> Unit) {
        if (tabIndex == -1 && needJudgeIndexAgain) {
            if (vm.hasBuy != null) {
                block()
            } else {
                refreshIntakeStatus(block)
            }
        } else {
            block()
        }
    }

    /**
     * The listener added here is removed in onDetach; the RxBus subscriptions are tied to this
     * fragment through the QSRxBus created with it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        JDUserHelper.get.addUserChangedListener(this)
        // A second IntakePaySuccessEvent subscription in onViewCreated also switches to page 0, so
        // one event triggers both.
        rxBus.toObservable<IntakePaySuccessEvent> {
            vm.hasBuy = true
            refreshIntakeStatus()
        }
        rxBus.toObservable<JDConsultRoomArchivesPopupEvent> {
            // The archives popup appears only while resumed on the room page and with non-empty
            // text.
            if (isResumed && binding.viewPager.currentItem == 0) {
                if (it.popUp.isNotEmpty()) {
                    binding.popMessage.text = it.popUp
                    binding.layoutPop.visibility = View.VISIBLE
                }
            }
        }
        rxBus.toObservable<JDConsultRoomJourneyCompleteEvent> { event ->
            if (isResumed && binding.viewPager.currentItem == 0) {
                this@JDConsultCenterFragment.context?.let { JDRoomJourneyCompleteDialog(it, event.data).show() }
            }
        }
    }

    /**
     * Positions 0 and 1 map to their own titles and every other position to the consultant tab;
     * status is 1 only when hasBuy is true, so an unknown state reports 0.
     */
    override fun getSensorsTrackProperties(): JSONObject {
        val trackProperties = super<QSScreenAutoTrackerDefault2>.getSensorsTrackProperties()
        if (binding.viewPager.currentItem == 0) {
            trackProperties.put("tab","我的咨询室")
        } else if (binding.viewPager.currentItem == 1) {
            trackProperties.put("tab","首次咨询")
        } else {
            trackProperties.put("tab","全部咨询师")
        }
        trackProperties.put("status", if (vm.hasBuy == true) 1 else 0)
        return trackProperties
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        title = "心理咨询"
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Guards the title lookup; the pop hide, consultant hide and archives update below
                // run for any position.
                if (position < currentTabs.size) {
                    val trackString = "${currentTabs[position]}tab"
                    trackHelper.trackButtonClick(trackString)
                    trackHelper.trackSelfActionClick(
                        binding.tabLayout,
                        trackString,
                        null,
                        when (position) {
                            0 -> "myroom_click"
                            1 -> "first_click"
                            else -> "allconsult_click"
                        },
                        this@JDConsultCenterFragment
                    )
                }
                if (position != 0) {
                    binding.layoutPop.visibility = View.GONE
                }
                // Selecting any page other than the consultant list tells that page it is hidden,
                // but only once it is added.
                if (position != 2) {
                    (adapter.fragments.getOrNull(2) as? JDConsultantsFragment)?.apply {
                        if (isAdded) {
                            onHidden()
                        }
                    }
                }
                judgeShowArchives()
            }
        })
        // A click on a tab other than the third while the third page is showing also tells the
        // consultant page it is hidden.
        binding.tabLayout.onTabClickListener = { _, index ->
            if (index != 2 && binding.viewPager.currentItem == 2) {
                (adapter.fragments.getOrNull(2) as? JDConsultantsFragment)?.onHidden()
            }
        }

        // With three pages, a limit of 2 keeps every page created, so the fragments array entries
        // stay live.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.background = tabBackground
        binding.tabLayout.updateParentTabBuilder {
            setTextSize(14)
            setIndicatorColor(0xfff5b9be, 0xfff5b9be)
            setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            setTextColor(0xff7d7e82, 0xff171d33, 0xff7d7e82, 0xffffffff)
        }
        // The first tab gets its own gradient pair and the others share one; each key holds two
        // colours, read back by getOtherColor with the dark-mode flag.
        binding.tabLayout.notifyTabChanged {
            currentTabs.forEachIndexed { index, text ->
                addTab(tabBuilder().apply {
                    setText(text)
                    if (index == 0) {
                        setOtherColor("bgLeft", 0xffe4ebf4, 0xff2b3651)
                        setOtherColor("bgRight", 0xfff9f4e9, 0xff403f46)
                    } else {
                        setOtherColor("bgLeft", 0xffffffff, 0xff171d33)
                        setOtherColor("bgRight", 0xffffffff, 0xff171d33)
                    }
                }.build())
            }
            // Posted so the tab highlight matches the pager's current page after the tabs are laid
            // out.
            binding.tabLayout.post {
                setCurrentItem(binding.viewPager.currentItem, false)
            }
        }
        // positionOffset runs from 0 to 1 between tabs, so at 0.5 each gradient end is halfway
        // between the two tabs' colours.
        binding.tabLayout.onTabScrollToPosition = { preTab, tabTab, positionOffset, isDarkMode ->
            val fromLeftColor = preTab.getOtherColor("bgLeft", isDarkMode)
            val fromRightColor = preTab.getOtherColor("bgRight", isDarkMode)
            val toLeftColor = tabTab.getOtherColor("bgLeft", isDarkMode)
            val toRightColor = tabTab.getOtherColor("bgRight", isDarkMode)
            val newColorLeft = QSColorUtil.blendColor(fromLeftColor, toLeftColor, positionOffset)
            val newColorRight = QSColorUtil.blendColor(fromRightColor, toRightColor, positionOffset)
            tabBackground.setColors(intArrayOf(newColorLeft, newColorRight))
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        rxBus.toObservable<IntakePaySuccessEvent> {
            binding.viewPager.setCurrentItem(0, false)
        }
        // The guide is shown only while the archives icon is visible and the fragment is resumed,
        // and the event's callback then receives true.
        rxBus.toObservable<JDConsultRoomArchivesGuideEvent> { event ->
            if (binding.ivArchives.visibility == View.VISIBLE && tabShowing) {
                activity?.let { activity ->
                    JDConsultRoomArchivesGuideLighter().also { it.show(activity, binding.ivArchives) }.also { event.callback.invoke(true) }
                }
            }
        }
        binding.viewPager.adapter = adapter

        // Closes the floating banner by its id before navigating to its link; both values are
        // null-tolerant when no popup data has loaded.
        binding.floatView.onImageClickListener = {
            QSTrackerSensorsClick.trackButtonClick(it, "floatlayer")
            val popupData = viewModel.popupLiveData.value
            val floatInfo = popupData?.floatInfo
            viewModel.closePopup(floatInfo?.bannerId)
            QSRouters.build(it.context).navigation(floatInfo?.linkUrl)
        }
        binding.floatView.onCloseClickListener = {
            val popupData = viewModel.popupLiveData.value
            viewModel.closePopup(popupData?.floatInfo?.bannerId)
        }


        binding.popClose.onClick {
            binding.layoutPop.visibility = View.GONE
            viewModel.closeArchivesPop()
        }
        // Logged-in users open their information page; others get the login prompt.
        binding.ivArchives.onClick {
            // 跳转到 我的资料
            if (JDUserHelper.isLogin()) {
                it.navigation("/intake_v2/my_information")
            } else {
                showLogin()
            }
        }
        registerLiveData()
    }

    /**
     * Requested indexes 1 to 4 are applied directly; 4 falls through changeTabByIndex to page 0.
     * Otherwise a known purchase chooses the room and anything else chooses first assessment. When
     * logged in with hasBuy unknown, the choice waits for the status refresh, yet tabIndex and the
     * pending flag are cleared right away.
     */
    private fun judgeSelectTabByUrlTabIndex() {
        // 协议内带有有效 index 时直接切换，否则按是否购买过选择 tab
        if (tabIndex in 1..4) {
            changeTabByIndex(tabIndex)
        } else {
            val selectTabInner = {
                if (vm.hasBuy == true) {
                    // 已经购买过的：选中我的咨询室
                    changeTabByIndex(1)
                } else {
                    // 未购买过：选中首次咨询
                    changeTabByIndex(3)
                }
            }
            // 如果是登录状态，但是 hasBuy的值未知，就需要主动去请求购买结果
            if (JDUserHelper.isLogin() && vm.hasBuy == null) {
                refreshIntakeStatus(selectTabInner)
            } else {
                selectTabInner.invoke()
            }
        }
        tabIndex = -1
        needJudgeIndexAgain = false
    }

    /**
     * Any index outside the three constants, such as 4, selects page 0.
     */
    private fun changeTabByIndex(index: Int) {
        when (index) {
            TAB_MY_ROOM -> binding.viewPager.setCurrentItem(0, false)
            TAB_FIRST_ASSESS -> binding.viewPager.setCurrentItem(1, false)
            TAB_ALL_CONSULTANT -> {
                binding.viewPager.setCurrentItem(2, false)
            }
            else -> binding.viewPager.setCurrentItem(0, false)
        }
    }

    /**
     * Each successful popup load updates the floating image and offers the advert dialog.
     */
    private fun registerLiveData() {
        viewModel.popupLiveData.observe(this) {
            onSuccess {
                binding.floatView.setImage(it?.floatInfo?.img)
                showAdvertDialog(it?.popup)
            }
        }
    }

    /**
     * Works only when the host context is JDMainActivity; the dialog goes through its task helper
     * queue. Both closing and tapping the ad close the popup by bannerId, and a tap then navigates
     * to linkUrl.
     */
    internal fun showAdvertDialog(popup: JDAppPopupData.Info?) {
        if (popup != null) {
            (context as? JDMainActivity)?.let { activity ->
                needRefreshPopup = false
                activity.taskHelper.pushDialog(this) {
                    JDCommonAdvertDialog(
                        activity,
                        popup.img,
                        { viewModel.closePopup(popup.bannerId) })
                    {
                        viewModel.closePopup(popup.bannerId)
                        QSRouters.build(activity).navigation(popup.linkUrl)
                    }.apply {
                        setOnDismissListener {
                            needRefreshPopup = true
                        }
                    }
                }
            }
        }
    }

    private var tabShowing = false

    /**
     * Tab selection runs before super.onResume; tabShowing lets the archives guide appear only
     * while resumed.
     */
    override fun onResume() {
        if (needJudgeIndexAgain) {
            judgeSelectTabByUrlTabIndex()
        }
        tabShowing = true
        super.onResume()
        QSTracker.clearOpsList()
        refresh()
    }

    /**
     * The archives icon belongs to the room page only.
     */
    private fun judgeShowArchives() {
        binding.ivArchives.visibility = if (binding.viewPager.currentItem == 0) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        tabShowing = false
        lastPauseTime = System.currentTimeMillis()
    }

    /**
     * Example: a pause at 1000 ms and a resume at 1030 ms give 30, not over 50, so no reload. The
     * first resume always passes because lastPauseTime starts at 0.
     */
    private fun refresh() {
        if (needRefreshPopup && System.currentTimeMillis() - lastPauseTime > 50L) {
            viewModel.refreshPopup()
        }
    }

    /**
     * After logout the next resume chooses a tab again; after login the current tab is kept.
     */
    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        needJudgeIndexAgain = !JDUserHelper.get.isLogin()
        if (!JDUserHelper.isLogin()) {
            binding.layoutPop.visibility = View.GONE
        }
    }

    override fun onDetach() {
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDetach()
    }

    override fun getTrackPageId(): String {
        return "consult_group"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getTrackPageName(): String {
        return "咨询师聚合页"
    }

    override fun getTrackPageUrl(): String {
        return "/consultation"
    }

    /**
     * Reuses pages the FragmentManager restored under ViewPager2's default "f" + position tags
     * before creating new ones. createFragment always returns the same instance per position.
     */
    class PageAdapter(private val manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
        val fragments = arrayOf<Fragment>(
                findCache(0) ?: JDConsultRoomFragment()
                , findCache(1) ?: JDConsultCenterChildWebFragment()
                , findCache(2) ?: JDConsultantsFragment())

        private fun findCache(position: Int): Fragment? {
            return manager.findFragmentByTag("f${position}")
        }

        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
