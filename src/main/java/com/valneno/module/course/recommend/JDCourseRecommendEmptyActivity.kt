/*
 * Shows course recommendations for the user's tags and lets the user drop tags one at a time to
 * widen the match. refresh loads the user's tags, builds removable tag chips and calls
 * requestList. requestList rebuilds the list with a suggestion adapter when nothing matched, or
 * with a paged adapter when records came back, which loadMore then extends. Both paths go through
 * setOpenReadyData, which stamps a local deadline on each timed course and restarts a one-second
 * timer that repaints those rows until every deadline has passed. requestTags, page, pageData and
 * the timer disposable are shared across these calls, and onDestroy disposes the timer.
 */
package com.valneno.module.course.recommend

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.recommend.adapter.JDCourseRmdEmptyLookAdapter
import com.valneno.module.course.recommend.adapter.JDCourseRmdEmptyPageAdapter
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.module.course.recommend.model.JDCourseRmdPageByTagsBean
import com.valneno.module.course.recommend.model.JDCourseRmdTagsBean
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.jd_course_recommend_empty_activity.*
import java.util.concurrent.TimeUnit

/**
 * Screen that reports itself to the screen tracker through the page overrides at the end and uses
 * the course skin config.
 */
class JDCourseRecommendEmptyActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {
    override fun onCreateSubViewId(): Int {
        return R.layout.jd_course_recommend_empty_activity
    }

    /**
     * Supplies the three requests used here: the user's tags, the first page for a tag list, and
     * further pages.
     */
    private val vm = JDCourseRmdVM()

    lateinit var lookAdapter: JDCourseRmdEmptyLookAdapter
    lateinit var pageAdapter: JDCourseRmdEmptyPageAdapter

    /**
     * Filled by refresh from tag ids, with a null tag_id stored as an empty string. After
     * requestList runs, requestTags is this same list object, so removing a chip edits both.
     */
    private var tags: MutableList<String> = mutableListOf()
    /**
     * Reset to 1 by each successful requestList. loadMore increments it before its request and
     * rolls it back when the request fails.
     */
    private var page = 1//分页加载  page
    var requestTags: MutableList<String> = mutableListOf()

    /**
     * Every course under countdown tracking. Each successful requestList clears it, and
     * setOpenReadyData appends to it.
     */
    var pageData: MutableList<JDCourseRecommendPageData> = mutableListOf()
    /**
     * Points to pageData while some timed course is still counting down. checkOpenReadyNeedRefresh
     * sets it to null once none is, and the timer treats that as its stop signal.
     */
    var openReadyData: MutableList<JDCourseRecommendPageData>? = null
    /**
     * Holds the one-second repaint timer. At most one exists at a time, because
     * startOpenReadyTimer disposes the old one before creating a new one.
     */
    var openReadyDisposable: Disposable? = null

    @SuppressLint("InflateParams")
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("课程推荐")
        // Change animations are off, so the per-second notifyItemChanged calls from the countdown
        // timer rebind rows without running a change animation each tick.
        rvRmdTag.itemAnimator.apply {
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }
        addShareView()
        refresh()
        // Tapping the status view, for example after a failure, reruns the whole tag and list
        // load.
        statusView.onClick {
            refresh()
        }

        // Pull-to-refresh stays off and only load-more is used; requestList and loadMore switch
        // load-more on or off depending on the result.
        srlRmdEmpty.setEnableRefresh(false)
        srlRmdEmpty.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun addShareView() {
        topBar?.let {
            it.removeAllRightViews()
            // The share button builds a link-type ShareData with a fixed web path, an icon image
            // and string-resource title and text, opens the share dialog and records the click.
            it.addRightImageButton(R.drawable.jd_common_share, R.id.jd_common_bar_button_1)?.setOnClickListener {
                val shareData = ShareData()
                shareData.type = "link"
                shareData.link =
                    JDNetwork.getWebURL("/learns/recommend/form?jdxl_utm_source=recommend&jdxl_utm_medium=recommend&jdxl_utm_campaign=app_download&jdxl_utm_content=recommend&jdxl_utm_term=app_download")
                shareData.image =
                    "https://img.example/uploads/app-icon-v1.png"
                shareData.title = StringUtils.getString(R.string.jd_course_share_title)
                shareData.content = StringUtils.getString(R.string.jd_course_share_content)
                shareData.weiboText = StringUtils.getString(R.string.jd_course_share_content)
                JDShareDialog.showDialog(this, shareData, this)
                JDTrackButtonClick.track(this, "分享")
            }
        }
    }

