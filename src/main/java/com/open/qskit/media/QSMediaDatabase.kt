/*
 * Opens the library's Realm file in the app's internal databases directory. The schema is limited
 * to three model classes, and reads and writes are allowed on the UI thread. The migration moves a
 * counter from the stored schema version up to 6. Each block adds the fields or class of one
 * version and then increments the counter, so an old file runs through every later step in order.
 */
package com.open.qskit.media

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaList
import com.open.qskit.media.player.QSSimpleMediaItem
import com.open.qskit.model.QSEnv
import io.realm.FieldAttribute
import io.realm.RealmConfiguration
import io.realm.annotations.RealmModule
import java.io.File
import io.realm.Realm

@RealmModule(
        classes = [QSMediaList::class, QSMediaItem::class, QSSimpleMediaItem::class],
        library = true
)
class QSMediaDatabase {
    companion object {
        private const val NAME="QSMedia.realm"
        private const val VERSION = 6L


        private val config = RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .name(NAME)
                .directory(File(PathUtils.getInternalAppDbsPath()))
                .modules(QSMediaDatabase())
                .schemaVersion(VERSION)
                .migration { realm, oldVersion, newVersion ->
                    val schema = realm.schema
                    //QSMediaItem
                    var i = oldVersion
                    // For example, a file at version 3 skips this block and runs the downloadTime
                    // step, then steps 4 and 5, ending at 6.
                    if (i == 2L) {
                        schema["QSMediaItem"]!!.addField("extraInfo",String::class.java).setNullable("extraInfo", false)
                        i++
                    }
                    if(i == 3L){
                        schema["QSMediaItem"]!!.addField("downloadTime",Long::class.java)
                        i++
                    }
                    if(i == 4L) {
                        schema.create("QSSimpleMediaItem")!!
                                .addField(QSSimpleMediaItem::src.name,String::class.java, FieldAttribute.PRIMARY_KEY)
                                .addField(QSSimpleMediaItem::current.name,Long::class.java)
                        i++
                    }

                    // Besides adding columns, this step sets every QSMediaItem with status 4 back
                    // to status 2 with progress 0. It also deletes the QSMedia folder under
                    // internal files.
                    if (i == 5L) {
                        deleteExoplayerDownloaded()
                        schema["QSSimpleMediaItem"]?.apply {
                            addField(QSSimpleMediaItem::tag.name,String::class.java)
                            addField(QSSimpleMediaItem::title.name,String::class.java)
                            addField(QSSimpleMediaItem::cover.name,String::class.java)
                            addField(QSSimpleMediaItem::video.name,Boolean::class.java)
                            addField(QSSimpleMediaItem::reset.name,Boolean::class.java)
                            addField(QSSimpleMediaItem::duration.name,Long::class.java)
                        }

                        realm.where("QSMediaItem")
                                .equalTo(QSMediaItem::status.name,4)
                                .findAll().forEach {
                                    it.set(QSMediaItem::status.name,2)
                                    it.set(QSMediaItem::progress.name,0)
                                }
                    }
                }
                .build()

        /**
         * Each call returns a Realm instance for this config. Realm instances are reference
         * counted, so every caller must close its own.
         */
        fun query(): Realm = Realm.getInstance(config)

        /**
         * Runs on a new thread, so the migration does not wait for the files to be deleted. Any
         * error is swallowed.
         */
        private fun deleteExoplayerDownloaded() = Thread { try { FileUtils.delete(QSEnv.current.getInternalFilesDir("QSMedia")) } catch (e: Throwable) {}}.start()
    }
}
