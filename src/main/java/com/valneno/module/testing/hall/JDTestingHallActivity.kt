package com.valneno.module.testing.hall

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.module.testing.hall.adapter.JDTestingProductAdapter
import com.valneno.smileback.main.testing.model.TestingCategory
import com.valneno.smileback.main.testing.model.TestingHall
import com.valneno.smileback.main.testing.model.TestingProduct
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.model.BannerModel
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.databinding.JdTestingHallActivityBinding
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.addRightImageButton
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.sp2px
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

class JDTestingHallActivity : JDBaseActivity(), JDUserChangedListener, QSScreenAutoTrackerDefault2 {
    /**
     * Shared by the adapter and the banner display listener, so list items and banners report
     * exposure through the same tracker; track() is called after each successful full load.
     */
    private val exposure = QSTrackerExposure(this)
    /**
     * This plain lazily built object serves the hall, product-list and pull-refresh requests,
     * while viewModel further down handles only the popup.
     */
    private val vm: JDTestingHallVM by lazy { JDTestingHallVM() }
    private val adapter: JDTestingProductAdapter by lazy { JDTestingProductAdapter(exposure) }
    /**
     * Holds the categories from the last full load. Tab index 0 is the fixed "all" tab, so tab i
     * maps to categoryList[i - 1].
     */
    private var categoryList = listOf<TestingCategory>()

