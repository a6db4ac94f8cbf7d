/*
 * Shows a testing hall screen with a banner carousel, a tested-count link for logged-in users, two
 * mirrored category tab bars and a product list, all filled from the view model. Startup calls
 * requestData. On success it fills the banner, the count text, the list and the tabs, and puts an
 * "all" tab at index 0 of categoryList. getCategoryId later maps a tab position back to a category
 * id through that same list, so tab positions and list indexes must stay aligned. A tab click
 * reloads only the products, while pull-to-refresh and a user change reload the list and the count
 * for the tab that is currently selected. An app bar offset listener shows the sticky tab bar once
 * the collapsing header is nearly scrolled away, and the banner, the adapter and that listener all
 * feed one exposure tracker.
 */
package com.valneno.smileback.main.testing

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.valneno.module.testing.JDTestingSkinConfig
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.model.BannerModel
import com.valneno.smileback.common.view.JDListFooter
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.main.main.banner.JDBanner
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.main.testing.adapter.JDTestingProductAdapter
import com.valneno.smileback.main.testing.model.TestingCategory
import com.valneno.smileback.main.testing.model.TestingHall
import com.valneno.smileback.main.testing.model.TestingProduct
import com.valneno.smileback.main.testing.view.TestingTabView
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 测评  大厅页
 * */
