/*
 * Shows a course detail screen that switches between a before-purchase layout and several
 * after-purchase layouts, depending on the JDCourseDetail held in the detail field. refreshData is
 * the central reload: it reports a footprint, asks the shared JDCourseVM for the detail through a
 * JDCourseDetailRefreshObserver, and reloads the floating image. Public setters such as initTab,
 * setAfterBuyNotOpenView, setStickHeaderView, initRebate and setCourseIntegralView each take a
 * detail and configure one part of the screen. Once detail is set, hasPurchase() picks the branch
 * in most tab, scroll and back handlers. Bus events, user changes and onResume all lead back to
 * refreshData, while pay, payDeposit, payGroupOn and freeReceive build an order or JDPayProduct
 * and report through trackBuyClick.
 */
package com.valneno.smileback.course.detail

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.appbar.AppBarLayout
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.consult.detail.bean.JDCourseUpdateTrackData
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.detail.activity.JDCourseBuyAfterDetailIntroActivity
import com.valneno.module.course.detail.bean.JDCourseBuyAfterTaskEventData
import com.valneno.module.course.detail.dialog.JDCourseBuyAfterGraduateDialog
import com.valneno.module.course.detail.dialog.JDCourseDetailBrowserCouponDialog
import com.valneno.module.course.detail.dialog.JDCourseEvaluatePop
import com.valneno.module.course.detail.dialog.JDCourseOverTimeTipsBottomDialog
import com.valneno.module.course.detail.fragment.JDCourseBuyAfterOpenAfterAFragment
import com.valneno.module.course.detail.fragment.JDCourseDetailAfterBuyOpenBeforeFragment
import com.valneno.module.course.detail.fragment.JDCourseNewDetailFragment
import com.valneno.module.course.detail.fragment.JDCourseNewHomeworkTabFragment
import com.valneno.module.course.detail.utils.JDClipBlurTransformation
import com.valneno.module.course.detail.utils.JDCourseDetailCouponSp
import com.valneno.module.course.detail.utils.TextEllipsizeSpanUtil
import com.valneno.module.course.homework.model.JDCourseFinishHomeworkEvent
import com.valneno.module.course.pay.JDCoursePayActivity
import com.valneno.module.course.pay.model.JDCourseDetailEvent
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.module.course.shopcart.model.JDCourseShopCartAddCartEventData
import com.valneno.module.course.shopcart.model.JDShopCartRefreshCourseEventData
import com.valneno.module.integral.common.JDIntegralCommonReceiveDialogHelper
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.mine.footprint.repository.JDMineFootprintRepository
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackBuyClick
import com.valneno.smileback.common.track.JDTrackPopupWindow
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.college.dialog.JDCourseCollegeAdviserDialog
import com.valneno.smileback.course.college.model.JDCourseCollegePageData
import com.valneno.smileback.course.detail.adapter.JDCoursePagerAdapter
import com.valneno.smileback.course.detail.dialog.JDCourseGroupGuideSheetDialog
import com.valneno.smileback.course.detail.dialog.JDCourseJoinGroupDialog
import com.valneno.smileback.course.detail.dialog.JDRebateDialog
import com.valneno.smileback.course.detail.fragment.JDCourseBuyAfterFragment
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseCollectResult
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.course.detail.model.JDCourseOptimalData
import com.valneno.smileback.course.detail.model.JDGroupBuying
import com.valneno.smileback.course.detail.view.JDTabLayoutView
import com.valneno.smileback.course.pay.JDPayVM
import com.valneno.smileback.course.pay.pay.model.JDOrder
import com.valneno.smileback.course.pay.pay.model.JDPayProduct
import com.valneno.smileback.databinding.JdCourseActivityDetailBinding
import com.valneno.smileback.home.main.host.model.JDHomePopupData
import com.valneno.smileback.main.evaluate.commit.JDMainEvaluateCommitActivity
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenHeight
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.io
import com.open.qskit.extension.isFullScreen
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.extension.toThumbnailImageUrl
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlin.jvm.internal.Ref

/**
 * 课程详情 - 页面
 */
