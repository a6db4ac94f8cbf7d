/*
 * Shows the hotline screen for a user who has a listener profile but is not regular. The screen is
 * a tab segment bound to a pager whose pages come from JDListenExamStudentAdapter. Callers open it
 * through start with explicit tab values, or through startRouter, which first loads the user and
 * shows a toast instead if the check fails. The activeTab extra is read once and handed to the
 * adapter. The tabIndex extra picks the visible page on creation and on every later onNewIntent.
 */
package com.valneno.module.listen.listener.exam

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.view.JDCommonTabIndicator
import com.valneno.module.listen.bytedance.utils.JDListenCallUtils
import com.valneno.module.listen.listener.exam.adapter.JDListenExamStudentAdapter
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdListenExamStudentActivityBinding
import com.valneno.smileback.user.listen.JDListenConfig
import com.valneno.smileback.user.listen.main.hotLine.JDListenHotLineVM
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDListenExamStudentActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding<JdListenExamStudentActivityBinding>()

    /**
     * Titles come from a string array resource, and initTab adds one tab per entry in array order.
     */
    private val tabTitles: Array<String> by lazy {
        resources.getStringArray(R.array.jd_listen_act_student_tab)
    }

    /**
     * Defaults to 1 when the launch intent lacks the extra; here it is only passed to the adapter
     * and never used to pick the visible page.
     */
    private var activeTab: Int = 1

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        activeTab = intent.getIntExtra(KEY_ACTIVE_TAB, 1)
        // Swiping is disabled, so the page changes only through the tab segment or the tabIndex
        // extra.
        binding.listenPager.isUserInputEnabled = false
        binding.listenPager.adapter = JDListenExamStudentAdapter(this, activeTab)
        title = "热线志愿者"
        initTab()
        // Routing the launch intent through onNewIntent makes first launch and later re-delivery
        // select the page the same way; it runs only after the adapter and tabs exist.
        onNewIntent(intent)
        JDListenCallUtils.reLoginIM()
    }

    private fun initTab() {
        binding.tabSegmentListen.setIndicator(JDCommonTabIndicator(
            color = 0xFFF5B9BE
        ))
        // Each setter takes a pair of values, two colour attributes, 14dp and 16dp text sizes, and
        // regular and bold typefaces, so the tabs carry two distinct styles.
        binding.tabSegmentListen.updateParentTabBuilder {
            it.setColorAttr(com.open.qskit.R.attr.qs_skin_text_text, com.open.qskit.R.attr.qs_skin_text_title)
            it.setTextSize(
                SizeUtils.dp2px(14f),
                SizeUtils.dp2px(16f)
            )
            it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        }
        for (title in tabTitles) {
            val tabItem = binding.tabSegmentListen.tabBuilder()
                .setText(title)
                .build(this)
            binding.tabSegmentListen.addTab(tabItem)
        }
        // Binding after every tab has been added links tab taps with the pager's current item.
        binding.tabSegmentListen.setupWithViewPager(binding.listenPager)
    }

    override fun getTrackPageId(): String = "listen_hotlineTesting"

    override fun getTrackPageName(): String = "热线预备志愿者页"

    override fun getTrackPageItemType(): String = "listen"

    override fun getTrackPageUrl(): String {
        return "/listen/hotlineTesting"
    }

    companion object {
        const val KEY_ACTIVE_TAB = "activeTab"
        const val KEY_MAIN_TAB = "tabIndex"
        /**
         * Both tab values are nullable; tabIndex defaults to 0 and is the page onNewIntent later
         * selects.
         */
        fun start(context: Context, activeTab: Int?, tabIndex: Int? = 0) {
            val intent = Intent(context, JDListenExamStudentActivity::class.java)
            intent.putExtra(KEY_ACTIVE_TAB, activeTab)
            intent.putExtra(KEY_MAIN_TAB, tabIndex)
            context.show(intent)
        }

        fun startRouter(request: QSRouterRequest) {
            val context = request.context
            // The screen opens only when the user data request succeeds, the loaded user has a
            // non-null listener, and isRegular() is false; any other outcome shows the same
            // identity-mismatch toast. On success the loaded user is stored in JDListenConfig
            // before the check.
            JDListenHotLineVM().listenAllUserData { success, user ->
                if (success) {
                    JDListenConfig.instance.user = user
                    if (user?.listener != null && !user.isRegular()) {
                        // Missing query parameters fall back to 1 and 0, while a present but
                        // non-numeric value makes toInt throw; for example ?activeTab=2 with no
                        // tabIndex opens with tabID 2 and mainTabID 0.
                        val tabID =
                            request.uri.getQueryParameter(KEY_ACTIVE_TAB)?.toInt()
                                ?: 1
                        val mainTabID =
                            request.uri.getQueryParameter(KEY_MAIN_TAB)?.toInt()
                                ?: 0
                        start(context, tabID, mainTabID)
                    } else {
                        context.showToast("身份不符，请确认后打开")
                    }
                } else {
                    context.showToast("身份不符，请确认后打开")
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra selects page 0.
        val tabID = intent?.getIntExtra(KEY_MAIN_TAB, 0) ?: 0
        binding.listenPager.currentItem = tabID
    }
}
