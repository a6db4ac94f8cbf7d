/*
 * Wires the app's shared kits into the QSApplication base. It supplies the environment, URL and
 * database configs the base reads, and it serves as the provider of user-auth, web and router
 * callbacks. It also forwards foreground and background switches to JDIntegralTimerHelper. In both
 * onCreate and onCreateLazy, everything after the base call runs only in the main process.
 */
package com.valneno.smileback.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.open.qskit.QSApp
import com.open.qskit.QSAppConfig
import com.open.qskit.QSApplication
import com.open.qskit.QSDatabaseConfig
import com.open.qskit.QSEnvConfig
import com.open.qskit.QSUrlConfig
import com.open.qskit.extension.dp2px
import com.open.qskit.media.QSMedia
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.media.notification.QSMediaNotificationConfig
import com.open.qskit.media.view.QSMediaTool
import com.open.qskit.net.QSNetwork
import com.open.qskit.push.QSPush
import com.open.qskit.router.QSRouterCallback
import com.open.qskit.router.QSRouterCallbackProvider
import com.open.qskit.tracker.QSAnalytics
import com.open.qskit.tracker.QSTracker
import com.valneno.module.common.JDCommonModule
import com.valneno.module.common.web.JDWebCallback
import com.valneno.module.common.web.JDWebProvider
import com.valneno.module.media.audio.JDMediaAudioActivity
import com.valneno.module.push.JDPush
import com.valneno.smileback.ActivityManager
import com.valneno.smileback.CustomerUserAgent
import com.valneno.smileback.JDAppContext
import com.valneno.smileback.MIPush.MIPushConfig
import com.valneno.smileback.R
import com.valneno.smileback.app.callback.JDAppGsonConverterExceptionListener
import com.valneno.smileback.app.callback.JDOnWebViewInitListener
import com.valneno.smileback.app.callback.JDUserAuthCallbackImpl
import com.valneno.smileback.app.callback.web.JDWebProviderImpl
import com.valneno.smileback.app.config.JDAdConfig
import com.valneno.smileback.app.config.JDAppConfig
import com.valneno.smileback.app.config.JDIMConfig
import com.valneno.smileback.app.config.JDQiYuConfig
import com.valneno.smileback.app.config.JDShareConfig
import com.valneno.smileback.app.config.JDSkinConfig
import com.valneno.smileback.app.helper.JDIntegralTimerHelper
import com.valneno.smileback.app.helper.JDNetworkStatusChangedHelper
import com.valneno.smileback.common.net.AppInterceptor
import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDAppApiInterceptor
import com.valneno.smileback.user.token.JDAppAuthenticator
import com.valneno.smileback.user.token.JDAppTokenInterceptor
import com.valneno.smileback.user.token.JDUserAuthCallback
import com.valneno.smileback.user.token.JDUserAuthProvider
import com.valneno.smileback.user.token.JDUserHelper
import okhttp3.OkHttpClient
import com.valneno.module.user.rich.JDRichAuthHelper

/**
 * The app's Application (started by JDSophixStubApplication). onCreate sets up what runs without
 * the user's consent; onCreateLazy, once the agreement is accepted, the SDKs.
 */
class JDApp : QSApplication(), JDUserAuthProvider, JDWebProvider, QSRouterCallbackProvider {

    /**
     * One provider for the app's whole life; providerWebCallback asks it on each call.
     */
    private val webProvider = JDWebProviderImpl()

    // the player keeps its listeners by weak reference: the app holds this one
    private val mediaListener by lazy { JDMediaListener() }

    /**
     * Returns a new JDAppConfig on each call.
     */
    override fun config(): QSAppConfig = JDAppConfig()

    /**
     * The lazy delegate makes Kotlin emit a getter for this private property, and that getter
     * would be getAppEnv, clashing with the override below. JvmName renames it.
     */
    @get:JvmName("appEnvLazy")
    private val appEnv: QSEnvConfig by lazy {
        object : QSEnvConfig() {
            /**
             * Each JDNetwork.Env is keyed by its enum name, and release and debug name entries of
             * this same map.
             */
            override val env: Map<String, QSEnvData> = JDNetwork.Env.values().associate { it.name to it.get }
            override val release: String = JDNetwork.Env.RELEASE.name
            override val debug: String = JDNetwork.Env.DEBUG.name
        }
    }

