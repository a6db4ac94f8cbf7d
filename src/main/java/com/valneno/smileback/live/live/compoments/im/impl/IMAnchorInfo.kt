/*
 * Holds an anchor's user id, stream id and display name, all nullable.
 */
package com.valneno.smileback.live.live.compoments.im.impl

data class IMAnchorInfo(var userId: String?,
                   var streamId: String?,
                   var name: String?)
