/*
 * Tracks page views for activities and fragments. On resume it records a start time keyed by the
 * page's canonical class name and may send a Sensors page-browse event; on pause it builds the
 * page properties, adds the start time and duration, and sends them as a "page" event. One session
 * object is kept and is replaced when checkSession finds it expired or when
 * updateNeedCreateNewSession has flagged it. Each event sent becomes lastPageProperties, so the
 * next page's event carries the previous page's id, path and query.
 */
package com.open.qskit.tracker.base

import android.app.Activity

import androidx.fragment.app.Fragment

import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.ui.QSDataStoreProvider

object QSTrackerPageHelper {
    /** session 保持有效的时间区间（60s） */
    const val NEW_SESSION_TIME: Long = 60 * 1000
    const val KEY_SENSORS_PAGE_BROWSER: String = "sensors_page_browser"
    /**
     * Two instances of the same class share one entry, so a second resume overwrites the first
     * start time.
     */
    private val pageTimeRecord: MutableMap<String, Long> = mutableMapOf()

    private var session = QSTrackerSession()
    /**
     * Stays true until the next checkSession consumes it.
     */
    private var createNewSession: Boolean = false

    private fun checkSession() {
        // The flag is cleared before the session is replaced, so one request causes exactly one
        // replacement.
        if (createNewSession || session.checkCreateNewSession()) {
            createNewSession = false
            trackLastSessionEnd(session)
            session = QSTrackerSession()
        }
    }

    private fun trackLastSessionEnd(session: QSTrackerSession) {
    }

    //  是否需要更新创建 session
    fun updateNeedCreateNewSession() {
        createNewSession = true
    }

    fun getSession(): QSTrackerSession {
        checkSession()
        return session
    }

    private fun trackSensorsPageBrowser(sat: QSScreenAutoTracker) {
        if (sat is QSScreenAutoTrackerDefault && isOpenSensorsPageBrowser(sat)) {
            QSTrackerSensorsClick.trackPageBrowser(sat)
        }
    }

    /**
     * Enabled when the tracker opts in directly; otherwise only when it is also a
     * QSDataStoreProvider whose store holds exactly true under KEY_SENSORS_PAGE_BROWSER. A missing
     * or non-Boolean value gives false.
     */
    private fun isOpenSensorsPageBrowser(sat: QSScreenAutoTrackerDefault): Boolean {
        if (sat.isEnableSensorsAutoPageBrowser()) {
            return true
        } else {
            if (sat is QSDataStoreProvider) {
                return sat.dataStore.get(KEY_SENSORS_PAGE_BROWSER) == true
            }
            return false
        }
    }

    fun onResume(activity: Activity) {
        // Only activity resumes check the session; fragment resumes never roll it over.
        checkSession()
        session.onResume(activity)
        val sat: QSScreenAutoTracker? = getActivityScreenAutoTracker(activity)
        if (sat != null) {
            pageTimeRecord[activity.javaClass.canonicalName] = System.currentTimeMillis()
            trackSensorsPageBrowser(sat)
        }
    }

    fun onPause(activity: Activity) {
        // No session check here, so the pause always goes to the current session.
        session.onPause(activity)
        val sat: QSScreenAutoTracker? = getActivityScreenAutoTracker(activity)
        if (sat != null) {
            val properties = getPageProperties(sat)
            appendTime(properties, activity.javaClass.canonicalName)
            track(properties)
        }
    }

    fun onResume(fragment: Fragment) {
        val sat: QSScreenAutoTracker? = getFragmentScreenAutoTracker(fragment)
        if (sat != null) {
            pageTimeRecord[fragment.javaClass.canonicalName] = System.currentTimeMillis()
            trackSensorsPageBrowser(sat)
        }
    }

    fun onPause(fragment: Fragment) {
        val sat: QSScreenAutoTracker? = getFragmentScreenAutoTracker(fragment)
        if (sat != null) {
            val properties = getPageProperties(sat)
            appendTime(properties, fragment.javaClass.canonicalName)
            track(properties)
        }
    }

