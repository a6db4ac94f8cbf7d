/*
 * Builds page-view tracking properties for an Activity or Fragment that implements this interface,
 * and turns them into a JSON payload for sensors events. initTrackPageProperties takes the id,
 * title and source type, plus a URL from the launching intent or the implementer. It merges
 * startup UTM values into that URL only when the URL lacks its own jdxl_utm_source, then records
 * the URL parts and UTM query values. getSensorsTrackProperties reads those properties back and
 * adds the previous page's name and URL. When automatic page browsing is off, it also adds the
 * data that openSensorsAutoPageBrowser stored in the implementer's dataStore.
 */
package com.open.qskit.tracker.base

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.data.QSUtmData
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.ui.QSBaseFragment
import com.open.qskit.ui.QSDataStoreProvider
import org.json.JSONObject

/**
 * Implementers must supply the page id, name, item type and page URL; every other member has a
 * default.
 */
@Deprecated("为了使项目内统一，先使用QSScreenAutoTrackerDefault2")
interface QSScreenAutoTrackerDefault : QSScreenAutoTracker {

    fun getTrackPageId(): String?

    fun getTrackPageName(): String?

    fun getTrackPageTitle(): String? {
        // An Activity title or QSBaseFragment title is used only when it is non-blank; otherwise,
        // for example with a blank Activity title, the result is getTrackPageName().
        when (this) {
            is Activity -> {
                val t = title
                if (!t.isNullOrBlank()) {
                    return t.toString()
                }
            }
            is QSBaseFragment -> {
                val t = title
                if (!t.isNullOrBlank()) {
                    return t
                }
            }
        }
        return getTrackPageName()
    }

    fun getTrackSourceType(): String {
        // Reads the "source_type" extra from the Activity's intent or from the Fragment's host
        // activity intent; a detached Fragment, any other type or a missing extra yields "click".
        val st = when (this) {
            is Activity -> intent
            is Fragment -> activity?.intent
            else -> null
        }?.getStringExtra("source_type")
        return st ?: "click"
    }

    fun getTrackRouterUrl(): String? {
        // Uses the same intent lookup as getTrackSourceType and returns null when there is no
        // intent or no raw router URL extra.
        val intent = when (this) {
            is Activity -> intent
            is Fragment -> activity?.intent
            else -> null
        }
        return intent?.getStringExtra(QSRouters.KEY_RAW_URL)
    }

    fun getTrackPageItemId(): String? {
        return null
    }

    fun getTrackPageItemType(): String?

    fun getTrackPageUrl(): String?

    override fun initTrackPageProperties(properties: MutableMap<String, Any?>) {
        properties["page_id"] = getTrackPageId()
        properties["page_item_type"] = getTrackPageItemType()
        properties["page_item_id"] = getTrackPageItemId()
        properties["source_type"] = getTrackSourceType()
        properties["title"] = getTrackPageTitle()
        properties["page_name"] = getTrackPageName()
        // The router URL is preferred; when it is null or blank the page URL is used, and when
        // that is null too an empty string is parsed.
        var uri = Uri.parse(getTrackRouterUrl().let {
            if (it.isNullOrBlank()) {
                getTrackPageUrl() ?: ""
            } else {
                it
            }
        })
        val utmMap = QSUtmData.getUtmMap()
        if (!utmMap.isNullOrEmpty()) {
            // The check passes when jdxl_utm_source is absent or has an empty value, so
            // "?jdxl_utm_source=" still receives the startup values.
            val defaultParam = "jdxl_utm_source"
            //只有当前url里没有配置utm时，才使用启动配置
            if ((uri.queryParameterNames != null && !uri.queryParameterNames.contains(defaultParam))
                || uri.getQueryParameter(defaultParam).isNullOrEmpty()
            ) {
                // Each startup entry replaces any parameter with the same name, and a null value
                // is written as an empty string.
                QSUtmData.getUtmMap()?.entries?.forEach { (key, value) ->
                    uri = replaceQueryParam(uri, key, value ?: "")
                }
            }
        }
        // When the host-appended URL is null or blank, no url, query or UTM properties are set at
        // all.
        val trackPageUrl = QSTracker.appendUrlHost(uri.toString())
        if (!trackPageUrl.isNullOrBlank()) {
            uri = Uri.parse(trackPageUrl)
            properties["url"] = trackPageUrl
            properties["url_path"] = uri.path
            // The UTM keys are written only when a query exists, and a missing parameter is stored
            // as null.
            val query = uri.query
            if (!query.isNullOrBlank()) {
                properties["url_query"] = query
                properties["utm_source"] = uri.getQueryParameter("utm_source")
                properties["utm_medium"] = uri.getQueryParameter("utm_medium")
                properties["utm_campaign"] = uri.getQueryParameter("utm_campaign")
                properties["utm_content"] = uri.getQueryParameter("utm_content")
                properties["utm_term"] = uri.getQueryParameter("utm_term")
                properties["jdxl_utm_source"] = uri.getQueryParameter("jdxl_utm_source")
                properties["jdxl_utm_medium"] = uri.getQueryParameter("jdxl_utm_medium")
                properties["jdxl_utm_campaign"] = uri.getQueryParameter("jdxl_utm_campaign")
                properties["jdxl_utm_content"] = uri.getQueryParameter("jdxl_utm_content")
                properties["jdxl_utm_term"] = uri.getQueryParameter("jdxl_utm_term")
            }
            // Link UTM values overwrite the five plain utm_ keys, even with null for absent keys,
            // and this applies whether or not the URL had a query.
            val linkUtm = QSTracker.getLinkUtmMap()
            if (linkUtm != null) {
                properties["utm_source"] = linkUtm["utm_source"]
                properties["utm_medium"] = linkUtm["utm_medium"]
                properties["utm_campaign"] = linkUtm["utm_campaign"]
                properties["utm_content"] = linkUtm["utm_content"]
                properties["utm_term"] = linkUtm["utm_term"]
            }
        }
    }

