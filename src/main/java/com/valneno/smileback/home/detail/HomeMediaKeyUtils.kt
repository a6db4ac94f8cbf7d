/*
 * Builds and recognises media ids for home audio items, and ties the player's current list to one
 * fixed collection id so callers can check whether that collection is playing.
 */
package com.valneno.smileback.home.detail

import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaList

object HomeMediaKeyUtils {

    private const val HOME_AUDIO_PREFIX = "jd_home_audio"
    const val HOME_FM_COLLECTION_ID = "jd_home_audio_collection"

    fun isHomeAudio(mediaId: String?): Boolean {
        return !mediaId.isNullOrEmpty() && mediaId.startsWith(HOME_AUDIO_PREFIX)
    }

    /**
     * Ids made here begin with the prefix, so isHomeAudio accepts them; a null argument appears as
     * the text null in the id.
     */
    fun getHomeAudioPrimaryID(contentId: String?, columnId: String?): String {
        return "${HOME_AUDIO_PREFIX}_${columnId}_${contentId}"
    }

    fun isHomeAudioList(): Boolean {
        return QSMedia.listId == HOME_FM_COLLECTION_ID
    }

    fun homeAudioList(): QSMediaList? {
        return QSMediaList.get(HOME_FM_COLLECTION_ID)
    }

    fun getHomeAudioListID(): String {
        return HOME_FM_COLLECTION_ID
    }
}
