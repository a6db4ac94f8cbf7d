/*
 * Shows the listen hotline screen: a pager with two tabs whose titles come from a string array,
 * with swiping turned off. A tap on a tab swaps the top bar's share button: the first tab uses
 * share data fetched from JDListenHotLineVM, and the other tab uses a fixed pre-consultation link.
 * Every resume asks whether the listener has been set offline and may offer a dialog to go back
 * online. The companion starters check login first and pass the utm values and an optional page
 * index as intent extras, which onViewCreated and parseIntent then read.
 */
package com.valneno.smileback.user.listen.main

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.view.JDCommonTabIndicator
import com.valneno.module.listen.JDListenSkinConfig
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.listen.listener.setting.JDListenerSettingVM
import com.valneno.smileback.user.listen.main.hotLine.JDListenHotLineVM
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineShareEntity
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.showToast
import com.open.qskit.extension.task
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.jd_listen_activity_main.*

import org.json.JSONObject

class JDListenMainActivity: JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    /**
     * Read once from the "byte_dance_tag" extra in onViewCreated and handed to the pager adapter;
     * onNewIntent does not refresh it.
     */
    private var isByteDance: Boolean = false
    /**
     * Filled from the "utm_map" extra. It stays null when the extra is missing or is not a
     * HashMap. When it comes through the private startRouter, values for absent bundle keys are
     * null.
     */
    var utmMap: HashMap<String, String>? = null

    /**
     * Lazy so resources are read only once the activity exists. The array order sets the tab
     * order, and index 0 is treated as the hotline tab in the click listener.
     */
    private val tabTitles: Array<String> by lazy { resources.getStringArray(R.array.jd_listen_act_tab) }

    override fun onCreateSubViewId(): Int {
        return R.layout.jd_listen_activity_main
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // These literals are the same keys as the BYTE_DANCE_TAG and UTM_MAP constants that the
        // starters write.
        this.isByteDance = this.intent.getBooleanExtra("byte_dance_tag", false)
        // The safe cast gives null instead of throwing. The generic type is not checked at
        // runtime.
        this.utmMap = this.intent.getSerializableExtra("utm_map") as? HashMap<String, String>
        // With swiping off, the page changes only through tab taps or parseIntent.
        this.listenPager.isUserInputEnabled = false
        this.listenPager.adapter = JDListenMainPagerAdapter(this, isByteDance)
        this.setTitle(R.string.listen_hot_line)
        // initTab runs before parseIntent, so the tab strip is already linked to the pager when
        // parseIntent may jump to page 1.
        this.initTab()
        this.parseIntent(this.intent)
    }

    private fun initTab() {
        this.tabSegment_listen.setIndicator(JDCommonTabIndicator(color = 0xFFF5B9BE))
        this.tabSegment_listen.updateParentTabBuilder {
            it.setColorAttr(R.attr.qs_skin_text_text, R.attr.qs_skin_text_title)
            it.setTextSize(SizeUtils.dp2px(14f), SizeUtils.dp2px(16f))
            it.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        }
        for (title in this.tabTitles) {
            val tab = this.tabSegment_listen.tabBuilder()
                    .setText(title)
                    .build(this)
            this.tabSegment_listen.addTab(tab)
        }

        // Links tab selection and pager position, so setting currentItem also moves the selected
        // tab.
        this.tabSegment_listen.setupWithViewPager(this.listenPager)
        // Index 0 counts as the hotline tab, and every other index counts as pre-consultation.
        // Each tap also rebuilds the share button.
        this.tabSegment_listen.setOnTabClickListener { tabView, index ->
            if (index == 0) {
                QSTrackerClick(tabView).track("tab_free_hotline")
                MineTrackHelper.track(this).track("psyhotline_tab")
                this.addHotlineShare()
            } else {
                QSTrackerClick(tabView).track("tab_call_record")
                MineTrackHelper.track(this).track("preconsulting_tab")
                this.addPreConsultationShare()
            }
            return@setOnTabClickListener false
        }

        // Sets the first share button for the default first tab, because the click listener only
        // fires on taps.
        this.addHotlineShare()
    }

    private fun addPreConsultationShare() {
        // With no topBar, nothing happens. Clearing the right views first keeps a single share
        // button, since both share methods reuse the id jd_common_bar_button_1.
        this.topBar?.let { bar ->
            bar.removeAllRightViews()
            bar.addRightImageButton(R.drawable.jd_common_share, R.id.jd_common_bar_button_1)
                    .setOnClickListener {
                        val data = ShareData()
                        data.type = "link"
                        // The link is built from the app's web base URL plus this path.
                        data.link = JDNetwork.getWebURL("/uni/pre_consultation")
                        data.image = "https://images.example/uploads/app-icon-v1.png"
                        data.title = "限量名额体验免费“预咨询”"
                        data.content = "理清困扰-疏解情绪-了解心理咨询"
                        data.weiboText = "理清困扰-疏解情绪-了解心理咨询"
                        JDShareDialog.showDialog(this, data, this)
                        // Reports the click to Sensors analytics by hand.
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dialog can come back each time the screen returns while the
        // listener is still offline.
        this.checkAntUserOfflineDialog()
    }

    // If the listener was set offline, offer a dialog to go back online
    private fun checkAntUserOfflineDialog() {
        // The callback only acts when the check succeeds and returns non-empty text. A success
        // with empty text shows nothing.
        JDListenHotLineVM().checkOffLine { success, text ->
            if (success) {
                if (!text.isNullOrEmpty()) {
                    JDCenterDialogBuilder(this)
                            .setShowClose(false)
                            .setTitle(text)
                            .setCancelBtn("确定") { it.dismiss() }
                            .setConfirmBtn("已知晓 再次上线") {
                                it.dismiss()
                                // The confirm button asks to go online. On failure, the error
                                // detail from ResponseError.errorCloud is shown as a toast.
                                JDListenerSettingVM().onlineStatus(true) { online, error ->
                                    if (!online) this.showToast(ResponseError.errorCloud(error).detail)
                                }
                            }
                            .setCancelAble(false)
                            .build().show()
                }
            }
        }
    }

    private fun addHotlineShare() {
        // Asynchronous. On failure, or when no share entity comes back, the current top-bar
        // buttons stay as they are.
        JDListenHotLineVM().shareInfo { success, entity ->
            if (success) {
                this.addShareView(entity?.share)
            }
        }
    }

    /**
     * A reused instance only re-reads the page index. isByteDance and utmMap keep the values from
     * the first intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.parseIntent(intent)
    }

    private fun parseIntent(intent: Intent) {
        // Only the exact string "1" switches pages. Any other value, or none, leaves the current
        // page, so this never switches back to page 0.
        if (intent.getStringExtra(KEY_PAGE_INDEX) == "1") {
            this.listenPager?.currentItem = 1
        }
    }

    override fun onBack() {
        QSTrackerClick(this, "返回").track("back_button")
        MineTrackHelper.track(this).track("back_button")
        super.onBack()
    }

    fun addShareView(entity: JDListenHotLineShareEntity?) {
        // A null entity leaves the existing right-side buttons in place.
        if (entity == null) return
        this.topBar?.let { bar ->
            bar.removeAllRightViews()
            bar.addRightImageButton(R.drawable.jd_common_share, R.id.jd_common_bar_button_1)
                    .setOnClickListener {
                        val data = ShareData()
                        // Tags the share with this page's tracking names. The first argument is
                        // left empty.
                        data.setTrackInfo("", "热线列表页", "hotline_list")
                        data.type = entity.type
                        data.title = entity.title
                        data.content = entity.content
                        data.link = entity.link
                        data.contentId = entity.shareId
                        data.image = entity.image
                        data.channel = entity.channel
                        JDShareDialog.showDialog(this, data, this)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
        }
    }

    override fun getScreenUrl(): String {
        // Appends the fixed screen name "listen_main" to the base screen URL.
        return super.getScreenUrl() + this.getTrackScreenName()
    }

    override fun getTrackProperties(): JSONObject {
        val pro = super.getTrackProperties()
        // The escaped dollar keeps "$title" as a literal key name.
        pro.put("\$title", "免费热线")
        pro.put("\$screen_name", this.getTrackScreenName())
        pro.put("page_name", this.getTrackScreenName())
        return pro
    }

    private fun getTrackScreenName(): String {
        return "listen_main"
    }

    companion object {
        const val KEY_PAGE_INDEX = "page_index"
        const val BYTE_DANCE_TAG = "byte_dance_tag"
        const val UTM_MAP = "utm_map"

        /**
         * When the bundle already has a page index, this opens at once. Otherwise it shows a
         * loading dialog on the caller (only if it is a JDBaseActivity) and asks
         * JDListenIntakeVM.getTabIndex(). A true result sets page "1", while false, null or a
         * failure opens on the first tab. The dialog is hidden in both callbacks before starting.
         */
        fun startRouter(request: QSRouterRequest) {
            val context = request.context
            val bundle = request.bundle
            if (bundle.getString(KEY_PAGE_INDEX) != null) {
                startRouter(context, bundle)
            } else {
                val baseActivity = (context as? JDBaseActivity)
                baseActivity?.showLoadingDialog()
                task(JDListenIntakeVM.getTabIndex(), object : JDObserver<Boolean>() {
                    override fun onSuccess(t: Boolean?) {
                        baseActivity?.hideLoadingDialog()
                        if (t == true) bundle.putString(KEY_PAGE_INDEX, "1")
                        startRouter(context, bundle)
                    }

                    override fun onFail(e: Throwable) {
                        baseActivity?.hideLoadingDialog()
                        startRouter(context, bundle)
                    }
                })
            }
        }

        /**
         * Copies ten fixed utm keys, storing null for any that are absent. A user who is not
         * logged in is sent to login and this activity is not started. The byte-dance flag is
         * never set here, so isByteDance reads false.
         */
        private fun startRouter(context: Context?, bundle: Bundle) {
            context ?: return
            val map = HashMap<String, String?>()
            map["utm_source"] = bundle.getString("utm_source")
            map["utm_medium"] = bundle.getString("utm_medium")
            map["utm_campaign"] = bundle.getString("utm_campaign")
            map["utm_content"] = bundle.getString("utm_content")
            map["utm_term"] = bundle.getString("utm_term")
            map["jdxl_utm_source"] = bundle.getString("jdxl_utm_source")
            map["jdxl_utm_medium"] = bundle.getString("jdxl_utm_medium")
            map["jdxl_utm_campaign"] = bundle.getString("jdxl_utm_campaign")
            map["jdxl_utm_content"] = bundle.getString("jdxl_utm_content")
            map["jdxl_utm_term"] = bundle.getString("jdxl_utm_term")
            if (!JDUserHelper.isLogin()) {
                JDLoginActivity.startLogin(context, false)
                return
            } else {
                val intent = Intent(context, JDListenMainActivity::class.java)
                intent.putExtra(UTM_MAP, map)
                // The index is passed as a string, matching the string comparison in parseIntent.
                intent.putExtra(KEY_PAGE_INDEX, bundle.getString(KEY_PAGE_INDEX))
                context.startActivity(intent)
            }
        }

        /**
         * Sets no page index, so the pager opens on the first tab. Same login check as the router
         * path.
         */
        fun start(context: Context?, isByteDance: Boolean? = false, utmMap: HashMap<String, String>? = null) {
            context ?: return
            if (!JDUserHelper.isLogin()) {
                JDLoginActivity.startLogin(context, false)
                return
            } else {
                val intent = Intent(context, JDListenMainActivity::class.java)
                intent.putExtra(BYTE_DANCE_TAG, isByteDance)
                intent.putExtra(UTM_MAP, utmMap)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Skin attributes such as the tab colors in initTab resolve through this config class.
     */
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDListenSkinConfig::class.java
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

    /**
     * Same value as getTrackScreenName, so screen and page tracking use one identifier.
     */
    override fun getTrackPageId(): String {
        return "listen_main"
    }

    override fun getTrackPageItemType(): String {
        return "listen"
    }

    override fun getTrackPageName(): String {
        return "倾诉首页"
    }

    override fun getTrackPageUrl(): String {
        return "/hotline"
    }

}
