/*
 * Shows a listener's two-tab pager, with a settings tab and a record tab. The router entry fetches
 * the user data first, caches it in JDListenConfig, and opens the screen only for a user with a
 * listener who is regular; otherwise it shows a toast. On creation the tabs are built, the pager
 * adapter is set, and then the requested tab index is applied through onNewIntent. Every resume
 * rechecks offline status and may show a non-cancelable dialog; both of its buttons end by
 * refreshing the settings fragment's online state.
 */
package com.valneno.smileback.user.listen.listener

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.view.JDCommonTabIndicator
import com.valneno.module.listen.JDListenSkinConfig
import com.valneno.module.listen.bytedance.utils.JDListenCallUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityListenerBinding
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.listen.JDListenConfig
import com.valneno.smileback.user.listen.listener.setting.JDListenerSettingsFragment
import com.valneno.smileback.user.listen.listener.setting.JDListenerSettingVM
import com.valneno.smileback.user.listen.main.hotLine.JDListenHotLineVM
import com.valneno.smileback.common.net.ResponseError
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick

class JDListenerActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding<ActivityListenerBinding>()

    companion object {

        const val KEY_PAGE_INDEX = "tabIndex"

        // The user data is fetched asynchronously and stored in JDListenConfig before the check,
        // so a rejected user's data is cached too. A failed fetch and a user who is not a regular
        // listener both get the same toast.
        fun startRouter(request: QSRouterRequest) {
            val context = request.context
            JDListenHotLineVM().listenAllUserData { success, data ->
                if (success) {
                    JDListenConfig.getInstance().user = data
                    if (data?.listener != null && data.isRegular()) {
                        // A missing query parameter becomes "", which toIntOrNull turns into 0.
                        // For example, "tabIndex=1" selects index 1, while "abc" or an absent
                        // value selects index 0.
                        val tabIndex = request.uri.getQueryParameter(KEY_PAGE_INDEX)
                        startRouter(context, tabIndex ?: "")
                    } else {
                        showToast(context, "身份不符，请确认后打开")
                    }
                } else {
                    showToast(context, "身份不符，请确认后打开")
                }
            }
        }

        // The index travels as an Int extra and is read back in onNewIntent.
        private fun startRouter(context: Context, tabIndex: String) {
            val intent = Intent(context, JDListenerActivity::class.java).apply {
                putExtra(KEY_PAGE_INDEX, tabIndex.toIntOrNull() ?: 0)
            }
            context.show(intent)
        }
    }

    override fun getSkinConfigCls() = JDListenSkinConfig::class.java

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(R.string.listener_page_title)
        initTab()
        binding.listenerPager.adapter = JDListenerPageAdapter(this)
        // onNewIntent is called by hand so that the launching intent's tab index also applies on
        // first creation. It has to run after the adapter is set, so the pager has pages to
        // select.
        onNewIntent(intent)
        JDListenCallUtils.reLoginIM()
    }

    private fun initTab() {
        binding.tabSegmentListener.setIndicator(JDCommonTabIndicator(color = 0xFFF5B9BE))
        binding.tabSegmentListener.setHideIndicatorWhenTabCountLessTwo(false)
        binding.tabSegmentListener.setItemSpaceInScrollMode(SizeUtils.dp2px(17f))
        binding.tabSegmentListener.updateParentTabBuilder { tabBuilder ->
            tabBuilder.setColorAttr(
                R.attr.qs_skin_text_text,
                R.attr.qs_skin_text_title
            )
            tabBuilder.setTextSize(SizeUtils.dp2px(14f), SizeUtils.dp2px(16f))
            tabBuilder.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        }
        // The second tab's label is chosen from the cached user's isRegular flag, and the order of
        // the array is the order of the tabs.
        for (resId in arrayOf(
            R.string.listener_settings,
            if (JDListenConfig.getInstance().isRegular())
                R.string.listener_record else R.string.listener_exam_record,
        )) {
            val tab = binding.tabSegmentListener.tabBuilder()
                .setText(getString(resId))
                .build(this)
            binding.tabSegmentListener.addTab(tab)
        }
        // Links tab taps and pager swipes so the two stay in step.
        binding.tabSegmentListener.setupWithViewPager(binding.listenerPager)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so offline status is checked again each time the user returns to
        // this screen.
        checkAntUserOfflineDialog()
    }

    private fun checkAntUserOfflineDialog() {
        JDListenHotLineVM().checkOffLine { canUse, message ->
            if (canUse) {
                // A dialog appears only when canUse is true and the message is non-empty, and that
                // message becomes the dialog title.
                if (message.isNullOrEmpty().not()) {
                    JDCenterDialogBuilder(this)
                        .setShowClose(false)
                        .setTitle(message ?: "")
                        .setCancelBtn("确定") {
                            it.dismiss()
                            // Cancel only refreshes the settings page so it reflects the current
                            // status.
                            refreshSettingOnlineStatus()
                        }
                        .setConfirmBtn("已知晓 再次上线") {
                            it.dismiss()
                            // Confirm asks the server to go online. On failure, the error detail
                            // is shown as a toast, and the settings refresh runs in either case.
                            JDListenerSettingVM().onlineStatus(true) { success, error ->
                                if (!success) {
                                    showToast(this, ResponseError.errorCloud(error).detail)
                                }
                                refreshSettingOnlineStatus()
                            }
                        }
                        .setCancelAble(false)
                        .build()
                        .show()
                }
            }
        }
    }

    /**
     * Does nothing unless the current page is the settings fragment and that fragment is both
     * added and created.
     */
    private fun refreshSettingOnlineStatus() {
        (binding.listenerPager.adapter as? JDListenerPageAdapter)?.let {
            it.findFragment(binding.listenerPager.currentItem)?.let { fragment ->
                if (fragment is JDListenerSettingsFragment) {
                    if (fragment.isAdded && fragment.isCreate) {
                        fragment.refresh()
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Falls back to index 0 when the extra is absent. This also handles intents delivered to
        // an existing instance.
        val intExtra = intent.getIntExtra(KEY_PAGE_INDEX, 0)
        binding.listenerPager.currentItem = intExtra
    }

    override fun onBack() {
        // The back click is recorded by two separate trackers before the default back handling
        // runs.
        QSTrackerClick(this, "返回").track("back_button")
        MineTrackHelper.track(this).track("back_button")
        super.onBack()
    }

    override fun getTrackPageId() = "listen_listener"

    override fun getTrackPageName() = "热线志愿者页"

    override fun getTrackPageUrl() = "/listen/listener"

    override fun getTrackPageItemType() = "listen"

    override fun isNeedElevation(): Boolean = false
}
