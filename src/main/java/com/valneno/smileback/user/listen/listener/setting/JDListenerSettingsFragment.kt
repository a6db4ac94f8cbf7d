/*
 * Shows a listener's settings screen: an online/offline switch, call-duration totals, notice and
 * pause tips, and links to the profile editor, discussion and training pages. Data comes back
 * through the view model's callbacks and is written into the bound views, while
 * JDListenConfig.instance holds the shared listener and online flag that seed the screen and are
 * replaced after each successful refresh. onResume calls refresh, which reloads the listener and
 * then fetches the pause tips, and onlineLiveData keeps the switch and its label in step with the
 * shared flag. Turning the switch on passes a permission check and, for non-regular listeners, an
 * agreement check before the online request, while turning it off sends the request directly; a
 * failed request flips the switch back.
 */
package com.valneno.smileback.user.listen.listener.setting

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.valneno.module.listen.main.view.JDListenSettingSwitchGuideView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.net.JDXLClient
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.databinding.JdListenFragmentListenerSettingsBinding
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.listen.JDListenConfig
import com.valneno.smileback.user.listen.JDListenPermissionHelper
import com.valneno.smileback.user.listen.listener.info.JDListenerInfoActivity
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.skin.view.QSSkinSwitchView
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDListenerSettingsFragment : JDBaseFragment(), CompoundButton.OnCheckedChangeListener {

    private val binding by lazyCreateBinding(JdListenFragmentListenerSettingsBinding::class.java, this)

    /**
     * Built on first use; every network call on this screen goes through it.
     */
    private val vm by lazy {
        JDListenerSettingVM()
    }

    /**
     * Pause message with its newlines removed, kept so the collapse button can put it back into
     * the single-line bar; empty until showTopTips receives a non-empty message.
     */
    private var mTipMsg: String = ""

    /**
     * Queues the switch guide pushed by showSwitchGuide against the host activity's lifecycle.
     */
    var taskHelper = QSTaskHelper()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The fragment itself handles changes, but onCheckedChanged only acts on pressed buttons,
        // so setting isChecked from code (loadStatus, rollbacks) does not start a request.
        binding.stateSwitch.setOnCheckedChangeListener(this)

        // Fills the durations from the cached listener before the network refresh in onResume
        // replaces them; a null cache hides settingView and leaves the duration texts unset.
        changeRegularInfo(JDListenConfig.instance.listener)

        initListener()
    }

    private fun initListener() {

        // Tapping the status view retries the load, for example after showFail.
        binding.statusView.onClick {
            refresh()
        }

        // Each link logs a click and, only when the host activity implements ScreenAutoTracker, a
        // second event through MineTrackHelper.
        binding.infoView.onClick {
            QSTrackerClick(it).track("edit_info")
            (activity as? ScreenAutoTracker)?.let {
                MineTrackHelper.track(it).track("edit-button")
            }
            show(JDListenerInfoActivity::class.java)
        }

        binding.listenerSettingsCommunity.onClick {
            QSTrackerClick(it).track("discussion")
            (activity as? ScreenAutoTracker)?.let {
                MineTrackHelper.track(it).track("discussion")
            }
            WebActivity.showWeb("questions?part=listeners", activity)
        }

        binding.listenerSettingsTraining.onClick {
            QSTrackerClick(it).track("trainning")
            (activity as? ScreenAutoTracker)?.let {
                MineTrackHelper.track(it).track("trainning")
            }
            WebActivity.showWeb("${JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB)}landings/wiki_of_listening_2019", activity)
        }

        // Collapse: hides the full tip and shows the single-line bar, refilled from mTipMsg.
        binding.imgSettingCollapsed.onClick {
            binding.layoutSettingContentTips.visibility = View.GONE
            binding.layoutSettingTopTips.visibility = View.VISIBLE
            binding.textSettingTips.text = mTipMsg
        }

        // Expand: the reverse, reusing the full text that showTopTips already set.
        binding.imgSettingExpanded.onClick {
            binding.layoutSettingContentTips.visibility = View.VISIBLE
            binding.layoutSettingTopTips.visibility = View.GONE
        }

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }

        // Only this button passes true, so only it shows the "updated" toast.
        binding.refreshBt.onClick {
            refresh(true)
        }
    }

    private fun changeRegularInfo(listener: JDListenListenerEntity?) {
        val isRegular = listener?.isRegular() == true
        binding.settingView.visibility = if (isRegular) View.VISIBLE else View.GONE
        // Takes call_week if non-empty, otherwise callWeek, otherwise 0; for example call_week ""
        // and callWeek "120" gives 120 seconds.
        val week = when {
            !listener?.call_week.isNullOrEmpty() -> listener?.call_week?.toLong()
            !listener?.callWeek.isNullOrEmpty() -> listener?.callWeek?.toLong()
            else -> 0L
        }

        // Durations are written only for a non-null listener, so a null result keeps the previous
        // texts.
        listener?.let {
            binding.totalView.text = DateUtils.secondToMS(it.callTotal)
            binding.weekView.text = DateUtils.secondToMS(week)
            binding.monthView.text = DateUtils.secondToMS(it.callMonth)
        }

        // Notice tips are fetched only for regular listeners; for others this method does not
        // change their visibility.
        if (isRegular) {
            showNoticeTip()
        }
    }

    fun refresh(btClick: Boolean? = false) {
        requireView().findViewById<StatusView>(R.id.status_view).showLoading()
        vm.user { result, listener, error ->
            if (isDetached || view == null) {
                return@user
            }
            if (result) {
                // 刷新成功
                requireView().findViewById<StatusView>(R.id.status_view).hideLoading()
                binding.refreshLayout.finishRefresh()
                changeRegularInfo(listener)

                // Online only when status is non-empty and not "offline": "online" gives true,
                // while null, "" or "offline" give false.
                val online = listener != null && !listener.status.isNullOrEmpty() && "offline" != listener.status
                JDListenConfig.instance.setOnline(online)
                JDListenConfig.instance.listener = listener

                showSwitchGuide(listener) // 弹出引导页
                if (btClick == true) {
                    showToast("已更新最新时长")
                }
            } else {
                requireView().findViewById<StatusView>(R.id.status_view).showFail()
                binding.refreshLayout.finishRefresh()
            }
        }
        // Started right after vm.user is called, not after it completes, so both requests are in
        // flight together.
        showTopTips()
    }

    private fun showNoticeTip() {
        vm.textTipInit { b, textTipBean, throwable ->
            if (b) {
                if (textTipBean != null && textTipBean.setPagePrompt.isNotEmpty()) {
                    binding.layoutNoticeTips.visibility = View.VISIBLE

                    // Old lines are removed first so repeated refreshes do not stack copies.
                    binding.textInitLayout.removeAllViews()

                    val setPagePrompt = textTipBean.setPagePrompt
                    for (s in setPagePrompt) {
                        // Without a context no view is built and this line is skipped.
                        val textView = context?.run {
                            QSSkinTextView(this).also {
                                it.text = s
                                it.setSkinTextColor(0xFF808080, 0xFF999999)
                                it.textSize = 12f
                            }
                        }

                        textView?.let {
                            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            params.topMargin = 5.dp2px()
                            binding.textInitLayout.addView(it, params)
                        }
                    }
                } else {
                    binding.layoutNoticeTips.visibility = View.GONE
                }
            } else {
                binding.layoutNoticeTips.visibility = View.GONE
            }
        }
    }

    /**
     * 弹出引导页
     */
    private fun showSwitchGuide(listener: JDListenListenerEntity?) {
        // A null listener yields null == false, which is false, so the guide needs a non-null,
        // non-regular listener plus the preference flag.
        if (listener?.isRegular() == false && JDMainConsultGuideSp.needShowListenSwitch) {
            taskHelper.push(activity as LifecycleOwner,
                    JDListenSettingSwitchGuideView(binding.switchViewAlpha))
        }
    }

    private fun showTopTips() {
        vm.getPauseWarnInfo { b, it, throwable ->
            if (b) {
                if (it != null) {
                    binding.layoutSettingContentTips.visibility = View.GONE
                    // The bar shows only when isPause is true and the message is non-empty; the
                    // expanded tip is hidden on every response, so each refresh returns to the
                    // collapsed form.
                    binding.layoutSettingTopTips.visibility = if (it.isPause == true && !it.message.isNullOrEmpty()) View.VISIBLE else View.GONE
                    val message = it.message
                    if (!message.isNullOrEmpty()) {
                        // For example "a\nb" becomes "ab" in the bar, while the expanded tip keeps
                        // the line break.
                        mTipMsg = if (message.contains("\n")) {
                            message.replace("\n", "")
                        } else {
                            message
                        }
                        binding.textSettingTips.text = mTipMsg

                        binding.textSettingContentTips.text = message
                    }
                } else {
                    binding.layoutSettingTopTips.visibility = View.GONE
                    binding.layoutSettingContentTips.visibility = View.GONE
                }
            } else {
                binding.layoutSettingTopTips.visibility = View.GONE
                binding.layoutSettingContentTips.visibility = View.GONE
            }
        }
    }

    /**
     * Seeds the switch from the cached flag, then follows onlineLiveData for as long as the view
     * lifecycle lasts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadStatus(JDListenConfig.instance.isOnline())

        JDListenConfig.instance.onlineLiveData.observe(viewLifecycleOwner) {
            loadStatus(it ?: false)
        }
    }

    /**
     * Looks views up through view?., so it does nothing when no view exists.
     */
    private fun loadStatus(online: Boolean) {
        view?.findViewById<QSSkinSwitchView>(R.id.stateSwitch)?.isChecked = online
        view?.findViewById<AppCompatTextView>(R.id.stateView)?.text = getString(if (online) R.string.listener_settings_state_online else R.string.listener_settings_state_offline)
    }

    /**
     * The loading dialog is hidden on both outcomes; on failure the switch goes back to the
     * opposite of the requested state and the error detail is shown, on success it stays as set.
     */
    private fun requestOnlineApi(online: Boolean) {
        vm.onlineStatus(online) { result, throwable ->
            hideLoadingDialog()
            if (!result) {
                view?.findViewById<QSSkinSwitchView>(R.id.stateSwitch)?.isChecked = !online
                QSToastUtil.show(ResponseError.errorCloud(throwable).detail)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user presses count, which filters out the isChecked writes made by loadStatus and
        // the rollback paths.
        if (buttonView.isPressed) {
            QSTrackerClick(buttonView).track("switch_online")
            (activity as? JDBaseActivity)?.let {
                MineTrackHelper.track(it).put("status", if (isChecked) "1" else "0").track("switch-button")
            }
            if (isChecked) {
                checkPermission()
            } else {
                offline()
            }
        }
    }

    private fun checkPermission() {
        if (JDListenPermissionHelper.hasPermission(activity)) {
            online()
        } else {
            // Granting continues to online(); denying turns the switch back off.
            JDListenPermissionHelper.showRequestPermissionDialog(activity, true, object : JDListenPermissionHelper.OnNextTask {
                override fun onNext() {
                    online()
                }

                override fun onDenied() {
                    requireView().findViewById<QSSkinSwitchView>(R.id.stateSwitch)?.isChecked = false
                }
            })
        }
    }

    /**
     * Regular listeners skip the agreement check and go straight to the online request.
     */
    private fun online() {
        showLoadingDialog()
        val listener = JDListenConfig.instance.listener
        if (listener != null && listener.isRegular()) {
            requestOnlineApi(true)
            return
        }
        vm.agreementStatus(object : JDObserver<AgreementData>() {
            override fun onSuccess(data: AgreementData?) {
                // A detached fragment ignores the result, leaving the loading dialog as it is.
                if (isDetached) {
                    return
                }
                // Null data or an unsigned agreement resets the switch and opens the agreement
                // dialog; signing does not turn the switch on, so the user toggles it again
                // afterwards.
                if (data != null && data.signed) {
                    requestOnlineApi(true)
                } else {
                    hideLoadingDialog()
                    view?.findViewById<QSSkinSwitchView>(R.id.stateSwitch)?.isChecked = false
                    showAgreementDialog(data)
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                QSToastUtil.show(error.message)
                view?.findViewById<QSSkinSwitchView>(R.id.stateSwitch)?.isChecked = false
            }
        })
    }

    /**
     * Returns without a context; title and content may be null and are passed on as they are.
     */
    private fun showAgreementDialog(data: AgreementData?) {
        val context = context ?: return
        val title = data?.data?.attributes?.title
        val content = data?.data?.attributes?.content
        JDListenAgreementDialog(context, title, content) { dialog, name ->
            agreementSign(dialog, name)
        }.show()
    }

    /**
     * 提交听见协议的签名
     */
    private fun agreementSign(dialog: JDListenAgreementDialog, name: String) {
        // The dialog is dismissed only on success, so a failed submission leaves it open for
        // another try.
        showLoadingDialog()
        vm.agreementSign(name, object : JDObserver<Any>() {
            override fun onSuccess(data: Any?) {
                hideLoadingDialog()
                dialog.dismiss()
                QSToastUtil.show("提交成功")
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                QSToastUtil.show(error.message)
            }
        })
    }

    /**
     * Going offline needs no permission or agreement check.
     */
    private fun offline() {
        showLoadingDialog()
        requestOnlineApi(false)
    }
}