    private fun refresh() {
        statusView.showLoading()
        // With a non-empty tag list this starts the list request and draws the chips. An empty
        // list only hides the loader, and a failure shows the fail state with the error message as
        // a toast.
        vm.userTags { isSuccess: Boolean, data: List<JDCourseRmdTagsBean>?, error: Throwable? ->
            if (isSuccess) {
                if (null != data && data.isNotEmpty()) {
                    tags.clear()
                    // Null ids become empty strings, so tags has the same length as data and the
                    // isNotEmpty check below holds whenever data is non-empty.
                    data.forEach { bean -> tags.add(bean.tag_id ?: "") }
                    if (tags.isNotEmpty()) {
                        requestList(tags)
                    }
                    setTagView(data)
                } else {
                    statusView.hideLoading()
                }
            } else {
                statusView.showFail()
                QSToastUtil.show(error?.message)
            }
        }
    }

    /**
     * Rebuilds the chip row from scratch and gives a chip only to tags with type above 2, counting
     * a null type as 0. For types [1, 3, 5], chips appear for 3 and 5, and the type 5 chip keeps
     * the layout's default colors because only 3, 4 and 6 are styled.
     */
    private fun setTagView(data: List<JDCourseRmdTagsBean>) {
        layoutRmdTag.removeAllViews()
        var modifyData = ArrayList<JDCourseRmdTagsBean>()
        //只显示 type 大于 2 的标签
        data.forEach {
            if ((it.type ?: 0) > 2) {
                modifyData.add(it)
            }
        }

        modifyData.forEachIndexed { i, bean ->
            var tagView =
                LayoutInflater.from(this).inflate(R.layout.jd_course_rmd_empty_tag, null)
            tagView.findViewById<AppCompatTextView>(R.id.textTagName).text = bean.tag_name
            when (bean.type) {
                3 -> {//橙色
                    tagView.setBackgroundColor(Color.parseColor("#14EB9A69"))
                    tagView.findViewById<AppCompatImageView>(R.id.imgTagClose)
                        .setImageResource(com.valneno.smileback.R.drawable.jd_course_rmd_tag_icon_close_orange)
                    tagView.findViewById<AppCompatTextView>(R.id.textTagName)
                        .setTextColor(Color.parseColor("#EB9A69"))
                }
                4 -> {//绿色
                    tagView.setBackgroundColor(Color.parseColor("#147CC297"))
                    tagView.findViewById<AppCompatImageView>(R.id.imgTagClose)
                        .setImageResource(com.valneno.smileback.R.drawable.jd_course_rmd_tag_icon_close_green)
                    tagView.findViewById<AppCompatTextView>(R.id.textTagName)
                        .setTextColor(Color.parseColor("#7CC297"))
                }
                6 -> {//蓝色
                    tagView.setBackgroundColor(Color.parseColor("#145EA4D4"))
                    tagView.findViewById<AppCompatImageView>(R.id.imgTagClose)
                        .setImageResource(com.valneno.smileback.R.drawable.jd_course_rmd_tag_icon_close_blue)
                    tagView.findViewById<AppCompatTextView>(R.id.textTagName)
                        .setTextColor(Color.parseColor("#5EA4D4"))
                }
                else -> {}
            }
            layoutRmdTag.addView(tagView)
            // Closing a chip removes the tapped view, drops its id from requestTags and re-queries
            // with a loading dialog. A chip whose tag_id is null does nothing when tapped.
            tagView.onClick {
                LogUtils.e(i)
                bean.tag_id?.let { tagId ->
                    layoutRmdTag.removeView(it)
                    modifyData.remove(bean)
                    requestTags.remove(tagId)
                    requestList(requestTags, showLoading = true)
                    JDTrackButtonClick.track(this@JDCourseRecommendEmptyActivity, "空结果-标签关闭")
                }
            }
        }
    }

