/*
 * Opens the group-buying detail screen, putting the numeric id into the launch intent as the "id"
 * extra.
 */
package com.valneno.smileback.module.course

import android.app.Activity
import android.content.Intent
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.utils.IntentUtil

class JDGroupOnDetailActivity : JDBaseActivity() {

    companion object {

        private const val INTENT_EXTRA_ID = "id"

        @JvmStatic
        fun start(activity: Activity, id: String?) {
            try {
                // A null or non-numeric id throws here and is swallowed, so no screen opens.
                start(activity, id!!.toInt())
            } catch (ignore: Exception) {
            }
        }

        fun start(activity: Activity, id: Int) {
            val intent = Intent(activity, JDGroupOnDetailActivity::class.java)
            intent.putExtra(INTENT_EXTRA_ID, id)
            IntentUtil.start(activity, intent)
        }
    }

}
