/*
 * Shows the membership benefits screen, where a horizontal list of benefit types and a ViewPager2
 * of benefit pages follow each other. Tapping a type sets the pager's current item, and each page
 * selection highlights that type and scrolls it to the centre of the list. refresh stores whether
 * loading should be shown, then asks the view model for details. The detail observer fills both
 * adapters on success and jumps once to the benefit given in the launch extra. A user change
 * reloads the data with loading shown.
 */
package com.valneno.module.member.equity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.member.equity.adapter.JDMemberEquityPagerAdapter
import com.valneno.module.member.equity.adapter.JDMemberEquityTypeAdapter
import com.valneno.module.member.equity.viewmodel.JDMemberEquityViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.jd_member_equity_activity.*
import kotlin.math.abs
import com.valneno.module.R as JDCommonRes

class JDMemberEquityActivity : JDBaseActivity() {

    companion object {

        private const val EXTRA_INTEREST_ID = "interestId"

        /**
         * A null interestId opens the pager on its first page.
         */
        fun start(context: Context, interestId: String? = null) {
            val intent = Intent(context, JDMemberEquityActivity::class.java)
            intent.putExtra(EXTRA_INTEREST_ID, interestId)
            context.show(intent)
        }
    }

    private val viewModel by viewModels<JDMemberEquityViewModel>()
    /**
     * The callback gets the tapped index; setting currentItem fires onPageSelected below, which
     * then updates the list's selection.
     */
    private val typeAdapter = JDMemberEquityTypeAdapter {
        pager_view.currentItem = it
    }
    private var interestId: String? = null
    /**
     * Read by the loading predicate whenever the detail state is handled, so only loads started
     * after a user change show loading.
     */
    private var showLoading = false

    override fun onCreateViewId(): Int? {
        return R.layout.jd_member_equity_activity
    }

    override fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        super.onSkinChanged(oldSkin, newSkin)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interestId = intent.getStringExtra(EXTRA_INTEREST_ID)
        init()
        initTopBar()
        registerLiveData()
        refresh()
    }

    private fun init() {
        recycler_view.adapter = typeAdapter
        // pagerView
        val offset = SizeUtils.dp2px(6f)
        (pager_view.getChildAt(0) as RecyclerView).clipChildren = false
        // Keeping one page alive on each side, with child clipping off, lets the scaled neighbours
        // show beside the current page.
        pager_view.offscreenPageLimit = 1
        pager_view.setPageTransformer { page, position ->
            if (position < -1 || position > 1) {
                page.alpha = 0.3f
                page.scaleX = 0.94f
                page.scaleY = 0.94f
            } else {
                // For position 0.5: scale = 1 - 0.06 * 0.5 = 0.97, alpha = 1 - 0.7 * 0.5 = 0.65,
                // translationX = 3dp in pixels. Pages beyond one page away stay at 0.94 scale and
                // 0.3 alpha.
                val abs = abs(position)
                val scaleFactor = 1 - (1 - 0.94f) * abs
                page.alpha = 1 - (1 - 0.3f) * abs
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.translationX = offset * position
            }
        }
        pager_view.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Centres a 90dp type item. On a 1080px-wide screen at density 3, 90dp is 270px, so
            // the offset is (1080 - 270) / 2 = 405px.
            private val offset = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(90f)) / 2

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Set before scrolling so the highlighted item matches the page shown.
                typeAdapter.selectIndex = position
                val layoutManager = recycler_view.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, offset)
            }
        })
        // live
        JDUserHelper.liveUserChanged(this) {
            refresh(showLoading = true)
        }
    }

    private fun initTopBar() {
        top_bar_view.setTitle("会员权益")
        val backButton = top_bar_view.addLeftImageButton(JDCommonRes.drawable.qs_left, View.generateViewId())
        backButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        backButton.onClick {
            dismiss()
        }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            // The predicate is evaluated at callback time, so it uses the flag set by the latest
            // refresh.
            addCallback(LoadingStateCallback()) {
                return@addCallback showLoading
            }
            addCallback(PageStatusStateCallback(status_view))
            onSuccess {
                open_view.setMemberOpenStatus(it.status)
                val interestDetails = it.interestDetails
                typeAdapter.setNewData(interestDetails)
                // A new adapter is built on every success, so the pager goes back to the first
                // page unless the jump below moves it.
                val adapter = JDMemberEquityPagerAdapter(this@JDMemberEquityActivity)
                adapter.setNewData(interestDetails)
                pager_view.adapter = adapter
                // 定位到特定权益
                interestId?.let { id ->
                    interestId = null
                    // interestId is cleared first so later refreshes keep the user's page.
                    // indexOfFirst gives -1 when nothing matches. A null list leaves position
                    // null. Index 0 is already current, so only positions above 0 move the pager.
                    var position: Int? = null
                    interestDetails?.let { interestDetails ->
                        position = interestDetails.indexOfFirst {
                            return@indexOfFirst it.interestId == id
                        }
                    }
                    position?.let {
                        if (it > 0) {
                            // false jumps without the scroll animation. The page change callback
                            // still syncs the type list.
                            pager_view.setCurrentItem(it, false)
                        }
                    }
                }
            }
        }
    }

    private fun refresh(showLoading: Boolean = false) {
        // Stored before the request so the observer sees the matching flag.
        this.showLoading = showLoading
        viewModel.detail()
    }

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this)
    }

    /**
     * The auto-tracked title is the same as the page name.
     */
    override fun getTrackAutoTitle(): CharSequence? {
        return getTrackAutoPageName()
    }

    override fun getTrackAutoPageName(): String {
        return "权益详情页"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/vip/benefit"
    }
}
