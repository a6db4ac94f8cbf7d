/*
 * Passes the chosen word to the fragment's mark request for the message's sender, sending an empty
 * id when the sender is unknown.
 */
package com.valneno.smileback.live.live.IMRoom

import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage

/**
 * 重点标注回调
 * */
class MarkWordAction(
    private val message: JDLiveMessage<Any>,
    private val fragment: JDLiveIMGroupFragment,
) : (String) -> Unit {
    override fun invoke(word: String) {
        fragment.requestMark(message.userInfo?.userId ?: "", word)
    }
}
