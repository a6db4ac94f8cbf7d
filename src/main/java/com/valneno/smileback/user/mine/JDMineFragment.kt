/*
 * Builds the user's own page: a header, two menu lists, a member card, an optional to-do card and
 * two banner slots, one shown to logged-in users and one to guests. Data comes in by three paths:
 * the profile call feeds setMineInfo, the user call feeds the header columns, and the view model's
 * member-status LiveData feeds the header and member card. onResume and pull-to-refresh run both
 * refresh and refreshBanner, while pay events and user changes run only refresh. The user-change
 * listener lives from onCreate to onDestroy, longer than the view, so its callbacks check the view
 * first.
 */
package com.valneno.smileback.user.mine

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.valneno.module.member.pay.event.JDMemberPayEvent
import com.valneno.module.mine.main.view.JDMineMemberView
import com.valneno.module.mine.main.viewmodel.JDMineViewModel
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.main.main.JDMainVM
import com.valneno.smileback.main.main.banner.JDBanner
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.mine.adapter.JDMineMenuAdapter
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.smileback.user.mine.view.JDMineHeaderView
import com.valneno.smileback.user.mine.view.JDMineTodoView
import com.valneno.smileback.user.model.UserTask
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.task
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class JDMineFragment : JDBaseFragment(), JDUserChangedListener, QSScreenAutoTrackerDefault {

    /**
     * Scoped to the fragment rather than its view, so the same view model and its LiveData survive
     * a view rebuild and are observed again in registerLiveData.
     */
    private val viewModel: JDMineViewModel by viewModels()

    /**
     * The first adapter shows the profile's secondLayer items and the second its thirdLayer items,
     * both replaced wholesale in setMineInfo.
     */
    private val menu1Adapter: JDMineMenuAdapter = JDMineMenuAdapter()
    private val menu2Adapter: JDMineMenuAdapter = JDMineMenuAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is registered here and removed in onDestroy, so it gets user events even
        // while it has no view.
        JDUserHelper.get.addUserChangedListener(this)
    }

    override fun onCreateViewId(): Int? {
        return R.layout.jd_user_mine_fragment
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        menu1Adapter.bindToRecyclerView(requireView().findViewById(R.id.user_mine_menu1_recycler_view))
        menu2Adapter.bindToRecyclerView(requireView().findViewById(R.id.user_mine_menu2_recycler_view))
        initBanner()
        requireView().findViewById<SmartRefreshLayout>(R.id.user_mine_refresh_view).setOnRefreshListener {
            refresh()
            refreshBanner()
        }
        registerLiveData()

        // The fragment itself implements QSScreenAutoTrackerDefault, so the member view reports
        // its screen with this page's tracking values.
        requireView().findViewById<JDMineMemberView>(R.id.member_view).screenAutoTracker = this
        requireView().findViewById<JDMineHeaderView>(R.id.user_mine_header_view).setUser(JDUserHelper.get.user())

        // Passing null renders JDMineInfo.default() at once, so the title row, header and menus
        // have content before the first profile reply arrives.
        setMineInfo(null)
        changeTodoView()
    }

    /**
     * Runs on every onViewCreated, so each binding here is tied to the view lifecycle so that a
     * rebuilt view doesn't add to the previous one.
     */
    private fun registerLiveData() {
        viewModel.memberStatusLiveData.observe(viewLifecycleOwner) {
            // The header and member card change only on the success branch of the status value.
            // Other outcomes leave them as they were.
            onSuccess {
                requireView().findViewById<JDMineHeaderView>(R.id.user_mine_header_view).changeMember()
                requireView().findViewById<JDMineMemberView>(R.id.member_view).setData(it)
            }
        }
        val bus = QSRxBus(this)
        // Each JDMemberPayEvent on the shared bus triggers a full refresh, which also refreshes
        // member status. Banners are not reloaded.
        val disposable = QSRxBus.mBus.ofType(JDMemberPayEvent::class.java).io().main().subscribe {
            refresh()
        }
        // The subscription is kept in the bus's disposables rather than dropped, and ends with the view.
        bus.disposables.add(disposable)
        // Disposing at the view's ON_DESTROY means a recreated view starts with only its own
        // subscription.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
        })
    }

    private fun initBanner() {
        val pageMargin = resources.getDimensionPixelOffset(R.dimen.qs_padding_small)
        requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).setPageMargin(pageMargin)
        requireView().findViewById<JDBanner>(R.id.user_mine_top_banner_view).setPageMargin(pageMargin)

        // The click index is ignored and only the item's linkUrl is routed. context?.let skips
        // navigation when the fragment is no longer attached.
        val bannerListener: (JDHomeBannerEntity?, Int) -> Unit = { item, _ ->
            context?.let { QSRouters.build(it).navigation(item?.linkUrl) }
        }
        requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).setOnBannerClickListener(bannerListener)
        requireView().findViewById<JDBanner>(R.id.user_mine_top_banner_view).setOnBannerClickListener(bannerListener)
    }

    private fun setMineInfo(mineInfo: JDMineInfo?) {
        val mineData = mineInfo ?: JDMineInfo.default()
        // A null, empty or whitespace-only title, such as "  ", hides the whole title row instead
        // of showing a blank one.
        if (mineData.thirdLayerTitle.isNullOrBlank()) {
            requireView().findViewById<LinearLayout>(R.id.user_mine_title_layout).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.user_mine_title_layout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.user_mine_title_view).text = mineData.thirdLayerTitle
        }
        requireView().findViewById<JDMineHeaderView>(R.id.user_mine_header_view).setMineInfo(mineData)
        menu1Adapter.setNewData(mineData.secondLayer)
        menu2Adapter.setNewData(mineData.thirdLayer)
    }

    /**
     * The card shows only when a task is given and the user is logged in. Any other case hides it.
     */
    private fun changeTodoView(task: UserTask? = null) {
        if (task != null && JDUserHelper.get.isLogin()) {
            requireView().findViewById<JDMineTodoView>(R.id.user_mine_todo_view).visibility = View.VISIBLE
            requireView().findViewById<JDMineTodoView>(R.id.user_mine_todo_view).setTodoInfo(task)
        } else {
            requireView().findViewById<JDMineTodoView>(R.id.user_mine_todo_view).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
        refreshBanner()
        JDTrackPageBrowser.track(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        JDUserHelper.get.removeUserChangedListener(this)
    }

    private fun refresh() {
        // Only this profile reply ends the pull-to-refresh spinner, true on success and false on
        // failure. The user and member-status calls below don't touch it.
        JDMineVM.profile(object : JDObserver<JDMineInfo>() {
            override fun onSuccess(data: JDMineInfo?) {
                requireView().findViewById<SmartRefreshLayout>(R.id.user_mine_refresh_view).finishRefresh(true)
                setMineInfo(data)
            }

            override fun onFail(error: Throwable) {
                requireView().findViewById<SmartRefreshLayout>(R.id.user_mine_refresh_view).finishRefresh(false)
            }
        })
        if (JDUserHelper.get.isLogin()) {
            JDMineVM.user {
                // Login is checked again in the callback because the user may log out while the
                // request is in flight. The header columns are then cleared with null.
                if (JDUserHelper.get.isLogin()) {
                    requireView().findViewById<JDMineHeaderView>(R.id.user_mine_header_view).showColumn(it)
                } else {
                    requireView().findViewById<JDMineHeaderView>(R.id.user_mine_header_view).showColumn(null)
                }
            }
        }
        // The result comes back through memberStatusLiveData, which registerLiveData observes.
        viewModel.refreshMemberStatus()
    }

    /**
     * Last banner list received, or null when the reply had none. It is only read inside
     * refreshBanner.
     */
    private var banners: List<JDHomeBannerEntity>? = null

    private fun refreshBanner() {
        JDMainVM.banner("mine").task(object : JDObserver<JDHomeBannerData>() {
            override fun onSuccess(data: JDHomeBannerData?) {
                banners = data?.banner
                // Logged-in users get the lower banner, guests the top one
                if (JDUserHelper.get.isLogin()) {
                    requireView().findViewById<QMUIConstraintLayout>(R.id.user_mine_top_banner_layout).visibility = View.GONE
                    requireView().findViewById<JDBanner>(R.id.user_mine_top_banner_view).clearAllBanner()
                    // banners is a mutable property, so Kotlin can't smart-cast it after this
                    // check. That is why the branches below use !!, with non-null guaranteed by
                    // this test.
                    if (banners.isNullOrEmpty()) {
                        requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).clearAllBanner()
                        requireView().findViewById<QMUIConstraintLayout>(R.id.user_mine_banner_layout).visibility = View.GONE
                    } else {
                        requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).setNewData(banners!!)
                        requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).start()
                        // With a ratio such as "3:1", the dimension ratio becomes "H,3:1", which
                        // makes ConstraintLayout derive the banner's height from its width (one
                        // third here). With no ratio, the layout's own ratio stays.
                        if (!data?.ratio.isNullOrEmpty()) {
                            (requireView().findViewById<JDBanner>(R.id.user_mine_banner_view).layoutParams as? ConstraintLayout.LayoutParams)
                                ?.dimensionRatio = "H," + data?.ratio
                        }
                        requireView().findViewById<QMUIConstraintLayout>(R.id.user_mine_banner_layout).visibility = View.VISIBLE
                    }
                } else {
                    // Mirrors the logged-in branch with the slots swapped: the lower banner is
                    // hidden and the top banner gets the data and optional ratio.
                    requireView().findViewById<QMUIConstraintLayout>(R.id.user_mine_banner_layout).visibility = View.GONE
                    if (banners.isNullOrEmpty()) {
                        requireView().findViewById<JDBanner>(R.id.user_mine_top_banner_view).clearAllBanner()
                        requireView().findViewById<QMUIConstraintLayout>(R.id.user_mine_top_banner_layout).visibility = View.GONE
                    } else {
                        requireView().findViewById<JDBanner>(R.id.user_mine_top_banner_view).setNewData(banners!!)
                        if (!data?.ratio.isNullOrEmpty()) {
                            (requireView().findViewById<JDBanner>(R.id.user_mine_top_banner_view).layoutParams as? ConstraintLayout.LayoutParams)
                                ?.dimensionRatio = "H," + data?.ratio
                        }
                        requireView().findViewById<JDBanner>(R.id.user_mine_top_banner_view).start()
                        requireView().findViewById<QMUIConstraintLayout>(R.id.user_mine_top_banner_layout).visibility = View.VISIBLE
                    }
                }
            }

            // A failed banner load leaves both slots as they were.
            override fun onFail(error: Throwable) {

            }
        })
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        // The listener outlives the view, so events arriving before onViewCreated or after the
        // view is gone are dropped.
        if (view == null) return
        requireView().findViewById<JDMineHeaderView>(R.id.user_mine_header_view).setUser(user)
        changeTodoView()
        // The member card is cleared right away so the old user's status is not shown. The refresh
        // below then loads the new user's data.
        requireView().findViewById<JDMineMemberView>(R.id.member_view).setData(null)
        refresh()
    }

    override fun onUserRefresh(user: JDUser) {
        super.onUserRefresh(user)
        if (view == null) return
        // Unlike onUserChanged, only the header is redrawn here, with no refresh of the rest of
        // the page.
        requireView().findViewById<JDMineHeaderView>(R.id.user_mine_header_view).setUser(user)
    }

    /**
     * Delegates to the page name so both auto-tracking labels always match.
     */
    override fun getTrackAutoTitle(): CharSequence {
        return getTrackAutoPageName()
    }

    override fun getTrackAutoPageName(): String {
        return "个人中心"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/users/me"
    }

    /**
     * The page id and item type are the only values that differ. Name and URL repeat the
     * auto-tracking values above.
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
}
