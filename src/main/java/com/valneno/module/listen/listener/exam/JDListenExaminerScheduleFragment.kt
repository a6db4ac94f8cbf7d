/*
 * Shows the hotline schedule list in a web view after asking the IM layer to log in again.
 * newInstance stores activeTab in the arguments, and onViewCreated reads it into the page URL. The
 * web view then follows the fragment's resume, pause and view destruction.
 */
package com.valneno.module.listen.listener.exam

import android.os.Bundle
import android.view.View

import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdListenExaminerScheduleFragmentBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.showToast
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMUser

class JDListenExaminerScheduleFragment : JDBaseFragment() {

    companion object {
        const val KEY_ACTIVE_TAB = "activeTab"

        fun newInstance(activeTab: Int? = null): JDListenExaminerScheduleFragment {
            val args = Bundle()
            // A null activeTab becomes 1.
            args.putInt(KEY_ACTIVE_TAB, activeTab ?: 1)
            val fragment = JDListenExaminerScheduleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: JdListenExaminerScheduleFragmentBinding by lazyCreateBinding()
    private var activeTab = 1

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        arguments?.let {
            activeTab = it.getInt(KEY_ACTIVE_TAB, 1)
        }
        // The re-login is started before the page loads, but the result is not awaited, so the
        // page loads whether the login succeeds or fails.
        reLoginIM()
        val url = "/hotline/schedule_list?activeTab=${activeTab}"
        // With activeTab 2 the path is /hotline/schedule_list?activeTab=2, which
        // JDNetwork.getWebURL turns into the URL that is loaded.
        binding.layoutScheduleWeb.loadUrl(JDNetwork.getWebURL(url))
        binding.layoutScheduleWeb.setEnableRefresh(true)
    }

    private fun reLoginIM() {
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener {
            // A successful login needs no further action here.
            override fun onSuccess(user: QSIMUser) {
            }

            // On failure a toast suggests leaving and reopening the page, and checking that the
            // message tab is logged in.
            override fun onError() {
                context.showToast("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }

        })
    }

    override fun onResume() {
        super.onResume()
        binding.layoutScheduleWeb.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.layoutScheduleWeb.onPause()
    }

    override fun onDestroyView() {
        // The web view is released together with the fragment's view, before the superclass tears
        // that view down.
        binding.layoutScheduleWeb.onDestroy()
        super.onDestroyView()
    }
}
