/*
 * Base Application that runs setup in two stages: onCreate(Boolean) does the core setup, and the
 * lazy stage (the X5 web engine) runs at once only when QSApp.showAgreement is false. Core setup
 * runs only in the main process: it reads the subclass's config, initializes Realm, validates and
 * syncs the environment list from getAppEnv and getAppUrls, starts networking on the current
 * environment, then points Realm's default configuration at that environment's database.
 * Subclasses provide config, environments and URLs, and may override appDatabase and the empty
 * hooks.
 */
package com.open.qskit

import android.content.res.Configuration
import androidx.multidex.MultiDexApplication
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.app.QSAppActivityLifecycleCallbacks
import com.open.qskit.db.QSDatabase
import com.open.qskit.model.QSEnv
import com.open.qskit.model.QSUrl
import com.open.qskit.net.QSNetwork
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager
import com.tencent.smtt.sdk.QbSdk
import io.reactivex.plugins.RxJavaPlugins
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import java.io.File

abstract class QSApplication : MultiDexApplication() {

    /**
     * When null, no default Realm configuration is set.
     */
    open val appDatabase: QSDatabaseConfig? = null

    /**
     * Final so the ordering is fixed: Utils.init must come first because QSAppUtil reads
     * Utils.getApp() to detect the main process.
     */
    final override fun onCreate() {
        super.onCreate()
        Utils.init(this)

        val mainProcess = QSAppUtil.isMainProcess()
        onCreate(mainProcess)

        // When the agreement must be shown, the lazy stage is skipped here.
        if (!QSApp.showAgreement) {
            onCreateLazy(false, mainProcess)
        }
    }

    /**
     * 用户进入app最基础的东西，不包含UI
     */
    open fun onCreate(isMainProcess: Boolean) {
        if (isMainProcess) {
            QSApp.appCreateTime()
            val config = config()
            QSApp.debug = config.isDebug()
            QSApp.appUserAgentTag = config.appUserAgentTag()
            LogUtils.getConfig().setLogSwitch(QSApp.debug)
            LogUtils.getConfig().setGlobalTag(config.logTag())
            // Realm.init must precede initEnv and initDatabase, which both touch Realm; initEnv
            // must precede initDatabase because the database name and directory come from
            // QSEnv.current.
            Realm.init(this)
            initEnv()
            initDatabase()
            // 忽略RxJava中未被处理的异常
            RxJavaPlugins.setErrorHandler { }
            QMUISwipeBackActivityManager.init(this)
            registerActivityLifecycleCallbacks(QSAppActivityLifecycleCallbacks)
            if (QSApp.debug) {
                QSAppDebugTagHelper.init(this)
            }
        }
    }

    open fun onCreateLazy(callByLazy: Boolean, isMainProcess: Boolean) {
        if (isMainProcess) {
            initX5TBS()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Checks the process directly instead of using the cached QSAppUtil value.
        if (ProcessUtils.isMainProcess()) {
            QSSkinManager.onConfigurationChanged(newConfig)
        }
    }

    /**
     * Throws IllegalArgumentException, aborting startup, if no environments are configured or if
     * the release or debug default key is not among them.
     */
    private fun initEnv() {
        if (getAppEnv().env.isEmpty()) {
            throw IllegalArgumentException("app环境不能为空")
        }
        if (!getAppEnv().env.containsKey(getAppEnv().release)) {
            throw IllegalArgumentException("正式默认环境不能为空")
        }
        if (!getAppEnv().env.containsKey(getAppEnv().debug)) {
            throw IllegalArgumentException("测试默认环境不能为空")
        }
        // Only debug builds sync the configured environments into the database; other builds go
        // straight to QSNetwork.init.
        if (AppUtils.isAppDebug()) {
            val newEnvs = ArrayList<QSEnv>()
            for ((key, value) in getAppEnv().env) {
                val env = QSEnv()
                env.name = key
                env.label = value.label
                env.des = value.des
                // Existing rows keep their stored current and release; only newly inserted
                // rows take these defaults.
                env.current = key == getAppEnv().debug
                env.release = key == getAppEnv().release
                newEnvs.add(env)
            }
            val appUrls = getAppUrls()
            // Builds one QSUrl per environment per URL key; for example, two environments and
            // three keys give six rows, three attached to each environment.
            for ((key, _) in appUrls.keys) {
                for (env in newEnvs) {
                    val data = appUrls.values(env.name, key)
                    val url = QSUrl()
                    url.key = key
                    url.value = data.url
                    url.des = data.des
                    env.urls.add(url)
                }
            }
            if (newEnvs.isNotEmpty()) {
                // Upserts by name in one transaction: matching rows get a new label, description
                // and URLs, unknown names are inserted, and stored environments absent from the
                // config are left as they are.
                QSDatabase.query().executeTransaction { realm ->
                    for (newEnv in newEnvs) {
                        val oldEnv = realm.where(QSEnv::class.java).equalTo("name", newEnv.name).findFirst()
                        if (oldEnv != null) {
                            oldEnv.label = newEnv.label
                            oldEnv.des = newEnv.des
                            // 先复制一份，删除时会修改原列表
                            oldEnv.urls.map { it }.forEach { it.deleteFromRealm() }
                            oldEnv.urls.addAll(newEnv.urls)
                        } else {
                            realm.insert(newEnv)
                        }
                    }
                }
            }
        }
        // Runs on every main-process start, debug build or not.
        val current = QSEnv.current
        QSNetwork.init(current)
    }

    private fun initDatabase() {
        // Database file name and directory follow the current environment, so each environment
        // keeps separate data.
        if (appDatabase != null) {
            val database = appDatabase!!
            val current = QSEnv.current
            val builder = RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
            builder.name(current.getDatabaseName())
            builder.directory(File(current.internalDatabaseDir))
            builder.schemaVersion(database.version)
            builder.modules(database.module, *database.modules)
            if (database.memory) {
                builder.inMemory()
            }
            if (database.readOnly) {
                builder.readOnly()
            }
            val encryption = database.encryption
            if (encryption != null) {
                builder.encryptionKey(encryption)
            }
            val migration: RealmMigration? = database.migration
            if (migration != null) {
                builder.migration(migration)
            }
            if (database.deleteIfMigrationNeeded) {
                builder.deleteRealmIfMigrationNeeded()
            }
            // Becomes the configuration used by Realm.getDefaultInstance().
            Realm.setDefaultConfiguration(builder.build())
        }
    }

    private fun initX5TBS() {
        val map = mapOf(
            "use_speedy_classloader" to true,
            "use_dexloader_service" to true
        )

        // Settings must be applied before initX5Environment; the callbacks only log progress.
        QbSdk.initTbsSettings(map)
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                LogUtils.i("加载X5结束")
            }

            override fun onViewInitFinished(finished: Boolean) {
                LogUtils.i("加载X5完成 - $finished")
            }
        })
    }

    /**
     * 基础信息
     */
    abstract fun config(): QSAppConfig

    /**
     * 当前app配置的环境信息
     */
    abstract fun getAppEnv(): QSEnvConfig

    /**
     * 当前app配置的网络链接
     */
    abstract fun getAppUrls(): QSUrlConfig

    /**
     * Empty hooks for subclasses to override.
     */
    open fun onActivityResumed() {

    }

    /**
     * App 即将进入后台
     */
    open fun onAppBackground() {

    }

    /**
     * App 进入前台
     */
    open fun onAppForeground() {

    }

    companion object {
        private const val TAG = "QSApplication"
    }

}
