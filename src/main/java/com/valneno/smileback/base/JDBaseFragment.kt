package com.valneno.smileback.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.show
import com.open.qskit.extension.showResult
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.ui.QSBaseFragment
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONException
import org.json.JSONObject

open class JDBaseFragment : QSBaseFragment(), ScreenAutoTracker {

    /**
     * 是否新实例
     */
    var isCreate: Boolean = false
        private set

    /**
     * isCreate is set only here and never reset, so it stays true for this instance after the
     * first onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreate = true
    }

    open fun getTitle(context: Context): CharSequence {
        // Falls back to the host activity title, or empty when detached.
        return activity?.title ?: ""
    }

    /**
     * The older pages' show: opens the page with the push animation.
     */
    fun show(intent: Intent) {
        show(intent, QSAnimType.Push)
    }

    fun show(cls: Class<out Activity>) {
        show(cls, QSAnimType.Push)
    }

    fun show(cls: Class<out Activity>, animType: JDBaseActivity.AnimType) {
        show(cls, animType.type)
    }

    fun show(intent: Intent, animType: JDBaseActivity.AnimType) {
        show(intent, animType.type)
    }

    /**
     * Closes the host page, through its own dismiss() when it is a JDBaseActivity; does nothing
     * when detached.
     */
    fun dismiss() {
        val hostActivity = activity ?: return
        if (hostActivity is JDBaseActivity) {
            hostActivity.dismiss()
        } else {
            hostActivity.dismiss()
        }
    }

    @Deprecated("")
    fun showOld(intent: Intent, callback: JDBaseActivity.ResultDelegate?) {
        if (callback == null) {
            show(intent, QSAnimType.Push)
        } else {
            // requireActivity throws when detached, and the cast throws if the host is not a
            // JDBaseActivity.
            val activity = requireActivity() as JDBaseActivity
            showResult(intent) {
                // The callback fires only on RESULT_OK; cancelled and other results are ignored.
                if (it.resultCode == Activity.RESULT_OK) {
                    callback.onResult(activity, it.data)
                }
            }
        }
    }

    fun showLogin() {
        // Returns quietly when detached; unlike the activity version, no mark parameter is sent.
        val hostActivity = activity ?: return
        QSRouters.build(hostActivity).navigation("/sign_up")
    }

    /**
     * The unread message count the host screen hands to its current page; pages with a badge
     * override it.
     */
    open fun onReceiveUnread(count: Int) {
    }

    override fun getScreenUrl(): String {
        return getTrackAutoScreenUrl() ?: ""
    }

    /**
     * The page's address as Sensors' automatic page view reports it; none by default.
     */
    open fun getTrackAutoScreenUrl(): String? = null

    /**
     * The page's title and name as Sensors' automatic page view reports them; none by default.
     */
    open fun getTrackAutoTitle(): CharSequence? = null

    open fun getTrackAutoPageName(): String? = null

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        return if (this is QSScreenAutoTrackerDefault) {
            getSensorsTrackProperties()
        } else {
            // Falls back to the host activity's tracker properties, then to an empty object.
            QSTracker.findScreenAutoTracker(activity)?.let {
                (it as? QSScreenAutoTrackerDefault)?.getSensorsTrackProperties()
            } ?: JSONObject()
        }
    }
}
