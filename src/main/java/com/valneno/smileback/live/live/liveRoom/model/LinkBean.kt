/*
 * Describes one link entry with all-nullable fields, made Serializable for Java object
 * serialization.
 */
package com.valneno.smileback.live.live.liveRoom.model

import java.io.Serializable

data class LinkBean(
    val liveRoomId: String?,
    val link: String?,
    val image: String?,
    val title: String?,
    val introduce: String?,
) : Serializable
