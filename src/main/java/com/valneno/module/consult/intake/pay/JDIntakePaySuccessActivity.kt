/*
 * Shows the intake success page for one order id: the view model loads the cm info, and the screen
 * follows its start, fail and success states. A close icon replaces the hidden back button. On
 * success the page shows the greeting and a contact button that routes to a conversation for cmId.
 * Close, back press, contact and page views are all tracked.
 */
package com.valneno.module.consult.intake.pay

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import kotlinx.android.synthetic.main.consult_activity_intake_pay_success.*

/**
 * Intake预约成功页面。
 */
class JDIntakePaySuccessActivity : JDBaseActivity() {

    companion object {

        private const val KEY_ORDER_ID = "orderId"

        fun start(context: Context, orderId: String?) {
            // A null or empty id never opens the page, yet orderId below still falls back to "" if
            // the extra is missing.
            if (orderId.isNullOrEmpty()) return
            val intent = Intent(context, JDIntakePaySuccessActivity::class.java)
            intent.putExtra(KEY_ORDER_ID, orderId)
            context.show(intent)
        }
    }

    private val viewModel: JDIntakePaySuccessVM by viewModels()

    // Read from the intent once, on first access.
    val orderId by lazy { intent.getStringExtra(KEY_ORDER_ID) ?: "" }

    // The default back button stays hidden; the close icon added in onViewCreated takes its place.
    override var backHidden: Boolean = true

    override fun onCreateSubViewId(): Int {
        return R.layout.consult_activity_intake_pay_success
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("预约成功")
        val iv = AppCompatImageView(this)
        // The 5.5dp padding inside the 24dp square set below leaves 24 − 2 × 5.5 = 13dp for the
        // icon.
        val p = dp2px(5.5f)
        iv.setPadding(p, p, p, p)
        iv.setImageResource(R.drawable.jd_icon_close)
        iv.onClick {
            dismiss()
            JDTrackButtonClick.track(this@JDIntakePaySuccessActivity, "关闭")
        }
        val layoutParams = RelativeLayout.LayoutParams(dp2px(24), dp2px(24))
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        layoutParams.marginStart = dp2px(15)
        topBar?.addLeftView(iv, R.id.jd_common_bar_button_1, layoutParams)
        // The observer is attached before load is called at the end of this method, so the page
        // receives the start state and shows loading.
        viewModel.cmInfoLiveData.observe(this) {
            onStart {
                svIntakePaySuccess.showLoading()
            }
            onFail {
                svIntakePaySuccess.showFail()
                // Tapping the failed status view reloads with the same orderId.
                svIntakePaySuccess.onClick {
                    viewModel.load(orderId)
                }
            }
            onSuccess { info ->
                svIntakePaySuccess.hideLoading()
                tvNotice.text = info?.greetings
                // The listener is set again on each success, so it uses the latest info.
                btnContactNow.onClick {
                    // A null cmId skips navigation, but the click is still tracked; cmId "42"
                    // builds the route "/conversation_users/C2CConsultant_42".
                    info?.cmId?.let { cmId ->
                        QSRouters.build(this@JDIntakePaySuccessActivity).navigation("/conversation_users/C2CConsultant_$cmId")
                    }
                    JDTrackButtonClick.track(this@JDIntakePaySuccessActivity, "开始沟通")
                }
            }
        }
        viewModel.load(orderId)
    }

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this)
    }

    override fun doOnBackPressed() {
        // Tracked with the same label as the close icon, so both ways out are counted alike.
        JDTrackButtonClick.track(this, "关闭")
        super.doOnBackPressed()
    }

    override fun getTrackAutoTitle(): CharSequence {
        return "intake预约成功"
    }

    override fun getTrackAutoPageName(): String {
        return "intake预约成功页面"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "intake/pay/success"
    }
}
