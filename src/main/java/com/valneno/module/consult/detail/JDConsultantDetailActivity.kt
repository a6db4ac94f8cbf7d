/*
 * Shows one consultant's detail page. It reads the consultant id and jdxl_utm_* values from the
 * intent into JDConsultDetailViewModel, then loads the page data. Each pageLiveData state updates
 * the loading or fail view, the title and the share button. On success it puts a web fragment or a
 * platform fragment into the container, then asks for column and name-card data with the matching
 * flag. The nested TrackImpHelper reads the same view model, so tracking ids follow the consultant
 * currently loaded. The user-change listener is added only after a non-empty id is found and is
 * removed in onDestroy.
 */
package com.valneno.module.consult.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.share.JDShareUtils
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.viewmodel.JDConsultDetailViewModel
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultActivityConsultantDetailBinding
import com.valneno.smileback.main.share.JDShareComment
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSSharePlatform
import com.open.qskit.share.posterShare.PosterShareInfo
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONObject

/**
 * 咨询师详情页面 Activity
 */
class JDConsultantDetailActivity : JDBaseActivity(), JDUserChangedListener,
    QSScreenAutoTrackerByChildFragment {

    /**
     * Holds the same TrackImpHelper that trackHelper wraps, so click tracking can pass it as the
     * default tracker.
     */
    private var selfDefaultTracker: TrackImpHelper? = null
    private var shareBtn: QMUIAlphaImageButton? = null

    private var trackHelper: JDConsultTrackHelper? = null

    private val binding: ConsultActivityConsultantDetailBinding by lazyCreateBinding()

    /**
     * A missing or empty extra becomes "0", so only an extra of exactly "1" makes this true;
     * "true" or "2" gives false.
     */
    private val recommend by lazy {
        intent.getStringExtra(KEY_RECOMMEND).orEmpty().ifEmpty { "0" } == "1"
    }

    private val viewModel by viewModels<JDConsultDetailViewModel>()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // The helper is created before the intent values are read because jdxlUtmSource falls back
        // to helper.getTrackPageId(). With no page data loaded yet, settledType is null and that
        // fallback is "consult_detail".
        val helper = TrackImpHelper(viewModel)
        trackHelper = JDConsultTrackHelper(helper)
        selfDefaultTracker = helper

        viewModel.consultantId = intent.getStringExtra(KEY_ID).orEmpty()
        viewModel.jdxlUtmContent = intent.getStringExtra("jdxl_utm_content").orEmpty()
        // Only a missing extra falls back to the page id; an empty string is kept as it is.
        viewModel.jdxlUtmSource =
            intent.getStringExtra("jdxl_utm_source") ?: helper.getTrackPageId()
        viewModel.jdxlUtmMedium = intent.getStringExtra("jdxl_utm_medium").orEmpty()
        viewModel.jdxlUtmCampaign = intent.getStringExtra("jdxl_utm_campaign").orEmpty()
        viewModel.jdxlUtmTerm = intent.getStringExtra("jdxl_utm_term").orEmpty()

        // Without an id the page closes before the listener is registered and before any request
        // is made.
        if (viewModel.consultantId.isEmpty()) {
            finish()
            return
        }

        JDUserHelper.get.addUserChangedListener(this)

        if (recommend) {
            requestRecommendList()
        }

        observePageData()
        refreshConsultantInfo()
        // Tapping the status view after a failure reloads the same consultant.
        binding.statusConsultDetail.onClick {
            refreshConsultantInfo()
        }
    }

    private fun observePageData() {
        viewModel.pageLiveData.observe(this) {
            onStart {
                judgeShowShareBtn()
                binding.statusConsultDetail.showLoading()
            }
            onSuccess { consultant ->
                if (consultant == null) {
                    binding.statusConsultDetail.showFail()
                } else {
                    title = consultant.realName
                    // The flag chooses the fragment. The web fragment gets detailsUrl with the
                    // view model's utm parameters, plus recommend_page=1 when the page was opened
                    // in recommend mode. The follow-up requests receive the same boolean.
                    if (consultant.isSelfConsultant) {
                        showNewFragment(JDConsultantDetailWebFragment().apply {
                            arguments = Bundle().apply {
                                putString(
                                    "url", viewModel.judgeAppendUtmAndReturn(
                                        consultant.detailsUrl
                                    ) { uri ->
                                        if (recommend) uri.appendQueryParameter("recommend_page", "1")
                                    })
                            }
                        })
                        viewModel.requestColumnData(viewModel.consultantId, true)
                        // The name card result fills the poster image in showShareDialog; until it
                        // arrives, that image is null.
                        viewModel.requestNameCard(viewModel.consultantId, true)
                    } else {
                        showNewFragment(JDConsultantDetailPlatformFragment())
                        viewModel.requestColumnData(viewModel.consultantId, false)
                        viewModel.requestNameCard(viewModel.consultantId, false)
                    }
                    judgeShowShareBtn()
                    binding.statusConsultDetail.hideLoading()
                }
            }
            onFail {
                binding.statusConsultDetail.showFail()
                QSToastUtil.show(it.message)
            }
        }
    }

    /**
     * replace drops the previous fragment, so choosing another recommended consultant swaps the
     * content. commitNow attaches the new fragment before this method returns.
     */
    private fun showNewFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.consult_detail_fragment_container, fragment)
            .commitNow()
    }

    private fun refreshConsultantInfo() {
        // Every reload goes through here: first load, retry, choosing a recommended consultant and
        // user change. Each reload uses the current viewModel.consultantId.
        viewModel.refreshPage(false)
    }

    private fun requestRecommendList() {
        // On success it wires change-group tracking and fills the recommendation bar; on failure
        // it clears the bar with null data.
        viewModel.requestRecommendList(this, {
            binding.layoutTopRmd.onReplaceGroup = { view ->
                trackHelper?.trackButtonClick("match_rec_result_change1")
                trackHelper?.trackSelfActionClick(
                    view,
                    null,
                    null,
                    "match_rec_result_change1",
                    selfDefaultTracker
                )
            }
            // Picking a consultant changes the id in the view model and reloads inside this
            // activity; no new one is started. Tracking item id and page url follow the new id.
            binding.layoutTopRmd.setData(
                it?.recommendListVos,
                viewModel.consultantId
            ) { consultant ->
                viewModel.consultantId = consultant.id.orEmpty()
                refreshConsultantInfo()
            }
        }, {
            binding.layoutTopRmd.setData(null)
        })
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        refreshConsultantInfo()
    }

    /**
     * The button is added once while shareInfo exists. When shareInfo is missing, every right view
     * is removed and the reference is cleared, so a later success adds the button again instead of
     * keeping a stale one.
     */
    private fun judgeShowShareBtn() {
        if (viewModel.pageLiveData.value?.shareInfo != null) {
            if (shareBtn == null) {
                shareBtn = topBar?.addRightImageButton(
                    R.drawable.jd_common_share,
                    R.id.jd_common_bar_button_1
                )
                shareBtn?.onClick {
                    showShareDialog()
                }
            }
        } else {
            topBar?.removeAllRightViews()
            shareBtn = null
        }
    }

    private fun showShareDialog() {
        val url = viewModel.pageLiveData.value?.detailsUrl
        // With no detailsUrl there is nothing to share, so no dialog appears even when shareInfo
        // exists.
        if (url.isNullOrEmpty()) {
            return
        }
        val appendUtmUrl = viewModel.judgeAppendUtmAndReturn(url)

        // The poster links to JDNetwork.getWebURL of the utm-appended detail url and uses the name
        // card image when it has loaded.
        viewModel.pageLiveData.value?.shareInfo?.let { shareInfo ->
            val info = PosterShareInfo(
                shareInfo.title,
                shareInfo.image,
                shareInfo.content,
                shareInfo.weibo_share_text,
                JDNetwork.getWebURL(appendUtmUrl),
                "名片",
                viewModel.nameCardLiveData.value?.imgData
            )
            JDShareUtils.showShareBoard(this, info, this, callback = object : QSShareCallback {
                override fun onResult(platform: QSSharePlatform) {
                    // After any platform result, the share comment prompt opens on the UI thread
                    // 1000 ms later, using the share title.
                    ThreadUtils.runOnUiThreadDelayed({
                        JDShareComment.showShareComment(this@JDConsultantDetailActivity, shareInfo.title)
                    }, 1000)
                }
            })
        }
    }

    override fun onDestroy() {
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDestroy()
    }

    override fun doOnBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.consult_detail_fragment_container) as? JDConsultantDetailPlatformFragment)?.let {
            if (it.onNavBack()) {
                return
            }
        }
        super.doOnBackPressed()
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    companion object {

        private const val KEY_ID = "rec_expert_id"

        private const val KEY_RECOMMEND = "recommend"

        /**
         * 页面入口, 必须存在咨询师id
         */
        fun start(context: Context?, consultantId: String?) {
            // A null or empty id opens nothing. A null context falls back to the top activity. The
            // recommend extra is never set here, so pages opened this way are not in recommend
            // mode.
            if (consultantId.isNullOrEmpty()) return
            (context ?: ActivityUtils.getTopActivity())?.let {
                val intent = Intent(it, JDConsultantDetailActivity::class.java).apply {
                    putExtra(KEY_ID, consultantId)
                }
                it.show(intent)
            }
        }
    }

    //region Tracker
    //初始化自己的自动埋点
    class TrackImpHelper(private val viewModel: JDConsultDetailViewModel) :
        QSScreenAutoTrackerDefault2, ScreenAutoTracker {

        /**
         * Every value here is read from the view model at call time, not stored, so it reflects
         * whatever consultant is loaded at that moment.
         */
        override fun getTrackPageItemType(): String {
            return "consult"
        }

        override fun getTrackPageItemId(): String {
            return viewModel.consultantId
        }

        override fun getTrackPageName(): String {
            return "咨询师详情页"
        }

        override fun getTrackPageId(): String {
            // For example, settledType 3 gives "self_support_experts_forest". A null value, which
            // is the case before data loads, or any unmapped number gives "consult_detail".
            return when (viewModel.pageLiveData.value?.settledType) {
                2 -> {
                    "self_support_experts_online"
                }
                3 -> {
                    "self_support_experts_forest"
                }
                4 -> {
                    "eap_consult_detail"
                }
                else -> {
                    "consult_detail"
                }
            }
        }

        override fun getTrackProperties(): JSONObject {
            // Sensors properties are returned only when this helper is also a
            // QSScreenAutoTrackerDefault; otherwise an empty JSONObject is sent.
            return if (this is QSScreenAutoTrackerDefault) {
                getSensorsTrackProperties()
            } else {
                JSONObject()
            }
        }

        override fun getTrackPageUrl(): String {
            // For example, id "123" gives "/experts/123"; an empty id gives "/experts/".
            return "/experts/${viewModel.consultantId}"
        }

        override fun getScreenUrl(): String {
            return ""
        }
    }

    //endregion

}
