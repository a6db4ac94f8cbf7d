package com.open.qskit.model

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.QSApplication
import com.open.qskit.db.QSDatabase
import io.realm.RealmList
import io.realm.RealmObject
import java.io.File

/**
 * A server environment with its base addresses. Debug builds keep the envs in QSDatabase and let
 * the user pick one (QSEnvActivity); release builds always use the app's release env.
 */
open class QSEnv : RealmObject() {

    var name: String = ""

    var label: String = ""

    var des: String? = null

    /** the env the app runs against */
    var current: Boolean = false

    /** the production env */
    var release: Boolean = false

    var urls: RealmList<QSUrl> = RealmList()

    /**
     * The database file of this env: the release env keeps the plain name, the others get the env
     * name added, so the data of two envs never mix.
     */
    fun getDatabaseName(name: String = "default"): String {
        return if (release) "$name.realm" else "${name}_${this.name}.realm"
    }

    val internalDatabaseDir: String
        get() = PathUtils.getInternalAppDbsPath()

    /**
     * A directory under the app's internal files, one per env.
     */
    fun getInternalFilesDir(dir: String): String {
        val path = PathUtils.getInternalAppFilesPath() + File.separator +
                (if (release) dir else "${dir}_$name")
        File(path).mkdirs()
        return path
    }

    companion object {

        /**
         * The env picked at start: the stored current env in debug builds, else the app's release
         * env built from its QSEnvConfig and QSUrlConfig. Switching env needs a restart.
         */
        val current: QSEnv by lazy {
            stored() ?: fromConfig()
        }

        fun isRelease(): Boolean = current.release

        private fun stored(): QSEnv? {
            if (!AppUtils.isAppDebug()) return null
            val realm = QSDatabase.query()
            return try {
                realm.where(QSEnv::class.java).equalTo("current", true).findFirst()
                    ?.let { realm.copyFromRealm(it) }
            } finally {
                realm.close()
            }
        }

        private fun fromConfig(): QSEnv {
            val app = Utils.getApp() as QSApplication
            val envConfig = app.getAppEnv()
            val name = if (AppUtils.isAppDebug()) envConfig.debug else envConfig.release
            val appUrls = app.getAppUrls()
            return QSEnv().also { env ->
                env.name = name
                env.label = envConfig.env[name]?.label ?: name
                env.des = envConfig.env[name]?.des
                env.current = true
                env.release = name == envConfig.release
                for ((key, _) in appUrls.keys) {
                    val data = appUrls.values(name, key)
                    env.urls.add(QSUrl().also {
                        it.key = key
                        it.value = data.url
                        it.des = data.des
                    })
                }
            }
        }
    }
}