    /**
     * Queries the first page for the given tags and rebuilds the list. The passed list becomes
     * requestTags itself rather than a copy, so later chip removals change it in place.
     * showLoading adds a blocking dialog over the status-view loader and is true only when a chip
     * is closed.
     */
    fun requestList(tags: MutableList<String>, showLoading: Boolean? = false) {
        if (!statusView.isLoading()) {
            statusView.showLoading()
        }
        if (showLoading == true) {
            showLoadingDialog()
        }
        requestTags = tags
        vm.getDataByTags(this.requestTags, object : JDObserver<JDCourseRmdPageByTagsBean>() {
            override fun onSuccess(data: JDCourseRmdPageByTagsBean?) {
                statusView.hideLoading()
                srlRmdEmpty.finishRefresh()
                if (showLoading == true) {
                    hideLoadingDialog()
                }
                // Every successful query restarts paging and countdown tracking, whichever branch
                // follows. When data is null, only the loaders are hidden and the previous adapter
                // stays bound.
                page = 1
                pageData.clear()
                if (null != data) {
                    // No matching records: show the empty hint and the chips, bind the suggestion
                    // adapter fed by takeLookBean, turn load-more off and close the list with the
                    // no-more footer.
                    if (null == data.records || data.records!!.isEmpty()) {
                        layoutRmdEmpty.visibility = View.VISIBLE
                        textRmdLookTip.visibility = View.VISIBLE
                        layoutRmdTag.visibility = View.VISIBLE
                        textRmdEmptyTip.text = "没有匹配到对应课程，尝试减少标签看看结果吧"
                        layoutRmdList.setBackgroundColor(Color.parseColor("#fafafa"))
                        layoutRmdList.skin { background(R.attr.jd_skin_course_no_test_bg) }
                        srlRmdEmpty.setEnableLoadMore(false)

                        lookAdapter = JDCourseRmdEmptyLookAdapter()
                        lookAdapter.bindToRecyclerView(rvRmdTag)
                        lookAdapter.setNewData(data.takeLookBean)
                        // Null is enough here, because for this adapter setOpenReadyData reads the
                        // courses nested in adapter.data instead of mData.
                        setOpenReadyData(lookAdapter, null)

                        srlRmdEmpty.setEnableLoadMore(false)
                        lookAdapter.addFooterView(
                            LayoutInflater.from(this@JDCourseRecommendEmptyActivity)
                                .inflate(
                                    R.layout.jd_course_list_bottom_nodata,
                                    null
                                )
                        )


                    } else {
                        layoutRmdEmpty.visibility = View.GONE
                        textRmdLookTip.visibility = View.GONE
                        layoutRmdList.setBackgroundColor(Color.parseColor("#ffffff"))
                        layoutRmdList.skin { background(com.open.qskit.R.attr.qs_skin_color_background_white) }

                        // With more than two tags still applied, the chips stay visible so the
                        // user can keep removing them; with two or fewer, the chips hide and the
                        // hint presents the records as popular picks. Three tags left shows the
                        // chips, two hides them.
                        if (requestTags.size > 2) {
                            textRmdEmptyTip.text = "匹配到部分课程，也可以继续减少标签看结果哦"
                            layoutRmdTag.visibility = View.VISIBLE
                        } else {
                            textRmdEmptyTip.text = "为你推荐以下热门课程，快去看看吧"
                            layoutRmdTag.visibility = View.GONE
                        }
                        srlRmdEmpty.setEnableLoadMore(true)
                        pageAdapter = JDCourseRmdEmptyPageAdapter()
                        pageAdapter.bindToRecyclerView(rvRmdTag)
                        pageAdapter.setNewData(data.records)
                        setOpenReadyData(pageAdapter, data.records)

                        // Load-more stays on only while pages remain. Current 1 of pages 3 enables
                        // it; current 3 of 3 disables it, and addPageFootView then adds the
                        // footer.
                        if (data.current < data.pages) {
                            srlRmdEmpty.setEnableLoadMore(true)
                        } else {
                            srlRmdEmpty.setEnableLoadMore(false)
                        }
                        addPageFootView(data)
                    }
                }
            }

            // A failure keeps the old list underneath but covers it with the fail state, whose tap
            // calls refresh.
            override fun onFail(error: Throwable) {
                if (showLoading == true) {
                    hideLoadingDialog()
                }
                statusView.showFail()
                QSToastUtil.show(error.message)
            }

        })
    }

