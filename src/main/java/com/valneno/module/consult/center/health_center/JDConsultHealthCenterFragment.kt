/*
 * Drives a health-center tab that loads its content through
 * `JDConsultHealthCenterVM().healthyStatic` and spreads the result across several child views plus
 * one action button. Loading runs on view creation, pull-to-refresh, a tap on the status view, an
 * `IntakePaySuccessEvent` and any user change, and each load replaces `mData`. The action button
 * reads `mData` to choose between navigating to the room tab and fetching the intake list for a
 * bottom sheet; logged-out users get the login prompt instead. Card actions gathered by the card
 * view are cleared in `onResume` and reported in `onPause`, so each report covers one visible
 * period.
 */
package com.valneno.module.consult.center.health_center

import android.view.View
import androidx.fragment.app.viewModels
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.first_assess.JDConsultFirstAssessVM
import com.valneno.module.consult.center.first_assess.JDConsultIntakeListSheet
import com.valneno.module.consult.center.health_center.bean.JDConsultHealthCenterData
import com.valneno.module.consult.intake.list.bean.JDConsultIntakeSelectData.IntakeTypeVo
import com.valneno.module.consult.intake.pay.event.IntakePaySuccessEvent
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentConsultHealthCenterBinding
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil

class JDConsultHealthCenterFragment : JDBaseFragment(), QSScreenAutoTrackerDefault,
    JDUserChangedListener {
    override fun getTrackPageName(): String {
        return "咨询聚合页.健康中心Tab"
    }

    override fun getTrackPageUrl(): String {
        return "/consultation?tabIndex=4"
    }

    override fun getTrackPageId(): String {
        return "consult_health_center"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    private val binding by lazyCreateBinding<FragmentConsultHealthCenterBinding>()
    private val vm: JDConsultFirstAssessVM by viewModels()
    private var mData: JDConsultHealthCenterData? = null
    /**
     * Reads the fragment argument once; missing arguments or a missing key both yield false.
     */
    private val showFloatBtn by lazy { getArguments()?.getBoolean("show_float_btn", false)?:false }
    private val trackHelper = JDConsultTrackHelper(this)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Exactly one of the floating button and the bottom bar is shown, and the same flag later
        // decides which one `refresh` updates.
        if (showFloatBtn) {
            binding.floatButton.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.GONE
        } else {
            binding.floatButton.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
        }
        binding.healthCenterCardView.bindLifecycle(lifecycle)
        binding.healthCenterCardView.trackHelper = trackHelper
        binding.srlHealthCenter.setOnRefreshListener { refresh() }
        binding.statusView.onClick { refresh() }
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0 && binding.floatButton.visibility == View.VISIBLE) {
                binding.floatButton.onListStartScroll()
            }
        }
        binding.floatButton.setOnClickListener { onClickIntakeBtn(it) }
        binding.bottomBtn.onClick { onClickIntakeBtn(it) }
        // A successful payment reloads the data so the button reflects the new order state.
        QSRxBus(this).toObservable<IntakePaySuccessEvent> {
            refresh()
        }
        refresh()
        // Paired with the removal in `onDetach`; `onUserChanged` then reloads on login or logout.
        JDUserHelper.get.addUserChangedListener(this)
    }

    private fun onClickIntakeBtn(view: View) {
        if (JDUserHelper.get.isLogin) {
            // Only an explicit false leads to the room; when `mData` is still null or the flag is
            // null, `null == false` is false, so the intake list is fetched.
            if (mData?.showFirstOrderButton==false) {
                //按钮展示“进入我的房间”
                QSRouters.build(view.context).navigation("/consultation?tabIndex=1")
                trackHelper.trackButtonClick("去我的房间")
                trackHelper.trackSelfActionClick(view,"进入我的房间",null,"go_my_home")
            } else {
                //按钮展示“预约首次咨询”
                loadIntakeList()
                trackHelper.trackButtonClick("预约首次咨询")
                trackHelper.trackSelfActionClick(view,"预约首次咨询",null,"appointment_assess")
            }
        } else {
            showLogin()
        }
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        refresh()
    }

    override fun onResume() {
        super.onResume()
        // Starts a fresh collection of card actions for this visible period, matching the report
        // in `onPause`.
        binding.healthCenterCardView.trackServerActionData.clear()
        // Skips page tracking until a load has stored data; `refresh` sends its own page event
        // once data arrives.
        if (mData!=null) { //防止mData未请求到
            trackHelper.trackPageBrowser {
                put("tab","健康中心")
                // Status is true when the flag is false or null, e.g. a null flag gives
                // `(false).not()` = true.
                put("status",(mData?.showFirstOrderButton==true).not())
                put("test_team","首评组")
            }
        }
    }

    private fun refresh() {
        binding.statusView.showLoading()
        // Each refresh creates a new VM instance and handles the result in its callback.
        JDConsultHealthCenterVM().healthyStatic { success, data, error ->
            if (success) {
                binding.statusView.hideLoading()
                binding.srlHealthCenter.finishRefresh()
                if (data != null) {
                    // Any exception while binding is only printed, so views filled before the
                    // failure keep the new data while later ones keep old content.
                    try {
                        mData = data
                        binding.healthCenterTopView.setData(data)
                        binding.healthCenterCardView.setData(data.selfSupportConsultantGuide)
                        binding.healthCenterGroupView.setData(data)
                        binding.healthCenterServiceView.setData(data.serviceEnsure)
                        if (showFloatBtn) {
                            // `true.not()` is false, so this passes true only when the flag is
                            // exactly false; null and true both pass false.
                            binding.floatButton.setStatus(data.showFirstOrderButton==true.not())
                        } else {
                            // Same comparison: an exactly false flag shows the room text with the
                            // hint, while null or true shows the booking text.
                            if (data.showFirstOrderButton==true.not()) {
                                binding.bottomBtnText.text = "进入我的房间"
                                binding.bottomBtnHint.visibility = View.VISIBLE
                            } else {
                                binding.bottomBtnText.text = "预约首次咨询"
                                binding.bottomBtnHint.visibility = View.GONE
                            }
                        }
                        // A null `endWord` clears the tip rather than leaving old text.
                        binding.textEndTip.text = data.endWord ?: ""
                        trackHelper.trackPageBrowser { 
                            put("tab","健康中心")
                            put("status",(mData?.showFirstOrderButton==true).not())
                            put("test_team","首评组")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A successful call with null data shows the empty state; refresh was already
                    // finished above.
                    binding.statusView.showNoData()
                }
            } else {
                binding.statusView.showFail()
                binding.srlHealthCenter.finishRefresh()
                // The toast receives the error message, which may be null when no error is given.
                QSToastUtil.show(error?.message)
            }
        }
    }

    private fun loadIntakeList() {
        // Loading dialog is shown on start and hidden on both success and failure.
        vm.loadIntakeList("healthy").observe(this) {
            onStart {
                showLoadingDialog()
            }
            onSuccess {
                hideLoadingDialog()
                it?.let { data ->
                    data.intakeTypeVos?.let {
                        showIntakeListDialog(it)
                    }
                }
            }
            onFail {
                hideLoadingDialog()
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun showIntakeListDialog(list: List<IntakeTypeVo>) {
        // Does nothing when the fragment has no context, for example after detaching.
        context?.let {
            JDConsultIntakeListSheet(it,list,utm_medium = "consultation-tab-health_center", trackHelper = trackHelper).show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Builds two index-aligned lists, one name and one number per recorded card, with a null
        // name sent as an empty string.
        if (!binding.healthCenterCardView.trackServerActionData.isNullOrEmpty()) { //仅在有数据时上报
            val nameList = ArrayList<String>()
            val numberList = ArrayList<String>()
            binding.healthCenterCardView.trackServerActionData.forEach { data ->
                nameList.add(data.expert_name ?: "")
                numberList.add(data.expert_number.toString())
            }
            trackHelper.trackEventClick("ServerAction") {
                put("page_name","咨询聚合页.健康中心Tab")
                putAny("section_name", listOf("咨询师卡片"))
                putAny("expert_name", nameList)
                putAny("expert_number", numberList)
            }
        }
    }

    override fun onDetach() {
        // Unregisters before the fragment detaches so user changes no longer trigger `refresh` on
        // it.
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDetach()
    }
}