    /**
     * Drops every occurrence of paramName and keeps only the first value of each other name, then
     * appends the new pair last; for example "?a=1&b=2&a=3" with a set to x becomes "?b=2&a=x".
     */
    private fun replaceQueryParam(uri: Uri, paramName: String, paramValue: String): Uri {
        val builder = uri.buildUpon().clearQuery()
        uri.queryParameterNames.forEach { name ->
            if (name != paramName) {
                uri.getQueryParameter(name)?.let { value ->
                    builder.appendQueryParameter(name, value)
                }
            }
        }
        builder.appendQueryParameter(paramName, paramValue)
        return builder.build()
    }

    override fun getTrackPageProperties(): MutableMap<String, Any?> {
        return super.getTrackPageProperties()
    }

    fun getSensorsTrackProperties(): JSONObject {
        // The values come from getTrackPageProperties, so they reflect initTrackPageProperties and
        // any override.
        val pgProps = getTrackPageProperties()
        val props = JSONObject()
        props.put("platform_type", "Android")
        props.put("\$title", pgProps["title"])
        props.put("page_id", pgProps["page_id"])
        props.put("page_name", pgProps["page_id"])
        props.put("\$screen_name", pgProps["page_name"])
        props.put("\$url", pgProps["url"])
        props.put("\$url_path", pgProps["url_path"])
        // original_page and original_url are added only when the last page properties have been
        // recorded.
        QSTrackerPageHelper.lastPageProperties?.apply {
            props.put("original_page", this["page_name"])
            props.put("original_url", this["url"])
        }
        props.put("jdxl_utm_source", pgProps["jdxl_utm_source"])
        props.put("jdxl_utm_medium", pgProps["jdxl_utm_medium"])
        props.put("jdxl_utm_campaign", pgProps["jdxl_utm_campaign"])
        props.put("jdxl_utm_content", pgProps["jdxl_utm_content"])
        props.put("jdxl_utm_term", pgProps["jdxl_utm_term"])
        // Entries saved by openSensorsAutoPageBrowser overwrite same-named keys set above; the
        // stored value must be a Map with String keys.
        if (!isEnableSensorsAutoPageBrowser() && this is QSDataStoreProvider) {
            //未启用自动browser时，附带主动触发时传入的数据
            dataStore.get("sensors_page_browser_data")?.let {
                (it as Map<*, *>).forEach { (key, value) ->
                    props.put(key as String, value)
                }
            }
        }
        return props
    }

    /**
     * Defaults to false, so the manual browser path below is active unless an implementer
     * overrides this.
     */
    fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    /**
     * 主动触发神策埋点browser
     */
    fun openSensorsAutoPageBrowser(map: Map<String, Any?>? = null) {
        //假如启用page的自动browser不需要处理
        if (isEnableSensorsAutoPageBrowser()) return
        // Implementers that are not QSDataStoreProvider do nothing. The data is saved before the
        // flag check, so later calls only update what getSensorsTrackProperties sends, while
        // trackPageBrowser fires once per flagged dataStore.
        if (this is QSDataStoreProvider) {
            this.dataStore.put("sensors_page_browser_data", map)
            if (this.dataStore.get("sensors_page_browser") != true) {
                this.dataStore.put("sensors_page_browser", true)
                QSTrackerSensorsClick.trackPageBrowser(this as QSScreenAutoTracker)
            }
        }
    }

    /**
     * Wraps a single key and value in a one-entry map.
     */
    fun openSensorsAutoPageBrowser(key: String, value: Any?) {
        openSensorsAutoPageBrowser(mapOf<String, Any?>(key to value))
    }

}