    private val binding by lazyCreateBinding<JdTestingHallActivityBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.testing_title_hall)
        initView()
        // The popup observer is attached before refresh calls refreshPopup, so the first popup
        // result reaches the float view.
        initLiveData()
        refresh()
    }

    private fun initView() {
        addShareView()
        // Tapping the status view retries the full load, for example after a failure has set
        // status 2.
        binding.testingStatusView.setOnClickListener {
            refresh()
        }
        binding.testingRefreshView.setOnRefreshListener {
            refreshOnPull()
        }
        // Reports each displayed banner with its position and bannerId under the "ops_3001" slot.
        binding.testingBannerView.setOnDisplayListener({ itemView, position, item ->
            exposure.display(itemView, "ops_3001", position, item.bannerId, "banner")
        })
        binding.testingBannerView.setOnBannerClickListener { item, position ->
            QSTrackerClick.trackAppOpsClick(
                binding.testingBannerView,
                "ops_3001",
                item?.bannerId,
                "banner",
                position
            )
            // A null item or a missing link falls back to an empty route string.
            QSRouters.build(this).navigation(item?.linkUrl ?: "")
        }
        binding.tabView.updateParentTabBuilder {
            it.setColorAttr(
                com.open.qskit.R.attr.qs_skin_text_text,
                com.open.qskit.R.attr.qs_skin_text_title
            )
            it.setTextSize(14.sp2px(), 16.sp2px())
            it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        }
        binding.tabView.setIndicator(
            JDUserFollowIndicator(
                22.dp2px().toFloat(),
                3.dp2px().toFloat(),
                0xFFF5B9BE.toInt()
            )
        )
        // Selecting a tab reloads only the product list for that tab's category id.
        binding.tabView.setOnTabClickListener { _, index ->
            refreshList(index)
            false
        }

        binding.floatView.onImageClickListener = { view ->
            QSTrackerSensorsClick.trackButtonClick(view, "floatlayer")
            QSRouters.build(view.context).navigation(viewModel.popupLiveData.value?.floatInfo?.linkUrl)
        }
        binding.floatView.onCloseClickListener = {
            viewModel.closePopup()
        }

        //初始化适配器
        adapter.addFooterView(JDCommonFooterLogoView(this))
        // The footer is added before the adapter is bound to the RecyclerView.
        adapter.bindToRecyclerView(binding.testingListView)

        //用户登录状态监听
        JDUserHelper.get.addUserChangedListener(this)
    }

    private fun initLiveData() {
        // Only the success state changes the image; other states leave it unchanged.
        viewModel.popupLiveData.observe(this) {
            onSuccess { value ->
                binding.floatView.setImage(value.floatInfo?.img)
            }
        }
    }

    private fun addShareView() {
        // If topBar is null, no share button is added.
        this.topBar?.addRightImageButton(R.drawable.jd_common_share)?.onClick {
            val data = ShareData()
            data.type = "link"
            data.title = "示例测评大厅"
            data.content = "专业团队研发，更加了解自己"
            data.image = "https://img.example/uploads/icon-v1.png"
            data.link = JDNetwork.getWebURL("/new_testing")
            JDShareDialog.showDialog(this@JDTestingHallActivity, data)
        }
    }

    private fun refresh() {
        viewModel.refreshPopup()
        // Status codes used here are 1 while loading, 4 on success and 2 on failure.
        vm.testingHall(object : JDObserver<TestingHall>() {

            override fun onStart() {
                binding.testingStatusView.setStatus(1)
            }

            override fun onSuccess(data: TestingHall?) {
                binding.testingStatusView.setStatus(4)
                // A null body still ends in status 4, but the banner, counter, list and tabs keep
                // their old content.
                data ?: return
                exposure.track()
                //Banner
                initBannerData(data.banner)

                //我做过的测评
                setMineTestedText(data.count, data.jump_link)

                adapter.setNewData(data.productList)
                //分类数据
                initTabView(data.categoryList ?: listOf())
            }

            override fun onFail(error: Throwable) {
                binding.testingStatusView.setStatus(2)
            }
        })
    }

    private fun initTabView(categoryList: List<TestingCategory>) {
        this.categoryList = categoryList
        // Clearing first keeps repeated full loads from appending duplicate tabs.
        binding.tabView.reset()
        val tabBuilder = binding.tabView.tabBuilder()
        binding.tabView.addTab(tabBuilder.setText("全部").build(this))
        for (item in categoryList) {
            binding.tabView.addTab(tabBuilder.setText(item.label).build(this))
        }
        binding.tabView.selectTab(0)
    }

    private fun initBannerData(banners: List<BannerModel>?) {
        // A null or empty list clears the old banners and hides the view.
        if (banners.isNullOrEmpty()) {
            binding.testingBannerView.clearAllBanner()
            binding.testingBannerView.visibility = View.GONE
        } else {
            binding.testingBannerView.visibility = View.VISIBLE
            binding.testingBannerView.setNewData(banners)
            binding.testingBannerView.start()
        }
    }

    private fun setMineTestedText(count: Int, jumpLink: String) {
        // Shown only when logged in and the count is nonzero; a count of 3 is formatted into
        // testing_mine_tested.
        if (JDUserHelper.get.isLogin && count != 0) {
            binding.testingMineTestedView.visibility = View.VISIBLE
            binding.testingMineTestedView.text = resources.getString(R.string.testing_mine_tested, count)
            binding.testingMineTestedView.setOnClickListener {
                QSRouters.build(this).navigation(jumpLink)
            }
        } else {
            binding.testingMineTestedView.visibility = View.GONE
        }
    }

    private fun refreshOnPull() {
        // Keeps the current tab's category and refreshes the counter and list, but not the banner
        // or tabs. The refresh indicator is stopped on both success and failure.
        vm.refreshTestingHall(getCategoryId(binding.tabView.selectedIndex), object : JDObserver<TestingHall>() {
            override fun onSuccess(data: TestingHall?) {
                binding.testingRefreshView.finishRefresh()
                data ?: return
                //我做过的测评
                setMineTestedText(data.count, data.jump_link)
                adapter.setNewData(data.productList)
            }

            override fun onFail(error: Throwable) {
                binding.testingRefreshView.finishRefresh()
                QSToastUtil.show(error.message)
            }
        })
    }


    private fun refreshList(index: Int) {
        // Blocks with a loading dialog and scrolls back to the top after replacing the list.
        vm.productList(getCategoryId(index), object : JDObserver<List<TestingProduct>>() {

            override fun onStart() {
                showLoadingDialog()
            }

            override fun onSuccess(data: List<TestingProduct>?) {
                hideLoadingDialog()
                data ?: return
                adapter.setNewData(data)
                binding.testingListView.scrollToPosition(0)
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                QSToastUtil.show(error.message)
            }
        })
    }

    /**
     * Index 0 gives "" for all categories. Index 2 gives categoryList[1].id, and a null id also
     * becomes "".
     */
    private fun getCategoryId(index: Int): String {
        return if (index > 0) {
            categoryList[index - 1].id ?: ""
        } else {
            ""
        }
    }

    /**
     * 用户更改监听。（登录、退出登录等）
     */
    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        // Hides the counter at once, since count 0 fails the check, then reloads so the counter
        // reflects the new user.
        setMineTestedText(0, "")
        refreshOnPull()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in initView so the helper stops calling back into a
        // destroyed activity.
        JDUserHelper.get.removeUserChangedListener(this)
    }

    override fun isEnableSkin(): Boolean {
        return true
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

    /**
     * Although declared after initView, this is a lazy delegate, so it is available when initView
     * first reads it.
     */
    private val viewModel: JDTestingHallViewModel by viewModels()

    /**
     * These four values identify this page to the screen auto-tracker.
     */
    override fun getTrackPageId(): String {
        return "testing_hall"
    }

    override fun getTrackPageItemType(): String {
        return "testing"
    }

    override fun getTrackPageName(): String {
        return "测评聚合页"
    }

    override fun getTrackPageUrl(): String {
        return "/new_testing"
    }
}
