/*
 * Shows a paged list of member courses, either the free set or the discounted set depending on a
 * boolean extra, with its data loaded through JDMemberCourseViewModel. onCreate reads the flag,
 * wires the views and listeners, subscribes to the view model's refresh and load-more LiveData,
 * and then starts the first refresh. A successful refresh resets the page counter and updates the
 * member-open button. A successful load-more takes the page number from its result.
 */
package com.valneno.module.member.center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.mvvm.PageListLoadMoreStateCallback2
import com.valneno.module.common.mvvm.PageListRefreshStateCallback2
import com.valneno.module.member.center.adapter.JDMemberCenterCourseAdapter
import com.valneno.module.member.center.view.JDMemberOpenButtonView
import com.valneno.module.member.center.viewmodel.JDMemberCourseViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class JDMemberCourseActivity : JDBaseActivity() {

    companion object {

        private const val EXTRA_TYPE = "type"
        private const val EXTRA_TITLE = "title"

        /**
         * freeType selects which course list is loaded and tracked; title may be null and is
         * passed to setTitle.
         */
        fun start(context: Context, freeType: Boolean, title: String?) {
            val intent = Intent(context, JDMemberCourseActivity::class.java)
            intent.putExtra(EXTRA_TYPE, freeType)
            intent.putExtra(EXTRA_TITLE, title)
            context.show(intent)
        }

    }

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_member_center_activity_course
    }

    /**
     * Read from the intent in onCreate before any refresh runs, so every view model call and
     * tracking getter sees the launch value.
     */
    private var freeType = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        freeType = intent.getBooleanExtra(EXTRA_TYPE, false)

        //初始化
        init()

        //注册
        registerLiveData()

        //加载
        refresh()

    }

    private fun init() {

        setTitle(intent.getStringExtra(EXTRA_TITLE))

        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<StatusView>(R.id.status_view).onClick {
            refresh()
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnRefreshListener {
            refresh()
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnLoadMoreListener {
            loadMore()
        }

        // A user change refreshes with showLoading = true, unlike the pull-to-refresh and
        // status-view taps, which use the default false.
        JDUserHelper.liveUserChanged(this) {
            refresh(true)
        }

    }

    private fun registerLiveData() {

        // Callbacks are attached to each emitted state object, not once, so each refresh result
        // carries its own loading, list and empty-state handling.
        with(viewModel.refreshPageLiveData) {
            observe(this@JDMemberCourseActivity) {
                with(it) {

                    // loading is shown only when the current refresh asked for it
                    addCallback(LoadingStateCallback()) { showLoading }

                    // The emitted value is a pair: its second part feeds the list adapter and
                    // status views, and its first part sets the open button below.
                    addCallback(
                        PageListRefreshStateCallback2(
                            adapter,
                            findViewById<StatusView>(R.id.status_view),
                            findViewById<SmartRefreshLayout>(R.id.refresh_view)
                        )
                    ) { it.second }

                    onSuccess {
                        // Resetting to 1 after a refresh means the next loadMore asks for page 2.
                        page = 1

                        findViewById<JDMemberOpenButtonView>(R.id.open_view).setMemberOpenStatus(it.first)

                    }
                }
            }
        }

        viewModel.loadMorePageLiveData.observe(this) {
            with(it) {
                addCallback(
                    PageListLoadMoreStateCallback2(
                        adapter,
                        findViewById<SmartRefreshLayout>(R.id.refresh_view)
                    )
                )
                onSuccess {
                    // A null result keeps the current page, so the next loadMore requests the same
                    // page + 1 again.
                    page = it?.page() ?: page
                }
            }
        }

    }

    private fun refresh(showLoading: Boolean = false) {
        // This field is read by the LoadingStateCallback selector when the refresh state emits, so
        // it must be set before refreshPage is called.
        this.showLoading = showLoading
        viewModel.refreshPage(freeType)
    }

    private fun loadMore() {
        // The request asks for the page after the last confirmed one, e.g. page 3 when page is 2.
        viewModel.loadMorePage(freeType, page + 1)
    }

    private var showLoading = false
    private val viewModel by viewModels<JDMemberCourseViewModel>()

    private val adapter = JDMemberCenterCourseAdapter()

    private var page = 1

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this)
    }

    /**
     * The tracking page name and the screen URL below both follow freeType, so the two list
     * variants are reported separately.
     */
    override fun getTrackAutoPageName(): String {
        return if (freeType) {
            "免费课页面"
        } else {
            "会员特惠课"
        }
    }

    override fun getTrackAutoScreenUrl(): String {
        return if (freeType) {
            "/vip/free_course"
        } else {
            "/vip/special_course"
        }
    }

}
