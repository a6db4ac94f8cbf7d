/*
 * Models one followed account and turns its raw counts into a display label. The counselor and
 * column checks each compare a single code field.
 */
package com.valneno.smileback.user.follow.model

import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R

// 关注的品牌
class JDUserFollow(
    val attentionCount: Int, // 关注数量
    val avatar: String?, // 头像
    val categoryCount: Int, // 专栏数量
    val categoryId: String?, // 专栏ID
    val categoryName: String?, // 专栏名称
    val categorySortId: Int, // 3为咨询师
    val status: Int, // 1有专栏
    val userId: String?, // 用户ID
    var expert: JDUserFollowExpert? // 专属专家
) {
    // 咨询师
    val isCounselor: Boolean
        get() = categorySortId == 3

    // 专栏
    fun hasColumn(): Boolean {
        return status == 1
    }

    // 关注数量，满一万按万取整，有专栏内容时附加内容条数
    fun followCount(): String {
        val attentionCount = attentionCount
        val categoryCount = categoryCount
        val builder = StringBuilder()
        // Counts of 10000 or more use integer division, so 25999 becomes 2 followed by the wan
        // unit string, and the remainder is dropped.
        if (attentionCount >= 10000) {
            builder.append(attentionCount / 10000)
            builder.append(StringUtils.getString(R.string.jd_user_follow_count_wan))
        } else {
            builder.append(attentionCount)
        }
        builder.append(StringUtils.getString(R.string.jd_user_follow_count_follow))
        // The content part, set off by a full-width space, is added only when categoryCount is
        // positive.
        if (categoryCount > 0) {
            builder.append("　")
            builder.append(categoryCount)
            builder.append(StringUtils.getString(R.string.jd_user_follow_count_strip))
            builder.append(StringUtils.getString(R.string.jd_user_follow_count_content))
        }
        return builder.toString()
    }
}
