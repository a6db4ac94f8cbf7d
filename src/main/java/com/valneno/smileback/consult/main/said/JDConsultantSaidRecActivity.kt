/*
 * Shows a list of recommended consultants for ids passed in the intent, with an optional banner of
 * images above it. The start helper puts the ids and images into extras. onViewCreated reads them
 * back, joins the ids into one comma-separated string for JDConsultantSaidRecVM, and sets up the
 * list, header, footer, the top-bar icon and pull-to-refresh. refresh asks the VM for data and
 * sends its two callbacks to the status view, the refresh layout and the adapter. refresh does
 * nothing until vm is set, so the screen closes instead when no ids arrive.
 */
package com.valneno.smileback.consult.main.said

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.consult.main.find.JDConsultFindTrackHelper
import com.valneno.smileback.consult.main.find.view.JDConsultantListLoadMoreFooter
import com.valneno.smileback.consult.main.said.adapter.JDConsultantSaidRecAdapter
import com.valneno.smileback.main.main.banner.JDBanner
import com.open.qskit.QSApp
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class JDConsultantSaidRecActivity: JDBaseActivity(),QSScreenAutoTrackerDefault {

    companion object {

        const val KEY_IDS = "ids"
        const val KEY_IMAGES = "images"

        /**
         * Returns without starting anything when context is null or ids is null or empty. images
         * may be null, and then no banner header is shown.
         */
        fun start(context: Context?, images: ArrayList<String>? ,ids: ArrayList<String>?) {
            if (context == null || ids.isNullOrEmpty()) return
            val intent = Intent(context, JDConsultantSaidRecActivity::class.java)
            intent.putExtra(KEY_IDS, ids)
            intent.putExtra(KEY_IMAGES,images)
            context.show(intent)
        }
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig>? = JDConsultSkinConfig::class.java

    /**
     * Created in onViewCreated only after the ids give a non-empty string. It is null before that,
     * so every call uses ?.
     */
    private var vm: JDConsultantSaidRecVM? = null

    private val mAdapter by lazy { JDConsultantSaidRecAdapter(this) }

    /**
     * Inflated with no parent. It is added to the adapter only when banners exist.
     */
    private val header by lazy { LayoutInflater.from(this).inflate(R.layout.jd_consultant_said_rec_banner, null) }

    private val track by lazy { JDConsultFindTrackHelper() }

    override fun onCreateSubViewId(): Int? {
        return R.layout.consult_activity_consatant_said_rec
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(getString(R.string.consultant_recommend))

        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = JDLinearLayoutManager.verticalInstance(this)

        // For example, ["3","7"] becomes "3,7". An empty string means there are no usable ids, so
        // the activity finishes before vm is created.
        val ids = parseIds()
        if (ids.isEmpty()) {
            finish()
            return
        }
        vm = JDConsultantSaidRecVM(ids)

        val banners = parseBanners()
        // The banner header goes in before the footer and the data. addBannerLifecycleObserver
        // ties the banner to this activity's lifecycle.
        if (!banners.isNullOrEmpty()){
            mAdapter.addHeaderView(header)
            header.findViewById<JDBanner>(R.id.banner).setNewData(banners)
            header.findViewById<JDBanner>(R.id.banner).addBannerLifecycleObserver(this)
        }

        val footerView = JDConsultantListLoadMoreFooter(this)
        footerView.showDefault()
        mAdapter.addFooterView(footerView)
        // Opens the expert page for the row's id, with utm parameters that carry the app version,
        // then records a "division-card" click with the same id.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = mAdapter.getItem(position)
            val id = data?.id
            QSRouters.build(this).navigation("/experts/$id?utm_source=app&utm_medium=expertsay&utm_term=${QSApp.appVersionName}")
            track.trackButtonClickWithIdByTracker(this,"division-card",id)
        }

        // 进入客服
        val mSize = QMUIDisplayHelper.dp2px(this,24)
        val nav = AppCompatImageView(this)
        nav.setImageResource(R.drawable.consultant_nav_service)
        // The tint is set directly for the current skin and again through skin {}, so it follows
        // later skin changes.
        nav.imageTintList = ColorStateList.valueOf(QMUIResHelper.getAttrColor(this,R.attr.jd_skin_consultant_home_nav_icon_tint))
        nav.skin {
            tintColor(R.attr.jd_skin_consultant_home_nav_icon_tint)
        }
        // A 24dp square, centred vertically in the top bar's RelativeLayout.
        val rlp = RelativeLayout.LayoutParams(mSize,mSize)
        rlp.addRule(RelativeLayout.CENTER_VERTICAL)
        topBar?.addRightView(nav,R.id.jd_common_bar_button_4,rlp)
        nav.onClick {
            JDRouterHelper.startCustomer(it.context)
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })

        // Tapping the status view retries as a first load, so the loading state and the fail page
        // are used again.
        findViewById<StatusView>(R.id.statusView).onClick {
            refresh(true)
        }
        refresh(true)

    }

    /**
     * When firstLoading is true, the status view shows loading and a failure shows the fail page.
     * When it is false (pull-to-refresh), the refresh layout is finished and a failure only shows
     * a toast, so the current list stays. The second callback, when it reports completion, redraws
     * the whole adapter without replacing its data.
     */
    private fun refresh(firstLoading: Boolean = false) {
        if (firstLoading) {
            findViewById<StatusView>(R.id.statusView).showLoading()
        }
        vm?.refresh({ complete, throwable ->
            if (!firstLoading){
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }
            if (complete) {
                if (!vm?.consultants.isNullOrEmpty()) {
                    findViewById<StatusView>(R.id.statusView).hideLoading()

                    // annualReviewInfo is set before setNewData, so rows bound by the new data
                    // already see it.
                    mAdapter.annualReviewInfo = vm?.annualReviewInfo
                    mAdapter.setNewData(vm?.consultants)
                }else {
                    findViewById<StatusView>(R.id.statusView).showNoData()
                }

            } else {
                if (firstLoading){
                    findViewById<StatusView>(R.id.statusView).showFail()
                }else {

                    UIUtils.makeToast(this, throwable?.message)
                }
            }
        }, { complete ->
            if (complete) {
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun parseIds(): String {
        return try {
            // A value that is not an ArrayList becomes null and counts as an empty list. Any
            // exception gives "", which closes the screen.
            val ids = intent.getSerializableExtra(KEY_IDS) as? ArrayList<String>
            val sb = StringBuilder()
            for (id in ids ?: emptyList()) {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(id)
            }
            sb.toString()
        } catch (e: Exception) {
            ""
        }
    }

    private fun parseBanners(): List<String>? {
        return try {
            // Uses the same pattern as parseIds: a wrong type or an exception gives null, and then
            // no banner is shown.
            return intent.getSerializableExtra(KEY_IMAGES) as? ArrayList<String>
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Page identifiers for the auto tracker. The title and both page names use the same label.
     */
    override fun getTrackAutoTitle(): CharSequence = "推荐咨询师"

    override fun getTrackAutoPageName(): String = "推荐咨询师"

    override fun getTrackPageId(): String = "consult_recommend_result"

    override fun getTrackPageItemType(): String = "consult"

    override fun getTrackPageName(): String = "推荐咨询师"

    override fun getTrackPageUrl(): String = "/consultation/subjectList"
}
