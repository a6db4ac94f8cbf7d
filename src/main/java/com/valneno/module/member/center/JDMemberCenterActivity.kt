/*
 * Loads member-center data through the view model and, on each successful result, passes it to the
 * header, user, equity, coupon, course, welfare and scroll views. refresh stores whether the
 * loading callback should show, then asks the view model to reload, and the pageLiveData observer
 * set up in onCreate applies the result. A user change, or a pay-success intent arriving through
 * onNewIntent, reloads with loading shown. User updates and gift events only update single views
 * in place. On scroll, the header gets the equity view's top as its offset.
 */
package com.valneno.module.member.center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.member.center.viewmodel.JDMemberCenterViewModel
import com.valneno.module.member.gift.event.JDMemberGiftReceiveEvent
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.open.qskit.rxBus.QSRxBus
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.jd_member_center_activity.*

/**
 * 会员中心页面
 */
class JDMemberCenterActivity : JDBaseActivity() {
    // Read from the launch intent; when true, a later pay-success intent closes the page instead
    // of reloading it.
    private var finishByPay = false
    // Read by the LoadingStateCallback lambda rather than captured once, so refresh must set it
    // before calling refreshPage; status-view retries pass false, reloads after user or pay
    // changes pass true.
    private var showLoading = false

    private val viewModel: JDMemberCenterViewModel by viewModels()

    override fun onCreateViewId(): Int {
        return R.layout.jd_member_center_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the field's own value, false, when the extra is absent.
        finishByPay = intent.getBooleanExtra(EXTRA_FINISH_BY_PAY, finishByPay)

        init()
        registerLiveData()
        // First load runs with showLoading false.
        refresh()
    }

    override fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        super.onSkinChanged(oldSkin, newSkin)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Intents without the start-by-pay extra change nothing here.
        if (intent?.getBooleanExtra(EXTRA_START_BY_PAY, false) == true) {
            // With finishByPay set, the page closes after payment instead of showing refreshed
            // data.
            if (finishByPay) {
                finish()
            } else {
                refresh(true)
            }
        }
    }

    private fun init() {
        jd_member_center_status_view.onClick {
            refresh()
        }
        jd_member_center_header_view.onStickHeaderClickListener = {
            jd_member_center_scroll_view.smoothScrollTo(0, 0)
        }
        jd_member_center_scroll_view.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val offset = jd_member_center_equity_view.top

            jd_member_center_header_view.scroll(scrollY, offset)
        }
        JDUserHelper.liveUserChanged(this) {
            refresh(true)
        }
        JDUserHelper.liveUserUpdate(this) {
            jd_member_center_user_view.updateUserInfo(it)
            jd_member_center_welfare_view.setBirthday()
        }
        // The bus is bound to this activity and disposes its subscriptions with it
        val bus = QSRxBus(this)
        val disposable = QSRxBus.mBus.ofType(JDMemberGiftReceiveEvent::class.java).io().main().subscribe {
            jd_member_center_welfare_view.receiveGift()
        }
        bus.disposables.add(disposable)
    }

    private fun registerLiveData() {
        viewModel.pageLiveData.observe(this) {
            addCallback(LoadingStateCallback()) {
                showLoading
            }
            addCallback(PageStatusStateCallback(jd_member_center_status_view))
            onSuccess {
                jd_member_center_header_view.setData(it)
                jd_member_center_user_view.setData(it)
                jd_member_center_equity_view.setData(it.interests)
                jd_member_center_coupon_view.setData(it)
                jd_member_center_course_free_view.setData(it)
                jd_member_center_course_special_view.setData(it)
                jd_member_center_welfare_view.setData(it)
                // Resets the scroll after each successful load, so the header also gets its
                // scroll-zero position from the next scroll event.
                jd_member_center_scroll_view.scrollTo(0, 0)
            }
        }
    }

    private fun refresh(showLoading: Boolean = false) {
        this.showLoading = showLoading
        viewModel.refreshPage()
    }

    companion object {
        private const val EXTRA_FINISH_BY_PAY: String = "finishByPay"
        private const val EXTRA_START_BY_PAY: String = "startByPay"

        /**
         * With finishByPaySuccess true, a later pay-success intent delivered to this instance
         * finishes it.
         */
        fun start(context: Context, finishByPaySuccess: Boolean = false) {
            val intent = Intent(context, JDMemberCenterActivity::class.java)
            intent.putExtra(EXTRA_FINISH_BY_PAY, finishByPaySuccess)
            context.show(intent)
        }

        /**
         * Sets only the start-by-pay flag, so onNewIntent reloads an existing page unless it was
         * opened with finishByPaySuccess.
         */
        fun startByPaySuccess(context: Context) {
            val intent = Intent(context, JDMemberCenterActivity::class.java)
            intent.putExtra(EXTRA_START_BY_PAY, true)
            context.show(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this)
    }

    // The tracked title reuses the page name.
    override fun getTrackAutoTitle(): CharSequence {
        return getTrackAutoPageName()
    }

    override fun getTrackAutoPageName(): String {
        return "会员中心"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/vip"
    }
}
