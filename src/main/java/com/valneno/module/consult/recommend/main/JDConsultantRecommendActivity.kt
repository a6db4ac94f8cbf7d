/*
 * Shows a consultant recommendation screen that displays either an initial prompt view or a result
 * list, depending on login state and the loaded data. On creation it registers for user changes,
 * subscribes to questionnaire-answer events, wires refresh, follow and re-match handlers, and then
 * decides whether to load. Loading goes through vm.refresh, which reports the main data,
 * consultant status and follow status through three separate callbacks that all update resultView.
 * The onAQ flag blocks reloads on user change while the questionnaire flow is in progress, and
 * onResume clears it.
 */
package com.valneno.module.consult.recommend.main

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.recommend.main.event.JDConsultantAQEvent
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.module.consult.recommend.main.view.JDConsultantRmdCancelFollowSheet
import com.valneno.module.consult.recommend.main.view.JDConsultantRmdVM
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.databinding.ActivityConsultantRecommentBinding
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class JDConsultantRecommendActivity : JDBaseActivity(), JDUserChangedListener, QSScreenAutoTrackerDefault {


    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    /**
     * The view model performs the queries and reports back through callbacks, which this activity
     * turns into view updates.
     */
    internal val vm: JDConsultantRmdVM by lazy { JDConsultantRmdVM() }

    /**
     * Held weakly and set back to null after dismissal, so the next call to showFollowTipDialog
     * builds a fresh dialog.
     */
    private var followTipDialog: WeakReference<QMUITipDialog>? = null

    private val rxBus: QSRxBus by lazy { QSRxBus(this) }

    internal val binding by lazyCreateBinding<ActivityConsultantRecommentBinding>(this)

    private val exposureHelper: QSTrackerExposure = QSTrackerExposure(this)

    private val trackHelper: JDConsultTrackHelper = JDConsultTrackHelper(this)

    /**
     * Defers the first page-browse track until a load succeeds, so that testTeam has been set by
     * then; after that, each onResume tracks directly.
     */
    private var onFirstPageBrowser = true

    /**
     * Stays empty until a successful refresh happens while the user is logged in.
     */
    private var testTeam = ""

    /**
     * Set by the start and re-match clicks, and cleared in onResume; while it is true,
     * onUserChanged does not reload the screen.
     */
    private var onAQ = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        title = "方案推荐"

        JDUserHelper.get.addUserChangedListener(this)

        binding.resultView.trackHelper = trackHelper

        // Events arrive on the main thread, and their data is shown with isReAQ set to true.
        // Status queries run only for a non-empty list, and the consultant-status query also needs
        // non-empty ids.
        val disposable: Disposable = QSRxBus.mBus.ofType(JDConsultantAQEvent::class.java)
            .io()
            .main().subscribe { event: JDConsultantAQEvent ->

                JDTrackButtonClick.track(this, "submit_button")

                QSTrackerClick(this, "提交").track("submit_button")

                setShowRmdResultView(event.data, true)

                if (!event.data.recommendListVos.isNullOrEmpty()) {

                    if (!event.data.ids.isNullOrEmpty()) {
                        vm.queryConsultantStatus(event.data.recommendListVos,
                            event.data.ids) {
                            binding.resultView?.onConsultantStatusBack()
                        }
                    }

                    vm.queryFollowStatus(event.data.recommendListVos) { followPair ->
                        binding.resultView?.onFollowStatusBack(followPair)
                    }
                }
            }

        // Adding the subscription to the rxBus disposables ties its lifetime to the disposables
        // held for this activity.
        rxBus.disposables.add(disposable)

        // Pull-to-refresh passes false, so rmdStatusView keeps its current state and only the
        // refresh header is finished.
        binding.srlRmd.setOnRefreshListener { refresh(false) }

        binding.rmdStatusView.onClick { refresh() }

        binding.resultView.initTrackerExposure(exposureHelper)

        // Unfollowing an already followed consultant first asks for confirmation in a sheet, while
        // following happens immediately.
        binding.resultView?.setOnFollowClickListener { followPair, _ ->

            if (followPair.isFollowed) {
                JDConsultantRmdCancelFollowSheet(binding.resultView!!.context) {
                    doFollow(followPair)
                }.show()
            } else {
                doFollow(followPair)
            }
        }

        binding.resultView?.setReAQClickListener { view ->

            onAQ = true

            trackHelper.trackButtonClick("重新匹配")

            trackHelper.trackSelfActionClick(view, null, null, "again_match")
        }

        binding.initView?.onReAQClick = { view ->

            onAQ = true

            JDTrackButtonClick.track(this, "start_button") {
                put("content_type", "开始")
                put("type", "开始")
            }

            QSTrackerClick(view).track("start_match")
        }

        judgeRefreshOrShowInit()
    }

    /**
     * The local isFollowed value flips only when the callback reports success. For example, false
     * becomes true, the item is redrawn and the tip bubble appears; on failure, msg is shown as a
     * toast instead.
     */
    private fun doFollow(followPair: RecommendVos) {

        showLoadingDialog()

        vm.changeFollowStatus(followPair) { follow, msg ->

            hideLoadingDialog()

            if (follow) {

                followPair.isFollowed = !followPair.isFollowed

                binding.resultView?.onFollowStatusBack(followPair)

                if (followPair.isFollowed) {
                    // 关注后弹气泡
                    showFollowTipDialog()
                }

            } else {

                QSToastUtil.show(msg)
            }
        }
    }

    private fun judgeRefreshOrShowInit() {

        // A logged-out user sees the init view without any network request.
        if (!JDUserHelper.get.isLogin()) {
            setShowInitView()
        } else {
            refresh()
        }
    }

    /**
     * With showLoading set to true, the status view shows loading and then either fails or hides;
     * an empty recommendation list falls back to the init view.
     */
    private fun refresh(showLoading: Boolean = true) {

        if (showLoading) {
            binding.rmdStatusView.showLoading()
        }

        vm.refresh({ data: JDConsultantRmdData? ->

            binding.srlRmd.finishRefresh()

            if (data == null) {

                if (showLoading) {
                    binding.rmdStatusView.showFail()
                }

            } else {

                if (showLoading) {
                    binding.rmdStatusView.hideLoading()
                }

                if (data.recommendListVos.isNullOrEmpty()) {
                    setShowInitView()
                } else {
                    setShowRmdResultView(data)
                }

                if (JDUserHelper.get.isLogin()) {
                    // The team label combines the parity of the numeric user id with bayIntake.
                    // For example, user id "42" with bayIntake true gives "双数组0", while user id
                    // "7" with bayIntake null or false gives "单数组1".
                    testTeam = if (Integer.parseInt(JDUserHelper.get.userId()) % 2 == 0) {
                        if (data.bayIntake == true) "双数组0" else "双数组1"
                    } else {
                        if (data.bayIntake == true) "单数组0" else "单数组1"
                    }
                }

                if (onFirstPageBrowser) {
                    trackPageBrowser()
                    onFirstPageBrowser = false
                }
            }
        }, {

            // The second callback fires when consultant status arrives, and the third fires once
            // per follow-status result.
            binding.resultView?.onConsultantStatusBack()

        }, { followPair ->

            binding.resultView?.onFollowStatusBack(followPair)
        })
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)

        // This skips reloading while the user is inside the questionnaire flow started from this
        // screen.
        if (!onAQ) {
            judgeRefreshOrShowInit()
        }
    }

    /**
     * Shows the init view and hides the result view, then lets the init view update itself for the
     * current user.
     */
    private fun setShowInitView() {

        binding.initView?.visibility = View.VISIBLE

        binding.resultView?.visibility = View.GONE

        binding.initView?.onUserChange()
    }

    /**
     * isReAQ defaults to false for normal loads and is passed as true only for questionnaire-event
     * data.
     */
    private fun setShowRmdResultView(
        data: JDConsultantRmdData,
        isReAQ: Boolean = false
    ) {

        binding.initView?.visibility = View.GONE

        binding.resultView?.visibility = View.VISIBLE

        binding.resultView?.setData(data, isReAQ)
    }

    fun showFollowTipDialog() {

        if (followTipDialog?.get() == null) {

            // The dialog is built only when no live instance is held, and later calls reuse the
            // held one.
            val dialog = QMUITipDialog.CustomBuilder(this)
                .setContent(R.layout.consult_view_recommend_follow_tip_dialog
            ).create()

            dialog.setCancelable(true)

            followTipDialog = WeakReference(dialog)
        }

        followTipDialog?.get()?.show()

        // The bubble is dismissed after 1000 ms and its reference is cleared.
        ThreadUtils.runOnUiThreadDelayed({

            followTipDialog?.get()?.dismiss()
            followTipDialog = null

        }, 1000)
    }

    override fun onDestroy() {

        // The listener is removed before super.onDestroy so that user changes no longer reach this
        // destroyed screen.
        JDUserHelper.get.removeUserChangedListener(this)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        onAQ = false

        // Pull-to-refresh is allowed only for logged-in users, matching judgeRefreshOrShowInit.
        if (JDUserHelper.get.isLogin()) {
            binding.srlRmd.setEnableRefresh(true)
        } else {
            binding.srlRmd.setEnableRefresh(false)
        }

        // Returning to the screen tracks a page browse only after the first successful load has
        // already tracked one.
        if (!onFirstPageBrowser) {
            trackPageBrowser()
        }
    }

    private fun trackPageBrowser() {

        JDTrackPageBrowser.track(this) {
            put("test_team", testTeam)
        }
    }

    override fun onRestart() {
        super.onRestart()

        // Rechecks item exposure when the screen becomes visible again.
        exposureHelper.checkDisplay()
    }

    override fun getTrackPageUrl(): String {
        return "/consultation/subjectList"
    }

    override fun getTrackPageId(): String {
        return "consult_recommend_result"
    }

    override fun getTrackPageName(): String {
        return "推荐咨询师结果页"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }
}