    /**
     * The counter advances before the request so pageMore asks for the next page, and a failure
     * rolls it back so the next attempt asks for the same page. finishLoadMore runs at once,
     * before the result arrives.
     */
    private fun loadMore() {
        page += 1
        srlRmdEmpty.finishLoadMore()
        vm.pageMore(page, requestTags) { isSuccess: Boolean, bean: JDCourseRmdPageByTagsBean?, error: Throwable? ->
            if (isSuccess) {
                // pageAdapter is created only in the matched-records branch, the only branch that
                // enables load-more.
                bean?.records?.let {
                    pageAdapter.addData(it)
                    setOpenReadyData(pageAdapter, it)
                    pageAdapter.notifyDataSetChanged()
                }
                // A null bean counts as current 0 of pages 0, which turns load-more off.
                val current = bean?.current ?: 0
                val pages = bean?.pages ?: 0
                if (current < pages) {
                    srlRmdEmpty.setEnableLoadMore(true)
                } else {
                    srlRmdEmpty.setEnableLoadMore(false)
                }
                addPageFootView(bean)
            } else {
                page -= 1
                QSToastUtil.show(error?.message)
            }
        }
    }

    /**
     * Adds the no-more footer once the last page is shown and no footer exists yet, so repeated
     * calls add at most one. A null data makes both sides of the comparison null and therefore
     * equal, so the footer is added in that case too.
     */
    private fun addPageFootView(data: JDCourseRmdPageByTagsBean?) {
        if (data?.current == data?.pages && pageAdapter.footerLayout == null && pageAdapter.footerLayoutCount == 0) {
            pageAdapter.addFooterView(
                LayoutInflater.from(this)
                    .inflate(R.layout.jd_course_list_bottom_nodata, null)
            )
        }
    }


    //限时开课时间封装
    private fun setOpenReadyData(
        adapter: BaseQuickAdapter<*, *>,
        mData: List<JDCourseRecommendPageData>?
    ) {
        // pageData is cleared on each new tag query. Only the items added here are stamped below.
        val newItems = mutableListOf<JDCourseRecommendPageData>()
        // Collects the courses that just came into view. For the suggestion adapter these are all
        // courses nested in its groups; for the paged adapter only mData, which on load-more is
        // just the appended page.
        if (adapter is JDCourseRmdEmptyLookAdapter) {
            adapter.data.forEach {
                if (it.courses != null) {
                    newItems.addAll(it.courses!!)
                }
            }
        } else if (adapter is JDCourseRmdEmptyPageAdapter) {
            mData?.apply {
                newItems.addAll(this)
            }
        }
        // Earlier items keep their deadlines and only new ones are stamped, so paging in more
        // records never restarts countdowns already running.
        pageData.addAll(newItems)
        newItems.forEach {
            if (it.isNeedTimer()) {
                // The deadline is the stamping moment plus openStartTime(). If openStartTime()
                // returns 60000, the course counts as done one minute after it was loaded.
                it.localFlashEndTime = System.currentTimeMillis() + it.openStartTime()
            }
        }
        // The same list object as pageData, not a copy. Setting it to non-null re-arms the timer
        // even after an earlier round had nulled it.
        openReadyData = pageData

        startOpenReadyTimer(adapter)
    }

