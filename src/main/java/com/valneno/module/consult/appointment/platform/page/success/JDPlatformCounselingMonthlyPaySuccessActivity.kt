/*
 * Shows the page reached after a monthly pay succeeds, with buttons that route to the counselings
 * list, the home route or a link carried by the view model's page content. The view model is
 * shared by two paths: the click handler reads `liveData` on demand, while `wxBindingLiveData` is
 * observed to show or hide the bind button and its tip. `loadBinding()` runs last in
 * `onViewCreated`, after the observer is registered.
 */
package com.valneno.module.consult.appointment.platform.page.success

import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityPlatformCounselingMonthlyPaySuccessBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.skin.QSBaseSkinConfig

class JDPlatformCounselingMonthlyPaySuccessActivity : JDBaseActivity() {

    internal val binding: ActivityPlatformCounselingMonthlyPaySuccessBinding by lazyCreateBinding()

    private val vm: JDPlatformCounselingAppointmentSuccessVM by viewModels()

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig>? {
        return JDConsultSkinConfig::class.java
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        binding.ivNavBack.onClick {
            doOnBackPressed()
        }

        binding.btnSeeCounseling.onClick {
            navigation(this, "/counselings")
        }

        binding.btnBackHome.onClick {
            navigation(this, "/")
        }

        binding.btnBind.onClick {
            // The value is read at click time. If the page content, `wechat` or `link` is null,
            // the tap does nothing.
            val pageContent = vm.liveData.value

            pageContent?.wechat?.link?.let { navigation(this, it) }
        }

        vm.wxBindingLiveData.observe(this) {
            onSuccess { channel ->
                if (channel?.binding == 0) {
                    binding.btnBind.isVisible = true
                    binding.layoutBindTip.isVisible = true
                } else {
                    binding.btnBind.isVisible = false
                    binding.layoutBindTip.isVisible = false
                }
            }
        }

        // This starts the binding lookup. The observer above applies its result whenever
        // `wxBindingLiveData` emits a success.
        vm.loadBinding()
    }
}
