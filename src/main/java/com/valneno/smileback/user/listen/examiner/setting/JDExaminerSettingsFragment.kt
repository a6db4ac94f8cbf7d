/*
 * Shows a count fetched from the server and lets the user start an exam call when that count is
 * positive. When the view is created, the connect button is wired to a permission check and the
 * refresh label re-queries the count. The count starts at zero, so the button stays disabled until
 * the first refresh, which runs on every resume. Starting goes from the permission check to the
 * view model's exam request, then to a call placed with the returned info; a failure in either
 * request is shown as a toast.
 */
package com.valneno.smileback.user.listen.examiner.setting

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.user.listen.JDListenPermissionHelper
import com.valneno.smileback.user.listen.call.im.JDCallHelper
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin

class JDExaminerSettingsFragment : JDBaseFragment() {

    /**
     * Created on the first refresh or exam and reused for as long as the fragment lives.
     */
    private val vm: JDListenExaminerSettingVM by lazy { JDListenExaminerSettingVM() }

    override fun onCreateViewId(): Int {
        return R.layout.fragment_examiner_settings
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        requireView().findViewById<AppCompatTextView>(R.id.connectView).onClick {
            checkPermission()
        }
        requireView().findViewById<AppCompatTextView>(R.id.examiner_refresh).onClick {
            refresh()
        }
        // Shows 0 and disables the button until the refresh in onResume returns a real count.
        setCount(0)
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun setCount(count: Int) {
        // Only a positive count enables the button: 3 gives the enabled "yes" look, while 0 or a
        // negative count gives the disabled "no" look.
        val enable = count > 0
        requireView().findViewById<AppCompatTextView>(R.id.countView).text = "$count"
        requireView().findViewById<AppCompatTextView>(R.id.connectView).isEnabled = enable
        requireView().findViewById<AppCompatTextView>(R.id.connectView).let {
            if (enable) {
                // Sets the light colours directly and also registers skin attributes, so the
                // button looks right at once and the skin manager can restyle it later.
                it.setBackgroundResource(R.color.jd_listen_common_btn_bg_yes_light)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.jd_listen_common_btn_text_yes_light))
                it.skin {
                    textColor(R.attr.jd_listen_common_btn_text_yes)
                    background(R.attr.jd_listen_common_btn_bg_yes)
                }
            } else {
                it.setBackgroundResource(R.color.jd_listen_common_btn_bg_no_light)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.jd_listen_common_btn_text_no_light))
                it.skin {
                    textColor(R.attr.jd_listen_common_btn_text_no)
                    background(R.attr.jd_listen_common_btn_bg_no)
                }
            }
        }
    }

    private fun checkPermission() {
        // If permission is already held, the exam starts at once; otherwise it starts only from
        // the dialog's onNext.
        if (JDListenPermissionHelper.hasPermission(activity)) {
            exam()
            return
        }
        JDListenPermissionHelper.showRequestPermissionDialog(activity, false, object : JDListenPermissionHelper.OnNextTask {
            override fun onNext() {
                exam()
            }

            // A denial sends no request and leaves the screen unchanged.
            override fun onDenied() {
            }
        })
    }

    private fun exam() {
        // The loading dialog is hidden in the callback, whether the request succeeds or fails.
        showLoadingDialog()
        vm.exam { success, info, throwable ->
            hideLoadingDialog()
            if (success) {
                // A successful response with null info places no call and shows no message.
                info?.let {
                    JDCallHelper.getInstance().call(activity, it)
                }
            } else {
                QSToastUtil.show(ResponseError.errorCloud(throwable).detail)
            }
        }
    }

    private fun refresh() {
        vm.number { success, count, throwable ->
            if (success) {
                // The response can arrive after the view is destroyed, and setCount calls
                // requireView, so it is skipped then; a null count becomes 0.
                if (view != null) setCount(count ?: 0)
            } else {
                QSToastUtil.show(ResponseError.errorCloud(throwable).detail)
            }
        }
    }
}
