/*
 * Shows the screen after a successful payment and routes the user onward when they tap Next. The
 * order id comes in through the intent from start and is read once. If it is present, the view
 * model's order-detail query decides the path: the first returned item's id opens the new-form
 * screen, and no id or a failed query falls back to jumpRoom. Every path finishes this activity
 * after navigating.
 */
package com.valneno.module.consult.appointment.platform.page.success

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.platform.JDPlatformCounselingVM
import com.valneno.module.consult.appointment.platform.form.JDPlatformCounselingNewFormActivity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityPlatformConsultAppointmentFirstSuccessBinding
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.navigation
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDPlatformCounselingPaySuccessActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {


    companion object {
        /**
         * The id is stored under the "order_id" extra that the orderId delegate reads back, and
         * null is allowed here.
         */
        fun start(context: Context, orderId: String?) {
            val intent = Intent(context, JDPlatformCounselingPaySuccessActivity::class.java)
            intent.putExtra("order_id", orderId)
            context.startActivity(intent)
        }
    }

    private val vm: JDPlatformCounselingVM by viewModels()

    /**
     * This is read from the intent only on first access and then cached.
     */
    private val orderId: String? by lazy { intent.getStringExtra("order_id") }

    private val binding: ActivityPlatformConsultAppointmentFirstSuccessBinding by lazyCreateBinding()

    private val trackHelper = JDConsultTrackHelper(this)

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // The back arrow only closes this screen without navigating anywhere else.
        binding.ivNavBack.onClick {
            dismiss()
        }
        binding.btnNext.onClick {
            trackHelper.trackButtonClick("next_fill_form")
            trackHelper.trackSelfActionClick(it, null, null, "next_fill_form")

            // A null or empty id skips the network query entirely and goes straight to jumpRoom.
            if (orderId.isNullOrEmpty()) {
                jumpRoom()
            } else {
                vm
                    .queryOrderDetail(false, orderId ?: "")
                    .observe(this@JDPlatformCounselingPaySuccessActivity) {

                        // Attaches a loading-state callback to this query's result.
                        addCallback(UiLoadingStateCallback())

                        onSuccess {
                            // Only the first item's id is used, so an empty items list or a null
                            // id both take the jumpRoom path.
                            val order_id = it.items?.firstOrNull()?.id
                            if (order_id.isNullOrEmpty()) {
                                jumpRoom()
                            } else {
                                // Both the item id and the incoming order id are passed to the
                                // form.
                                JDPlatformCounselingNewFormActivity.startForNew(
                                    this@JDPlatformCounselingPaySuccessActivity,
                                    order_id,
                                    orderId
                                )
                                // Finishing here keeps Back on the form from returning to this
                                // screen.
                                finish()
                            }
                        }

                        // A failed query also falls back to jumpRoom.
                        onFail {
                            jumpRoom()
                        }

                    }
            }

        }

    }

    /**
     * Navigates to the consultation route with tabIndex=1, then closes this screen.
     */
    private fun jumpRoom() {
        navigation("/consultation?tabIndex=1")
        finish()
    }

    override fun getTrackPageId(): String {
        return "first_pay_success"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getTrackPageName(): String {
        return "首次支付成功页面"
    }

    /**
     * A null orderId is rendered as "null" by the string template.
     */
    override fun getTrackPageUrl(): String {
        return "/counselings_orders/priority_success?order_id=${orderId}"
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

}
