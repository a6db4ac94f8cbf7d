/*
 * Shows one course's detail screen. refreshData asks JDCourseVM for the course and, on success,
 * fills the header, footer, tab bars and the two pager fragments, then picks a starting page. The
 * status view covers the first load; once its status reads 4, later loads finish through
 * pull-to-refresh or a loading dialog instead. Buy, free-receive and group-buy actions open other
 * screens and call refreshData(true) when they succeed. The fields toPay and needJumpGroupOnDetail
 * are one-shot flags, and each is cleared by the next successful load that acts on it.
 */
package com.valneno.smileback.module.course

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.StringUtils
import com.google.android.material.appbar.AppBarLayout
import com.valneno.smileback.R
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.common.utils.IntentUtil
import com.valneno.smileback.common.view.IconMsgView
import com.valneno.smileback.common.view.IconView
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.main.MainVM
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.module.auth.helper.AuthHelper
import com.valneno.smileback.module.course.adapter.JDCoursePagerAdapter
import com.valneno.smileback.module.course.dialog.JDGroupBuyingDialog
import com.valneno.smileback.module.course.dialog.JDRebateDialog
import com.valneno.smileback.module.course.model.JDCourseBaseInfo
import com.valneno.smileback.module.course.model.JDCourseDetail
import com.valneno.smileback.module.course.model.JDCourseSharing
import com.valneno.smileback.module.course.model.JDGroupBuying
import com.valneno.smileback.module.course.view.JDCourseDetailFooterView
import com.valneno.smileback.module.course.view.JDCourseDetailHeaderView
import com.valneno.smileback.module.course.view.JDTabLayoutView
import com.valneno.smileback.module.pay.JDPayVM
import com.valneno.smileback.module.pay.pay.JDPayActivity
import com.valneno.smileback.module.pay.pay.model.JDOrder
import com.valneno.smileback.module.pay.pay.model.JDPayProduct
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.model.User
import com.valneno.smileback.user.msg.MsgActivity
import com.open.qskit.extension.show
import com.open.qskit.media.view.QSMediaTool
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/*课程详情*/

class JDCourseDetailActivity : JDBaseActivity(), JDTabLayoutView.OnTabClickListener, AppBarLayout.OnOffsetChangedListener, AppContext.UserChangedListener {

    companion object {

        private const val INTENT_EXTRA_ID = "id"
        private const val INTENT_EXTRA_TO_PAY = "toPay"

        /**
         * Does nothing when id is null or blank, so the screen never opens without a course id.
         */
        fun start(activity: Activity, id: String?, toPay: Boolean = false) {
            if (!id.isNullOrBlank()) {
                val intent = Intent(activity, JDCourseDetailActivity::class.java)
                intent.putExtra(INTENT_EXTRA_TO_PAY, toPay)
                intent.putExtra(INTENT_EXTRA_ID, id)
                IntentUtil.start(activity, intent)
            }
        }

    }

    private val vm = JDCourseVM()

    /**
     * Set by a successful group-buy payment and cleared by the next successful load. That load
     * opens the group-buy web page only when status_code is 7.
     */
    private var needJumpGroupOnDetail = false

    /**
     * Read from the intent extra. The first successful load clears it and triggers the footer's
     * buy, so later reloads, such as after a login change, do not buy again.
     */
    var toPay = false
    var courseId: String? = null
        private set

    /**
     * Assigned only when a load returns non-null data. hasPurchase, isExpired and playAudition
     * read it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var detail: JDCourseDetail
    private lateinit var adapter: JDCoursePagerAdapter

    /**
     * Created on the first load that has sharing info and kept for the rest of the activity, so
     * reloads do not add a second share icon.
     */
    private var shareView: View? = null

    /**
     * True only while the loaded course has referer_info. It tells the page listener whether it
     * may change the rebate badge's visibility.
     */
    private var showRebate = false

