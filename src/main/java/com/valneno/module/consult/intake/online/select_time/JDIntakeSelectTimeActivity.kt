/*
 * Activity that runs one step of an online intake flow, showing either a welcome view or a say-hi
 * view inside frameContent and leaving for another route when neither applies. Each resume calls
 * refresh, which asks the view model to check status only while no case manager has been chosen
 * yet. The onLoading flag blocks overlapping checks and is reported to the loading and page views
 * through IJDIntakePageDelegate. The check result picks the branch: no case manager shows the
 * welcome page, a case manager found while the welcome page is on screen shows the say-hi page,
 * and otherwise the consultation tab opens and this activity finishes. pageType records which view
 * is current and drives the tracking names.
 */
package com.valneno.module.consult.intake.online.select_time

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.list.JDIntakeListActivity
import com.valneno.module.consult.intake.online.select_time.bean.CaseManagerVo
import com.valneno.module.consult.intake.online.select_time.page.IJDIntakePageDelegate
import com.valneno.module.consult.intake.online.select_time.page.sayhi.JDIntakeCenterSayHiView
import com.valneno.module.consult.intake.online.select_time.page.select_time.JDIntakeCenterWelcomeView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDResponseException
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMEventListener
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import kotlinx.android.synthetic.main.consult_activity_intake_center.*

