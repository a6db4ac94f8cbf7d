/*
 * Holds one listener's profile and call statistics as a data class, with small checks on its
 * relationship and status strings. Each check compares a fixed literal to the field, so null or
 * any unknown value makes the listener count as not regular, not free and offline.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

data class JDListenListenerEntity(
    /** 倾听者 id	*/
    val listenerId: String? = null,
    /** 名字	*/
    var nickname: String? = null,
    var avatar: String? = null,
    var summary: String? = null,
    var tags: List<String>? = null,
    /** 标签图   */
    val tabImage: String? = null,
    /** 关系	如果为常用倾听者，类型为regular	*/
    val permissions: String? = null,
    /** 当前状态，如 free、busy   */
    val status: String? = null,
    /** 	最近7天的通话次数	*/
    val countOfWeek: Int = 0,
    /** 	总的通话次数	*/
    val countOfAll: Int = 0,
    /** 警告	*/
    val warning: Int = 0,
    /** 本月在线时间	*/
    val onlineMonth: Long = 0,
    /** 累计在线时间*/
    val onlineTotal: Long = 0,
    /** 本周通话时长	*/
    val call_week: String = "",
    /** 本周通话时长	*/
    val callWeek: String = "",
    /** 本月通话总时长	*/
    val callMonth: Long = 0,
    /** 累计通话总时长	*/
    val callTotal: Long = 0,
    val permissionsUpdate: Long = 0,
    val createAt: Long = 0,
    val byteDanceListener: Boolean?
) {
    /** 是否为常用倾听者 */
    fun isRegular(): Boolean {
        // The literal sits on the left, so a null permissions is a plain false rather than a
        // failure.
        return "regular" == permissions
    }

    /** 倾听者是否空闲中 */
    fun isFree(): Boolean {
        return "free" == status
    }

    /** 倾听者是否在线 */
    fun isOnline(): Boolean {
        // A busy listener counts as online but not free. For example, status "busy" makes isOnline
        // true and isFree false.
        return "free" == status || "busy" == status
    }

    companion object {
        /** 近7天通话最大次数 */
        const val COUNT_OF_WEEK_MAX = 3

        /** 总通话最大次数 */
        const val COUNT_OF_ALL_MAX = 9
    }
}
