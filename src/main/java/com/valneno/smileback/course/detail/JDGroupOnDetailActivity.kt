/*
 * Launchers put an integer id extra into an intent for this activity and show it; the string
 * overload parses the id first.
 */
package com.valneno.smileback.course.detail

import android.app.Activity
import android.content.Intent
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.show
import kotlin.jvm.JvmStatic

/**
 * desc   : 拼团详情
 */
class JDGroupOnDetailActivity : JDBaseActivity() {

    companion object {

        private const val INTENT_EXTRA_ID = "id"

        @JvmStatic
        fun start(activity: Activity, id: String?) {
            if (id != null) {
                // A null id, or one that toInt rejects such as "12a" or a value beyond Int range,
                // launches nothing because the exception is swallowed.
                try {
                    start(activity, id.toInt())
                } catch (e: Exception) {

                }
            }
        }

        fun start(activity: Activity, id: Int) {
            val intent = Intent(activity, JDGroupOnDetailActivity::class.java)
            intent.putExtra(INTENT_EXTRA_ID, id)
            show(activity, intent)
        }
    }
}
