/*
 * Shows a consultant tab with a banner, two column blocks, a special section and a media list that
 * can be switched by tag, all filled from JDConsultantSaidVM callbacks. onViewCreated wires the
 * click and pull-to-refresh listeners, and onResume starts the first load behind a loading
 * overlay. Tag and change-batch actions go back through the view model and push vm.showSaidMedias
 * into saidView. The remaining overrides give the screen tracker fixed page names, URLs and
 * properties.
 */
package com.valneno.smileback.consult.main.said

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.consult.main.said.model.JDConsultantSaidTagBean
import com.open.qskit.QSApp
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import kotlinx.android.synthetic.main.consult_fragment_consultant_said.*
import org.json.JSONObject

@SensorsDataIgnoreTrackAppViewScreen
class JDConsultantSaidFragment : JDBaseFragment(), QSScreenAutoTrackerDefault {

    /**
     * Set only when the first column callback gets non-null data; until then every onResume
     * reloads and shows the loading overlay.
     */
    private var hasLoad = false
    private val vm: JDConsultantSaidVM by lazy { JDConsultantSaidVM() }

    private val utm by lazy { "utm_source=app&utm_medium=expertsay&utm_term=${QSApp.appVersionName}" }

    override fun onCreateViewId(): Int? {
        return R.layout.consult_fragment_consultant_said
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        banner.addBannerLifecycleObserver(viewLifecycleOwner)
        banner.setOnBannerClickListener { data, _ ->
            data?.let {
                val linkUrl = data.linkUrl
                if (!linkUrl.isNullOrEmpty()) {
                    // Adds the utm query with & if the link already has one, else starts it with
                    // ?; e.g. a link ending in ?id=5 becomes ?id=5&utm_source=app...
                    val url = if (linkUrl.contains("?")) {
                        "${linkUrl}&${utm}"
                    } else {
                        "${linkUrl}?${utm}"
                    }
                    QSRouters.build(rootView.context).navigation(url)
                }
            }
        }

        srlConsultantSaid.setOnRefreshListener { refresh() }

        saidView.onErrorClickListener = { tag -> replaceSaidShowForTag(tag) }
        saidView.onChangeClickListener = { changeSaidShow() }
        saidView.onReplaceTagListener = { tag -> replaceSaidShowForTag(tag) }
    }

    override fun onResume() {
        // Checked before super.onResume, so the load starts before the page-browse tracking call.
        if (!hasLoad) {
            refresh(true)
        }
        super.onResume()
        JDTrackPageBrowser.track(this) { put("tab", "咨询师说") }
    }

    /**
     * 刷新
     */
    private fun refresh(showLoading: Boolean = false) {
        if (showLoading) statusView.showLoading()
        vm.banner {
            // A null result or an empty banner list clears the banner data and hides its
            // container.
            if (it != null && !it.banner.isNullOrEmpty()) {
                bannerLayout.visibility = View.VISIBLE
                banner.setNewData(it.banner)
                banner.setRatio(it.ratio)
            } else {
                banner.setNewData(null)
                bannerLayout.visibility = View.GONE
            }
        }
        // Either column callback ends the loading state, but only the first one can set hasLoad.
        vm.columnInfo({
            if (it != null) hasLoad = true
            finishRefresh()
            column1.setData(it)
        }, {
            finishRefresh()
            column2.setData(it)
        })
        vm.specialAndConstantsSaid({
            // Reads the view model's stored fields instead of a callback argument.
            specialView.setData(vm.specialData)
            saidView.setData(vm.tags, vm.showSaidMedias)
        }, {
            specialView.onConsultantDataReady(it)
        })
    }

    /**
     * 换一批展示内容
     */
    private fun changeSaidShow() {
        vm.saidChange {
            saidView.onMediasChange(true, vm.showSaidMedias)
        }
    }

    /**
     * 按标签替换展示内容
     */
    private fun replaceSaidShowForTag(tag: JDConsultantSaidTagBean) {
        vm.replaceSaidShowForTag(tag, { status, e ->
            saidView.onMediasChange(status, vm.showSaidMedias)
            // On failure, saidView still gets the current medias with status false, then a toast
            // shows the error message.
            if (!status) UIUtils.makeToast(context, e?.message)
        })
    }

    private fun finishRefresh() {
        // Hides both the overlay and the pull-to-refresh indicator, because a load may have been
        // started by either one.
        statusView.hideLoading()
        srlConsultantSaid.finishRefresh()
    }

    /*SensorsData Tracker Start*/
    override fun getTrackAutoTitle(): CharSequence = "咨询师聚合页"

    override fun getTrackProperties(): JSONObject {
        return super.getTrackProperties().apply { put("tab", "咨询师说") }
    }

    override fun getTrackRouterUrl(): String? {
        // Replaces tab= plus one digit with tab=2, e.g. ...tab=0 becomes ...tab=2; a null URL
        // stays null.
        return super.getTrackRouterUrl()?.replace("tab=\\d".toRegex(), "tab=2")
    }

    override fun getTrackAutoScreenUrl(): String = "consultation?tab=2"

    override fun getTrackAutoPageName(): String = "咨询师聚合页"

    override fun getTrackPageUrl(): String = "/consultation?tab=2"

    /*Analysis*/
    override fun getTrackPageName(): String = "咨询师聚合页-咨询师说"

    override fun getTrackPageItemType(): String = "consult"

    override fun getTrackPageId(): String = "consult_said"
    /* SensorsData Tracker End */
}
