/*
 * Opens the counseling form screen from a router request. It either sends the raw URL to the web
 * activity or launches this activity with record, order and expert ids. On creation the activity
 * reads those ids from its intent and closes at once if both record and expert id are empty. It
 * then hands the ids to the shared view model and to the form fragment, and observes the view
 * model's update result to show a toast, open the success screen and finish. Back presses may ask
 * for confirmation first, and taps outside a focused EditText hide the keyboard.
 */
package com.valneno.module.consult.appointment.platform.form

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.valneno.module.common.web.JDWebActivity
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultFormBackDialog
import com.valneno.module.consult.appointment.platform.page.success.JDPlatformCounselingAppointmentSuccessActivity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityPlatformCounselingNewFormBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

/**
 * 添加表单
 * */
@SensorsDataIgnoreTrackAppViewScreen
class JDPlatformCounselingNewFormActivity : JDBaseActivity() , QSScreenAutoTrackerByChildFragment{

    companion object{


        @JvmStatic
        fun formPath(request: QSRouterRequest) {
            // Only the exact value "proprietary" opens the web page; a null or any other value
            // opens the native form.
            val isProprieatry = request.bundle.getString("isProprieatry")
            val url = request.bundle.getString(QSRouters.KEY_RAW_URL)
            if (TextUtils.equals("proprietary", isProprieatry)) {
                JDWebActivity.start(request.context, url)
            } else {
                val recordId = request.bundle.getString("record_id_new")
                // Both key spellings are accepted; when both are present, the first lookup
                // ("orderId" here, "expert_id" below) wins.
                val orderId = request.bundle.getString("orderId")?:request.bundle.getString("order_id")
                var expertId = request.bundle.getString("expert_id")?:request.bundle.getString("expertId")
                startForNew(
                    request.context, recordId = recordId, orderId = orderId,expertId = expertId
                )
            }
        }


        fun startForNew(
            context: Context, recordId: String?, orderId: String?,expertId: String? = null
        ) {
            // These extra keys must match the ones read back by recordId, expertId and
            // onViewCreated.
            val intent = Intent(context, JDPlatformCounselingNewFormActivity::class.java).apply {
                putExtra("record_id_new", recordId)
                putExtra("orderId", orderId)
                putExtra("expert_id", expertId)
            }

            context.startActivity(intent)
        }
    }
    /**
     * Lazy, so the intent is read on first use rather than at construction.
     */
    val recordId by lazy {
        intent.getStringExtra("record_id_new")
    }
    var orderId: String? = null
    private val expertId by lazy {
        intent.getStringExtra("expert_id")
    }
    private val binding: ActivityPlatformCounselingNewFormBinding by lazyCreateBinding()
    private val vm: JDPlatformCounselingNewFormVM by viewModels()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Either id alone is enough to build the form; with neither, the screen closes before any
        // setup.
        if (recordId.isNullOrEmpty() && expertId.isNullOrEmpty()) {
            finish()
            return
        }
        vm.recordId = recordId
        vm.expertId = expertId
        orderId = intent.getStringExtra("orderId")
        binding.ivNavBack.onClick {
            doOnBackPressed()
        }

        (supportFragmentManager.findFragmentById(binding.container.id) as JDPlatformCounselingNewFormFragment).arguments =
            Bundle().apply {
                // The form fragment in the container gets the ids under camel-case keys, which
                // differ from the intent extra keys.
                putString("recordId", recordId)
                putString("expertId", expertId)
            }
        // Each emitted request gets a loading-state callback; on success, the success screen
        // receives the record id and the order id read above, then this screen finishes.
        vm.updateLiveData.observe(this) { request ->
            request.addCallback(UiLoadingStateCallback())
            request.onSuccess {
                showToast("提交成功")
                JDPlatformCounselingAppointmentSuccessActivity.startForFirst(this@JDPlatformCounselingNewFormActivity,recordId,orderId)
                finish()
            }
            request.onFail {
                showToast(it.message)
            }
        }
    }

    override fun doOnBackPressed() {
        // Falls back to false while the form data, or any nested field, is not loaded, so back
        // then passes straight through.
        val needDialog = vm.formLiveData.value?.recordInfo?.record?.isWaitForForm ?: false
        if (needDialog) {
            // The base back handling runs only if the dialog invokes this lambda; showing the
            // dialog alone closes nothing.
            val popup = JDPlatformConsultFormBackDialog(this@JDPlatformCounselingNewFormActivity) {
                super.doOnBackPressed()
            }
            popup.show()
        } else {
            super.doOnBackPressed()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // The check runs only on ACTION_DOWN; every event still goes to super, so the tapped view
        // receives it as usual.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val v = currentFocus
            if (v is EditText) {
                if (isShouldHideInput(v, ev)) {
                    KeyboardUtils.hideSoftInput(v)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Example: a field at window position (40, 200) sized 300x60 spans x 40–340 and y 200–260. A
     * tap at (100, 230) returns false and keeps the keyboard, while a tap at (100, 300) returns
     * true. The bounds are exclusive, so a tap exactly on an edge counts as outside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {

            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            //点击的是输入框区域，保留点击EditText的事件
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // A null or non-EditText view never triggers hiding.
        return false
    }

    override fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        super.onSkinChanged(oldSkin, newSkin)
        // Dark skins get the dark background and all others get white; the safe cast skips
        // recoloring if the decor view is not a FrameLayout.
        val color = if (QSSkinManager.isDarkSkin(this)) {
            "#171D33"
        } else {
            "#FFFFFF"
        }
        (window?.decorView as? FrameLayout)?.setBackgroundColor(Color.parseColor(color))
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    /**
     * Returns false; back navigation goes through the screen's own ivNavBack button, wired in
     * onViewCreated.
     */
    override fun hasTopBar(): Boolean {
        return false
    }
}
