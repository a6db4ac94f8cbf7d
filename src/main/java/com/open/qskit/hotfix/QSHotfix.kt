/*
 * Limits patch queries to 20 per calendar day by keeping today's date and a counter in private
 * shared preferences. queryAndLoadNewPatch checks the limit, asks the Sophix manager to query and
 * load a patch, then increments the counter.
 */
package com.open.qskit.hotfix

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.taobao.sophix.SophixManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object QSHotfix {

    private const val CONFIG_FILE_NAME = "qs_hotfix_config"
    private const val KEY_DATE = "date"
    private const val KEY_COUNT = "count"

    fun queryAndLoadNewPatch() {
        if (isAllowedQuery()) {
            SophixManager.getInstance().queryAndLoadNewPatch()
            requestCount()
        }
    }

    private fun getConfig(): SharedPreferences {
        return Utils.getApp().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE)
    }

    private fun getCurrentDate(): String {
        // The day key is yyyy-MM-dd in the default locale and time zone, so the count restarts
        // when this string changes.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    /**
     * 是否允许请求服务器
     * @return 当天请求次数未达上限时返回 true
     */
    private fun isAllowedQuery(): Boolean {
        val config = getConfig()

        val date = getCurrentDate()

        val savedDate = config.getString(KEY_DATE, null)
        // A stored date from another day, or none at all, means no calls were counted today, so
        // the query is allowed.
        if (TextUtils.equals(date, savedDate)) {
            val savedCount = config.getInt(KEY_COUNT, 0)
            val maxCount = 20 // 每天最多20次
            if (savedCount >= maxCount) {
                LogUtils.i("超过调用次数--> date:$date count:$savedCount")
                return false
            }
        }

        return true
    }

    /**
     * 记录当天的请求次数
     */
    private fun requestCount() {
        val config = getConfig()

        val date = getCurrentDate()

        val savedDate = config.getString(KEY_DATE, null)
        val savedCount = config.getInt(KEY_COUNT, 0)

        // For example, a saved count of 19 for today becomes 20 and the next isAllowedQuery
        // refuses; the first call on a new day stores 1.
        val newCount = if (TextUtils.equals(date, savedDate)) savedCount + 1 else 1
        config.edit()
                .putString(KEY_DATE, date)
                .putInt(KEY_COUNT, newCount)
                .apply()

        LogUtils.i("请求热修复--> date:$date  count:$newCount")
    }
}
