/*
 * Shared string keys and integer codes for live status, group membership, user identity and anchor
 * state. Codes in different groups reuse the same numbers.
 */
package com.valneno.smileback.live.live.compoments

object Constant {
    const val KEY_LIVE_STATUS = "liveStatus"
    const val KEY_CAN_MANAGE = "canManage"
    const val KEY_LIVE_NAME = "liveName"
    const val KEY_ROOM_ID = "roomId"
    const val KEY_ROLE_TYPE = "roleType"
    const val KEY_LINK_INFO = "linkInfo"
    /**
     * The value is "groupID" with capital ID, unlike the camelCase of the other keys, so lookups
     * must spell it exactly this way.
     */
    const val KEY_GROUP_ID = "groupID"
    const val KEY_TYPE = "type"
    const val KEY_IS_ADMIN = "isAdmin"
    const val KEY_TOPPING = "topping"

    /**
     * 直播间类型
     *  直播 = 1
     */
    const val LIVE_TYPE_NORMAL = 1

    /**
     * 直播间类型
     *  PPT课程 = 1
     */
    const val LIVE_TYPE__PPT = 1

    /**
     * 群聊状态
     *   未进群
     */
    const val GROUP_STATUS_NOT_ENTER = 0

    /**
     * 群聊状态
     *  已进群
     */
    const val GROUP_STATUS_ENTER = 1

    /**
     * 群聊状态
     *  群不存在
     */
    const val GROUP_STATUS_NOT_EXIST = 2

    /**
     * 用户身份
     *  咨询师
     */
    const val IDENTITY_TEACHER = 1

    /**
     * 用户身份
     *  主持人
     */
    const val IDENTITY_HOST = 2

    /**
     * 用户身份
     *  翻译
     */
    const val IDENTITY_INTERPRETER = 3

    /**
     * 用户身份
     *  助教
     */
    const val IDENTITY_ADMIN = 4

    /**
     * 用户身份
     *  观众
     */
    const val IDENTITY_STUDENT = 5

    /**
     * Anchor states are 0 offline, 1 online and 2 linked. The same numbers also serve as group
     * status codes, so the field being compared decides the meaning.
     */
    const val ANCHOR_STATUS_OFFLINE = 0
    const val ANCHOR_STATUS_ONLINE = 1
    const val ANCHOR_STATUS_LINK= 2

}
