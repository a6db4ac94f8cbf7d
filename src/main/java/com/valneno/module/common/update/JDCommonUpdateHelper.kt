package com.valneno.module.common.update

import android.app.Activity
import android.app.Dialog
import android.content.Context

import com.valneno.smileback.net.JDObserver
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * Asks /japi/v2/app/start for the latest release and offers it. The last answer is kept, so the
 * check made at launch serves the automatic offer on the main screen.
 */
object JDCommonUpdateHelper {

    interface OnUpdateListener {
        fun onStart()
        fun onSuccess(version: JDCommonUpdateVersion?)
        fun onFail(e: Throwable)
    }

    private val repository by lazy { JDCommonUpdateRepository() }

    private var version: JDCommonUpdateVersion? = null

    private var requested = false

    /**
     * The automatic offer is made once per run; a forced update is offered every time.
     */
    private var autoShown = false

    fun requestUpdateInfo(userId: String?, listener: OnUpdateListener? = null) {
        listener?.onStart()
        repository.version(userId, object : JDObserver<JDCommonUpdate>() {
            override fun onSuccess(data: JDCommonUpdate?) {
                requested = true
                version = data?.version
                listener?.onSuccess(version)
            }

            override fun onFail(error: Throwable) {
                listener?.onFail(error)
            }
        })
    }

    /**
     * Asked for by the user: shows a loading tip, then the dialog or "no new version".
     */
    fun checkUpdate(context: Context, userId: String?) {
        val dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
        requestUpdateInfo(userId, CheckUpdateListener(dialog, context))
    }

    /**
     * Offers a release that asks to be noticed. show receives the dialog to queue it; without it
     * the dialog is shown at once.
     */
    fun checkUpdateAutoShowDialog(activity: Activity, userId: String?, show: ((Dialog) -> Unit)? = null) {
        val offer = { v: JDCommonUpdateVersion? ->
            if (v != null && v.canUpdate() && (v.forceUpdate || (v.is_notice && !autoShown)) && !activity.isFinishing) {
                autoShown = true
                val dialog = JDCommonUpdateDialog(activity, v)
                if (show != null) show(dialog) else dialog.show()
            }
        }
        if (requested) {
            offer(version)
            return
        }
        requestUpdateInfo(userId, object : OnUpdateListener {
            override fun onStart() {
            }

            override fun onSuccess(version: JDCommonUpdateVersion?) {
                offer(version)
            }

            override fun onFail(e: Throwable) {
            }
        })
    }

    fun showUpdateDialog(context: Context, version: JDCommonUpdateVersion) {
        JDCommonUpdateDialog(context, version).show()
    }
}
