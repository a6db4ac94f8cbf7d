/*
 * Gathers device, app and session properties and sends tracking events as JSON through
 * QSTrackerService. init must run first: it stores the hosts and debug flag, creates the OAID
 * helper, registers lifecycle callbacks, starts a background last-location read and starts an OAID
 * query. Both track overloads build a map holding a timestamp and a "common" map, add the event
 * data and report it. If the OAID has not been fetched yet, the report waits for the query
 * callback. The object also finds the screen auto-tracker for a context, prefixes relative URLs
 * with the URL host, keeps the UTM parameters of the last link and holds a capped list of ops ids.
 */
package com.open.qskit.tracker

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.QSApp
import com.open.qskit.tracker.base.QSScreenAutoTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.open.qskit.tracker.base.QSTrackerActivityLifecycleCallbacks
import com.open.qskit.tracker.base.QSTrackerPageHelper
import com.open.qskit.tracker.data.QSTrackerLocationData
import com.open.qskit.tracker.service.QSTrackerService
import com.open.qskit.tracker.utils.QSTrackerLocationUtil
import com.open.qskit.tracker.utils.QSTrackerNetworkUtil
import com.open.qskit.tracker.utils.QSTrackerResUtil
import com.open.qskit.tracker.utils.QSTrackerScreenUtil
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object QSTracker {

    /**
     * Built on first access, so debug and the OAID are read only at that moment; trackCommon later
     * overwrites "a_oaid" whenever the helper has a value.
     */
    private val commonCacheProperties by lazy {
        initCommonCacheProperties()
    }

    fun init(serviceHost: String, urlHost: String, debug: Boolean, oaidProvider: QSOaidProvider?) {
        this.serviceHost = serviceHost
        this.urlHost = urlHost
        this.debug = debug
        this.oaidHepler = QSOaidHelper(oaidProvider)

        // 生命周期监听
        Utils.getApp().registerActivityLifecycleCallbacks(QSTrackerActivityLifecycleCallbacks())
        // The flag is set before the location and OAID steps, so isEnableTracker then depends only
        // on serviceHost being non-blank.
        init = true

        checkInitLocation()

        // Starts the OAID query with an empty callback; track checks hasGetOaid later to decide
        // whether an event must wait for it.
        oaidHepler?.queryOaid {

        }
    }

    private fun checkInitLocation() {
        if (QSTrackerLocationUtil.checkHasPermission(Utils.getApp())) {
            // The location is read off the calling thread; without permission or a known location,
            // locationData stays null and trackCommon leaves out "la" and "ln".
            Thread {
                val l = QSTrackerLocationUtil.getLastKnownLocation()
                l?.let {
                    locationData = QSTrackerLocationData(
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                }
            }.start()
        }
    }

    private fun initCommonCacheProperties(): Map<String, String?> {
        return mutableMapOf<String, String?>().also {
            it["ct"] = "Android"
            it["ch"] = QSApp.channel
            it["br"] = Build.MANUFACTURER
            it["md"] = Build.MODEL
            it["os"] = Build.VERSION.RELEASE
            it["mid"] = DeviceUtils.getUniqueDeviceId()
            val screenSize = QSTrackerScreenUtil.getScreenSize()
            // Joins index 1 and index 0 of the screen size array with "*", in that order.
            it["hw"] = "${screenSize[1]}*${screenSize[0]}"
            it["l"] = Locale.getDefault().language
            it["ar"] = Locale.getDefault().country
            it["vc"] = AppUtils.getAppVersionName()
            it["sv"] = "3.0.0"
            it["product_id"] = if (debug) "1" else "2"
            it["p_an"] = AppUtils.getAppName()
            it["p_ai"] = AppUtils.getAppPackageName()
            it["a_aid"] = DeviceUtils.getAndroidID()
            it["a_oaid"] = oaidHepler?.oaid
            it["ua"] = System.getProperty("http.agent")
        }
    }

    fun addCommonProperty(key: String, value: Any?) {
        // These values are merged last in trackCommon, so a key set here replaces a common key of
        // the same name and can restore "a_aid" or "a_oaid" after their removal.
        commonUserProperties[key] = value
    }

    fun removeCommonProperty(key: String) {
        commonUserProperties.remove(key)
    }

    fun isEnableTracker(): Boolean {
        return !(!init || serviceHost.isBlank())
    }

    var uaListener: (() -> String)? = null

    private var debug = false
    internal var serviceHost = ""

    private var init = false

    private var urlHost = ""

    private var locationData: QSTrackerLocationData? = null

    private val commonUserProperties = mutableMapOf<String, Any?>()

    /**
     * Returns a new map on each call: cached static values first, then per-call values, then the
     * removals, and finally the caller-set properties.
     */
    internal fun trackCommon(): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().also {
            it.putAll(commonCacheProperties)
            it["sid"] = QSTrackerPageHelper.getSession().session
            it["dm"] = if (QSTrackerResUtil.isDarkMode()) "D" else "L"
            it["nw"] = QSTrackerNetworkUtil.networkType()
            it["ip"] = NetworkUtils.getIPAddress(true)
            it["tz"] = TimeZone.getDefault().id

            locationData?.let { l ->
                it["la"] = l.latitude
                it["ln"] = l.longitude
            }

            oaidHepler?.let { oaid ->
                if (null != oaid.oaid) {
                    it["a_oaid"] = oaid.oaid!!
                }
            }

            // Device ids are dropped when today's day of year equals trackReportSuccessDay; for
            // example, both 45 removes them. The initial 0 never matches, because DAY_OF_YEAR
            // starts at 1.
            val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            if (day == trackReportSuccessDay) {
                it.remove("a_aid")
                it.remove("a_oaid")
            }
            it.putAll(commonUserProperties)
        }
    }

    private fun trackMap(): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().also {
            it["ts"] = System.currentTimeMillis()
            it["common"] = trackCommon()
        }
    }

    fun track(path: String, eventName: String, data: Any) {
        if (!isEnableTracker()) return
        val operation = {
            val map = trackMap()
            map[eventName] = data
            QSTrackerService.report(path, GsonUtils.toJson(map))
        }
        // When a helper exists but has not fetched the OAID, reporting runs inside the query
        // callback, so the common map can include the OAID; otherwise it reports at once.
        if (null != oaidHepler && oaidHepler?.hasGetOaid == false) {
            oaidHepler?.queryOaid {
                operation.invoke()
            }
        } else {
            operation.invoke()
        }
    }

    fun track(path: String, page: Any, eventName: String, data: Any) {
        if (!isEnableTracker()) return
        val operation = {
            val map = trackMap()
            map["page"] = page
            map[eventName] = data
            QSTrackerService.report(path, GsonUtils.toJson(map))
        }
        // Same flow as the other overload, with the page stored under "page"; an eventName of
        // "ts", "common" or "page" overwrites that entry.
        if (null != oaidHepler && oaidHepler?.hasGetOaid == false) {
            oaidHepler?.queryOaid {
                operation.invoke()
            }
        } else {
            operation.invoke()
        }
    }

    fun findScreenAutoTracker(
        context: Context?,
        tracker: QSScreenAutoTracker? = null
    ): QSScreenAutoTracker? {
        // An explicitly passed tracker always wins over a lookup.
        if (null != tracker) return tracker
        var c = context
        // Unwraps only one ContextWrapper level to reach an Activity.
        if (c !is Activity && c is ContextWrapper) {
            c = c.baseContext
        }
        // This check comes before the plain tracker check, so an activity that delegates to its
        // fragments is never returned itself; the first resumed fragment that yields a tracker is
        // returned.
        if (c is QSScreenAutoTrackerByChildFragment) {
            if (c is FragmentActivity) {
                c.supportFragmentManager.fragments.forEach {
                    val childTracker = findScreenAutoTracker(it)
                    if (childTracker != null) {
                        return childTracker
                    }
                }
            }
        } else if (c is QSScreenAutoTracker) {
            return c
        }
        return null
    }

    private fun findScreenAutoTracker(f: Fragment): QSScreenAutoTracker? {
        // Only resumed fragments count, and a delegating fragment searches one level of children
        // for the first resumed tracker.
        if (f.isResumed) {
            if (f is QSScreenAutoTrackerByChildFragment) {
                f.childFragmentManager.fragments.forEach {
                    if (it.isResumed && it is QSScreenAutoTracker) {
                        return it
                    }
                }
            } else if (f is QSScreenAutoTracker) {
                return f
            }
        }
        return null
    }

    fun appendUrlHost(url: String?): String? {
        // Null, blank and "http"/"https" URLs are returned unchanged; otherwise a slash is ensured
        // between host and path, so urlHost "h/" with url "p" gives "h/p".
        if (url.isNullOrBlank() || url.startsWith("http")) return url
        val str = StringBuilder(url)
        if (!str.startsWith("/")) {
            str.insert(0, "/")
        }
        var host = urlHost
        if (host.endsWith("/")) {
            host = host.substring(0, host.length - 1)
        }
        str.insert(0, host)
        return str.toString()
    }

    private var oaidHepler: QSOaidHelper? = null

    internal var trackReportSuccessDay = 0

    // Callers use both the property and the getter form, so the getter gets another JVM name.
    @get:JvmName("linkUtmMapValue")
    var linkUtmMap: Map<String, String>? = null
        private set

    fun getLinkUtmMap() = linkUtmMap

    fun putLinkUrl(uri: Uri) {
        // Opaque URIs have no readable query, so they are skipped and the previous linkUtmMap is
        // kept.
        if (uri.isOpaque) return
        val temp = mapOf(
            "utm_source" to (uri.getQueryParameter("utm_source") ?: ""),
            "utm_medium" to (uri.getQueryParameter("utm_medium") ?: ""),
            "utm_campaign" to (uri.getQueryParameter("utm_campaign") ?: ""),
            "utm_content" to (uri.getQueryParameter("utm_content") ?: ""),
            "utm_term" to (uri.getQueryParameter("utm_term") ?: "")
        )
        // Missing parameters become empty strings; the map is kept only when at least one value is
        // non-blank, otherwise it is cleared.
        linkUtmMap = if (temp.values.find { it.isNotBlank() } != null) temp else null
    }

    /**
     * Link values are put after the given ones, so they win; since linkUtmMap always holds all
     * five utm keys, all five come from the link. Without a link map, utm is returned as passed,
     * null included.
     */
    fun replaceUtmMap(utm: Map<String, String>?): Map<String, String>? {
        linkUtmMap.let {
            return if (it != null) {
                val map = mutableMapOf<String, String>()
                utm?.let {
                    map.putAll(it)
                }
                map.putAll(it)
                map
            } else {
                utm
            }
        }
    }


    private var opsList: MutableList<String>? = null

    internal fun appendOpsId(opsId: String) {
        if (null == opsList) {
            opsList = mutableListOf()
        }
        // Holds at most 50 ids; at 50, the oldest is removed before the new one is added.
        if (opsList!!.size == 50) opsList!!.removeAt(0)
        opsList!!.add(opsId)
    }

    fun getOpsList(): String {
        if (null == opsList) return ""
        // Ids are joined with "|", and an empty string is returned when none were recorded.
        return opsList!!.joinToString("|")
    }

    fun clearOpsList() {
        // Dropping the list means the next appendOpsId starts a new one.
        opsList = null
    }
}