    override fun getAppEnv(): QSEnvConfig = appEnv

    @get:JvmName("appUrlsLazy")
    private val appUrls: QSUrlConfig by lazy {
        object : QSUrlConfig() {
            /**
             * Keys are the JDNetwork.Base enum names, so they cannot repeat.
             */
            override val keys: Map<String, String> = JDNetwork.Base.values().associate { it.name to it.des }

            /**
             * Builds a fresh QSUrlData on each call from JDNetwork.baseURL(env, key).
             */
            override fun values(env: String, key: String): QSUrlData = QSUrlData(JDNetwork.baseURL(env, key))

            /**
             * Signing, token, 401 refresh and the app's headers, as every API client needs.
             */
            override fun httpBuilder(env: String, key: String, builder: OkHttpClient.Builder): OkHttpClient.Builder {
                // Application interceptors run in the order they are added, so the API interceptor
                // sees each request first and its response last. The authenticator is not part of
                // that chain and is only asked after a 401, so its place among these calls does
                // not matter.
                return builder.addInterceptor(JDAppApiInterceptor())
                    .addInterceptor(JDAppTokenInterceptor())
                    .authenticator(JDAppAuthenticator())
                    .addInterceptor(AppInterceptor())
            }
        }
    }

    override fun getAppUrls(): QSUrlConfig = appUrls

    /**
     * Not lazy: JDDatabase is constructed together with the JDApp object.
     */
    override val appDatabase: QSDatabaseConfig = object : QSDatabaseConfig() {
        override val version: Long = JDDatabase.VERSION
        override val module: Any = JDDatabase()
    }

    override fun onCreate(isMainProcess: Boolean) {
        // Read before super, whose env setup takes the base URLs from JDNetwork.
        readUrlConfig()
        super.onCreate(isMainProcess)
        // Other processes stop after the base setup, so none of the registrations below exist
        // there.
        if (!isMainProcess) {
            return
        }
        JDAppContext.init(this)
        JDSkinConfig.init(this)
        // Registered here so that the first activity's resume is already seen.
        registerActivityLifecycleCallbacks(CurrentActivityCallbacks)
        QSNetwork.gsonConverterExceptionListener = JDAppGsonConverterExceptionListener
        JDCommonModule.init(this, JDOnWebViewInitListener)
        // The player and the download helper share this one config object, so their notifications
        // use the same id, icon and target activities.
        val mediaConfig = QSMediaNotificationConfig(
            MEDIA_NOTIFICATION_ID,
            R.mipmap.ic_launcher,
            JDMainActivity::class.java,
            JDMediaAudioActivity::class.java
        )
        QSMedia.config = mediaConfig
        QSMediaDownloadHelper.config = mediaConfig
        // The floating player shows over the main tabs, above their 56dp tab bar; the main page handles its taps.
        QSMediaTool.addFilter(JDMainActivity::class.java, 56.dp2px())
    }

    override fun onCreateLazy(callByLazy: Boolean, isMainProcess: Boolean) {
        super.onCreateLazy(callByLazy, isMainProcess)
        // callByLazy only reaches QSAnalytics.init below. As in onCreate, only the main process
        // continues past this point.
        if (!isMainProcess) {
            return
        }
        JDShareConfig.init(this)
        JDIMConfig.init(this)
        JDAdConfig.init(this)
        initPush()
        QSAnalytics.init(this, JDNetwork.baseURL(JDNetwork.Base.SA), callByLazy)
        QSTracker.init(JDNetwork.baseURL(JDNetwork.Base.LG), JDNetwork.baseURL(), QSApp.debug, null)
        // The lambda calls getUserAgent each time the tracker asks, so the tracker always reads
        // the current agent.
        QSTracker.uaListener = { CustomerUserAgent.getUserAgent() }
        QSMedia.init(this, MEDIA_APP_ID, MEDIA_LICENCE_URL, MEDIA_LICENCE_KEY)
        QSMedia.addListener(mediaListener)
        JDNetworkStatusChangedHelper.init()
        JDQiYuConfig.init(this)
        JDRichAuthHelper.initRichAuth(this, RICH_AUTH_APP_ID)
        // Hands the current user id, which can be null, to the timer.
        JDIntegralTimerHelper.login(JDUserHelper.get.userIdOrNull())
    }