    //每秒刷新需要倒计时的课程
    private fun startOpenReadyTimer(adapter: BaseQuickAdapter<*, *>) {
        // No timer starts while openReadyData is null. Each call replaces any running timer, and
        // the first tick comes without delay.
        openReadyData?.apply {
            stopOpenReadyTimer()
            openReadyDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS).io()
                    .main()
                    .subscribe {
                        // Each tick repaints only rows that hold a timed course. For the
                        // suggestion adapter, group row i is notified once per timed course inside
                        // it.
                        when (adapter) {
                            is JDCourseRmdEmptyLookAdapter -> {
                                adapter.data.forEachIndexed { i, bean ->
                                    bean.courses?.forEachIndexed { j, course ->
                                        if (course.isNeedTimer()) {
                                            adapter.refreshItem(j)
                                            adapter.notifyItemChanged(i)
                                        }
                                    }
                                }
                            }

                            is JDCourseRmdEmptyPageAdapter -> {
                                // The null payload makes the adapter fully rebind that row, so its
                                // countdown text is redrawn.
                                adapter.data.forEachIndexed { index, course ->
                                    if (course.isNeedTimer()) {
                                        adapter.notifyItemChanged(
                                            index,
                                            null
                                        )
                                    }
                                }
                            }
                        }

                        // this is the list captured when the timer started, so the check keeps
                        // scanning that list after the field is nulled.
                        checkOpenReadyNeedRefresh(this)

                        // Once every deadline has passed, one full repaint shows the final state
                        // and the timer stops.
                        if (null == openReadyData) {
                            //所有课程倒计时完成
                            adapter.notifyDataSetChanged()
                            stopOpenReadyTimer()
                        }
                    }
        }
    }

    /**
     * Compares each timed course with the clock. It nulls openReadyData when no countdown is still
     * running, which includes an empty list or a list with no timed courses. It returns true the
     * first time a course passes its deadline, and alreadyRefreshApi keeps that course from
     * reporting again. With deadlines at 10s and 20s and the clock at 15s, the first course is
     * flagged, true is returned, and the list stays active.
     */
    fun checkOpenReadyNeedRefresh(data: MutableList<JDCourseRecommendPageData>): Boolean {
        var isAllDone = true
        var needRefreshApi = false
        var currentTime = System.currentTimeMillis()
        data.forEach {
            if (it.isNeedTimer()) {
                if (currentTime >= it.localFlashEndTime) {//当前时间 >= 课程结束时间
                    if (!it.alreadyRefreshApi) {
                        it.alreadyRefreshApi = true
                        needRefreshApi = true
                    }
                } else {
                    isAllDone = false
                }
            }
        }
        if (isAllDone)
            openReadyData = null
        return needRefreshApi
    }

    /**
     * Can be called any number of times; after the field is nulled, later calls do nothing.
     */
    fun stopOpenReadyTimer() {
        openReadyDisposable?.dispose()
        openReadyDisposable = null
    }

    /**
     * Stops the timer before teardown, so no tick can touch the adapters of a destroyed screen.
     */
    override fun onDestroy() {
        stopOpenReadyTimer()
        super.onDestroy()
    }

    /**
     * Selects the course module's skin config for this screen.
     */
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDCourseSkinConfig::class.java
    }

    /**
     * This path, together with the id, name and item type below, is fixed and is reported by the
     * screen tracker for this page.
     */
    override fun getTrackPageUrl(): String {
        return "/learns/recommend/filter"
    }

    override fun getTrackPageId(): String {
        return "course_recommend_filter"
    }

    override fun getTrackPageName(): String {
        return "课程推荐结果-空"
    }

    override fun getTrackPageItemType(): String {
        return "course"
    }
}
