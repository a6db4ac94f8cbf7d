/*
 * Builds the message tab screen. It sets up the top bar with a customer-service button, adds a 1dp
 * skinned divider and embeds a message-list child fragment. On every start it requests the
 * "message" banner data. When that succeeds and the fragment is still added, it fills one optional
 * banner and up to two shortcut tabs, hiding any part that has no data. Taps navigate to the
 * item's link and report a click, while shown items are registered with one shared exposure helper
 * that is re-checked on resume; constant page identifiers feed the screen tracker.
 */
package com.valneno.smileback.main.msg

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.StringUtils
import com.valneno.module.msg.list.JDMsgListFragment
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.main.main.JDMainVM
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.QSNavShadow
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.open.qskit.extension.task
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.json.JSONObject

class JDMainMsgFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    override var navShadow: QSNavShadow? = null

    /**
     * A single exposure tracker is shared by initBanner, initTabs and onResume. Views registered
     * while the data is filled in are checked again each time the screen resumes.
     */
    private val exposureHelper = QSTrackerExposure(this)

    override var backHidden = true

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_main_fragment_msg
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        topBar?.setTitle(StringUtils.getString(R.string.jd_msg_list_title))

        // The status bar height is reused as top padding for the top bar, the divider and the
        // container, so none of them draws under the status bar.
        val statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(context)
        topBar?.setPadding(0, statusbarHeight, 0, 0)

        topBar?.apply {
            // The right-side views are cleared before the button is added, so running
            // onViewCreated again does not stack a second customer button.
            removeAllRightViews()
            addRightImageButton(R.drawable.jd_common_customer, R.id.jd_common_bar_button_2)?.also {
                it.setOnClickListener { view ->
                    this@JDMainMsgFragment.context?.let { context ->
                        JDRouterHelper.startCustomer(context)
                    }
                    // Reports the tap to the Sensors auto-tracker explicitly, after the customer
                    // page is opened.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }

        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            QMUIDisplayHelper.dp2px(activity, 1)
        )

        // 1dp divider line, colored by the current skin
        val line = RelativeLayout(activity).apply {
            skin {
                background(R.attr.jd_schedule_skin_recommend_line)
            }
            setPadding(0, statusbarHeight, 0, 0)
        }
        // The divider is added to the container before the container gets its status-bar padding.
        container?.also { it.addView(line, params) }
        container?.also { it.setPadding(0, statusbarHeight, 0, 0) }

        // An existing child in the content view, such as one restored after the activity is
        // recreated, is reused instead of a new instance. Replace keeps a single list fragment in
        // the slot, and commitAllowingStateLoss lets the commit run even after state is saved, at
        // the cost of losing it on restore.
        val currentFragment =
            childFragmentManager.findFragmentById(R.id.jd_main_msg_content_view) as JDMsgListFragment?
                ?: JDMsgListFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.jd_main_msg_content_view, currentFragment)
            .commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Refreshing on each start lets the banner and tabs pick up new data whenever the user
        // comes back to this screen.
        refresh()
    }

    private fun refresh() {
        JDMainVM.banner("message")
            .task(object : JDObserver<JDHomeBannerData>() {
                override fun onSuccess(data: JDHomeBannerData?) {
                    // The request can finish after the fragment is detached, and requireView would
                    // throw then, so the result is dropped.
                    if (isAdded.not()) {
                        return
                    }

                    initBanner(data)
                    initTabs(data)
                }

                override fun onFail(error: Throwable) {
                    // Failures are ignored; the previous banner and tabs stay as they are
                }
            })
    }

    private fun initBanner(data: JDHomeBannerData?) {
        // Only the first banner is used. A null response, a null list or an empty list hides the
        // whole banner layout and stops here.
        val banner = data?.banner?.getOrNull(0) ?: let {
            requireView().findViewById<ConstraintLayout>(R.id.banner_layout).visibility = View.GONE
            return
        }

        requireView().findViewById<ConstraintLayout>(R.id.banner_layout).visibility = View.VISIBLE

        val view = requireView().findViewById<ImageView>(R.id.banner_image_view)
        view.loadImage(banner.img)
        // The click opens the banner's link and reports it as ops_0021 at position 0. These are
        // the same id and position used for its exposure below.
        view.onClick {
            QSRouters.build(it.context).navigation(banner.linkUrl)
            QSTrackerClick.trackAppOpsClick(
                this@JDMainMsgFragment.view,
                "ops_0021",
                banner.bannerId,
                "banner",
                0
            )
        }

        exposureHelper.display(
            requireView().findViewById<ConstraintLayout>(R.id.banner_layout),
            "ops_0021",
            0,
            banner.bannerId,
            "banner"
        )

    }

    private fun initTabs(data: JDHomeBannerData?) {

        val kingKong = data?.kingKong

        // A null or empty kingKong list hides the whole tab row, including both tabs and the line
        // between them.
        if (kingKong.isNullOrEmpty()) {
            requireView().findViewById<QMUILinearLayout>(R.id.jd_main_msg_tab_layout).visibility =
                View.GONE
            return
        }

        requireView().findViewById<QMUILinearLayout>(R.id.jd_main_msg_tab_layout).visibility =
            View.VISIBLE

        // The first entry always fills tab1 once the row is visible. For example, a list of 3
        // shows entries 0 and 1, and any further entries are ignored.
        kingKong[0].also { banner ->
            requireView().findViewById<TextView>(R.id.jd_main_msg_tab1_text_view).text =
                banner.title
            requireView().findViewById<ImageView>(R.id.jd_main_msg_tab1_img_view)
                .setImageURL(JDNetwork.getImageURL(banner.img))
            requireView().findViewById<LinearLayout>(R.id.jd_main_msg_tab1_view).apply {
                onClick {
                    QSTrackerClick.trackAppOpsClick(
                        this@JDMainMsgFragment.view,
                        "ops_0010",
                        banner.bannerId,
                        "king_kong",
                        0
                    )
                    // A null title falls back to "tab1" as the button-click label.
                    JDTrackButtonClick.track(this@JDMainMsgFragment, banner.title ?: "tab1")
                    QSRouters.build(it.context).navigation(banner.linkUrl)
                }
            }

            exposureHelper.display(
                requireView().findViewById<LinearLayout>(R.id.jd_main_msg_tab1_view),
                "ops_0010",
                0,
                banner.bannerId,
                "king_kong"
            )
        }

        // With one entry, tab2 and its separator line are hidden. With two or more, both are shown
        // and filled from entry 1.
        val enableTab2 = kingKong.size >= 2

        requireView().findViewById<LinearLayout>(R.id.jd_main_msg_tab2_view).visibility =
            if (enableTab2) View.VISIBLE else View.GONE

        requireView().findViewById<View>(R.id.jd_main_msg_tab_line_view).visibility =
            if (enableTab2) View.VISIBLE else View.GONE

        if (enableTab2) {
            kingKong[1].also { banner ->
                requireView().findViewById<TextView>(R.id.jd_main_msg_tab2_text_view).text =
                    banner.title
                requireView().findViewById<ImageView>(R.id.jd_main_msg_tab2_img_view)
                    .setImageURL(JDNetwork.getImageURL(banner.img))
                requireView().findViewById<LinearLayout>(R.id.jd_main_msg_tab2_view)
                    .apply {
                        onClick {
                            // This click is reported with the tapped view and position 1, while
                            // tab1 passes the fragment's root view and position 0.
                            QSTrackerClick.trackAppOpsClick(
                                it,
                                "ops_0010",
                                banner.bannerId,
                                "king_kong",
                                1
                            )
                            JDTrackButtonClick.track(this@JDMainMsgFragment, banner.title ?: "tab2")
                            QSRouters.build(it.context).navigation(banner.linkUrl)
                        }
                    }
                exposureHelper.display(
                    requireView().findViewById<LinearLayout>(R.id.jd_main_msg_tab2_view),
                    "ops_0010",
                    1,
                    banner.bannerId,
                    "king_kong"
                )
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-checks the views registered for exposure each time the screen resumes, and then
        // clears the tracker's ops list.
        exposureHelper.checkDisplay()
        QSTracker.clearOpsList()
    }

    override fun getSensorsTrackProperties(): JSONObject {
        return super.getSensorsTrackProperties().also {
            // Adds page_name to the properties returned by the parent implementation.
            it.put("page_name", "消息")
        }
    }

    /**
     * The page id, item type, name and URL are constants reported to the screen auto-tracker.
     */
    override fun getTrackPageId(): String? {
        return "msg_list"
    }

    override fun getTrackPageItemType(): String? {
        return "msg"
    }

    override fun getTrackPageName(): String? {
        return "私信会话列表"
    }

    override fun getTrackPageUrl(): String? {
        return "/conversation_users"
    }

}