    private fun initPush() {
        QSPush.init(this)
        // The block runs with each token the push layer hands back. It stores the token first,
        // then binds the current user id, which may be null.
        QSPush.register(this) { token ->
            JDPush.setToken(token)
            JDPush.bind(JDUserHelper.get.userIdOrNull())
        }
        QSPush.registerMiPush(this, MIPushConfig.APP_ID, MIPushConfig.APP_KEY)
        QSPush.registerHuaWei(this)
        QSPush.registerMeiZu(this, MEIZU_APP_ID, MEIZU_APP_KEY)
        QSPush.registerOppo(this, OPPO_APP_KEY, OPPO_APP_SECRET)
        QSPush.registerVivo(this)
    }

    /**
     * The base URLs can be pointed elsewhere with the system property smileback.urlConfig, a JSON
     * object in JDNetwork.urlConfig's format, e.g. {"RELEASE":{"WEB":"http://localhost:8080/"}}.
     */
    private fun readUrlConfig() {
        // System properties belong to the process, so this one must be set with System.setProperty
        // in this process before onCreate runs. An unset or blank value leaves JDNetwork.urlConfig
        // as it was.
        val json = System.getProperty(URL_CONFIG_PROPERTY)
        if (!json.isNullOrBlank()) {
            // The anonymous TypeToken subclass keeps the nested Map type that erasure would
            // otherwise lose, so Gson builds maps of strings.
            JDNetwork.urlConfig = GsonUtils.fromJson<Map<String, Map<String, String>>>(
                json, object : TypeToken<Map<String, Map<String, String>>>() {}.type
            )
        }
    }

    override fun onAppForeground() {
        JDIntegralTimerHelper.foreground()
    }

    override fun onAppBackground() {
        JDIntegralTimerHelper.background()
    }

    /**
     * Returns a new callback object on each call, as do the router provider below.
     */
    override fun provideUserAuthCallback(): JDUserAuthCallback = JDUserAuthCallbackImpl()

    override fun providerWebCallback(): JDWebCallback = webProvider.providerWebCallback()

    override fun provideRouterCallback(): QSRouterCallback = JDRouterCallback()

    /**
     * Keeps ActivityManager's current activity: the one last resumed, until it is destroyed.
     */
    private object CurrentActivityCallbacks : Application.ActivityLifecycleCallbacks {
        // Only resume and destroy affect the current activity; the other events do nothing.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            ActivityManager.setCurrentActivity(activity)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // Clears the reference only if the destroyed activity is still the current one. For
            // example, if A resumes and then B resumes, destroying A leaves B current.
            if (ActivityManager.getCurrentActivity() === activity) {
                ActivityManager.setCurrentActivity(null)
            }
        }
    }

    companion object {
        /**
         * Public, so other code can name the property that readUrlConfig reads.
         */
        const val URL_CONFIG_PROPERTY = "smileback.urlConfig"

        private const val MEDIA_NOTIFICATION_ID = 1001
        private const val MEDIA_APP_ID = 0
        private const val MEDIA_LICENCE_URL = "YOUR_MEDIA_LICENCE_URL"
        private const val MEDIA_LICENCE_KEY = "YOUR_MEDIA_LICENCE_KEY"

        private const val MEIZU_APP_ID = "YOUR_MEIZU_APP_ID"
        private const val MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY"
        private const val OPPO_APP_KEY = "YOUR_OPPO_APP_KEY"
        private const val OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET"
        private const val RICH_AUTH_APP_ID = "YOUR_RICH_AUTH_APP_ID"
    }
}
