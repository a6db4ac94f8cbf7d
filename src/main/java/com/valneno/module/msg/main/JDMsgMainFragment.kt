/*
 * Builds the messages screen: a top bar with a bold title and a customer-service button, a child
 * JDMsgListFragment in the content area, and an optional banner and up to two tab entries filled
 * from the "message" banner request on every start. The banner and both tabs share one
 * QSTrackerExposure helper, which registers their exposures when they are filled and re-checks
 * them on each resume. Between onResume and onPause the fragment listens for conversation changes
 * and uses each change to decide whether to show a bar asking the user to turn notifications on.
 */
package com.valneno.module.msg.main

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NotificationUtils
import com.valneno.module.msg.list.JDMsgListFragment
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdMsgMainFragmentBinding
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.valneno.smileback.main.main.JDMainVM
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.QSNavShadow
import com.open.qskit.extension.task
import com.open.qskit.im.conversation.QSIMConversationInfo
import com.open.qskit.im.conversation.QSIMConversationListener
import com.open.qskit.im.conversation.QSIMConversationManager
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDMsgMainFragment : JDBaseFragment(), QSIMConversationListener, QSScreenAutoTrackerDefault2 {

    override var navShadow: QSNavShadow? = null
    override var backHidden: Boolean = true

    /**
     * Page name, id, item type and URL reported by the screen auto tracker for this page.
     */
    override fun getTrackPageName() = "私信会话列表"
    override fun getTrackPageId() = "msg_list"
    override fun getTrackPageItemType() = "msg"
    override fun getTrackPageUrl() = "/conversation_users"

    override fun hasTopBar(): Boolean {
        return true
    }
    
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // The title button gets a 20dp left padding and keeps the other three paddings it already
        // had.
        topBar?.addLeftTextButton("消息", View.generateViewId())?.let {
            it.setPadding(20.dp2px, it.paddingTop, it.paddingRight, it.paddingBottom)
            it.typeface = Typeface.DEFAULT_BOLD
        }

        // The status bar height is applied as top padding to both the top bar and the container,
        // so neither is drawn under the status bar.
        val statusHeight: Int = QSAppUtil.getStatusBarHeight()
        topBar?.setPadding(0, statusHeight, 0, 0)

        // Clearing the right side first leaves the customer-service button as the only right view.
        topBar?.removeAllRightViews()
        topBar?.addRightImageButton(com.valneno.module.msg.R.drawable.jd_common_customer, R.id.jd_common_bar_button_2)?.setOnClickListener {
            context?.let { JDRouterHelper.startCustomer(it) }
        }

        container?.setPadding(0, statusHeight, 0, 0)

        val id = binding.msgContentLayout.id
        // An existing child in the content layout, for example one restored after recreation, is
        // reused instead of stacking a second list; commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        val fragment = childFragmentManager.findFragmentById(id) as JDMsgListFragment? ?: JDMsgListFragment()
        childFragmentManager.beginTransaction().replace(id, fragment).commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()

        // Refreshing in onStart reloads the banner and tabs each time the screen becomes visible
        // again.
        refresh()
    }

    private fun refresh() {
        JDMainVM.banner("message").task(object : JDObserver<JDHomeBannerData>() {
            override fun onSuccess(t: JDHomeBannerData?) {
                // The response can arrive after the fragment is detached, and requireView would
                // then throw, so late results are dropped.
                if (isAdded.not()) return

                initBanner(t)
                initTabs(t)
            }

            // On failure the views keep whatever the last successful response showed.
            override fun onFail(error: Throwable) {
            }
        })
    }

    private fun initBanner(data: JDHomeBannerData?) {
        // Only the first banner is used; a null response, a null list or an empty list all hide
        // the banner layout.
        val banner = data?.banner?.getOrNull(0)
        if (banner == null) {
            requireView().findViewById<ConstraintLayout>(R.id.banner_layout).isVisible = false
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.banner_layout).isVisible = true
            requireView().findViewById<ImageView>(R.id.banner_image_view).loadImage(banner.img)
            requireView().findViewById<ImageView>(R.id.banner_image_view).onClick {
                QSTrackerSensorsClick.trackButtonClick(it, "banner") {
                    put("content", banner.title)
                }
                QSTrackerClick.trackAppOpsClick(it, "ops_0021", banner.bannerId, "banner", 0)
                QSRouters.build(it.context).navigation(banner.linkUrl)
            }

            // The exposure uses the same ops code, id and type as the click, at position 0.
            exposureHelper.display(
                requireView().findViewById<ConstraintLayout>(R.id.banner_layout),
                "ops_0021",
                0,
                banner.bannerId,
                "banner"
            )
        }
    }

    private fun initTabs(data: JDHomeBannerData?) {
        val kingKong = data?.kingKong
        // A null or empty list hides the whole tab row, so the else branch can always read index
        // 0.
        if (kingKong.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.jd_main_msg_tab_layout).isVisible = false
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.jd_main_msg_tab_layout).isVisible = true

            val tab1 = kingKong[0]
            requireView().findViewById<TextView>(R.id.jd_main_msg_tab1_text_view).text = tab1.title
            // Tab image paths go through JDNetwork.getImageURL, whereas the banner image is loaded
            // from banner.img as given.
            requireView().findViewById<ImageView>(R.id.jd_main_msg_tab1_img_view).loadImage(JDNetwork.getImageURL(tab1.img))
            requireView().findViewById<QSSkinLinearLayout>(R.id.jd_main_msg_tab1_view).onClick {
                // The ops click for the first tab is reported against the tapped tab view
                QSTrackerClick.trackAppOpsClick(it, "ops_0010", tab1.bannerId, "king_kong", 0)
                QSTrackerSensorsClick.trackButtonClick(it, "button_click") {
                    put("content", tab1.title)
                }
                QSRouters.build(it.context).navigation(tab1.linkUrl)
            }
            exposureHelper.display(
                requireView().findViewById<QSSkinLinearLayout>(R.id.jd_main_msg_tab1_view),
                "ops_0010",
                0,
                tab1.bannerId,
                "king_kong"
            )
            // With a list of size 1 the second tab view is hidden; with size 3 or more, every
            // entry after index 1 is ignored.
            val hasSecond = kingKong.size >= 2
            requireView().findViewById<QSSkinLinearLayout>(R.id.jd_main_msg_tab2_view).isVisible = hasSecond

            if (hasSecond) {
                val tab2 = kingKong[1]
                requireView().findViewById<TextView>(R.id.jd_main_msg_tab2_text_view).text = tab2.title
                requireView().findViewById<ImageView>(R.id.jd_main_msg_tab2_img_view).loadImage(JDNetwork.getImageURL(tab2.img))
                // Position 1 in both the click and the exposure marks this as the second tab.
                requireView().findViewById<QSSkinLinearLayout>(R.id.jd_main_msg_tab2_view).onClick { view ->
                    QSTrackerClick.trackAppOpsClick(view, "ops_0010", tab2.bannerId, "king_kong", 1)
                    QSTrackerSensorsClick.trackButtonClick(view, "button_click") {
                        put("content", tab2.title)
                    }
                    QSRouters.build(view.context).navigation(tab2.linkUrl)
                }

                exposureHelper.display(
                    requireView().findViewById<QSSkinLinearLayout>(R.id.jd_main_msg_tab2_view),
                    "ops_0010",
                    1,
                    tab2.bannerId,
                    "king_kong"
                )
            }
        }
    }

    /**
     * Both fields are declared after their uses, but the binding is lazy and the exposure helper
     * is built with the fragment, so both exist before onViewCreated runs.
     */
    private val binding: JdMsgMainFragmentBinding by lazyCreateBinding()
    private val exposureHelper = QSTrackerExposure(this)

    override fun onResume() {
        super.onResume()

        checkShowOpenNotification()
        QSIMConversationManager.get.addListener(this)

        // Registered exposures are re-evaluated on each resume, and the ops list is cleared
        // afterwards.
        exposureHelper.checkDisplay()
        QSTracker.clearOpsList()
    }

    override fun onPause() {
        super.onPause()

        // Removing the listener here pairs with addListener in onResume, so conversation callbacks
        // arrive only while the screen is resumed.
        QSIMConversationManager.get.removeListener(this)
    }

    override fun onConversationChanged(conversations: MutableList<QSIMConversationInfo>) {
        super.onConversationChanged(conversations)

        // A change can move the conversation list between empty and non-empty, which changes
        // whether the bar should show.
        checkShowOpenNotification()
    }

    // The bar is shown only while notifications are off, there are conversations and the user has not closed it
    private fun checkShowOpenNotification() {
        val notifyOn = NotificationUtils.areNotificationsEnabled()
        // With notifications on, the bar is always hidden; otherwise the list must be non-empty
        // and JDMainConsultGuideSp must allow it.
        var show = if (notifyOn) {
            false
        } else {
            val list = QSIMConversationManager.get.getConversationInfoList()
            if (list.isNullOrEmpty() || JDMainConsultGuideSp.isCanShowMsgNotify.not()) false else true
        }
        // If the bar is already in the wanted state, the method stops here. For example, it is
        // already visible and show is true on a later resume: the reminder_bar action is not
        // reported again and the listeners are not bound again.
        if (binding.notificationLayout.isVisible == show) return

        binding.notificationLayout.isVisible = show

        if (show) {
            QSTrackerSensorsClick.trackServerAction(binding.notificationLayout, "reminder_bar")

            // Closing hides the bar immediately and calls closeMsgNotify, instead of waiting for
            // the next check.
            binding.closeView.onClick {
                QSTrackerSensorsClick.trackButtonClick(it, "close_bar")
                binding.notificationLayout.isVisible = false
                JDMainConsultGuideSp.closeMsgNotify()
            }
            binding.openView.onClick {
                QSTrackerSensorsClick.trackButtonClick(it, "open_up")
                // Opens this app's details settings page; when the user comes back, onResume runs
                // the check again.
                it.context.run {
                    startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, false))
                }
            }
        }
    }

}