class JDIntakeSelectTimeActivity : JDBaseActivity(), IJDIntakePageDelegate,
    QSIMEventListener, QSScreenAutoTrackerDefault {

    companion object {
        /**
         * routerUrl is stored under QSRouters.KEY_RAW_URL and may be null.
         */
        fun start(context: Context, routerUrl: String? = null) {
            context.show(Intent(context, JDIntakeSelectTimeActivity::class.java).apply {
                putExtra(QSRouters.KEY_RAW_URL, routerUrl)
            })
        }
    }

    override fun onCreateViewId(): Int? {
        return R.layout.consult_activity_intake_center
    }

    //当前是欢迎页还是打招呼页
    private var intakeSaiHiPage: JDIntakeCenterSayHiView? = null

    private var intakeWelcomePage: JDIntakeCenterWelcomeView? = null

    private var isFirstEnter = false

    private var onLoading = false

    private val vm by lazy { JDIntakeSelectTimeVM() }

    private var isFirstLoad = true

    private var pageType = 1

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Finishes any open JDIntakeListActivity, so pressing back does not return to the list.
        ActivityUtils.finishActivity(JDIntakeListActivity::class.java)
        ivNavBackFail.onClick {
            dismiss()
        }

        // Registers this activity as an IM listener; onDestroy removes it, so the two calls must
        // stay paired.
        QSIM.addListener(this)

        // The loading view calls back into onLoading, onRefresh and onClickNavBack.
        intakeLoadingView.pageDelegate = this
    }

    // If a case manager is already held in the view model, no request is made and the callback
    // runs at once. For example, after onContinue stores a manager, the next resume only sends
    // tracking.
    private fun refresh(finishCallback: (() -> Unit)? = null) {
        if (onLoading) {
            return
        }
        onLoading = true
        if (vm.caseManagerVo == null) {
            check(finishCallback = finishCallback)
        } else {
            onLoading = false
            finishCallback?.invoke()
        }
    }

    override fun onLoading(): Boolean = this.onLoading

    override fun onRefresh() {
        refresh()
    }

    override fun onClickNavBack() {
        doOnBackPressed()
    }

    // The full-screen loader shows only while isFirstLoad is true, and only the welcome branch
    // clears that flag.
    private fun check(finishCallback: (() -> Unit)? = null) {

        if (isFirstLoad) {
            intakeLoadingView.showLoading()
        }

        vm.check { isSuccess, data, info ->

            if (isSuccess) {
                // Once isFirstEnter becomes true it stays true, because later results are not
                // read.
                if (!isFirstEnter) {
                    isFirstEnter = data?.first == true
                }
                if (vm.caseManagerVo == null) {
                    onLoading = false
                    intakeLoadingView.stopLoading()
                    showWelcomePage()
                    isFirstLoad = false
                    finishCallback?.invoke()
                } else {
                    // The say-hi page is shown only when the welcome view is attached and visible.
                    // Any other case, such as arriving with a manager already assigned, leaves for
                    // the consultation tab.
                    if (intakeWelcomePage?.parent != null && intakeWelcomePage?.isVisible == true) {
                        onLoading = false
                        showSayHiPage(vm.caseManagerVo, data?.welcome)
                        finishCallback?.invoke()
                    } else {
                        QSRouters.build(this)
                            .navigation("/consultation?tabIndex=1")
                        finish()
                    }

                }
            } else {
                // onError also resets onLoading, so a later refresh can run again.
                onError(info)
            }
        }
    }

    private fun onError(error: Throwable?) {
        onLoading = false
        // This response code sends the user to the /intake_v2 route instead of showing the retry
        // layout.
        if (error is JDResponseException && error.code == 600044) {
            QSRouters.build(this).navigation("/intake_v2")
            finish()
        } else {
            intakeLoadingView.stopLoading()
            layoutFail.isVisible = true
            // Tapping retry hides the failure layout and calls refresh again. The guard passes
            // because onError has already cleared onLoading.
            layoutFail.onClick {
                layoutFail.isVisible = false
                intakeLoadingView.showLoading()
                refresh()
            }
        }
    }

    // The welcome view is created once and reused. Its onContinue stores the chosen manager in the
    // view model, switches to the say-hi view and records a page view.
    private fun showWelcomePage() {

        pageType = 3

        if (intakeWelcomePage == null) {
            intakeWelcomePage = JDIntakeCenterWelcomeView(this).apply {
                onContinue = { caseManagerVo, s ->
                    vm.caseManagerVo = caseManagerVo
                    showSayHiPage(caseManagerVo, s)

                    trackPageBrowser()

                }
            }
            intakeWelcomePage?.pageDelegate = this
            intakeWelcomePage?.trackHelper = trackHelper
        }
        intakeWelcomePage?.let {

            // The view is attached only if it is detached. Clearing frameContent and dropping the
            // say-hi reference means the next showSayHiPage call builds a new view.
            if (it.parent == null) {
                frameContent.removeAllViews()
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                frameContent.addView(it, lp)
                intakeSaiHiPage = null
            }

            // Data is pushed on every call, even when the view is already attached.
            it.setData(vm.progressId, vm.storeId, vm.assistantVo)


        }

    }

    private fun showSayHiPage(cm: CaseManagerVo?, welcome: String?) {

        pageType = 1

        if (intakeSaiHiPage == null) {
            intakeSaiHiPage = JDIntakeCenterSayHiView(this).apply {
                // Starting clears the frame, shows the loader, then opens the consultation tab and
                // closes this activity.
                onStartClick = {
                    frameContent.removeAllViews()
                    intakeSaiHiPage = null

                    intakeLoadingView.showLoading()
                    QSRouters.build(this@JDIntakeSelectTimeActivity)
                        .navigation("/consultation?tabIndex=1")
                    finish()

                }
            }
            intakeSaiHiPage?.pageDelegate = this

        }
        intakeSaiHiPage?.let {
            if (it.parent == null) {
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                frameContent.addView(it, lp)
                // Dropping this reference makes a later showWelcomePage call build a new welcome
                // view.
                intakeWelcomePage = null
            }

            it.setWelcomeInfo(cm, welcome)

        }
    }

    override fun onResume() {
        super.onResume()

        // Tracking is sent only when refresh finishes through a success branch; the error path
        // never invokes the callback.
        refresh {
            trackPageBrowser()
        }

    }

    private var trackHelper = JDConsultTrackHelper(this as ScreenAutoTracker)

    private fun trackPageBrowser() {
        trackHelper.trackPageBrowser {
            // Every page-view event from this screen carries this service_type value.
            put("service_type", "线上intake")
        }
    }

    override fun getTrackPageId(): String {
        return "intake_center"
    }

    override fun onDestroy() {
        QSIM.removeListener(this)
        // Stops the loader before the views are torn down.
        intakeLoadingView.stopLoading()
        super.onDestroy()
    }

    override fun getTrackPageItemType(): String = "intake"

    override fun getTrackPageName(): String {
        // pageType 1 maps to the say-hi title and 2 to its own title. Any other value, including
        // the 3 set by showWelcomePage, maps to the time-selection title.
        return when (pageType) {
            1 -> "线上intake中心页"
            2 -> "我的心室"
            else -> "线上intake选时间界面"
        }
    }

    override fun getTrackPageUrl(): String {
        return "/intake_v2/evaluation_center"
    }

    override fun getTrackAutoTitle(): CharSequence {
        return when (pageType) {
            1 -> "线上intake中心页"
            2 -> "我的心室"
            else -> "线上intake选时间界面"
        }
    }

    override fun getTrackAutoPageName(): String {
        return when (pageType) {
            1 -> "线上intake中心页"
            2 -> "我的心室"
            else -> "线上intake选时间界面"
        }
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/intake_v2/evaluation_center"
    }
}
