/*
 * Builds the count line for a followed item: the attention count, shortened when large, then the
 * category count when it is positive, with every label taken from string resources.
 */
package com.valneno.smileback.user.follow.adapter

import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.user.follow.model.JDUserFollow

object JDUserFollowAdapterUtil {
    fun followCount(item: JDUserFollow): String {
        val attentionCount = item.attentionCount
        val categoryCount = item.categoryCount
        val string = StringBuilder()
        // counts of 10000 and more are shown in units of ten thousand
        if (attentionCount >= 10000) {
            // Integer division drops the remainder, so 25800 becomes 2 followed by the unit label.
            string.append(attentionCount / 10000)
            string.append(StringUtils.getString(R.string.jd_user_follow_count_wan))
        } else {
            string.append(attentionCount)
        }
        string.append(StringUtils.getString(R.string.jd_user_follow_count_follow))
        if (categoryCount > 0) {
            // A full-width space separates the two parts. When categoryCount is zero or negative,
            // this whole part is left out.
            string.append("　")
            string.append(categoryCount)
            string.append(StringUtils.getString(R.string.jd_user_follow_count_strip))
            string.append(StringUtils.getString(R.string.jd_user_follow_count_content))
        }
        return string.toString()
    }
}
