/*
 * Drives the personal-center screen: it builds the page from the cached user and a default
 * JDMineInfo, then fills it from network results on each resume or pull-to-refresh. refresh()
 * fetches the profile and pushes it through setMinePageData into the header, member, two info and
 * bottom-list views, while refreshBanner() fills or hides the banner strip. Several callbacks
 * share the QSTrackerExposure field: they register displays, scrolling rechecks them, and a
 * successful profile load tracks them. The user-change listener is added in onCreate and removed
 * in onDestroy, so it outlives the view and must check for one before touching widgets.
 */
package com.valneno.module.mine.main.center

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.course.shopcart.JDCourseShopCartHelper
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.module.mine.edit.JDMineEditActivity
import com.valneno.module.mine.main.JDMineMainInfoHelper
import com.valneno.module.mine.main.JDMineMainViewModel
import com.valneno.module.mine.main.JDMineVM
import com.valneno.module.mine.main.center.adapter.JDUserMineNewBottomListAdapter
import com.valneno.module.mine.main.center.bean.JDMineEyesInfoBean
import com.valneno.module.mine.main.center.view.JDUserMineNewHeaderView
import com.valneno.module.mine.main.center.view.JDUserMineNewInfoView
import com.valneno.module.mine.main.center.view.JDUserMineNewMemberView
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.valneno.smileback.main.main.JDMainVM
import com.valneno.smileback.main.main.banner.JDBanner
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.task
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject

class JDNewUserMineFragment : JDBaseFragment(), JDUserChangedListener, QSScreenAutoTrackerDefault2 {
    /**
     * Latest banner list from refreshBanner; stays null until a response carries banners, and
     * becomes null again when a response has none.
     */
    private var banners: MutableList<JDHomeBannerEntity>? = null
    /**
     * Fragment-scoped view model, used here only for the IP location lookup in refresh().
     */
    private val viewModel: JDMineMainViewModel by viewModels()
    /**
     * Shared exposure tracker: views register with display(), scrolling and banner paging call
     * checkDisplay(), and a successful profile load calls track().
     */
    val exposure = QSTrackerExposure(this)

