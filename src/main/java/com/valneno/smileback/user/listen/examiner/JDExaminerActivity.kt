/*
 * Gates entry to an examiner screen on a server check, then shows a two-tab pager. The URI-based
 * startRouter runs repository calls in GlobalScope and observes the result: null or failure shows
 * a toast, a response with examiner identity opens this activity with a path and tab taken from
 * the URI, and any other response opens JDListenMainActivity instead. onViewCreated reads those
 * extras back, builds the pager adapter with the tab value, and initTab then binds the tab segment
 * to the pager.
 */
package com.valneno.smileback.user.listen.examiner

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.view.JDCommonTabIndicator
import com.valneno.module.listen.bytedance.vm.JDListenByteDanceRepository
import com.valneno.module.listen.listener.exam.vm.JDListenExaminerRepository
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityExaminerBinding
import com.valneno.smileback.user.listen.main.JDListenMainActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.execute
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

import kotlinx.coroutines.GlobalScope

/*
- @Description:   考官页面
*/
class JDExaminerActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding<ActivityExaminerBinding>()

    /**
     * Only "examRecord" selects page 1 in initTab; every other value, including the default
     * "schedule", selects page 0.
     */
    private var path: String = ""

    private val tabTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.examiner_schedule_manage),
            getString(R.string.examiner_record)
        )
    }

    /**
     * Handed only to JDExaminerPagerAdapter; which page opens is decided by path, not by this
     * value.
     */
    private var activeTab: Int = 1

    companion object {
        /**
         * The same key names the URI query parameter and the intent extra, so a router link and
         * the internal launch carry the page path the same way.
         */
        const val KEY_PAGE_INDEX = "examinerPath"

        const val KEY_ACTIVE_TAB = "activeTab"

        fun startRouter(request: QSRouterRequest) {
            val activity = request.context
            GlobalScope.execute {
                // Users who are not ToB equity users skip the channel check and go straight to the
                // identity lookup.
                if (!JDUserHelper.get.isToBCommonEquityUser()) {
                    //C端用户需要先查看身份，在进行下一步操作
                    JDListenExaminerRepository().allUserInfo()
                } else {
                    // For ToB equity users a channel check comes first, and only non-B-channel
                    // users reach the identity lookup.
                    val checkUserResponse = JDListenByteDanceRepository().checkUser()
                    if (checkUserResponse.isBChannel()) {
                        // A null result makes the observer show the no-permission toast rather
                        // than open any page.
                        null
                    } else {
                        JDListenExaminerRepository().allUserInfo()
                    }
                }
            }.observeForever {
                addCallback(UiLoadingStateCallback())
                onSuccess { response ->
                    // 有考官身份才跳转
                    if (response == null) {
                        activity.showToast("无权限查看详情信息")
                    } else if (response.hasExaminerIdentity()) {
                        // For example, "?examinerPath=examRecord&activeTab=0" gives the path
                        // "examRecord" and the tab 0, while a link with neither parameter gives
                        // "schedule" and 1.
                        val examinerPath = request.uri.getQueryParameter(KEY_PAGE_INDEX) ?: "schedule"//默认进入考官排期档
                        val activeTabIndex = request.uri.getQueryParameter(KEY_ACTIVE_TAB)
                        val activeTab = if (activeTabIndex.isNullOrEmpty()) 1 else request.uri.getQueryParameter(
                            KEY_ACTIVE_TAB
                        )?.toInt()
                        startRouter(activity, examinerPath, activeTab)
                    } else activity.show(JDListenMainActivity::class.java)
                }
                onFail {
                    activity.showToast(it.message)
                }
            }
        }

        /*跳转考官页面,支持考官排期档与考试记录档进入*/
        internal fun startRouter(activity: Context, path: String, activeTab: Int?) {
            val intent = Intent(activity, JDExaminerActivity::class.java)
            intent.putExtra(KEY_PAGE_INDEX, path)
            // The reading side in onViewCreated falls back to 1 when no tab value is found.
            intent.putExtra(KEY_ACTIVE_TAB, activeTab)
            activity.show(intent)
        }
    }


    override fun isNeedElevation(): Boolean = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        setTitle(R.string.listen_examiner_page_title)

        // These defaults match the ones used in startRouter, so a launch without extras behaves
        // like a bare router link.
        path = intent.getStringExtra(KEY_PAGE_INDEX) ?: "schedule"
        activeTab = intent.getIntExtra(KEY_ACTIVE_TAB, 1)
        //viewPager
        binding.apply {
            // The adapter must be set before initTab, since setupWithViewPager and the currentItem
            // choice both work against the pager's pages.
            binding.examinerPager.adapter = JDExaminerPagerAdapter(this@JDExaminerActivity, activeTab)
            //tabLayout
            initTab()
        }
    }

    private fun initTab() {
        binding.apply {
            tabSegmentExaminer.setIndicator(
                JDCommonTabIndicator(color = 0xFFF5B9BE))
            // This styling is set before the loop below builds the tabs.
            tabSegmentExaminer.updateParentTabBuilder {
                it.setColorAttr(R.attr.qs_skin_text_text, R.attr.qs_skin_text_title)
                it.setTextSize(SizeUtils.dp2px(14f), SizeUtils.dp2px(16f))
                it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            }
            // The title order must match the pager order: index 0 is the schedule and index 1 is
            // the exam record, as the currentItem branches below assume.
            tabTitles.forEach {
                val bulder = tabSegmentExaminer.tabBuilder()
                val tab = bulder.setText(it).build(this@JDExaminerActivity)
                tabSegmentExaminer.addTab(tab)
            }
            tabSegmentExaminer.setupWithViewPager(examinerPager)
            // The page is chosen after setupWithViewPager so that the tab segment follows the
            // selected page.
            if (path == "examRecord") {
                examinerPager.currentItem = 1 //考试记录档
            } else {
                examinerPager.currentItem = 0 //考官排期
            }
        }
    }

    /**
     * 页面pageId
     */
    override fun getTrackPageId(): String = "listen_examiner"

    /**
     * 页面name
     */
    override fun getTrackPageName(): String = "倾诉考官页"

    /**
     * 页面url
     */
    override fun getTrackPageUrl(): String = "/listen/examiner"

    /**
     * 页面类型
     */
    override fun getTrackPageItemType(): String = "listen"
}
