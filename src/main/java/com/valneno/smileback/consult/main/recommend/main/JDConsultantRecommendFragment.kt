/*
 * Shows the consultant recommendation screen, switching between an initial view and a result view.
 * Data reaches the result view either from vm.refresh, when the user is logged in, or from an
 * answer-submitted event on the shared RxBus, after which consultant status and follow status are
 * queried and passed into resultView. Follow toggling goes through vm.changeFollowStatus behind a
 * loading dialog and flips isFollowed locally only on success. The onAQ flag is set when matching
 * starts or restarts and cleared in onResume, and it stops user-change callbacks from reloading
 * the page in between. The rest supplies fixed page identifiers and properties to tracking.
 */
package com.valneno.smileback.consult.main.recommend.main

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.consult.main.recommend.main.event.JDConsultantAQEvent
import com.valneno.smileback.consult.main.recommend.main.event.JDConsultantAQExitEvent
import com.valneno.smileback.consult.main.recommend.main.model.JDConsultantRmdData
import com.valneno.smileback.consult.main.recommend.main.view.JDConsultantRmdCancelFollowSheet
import com.valneno.smileback.consult.main.recommend.main.view.JDConsultantRmdVM
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.consult_fragment_consultant_recomment.*
import org.json.JSONObject

@SensorsDataIgnoreTrackAppViewScreen
class JDConsultantRecommendFragment : JDBaseFragment(), JDUserChangedListener,
    QSScreenAutoTrackerDefault {
    /**
     * Set true by the start and re-match clicks and reset in onResume; while true, onUserChanged
     * neither refreshes nor switches to the initial view.
     */
    private var onAQ = false
    internal val vm by lazy { JDConsultantRmdVM() }
    private val rxBus by lazy { QSRxBus(this) }
    /**
     * Held weakly so the fragment does not keep the dialog alive; the delayed dismiss in
     * showFollowTipDialog sets it back to null.
     */
    private var followTipDialog: WeakReference<QMUITipDialog>? = null

    override fun onCreateViewId(): Int? {
        return R.layout.consult_fragment_consultant_recomment
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // 用户切换时需要刷新数据
        JDUserHelper.get.addUserChangedListener(this)

        resultView.setFrag(this)

        // Shows the submitted result at once with isReAQ true. Only when recommendListVos is
        // non-empty does it query follow status, and consultant status as well when ids is also
        // non-empty; the callbacks use resultView?. so they tolerate a view that is already gone.
        rxBus.disposables.add(QSRxBus.mBus.ofType(JDConsultantAQEvent::class.java)
            .io().main().subscribe {
                JDTrackButtonClick.track(this, "submit_button")
                QSTrackerClick(context, "提交").track("submit_button")
                it.data.let { data ->
                    setShowRmdResultView(data, true)

                    if (it.data.recommendListVos.isNullOrEmpty().not()) {
                        if (it.data.ids.isNullOrEmpty().not()) {
                            vm.queryConsultantStatus(it.data.recommendListVos, it.data.ids) {
                                resultView?.onConsultantStatusBack()
                            }
                        }

                        vm.queryFollowStatus(it.data.recommendListVos) { vo ->
                            resultView?.onFollowStatusBack(vo)
                        }
                    }
                }
            })

        // Only forwards the exit answers to vm; the screen is not changed.
        rxBus.disposables.add(QSRxBus.mBus.ofType(JDConsultantAQExitEvent::class.java)
            .io().main().subscribe {
                vm.uploadAnswerForExit(it.data)
            })

        // Passes false so a pull-to-refresh leaves rmdStatusView hidden and relies on
        // finishRefresh to stop the spinner.
        srlRmd.setOnRefreshListener { refresh(false) }

        rmdStatusView.onClick { refresh() }

        resultView.initTrackerExposure(this)

        // A followed consultant is first confirmed through the cancel-follow sheet, while an
        // unfollowed one changes at once; both paths handle the result the same way.
        resultView.setOnFollowClickListener { vo, position ->
            if (vo.isFollowed) {
                JDConsultantRmdCancelFollowSheet(resultView.context) {
                    showLoadingDialog()
                    vm.changeFollowStatus(vo) { result, msg ->
                        hideLoadingDialog()
                        if (result) {
                            // In this branch vo starts followed, so after the flip isFollowed is
                            // false and the tip dialog below is never shown here.
                            vo.isFollowed = vo.isFollowed.not()
                            resultView?.onFollowStatusBack(vo)
                            if (vo.isFollowed) {
                                showFollowTipDialog()
                            }
                        } else {
                            // On failure vo is left unchanged and only the returned message is
                            // shown.
                            UIUtils.makeToast(context, msg)
                        }
                    }
                }.show()
            } else {
                showLoadingDialog()

                vm.changeFollowStatus(vo) { result, msg ->
                    hideLoadingDialog()
                    if (result) {
                        vo.isFollowed = vo.isFollowed.not()
                        resultView?.onFollowStatusBack(vo)
                        if (vo.isFollowed) {
                            showFollowTipDialog()
                        }
                    } else {
                        UIUtils.makeToast(context, msg)
                    }
                }
            }
        }

        // Marks matching as in progress so user changes before the next onResume do not reset the
        // screen.
        resultView.setReAQClickListener {
            onAQ = true
            JDTrackButtonClick.track(this, "start_button") {
                put("content_type", "重新匹配")
                put("type", "重新匹配")
            }
            QSTrackerClick(it).track("again_match")
        }

        initView.setOnReAQClick {
            onAQ = true
            JDTrackButtonClick.track(this, "start_button") {
                put("content_type", "开始")
                put("type", "开始")
            }
            QSTrackerClick(it).track("start_match")
        }

        judgeRefreshOrShowInit()
    }

    /**
     * A logged-out user gets the initial view without any request.
     */
    private fun judgeRefreshOrShowInit() {
        if (JDUserHelper.get.isLogin()) {
            refresh()
        } else {
            setShowInitView()
        }
    }

    /**
     * With showLoading false a failed fetch (null) leaves the current content as it is; with true
     * it shows the fail state. A non-null result with an empty list falls back to the initial
     * view. The second and third callbacks deliver consultant status and follow status separately.
     */
    private fun refresh(showLoading: Boolean = true) {
        if (showLoading) {
            rmdStatusView.showLoading()
        }

        vm.refresh({
            srlRmd.finishRefresh()
            if (it == null) {
                if (showLoading) {
                    rmdStatusView.showFail()
                }
            } else {
                if (showLoading) {
                    rmdStatusView.hideLoading()
                }

                if (it.recommendListVos.isNullOrEmpty()) {
                    setShowInitView()
                } else {
                    setShowRmdResultView(it)
                }
            }
        }, {
            resultView?.onConsultantStatusBack()
        }, {
            resultView?.onFollowStatusBack(it)
        })
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)

        if (onAQ.not()) {
            judgeRefreshOrShowInit()
        }
    }

    private fun setShowInitView() {
        initView.visibility = View.VISIBLE
        resultView.visibility = View.GONE
        initView?.onUserChange()
    }

    /**
     * isReAQ stays false for normal refreshes and is true only for the submit event.
     */
    internal fun setShowRmdResultView(data: JDConsultantRmdData, isReAQ: Boolean = false) {
        initView.visibility = View.GONE
        resultView.visibility = View.VISIBLE
        resultView?.setData(data, isReAQ)
    }

    override fun onResume() {
        super.onResume()

        // Cleared here, so returning to the fragment lets later user changes reload it again.
        onAQ = false

        if (JDUserHelper.get.isLogin()) {
            srlRmd.setEnableRefresh(true)
        } else {
            srlRmd.setEnableRefresh(false)
        }

        JDTrackPageBrowser.track(this) {
            put("tab", "推荐")
        }
    }

    /**
     * Reuses a dialog that is still referenced, or else builds one, then shows it and dismisses it
     * after 1000 ms. Example: two follows 0.5 s apart reuse one dialog, and the first delayed task
     * dismisses it and clears the reference, so the second display lasts only about 0.5 s.
     */
    internal fun showFollowTipDialog() {
        if (followTipDialog?.get() == null) {
            val tipDialog =
                QMUITipDialog.CustomBuilder(context).setContent(R.layout.consult_view_recommend_follow_tip_dialog)
                    .create()
            tipDialog.setCancelable(true)
            this.followTipDialog = WeakReference(tipDialog)
        }
        followTipDialog?.get()?.show()

        ThreadUtils.runOnUiThreadDelayed({
            this.followTipDialog?.get()?.dismiss()
            this.followTipDialog = null
        }, 1000)
    }

    override fun onDestroyView() {
        // Unregisters before super, pairing with the registration in onViewCreated so no callback
        // reaches a destroyed view.
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDestroyView()
    }

    // region 神策
    override fun getTrackPageTitle(): String? {
        return super.getTrackPageTitle()
    }

    override fun getTrackPageItemId(): String? {
        return super.getTrackPageItemId()
    }

    override fun getTrackSourceType(): String {
        return super.getTrackSourceType()
    }

    override fun initTrackPageProperties(properties: MutableMap<String, Any?>) {
        super.initTrackPageProperties(properties)
    }

    override fun getTrackAutoTitle(): CharSequence {
        return "咨询师聚合页"
    }

    override fun getTrackProperties(): JSONObject {
        // Adds the tab property on top of the base tracking properties.
        return super.getTrackProperties().put("tab", "推荐")
    }

    override fun getTrackRouterUrl(): String? {
        // Rewrites a tab= followed by one digit to tab=0; "consultation?tab=2" becomes
        // "consultation?tab=0", while "tab=12" becomes "tab=02" because only one digit is matched.
        return super.getTrackRouterUrl()?.replace("tab=\\d".toRegex(), "tab=0")
    }

    override fun getTrackAutoPageName(): String {
        return "咨询师聚合页"
    }

    /**
     * Fixed to tab 0, the same tab value the router URL is rewritten to.
     */
    override fun getTrackAutoScreenUrl(): String {
        return "consultation?tab=0"
    }

    override fun getTrackPageId(): String {
        return "consult_recommend"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getTrackPageName(): String {
        return "咨询师聚合页"
    }

    override fun getTrackPageUrl(): String {
        return "/consultation?tab=0"
    }

    // endregion
}
