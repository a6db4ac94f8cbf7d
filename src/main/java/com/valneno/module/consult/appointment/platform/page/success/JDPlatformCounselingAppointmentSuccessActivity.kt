/*
 * Shows the result page after a platform counseling appointment is booked or renewed, with the
 * content chosen by a "flg" mode in the launching intent. The companion launchers put the mode and
 * an order id and/or record id into the intent. onViewCreated wires the buttons, asks the view
 * model to load content for that mode, and renders it on success. It also fills in whichever id is
 * missing: an order id alone is looked up to find a record id for the view button, and a record id
 * alone is looked up to find an order number for the integral view.
 */
package com.valneno.module.consult.appointment.platform.page.success

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityPlatformCounselingAppointmentSuccessBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.navigation
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

/**
 * 平台咨询预约成功页，场景：
 * 1、首次预约
 * 2、续约
 * 3、续约，需协调
 */
class JDPlatformCounselingAppointmentSuccessActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {

        // 首次预约适用
        fun startForFirst(context: Context, recordId: String?, orderId: String?) {
            val intent = Intent(context, JDPlatformCounselingAppointmentSuccessActivity::class.java)
            intent.putExtra("recordId", recordId)
            intent.putExtra("orderId", orderId)
            // The same value is the fallback mode when the extra is absent, so first-booking
            // launches and bare launches look alike.
            intent.putExtra("flg", "first")
            context.startActivity(intent)
        }

        // 续约成功适用
        fun startForRenew(context: Context, orderId: String?) {
            val intent = Intent(context, JDPlatformCounselingAppointmentSuccessActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("flg", "renew")
            context.startActivity(intent)
        }

        // 续约成功需要协调时适用
        fun startForCoordinate(context: Context, orderId: String?) {
            val intent = Intent(context, JDPlatformCounselingAppointmentSuccessActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("flg", "coordinate")
            context.startActivity(intent)
        }
    }

    private var recordId: String? = null
    private val orderId: String? by lazy { intent.getStringExtra("orderId") }
    /**
     * A missing or null mode falls back to "first".
     */
    private val flg: String by lazy { intent.getStringExtra("flg") ?: "first" }

    private val binding by lazyCreateBinding<ActivityPlatformCounselingAppointmentSuccessBinding>()

    private val vm: JDPlatformCounselingAppointmentSuccessVM by viewModels()

    private val trackHelper = JDConsultTrackHelper(this)

    private var adapter: JDPlatformCounselingNoticeAdapter? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // recordId is mutable because the order-detail lookup below may set it after launch.
        recordId = intent.getStringExtra("recordId")

        binding.ivNavBack.onClick {
            doOnBackPressed()
        }
        binding.btnSeeCounseling.onClick {
            trackHelper.trackButtonClick("view_appointment")
            trackHelper.trackSelfActionClick(it, null, null, "view_appointment")
            // recordId is read at click time, so it includes any id the order lookup resolved.
            // Before that lookup finishes, or when the order has zero or several items, the user
            // goes to the list route instead.
            if (recordId.isNullOrEmpty()) {
                navigation(this, "/counselings")
            } else {
                navigation(this, "/counselings/" + recordId)
            }
        }
        binding.btnBackHome.onClick {
            trackHelper.trackButtonClick("back_home")
            trackHelper.trackSelfActionClick(it, null, null, "back_home")
            navigation(this, "/")
        }
        // The click does nothing until content has loaded and includes a wechat link.
        binding.btnBind.onClick { view ->
            vm.liveData.value?.wechat?.link?.let { link ->
                trackHelper.trackButtonClick("bind_WX")
                trackHelper.trackSelfActionClick(view, null, null, "bind_WX")
                navigation(this, link)
            }
        }
        // Tapping the status view reloads with the same mode.
        binding.statusView.onClick { vm.load(flg) }

        vm.liveData.observe(this) {
            addCallback(UiStatusStateCallback(binding.statusView))
            onSuccess {
                binding.tvSubmitTitle.text = it.title
                binding.tvSubmitDesc.isVisible = !it.desc.isNullOrEmpty()
                binding.tvSubmitDesc.text = it.desc
                // Only a binding value of 0 shows the bind button and tip. A null wechat object or
                // any other value hides both.
                if (it.wechat?.binding == 0) {
                    binding.btnBind.isVisible = true
                    binding.layoutBindTip.isVisible = true
                } else {
                    binding.btnBind.isVisible = false
                    binding.layoutBindTip.isVisible = false
                }
                binding.tvNotice.text = it.notice?.title
                // A new adapter is built on each successful load and kept in a field so that
                // onSkinChanged can refresh it.
                adapter = JDPlatformCounselingNoticeAdapter(it.notice?.desc)
                binding.rvNotice.adapter = adapter
            }
        }
        vm.load(flg)

        // This runs only when there is an order id but no record id. The record id is set only
        // when the order has exactly one item: one item gives its id, while two items or a null
        // list give null.
        if (recordId.isNullOrEmpty() && !orderId.isNullOrEmpty()) {
            orderId?.let { id ->
                vm.orderDetail(id).observe(this) {
                    onSuccess {
                        recordId = it.items?.let {
                            if (it.size == 1) {
                                it.firstOrNull()?.id
                            } else {
                                null
                            }
                        }
                    }
                }
            }
        }
        // This runs only when there is a record id but no order id. The record's order_no is
        // fetched and passed to the integral view. The branch never runs together with the one
        // below, because that one needs an order id.
        if (!recordId.isNullOrEmpty() && orderId.isNullOrEmpty()) {
            recordId?.let { id ->
                vm.recordInfo(id).observe(this) {
                    onSuccess {
                        it.record?.order_no?.let {
                            loadIntegralInfo(it)
                        }
                    }
                }
            }
        }
        // A supplied order id feeds the integral view directly, with no lookup.
        if (!orderId.isNullOrEmpty()) {
            loadIntegralInfo(orderId = orderId!!)
        }
    }

    override fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        super.onSkinChanged(oldSkin, newSkin)

        // Rebinds every notice row so that they are redrawn under the new skin.
        adapter?.notifyDataSetChanged()
    }

    private fun loadIntegralInfo(orderId: String) {
        binding.integralView.counselingNew(orderId)
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    override fun hasTopBar(): Boolean {
        return false
    }
    override fun getTrackPageId(): String {
        return "reservation_success"
    }

    override fun getTrackPageUrl(): String {
        // Both ids are interpolated as they are, so a missing one appears as the text "null".
        return "counselings_orders/success?order_id=$orderId&recordId=$recordId"
    }

    override fun getTrackPageName(): String {
        return "首次预约和续约成功界面"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }
}