    override fun onCreateSubViewId(): Int {
        return R.layout.jd_course_activity_detail
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        addMsgView()
        toPay = intent.getBooleanExtra(INTENT_EXTRA_TO_PAY, false)
        courseId = intent.getStringExtra(INTENT_EXTRA_ID)
        findViewById<StatusView>(R.id.course_status_view).setOnClickListener {
            refreshData(false)
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnRefreshListener {
            refreshData(false)
        }
        adapter = JDCoursePagerAdapter(supportFragmentManager)
        // With swiping off, the page changes only through tab clicks and the setCurrentItem calls
        // in this class.
        findViewById<QMUIViewPager>(R.id.course_detail_pager_view).setSwipeable(false)
        findViewById<QMUIViewPager>(R.id.course_detail_pager_view).adapter = adapter
        findViewById<QMUIViewPager>(R.id.course_detail_pager_view).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (showRebate) {
                    // The rebate badge shows only on page 0. INVISIBLE keeps its layout space on
                    // other pages.
                    findViewById<QMUIRoundLinearLayout>(R.id.rebate_layout).visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                }
            }
        })
        findViewById<JDTabLayoutView>(R.id.course_tab_layout).setOnTabClickListener(this)
        // Clicks on the sticky tab bar go to the detail fragment, while the main tab bar reports
        // to this activity.
        findViewById<JDTabLayoutView>(R.id.course_sticky_tab_layout).setOnTabClickListener(adapter.detailFragment)
        findViewById<AppBarLayout>(R.id.course_appbar_layout).addOnOffsetChangedListener(this)
        refreshData(false)
        // Paired with removeUserListener in onDestroy so the activity is not left registered after
        // it is destroyed.
        AppContext.getInstance().addUserListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppContext.getInstance().removeUserListener(this)
    }

    private fun addMsgView() {
        val msgView = IconMsgView(this)
        msgView.setOnClickListener {
            val appContext = AppContext.getInstance()
            if (appContext.currentUser == null) {
                showLogin(false)
            } else {
                show(MsgActivity::class.java)
            }
        }
        MainVM.getInstance().socketManager.getUnreadLiveData().observe(this, androidx.lifecycle.Observer {
            // A null unread count shows as a badge of 0.
            msgView.setBadgeNumber(it ?: 0)
        })
        addRightView(msgView)
    }

    private fun addShareView(jdSharing: JDCourseSharing?) {
        if (jdSharing == null) return
        // Only the first call creates the icon. Later calls just rebind its click listener to the
        // newest share data.
        if (shareView == null) {
            shareView = IconView(this).also {
                val view = it
                view.setText(R.string.icon_share)
                addRightView(view)
            }
        }
        shareView?.let {
            val view = it
            val shareData = jdSharing.convertShareData()
            view.setOnClickListener {
                JDShareDialog.showDialog(this, shareData)
            }
        }
    }

    fun hasPurchase(): Boolean {
        return detail.hasPurchase()
    }

    fun isExpired(): Boolean {
        // Status codes 5 and 6 count as expired. The same check is repeated inline in
        // refreshData's onSuccess.
        return when (detail.course_base_info?.course_status_info?.status_code) {
            5, 6 -> true
            else -> false
        }
    }

    /**
     * The sticky bar is in use exactly when initTab has set the main tab bar to GONE, which
     * happens for courses not yet purchased.
     */
    private fun isShowStickyTabLayout(): Boolean {
        return findViewById<JDTabLayoutView>(R.id.course_tab_layout).visibility == View.GONE
    }

    fun setBannerRatio(width: Int, height: Int) {
        findViewById<JDCourseDetailHeaderView>(R.id.course_header_view).setBannerRatio(width, height)
    }

    /**
     * The flag matters only after content has loaded (status 4). Pull-to-refresh and the retry tap
     * pass false because the refresh layout shows its own progress. Login changes and finished
     * payments pass true to get a dialog.
     */
    fun refreshData(isShowLoadingDialog: Boolean) {
        vm.detail(courseId, object : JDObserver<JDCourseDetail>() {
            override fun onStart() {
                val statusView = findViewById<StatusView>(R.id.course_status_view)
                // Any status other than 4 means there is no content yet, so the status view shows
                // its own state. Otherwise the existing content stays on screen.
                if (statusView.status != 4) {
                    findViewById<StatusView>(R.id.course_status_view).status = 1
                } else if (isShowLoadingDialog) {
                    showLoadingDialog()
                }
            }

            override fun onSuccess(data: JDCourseDetail?) {
                val statusView = findViewById<StatusView>(R.id.course_status_view)
                if (statusView.status != 4) {
                    findViewById<StatusView>(R.id.course_status_view).status = 4
                } else {
                    // Ends both pull-to-refresh and the dialog, whichever one started this load.
                    findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh()
                    hideLoadingDialog()
                }
                // A null result leaves the previous detail and all views unchanged.
                if (data != null) {
                    detail = data
                    addShareView(detail.course_base_info?.sharing_info)
                    setTitle(detail.course_base_info?.course_info?.title)
                    initRebate(data)
                    findViewById<JDCourseDetailHeaderView>(R.id.course_header_view).setData(this@JDCourseDetailActivity, detail.course_base_info)
                    findViewById<JDCourseDetailFooterView>(R.id.course_footer_view).setData(data)
                    initTab(data)
                    adapter.detailFragment.setData(data)
                    // A purchased, active course opens on the catalogue (page 1). An expired
                    // purchase or a course not yet bought opens on the detail page (page 0).
                    if (data.hasPurchase()) {
                        val isExpired = when (detail.course_base_info?.course_status_info?.status_code) {
                            5, 6 -> true
                            else -> false
                        }
                        adapter.catalogueFragment.setData(isExpired, data.catalogue_detail_vo)
                        if (isExpired) {
                            findViewById<JDTabLayoutView>(R.id.course_tab_layout).selectDetailTab()
                            findViewById<QMUIViewPager>(R.id.course_detail_pager_view).setCurrentItem(0, false)
                        } else {
                            findViewById<JDTabLayoutView>(R.id.course_tab_layout).selectCatalogueTab()
                            findViewById<QMUIViewPager>(R.id.course_detail_pager_view).setCurrentItem(1, false)
                        }
                    } else {
                        findViewById<JDTabLayoutView>(R.id.course_tab_layout).selectDetailTab()
                        findViewById<QMUIViewPager>(R.id.course_detail_pager_view).setCurrentItem(0, false)
                    }
                    if (needJumpGroupOnDetail) {
                        // Cleared before the status check, so the group-buy page gets only one
                        // chance to open.
                        needJumpGroupOnDetail = false
                        if (detail.course_base_info?.course_status_info?.status_code == 7) {
                            WebActivity.showWeb(detail.course_base_info?.course_status_info?.extra_info?.groupon_url, this@JDCourseDetailActivity)
                        }
                    }
                    if (toPay) {
                        toPay = false
                        findViewById<JDCourseDetailFooterView>(R.id.course_footer_view).buy()
                    }
                    // A missing bottom_button_is_display is passed as false.
                    QSMediaTool.putDynamicRule(this@JDCourseDetailActivity, data.course_base_info?.course_status_info?.bottom_button_is_display
                            ?: false)
                }
            }

            override fun onFail(error: Throwable) {
                val statusView = findViewById<StatusView>(R.id.course_status_view)
                // If content was already shown, a failed refresh keeps it and marks the
                // pull-to-refresh as failed. Either way the error message is shown as a toast.
                if (statusView.status != 4) {
                    findViewById<StatusView>(R.id.course_status_view).status = 2
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh(false)
                    hideLoadingDialog()
                }
                UIUtils.makeToast(this@JDCourseDetailActivity, error.message)
            }

        })
    }

    private fun initRebate(detail: JDCourseDetail) {
        if (detail.course_base_info?.referer_info == null) {
            showRebate = false
            findViewById<QMUIRoundLinearLayout>(R.id.rebate_layout).visibility = View.GONE
            return
        }
        showRebate = true
        // Starts with the same visibility rule as the page listener, based on the page showing
        // now.
        findViewById<QMUIRoundLinearLayout>(R.id.rebate_layout).visibility = if (findViewById<QMUIViewPager>(R.id.course_detail_pager_view).currentItem == 0) View.VISIBLE else View.INVISIBLE
        // The early return above means referer_info is non-null here.
        val refererInfo = detail.course_base_info!!.referer_info!!
        val rebatePrice = refererInfo.bonuses_price
        findViewById<TextView>(R.id.rebate_text_view).text = StringUtils.getString(R.string.jd_course_price_unit_yuan, FormatUtil.formatPrice(rebatePrice))
        // Users who are not logged in get the login screen instead of the rebate dialog.
        findViewById<QMUIRoundLinearLayout>(R.id.rebate_layout).setOnClickListener {
            val isLogin = AuthHelper.getInstance().isLogin
            if (!isLogin) {
                showLogin(false)
                return@setOnClickListener
            }
            JDRebateDialog(this).setData(refererInfo).show()
        }
    }

    private fun initTab(detail: JDCourseDetail) {
        val hasPurchase = detail.hasPurchase()
        // Counts as true only if past_comment_list is non-null and non-empty.
        val hasEvaluate = !detail.past_comment_list.isNullOrEmpty()
        // Purchased: the main tab bar shows without the evaluate tab. Otherwise the main bar is
        // GONE and the sticky bar appears, with the evaluate tab only when there are past
        // comments.
        if (hasPurchase) {
            findViewById<JDTabLayoutView>(R.id.course_tab_layout).visibility = View.VISIBLE
            findViewById<JDTabLayoutView>(R.id.course_sticky_tab_layout).visibility = View.INVISIBLE
            findViewById<JDTabLayoutView>(R.id.course_tab_layout).initTab(false)
        } else {
            findViewById<JDTabLayoutView>(R.id.course_tab_layout).visibility = View.GONE
            findViewById<JDTabLayoutView>(R.id.course_sticky_tab_layout).visibility = View.VISIBLE
            findViewById<JDTabLayoutView>(R.id.course_sticky_tab_layout).initTab(hasEvaluate)
        }
    }

    override fun onDetailClick() {
        // Scrolls the page being left back to the top before switching.
        adapter.catalogueFragment.scrollToTop()
        findViewById<QMUIViewPager>(R.id.course_detail_pager_view).setCurrentItem(0, false)
    }

    override fun onCatalogClick() {
        adapter.detailFragment.scrollToTop()
        findViewById<QMUIViewPager>(R.id.course_detail_pager_view).setCurrentItem(1, false)
    }

    override fun onEvaluateClick() {

    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if (isShowStickyTabLayout()) {
            // The offset runs from 0 (fully expanded) to -totalScrollRange (collapsed), so curY is
            // the scroll distance still left. Example: range 600, offset -500 gives curY 100. With
            // a sticky height of 120, 100 is not above 120, so the bar is visible. An offset of
            // -100 gives 500, which hides it.
            val curY = offset + appBarLayout.totalScrollRange
            val hide = curY > findViewById<JDTabLayoutView>(R.id.course_sticky_tab_layout).measuredHeight
            findViewById<JDTabLayoutView>(R.id.course_sticky_tab_layout).visibility = if (hide) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onUserChanged(jdUser: User?, login: Boolean) {
        // Reloads after any login or logout, because purchase state and prices can depend on the
        // user.
        refreshData(true)
    }

    fun getStickyTabView(): JDTabLayoutView {
        return findViewById(R.id.course_sticky_tab_layout)
    }

    fun getStickyTabViewHeight(): Int {
        return findViewById<JDTabLayoutView>(R.id.course_sticky_tab_layout).measuredHeight
    }

    fun appbarTopAndBottomOffsetToClose() {
        // The cast throws if the app bar's layout params are not CoordinatorLayout params. A null
        // behavior just skips the move.
        val behavior = (findViewById<AppBarLayout>(R.id.course_appbar_layout).layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
        if (behavior != null) {
            // Leaves exactly the sticky tab's height uncollapsed. Example: range 600 and height
            // 120 give an offset of -480, so curY in onOffsetChanged is 120 and the sticky bar
            // stays visible.
            behavior.topAndBottomOffset = -findViewById<AppBarLayout>(R.id.course_appbar_layout).totalScrollRange + findViewById<JDTabLayoutView>(R.id.course_sticky_tab_layout).measuredHeight
        }
    }

    fun appbarSetExpanded(isExpanded: Boolean) {
        findViewById<AppBarLayout>(R.id.course_appbar_layout).setExpanded(isExpanded, false)
    }

    fun playAudition() {
        // Purchased courses switch pages here through the main tab bar. Otherwise the sticky bar
        // is selected and the detail fragment handles the catalogue click itself.
        if (detail.hasPurchase()) {
            findViewById<JDTabLayoutView>(R.id.course_tab_layout).selectCatalogueTab()
            onCatalogClick()
        } else {
            findViewById<JDTabLayoutView>(R.id.course_sticky_tab_layout).selectCatalogueTab()
            adapter.detailFragment.onCatalogClick()
        }
    }

    fun freeReceive(base: JDCourseBaseInfo) {
        // A missing product id is sent as 0.
        JDPayVM.freeReceive(base.product_info?.id ?: 0, object : JDObserver<JDOrder>() {

            override fun onStart() {
                super.onStart()
                showLoadingDialog(R.string.jd_course_receive_loading)
            }

            override fun onSuccess(data: JDOrder?) {
                // The loading dialog is not hidden here. refreshData(true) takes over, and its
                // onSuccess or onFail hides the dialog once content has loaded.
                UIUtils.makeToast(this@JDCourseDetailActivity, R.string.jd_course_receive_success)
                refreshData(true)
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                UIUtils.makeToast(this@JDCourseDetailActivity, error.message
                        ?: StringUtils.getString(R.string.jd_course_receive_fail))
            }

        })
    }

    fun pay(base: JDCourseBaseInfo) {
        // A missing price is sent as 0. After payment the screen reloads, then opens the course's
        // pay-guide page if it has one.
        JDPayActivity.start(this, JDPayProduct.create(base, base.product_info?.price
                ?: 0), onSuccess = { _, _ ->
            refreshData(true)
            base.course_info?.payGuideUrl()?.let { WebActivity.showWeb(it, this) }
        })
    }

    fun pay(base: JDCourseBaseInfo, specification: JDCourseBaseInfo.Specification) {
        // Same as the single-price pay, but charges the chosen specification's price and id.
        JDPayActivity.start(this, JDPayProduct.create(base, specification.price, specification.id), onSuccess = { _, _ ->
            refreshData(true)
            base.course_info?.payGuideUrl()?.let { WebActivity.showWeb(it, this) }
        })
    }

    fun groupList(base: JDCourseBaseInfo) {
        // Does nothing when the product has no groupon.
        val groupon = base.product_info?.groupon ?: return
        vm.groupList(groupon.id, object : JDObserver<List<JDGroupBuying>>() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onSuccess(data: List<JDGroupBuying>?) {
                hideLoadingDialog()
                // The list is passed on as received, and it may be null.
                JDGroupBuyingDialog(this@JDCourseDetailActivity, base, data).show()
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                UIUtils.makeToast(this@JDCourseDetailActivity, error.message)
            }

        })
    }

    fun groupOnDetail(base: JDCourseBaseInfo) {
        val groupon = base.product_info?.groupon ?: return
        JDGroupOnDetailActivity.start(this, groupon.groupon_group_id)
    }

    fun payGroupOn(base: JDCourseBaseInfo, groupBuying: JDGroupBuying? = null) {
        // Without a groupBuying, id 0 is sent. Success sets needJumpGroupOnDetail, so the reload
        // it starts can open the group-buy page.
        JDPayActivity.start(this, JDPayProduct.createGroupon(base, groupBuying?.id ?: 0), onSuccess = { _, _ ->
            needJumpGroupOnDetail = true
            refreshData(true)
        })
    }

}
