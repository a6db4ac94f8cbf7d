/*
 * Receiver contract for live group IM events: ordinary and forbidden-user messages, audience enter
 * and exit with user info, revoked message ids, estoppel user ids, topping set or cancelled per
 * group, and a bare group-bag-eject signal.
 */
package com.valneno.smileback.live.live.compoments.im

import com.valneno.smileback.live.live.compoments.im.entity.JDLiveIMUserInfo
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDToppingMessage

interface IJDLiveIMGroupDelegate {

    fun onGroupRecvLiveForbiddenUserMsg(groupId: String?, userId: String)

    fun onGroupRecvLiveNormalMsg(jdLiveMessage: JDLiveMessage<*>)

    fun onAudienceEnter(groupId: String, userInfo: JDLiveIMUserInfo)

    fun onAudienceExit(groupId: String, userInfo: JDLiveIMUserInfo)

    fun onRecvMasgRevoked(msgId: String)

    fun onRecvEstoppelMsg(userId: String)

    /**
     * The message is nullable, so implementers must handle topping without content.
     */
    fun onRecvToppingMsg(groupId: String, message: JDToppingMessage?)

    fun onRecvCancelToppingMsg(groupId: String)

    fun onGroupBagEjectChanged()
}
