/*
 * Shows a paged list of recommended courses with a header, a footer added once the last page is
 * reached, and a floating subscribe button that slides aside during horizontal scrolling. onCreate
 * wires the views, registers the view model observers and then requests the first page, so
 * observers exist before any result arrives. Each successful page result updates the shared fields
 * page and hasSubscribe, sets the button's visibility and restarts a one-second timer. That timer
 * redraws rows that need a countdown until every timed row has passed its end time.
 */
package com.valneno.module.course.recommend

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.mvvm.PageListLoadMoreStateCallback
import com.valneno.module.common.mvvm.PageListRefreshStateCallback
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.recommend.adapter.JDCourseRecommendListAdapter
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.module.course.recommend.view.JDCourseRecommendFooterView
import com.valneno.module.course.recommend.view.JDCourseRecommendHeaderView
import com.valneno.module.course.recommend.viewmodel.JDCourseRecommendViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.QSToastUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.jd_course_recommend_activity.*
import java.util.concurrent.TimeUnit

class JDCourseRecommendActivity : JDBaseActivity(),
    QSScreenAutoTrackerDefault2 {

    override fun onCreateSubViewId(): Int? = R.layout.jd_course_recommend_activity

    //数据
    private val viewModel: JDCourseRecommendViewModel by viewModels()

    /**
     * Last page number confirmed by a successful response; a failed load-more leaves it unchanged,
     * so the next attempt asks for the same page.
     */
    internal var page = 1

    internal val adapter = JDCourseRecommendListAdapter()

    internal val mHeaderView by lazy {
        JDCourseRecommendHeaderView(this)
    }

    internal val mFooterView by lazy {
        JDCourseRecommendFooterView(this)
    }

    /**
     * Starts true, so the scroll listener leaves the floating button alone until a response
     * reports that the user has no subscription.
     */
    internal var hasSubscribe = true

    private var isShowFloatImage = true // 默认展示了图片

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {

        setTitle("课程推荐")

        addShareView()

        rvCourseRmd.adapter = adapter
        adapter.addHeaderView(mHeaderView)
        (rvCourseRmd.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        rmdStatusView.onClick {
            refresh()
        }

        srlCourseRmd.setOnRefreshListener {
            refresh(true)
        }
        srlCourseRmd.setOnLoadMoreListener {
            loadMore()
        }

        // Runs once after the first layout and then removes itself, so moveDistance is not
        // recomputed if the button later changes position.
        floatCourseBt.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Example: screen width 1080, button right edge 1040, width 120 gives 1080 - 1040
                // + 60 = 100 px. Shifting right by that puts the button's left edge 60 px from the
                // screen edge, so about half the button stays visible.
                moveDistance = (ScreenUtils.getScreenWidth() - floatCourseBt.right + floatCourseBt.width / 2 ).toFloat()
                floatCourseBt.viewTreeObserver.removeOnGlobalLayoutListener(this)
                LogUtils.e("move$moveDistance")
            }
        })

        rvCourseRmd.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                // With no subscription, horizontal-only scrolling hides the button when more than
                // one record is listed. Any vertical movement starts the slide-back animation
                // again, so the button keeps reappearing.
                if (!hasSubscribe) {
                    if (dy == 0) {
                        if (dx != 0) {
                            if (adapter.data.size > 1) hideSubscribeButton(moveDistance)
                            else floatCourseBt.visibility = View.VISIBLE
                        } else {
                            floatCourseBt.visibility = View.VISIBLE
                        }
                    } else {
                        showSubscribeButton(moveDistance)
                    }
                }
            }
        })


        // Subscribing also records the click with both trackers.
        floatCourseBt.onClick {
            setSubscribe()
            val liveTrack = QSTrackerClick(this, "上新提醒")
            liveTrack.track("update_remind")
            JDTrackButtonClick.track(this@JDCourseRecommendActivity,"上新提醒")
        }
    }

    private fun addShareView() {
        // Replaces any right-side bar buttons with a single share button that opens the share
        // dialog with a link payload.
        topBar?.let {
            it.removeAllRightViews()
            it.addRightImageButton(R.drawable.jd_common_share, R.id.jd_common_bar_button_1)
                ?.setOnClickListener {
                    val shareData = ShareData().also {shareData ->
                        shareData.type = "link"
                        shareData.link = JDNetwork.getWebURL("/learns/recommend/form?jdxl_utm_source=recommend&jdxl_utm_medium=recommend&jdxl_utm_campaign=app_download&jdxl_utm_content=recommend&jdxl_utm_term=app_download")
                        shareData.image = "https://images.example/uploads/app-icon-v1.png"
                        shareData.title = StringUtils.getString(R.string.jd_course_share_title)
                        shareData.content = StringUtils.getString(R.string.jd_course_share_content)
                        shareData.weiboText = StringUtils.getString(R.string.jd_course_share_content)
                    }
                    JDShareDialog.showDialog(this, shareData, this)
                    val liveTrack = QSTrackerClick(this, "分享")
                    liveTrack.track("share")
                    JDTrackButtonClick.track(this, "分享")
                }
        }
    }

    // 悬浮按钮滑出屏幕右侧所需的距离
    private var moveDistance = 0f
    /**
     * Slides the button from moveDistance back to its place after a 700 ms delay over 500 ms,
     * speeding up as it goes. No fillAfter is set because the end position is the layout position.
     */
    private fun showSubscribeButton(moveDistance: Float) {
        isShowFloatImage = true
        val translateAnimation = TranslateAnimation(moveDistance, 0f, 0f, 0f).apply {
            startOffset = 700L
            interpolator = AccelerateInterpolator() //加速
            duration = 500L
        }
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        floatCourseBt.startAnimation(animationSet)
    }

    /**
     * fillAfter keeps the button drawn at the shifted position after the 500 ms slide. The view's
     * real bounds do not move.
     */
    private fun hideSubscribeButton(moveDistance: Float) {
        isShowFloatImage = false
        val translateAnimation = TranslateAnimation(0f, moveDistance, 0f, 0f).apply {
            startOffset = 500L
            duration = 500L
        }
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.addAnimation(translateAnimation)
        floatCourseBt.startAnimation(animationSet)
    }


    /**
     * Read by the loading callback's condition when a refresh result arrives. Pull-to-refresh sets
     * it true; the first load, the status view and onNewIntent set it false.
     */
    internal var showLoading = false
    private fun refresh(show: Boolean = false) {
        showLoading = show
        viewModel.refreshPage()
    }

    private fun loadMore() {
        // Requests one page beyond the last confirmed one; page itself only advances when the
        // load-more response succeeds.
        viewModel.loadMorePage(page + 1)
    }

    private fun registerLiveData() {
        // Callbacks are registered on every emission. The pair's first value carries the header
        // and subscription data, and the second carries the paged records.
        viewModel.refreshPageLiveData.observe(this) {
            //加载中
            addCallback(UiLoadingStateCallback()) { showLoading }
            //列表
            addCallback(PageListRefreshStateCallback(adapter, rmdStatusView, srlCourseRmd)) { it.second }
            //成功
            onSuccess {
                exposure.track()
                // Reset to 1 on refresh, so the footer check below only adds the footer when the
                // result reports a single page in total.
                page = 1
                hasSubscribe = it.first.has_subscribe ?: false
                mHeaderView.setShowInfo(it.first)
                if (hasSubscribe) floatCourseBt.visibility = View.GONE
                else floatCourseBt.visibility = View.VISIBLE
                // The footer is attached at most once, because it is only added while the adapter
                // has no footer layout.
                if (page == it.second.pages && adapter.footerLayout == null &&
                    adapter.footerLayoutCount == 0
                ) {
                    adapter.addFooterView(mFooterView)
                    mFooterView.setFooterData(it.first)
                }

                // Reports "1" as the results value when this page has no records and "0"
                // otherwise.
                openSensorsAutoPageBrowser(mapOf("results" to if (it.second.records.isNullOrEmpty()) "1" else "0"))

                // With no items in the adapter, the user is sent to the filter screen and this
                // activity closes.
                if (adapter.data.size == 0) {
                    QSRouters.build(this@JDCourseRecommendActivity).navigation("/learns/recommend/filter")
                    finish()
                }
                setOpenReadyData(adapter,it.second.records)
            }
        }
        viewModel.loadMorePageLiveData.observe(this) {
            //加载中
            addCallback(PageListLoadMoreStateCallback(adapter, srlCourseRmd)) { it.second }
            //成功
            onSuccess {
                // Takes the page number from the response rather than incrementing locally.
                page = it.second.page()
                hasSubscribe = it.first.has_subscribe ?: false
                if (hasSubscribe) floatCourseBt.visibility = View.GONE
                else floatCourseBt.visibility = View.VISIBLE
                // Reaching the last page through load-more appends the footer only when no
                // footer is attached yet.
                if (page == it.second.pages && adapter.footerLayout == null &&
                    adapter.footerLayoutCount == 0
                ) {
                    adapter.addFooterView(mFooterView)
                    mFooterView.setFooterData(it.first)
                }
                setOpenReadyData(adapter,it.second.records)
            }
        }
    }

    /**
     * A new intent reuses this instance and reloads from the first page without forcing the
     * loading flag.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        refresh()
    }

    var openReadyData: List<JDCourseRecommendPageData>? = null

    var openReadyDisposable : Disposable? = null

    var pageData : List<JDCourseRecommendPageData>? = null

    // 记录需要倒计时的数据并启动计时
    private fun setOpenReadyData(adapter: JDCourseRecommendListAdapter, data: List<JDCourseRecommendPageData>?) {
        pageData = data
        data?.forEach {
            // Gives each timed record of the new page an end time of now plus openStartTime(),
            // which is treated as a millisecond offset.
            if (it.isNeedTimer()) it.localFlashEndTime = System.currentTimeMillis() + it.openStartTime()
        }
        // The timer checks every item currently held by the adapter.
        openReadyData = adapter.data
        // openReadyData holds the adapter's whole list, so rows from earlier pages are checked as
        // well.
        startOpenReadyTimer(adapter)
    }

    // RxJava timer
    private fun startOpenReadyTimer(adapter: JDCourseRecommendListAdapter){
        // Any running interval is disposed before a new one starts, so at most one timer updates
        // the adapter.
        val data = openReadyData ?: return
        stopOpenReadyTimer()
        // First tick fires immediately, then once per second. Results are delivered on the main
        // thread because the adapter is touched.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .io()
            .main()
            .subscribe {
                adapter.data.forEachIndexed { index, history ->
                    if (history.isNeedTimer()){
                        // Shifts the data index by the header count, since the header occupies
                        // adapter position 0.
                        adapter.notifyItemChanged(index+adapter.headerLayoutCount,null)
                    }
                }
                // Checks the list captured when the timer started, not a later reassignment of
                // openReadyData.
                checkOpenReadyNeedRefresh(data)
                // Once no timed row is still counting down, all rows are redrawn once and the
                // interval stops.
                if (openReadyData == null){
                    adapter.notifyDataSetChanged()
                    stopOpenReadyTimer()
                }
            }.let {
                openReadyDisposable = it
            }
    }

    // 检查是否需要刷新页面
    private fun checkOpenReadyNeedRefresh(data: List<JDCourseRecommendPageData>):Boolean{
        // Example: two timed rows ending 3 s and 5 s from now keep isNeedRemove false until the
        // tick at 5 s. The row that expired at 3 s is flagged alreadyRefreshApi only once.
        var refresh = false
        // Stays true when no row needs a timer, so a list without timed rows stops the interval on
        // its first tick.
        var isNeedRemove = true
        val curTime = System.currentTimeMillis()
        data.forEach {
            if (it.isNeedTimer()){
                if (curTime >= it.localFlashEndTime){
                    if (!it.alreadyRefreshApi){
                        it.alreadyRefreshApi = true
                        refresh = true
                    }
                } else {
                    isNeedRemove = false
                }
            }
        }

        if (isNeedRemove) openReadyData = null
        return refresh
    }

    /**
     * Safe to call repeatedly; the field is cleared so startOpenReadyTimer sees no leftover
     * subscription.
     */
    private fun stopOpenReadyTimer(){
        openReadyDisposable?.dispose()
        openReadyDisposable = null
    }

    override fun onDestroy() {
        // Stops the interval before teardown so that ticks cannot reach the adapter of a destroyed
        // screen.
        stopOpenReadyTimer()
        super.onDestroy()
    }

    override fun getTrackPageId(): String = "course_recommend"

    override fun getTrackPageItemType(): String = "course"

    override fun getTrackPageName(): String = "课程推荐结果-非空"

    override fun getTrackPageUrl(): String = "/learns/recommend"

    override fun isEnableSensorsAutoPageBrowser() = false

    override fun onBack() {
        val liveTrack = QSTrackerClick(this, "返回")
        liveTrack.track("back_button")
        JDTrackButtonClick.track(this, "返回")
        super.onBack()
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDCourseSkinConfig::class.java
    }

    /**
     * Built when the activity is constructed and fired on each successful refresh.
     */
    val exposure = QSTrackerExposure(this)

    /**
     * Re-reads the subscription state; the footer is updated only when it is already attached, and
     * the floating button is shown exactly when there is no subscription.
     */
    internal fun checkSubscribe() {
        viewModel.checkSubscribe().observe(this) {
            //成功
            onSuccess {
                // A successful response without a body changes nothing.
                it ?: return@onSuccess
                hasSubscribe = it.has_subscribe ?: false
                if (adapter.footerLayout != null && adapter.footerLayoutCount > 0) {
                    mFooterView.setFooterData(it)
                }
                val noSubscribe = !hasSubscribe
                floatCourseBt.isVisible = noSubscribe
            }
            //失败
            onFail {
                QSToastUtil.show(it?.message)
            }
        }
    }

    /**
     * Hides the button as soon as the request succeeds, then confirms the state through
     * checkSubscribe.
     */
    private fun setSubscribe() {
        viewModel.subscribe().observe(this) {
            //成功
            onSuccess {
                floatCourseBt.visibility = View.GONE
                checkSubscribe()
            }
            //失败
            onFail {
                QSToastUtil.show(it?.message)
            }
        }
    }

    /**
     * Hides the passed view on success and re-reads the subscription state, which can bring the
     * floating button back.
     */
    fun setCancelSubscribe(view: TextView) {
        viewModel.cancelSubscribe().observe(this) {
            //成功
            onSuccess {
                view.visibility = View.GONE
                checkSubscribe()
            }
            //失败
            onFail {
                QSToastUtil.show(it?.message)
            }
        }
    }

}