class JDCourseDetailActivity : JDBaseActivity(), JDTabLayoutView.OnTabClickListener,
    AppBarLayout.OnOffsetChangedListener, JDUserChangedListener, QSScreenAutoTrackerDefault2 {

    /**
     * These overrides supply the page identity used by QSScreenAutoTrackerDefault2. The item id
     * and the url both come from courseId, so before onViewCreated reads the intent the id is null
     * and the url reads /learns/null.
     */
    override fun getTrackPageId(): String = "course_detail"

    override fun getTrackPageName(): String = "课程详情"

    override fun getTrackPageItemType(): String = "course"

    override fun getTrackPageItemId(): String? = courseId

    override fun getTrackPageUrl(): String {
        return "/learns/${courseId}"
    }

    /**
     * The view binding is created lazily on first access, so any method that touches binding needs
     * the activity's content to be set up already.
     */
    internal val binding by lazyCreateBinding(JdCourseActivityDetailBinding::class.java, this)

    /**
     * This one view-model instance serves every request made here, and onViewCreated hands the
     * same instance to courseFooterView, so footer requests and page requests share it.
     */
    @JvmField
    val vm = JDCourseVM()

    /**
     * The loaded course detail. hasPurchase, getLastId, getTrailChapterId, isExpired, category and
     * the offset handlers all read it, and each of them treats a null detail as a course that is
     * not purchased and has no data.
     */
    @JvmField
    var detail: JDCourseDetail? = null

    /**
     * The adapter is assigned in setAfterBuyNotOpenView, which rebuilds it on each call. Only
     * goToTop checks isInitialized; every other reader uses it directly, and reading it before any
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: JDCoursePagerAdapter

    /**
     * True only when the launching intent carried VALUE_TO_PAY under the toPay key; a missing
     * extra or any other string gives false.
     */
    var toPay = false

    /**
     * Read once from the intent in onViewCreated. The setter is private, so outside code can read
     * the id but never change it.
     */
    var courseId: String? = null
        private set

    /**
     * Holds the raw tab string from the intent, with an empty string when it is absent.
     * jumpSelectTab acts only on "0", "1", "2" and "3".
     */
    private var tabIndex = ""
    var first = true

    /**
     * UTM parameters that pay, payDeposit, payGroupOn, freeReceive and addShopCart forward. pay
     * replaces the map whenever it receives a non-null utm argument.
     */
    var utmMap: HashMap<String, String>? = null
    /**
     * Exposure tracker bound to this activity. It records the float view, the rebate layout and
     * the evaluate pop when they are shown.
     */
    val exposure = QSTrackerExposure(this)

    internal var needJumpGroupOnDetail = false

    /**
     * 购买前课程详情页
     */
    val buyBeforeFragments = listOf<JDCourseNewDetailFragment>(
        JDCourseNewDetailFragment()
    )

    /**
     * 购买后课程详情页
     */
    private val buyAfterFragments = listOf<JDBaseFragment>(
        JDCourseBuyAfterFragment(),
        JDCourseNewHomeworkTabFragment()
    )

    //全局任务管理
    var taskHelper = QSTaskHelper()

    /**
     * These extra keys are shared by the intent-based start and onViewCreated, so a key changed on
     * one side must be changed on the other.
     */
    companion object {

        private const val FROM_INTEGRAL_CENTER = "integral_task"

        private const val INTENT_EXTRA_TO_PAY = "toPay"
        private const val INTENT_EXTRA_ID = "courseId"

        private const val INTENT_EXTRA_TAB_INDEX = "tabIndex"

        private const val INTENT_EXTRA_UTM_MAP = "utmMap"

        // The marker written for toPay. onViewCreated compares the extra against it by string
        // equality, so only exactly "1" turns toPay on.
        const val VALUE_TO_PAY = "1"

        /**
         * 打开课程详情页
         * @param activity
         * @param id            课程id
         * @param tabIndex      跳转tab
         * @param utmMap        商品参数
         * @param integralTask
         */
        fun start(
            activity: Context?,
            id: String?,
            toPay: Boolean = false,
            tabIndex: String = "",
            utmMap: HashMap<String, String>? = null,
            integralTask: String? = ""
        ) {
            // A null context, or an id that is null, empty or only whitespace, returns without
            // opening anything, so an activity built by this method always has a non-blank
            // courseId.
            if (activity == null || id.isNullOrBlank())
                return

            val intent = Intent(activity, JDCourseDetailActivity::class.java)
            // The toPay extra is written only when the flag is true. Its absence is what
            // onViewCreated reads as false.
            if (toPay) {
                intent.putExtra(INTENT_EXTRA_TO_PAY, VALUE_TO_PAY)
            }
            intent.putExtra(INTENT_EXTRA_ID, id)
            intent.putExtra(INTENT_EXTRA_TAB_INDEX, tabIndex)
            intent.putExtra(FROM_INTEGRAL_CENTER, integralTask)
            // HashMap is Serializable, so this uses the Serializable overload of putExtra, and
            // onViewCreated reads it back with getSerializableExtra.
            intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            activity.show(intent)
        }

        // Router entry. It collects UTM parameters from the request bundle and tab, prepay and
        // integral_task from the uri query, then asks for the course view type before anything is
        // opened.
        fun start(request: QSRouterRequest) {
            val context = request.context
            val id = request.bundle.getString("courseId")
            // A missing bundle parameter is stored as a null value, not skipped, so all ten keys
            // are always in the map. The generic cast further down is not checked per entry at
            // runtime, so those null values stay in the map.
            val utm = hashMapOf<String, String?>()
            utm["utm_source"] = request.bundle.getString("utm_source")
            utm["utm_medium"] = request.bundle.getString("utm_medium")
            utm["utm_campaign"] = request.bundle.getString("utm_campaign")
            utm["utm_content"] = request.bundle.getString("utm_content")
            utm["utm_term"] = request.bundle.getString("utm_term")
            utm["jdxl_utm_source"] = request.bundle.getString("jdxl_utm_source")
            utm["jdxl_utm_medium"] = request.bundle.getString("jdxl_utm_medium")
            utm["jdxl_utm_campaign"] = request.bundle.getString("jdxl_utm_campaign")
            utm["jdxl_utm_content"] = request.bundle.getString("jdxl_utm_content")
            utm["jdxl_utm_term"] = request.bundle.getString("jdxl_utm_term")

            val tabIndex = request.uri.getQueryParameter("tab").orEmpty()
            // getBooleanQueryParameter gives false when prepay is absent or equals "false" or "0",
            // ignoring case; any other value gives true.
            val toPay = request.uri.getBooleanQueryParameter("prepay", false)
            val integralTask = request.uri.getQueryParameter("integral_task")
            // Without a courseId in the bundle the method stops here, before any request, even
            // though the UTM and query values were already read.
            id ?: return
            // A fresh JDCourseVM asks for the view type of this id. JDCourseDetailStartCallback
            // receives every parsed value, with the id wrapped in a Ref.ObjectRef, so opening the
            // screen is left to that callback once the view type arrives.
            JDCourseVM().getViewType(
                id,
                JDCourseDetailStartCallback(Ref.ObjectRef<String>().also { it.element = id }, context, toPay, tabIndex, utm as HashMap<String, String>, integralTask)
            )
        }
    }

    /**
     * Sets up the screen. It reads the intent extras, wires the click, refresh and tab listeners,
     * starts the first load, and registers the user listener and the bus subscriptions, in that
     * order.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        toPay = intent.getStringExtra(INTENT_EXTRA_TO_PAY) == VALUE_TO_PAY
        courseId = intent.getStringExtra(INTENT_EXTRA_ID)
        tabIndex = intent.getStringExtra(INTENT_EXTRA_TAB_INDEX) ?: ""
        // The as? cast yields null when the extra is missing or is not a HashMap, so utmMap is
        // then null until pay supplies one.
        utmMap =
            intent.getSerializableExtra(INTENT_EXTRA_UTM_MAP) as? HashMap<String, String>
        // A tap on the status view and a pull-to-refresh both reload without the loading dialog,
        // because the refresh view shows its own progress.
        binding.courseStatusView.setOnClickListener {
            refreshData(false)
        }
        binding.refreshView.setOnRefreshListener {
            refreshData(false)
        }
        binding.courseFooterView.vm = vm

        // 设置不支持滚动左右切换
        binding.courseDetailPagerView.setSwipeable(false)
        // 购买前
        binding.courseTabLayout.setOnTabClickListener(this)
        // 购买后
        binding.courseStickyTabLayout.setOnTabClickListener(this)
        // Both tab layouts report to this activity's OnTabClickListener methods, and the app bar
        // reports every scroll offset to onOffsetChanged, where the sticky header state is
        // computed.
        binding.courseAppbarLayout.addOnOffsetChangedListener(this)
        // 回到上次学习章节
        binding.goBackView.onClick {
            // The last-learned chapter lives in the catalogue fragment of the after-purchase
            // adapter, so the jump runs only when hasPurchase() is true.
            if (hasPurchase()) {
                adapter.getBuyAfterCatalogueFragment().scrollToLastLearnedChapter()
            }
        }
        // 回到页面顶部
        binding.imgGoTop.onClick {
            goToTop()
        }
        // 刷新页面
        refreshData(true, "first")
        // Registered here and removed in onDestroy. While registered, every login or account
        // switch reloads the page through onUserChanged.
        JDUserHelper.get.addUserChangedListener(this)

        // 购买成功
        QSRxBus(this).apply {
            // A JDCourseDetailEvent is handled by closing any pending order dialogs and then
            // reloading with the loading dialog. Each subscription goes into the disposables of
            // its QSRxBus instance.
            val disposable = QSRxBus.mBus.ofType(JDCourseDetailEvent::class.java)
                .io()
                .main()
                .subscribe {
                    // 关掉旧的弹窗
                    hideBuyBeforeDialog()
                    // The order matters: old order dialogs and queued tasks are cancelled before
                    // the page is rebuilt for the new purchase state, so none of them stays over
                    // the refreshed layout.
                    refreshData(true)
                }
            disposables.add(disposable)
        }

        // 加入购物车
        QSRxBus(this).apply {
            // A cart change reloads quietly, so the footer and price data follow the cart
            // contents.
            val disposable = QSRxBus.mBus.ofType(JDShopCartRefreshCourseEventData::class.java)
                .io()
                .main()
                .subscribe {
                    refreshData(false)
                }
            disposables.add(disposable)
        }

        // 提交作业
        QSRxBus(this).apply {
            val disposable = QSRxBus.mBus.ofType(JDCourseFinishHomeworkEvent::class.java)
                .io()
                .main()
                .subscribe {
                    // Only homework events for tab 3 reload. The chapter id goes into the refresh
                    // observer; setAfterBuyNotOpenView uses a non-empty chapter id to move to page
                    // 1 and scroll the homework tab to that chapter.
                    if (it.tab == 3) {
                        refreshData(true, chapterId = it.chapter_id)
                    }
                }
            disposables.add(disposable)
            // A task event on the after-purchase page triggers a quiet reload, so task state and
            // rewards shown on the page follow the server.
            val taskDisposable = QSRxBus.mBus.ofType(JDCourseBuyAfterTaskEventData::class.java)
                .io()
                .main()
                .subscribe {
                    refreshData(false)
                }
            disposables.add(taskDisposable)
        }
    }

    /**
     * Returns the pager to page 0, scrolls the detail fragment to its top, and sets the app bar
     * offset to 0, which fully expands the header. It does nothing before the adapter exists, and
     * when the app bar has no Behavior the offset is left unchanged.
     */
    private fun goToTop() {
        if (!::adapter.isInitialized) {
            return
        }
        val lp = binding.courseAppbarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior as AppBarLayout.Behavior?
        binding.courseDetailPagerView.setCurrentItem(0, false)
        adapter.getDetailFragment().scrollToTop()
        behavior?.topAndBottomOffset = 0
    }

    /**
     * isSelect mirrors the collect icon state as described in addTopBarView. isRefresh is a
     * one-shot flag: it is set from outside and consumed by onResume.
     */
    var isSelect = false
    var isRefresh = false

    /**
     * When isRefresh was set while the screen was away, the page reloads once with the loading
     * dialog on return and the flag is cleared, so later resumes do not reload again.
     */
    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            refreshData(true)
            isRefresh = false
        }
    }

    /**
     * Loads the floating entry for the courseDetail position. Its link and an exposure are
     * recorded even when data is null, with a null banner id. The click listener is attached only
     * when floatInfo exists. A failure leaves the float view as it was.
     */
    private fun getFloatImg() {
        vm.getFloatImg("courseDetail", object : JDObserver<JDHomePopupData>() {
            override fun onSuccess(data: JDHomePopupData?) {
                val bannerId = data?.floatInfo?.bannerId
                binding.courseFloatView.setHomeLink(data?.floatInfo)
                exposure.display(binding.courseFloatView, "ops_2011", 0, bannerId, "floating")
                data?.floatInfo?.let {
                    binding.courseFloatView.listener = JDCourseDetailFloatImageListener(
                            it,
                            this@JDCourseDetailActivity,
                            bannerId
                        )
                }
            }

            override fun onFail(error: Throwable) {
                // 悬浮窗加载失败时不处理
            }
        })
    }

    /**
     * Reports the closing of the floating banner with the given id through the view-model. Nothing
     * on screen changes here.
     */
    fun sendApiForCloseFloat(bannerId: String?) {
        vm.closeAdvert(bannerId)
    }

    /**
     * The user listener is removed before super.onDestroy, so a user change arriving during
     * teardown does not start a reload.
     */
    override fun onDestroy() {
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDestroy()
    }

    /**
     * Configures the top bar from the base info. The share button appears only when sharing_info
     * exists. The collect button appears only before purchase, and its icon is set from
     * has_collect on each call.
     */
    fun addTopBarView(info: JDCourseBaseInfo?) {
        val sharing = info?.sharing_info
        binding.ivBackPage.onClick {
            doOnBackPressed()
        }
        if (sharing != null) {
            binding.imgShareBar.visibility = View.VISIBLE
            binding.imgShareBar.onClick {
                JDTrackButtonClick.track(this@JDCourseDetailActivity, "分享")
                val data: ShareData = sharing.convertShareData()
                data.contentId = courseId
                // contentTitle is the activity title from Activity.getTitle, not the course title
                // held in the base info.
                data.contentTitle = title.toString()
                data.contentType = "course_detail"
                JDShareDialog.showDialog(this@JDCourseDetailActivity, data, this@JDCourseDetailActivity)
            }
        } else {
            binding.imgShareBar.visibility = View.GONE
        }
        // After purchase the collect button is hidden, so collecting is possible only before
        // purchase.
        if (!hasPurchase()) {
            binding.imgCollectBar.visibility = View.VISIBLE
            // isSelect mirrors the server's has_collect on every load and then follows each
            // change the server accepts.
            isSelect = info?.has_collect == true
            if (info?.has_collect == true) {
                binding.imgCollectBar.setSkinSrc(
                    R.drawable.jd_course_collect_selected,
                    R.drawable.jd_course_collect_selected_dark
                )
            } else {
                binding.imgCollectBar.setSkinSrc(
                    R.drawable.jd_course_collect_unselected_light,
                    R.drawable.jd_course_collect_unselected_dark
                )
            }
            binding.imgCollectBar.onClick {
                if (JDUserHelper.get.isLogin()) {
                    // The new state is sent right away. isSelect and the icon only change once
                    // the server reports success.
                    changeCollect(!isSelect, it)
                } else {
                    showLogin(false)
                }
            }
        } else {
            binding.imgCollectBar.visibility = View.GONE
        }
    }

    /**
     * Sends the requested collect state, with a tracking label for the direction, and shows the
     * loading dialog until either callback hides it. isSelect and the icon change only when the
     * result reports isSuccess. A false result shows a generic toast, and a failed request shows
     * the error message; both leave the state unchanged.
     */
    private fun changeCollect(collect: Boolean, view: View) {
        if (collect) {
            JDTrackButtonClick.track(this, "加入收藏")
        } else {
            JDTrackButtonClick.track(this, "取消收藏")
        }
        showLoadingDialog()
        vm.collect(courseId, collect, object : JDObserver<JDCourseCollectResult?>() {

            override fun onSuccess(data: JDCourseCollectResult?) {
                hideLoadingDialog()
                if (data?.isSuccess == true) {
                    isSelect = collect
                    if (collect) {
                        showToast("收藏成功，可在我的-收藏中查看")
                        binding.imgCollectBar.setSkinSrc(
                            R.drawable.jd_course_collect_selected,
                            R.drawable.jd_course_collect_selected_dark
                        )
                    } else {
                        showToast("已取消收藏")
                        binding.imgCollectBar.setSkinSrc(
                            R.drawable.jd_course_collect_unselected_light,
                            R.drawable.jd_course_collect_unselected_dark
                        )
                    }
                } else {
                    showToast("操作异常")
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                showToast(error.message)
            }
        })
    }

    /**
     * 是否已购买
     */
    fun hasPurchase(): Boolean {
        // A null detail counts as not purchased, so every hasPurchase() branch takes the
        // before-purchase path until data arrives.
        return detail?.hasPurchase() == true
    }

    fun getLastId(): String? {
        return detail?.getLastId()
    }

    fun getTrailChapterId(): String? {
        return detail?.getTrailChapterId()
    }

    /**
     * Status codes 5 and 6 count as expired. The same pair is passed as the expired flag to the
     * catalogue fragment in setAfterBuyNotOpenView.
     */
    fun isExpired(): Boolean {
        val statusCode = detail?.course_base_info?.course_status_info?.status_code
        return statusCode == 5 || statusCode == 6
    }

    /**
     * 是否显示 Sticky TabLayout
     */
    private fun isShowStickyTabLayout(): Boolean {
        // The sticky tab is in use exactly when the main tab layout is GONE. initTab sets that
        // before purchase, and after purchase when the course has no homework.
        return binding.courseTabLayout.visibility == View.GONE
    }

    fun setBannerRatio(width: Int, height: Int) {
        binding.courseHeaderView.setBannerRatio(width, height)
    }

    /**
     * 刷新数据
     *
     * @param showLoadingDialog 是否展示 loading dialog
     */
    fun refreshData(showLoadingDialog: Boolean, first: String? = null, chapterId: String? = null) {
        // A footprint is reported on every refresh, including quiet ones, and an empty string is
        // sent when courseId is null.
        JDMineFootprintRepository.footprintReportRequest(0, courseId ?: "")

        // The loading flag, the activity, the chapter id to scroll to and the first-load marker
        // all go into JDCourseDetailRefreshObserver, which receives the detail result.
        vm.detail(courseId, JDCourseDetailRefreshObserver(showLoadingDialog, this, chapterId, first))
        getFloatImg()
    }

    /**
     * 判断是否可以延迟领券 & 获取优惠券
     */
    fun checkShowCouponDialog(data: JDCourseDetail) {
        // Runs only for a logged-in user. The userId is read before that check. When the init call
        // succeeds and both the course and the user can join, a visit is recorded and the stored
        // count is read back.
        val userId = JDUserHelper.get.userId()
        if (JDUserHelper.isLogin()) {
            val courseId = courseId ?: ""

            vm.sendCpoInit(courseId) { success, cpoInit ->
                if (success && cpoInit?.crsCanJoin == true && cpoInit.userCanJoin == true) {
                    JDCourseDetailCouponSp.setCourseCouponTimes(this.courseId ?: "", userId)
                    //判断是否需要弹优惠券获取弹框
                    val getTimes =
                        JDCourseDetailCouponSp.getCourseCouponTimes(this.courseId ?: "", userId)
                    // A null count is treated as 0. For example, with count 3, a stored value of 2
                    // stops here and a value of 3 goes on to the claim dialog, unless
                    // hideCourseTypeForCoupon excludes this course.
                    if (getTimes >= (cpoInit.count ?: 0)) {
                        if (hideCourseTypeForCoupon(data)) {
                            return@sendCpoInit
                        }
                        showCopGetDialog(data)
                    }
                }
            }
        }
    }

    // 弹出领取优惠券弹窗
    private fun showCopGetDialog(data: JDCourseDetail) {
        // Claims the coupon and shows the dialog only when the claim succeeds and haveAlready() is
        // true. The dialog is queued through taskHelper, and the stored visit count for this
        // course and user is cleared right after queueing.
        vm.sendCpoGet(courseId ?: "") { success, couponData ->
            if (success && couponData != null && couponData.haveAlready()) {
                LogUtils.e("status=${couponData.haveAlready()}")
                val dialog = JDCourseDetailBrowserCouponDialog(this, couponData) {
                    hideCourseTypeForCoupon(data)
                }
                taskHelper.pushDialog(this, dialog)
                JDCourseDetailCouponSp.clearCourseCouponTimes(
                    courseId ?: "",
                    JDUserHelper.get.userId()
                )
            }
        }
    }

    /**
     * Returns true for a course that should not get the coupon offer. The checks run in order and
     * the first match wins: flash sale in progress and not in preheat, status 8, status 5, a
     * course not yet activated, and finally an unpaid deposit balance. A null base info reaches
     * the last line and gives false.
     */
    private fun hideCourseTypeForCoupon(data: JDCourseDetail): Boolean {
        val courseInfo = data.course_base_info
        if (courseInfo?.price_info?.is_in_flash == true && courseInfo.price_info.flash_info?.is_preheat == false) {
            return true//秒杀中
        }
        if (courseInfo?.course_status_info?.status_code == 8) {
            return true//免费课程
        }
        if (courseInfo?.course_status_info?.status_code == 5) {
            return true//已结课
        }
        if (courseInfo?.isNotOpenActive() == true) {
            return true//激活课
        }
        return courseInfo?.deposit_balance?.unpaid_balance == true//是否已支付定金
    }

    /**
     * 积分领取
     */
    fun setCourseIntegralView(data: JDCourseDetail) {
        // Sets up the points widget. Its bottom margin is 0 when the base info is null or reports
        // itself expired, and 15dp otherwise. Before purchase it starts the browse task for this
        // course and category; after purchase it shows the receive window for the period's product
        // id.
        val info = data.course_base_info
        val params = binding.integralView.layoutParams

        if (info == null || info.isExpired()) {
            if (params is ConstraintLayout.LayoutParams) {
                params.bottomMargin = dp2px(0)
            }
        } else {
            if (params is ConstraintLayout.LayoutParams) {
                params.bottomMargin = dp2px(15)
            }
        }

        // info.isExpired() here is the base info's own check, separate from the activity's
        // isExpired status-code test.
        if (!hasPurchase()) {
            binding.integralView.startBrowse(
                "course_details_scan",
                courseId,
                info?.course_info?.category_id?.toString()
            )
        } else {
            binding.integralView.showCourseIntegralWindow(info?.period_info?.product_id ?: "")
            // The widget reports an event type string. Only "show", "receive" and "close" are
            // tracked, and any other type is ignored. Only "receive" also reloads the page
            // quietly, so the new points appear.
            binding.integralView.clickCallBack = { view, type, value ->
                when (type) {
                    "show" -> {
                        QSTrackerSensorsClick.trackServerAction(
                            view,
                            "reward_point_receive",
                            block = { CourseIntegralTrackServerAction(value)(it) }
                        )
                    }
                    "receive" -> {
                        QSTrackerSensorsClick.trackButtonClick(
                            view,
                            "reward_point_receive",
                            block = { CourseIntegralReceiveButtonClickTrack(value)(it) }
                        )
                        QSTrackerClick.track(view, "reward_point_receive")
                        refreshData(false)
                    }
                    "close" -> {
                        QSTrackerSensorsClick.trackButtonClick(
                            view,
                            "reward_point_close",
                            block = { CourseIntegralCloseButtonClickTrack(value)(it) }
                        )
                        QSTrackerClick.track(view, "reward_point_close")
                    }
                }
            }
        }
    }

    /**
     * 购买后开课后页面
     */
    fun setAfterBuyOpenClassAView(data: JDCourseDetail) {
        // Puts a new fragment into fragmentContainer on every call, with courseId and detail set
        // before the commit. commitAllowingStateLoss lets the replace run even after the state was
        // saved, at the cost that the change may not survive a restore.
        var fragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        fragment = JDCourseBuyAfterOpenAfterAFragment().apply {
            courseId = this@JDCourseDetailActivity.courseId
            detail = data
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    private fun setAfterBuyOpenClassBView(data: JDCourseDetail, chapterId: String?) = Unit

    /**
     * 移除所有的下单弹窗
     */
    private fun hideBuyBeforeDialog() {
        // Cancels everything queued in taskHelper, then closes the footer's order dialog only if
        // it is showing, and clears the reference so the next purchase starts without an old
        // dialog.
        taskHelper.cancelAll()
        if (binding.courseFooterView.dialog != null && binding.courseFooterView.dialog?.isShowing == true) {
            binding.courseFooterView.dialog?.cancel()
            binding.courseFooterView.dialog?.dismiss()
            binding.courseFooterView.dialog = null
        }
    }

    /**
     * 购买后开课前页面
     */
    fun setAfterBuyOpenBeforeView(data: JDCourseDetail) {
        // The same replace-and-commit pattern as the open-after layout, here for a purchased
        // course that has not opened yet.
        var fragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        fragment = JDCourseDetailAfterBuyOpenBeforeFragment().apply {
            courseId = this@JDCourseDetailActivity.courseId
            detail = data
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * 购买后未开课
     */
    fun setAfterBuyNotOpenView(data: JDCourseDetail, chapterId: String?) {
        // Switches from the fragment container to the pager and rebuilds the adapter over the same
        // two after-purchase fragment instances. The offscreen limit of 2 keeps both pages alive,
        // so the data set here stays on each fragment.
        binding.courseDetailPagerView.visibility = View.VISIBLE
        binding.fragmentContainer.visibility = View.GONE
        val hasHomework = data.course_base_info?.homework_info?.has_homework == true
        adapter = JDCoursePagerAdapter(supportFragmentManager, buyAfterFragments)
        binding.courseDetailPagerView.setOffscreenPageLimit(2)
        binding.courseDetailPagerView.adapter = adapter
        val statusCode = data.course_base_info?.course_status_info?.status_code
        // The catalogue receives the course id, an expired flag computed with the same 5-or-6 rule
        // as isExpired, and the catalogue data.
        adapter.getBuyAfterCatalogueFragment().setData(
            data.course_base_info?.course_info?.id,
            statusCode == 5 || statusCode == 6,
            data.catalogue_detail_vo
        )
        binding.courseDetailPagerView.setCurrentItem(0, false)
        JDTrackButtonClick.track(this, "目录tab", courseId, title.toString(), "course_detail")

        // The homework tab is filled only when the course has homework. A non-empty chapterId,
        // such as one from a homework event, then moves to page 1, marks the evaluate tab on each
        // visible tab layout, and scrolls to that chapter.
        if (hasHomework) {
            adapter.getBuyAfterHomeworkTabFragment().setData(data)
            if (!chapterId.isNullOrEmpty()) {
                binding.courseDetailPagerView.setCurrentItem(1, false)
                if (binding.courseTabLayout.visibility == View.VISIBLE) {
                    binding.courseTabLayout.selectEvaluateTab()
                }
                if (binding.courseStickyTabLayout.visibility == View.VISIBLE) {
                    binding.courseStickyTabLayout.selectEvaluateTab()
                }
                adapter.getBuyAfterHomeworkTabFragment().scrollToTarget(chapterId)
            }
        }
    }

    /**
     * Queues at most one post-purchase dialog. The order of priority is: the group-guide sheet
     * when guide_group is set with guide info, then the adviser dialog when pop_ups_info is
     * displayed, then the evaluate popup when need_alert is true.
     */
    fun showBuyAfterDialog(data: JDCourseDetail) {
        val pop = data.course_base_info?.evaluate_popup
        // 需要推荐入群
        val courseInfo = data.course_base_info?.course_info
        val courseStatusInfo = data.course_base_info?.course_status_info
        if (courseInfo?.guide_group == true && courseInfo.guide_group_info != null) {
            val guideGroupInfo = courseInfo.guide_group_info
            val dialog = JDCourseGroupGuideSheetDialog(
                this,
                guideGroupInfo
            ) {
                JDTrackButtonClick.track(this, "add_group_button", BuyAfterGuideTrack(guideGroupInfo))
            }
            dialog.setOnDismissListener {
                JDTrackButtonClick.track(this, "dismiss_button", BuyAfterDialogGuideTrack(guideGroupInfo))
            }
            taskHelper.pushDialog(this, dialog)
            JDTrackPopupWindow.track(this, "入群引导弹框", BuyAfterCourseTrack(courseInfo, guideGroupInfo))
        } else if (courseStatusInfo?.pop_ups_info?.is_display == true) {
            // 需要触顶
            val popUps = courseStatusInfo.pop_ups_info
            // A null pop-ups field is replaced with an empty string, so the adviser dialog always
            // receives six non-null strings; the first one is always empty here.
            val adviserDialogData = JDCourseCollegePageData.AdviserDialog(
                "",
                popUps?.title ?: "",
                popUps?.subtitle ?: "",
                popUps?.bottom_description ?: "",
                popUps?.qrcode_url ?: "",
                popUps?.link ?: ""
            )
            val dialog = JDCourseCollegeAdviserDialog(this, adviserDialogData)
            taskHelper.pushDialog(this, dialog)
        } else if (pop?.need_alert == true) {
            // 正常课程弹窗
            val data = PlanPopBean()
            data.title = pop.title
            data.subtitle = pop.subtitle
            data.qr_code_image = pop.image
            data.qr_code_intro = pop.bottom_text
            data.button_str = pop.button_text
            // The first lambda opens the evaluation page and tracks go_evaluate. The close lambda
            // tracks close_evaluate and returns false to the pop.
            val dialog = JDCourseEvaluatePop(this, data, false, exposure, courseId ?: "", {
                JDMainEvaluateCommitActivity.startCourse(this, courseId)
                JDTrackButtonClick.track(this, "评价一下")
                QSTrackerClick(it)
                    .putItemId(courseId ?: "")
                    .track("go_evaluate")
            }, {
                JDTrackButtonClick.track(this, "评价弹窗关闭")
                QSTrackerClick(it)
                    .putItemId(courseId ?: "")
                    .track("close_evaluate")
                false
            })
            taskHelper.pushDialog(this, dialog)
            // When the evaluate popup is queued, a ServerAction event is sent with that section
            // name and page name.
            val track = JDTrack(this)
            track.putAny("section_name", listOf("评价弹窗"))
            track.put("page_name", "课程详情页")
            track.track("ServerAction")
        }
    }

    /**
     * 粘性头部 Header
     */
    fun setStickHeaderView(data: JDCourseDetail) {
        // Fills the collapsed header. A fixed app icon is used when the course image url is empty;
        // otherwise the url is resolved through JDNetwork. The blurred background is clipped to
        // the toolbar's measured height, which is 0 if the toolbar has not been laid out yet.
        val courseInfo = data.course_base_info?.course_info
        var imgUrl = "https://img.example/uploads/app-icon-v1.png"
        if (!courseInfo?.course_image_url.isNullOrEmpty()) {
            imgUrl = JDNetwork.getImageURL(courseInfo?.course_image_url)
        }
        binding.imgIconSticky.loadImage(imgUrl)
        binding.imgSticky.loadImage(
            imgUrl, transformations = arrayOf(
                JDClipBlurTransformation(
                    dp2px(10), 2, Color.parseColor("#66000000"), null, binding.courseStickyToolBar.measuredHeight
                )
            )
        )
        val chapterCount = StringUtils.getString(
            R.string.jd_course_chapter_count,
            data.catalogue_detail_vo?.chapter_count ?: 0
        )
        // A fully updated catalogue shows the chapter count with the updated string after a slash.
        // Otherwise the count is followed by the number of updated chapters, built from literal
        // text.
        if (data.catalogue_detail_vo?.all_updated == true) {
            (chapterCount + "/" + StringUtils.getString(R.string.jd_course_updated)).also {
                binding.courseCatalogProgressViewSticky.text = it
            }
        } else {
            (chapterCount + "/已更新" + data.catalogue_detail_vo?.updated_chapter_count + "节").also {
                binding.courseCatalogProgressViewSticky.text = it
            }
        }
        binding.imgIconSticky.onClick {

        }
        binding.ivBackPageSticky.onClick {
            doOnBackPressed()
        }
    }

    /**
     * 课程进度上报
     */
    fun uploadCourseTrack(bean: JDCourseUpdateTrackData) {
        // Hands the progress data to the view-model for upload; nothing is refreshed locally.
        vm.uploadTrack(bean)
    }

    /**
     * Shows the rebate float only when referer_info exists, with the bonus amount formatted as a
     * yuan price. A click always tracks, then asks a logged-out user to log in; only a logged-in
     * user gets a second exposure as a popup and the rebate dialog.
     */
    fun initRebate(detail: JDCourseDetail) {
        val rebate = detail.course_base_info?.referer_info
        if (rebate == null) {
            binding.rebateLayout.visibility = View.GONE
        } else {
            binding.rebateLayout.visibility = View.VISIBLE
            exposure.display(binding.rebateLayout, "ops_2012", 0, courseId, "floating")
            val bonusesPrice = FormatUtil.formatPrice(rebate.bonuses_price)
            binding.rebateTextView.text = StringUtils.getString(
                R.string.jd_course_price_unit_yuan,
                bonusesPrice
            )
            binding.rebateLayout.setOnClickListener {
                QSTrackerSensorsClick.trackButtonClick(
                    it, "邀请返利飘窗",
                    null,
                    { JDCourseDetailRebateTrackAction(this@JDCourseDetailActivity)(it) }
                )
                QSTrackerClick.trackAppOpsClick(
                    it,
                    "ops_2012",
                    courseId,
                    "floating",
                    0
                )

                if (!JDUserHelper.get.isLogin()) {
                    showLogin(false)
                    return@setOnClickListener
                }
                exposure.display(binding.rebateLayout, "ops_2012", 0, courseId, "popup")
                JDRebateDialog(this)
                    .setData(rebate, courseId)
                    .show()
            }
        }
    }

    /**
     * Chooses the tab setup. After purchase with homework, both tab layouts show after-purchase
     * tabs. After purchase without homework, both are hidden. Before purchase, only the sticky
     * layout and the header's tabs are used, configured with the audition flag and the evaluation
     * count.
     */
    fun initTab(detail: JDCourseDetail, hasHomework: Boolean) {
        val hasPurchase = detail.hasPurchase()

        val evaluation = detail.detail_evaluation?.evaluation_count
        val audition = detail.hasAudition() == true
        if (hasPurchase) {
            if (hasHomework) {
                //购买后Tab
                binding.courseTabLayout.visibility = View.VISIBLE
                binding.courseStickyTabLayout.visibility = View.VISIBLE
                binding.courseStickyTabLayout.initTab(false, hasHomework)
                binding.courseTabLayout.initTab(false, hasHomework)
            } else {
                binding.courseTabLayout.visibility = View.GONE
                binding.courseStickyTabLayout.visibility = View.GONE
            }
        } else {
            //购买前Tab
            binding.courseTabLayout.visibility = View.GONE
            binding.courseStickyTabLayout.visibility = View.VISIBLE
            binding.courseStickyTabLayout.initTab(true, false, audition, evaluation)
            // The header tabs call the tabHeader methods, which act only before purchase and
            // forward to the detail fragment.
            binding.courseHeaderView.initTab(audition, evaluation, object : JDTabLayoutView.OnTabClickListener {
                override fun onDetailClick() = tabHeaderDetail()
                override fun onCatalogClick() = tabHeaderCatalog()
                override fun onEvaluateClick() = tabHeaderEvaluate()
            })
        }
    }

    /*********************************** TabLayout Start *************************************************/
    fun jumpSelectTab(viewType: Int, hasHomework: Boolean, data: JDCourseDetail) {
        // Applies the tab requested by the intent. It does nothing when tabIndex is empty or the
        // view type is 30. "2" opens page 1 only for a purchased course with homework. "1" opens
        // page 1, "3" opens page 2, and "0" opens page 0 with the catalogue tab after purchase or
        // the detail tab before it. Any other value does nothing.
        if (!tabIndex.isNullOrEmpty() && viewType != 30) {
            if (tabIndex == "2" && hasHomework && data.hasPurchase()) {
                binding.courseDetailPagerView.setCurrentItem(1, false)
                // 跳评论区
                if (binding.courseTabLayout.visibility == View.VISIBLE) {
                    binding.courseTabLayout.selectEvaluateTab()
                }
                if (binding.courseStickyTabLayout.visibility == View.VISIBLE) {
                    binding.courseStickyTabLayout.selectEvaluateTab()
                }
            } else if (tabIndex == "1") {
                binding.courseDetailPagerView.setCurrentItem(1, false)
                // 跳评论区
                if (binding.courseTabLayout.visibility == View.VISIBLE) {
                    binding.courseTabLayout.selectEvaluateTab()
                }
                if (binding.courseStickyTabLayout.visibility == View.VISIBLE) {
                    binding.courseStickyTabLayout.selectEvaluateTab()
                }
            } else if (tabIndex == "3") {
                binding.courseDetailPagerView.setCurrentItem(2, false)
                // 跳评论区
                if (binding.courseTabLayout.visibility == View.VISIBLE) {
                    binding.courseTabLayout.selectEvaluateTab()
                }
                if (binding.courseStickyTabLayout.visibility == View.VISIBLE) {
                    binding.courseStickyTabLayout.selectEvaluateTab()
                }
            } else if (tabIndex == "0") {
                binding.courseDetailPagerView.setCurrentItem(0, false)
                // 跳详情
                if (binding.courseTabLayout.visibility == View.VISIBLE) {
                    if (hasPurchase()) {
                        binding.courseTabLayout.selectCatalogueTab()
                    } else {
                        binding.courseTabLayout.selectDetailTab()
                    }
                }
                if (binding.courseStickyTabLayout.visibility == View.VISIBLE) {
                    if (hasPurchase()) {
                        binding.courseStickyTabLayout.selectCatalogueTab()
                    } else {
                        binding.courseStickyTabLayout.selectDetailTab()
                    }
                }
            }
        }
    }

    /**
     * 毕业动画
     */
    fun setGraduateAnim(url: String?) {
        // Plays the flower animation and hands the graduation dialog to it as its callback. The
        // dialog gets a report click bound to the given url and a do-it-later click.
        showFlowerAni {
            JDCourseBuyAfterGraduateDialog(this, GraduateReportClick(this, url), GraduateLaterDoClick).show()
        }
    }

    /**
     * Plays the same flower animation with an empty callback, so no dialog follows it.
     */
    fun setOpenCourseAnim() {
        showFlowerAni {}
    }

    /**
     * Waits 1000 ms, then shows and plays the flower view. A new FlowerAnimListener wrapping the
     * callback is stored in the listener field and added to the view on each call.
     */
    private fun showFlowerAni(callback: (View) -> Unit) {
        binding.courseFlowerView.postDelayed({
            binding.courseFlowerView.visibility = View.VISIBLE
            binding.courseFlowerView.playAnimation()
            listener = FlowerAnimListener(callback, this)
            binding.courseFlowerView.addAnimatorListener(listener)
        }, 1000)
    }

    internal var listener: Animator.AnimatorListener? = null

    /**
     * Any user change, login or logout, reloads the whole page with the loading dialog, because
     * purchase state and collection state depend on the user.
     */
    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        refreshData(true)
    }

    /*********************************** AppBarLayout.OnOffsetChangedListener Start *************************************************/
    private var alpha = 0F

    /**
     * 购买前 - 吸附 Top Tab View
     */
    fun getStickyTabView(): JDTabLayoutView = binding.courseStickyTabLayout

    /**
     * measuredHeight is 0 until the layout has been measured, so callers that need a real height
     * must run after layout.
     */
    fun getStickyTabViewHeight(): Int = binding.courseStickyTabLayout.measuredHeight

    /**
     * 把导航 & Tab 折叠起来
     */
    fun appbarTopAndBottomOffsetToClose() {
        // Scrolls the app bar until only the sticky tab's height remains. For example, a scroll
        // range of 800 px and a tab of 120 px give an offset of -680. Without a Behavior nothing
        // moves.
        val lp = binding.courseAppbarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior as AppBarLayout.Behavior?
        behavior?.topAndBottomOffset =
            -binding.courseAppbarLayout.totalScrollRange + binding.courseStickyTabLayout.measuredHeight
    }

    /**
     * Like the method above, but it leaves the sticky toolbar's height instead of the tab's.
     * onEvaluateClick uses it once the toolbar is fully opaque.
     */
    private fun appbarFakeStickyClose() {
        val lp = binding.courseAppbarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior as AppBarLayout.Behavior?
        behavior?.topAndBottomOffset =
            -binding.courseAppbarLayout.totalScrollRange + binding.courseStickyToolBar.measuredHeight
    }

    /**
     * Expands or collapses the app bar at once, without animation.
     */
    fun appbarSetExpanded(expanded: Boolean) {
        binding.courseAppbarLayout.setExpanded(expanded, false)
    }

    /**
     * True once the app bar has scrolled past the after-purchase threshold maxHeight. The sticky
     * tab and the progress row are shown only then.
     */
    private var showHasPurchase = false
    /**
     * i is 0 with the header fully expanded and goes down to -totalScrollRange when fully
     * collapsed. Before purchase, the sticky block shows only when the remaining scroll i + range
     * is at most the sticky tab height. For example, range 800, tab 120 and i -700 leave 100, so
     * the block becomes visible.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        if (!hasPurchase()) {
            binding.courseStickyToolBar.visibility = View.GONE
            binding.courseStudyProgressSticky.visibility = View.GONE
            // 购买前
            val isRestingOrOffsetIng = i + appBarLayout.totalScrollRange > binding.courseStickyTabLayout.measuredHeight
            binding.courseSticky.visibility = if (isRestingOrOffsetIng) View.INVISIBLE else View.VISIBLE
        } else {
            binding.courseSticky.visibility =  View.VISIBLE
            binding.courseStickyToolBar.visibility = View.VISIBLE
            binding.courseStudyProgressSticky.visibility = View.VISIBLE
            // 购买后
            val tabViewType = detail?.course_base_info?.view_status?.view_type ?: 0
            val hasHomework = detail?.course_base_info?.homework_info?.has_homework == true
            // maxHeight is the scroll distance at which the after-purchase sticky toolbar becomes
            // fully opaque. View types 30, 50 and 17, and courses without homework, use header
            // height minus toolbar height, for example 900 - 150 = 750. With homework the tab and
            // progress heights are added after subtracting the before-purchase sticky block.
            val maxHeight = when (tabViewType) {
                30, 50, 17 -> {
                    binding.courseHeaderView.measuredHeight - binding.courseStickyToolBar.measuredHeight
                }
                else -> {
                    if (hasHomework) {
                        //头图高度 - 购买前吸顶的高度 + tab高度+ 课程进度
                        binding.courseHeaderView.measuredHeight - binding.courseSticky.measuredHeight +
                                binding.courseStickyTabLayout.measuredHeight + binding.courseStudyProgressSticky.measuredHeight
                    } else {
                        binding.courseHeaderView.measuredHeight - binding.courseStickyToolBar.measuredHeight
                    }
                }
            }
            showHasPurchase = -i > maxHeight
            // The toolbar fades in with scroll. For example, -i = 300 and maxHeight 600 give 0.5.
            // Once -i reaches maxHeight, alpha stays at 1. A maxHeight of 0 also gives 1 without
            // dividing.
            alpha =
                if (-i < maxHeight) (-i).toFloat() / maxHeight else 1F
            // View types 30, 50 and 17, and courses without homework, never show the sticky tab.
            // Otherwise it stays INVISIBLE, keeping its space, until the threshold is passed.
            when(tabViewType) {
                30, 50, 17 -> {
                    binding.courseStickyTabLayout.visibility = View.GONE
                }
                else ->
                    if (hasHomework) {
                        binding.courseStickyTabLayout.visibility =
                            if (showHasPurchase) View.VISIBLE else View.INVISIBLE
                    } else {
                        binding.courseStickyTabLayout.visibility = View.GONE
                    }
                }

            binding.courseStickyToolBar.alpha = alpha
            // The title text is set again on every offset change while alpha is above 0. Its click
            // to the intro page is attached only once alpha reaches exactly 1.
            if (alpha > 0F) {
                binding.textTitleSticky.visibility = View.VISIBLE
                binding.textTitleSticky.alpha = alpha
                TextEllipsizeSpanUtil.setTextEndImageSpan(
                    binding.textTitleSticky,
                    detail?.course_base_info?.course_info?.title ?: "",
                    R.drawable.jd_course_icon_arrows_right
                )
                if (alpha == 1F) {
                    binding.courseStickyToolBar.alpha = 1F
                    binding.imgIconSticky.alpha = 1F
                    binding.textTitleSticky.onClick {
                        JDCourseBuyAfterDetailIntroActivity.start(this@JDCourseDetailActivity, courseId ?: "")
                        QSTrackerSensorsClick.trackButtonClick(
                            it,
                            "course_Introduction"
                        )
                        QSTrackerClick.track(it, "course_Introduction")
                    }
                }
            } else {
                binding.textTitleSticky.visibility = View.GONE
            }
            binding.imgIconSticky.onClick {

            }

            // The progress row is updated on each offset, because its visibility depends on
            // showHasPurchase, which was just computed.
            checkCatalogueProgressVisible()
        }
    }

    /**
     * 购买后 - 目录要显示的内容
     */
    private fun checkCatalogueProgressVisible() {
        // View types 30, 50 and 17 always hide the progress row. Otherwise it shows only past the
        // scroll threshold, and for courses with homework only while the sticky tab's selected
        // index is 0, the catalogue page.
        val hasHomework = detail?.course_base_info?.homework_info?.has_homework == true
        when (detail?.course_base_info?.view_status?.view_type) {
            30, 50, 17 -> {
                binding.courseStudyProgressSticky.visibility = View.INVISIBLE
            } else -> {
                if (showHasPurchase) {
                    if (hasHomework) {
                        binding.courseStudyProgressSticky.visibility =
                            if (binding.courseStickyTabLayout.selectIndex == 0) View.VISIBLE else View.INVISIBLE
                    } else {
                        binding.courseStudyProgressSticky.visibility = View.VISIBLE
                    }
                } else {
                    binding.courseStudyProgressSticky.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Shows or hides the jump-back button after purchase only; before purchase it is always
     * hidden. Its bottom margin is 75dp when the points widget is visible, so it sits above the
     * widget, and 20dp otherwise. The margin is set only for LinearLayout params.
     */
    fun changeToLastLearnedChapterView(show: Boolean) {
        if (hasPurchase()) {
            binding.goBackView.visibility = if (show) View.VISIBLE else View.GONE
            if (binding.goBackView.visibility == View.VISIBLE) {
                val lp = binding.goBackView.layoutParams
                if (lp is LinearLayout.LayoutParams) {
                    if (binding.integralView.visibility == View.VISIBLE) {
                        lp.bottomMargin = dp2px(75)
                    } else {
                        lp.bottomMargin = dp2px(20)
                    }
                }
            }
        } else {
            binding.goBackView.visibility = View.GONE
        }
    }

    /**
     * 购买前 - self
     */
    fun getCourseStickyLayout(): View {
        return binding.courseSticky
    }

    /**
     * The height left for content between the fixed bars: screen height minus the sticky block,
     * footer, top bar and status bar. For example, 2000 - 120 - 150 - 100 - 60 gives 1570 px.
     */
    fun getScreenCenterHeight(): Float {
        return getScreenHeight() - binding.courseSticky.measuredHeight - binding.courseFooterView.measuredHeight - binding.layoutTopBar.height - binding.statusBar.measuredHeight.toFloat()
    }

    /**
     * 购买前 - 头部 点击 详情
     */
    fun tabHeaderDetail() {
        // The three header tab handlers act only before purchase. Each forwards to the detail
        // fragment and hides the jump-back button.
        if (!hasPurchase()) {
            adapter.getDetailFragment().onDetailClick()
            binding.goBackView.visibility = View.GONE
        }
    }

    /**
     * 购买前 - 头部 点击 评价
     */
    fun tabHeaderEvaluate() {
        if (!hasPurchase()) {
            adapter.getDetailFragment().onEvaluateClick()
            binding.goBackView.visibility = View.GONE
        }
    }

    /**
     * 购买前 - 头部 点击 目录
     */
    fun tabHeaderCatalog() {
        if (!hasPurchase()) {
            adapter.getDetailFragment().onCatalogClick()
            binding.goBackView.visibility = View.GONE
        }
    }

    /**
     * Marks the header's detail tab, before purchase only, without scrolling anything.
     */
    fun setTabHeaderDetail() {
        if (!hasPurchase()) {
            binding.courseHeaderView.setTabDetail()
        }
    }

    /*********************************** TabLayout.OnTabClickListener Start *************************************************/
    /**
     * 购买前 - 点击 详情
     */
    override fun onDetailClick() {
        // Before purchase, a tap on the detail tab marks the sticky tab and asks the detail
        // fragment to scroll to its detail section. After purchase the tap is ignored.
        if (!hasPurchase()) {
            binding.courseStickyTabLayout.selectDetailTab()
            adapter.getDetailFragment().onDetailClick()
            binding.goBackView.visibility = View.GONE
        }
    }

    /**
     * 点击 评价
     */
    override fun onEvaluateClick() {
        // After purchase, this marks both tab layouts, switches to the homework page and scrolls
        // it to the top. When the toolbar is fully opaque, it snaps the app bar to the toolbar
        // height so the header does not reappear. It may then queue the homework result popup.
        // Before purchase it forwards to the detail fragment's evaluate section.
        if (hasPurchase()) {
            binding.courseTabLayout.selectEvaluateTab()
            binding.courseStickyTabLayout.selectEvaluateTab()
            binding.courseDetailPagerView.setCurrentItem(1, false)
            if (alpha == 1F) {
                appbarFakeStickyClose()
            }
            adapter.getBuyAfterHomeworkTabFragment().scrollToTop()
            checkShowHomework()
        } else {
            binding.courseStickyTabLayout.selectEvaluateTab()
            adapter.getDetailFragment().onEvaluateClick()
        }
        binding.goBackView.visibility = View.GONE
    }

    private fun checkShowHomework() {
        // The popup is cleared from the detail before it is queued, so repeated tab taps show it
        // at most once per loaded detail. A reload that brings a new popup can show it again.
        detail?.course_base_info?.nice_homework_popup?.let {
            if (it.need_alert) {
                detail?.course_base_info?.nice_homework_popup = null
                val dialog: JDCenterBaseDialog =
                    JDIntegralCommonReceiveDialogHelper.createHomeworkResult(
                        this@JDCourseDetailActivity, it.title, it.subtitle, it.image,
                        it.integral, it.integral_task_user_id, it.button_text
                    )
                taskHelper.pushDialog(this, dialog)
            }
        }
    }

    /**
     * 点击 目录
     */
    override fun onCatalogClick() {
        // After purchase, the catalogue tap returns the pager to page 0 and rechecks the progress
        // row, which shows with homework only for tab index 0. Before purchase it scrolls the
        // detail fragment to its catalogue.
        if (hasPurchase()) {
            binding.courseTabLayout.selectCatalogueTab()
            binding.courseStickyTabLayout.selectCatalogueTab()
            binding.courseDetailPagerView.setCurrentItem(0, false)
            // 购买后
            checkCatalogueProgressVisible()
        } else {
            binding.courseStickyTabLayout.selectCatalogueTab()
            adapter.getDetailFragment().onCatalogClick()
        }
    }

    override fun doOnBackPressed() {
        // Before purchase, back first leaves full-screen header video if a video view exists and
        // the screen is full-screen. Only the next back leaves the page.
        if (!hasPurchase() && binding.courseHeaderView.videoView() != null && isFullScreen()) {
            binding.courseHeaderView.videoView()?.cancelFullScreen()
        } else {
            super.doOnBackPressed()
        }
    }
    /*********************************** TabLayout.OnTabClickListener End *************************************************/

    /*********************************** 购买 Start *************************************************/
    fun freeReceive(info: JDCourseBaseInfo, view: View?) {
        // Claims a free course by placing a balance order for the product id with the current
        // utmMap. The outcome goes to JDCourseDetailFreeReceiveCallback, which holds the observer
        // built just above.
        val observer = JDCourseDetailFreeReceiveObserver(this, info, view)

        JDPayVM().order(
            "balance", "balance",
            info.product_info?.id, null, null,
            false, null, false,
            null, null, utmMap,
            null, null, null, null,
            null, null, null, callback = JDCourseDetailFreeReceiveCallback(observer, view, info, this)
        )
    }

    /**
     * Checks the status of the free order. On success it hides the loading dialog that the order
     * flow showed, reports the receive, tracks pay_success and reloads. On failure it shows the
     * error message or a fixed fallback text.
     */
    fun freePayResult(
        orderId: String?,
        itemId: String?,
        view: View?
    ) {
        JDPayVM().status(orderId, object : JDObserver<JDOrder>() {

            override fun onSuccess(data: JDOrder?) {
                hideLoadingDialog()
                showToast(R.string.jd_course_receive_success)
                QSTrackerClick.trackAppPaySuccess(
                    view,
                    "pay_success",
                    itemId ?: "",
                    "course"
                )
                refreshData(true)
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                showToast(error.message ?: StringUtils.getString(R.string.jd_course_receive_fail))
            }
        })
    }

    /**
     * 是否是会员
     *
     * @param info
     * @return
     */
    fun isMember(info: JDCourseBaseInfo): Int {
        // Reports 1 when member_set is positive and 0 otherwise; a missing product info counts as
        // 0.
        val member_set = info.product_info?.member_set ?: 0
        return if (member_set > 0) 1 else 0
    }

    /**
     * 会员优惠金额
     *
     * @param info
     * @return
     */
    fun memberPrice(info: JDCourseBaseInfo): Int {
        // The member price, or 0 when the course has no member setting. For example, member_set 1
        // and member_price 149 give 149.
        val member_set = info.product_info?.member_set ?: 0
        return if (member_set <= 0) 0 else info.product_info?.member_price ?: 0
    }

    /**
     * 会员抵扣金额
     *
     * @param info
     * @param vipBuy
     * @return
     */
    fun memberDiscountAmount(info: JDCourseBaseInfo, vipBuy: Int): Int {
        // 0 unless the course has a member setting and vipBuy is non-zero. The base price is
        // last_price when there are specifications and price otherwise. For example, 199 - 149
        // gives 50, in the same units as the price fields.
        val member_set = info.product_info?.member_set ?: 0
        if (member_set <= 0 || vipBuy == 0) {
            return 0
        }
        var priceAmount = 0
        var memberPrice = 0
        val specifications = info.product_info?.specifications
        if ((specifications?.size ?: 0) > 0) {
            priceAmount = info.product_info?.last_price ?: 0
            memberPrice = info.product_info?.member_price ?: 0
        } else {
            priceAmount = info.product_info?.price ?: 0
            memberPrice = info.product_info?.member_price ?: 0
        }
        return priceAmount - memberPrice
    }

    /**
     * 购买类型
     *
     * @return category
     */
    fun category(): String {
        // Picks the buy type label for tracking from the activity's detail. The checks run in
        // order and the first match wins: not-yet-activated, flash sale in progress, deposit
        // inflation, full reduction not in preheat, active group buy, member course for a member,
        // status 5, status 8, multiple specifications, and otherwise direct purchase.
        val info = detail?.course_base_info
        val priceInfo = info?.price_info
        val statusData = detail?.statusData ?: JDMemberCenterStatusData()
        if (info?.isNotOpenActive() == true) {
            return "激活课"
        }
        if (priceInfo?.is_in_flash == true && priceInfo.flash_info?.is_preheat == false) {
            return "秒杀购买"
        }
        if (priceInfo?.deposit_inflation != null) {
            return "定金膨胀"
        }
        if (priceInfo?.full_reduction != null && priceInfo.full_reduction.is_preheat == false) {
            return "满减活动"
        }
        if (info?.product_info?.groupon != null && info.product_info.groupon.isGrouponStart()) {
            return "团购"
        }
        if (info?.product_info?.isMemberCourse() == true && statusData.isMemberOrOldBoy()) {
            return "会员购买"
        }
        if (info?.course_status_info?.status_code == 5) {
            return "复购"
        }
        if (info?.course_status_info?.status_code == 8) {
            return "免费领取"
        }
        if (info?.product_info?.specifications != null && info.product_info.specifications.isNotEmpty()) {
            return "多规格购买"
        }
        return "直接购买"
    }

    /**
     * 支付
     */
    fun pay(
        view: View?,
        info: JDCourseBaseInfo,
        vipBuy: Int = 0,
        buttonType: String? = "",
        utm: HashMap<String, String>? = null
    ) {
        // A non-null utm replaces the stored map, so later pay calls without utm reuse these
        // values.
        if (utm != null) {
            utmMap = utm
        }
        var specification: JDCourseBaseInfo.Specification? = null

        val productInfo = info.product_info
        // A member course with specifications needs a valid member_specification_index. A null
        // index becomes -1, getOrNull returns null, a toast is shown and nothing is bought. With
        // no specifications, specification stays null.
        if (productInfo?.isMemberCourse() == true) {
            // 会员课程
            val specifications = productInfo.specifications
            if (specifications?.isEmpty() == false) {
                specification = specifications.getOrNull(productInfo.member_specification_index ?: -1)
                if (specification == null) {
                    showToast("未开售")
                    return
                }
            }
        }

        val pay = JDPayProduct.create(info, specification)
        // A consult discount goes straight to the pay page. A flash sale is checked with the
        // server first. Everything else goes to the deposit, repurchase or normal flow.
        if (pay.is_consult_discount) {
            JDCoursePayActivity.start(this, pay, utmMap)
        } else if (pay.flashSale) {
            checkFlashAndBuy(pay)
            QSTrackerClick(view)
                .putItemId(courseId)
                .track("flash_purchase")
            //秒杀埋点
            val idFlash = if (productInfo?.flash_sale != null) {
                productInfo.flash_sale.flash_sale_course_id ?: ""
            } else {
                info.course_info?.id
            }
            val sellingPrice = if (info.product_info?.flash_sale != null) {
                info.product_info.flash_sale.price?.toInt() ?: 0
            } else {
                productInfo?.price ?: 0
            }
            trackBuyClick(
                info,
                vipBuy,
                idFlash,
                sellingPrice,
                buttonType = "秒杀购买"
            )
        } else {
            // An unpaid deposit whose balance can be paid now goes to the balance payment flow;
            // the tracking is then done inside payDeposit.
            if (info.deposit_balance?.unpaid_balance == true && info.deposit_balance.can_pay_balance == true) {
                payDeposit(view, info, "BalancePayment")
            } else {
                // For status 5, the repurchase dialog opens only when extension specifications
                // exist. Its discount is 0.5 by default and 0.9 when member info or extension
                // coupons are present. repeat_purchase is tracked whether or not the dialog
                // opened.
                if (info.course_status_info?.status_code == 5) {
                    val extension_way = detail?.extension_way
                    if (extension_way != null && extension_way.specifications?.isNotEmpty() == true) {
                        var discount = 0.5f
                        if (extension_way.member_info != null) {
                            discount = 0.9f
                        } else if (extension_way.extension_coupons?.isNotEmpty() == true) {
                            discount = 0.9f
                        }
                        JDCourseOverTimeTipsBottomDialog(
                            this, "低价重听",
                            info, extension_way, discount, utmMap
                        ).show()
                    }
                    QSTrackerClick(view).putItemId(courseId)
                        .track("repeat_purchase")
                } else {
                    JDCoursePayActivity.start(this, pay, utmMap)
                    QSTrackerClick(view)
                        .putItemId(courseId)
                        .track("purchase")

                }
                //埋点--开始（非定金支付）
                trackBuyClick(
                    info,
                    vipBuy,
                    buttonType = if (vipBuy == 1) "会员购买" else if (!buttonType.isNullOrEmpty()) {
                        buttonType
                    } else {
                        (if (info.course_status_info?.status_code == 5) "低价重听" else "原价购买")
                    }
                )
                //埋点--结束
            }
        }
    }

    /**
     * Sends the buy-click event. A null info sends nothing. An empty id falls back to the course
     * id, and a null selling price falls back to the product price. category() reads the
     * activity's detail, not the info passed in.
     */
    fun trackBuyClick(
        info: JDCourseBaseInfo?,
        vipBuy: Int? = 0,
        id: String? = "",
        sellingPrice: Int? = null,
        isActive: Boolean? = false,
        buttonType: String? = ""
    ) {
        if (info == null) return
        JDTrackBuyClick.track(
            this,
            if (id.isNullOrEmpty()) info.course_info?.id else id,
            info.course_info?.title,
            category(),
            info.product_info?.origin_price ?: 0,
            sellingPrice ?: (info.product_info?.price ?: 0),
            info.period_info?.period_num,
            info.period_info?.start_time ?: 0,
            isMember(info),
            memberPrice(info),
            memberDiscountAmount(info, vipBuy ?: 0),
            vipBuy ?: 0,
            if (info.product_info?.flash_sale != null) 1 else 0,
            info.product_info?.flash_sale?.price?.toInt() ?: 0,
            isActive,
            buttonType ?: ""
        )
    }

    /**
     * 支付定金、支付尾款
     */
    fun payDeposit(view: View?, info: JDCourseBaseInfo?, type: String?) {
        // "Deposit" opens the pay page directly. Any other type shows a dialog offering to pay now
        // or to pay from the cart. Tracking runs right after the dialog is shown, before the user
        // picks a button, with amounts cut to whole numbers by toInt.
        if (type.isNullOrEmpty() || info == null) return
        val pay = JDPayProduct.createPayDeposit(info, type)
        var fromType: String
        var sellingPrice: Int
        if (type == "Deposit") {
            JDCoursePayActivity.start(this, pay, utmMap)
            fromType = "支付定金"
            sellingPrice = pay.deposit_amount.toInt()
        } else {
            JDCenterDialogBuilder(this)
                .setTitle("提示")
                .setText("该课程已加入购物车，您可与其他课程合并支付，有机会享受更多优惠哦")
                .setCancelBtn("直接支付") { dialog: JDCenterBaseDialog ->
                    dialog.dismiss()
                    JDCoursePayActivity.start(this, pay, utmMap)
                    QSTrackerSensorsClick.trackButtonClick(
                        this,
                        "direct_payment"
                    )
                    QSTrackerClick.track(view, "direct_payment")
                }
                .setConfirmBtn("去购物车支付") { dialog: JDCenterBaseDialog ->
                    dialog.dismiss()
                    QSRouters.build(this)
                        .navigation(JDNetwork.getWebURL("/learns/shopping_cart"))
                    QSTrackerSensorsClick.trackButtonClick(
                        this,
                        "shopcart_payment"
                    )
                    QSTrackerClick.track(view, "shopcart_payment")
                }.setShowClose(true)
                .build()
                .show()
            fromType = "支付尾款"
            sellingPrice = pay.balance_amount.toInt()
        }
        //埋点 --- 开始
        val idDeposit = info.course_info?.id?:""
        trackBuyClick(
            info,
            0,
            idDeposit,
            sellingPrice,
            buttonType = fromType
        )
        //埋点 -- 结束
        QSTrackerClick(view)
            .putItemId(courseId)
            .track("deposit_swell")
    }

    /**
     * 核实秒杀价格是否准确
     */
    private fun checkFlashAndBuy(pay: JDPayProduct) {
        // Checks the flash sale id with the server before paying. On success a logged-in user goes
        // to the pay page and others are asked to log in. On failure the error is shown and the
        // page reloads quietly, so the current sale state appears.
        vm.flashCheck(pay.flashId ?: "", object : JDObserver<Any>() {

            override fun onSuccess(data: Any?) {
                if (JDUserHelper.get.isLogin()) {
                    JDCoursePayActivity.start(this@JDCourseDetailActivity, pay, utmMap)
                } else {
                    showLogin(false)
                }
            }

            override fun onFail(error: Throwable) {
                showToast(error.message)
                refreshData(false)
            }
        })
    }

    /**
     * 支付
     */
    fun pay(view: View, info: JDCourseBaseInfo, specification: JDCourseBaseInfo.Specification) {
        // Pays for an explicitly chosen specification. It goes straight to the pay page and sends
        // no buy-click tracking.
        val pay = JDPayProduct.create(info, specification)
        JDCoursePayActivity.start(this, pay, utmMap)
    }

    fun joinGroup(view: View, info: JDCourseBaseInfo) {
        // Without a groupon id nothing happens. Otherwise the open groups are loaded and the first
        // joinable one is offered in a join dialog. If none can be joined, payGroupOn starts a new
        // group, since item is null.
        val groupBuyingId = info.product_info?.groupon?.id ?: return

        vm.groupList(groupBuyingId, object : JDObserver<List<JDGroupBuying>?>() {

            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onSuccess(data: List<JDGroupBuying>?) {
                hideLoadingDialog()
                val groupBuying = data?.find { it.isAllowJoin() == true }
                if (groupBuying != null) {
                    JDCourseJoinGroupDialog(this@JDCourseDetailActivity, info, groupBuying).show()
                } else {
                    payGroupOn(view, info)
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                showToast(error.message)
            }
        })
    }

    fun groupOnDetail(info: JDCourseBaseInfo) {
        // Opens the group detail only when the product reports a group id; otherwise the call does
        // nothing.
        val groupId = info.product_info?.groupon?.groupon_group_id
        if (null != groupId) {
            JDGroupOnDetailActivity.start(this, groupId)
        }
    }

    /**
     * 拼团支付
     *
     * @param view
     * @param info
     * @param item
     */
    fun payGroupOn(view: View, info: JDCourseBaseInfo, item: JDGroupBuying? = null) {
        // With no item the group id is null, which starts a new group. The tracking call then
        // receives a null id and falls back to the course id in trackBuyClick.
        val id: String? = item?.id
        val pay = JDPayProduct.createGroupon(info, id)
        JDCoursePayActivity.start(this, pay, utmMap)

        //埋点---开始
        val sellingPrice = info.product_info?.groupon?.price ?: 0
        trackBuyClick(info, id = id, sellingPrice = sellingPrice, buttonType = "拼团购买")
        //埋点 --- 结束

        QSTrackerClick(view)
            .putItemId(courseId)
            .track("group_purchase")
    }

    /**
     * 激活课程 CourseStatus
     */
    fun activeCourse() {
        // Activates the course, with a loading dialog for the duration. Success reloads with the
        // loading dialog, so the after-activation layout appears; failure shows the error message.
        vm.activeCourse(courseId, object : JDObserver<Any?>() {

            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onSuccess(data: Any?) {
                hideLoadingDialog()
                refreshData(true)
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                showToast(error.message)
            }
        })
    }

    /**
     * Forwards to the footer, which holds the answer dialog countdown.
     */
    fun countDownShowAnswerDialog() {
        binding.courseFooterView.countDownShowAnswerDialog()
    }

    /*********************************** 购买 End *************************************************/
    /**
     * 检查是否有优惠券，获取优惠券，否购买
     */
    fun checkAndGetCoupon(
        view: View?,
        info: JDCourseBaseInfo,
        vipBuy: Int
    ) {
        // Looks for the best coupon before paying. Every path ends in pay with the coupon purchase
        // label: after a claim, after a failed claim, and when auto_status 0 means the coupon is
        // already held. A failed check or a missing template_id counts as a claim failure.
        showLoadingDialog()
        vm.checkOptimal(
            info.course_info?.id ?: "",
            null,
            info.product_info?.id ?: "",
            "${info.course_info?.category_id}"
        ) { isSuccess, data ->
            hideLoadingDialog()
            if (!isSuccess) {
                getCouponError(view, info, vipBuy)
                return@checkOptimal
            }
            if (data != null && !data.template_id.isNullOrEmpty()) {
                if (data.auto_status != null && data.auto_status == 0) {
                    showToast("您已领取最佳优惠，请下单")
                    pay(view, info, vipBuy, "领券购买")
                } else {
                    getCoupon(data, view, info, vipBuy)
                }
            } else {
                getCouponError(view, info, vipBuy)
            }
        }
    }

    private fun getCoupon(optimalData: JDCourseOptimalData, view: View?, info: JDCourseBaseInfo, vipBuy: Int) {
        if (optimalData.template_id.isNullOrEmpty()) {
            getCouponError(view, info, vipBuy)
        } else {
            // Claims the template. Success shows the coupon description and pays. A failed claim
            // goes through getCouponError, which still pays.
            vm.getCoupon(optimalData.template_id) { isSuccess, _, _ ->
                if (isSuccess) {
                    showToast("已成功为您领取了${optimalData.template_describe_show}优惠券")
                    pay(view, info, vipBuy, "领券购买")
                } else {
                    getCouponError(view, info, vipBuy)
                }
            }
        }
    }

    /**
     * Reports the failed claim but continues to pay, so a coupon problem never blocks the
     * purchase.
     */
    private fun getCouponError(view: View?, info: JDCourseBaseInfo, vipBuy: Int) {
        showToast("领券失败")
        pay(view, info, vipBuy, "领券购买")
    }

    fun addShopCart(courseId: String) {
        // Adds the course to the cart. On success a cover image is centered in layoutDetail and
        // flown to the cart icon; on failure the error message is shown.
        vm.addShopCart(courseId, utmMap) { isSuccess, exception ->
            if (isSuccess) {
                //添加成功，增加飞入购物车动画
                val imageDynamicAni = QMUIRadiusImageView2(this)
                imageDynamicAni.setRadius(dp2px(4))
                // The first cover entry is used: its video cover when it is a video carousel,
                // otherwise its image, each as a thumbnail. A missing entry passes null.
                val courseCoverList = detail?.course_base_info?.course_cover_list?.getOrNull(0)
                if (courseCoverList?.video_carousel == true) {
                    imageDynamicAni.loadImage(courseCoverList.video_cover_url.toThumbnailImageUrl(30))
                } else {
                    imageDynamicAni.loadImage(courseCoverList?.image_url.toThumbnailImageUrl(30))
                }

                val lp = ConstraintLayout.LayoutParams(
                    dp2px(200),
                    dp2px(0)
                )
                // Width 200dp with the ratio h,375:200 gives a height of 200 × 200 / 375, about
                // 106.7dp. playDownAnimation uses 106dp for this height when it finds the centered
                // start point.
                lp.dimensionRatio = "h,375:200"
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                imageDynamicAni.layoutParams = lp
                binding.layoutDetail.addView(imageDynamicAni)

                // The 200 ms delay gives the new view time to be laid out in the center before the
                // animation reads its position.
                binding.layoutDetail.postDelayed({
                    addShopCartAnim(imageDynamicAni)
                }, 200)
            } else {
                showToast(exception?.message)
            }
        }
    }

    private fun addShopCartAnim(img: ImageView) {
        // First phase: the image scales 1 → 0.5 → 0.7 together on both axes over 400 ms, linearly,
        // and the flight starts only when this set ends.
        val aniSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(img, "scaleX", 1f, 0.5f, 0.7f)
        val scaleY = ObjectAnimator.ofFloat(img, "scaleY", 1f, 0.5f, 0.7f)
        aniSet.duration = 400
        aniSet.playTogether(scaleX, scaleY)
        aniSet.interpolator = LinearInterpolator()
        aniSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }
            override fun onAnimationEnd(animation: Animator) {
                playDownAnimation(img)
            }
            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        aniSet.start()
    }

    fun playDownAnimation(img: ImageView) {
        //起始点
        val width = getScreenWidth() - dp2px(200) //开始点虚拟位置
        val startX = width / 2f //开始点X的位置
        val startY = ((ScreenUtils.getAppScreenHeight() - dp2px(106)) / 2).toFloat()
        // The end point sits left of the footer's cart icon by 20 percent of width plus 12dp, and
        // 30dp above the footer's top edge.
        val endX = (binding.courseFooterView.getShopCartView().left - width * 0.2).toFloat() - dp2px(12) //终点X的位置
        val endY = binding.courseFooterView.top.toFloat() - dp2px(30)

        val middleX = binding.courseFooterView.getShopCartView().left.toFloat()

        val path = Path()
        path.moveTo(startX, startY)
        // A quadratic curve whose control point is level with the start and at the cart's x, so
        // the image first moves sideways and then drops toward the footer.
        path.quadTo(middleX, startY , endX, endY) //绘制

        val pathMeasure = PathMeasure() //用来测量绘制的path
        pathMeasure.setPath(path, false)
        // The animated value runs from 0 to the curve length in 500 ms. On each frame getPosTan
        // turns the distance into a point, and the image's x and y are set to it.
        val moveAnimator = ValueAnimator.ofFloat(0f, pathMeasure.length)
        moveAnimator.interpolator = LinearInterpolator()
        moveAnimator.duration = 500
        moveAnimator.addUpdateListener { animation ->
            // 当前运动距离
            val currentL = animation.animatedValue as Float
            val currentPosition = FloatArray(2)
            // 根据当前运动距离获取对应的坐标，保存到数组中
            pathMeasure.getPosTan(currentL, currentPosition, null)
            val x = currentPosition[0]
            val y = currentPosition[1]
            img.x = x
            img.y = y
        }

        // 缩小动画
        val aniSet = AnimatorSet()
        // The image shrinks from 1 to 0.2 during the flight. When the set ends, the image is
        // removed, the footer cart count is refreshed and an add-to-cart event is posted.
        val scaleX = ObjectAnimator.ofFloat(img, "scaleX", 1f, 0.2f)
        val scaleY = ObjectAnimator.ofFloat(img, "scaleY", 1f, 0.2f)
        scaleX.duration = 500
        scaleY.duration = 500

        aniSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }
            override fun onAnimationEnd(animation: Animator) {
                binding.layoutDetail.removeView(img)
                binding.courseFooterView.refreshShopCart()

                QSRxBus.post(JDCourseShopCartAddCartEventData(true))
            }
            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        aniSet.playTogether(moveAnimator, scaleX, scaleY)
        aniSet.start()
    }

    /**
     * Supplies the course skin configuration, which selects between the light and dark drawables
     * used by setSkinSrc.
     */
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDCourseSkinConfig::class.java
    }

    /**
     * No base top bar is wanted, because the layout draws its own bar with the back, share and
     * collect buttons.
     */
    override fun hasTopBar(): Boolean {
        return false
    }

    /**
     * Automatic Sensors page-browse events are turned off for this screen.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }
}