    override fun onCreateViewId(): Int? = R.layout.jd_mine_new_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists and kept until onDestroy, which is why onUserChanged
        // and onUserRefresh guard on view.
        JDUserHelper.get.addUserChangedListener(this)
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // A banner click first routes to the entry's linkUrl, but only while a context is
        // attached. It then records the click with the banner id and its index in the strip.
        requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).setOnBannerClickListener { bannerEntity, index ->
            context?.let { QSRouters.build(it).navigation(bannerEntity?.linkUrl) }
            JDTrackButtonClick.track(this, "banner")
            QSTrackerClick.trackAppOpsClick(
                requireView().findViewById<JDBanner>(R.id.user_mine_banner_view),
                "ops_0012",
                bannerEntity?.bannerId,
                "banner",
                index
            )
        }
        // Turns off over-scroll dragging on the pull-to-refresh container.
        requireView().findViewById<SmartRefreshLayout>(R.id.user_mine_refresh_view).setEnableOverScrollDrag(false)
        // Pull-to-refresh reloads both profile and banners; only the profile callbacks call
        // finishRefresh, so the spinner ends with the profile request.
        requireView().findViewById<SmartRefreshLayout>(R.id.user_mine_refresh_view).setOnRefreshListener {
            refresh()
            refreshBanner()
        }

        // Shows the locally cached user right away, before any request returns; null means logged
        // out.
        requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setUser(JDUserHelper.get.user())
        setMineBarInfo(JDUserHelper.get.user())
        // Gives each sub-view this fragment as its screen tracker, so their events carry this
        // page's track ids.
        requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).screenAutoTracker = this
        requireView().findViewById<JDUserMineNewMemberView>(R.id.jd_mine_member_view).screenAutoTracker = this
        requireView().findViewById<JDUserMineNewInfoView>(R.id.jd_mine_info1_view).screenAutoTracker = this
        requireView().findViewById<JDUserMineNewInfoView>(R.id.jd_mine_info2_view).screenAutoTracker = this

        // Every scroll re-runs the exposure check and fades in the compact top bar over the first
        // 220dp.
        requireView().findViewById<NestedScrollView>(R.id.scrollMineLayout).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            exposure.checkDisplay()
            if (scrollY > 0) {
                requireView().findViewById<QMUILinearLayout>(R.id.layoutMineBar)
                    .visibility = View.VISIBLE
                // Example: if 220dp converts to 660px, then scrollY 330 gives alpha 0.5, and 660
                // or more gives full opacity.
                if (scrollY >= SizeUtils.dp2px(220f)) {
                    requireView().findViewById<QMUILinearLayout>(R.id.layoutMineBar)
                        .alpha = 1.0f
                } else {
                    requireView().findViewById<QMUILinearLayout>(R.id.layoutMineBar).alpha = 1.0f * scrollY / SizeUtils.dp2px(220f)
                }
            } else {
                // At scrollY 0 the bar is removed from layout rather than just made transparent.
                requireView().findViewById<QMUILinearLayout>(R.id.layoutMineBar).visibility = View.GONE
            }
        })

        // The first lambda registers each displayed banner with its position and id; the second
        // re-checks exposure when the display changes.
        requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).setOnDisplayListener({ view, position, item ->
            exposure.display(view, "ops_0012", position, item.bannerId, "banner")
        }, {
            exposure.checkDisplay()
        })
        //购物车数量或未领取状态改变之后，刷新数量
        JDCourseShopCartHelper.countLiveData.observe(viewLifecycleOwner, Observer {
            changeCenterInfoCount()
        })
        JDMineMainInfoHelper.unReceiveLiveData.observe(viewLifecycleOwner, Observer {
            changeCenterInfoCount()
        })
        // Placeholder pass with init = true: the header gets empty numbers and null room data
        // until refresh() returns real data.
        setMinePageData(true, JDMineInfo.default())
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, before onResume triggers the data reloads.
        kotlin.run { JDMineVM.refreshRubyCookie() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the page, not just the first.
        refresh()
        refreshBanner()
        // Runs right after the reloads are started.
        QSTracker.clearOpsList()
    }

    /**
     * Kicks the shop-cart and info helpers, whose LiveData drives changeCenterInfoCount, then
     * loads the profile.
     */
    private fun refresh() {
        JDCourseShopCartHelper.refresh()
        JDMineMainInfoHelper.refresh()
        JDMineVM.profile(object : JDObserver<JDMineInfo>() {
            override fun onSuccess(data: JDMineInfo?) {
                // Exposures registered so far are tracked before setMinePageData registers the new
                // ones.
                exposure.track()
                requireView().findViewById<SmartRefreshLayout>(R.id.user_mine_refresh_view).finishRefresh(true)
                // A null profile still ends the refresh spinner, but then returns without touching
                // the page.
                setMinePageData(false, data ?: return)
            }

            override fun onFail(error: Throwable) {
                requireView().findViewById<SmartRefreshLayout>(R.id.user_mine_refresh_view).finishRefresh(false)
            }
        })
        // Each call adds an observer owned by the fragment; a successful lookup writes the
        // location into the header.
        viewModel.ipAddress().observe(this) {
            onSuccess { locationInfo ->
                requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setIpAddress(locationInfo)
            }
        }
        // Checked on every refresh; the guards inside keep it from pushing the guide twice for the
        // same header view.
        showClassRoomGuide()
    }

    /**
     * 课堂引导
     */
    private fun showClassRoomGuide() {
        // The stored flag must allow the guide before anything else is checked.
        if (!JDMainConsultGuideSp.needShowClassRoom)
            return
        // The header room view's tag marks the guide as already queued. The tag lives on the view,
        // so a recreated view can queue it again while the flag allows it.
        if (requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).headerCourseRoomView.tag != null)
            return
        // The tag is set even when the context is not a JDMainActivity; in that case nothing is
        // pushed.
        requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).headerCourseRoomView.tag = "shown"
        (context as? JDMainActivity)?.taskHelper
            ?.push(
                this,
                JDUserMineClassRoomGuide(
                    requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).headerCourseRoomView
                )
            )
    }

    /**
     * init = true is only used for the default placeholder; network data passes false, which
     * triggers the follow-up count and room requests.
     */
    private fun setMinePageData(init: Boolean, info: JDMineInfo) {
        setMineInfo(info)
        setHeaderInfo(init, info)
        setMemberView(info)
        setCenterInfo(info)
        setBottomList(info)
    }

    private fun setBottomList(info: JDMineInfo) {
        // The adapter is created and bound on the first call only; later calls reuse it and
        // replace its data with fiveLayer.
        var adapter = requireView().findViewById<RecyclerView>(R.id.rvMineList).adapter as JDUserMineNewBottomListAdapter?
        if (adapter == null) {
            adapter = JDUserMineNewBottomListAdapter(this)
            adapter.bindToRecyclerView(requireView().findViewById(R.id.rvMineList))
        }
        adapter.setNewData(info.fiveLayer)
    }

    /**
     * thirdLayer feeds the first info block and fourthLayer the second.
     */
    private fun setCenterInfo(info: JDMineInfo) {
        requireView().findViewById<JDUserMineNewInfoView>(R.id.jd_mine_info1_view)
            .setData(this, info.thirdLayer)
        requireView().findViewById<JDUserMineNewInfoView>(R.id.jd_mine_info2_view)
            .setData(this, info.fourthLayer)
    }

    private fun changeCenterInfoCount() {
        requireView().findViewById<JDUserMineNewInfoView>(R.id.jd_mine_info1_view).changeCenterInfoCount()
        requireView().findViewById<JDUserMineNewInfoView>(R.id.jd_mine_info2_view).changeCenterInfoCount()
    }

    private fun setMemberView(info: JDMineInfo) {
        // The header, the compact bar's tag view and the member card all reflect alumniStatus. The
        // bar tag also takes the cached user's member flag and identities.
        requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).changeMember(info.alumniStatus)
        requireView().findViewById<JDMemberTagView>(R.id.memberTagViewBar)
            .setAllTagStatus(JDUserHelper.get.user()?.member == true, JDUserHelper.get.identities(), true, info.alumniStatus)
        requireView().findViewById<JDUserMineNewMemberView>(R.id.jd_mine_member_view).setData(info.status, info)
        // Registers the member card as a display with a fixed position 0 and id "1" on every data
        // pass.
        exposure.display(requireView().findViewById<JDUserMineNewMemberView>(R.id.jd_mine_member_view), "ops_0011", 0, "1", "vip")
    }

    private fun refreshBanner() {
        // "mine" selects this page's banner slot. A null or empty list and a failure both clear
        // the strip and hide its layout.
        JDMainVM.banner("mine").task(object : JDObserver<JDHomeBannerData>() {
            override fun onSuccess(data: JDHomeBannerData?) {
                banners = data?.banner?.toMutableList()
                if (banners.isNullOrEmpty()) {
                    requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).clearAllBanner()
                    requireView().findViewById<QMUIConstraintLayout>(R.id.user_mine_banner_layout).visibility = View.GONE
                } else {
                    requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).setNewData(banners)
                    requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).start()
                    // A non-empty ratio becomes a ConstraintLayout ratio. For example, "2:1" gives
                    // "H,2:1", so height is derived from width.
                    if (!data?.ratio.isNullOrEmpty()) {
                        val lp = requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).layoutParams
                        if (lp is ConstraintLayout.LayoutParams) {
                            // The layout params are edited in place, and only when the banner sits
                            // in a ConstraintLayout.
                            lp.dimensionRatio = "H," + data?.ratio
                        }
                    }
                    requireView().findViewById<QMUIConstraintLayout>(R.id.user_mine_banner_layout).visibility = View.VISIBLE
                }
            }

            override fun onFail(error: Throwable) {
                requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).clearAllBanner()
                requireView().findViewById<QMUIConstraintLayout>(R.id.user_mine_banner_layout).visibility = View.GONE
            }
        })
    }

    private fun setMineInfo(info: JDMineInfo) {
        requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setMineInfo(info)
    }

    private fun setHeaderInfo(
        init: Boolean,
        info: JDMineInfo,
    ) {
        // The init pass shows empty counts and both rooms without server data, and makes no
        // requests.
        if (init) {
            requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setNumNullInfo()
            requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setConsultRoomData(info, null)
            requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setCourseRoomData(info, null)
        } else {
            if (JDUserHelper.get.isLogin) { //请求详情（是否眼睛闭眼）
                // Captured before the async eye-state check, so the counts use the menus from this
                // profile.
                val firstLayer = info.firstLayer
                // A failed eye-state check still loads the counts, just with null eye info.
                JDMineVM.checkEyesInfo { isSuccess, eyesInfo, error ->
                    if (isSuccess) {
                        setTopNumData(firstLayer, eyesInfo)
                    } else {
                        setTopNumData(firstLayer, null)
                    }
                }
            } else {
                // Logged out: counts are shown empty instead of fetched.
                requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setNumNullInfo()
            }
            if (JDUserHelper.get.isLogin) {
                // Logged in, the consult-room exposure is registered only once the room request
                // returns. Logged out, it is registered at once with null data.
                JDMineVM.consultRoom { _, data ->
                    exposure.display(requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view), "ops_0013", 0, "1", "column")
                    requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setConsultRoomData(info, data)
                }
            } else {
                exposure.display(requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view), "ops_0013", 0, "1", "column")
                requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setConsultRoomData(info, null)
            }
            if (JDUserHelper.get.isLogin) {
                // Same pattern for the course room, under id "2" and ops_0014.
                JDMineVM.courseRoom { _, data ->
                    exposure.display(requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view), "ops_0014", 0, "2", "column")
                    requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setCourseRoomData(info, data)
                }
            } else {
                exposure.display(requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view), "ops_0014", 0, "2", "column")
                requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setCourseRoomData(info, null)
            }
        }
    }

    /**
     * Each first-layer menu of type 6, 7 or 8 with a URL fetches its own count: consult, course or
     * test. A null count shows as 0.
     */
    private fun setTopNumData(
        firstLayer: MutableList<JDMineInfo.Menu>?,
        info: JDMineEyesInfoBean?,
    ) {
        var consultNum = 0
        var courseNum = 0
        var testNum = 0
        // A null or empty list leaves the header numbers untouched.
        if (!firstLayer.isNullOrEmpty()) {
            firstLayer.forEach {
                when {
                    it.type == 6 && !it.infUrl.isNullOrEmpty() -> {
                        JDMineVM.consultCount { isSuccess, count ->
                            consultNum = if (count != null) count else 0
                            requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setHeaderConsultNum(consultNum, info)
                        }
                    }
                    it.type == 7 && !it.infUrl.isNullOrEmpty() -> {
                        JDMineVM.courseCount { isSuccess, count ->
                            courseNum = if (count != null) count else 0
                            requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setHeaderCourseNum(courseNum, info)
                        }
                    }
                    it.type == 8 && !it.infUrl.isNullOrEmpty() -> {
                        JDMineVM.testCount { isSuccess, count ->
                            testNum = if (count != null) count else 0
                            requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setHeaderTestNumber(testNum, info)
                        }
                    }
                    else -> {
                        requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setHeaderConsultNum(0, info)
                        requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setHeaderCourseNum(0, info)
                        requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setHeaderTestNumber(0, info)
                    }
                }
            }
        }
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        // Without a view, onViewCreated and onResume apply the current user when it returns.
        if (view != null) {
            // Logged in or out, the header and bar switch to the new user and the page reloads.
            requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setUser(user)
            setMineBarInfo(user)
            refresh()
        }
        // Cancels tasks queued for this fragment, such as the classroom guide, even when there is
        // no view.
        val taskHelper = (context as? JDMainActivity)?.taskHelper
        taskHelper?.cancelAll(this)
    }

    /**
     * A non-null user shows the server avatar with the default as placeholder, and the app name
     * when there is no name. A null user resets the bar to the login prompt with member tags off.
     */
    private fun setMineBarInfo(user: JDUser?) {
        if (user != null) {
            requireView().findViewById<QMUIRadiusImageView>(R.id.imgPhotoViewBar)
                .loadImage(JDNetwork.getImageURL(user.avatar), placeholder = R.drawable.jd_mine_defaul_avatar)
            requireView().findViewById<AppCompatTextView>(R.id.textUserNameBar).text = user.name ?: StringUtils.getString(R.string.app_name)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.textUserNameBar).text = "登录/注册"
            requireView().findViewById<QMUIRadiusImageView>(R.id.imgPhotoViewBar)
                .setImageResource(R.drawable.jd_mine_defaul_avatar)
            requireView().findViewById<JDMemberTagView>(R.id.memberTagViewBar).setAllTagStatus(false)
        }

        // The click handlers are reattached on every call and check login state at click time, not
        // the user passed in: edit profile when logged in, login otherwise.
        requireView().findViewById<AppCompatTextView>(R.id.textUserNameBar).onClick {
            if (JDUserHelper.get.isLogin) {
                JDMineEditActivity.start(requireActivity() as JDBaseActivity)
            } else {
                JDLoginActivity.startLogin(requireActivity() as JDBaseActivity)
            }
        }
        requireView().findViewById<QMUIRadiusImageView>(R.id.imgPhotoViewBar).onClick {
            if (JDUserHelper.get.isLogin) {
                JDMineEditActivity.start(requireActivity() as JDBaseActivity)
            } else {
                JDLoginActivity.startLogin(requireActivity() as JDBaseActivity)
            }
        }
        // Opens customer service only while a context is attached, then records the click.
        requireView().findViewById<QMUILinearLayout>(R.id.serviceViewBar).onClick {
            context?.let {
                JDRouterHelper.startCustomer(it)
                JDTrackButtonClick.track(this@JDNewUserMineFragment, "头部客服")
            }
        }
    }

    /**
     * Unlike onUserChanged, this only redraws the user display and makes no new requests.
     */
    override fun onUserRefresh(user: JDUser) {
        super.onUserRefresh(user)
        if (view == null) return
        requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).setUser(user)
        setMineBarInfo(user)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        JDUserHelper.get.removeUserChangedListener(this)
    }


    /**
     * Fixed page identity reported by the screen auto-tracker; the title reuses the page name.
     */
    override fun getTrackPageId(): String {
        return "mine"
    }

    override fun getTrackPageItemType(): String {
        return "user"
    }

    override fun getTrackPageName(): String {
        return "个人中心"
    }

    override fun getTrackPageUrl(): String {
        return "/users/me"
    }

    override fun getTrackPageTitle(): String {
        return getTrackPageName()
    }

    /**
     * Adds the header's three eye states as 1 or 0 to the default properties. It uses
     * requireView(), so it throws if called when there is no view.
     */
    override fun getSensorsTrackProperties(): JSONObject {
        val result = super<QSScreenAutoTrackerDefault2>.getSensorsTrackProperties()
        result.put("if_hide_consulting", if (requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).eyeConsult) 1 else 0)
        result.put("if_hide_lesson", if (requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).eyeCourse) 1 else 0)
        result.put("if_hide_test", if (requireView().findViewById<JDUserMineNewHeaderView>(R.id.jd_mine_header_view).eyeTest) 1 else 0)
        return result
    }
}