    private fun appendTime(properties: MutableMap<String, Any?>, pageName: String) {
        // Removing the entry means each start time is used once. A pause with no recorded resume
        // still sends the event, just without ts and during_time. Example: resume at 10000 ms and
        // pause at 13500 ms give ts 10000 and during_time 3500.
        val startTime = pageTimeRecord.remove(pageName)
        if (startTime != null) {
            val duringTime: Long = System.currentTimeMillis() - startTime
            properties["ts"] = startTime
            properties["during_time"] = duringTime
        }
    }

    private fun getActivityScreenAutoTracker(activity: Activity): QSScreenAutoTracker? {
        // QSScreenAutoTracker 页面被可以设置用儿子页面，屏蔽老子的页面
        // 页面存在可以有父子页面，优先级： 儿子页面 > 老子页面
        if (activity is QSScreenAutoTrackerByChildFragment) {
            return null
        }
        var sat: QSScreenAutoTracker? = activity as? QSScreenAutoTracker
        if (sat == null) {
            // Used for activities that do not implement QSScreenAutoTracker themselves.
            sat = getThirdActivityScreenAutoTracker(activity.javaClass.canonicalName)
        }

        return sat
    }

    private fun getFragmentScreenAutoTracker(fragment: Fragment): QSScreenAutoTracker? {
        // QSScreenAutoTracker 页面被可以设置用儿子页面，屏蔽老子的页面
        // 页面存在可以有父子页面，优先级： 儿子页面 > 老子页面
        if (fragment is QSScreenAutoTrackerByChildFragment) {
            return null
        }
        return fragment as? QSScreenAutoTracker
    }

    fun track(properties: Map<String, Any?>) {
        // Stored before sending so that the next page's getPageProperties can link back to this
        // one.
        lastPageProperties = properties
        QSTracker.track("/lg/et", "page", properties)
    }

    /**
     * 获取页面属性
     *
     * @param sat 页面
     * @return 属性
     */
    @Suppress("UNCHECKED_CAST")
    internal fun getPageProperties(sat: QSScreenAutoTracker): MutableMap<String, Any?> {
        // The map from the tracker is changed in place and returned.
        val properties = sat.getTrackPageProperties()
        // The first event after process start has no last_* keys. If the previous event lacked a
        // key, the matching value is null.
        if (lastPageProperties != null) {
            properties["last_page_id"] = lastPageProperties!!["page_id"]
            properties["last_url_path"] = lastPageProperties!!["url_path"]
            properties["last_url_query"] = lastPageProperties!!["url_query"]
        }
        return properties
    }

    internal var lastPageProperties: Map<String, Any?>? = null

    /**
     * Matches the exact canonical name and builds a new anonymous tracker on each call; any other
     * name, or null, returns null.
     */
    fun getThirdActivityScreenAutoTracker(activityName: String?): QSScreenAutoTrackerDefault2? {
        return if (activityName == "com.qiyukf.unicorn.ui.activity.ServiceMessageActivity") {
            object : QSScreenAutoTrackerDefault2 {
                override fun getTrackPageId(): String {
                    return "customer"
                }

                override fun getTrackPageItemType(): String {
                    return "user"
                }

                override fun getTrackPageName(): String {
                    return "客服"
                }

                override fun getTrackPageUrl(): String {
                    return "/customer"
                }

            }
        } else if (activityName == "com.cmic.gen.sdk.view.GenLoginAuthActivity") {
            object : QSScreenAutoTrackerDefault2 {

                override fun getTrackPageId(): String {
                    return "user_quick_login"
                }

                override fun getTrackPageItemType(): String {
                    return "user"
                }

                override fun getTrackPageName(): String {
                    return "一键登录页"
                }

                override fun getTrackPageUrl(): String {
                    return "/user_quick_login"
                }

            }
        } else {
            null
        }
    }
}
