/*
 * Shows a first-assessment page inside the consultation screen: it loads page data through the
 * view model, fills four optional info cards and a bottom button, and sends the button either to
 * the user's room or to the appointment screen. Loads start from onResume, pull-to-refresh or a
 * tap on the status view, all through refresh(), and come back through the pageData observer into
 * setData. The haveGoingProgress field caches the last successful result and is read by click
 * tracking and by the page tracking properties. Page-browse tracking is sent by hand after each
 * successful load instead of automatically.
 */
package com.valneno.module.consult.center.first_assess

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.viewModels
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.appointment.JDConsultAppointmentActivity
import com.valneno.module.consult.center.first_assess.bean.JDConsultFirstAssessData
import com.valneno.module.consult.intake.list.bean.JDConsultIntakeSelectData
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentConsultFirstAssessBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import org.json.JSONObject

class JDConsultFirstAssessFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {
    private val binding: FragmentConsultFirstAssessBinding by lazyCreateBinding()

    private val vm: JDConsultFirstAssessVM by viewModels()

    private val trackHelper = JDConsultTrackHelper(this)

    override fun hasTopBar() = false

    /**
     * The observer is registered once here, while loading itself is started by onResume, which
     * runs after view creation, so the first request also comes from there.
     */
    override fun onViewCreated(rootView: View) {
        binding.statusView.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.statusView.onClick {
            refresh()
        }
        binding.bottomBtn.onClick { v -> onClickIntakeBtn(v) }
        binding.cardHow.trackHelper = trackHelper
        vm.pageData.observe(this) {
            onStart {
                binding.statusView.showLoading()
            }
            onFail {
                binding.statusView.showFail()
                binding.refreshLayout.finishRefresh()
            }
            onSuccess {
                binding.statusView.hideLoading()
                binding.refreshLayout.finishRefresh()
                // Set before trackerPageBrowser so that the page event's status property reflects
                // the data just loaded; null data or a null flag counts as false.
                haveGoingProgress = it?.haveGoingProgress ?: false
                trackerPageBrowser()
                setData(it)
            }
        }
    }

    /**
     * Cached copy of the last successful haveGoingProgress, used by the tracking properties; it
     * stays false until the first load succeeds.
     */
    private var haveGoingProgress = false

    /**
     * Logged-out users are sent to login, and nothing else happens.
     */
    private fun onClickIntakeBtn(view: View) {
        if (JDUserHelper.get.isLogin()) {
            // If no page data has arrived yet, the tap does nothing: there is no navigation and no
            // tracking.
            vm.pageData.value?.let {
                if (it.haveGoingProgress == true) {
                    QSRouters
                        .build(view.context)
                        .navigation(
                            "/consultation?tabIndex=1"
                        )
                    // 进入我的房间
                    trackHelper.trackButtonClick("去我的房间") {
                        put("status", if (haveGoingProgress) 1 else 0)
                    }
                    trackHelper.trackSelfActionClick(view, "进入我的房间", null,
                        actionId = "go_my_home")
                } else {
                    trackHelper.trackButtonClick("预约评估") {
                        put("status", if (haveGoingProgress) 1 else 0)
                        // Coupon status is read from the view's visibility, which setData sets
                        // only in the branch where no progress is under way.
                        put("coupon_status",
                            if (binding.couponView.visibility == View.VISIBLE) "有" else "没有")
                    }
                    trackHelper.trackSelfActionClick(view, "预约心理评估", null,
                        actionId = "appointment_assess")
                    JDConsultAppointmentActivity.start(context)
                }
            }
        } else {
            showLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from the appointment screen or the room shows
        // the current state.
        refresh()
    }

    private fun refresh() {
        vm.loadPageData()
    }

    /**
     * Each card is shown only when its section is non-null, so null data hides all four cards and
     * leaves the button in the booking state.
     */
    internal fun setData(it: JDConsultFirstAssessData?) {
        try {
            if (it?.assessmentReason == null) {
                binding.cardWhy.visibility = View.GONE
            } else {
                binding.cardWhy.visibility = View.VISIBLE
                binding.cardWhy.setData(it.assessmentReason)
            }
            if (it?.assessmentMode == null) {
                binding.cardHow.visibility = View.GONE
            } else {
                binding.cardHow.visibility = View.VISIBLE
                binding.cardHow.setData(it.assessmentMode)
            }
            if (it?.assessmentUser == null) {
                binding.cardWho.visibility = View.GONE
            } else {
                binding.cardWho.visibility = View.VISIBLE
                binding.cardWho.setData(it.assessmentUser)
            }
            if (it?.assessmentGet == null) {
                binding.cardGet.visibility = View.GONE
            } else {
                binding.cardGet.visibility = View.VISIBLE
                binding.cardGet.setData(it.assessmentGet)
            }
            // 底部按钮
            if (it?.haveGoingProgress == true) {
                // With progress under way, the button text is bold at 14 with a visible hint and
                // no coupon; otherwise it is normal weight at 16 with no hint.
                binding.bottomBtnText.apply {
                    typeface = Typeface.DEFAULT_BOLD
                    textSize = 14f
                    text = "去使用服务"
                }
                binding.bottomBtnHint.visibility = View.VISIBLE
                binding.couponView.visibility = View.GONE
            } else {
                binding.bottomBtnText.apply {
                    typeface = Typeface.DEFAULT
                    textSize = 16f
                    text = "立即预约"
                }
                binding.bottomBtnHint.visibility = View.GONE
                // hasCoupon() is only consulted on non-null data; null data leaves the coupon
                // hidden.
                binding.couponView.visibility =
                    if (it?.hasCoupon() == true) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
            // Any failure while binding is printed and swallowed, so cards already set before the
            // failure stay as they are.
            e.printStackTrace()
        }
    }

    private fun loadIntakeList() {
        // Each call observes a new result from vm.loadIntakeList(); the loading dialog is hidden
        // on both success and failure.
        vm.loadIntakeList().observe(this) {
            onStart {
                showLoadingDialog()
            }
            onSuccess {
                hideLoadingDialog()
                if (it != null) {
                    // A null result or a null type list shows no sheet.
                    it.intakeTypeVos?.let { intakeTypes ->
                        showIntakeListDialog(intakeTypes)
                    }
                }
            }
            onFail {
                hideLoadingDialog()
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun showIntakeListDialog(it: List<JDConsultIntakeSelectData.IntakeTypeVo>) {
        // Without a context, as when the fragment is detached, the sheet is skipped.
        context?.let { ctx ->
            JDConsultIntakeListSheet(
                ctx,
                it,
                utm_medium = "consultation-tab-first_appraise",
                trackHelper = trackHelper
            ).show()
        }
    }

    override fun getTrackPageUrl(): String
        = "/consultation?tabIndex=3"
    override fun getTrackPageId(): String
        = "consult_first_assess"
    override fun getTrackPageName(): String
        = "咨询师聚合页-首次评估"
    override fun getTrackPageItemType(): String
        = "consult"

    internal fun trackerPageBrowser() {
        QSTrackerSensorsClick.trackPageBrowser(context)
    }

    /**
     * Adds the tab, the cached status (1 when progress is under way, else 0) and the group name to
     * the base properties.
     */
    override fun getSensorsTrackProperties(): JSONObject {
        return super.getSensorsTrackProperties().apply {
            put("tab", "首次评估")
            put("status", if (haveGoingProgress) 1 else 0)
            put("test_team", "首评组")
        }
    }

    /**
     * Automatic page-browse is off because trackerPageBrowser fires after each successful load
     * instead.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }
}
