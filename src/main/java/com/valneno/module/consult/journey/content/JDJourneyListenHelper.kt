/*
 * Builds single-item playlists for journey audio content and drives the shared QSMedia player with
 * them. Each content entity maps to a list id and an item id, both built from its journey, map,
 * step and content ids; the list id also carries the current user id. toggle compares these ids
 * with the player's current list and item to decide whether to prepare a new list, jump to the
 * item, flip play and pause, or add the item back. When an item is built, duration and saved
 * progress come from the entity first, then from any cached item with the same ids.
 */
package com.valneno.module.consult.journey.content

import com.blankj.utilcode.util.GsonUtils
import com.valneno.module.consult.journey.content.bean.JDJourneyContentEntity
import com.valneno.module.consult.journey.content.bean.JDJourneyListenExtraInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaList
import com.open.qskit.media.player.QSPlayMode

class JDJourneyListenHelper {

    companion object {
        /**
         * True only for ids carrying the "journey_listen_" prefix that zipMediaItemId produces; a
         * null id gives false.
         */
        fun isJourneyListen(item: QSMediaItem): Boolean {
            return item.id?.startsWith("journey_listen_") ?: false
        }
    }

    //切换列表
    fun toggle(contentEntity: JDJourneyContentEntity, stepName: String?) {
        val listenListId = zipListId(
            contentEntity.journeyId,
            contentEntity.mapId,
            contentEntity.stepId,
            contentEntity.contentId
        )
        // A different list id means the player holds another list, so a new list with just this
        // item is prepared in preload mode at index 0.
        if (listenListId != QSMedia.listId) {
            val mediaItem = contentEntityTrans2MediaEntity(listenListId, contentEntity, stepName)
            QSMedia.prepare(listenListId, play = QSPlayMode.Preload, items = *arrayOf(mediaItem), index = 0)
        } else {
            val itemId = zipMediaItemId(
                contentEntity.journeyId,
                contentEntity.mapId,
                contentEntity.stepId,
                contentEntity.contentId
            )
            val toIndex = QSMedia.indexOf(itemId)
            // Only a non-negative index is treated as the item being present in the current list.
            if (toIndex >= 0) {
                if (toIndex != QSMedia.currentIndex) {
                    QSMedia.moveAndPlay(toIndex, 0, true)
                } else {
                    // The item is already current, so the player's own toggle is used instead of
                    // moving.
                    QSMedia.toggle()
                }
            } else {
                //重新加入播放列表
                val mediaItem = contentEntityTrans2MediaEntity(listenListId, contentEntity, stepName)
                // The list matches but the item is gone from it, so a freshly built item is
                // inserted at index 0.
                QSMedia.add(true, index = 0, items = arrayOf(mediaItem))
            }
        }
    }

    //是否正在播该音频
    fun isThisListen(contentEntity: JDJourneyContentEntity): Boolean {
        val listenListId = zipListId(
            contentEntity.journeyId,
            contentEntity.mapId,
            contentEntity.stepId,
            contentEntity.contentId
        )
        val itemId = zipMediaItemId(
            contentEntity.journeyId,
            contentEntity.mapId,
            contentEntity.stepId,
            contentEntity.contentId
        )
        // Both the list id and the current item id must match, so the same content inside another
        // user's list never counts.
        if (listenListId == QSMedia.listId) {
            val currentItem = QSMedia.currentItem
            if (currentItem?.id == itemId) return true
        }
        return false
    }


    //获取之前播放进度
    private fun contentEntityTrans2MediaEntity(
        listId: String,
        contentEntity: JDJourneyContentEntity,
        stepName: String?
    ): QSMediaItem {
        val cacheItem = getCacheItem(
            listId,
            zipMediaItemId(
                contentEntity.journeyId,
                contentEntity.mapId,
                contentEntity.stepId,
                contentEntity.contentId
            )
        )

        // Entity values win over cached ones. For example, a null entity progress with a cached
        // current of 30000 gives 30000, and if both are null the result is 0.
        val duration = contentEntity.duration ?: cacheItem?.duration ?: 0L

        val progress = contentEntity.progress ?: cacheItem?.current ?: 0L

        val itemId =
            zipMediaItemId(
                contentEntity.journeyId,
                contentEntity.mapId,
                contentEntity.stepId,
                contentEntity.contentId
            )
        val mediaItem = QSMediaItem()
        mediaItem.id = itemId
        mediaItem.tag = contentEntity.contentId ?: ""
        mediaItem.cover = JDNetwork.getImageURL(contentEntity.imgUrl)
        mediaItem.duration = duration
        mediaItem.title = stepName
        mediaItem.sub = null
        mediaItem.src = JDNetwork.getFileURL(contentEntity.mediaUrl)
        // Media type is picked from the URL suffix alone; any non-m3u8 URL, or a null one, is
        // treated as progressive.
        mediaItem.type =
            if (contentEntity.mediaUrl?.endsWith(".m3u8") == true) "hls" else "progressive"
        val extra = JDJourneyListenExtraInfo(
            contentEntity.journeyId,
            contentEntity.mapId,
            contentEntity.stepId,
            contentEntity.contentId,
            contentEntity.contentType,
            !contentEntity.anwser.isNullOrEmpty()
        )
        // The answered flag inside extraInfo is true only when anwser is non-empty.
        mediaItem.extraInfo = GsonUtils.toJson(extra) ?: ""
        mediaItem.reset = false
        // Progress is kept only when it is strictly below the duration. For example, with a
        // duration of 60000, a progress of 45000 is kept, while 60000 restarts at 0.
        mediaItem.current = if (progress < mediaItem.duration) progress else 0 //保存一定进度 否则从开始播放
        return mediaItem
    }

    //获取缓存Item
    fun getCacheItem(listId: String, mediaItemId: String): QSMediaItem? {
        // Returns null when no list is stored under listId or when no item in it has that id.
        return QSMediaList.get(listId)?.items?.find { it.id == mediaItemId }
    }

    fun zipListId(
        journeyId: String?,
        mapId: String?,
        stepId: String?,
        contentId: String?
    ): String {
        // Because the list id includes the user id, cached lists and progress are kept apart per
        // user. Null parts render as "null" in the string.
        return "journey_listen_list_${JDUserHelper.get.userId()}_${journeyId}_${mapId}_${stepId}_${contentId}"
    }

    fun zipMediaItemId(
        journeyId: String?,
        mapId: String?,
        stepId: String?,
        contentId: String?
    ): String {
        // The item id has no user part, so the same content gets the same item id for every user.
        return "journey_listen_${journeyId}_${mapId}_${stepId}_${contentId}"
    }

}
