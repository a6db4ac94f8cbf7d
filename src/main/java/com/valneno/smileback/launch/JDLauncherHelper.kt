/*
 * Keeps a local Realm cache of launcher banner entries. update replaces the whole cache with the
 * given links and prefetches each image through Glide, and getRandomOnce picks one cached entry
 * and returns a detached copy.
 */
package com.valneno.smileback.launch

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.data.JDLauncherEntity
import com.valneno.smileback.home.main.host.model.JDHomeLinkEntity
import kotlin.random.Random

object JDLauncherHelper {

  fun update(data: List<JDHomeLinkEntity>?) {
    // The old rows are deleted first in the same transaction, so a null list just empties the
    // cache.
    JDDatabase.query().executeTransactionAsync {
      // 删除
      it.where(JDLauncherEntity::class.java)
        .findAll()
        .deleteAllFromRealm()
      // 插入
      data?.let { list ->
        for (item in list) {
          item?.let { obj ->
            var img = obj.currentImage()
            // Entries without an image are skipped and never stored.
            if (img.isNullOrBlank()) return@let
            // 预先下载
            Glide.with(Utils.getApp()).download(img).submit()
            val entity = it.createObject(JDLauncherEntity::class.java, obj.bannerId)
            entity.contentId = obj.contentId
            entity.contentType = obj.contentType
            entity.img = img
            entity.linkUrl = obj.linkUrl
            entity.title = obj.title
            entity.needLogin = obj.needLogin ?: false
            entity.boText = obj.boText
          }
        }
      }
    }
  }

  /**
   * 随机一个 LauncherEntity
   */
  fun getRandomOnce(): JDLauncherEntity? {
    val r = Random.nextInt()
    val realmQuery = JDDatabase.query().where(JDLauncherEntity::class.java)
    val all = realmQuery.findAll()
    if (all.size > 0) {
      // Math.random() is in [0,1), so the index stays within 0..size-1; for example, size 3 and
      // 0.7 give index 2.
      val entity = all[(Math.random() * all.size).toInt()]
      if (entity != null) {
        // copyFromRealm returns an unmanaged copy that the caller can hold outside the Realm
        // query.
        return realmQuery.realm.copyFromRealm(entity)
      }
    }
    return null
  }

}