class JDTestingHallActivity : JDBaseActivity() , JDUserChangedListener ,
    QSScreenAutoTrackerDefault {

    /**
     * Page identifiers that the screen auto tracker reports for this activity; the share link in
     * addShareView uses the same path as the page URL.
     */
    override fun getTrackPageName(): String = "测评聚合页"
    override fun getTrackPageId(): String? = "testing_hall"
    override fun getTrackPageItemType(): String? = "testing"
    override fun getTrackPageUrl(): String? = "/new_testing"


    /**
     * A single exposure tracker used by the banner display callback, the product adapter and the
     * app bar listener, so all exposure reporting goes through this one instance.
     */
    private val exposure = QSTrackerExposure(this)
    private val vm: JDTestingHallVM by lazy { JDTestingHallVM() }
    private val adapter: JDTestingProductAdapter by lazy { JDTestingProductAdapter(exposure) }
    /**
     * Empty until requestData succeeds; after that, entry n backs tab n on both bars, with the
     * inserted all tab at index 0.
     */
    private var categoryList: MutableList<TestingCategory> = mutableListOf()


    override fun onCreateSubViewId(): Int? {
        return R.layout.testing_activity_hall
    }


    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        setTitle(R.string.testing_title_hall)

        addShareView()

        // Tapping the status view retries the whole first load, including banner and tabs, not
        // just the list.
        findViewById<StatusView>(R.id.testing_status_view).setOnClickListener {
            requestData()
        }

        findViewById<SmartRefreshLayout>(R.id.testing_refresh_view).setOnRefreshListener {
            refreshOnPull()
        }

        findViewById<JDBanner>(R.id.testing_banner_view).setPageMargin(
            resources.getDimensionPixelOffset(R.dimen.common_padding_huge)
        )
        //banner 埋点
        findViewById<JDBanner>(R.id.testing_banner_view).setOnDisplayListener({ view, position, bean ->
            exposure.display(view,  "ops_3001",
                position, bean.bannerId, "banner")
        })

        // The click is tracked before navigating; when the bean or its link is null, navigation
        // receives an empty string instead.
        findViewById<JDBanner>(R.id.testing_banner_view).setOnBannerClickListener { bean, position ->
            QSTrackerClick.trackAppOpsClick(findViewById<JDBanner>(R.id.testing_banner_view),  "ops_3001",
                bean?.bannerId, "banner", position)

            QSRouters.build(this@JDTestingHallActivity).navigation(bean?.linkUrl?:"")
        }

        // verticalOffset runs from 0 when fully expanded down to minus totalScrollRange, so the
        // sum is the part of the header still on screen. With totalScrollRange 600 and a sticky
        // bar 120 tall, the sticky bar becomes visible once verticalOffset reaches -480 or lower.
        findViewById<AppBarLayout>(R.id.testing_app_bar).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val show: Boolean =
                (appBarLayout.totalScrollRange + verticalOffset) <= findViewById<QMUILinearLayout>(
                    R.id.testing_sticky_tab_layout
                ).measuredHeight
            findViewById<QMUILinearLayout>(R.id.testing_sticky_tab_layout).visibility = if (show) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            // Every offset change re-checks which tracked views are now on screen, since scrolling
            // the header moves them in and out of view.
            exposure.checkDisplay()
        }

        findViewById<TestingTabView>(R.id.testing_tab_view).setShowImage(true)

        // The two tab bars mirror each other: a click on either selects the same position on the
        // other one and then reloads the products for that position.
        findViewById<TestingTabView>(R.id.testing_tab_view).setOnTabClickListener { position ->
            findViewById<TestingTabView>(R.id.testing_sticky_tab_view).selectTab(position)
            refreshList(position)
        }

        findViewById<TestingTabView>(R.id.testing_sticky_tab_view).setOnTabClickListener { position ->
            findViewById<TestingTabView>(R.id.testing_tab_view).selectTab(position)
            refreshList(position)
        }

        // The list footer is added after the adapter is bound to the RecyclerView.
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.testing_list_view))
        adapter.addFooterView(JDListFooter(this))

        // Registered here and removed in onDestroy, so onUserChanged only runs while this screen
        // exists.
        JDUserHelper.get.addUserChangedListener(this)

        requestData()
    }

    private fun addShareView() {
        topBar?.addRightImageButton(
            R.drawable.jd_common_share,
            R.id.jd_common_bar_button_1
        )?.setOnClickListener {

            // Share content is fixed; only the link is built at click time from the web base URL.
            val shareData = ShareData()
            shareData.type = "link"
            shareData.title = "晴空测评大厅"
            shareData.content = "专业团队研发，更加了解自己"
            shareData.image =
                "https://cdn.example/uploads/e8be2068ec094a0d8bfd225f92d18cb5.png"
            shareData.link = JDNetwork.getWebURL("/new_testing")
            JDShareDialog.showDialog(this, shareData)

        }
    }

    private fun requestData() {
        // The status view gets 1 when the request starts, 4 on success and 2 on failure; these
        // codes are defined by StatusView.
        vm.testingHall(object : JDObserver<TestingHall>() {
            override fun onStart() {
                findViewById<StatusView>(R.id.testing_status_view).setStatus(1)
            }

            override fun onSuccess(data: TestingHall?) {

                // The status is set before the null check, so a null body still leaves the status
                // at 4 with nothing filled in.
                findViewById<StatusView>(R.id.testing_status_view).setStatus(4)

                if (data == null) {
                    return
                }
                // Tracking runs only for a non-null response, before the banner and list views are
                // filled.
                exposure.track()

                initBannerData(data.banner)

                setMineTestedText(data.count, data.jump_link)

                adapter.setNewData(data.productList)

                // categoryList holds the response's own list, so the all tab is inserted into that
                // list. Its icons are picked from the skin active when the data arrives.
                categoryList = data.categoryList

                if (QSSkinManager.isDarkSkin()) {
                    categoryList.add(
                        0,
                        TestingCategory(
                            resources.getString(R.string.testing_tab_all),
                            R.drawable.testing_tab_all_select_dark,
                            R.drawable.testing_tab_all_unselect_dark
                        )
                    )
                } else {
                    categoryList.add(
                        0,
                        TestingCategory(
                            resources.getString(R.string.testing_tab_all),
                            R.drawable.testing_tab_all_select_light,
                            R.drawable.testing_tab_all_unselect_light
                        )
                    )
                }

                // Both bars get the same list and both start on tab 0, the all tab.
                findViewById<TestingTabView>(R.id.testing_tab_view).initTab(categoryList)
                findViewById<TestingTabView>(R.id.testing_sticky_tab_view).initTab(categoryList)

                findViewById<TestingTabView>(R.id.testing_tab_view).selectTab(0)
                findViewById<TestingTabView>(R.id.testing_sticky_tab_view).selectTab(0)
            }

            override fun onFail(error: Throwable) {
                findViewById<StatusView>(R.id.testing_status_view).setStatus(2)
            }
        })
    }

    /**
     * A null or empty banner list clears the carousel and hides it; otherwise the new data is set
     * and autoplay starts.
     */
    private fun initBannerData(banners: List<BannerModel>?) {
        if (banners != null && banners.isNotEmpty()) {
            findViewById<JDBanner>(R.id.testing_banner_view).setNewData(banners)
            findViewById<JDBanner>(R.id.testing_banner_view).start()
        } else {
            findViewById<JDBanner>(R.id.testing_banner_view).clearAllBanner()
            findViewById<JDBanner>(R.id.testing_banner_view).visibility = View.GONE
        }
    }

    /**
     * Hidden when logged out or when count is 0. Otherwise the text shows the count and a click
     * opens jumpLink through the web base URL.
     */
    private fun setMineTestedText(count: Int, jumpLink: String) {
        if (!JDUserHelper.get.isLogin() || count == 0) {
            findViewById<AppCompatTextView>(R.id.testing_mine_tested_view).visibility = View.GONE
        } else {

            findViewById<AppCompatTextView>(R.id.testing_mine_tested_view).visibility =
                View.VISIBLE

            findViewById<AppCompatTextView>(R.id.testing_mine_tested_view).text = resources.getString(
                R.string.testing_mine_tested, count
            )
            findViewById<AppCompatTextView>(R.id.testing_mine_tested_view).setOnClickListener {
                // Login is checked again at click time, because the user can log out after the
                // text was shown; a logged-out click opens the login flow instead.
                if (JDUserHelper.get.isLogin()) {
                    QSRouters.build(this).navigation(JDNetwork.getWebURL(jumpLink))
                } else {
                    showLogin(false)
                }
            }

        }
    }

    /**
     * Reads the selection from the main tab bar; both bars are kept on the same position, so it
     * matches the sticky one.
     */
    private fun refreshOnPull() {
        val categoryId =
            getCategoryId(findViewById<TestingTabView>(R.id.testing_tab_view).selectedIndex)

        vm.refreshTestingHall(categoryId, object : JDObserver<TestingHall>() {
            override fun onSuccess(data: TestingHall?) {
                if (data == null) {
                    return
                }
                // Only the count text and the product list are refreshed; the banner and tabs from
                // the first load stay as they are.
                findViewById<SmartRefreshLayout>(R.id.testing_refresh_view).finishRefresh()
                setMineTestedText(data.count, data.jump_link)
                adapter.setNewData(data.productList)
            }

            override fun onFail(error: Throwable) {
                findViewById<SmartRefreshLayout>(R.id.testing_refresh_view).finishRefresh()
                UIUtils.makeToast(this@JDTestingHallActivity, error.message)
            }
        })
    }

    private fun refreshList(index: Int) {
        val categoryId = getCategoryId(index)
        // Loads the products of one category behind a loading dialog, which is hidden on both
        // success and failure.
        vm.productList(categoryId, object : JDObserver<List<TestingProduct>>() {

            override fun onStart() {
                showLoadingDialog()
            }

            override fun onSuccess(data: List<TestingProduct>?) {
                hideLoadingDialog()
                if (data == null) {
                    return
                }
                adapter.setNewData(data)
                // The list is scrolled back to its first item because the new category's products
                // replace the old ones.
                findViewById<RecyclerView>(R.id.testing_list_view).scrollToPosition(0)
                // If the sticky bar was showing, the app bar is pinned at an offset equal to
                // sticky height minus totalScrollRange, so the header does not expand after the
                // jump to the top. With a 120 high bar and a 600 range, the offset becomes -480,
                // which is exactly where the offset listener keeps the sticky bar visible.
                if (findViewById<QMUILinearLayout>(R.id.testing_sticky_tab_layout).visibility == View.VISIBLE) {
                    val behavior: AppBarLayout.Behavior? =
                        (findViewById<AppBarLayout>(R.id.testing_app_bar)
                            .layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
                    if (behavior != null) {
                        behavior.setTopAndBottomOffset(
                            findViewById<QMUILinearLayout>(R.id.testing_sticky_tab_layout).measuredHeight -
                                    findViewById<AppBarLayout>(R.id.testing_app_bar).totalScrollRange
                        )
                        // A new layout is requested so the changed behavior offset takes effect on
                        // screen.
                        findViewById<AppBarLayout>(R.id.testing_app_bar).requestLayout()
                    }
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                UIUtils.makeToast(this@JDTestingHallActivity, error.message)
            }
        })
    }

    /**
     * Index 0 is the inserted all tab, so it returns an empty string without reading categoryList;
     * any other index reads the list, and a null id also falls back to an empty string.
     */
    private fun getCategoryId(index: Int): String {
        return if (index == 0) {
            ""
        } else {
            categoryList[index].id ?: ""
        }
    }


    /**
     * Passing count 0 hides the tested-count text at once; refreshOnPull then reloads the list and
     * the count for the new user under the currently selected tab.
     */
    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)

        setMineTestedText(0, "")

        refreshOnPull()

    }

    override fun onDestroy() {
        super.onDestroy()
        JDUserHelper.get.removeUserChangedListener(this)
    }

    /**
     * Gives the skin manager this screen's skin config class.
     */
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDTestingSkinConfig::class.java
    }
}
