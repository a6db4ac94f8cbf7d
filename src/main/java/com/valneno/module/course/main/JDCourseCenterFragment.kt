/*
 * Shows a course hub: a ViewPager2 of course pages under a top tab strip, with a shopping-cart
 * button beside it. When the view is created, the fragment installs a pager adapter, binds the
 * cart counters and builds the tab list. That list is a fixed first "课程" tab followed by tabs
 * fetched through the view model. An RxBus tab event or a user change rebuilds the tabs and passes
 * the previous list, so initTab can detect a changed set and swap the adapter. Page selection and
 * cart taps are reported to trackers, and scrolling between tabs blends the cart icon tint.
 */
package com.valneno.module.course.main

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.course.main.adapter.JDMainCoursePagerAdapter
import com.valneno.module.course.main.model.JDCourseCenterTabEvent
import com.valneno.module.course.main.model.JDCourseUniTopTab
import com.valneno.module.course.shopcart.JDCourseShopCartHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdCourseCenterFragmentBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.QSNavShadow
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toColor
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSColorUtil

class JDCourseCenterFragment : JDBaseFragment(),
    QSScreenAutoTrackerDefault2, QSScreenAutoTrackerByChildFragment {

    private val viewModel: JDCourseMainViewModel by viewModels()
    /**
     * Assigned in onViewCreated before any refreshTab call, and replaced in initTab when the tab
     * set changes.
     */
    private lateinit var vpAdapter: JDMainCoursePagerAdapter
    private val binding by lazyCreateBinding(JdCourseCenterFragmentBinding::class.java)

    override var navShadow: QSNavShadow? = null

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Created before refreshTab so that initTab's unchanged-set branch always has an adapter
        // to update.
        vpAdapter = JDMainCoursePagerAdapter(this)
        binding.coursePagerView.adapter = vpAdapter
        // Observes with viewLifecycleOwner, so it can only run once the view exists.
        refreshShopCart()
        refreshTab()
        // 获取tab
        QSRxBus(this).toObservable<JDCourseCenterTabEvent> {
            // Passes the list stored by the last successful load so initTab can tell whether the
            // tabs differ.
            refreshTab(oldList)
        }

        // After a user change, both the cart counters and the tab list are reloaded.
        JDUserHelper.liveUserChanged(this@JDCourseCenterFragment) {
            refreshShopCart()
            refreshTab(oldList)
        }

        binding.shopCartView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "shopping_cart")
            // Uses the same ops code as the utm_source passed to the cart route below.
            QSTrackerClick.trackAppOpsClick(it, "ops_2022",
                "",
                "course",
                0
            )
            // Navigation runs inside the byLogin callback, using the context that callback
            // receives.
            JDUserHelper.byLogin(context) { c ->
                QSRouters
                    .build(c)
                    .parameter("jdxl_utm_source", "ops_2022")
                    .parameter("jdxl_utm_medium", "kcjh-cart")
                    .parameter("jdxl_utm_term", 0)
                    .navigation("/learns/shopping_cart")
            }
        }
        binding.coursePagerView.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                QSTrackerSensorsClick.trackButtonClick(context, "unitoptab_click") {
                    // getOrNull guards positions beyond tabList; such a position reports an empty
                    // tab name.
                    put("content", tabList.getOrNull(position)?.tabName ?: "")
                    put("page_name", "course_uni")
                }
                // The background layer is shown only while the fixed first tab is selected.
                binding.layoutBackGround.visibility =
                    if (position == 0) View.VISIBLE else View.GONE

                if (position == 0) {
                    QSTrackerClick.trackAppOpsClick(binding.coursePagerView, "ops_2035",
                        "0",
                        "course",
                        position
                    )
                }
            }
        })
    }

    /**
     * refreshTab replaces tabList with a new list each time; after a successful load, oldList
     * points to that same instance.
     */
    var tabList: MutableList<JDCourseUniTopTab> = mutableListOf()
    var oldList: MutableList<JDCourseUniTopTab> = mutableListOf()

    /**
     * Starts from the fixed tab with id 0 and appends the fetched tabs on success, so three
     * fetched tabs give a size of 4. On failure, only the fixed tab is built and no old list is
     * passed, so initTab keeps the current adapter.
     */
    private fun refreshTab(oldTabList: MutableList<JDCourseUniTopTab>? = null) {
        tabList = mutableListOf()
        tabList.add(JDCourseUniTopTab(tabId = 0, tabName = "课程"))
        viewModel.getUniTopTab().observeForever {
            onSuccess {
                if (!it.isNullOrEmpty()) {
                    tabList.addAll(it)
                }
                // The next refresh builds a fresh tabList, so this instance stays intact for the
                // comparison.
                oldList = tabList
                initTab(tabList, oldTabList)
            }
            onFail {
                // oldList is left unchanged here, so the next comparison still uses the last
                // successful list.
                initTab(tabList)
            }
        }

    }

    private fun refreshShopCart() {
        // The LiveData value only triggers this block; the text shown comes from countText.
        JDCourseShopCartHelper.countLiveData.observe(viewLifecycleOwner) {
            val countText = JDCourseShopCartHelper.countText
            if (countText.isNullOrBlank()) {
                binding.shopCartCountView.visibility = View.GONE
            } else {
                binding.shopCartCountView.visibility = View.VISIBLE
                binding.shopCartCountView.text = countText
            }
            // 切换购物车图标
            this@JDCourseCenterFragment.setShopCartImg(binding.shopCartCountView.isVisible)
        }
        JDCourseShopCartHelper.unPaidCountLiveData.observe(viewLifecycleOwner) {
            // A missing unpaid count becomes an empty string, which hides the badge.
            val noPerCount = JDCourseShopCartHelper.unpaidCountText.orEmpty()
            binding.layoutUnpaidNum.visibility =
                if (noPerCount.isNotEmpty()) View.VISIBLE else View.GONE
            binding.textUnpaidNum.text = "${noPerCount}个待付"
            // Padding is applied only once tabs have loaded; post defers reading the cart width
            // until queued layout work has run.
            if (oldList.isNotEmpty()) {
                // tabLayout 右侧留出购物车的宽度
                binding.layoutShopCart.post {
                    binding.tabLayout.setPadding(0, 0, binding.layoutShopCart.width, 0)
                }
            }
        }
    }

    /**
     * Chooses the light and dark drawable pair according to whether the count badge is visible.
     */
    private fun setShopCartImg(hasNum: Boolean) {
        if (hasNum) {
            binding.shopCartView.setSkinSrc(
                R.drawable.jd_course_shopcart_has_light,
            R.drawable.jd_course_shopcart_has_dark
            )
        } else {
            binding.shopCartView.setSkinSrc(R.drawable.jd_course_shopcart_light, R.drawable.jd_course_shopcart_dark)
        }

    }


    override fun onResume() {
        super.onResume()
        // Refreshing the cart here updates the LiveData observed in refreshShopCart, so the badges
        // update on every resume.
        QSTracker.clearOpsList()
        JDCourseShopCartHelper.refresh(true)
    }

    /**
     * Rebuilds every tab from tabList and then either updates the existing adapter or installs a
     * new one when the set has changed.
     */
    private fun initTab(
        tabList: MutableList<JDCourseUniTopTab>,
        oldTabList: MutableList<JDCourseUniTopTab>? = null
    ) {
        var oldTabChange = false
        if (!oldTabList.isNullOrEmpty()) {
            // The set counts as changed if the sizes differ or the elements differ regardless of
            // order. For example, old [课程, A, B] vs new [课程, A, C] is changed, while [课程, B, A] is
            // not.
            oldTabChange =
                oldTabList.size != tabList.size || !CollectionUtils.isEqualCollection(
                    tabList,
                    oldTabList
                )
            LogUtils.e(oldTabChange.toString())
        }
        // Keeps every page alive offscreen; with four tabs, the limit is 4.
        binding.coursePagerView.offscreenPageLimit = tabList.size
        // tabLayout 右侧留出购物车的宽度
        binding.layoutShopCart.post {
            binding.tabLayout.setPadding(0, 0, binding.layoutShopCart.width, 0)
        }
        binding.tabLayout.setupWithViewPager(binding.coursePagerView)
        // Uses the same text, indicator, background and icon colors as the fixed first tab below.
        binding.tabLayout.updateParentTabBuilder {
            setText("课程")
            setIndicatorColor(0XFF171D33, 0XFFF5B9BE)
            setTabBackgroundColor(0, 0)
            setTextColor(0XFF808080, 0XFF191919, 0XFF999999, 0XFFFAFAFA)
            setOtherColor("icon", 0XFF000000, 0XFFFFFFFF)
        }
        binding.tabLayout.notifyTabChanged {
            tabList.forEachIndexed { index, it ->
                if (index == 0) {
                    tabBuilder().apply {
                        setText("课程")
                        // With only the fixed tab, the indicator is made transparent.
                        if (tabList.size > 1) {
                            setIndicatorColor(0XFF171D33, 0XFFF5B9BE)
                        } else {
                            setIndicatorColor(Color.TRANSPARENT)
                        }

                        setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
                        setTabBackgroundColor(0, 0)

                        setOtherColor("icon", 0XFF000000, 0XFFFFFFFF)

                        setTextColor(0XFF808080, 0XFF191919, 0XFF999999, 0XFFFAFAFA)

                    }.also { addTab(it.build()) }
                } else {
                    tabBuilder().apply {
                        setText(it.tabName)
                        setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
                        // 图片
                        it.image?.let {
                            // The image is 44dp high and its width follows the ratio, e.g. a ratio
                            // of 2 gives twice the height. A ratio of 0 falls back to 95dp.
                            val height = 44.dp2px()
                            val width =
                                if (it.widthHeightRatio() == 0f) (95).dp2px() else (height * it.widthHeightRatio()).toInt()
                            setImage(
                                it.light?.url,
                                it.dark?.url,
                                it.lightHighlight?.url,
                                it.darkHighlight?.url,
                                width,
                                height
                            )
                        }
                        // 槽色
                        it.sliderColor?.let {
                            // Blank strings are skipped, so the builder keeps its default
                            // indicator color.
                            if (it.isNullOrBlank().not()) {
                                setIndicatorColor(it.toColor())
                            }
                        }

                        // 背景色
                        it.navColor?.let {
                            if (it.isNullOrBlank().not()) {
                                setTabBackgroundColor(it.toColor())
                            }
                        }
                        // Text colors are applied only when both the normal and selected colors
                        // are non-blank; the same pair is used for both skin modes.
                        it.textNormalColor?.let { normal ->
                            it.textSelectedColor?.also { select ->
                                if (normal.isNullOrBlank().not() && select.isNullOrBlank().not()) {
                                    setTextColor(
                                        normal.toColor(),
                                        select.toColor(),
                                        normal.toColor(),
                                        select.toColor()
                                    )
                                }
                            }
                        }
                        // Any other code sets no icon color for this tab.
                        when (it.iconCode) {
                            0 -> setOtherColor("icon", 0XFF000000, 0XFFFFFFFF)
                            1 -> setOtherColor("icon", 0XFFFFFFFF, 0XFFFFFFFF)
                            2 -> setOtherColor("icon", 0XFF000000, 0XFF000000)
                        }
                    }.also { addTab(it.build()) }
                }

            }
        }
        // Blends the "icon" colors of the two tabs by the scroll fraction f and applies the result
        // to the cart icon for both skins.
        binding.tabLayout.onTabScrollToPosition = { pre, target, f, selected ->
            val preColor = pre.getOtherColor("icon", selected)
            val targetColor = target.getOtherColor("icon", selected)
            val blendColor = QSColorUtil.blendColor(preColor, targetColor, f)
            binding.shopCartView.setSkinTint(blendColor, blendColor)
        }
        // A changed tab set gets a new adapter instance and returns to the first page; otherwise
        // the existing adapter is updated in place.
        if (oldTabChange) {
            vpAdapter = JDMainCoursePagerAdapter(this)
            binding.coursePagerView.adapter = vpAdapter
            vpAdapter.changeMoreFragment(tabList, oldTabChange)
            binding.coursePagerView.currentItem = 0
        } else {
            vpAdapter.changeMoreFragment(tabList, oldTabChange)
        }
    }

    /**
     * Page name, item type, id and URL are reported to the screen auto-tracker.
     */
    override fun getTrackPageName(): String {
        return "课程Tab聚合页"
    }

    override fun getTrackPageItemType(): String {
        return "course"
    }

    override fun getTrackPageId(): String {
        return "course_group"
    }

    override fun getTrackPageUrl(): String {
        return "/course_tab_group"
    }
}
