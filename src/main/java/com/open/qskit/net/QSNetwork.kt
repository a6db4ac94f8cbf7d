/*
 * Builds and hands out Retrofit clients, one per configured URL key, from an environment given
 * once to the companion's init. getClient looks the key up in a copy of the environment's URL map.
 * It builds an OkHttp client with 30-second read and write timeouts, debug-only body logging and a
 * header-adding interceptor, then lets the application's URL hooks adjust both the OkHttp and the
 * Retrofit builder before caching the result. createSseClient follows the same path but builds a
 * new client on every call. The companion holds the single instance, the cached user agent and a
 * converter error listener.
 */
package com.open.qskit.net

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.QSApplication
import com.open.qskit.model.QSEnv
import com.open.qskit.net.converter.AppGsonConverterFactory
import com.open.qskit.net.converter.OnGsonConverterExceptionListener
import com.open.qskit.utils.JDLogUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * 网络对外API
 */
class QSNetwork(private val env: QSEnv) {

    /**
     * Built clients keyed by URL key; only getClient fills this map, and createSseClient bypasses
     * it.
     */
    private val baseClient: MutableMap<String, Retrofit> = mutableMapOf()

    /**
     * Copy of env.urls made on the first lookup, so entries changed in the environment's map after
     * that are not seen here.
     */
    private val urls by lazy {
        val urls = mutableMapOf<String, String>()
        env.urls.forEach {
            urls[it.key] = it.value
        }
        urls
    }

    init {
        // Fills the companion's user-agent cache at construction, so later reads return the stored
        // string.
        getUserAgent()
    }

    fun getClient(key: String): Retrofit {
        var client: Retrofit? = baseClient[key]
        if (client == null) {
            // An unknown key throws before any builder work is done, and nothing is cached for it.
            val url = urls[key] ?: throw IllegalArgumentException("该地址不存在")
            // The running Application must be a QSApplication, or this cast throws
            // ClassCastException.
            val jdApplication = Utils.getApp() as QSApplication
            val jdAppUrls = jdApplication.getAppUrls()
            val builder = OkHttpClient.Builder()
            builder.readTimeout(30, TimeUnit.SECONDS)
            builder.writeTimeout(30, TimeUnit.SECONDS)
            if (AppUtils.isAppDebug()) {
                // As a network interceptor at BODY level it logs full headers and bodies as sent
                // on the wire, including the headers that QSCommonInterceptor added earlier in the
                // chain.
                builder.addNetworkInterceptor(HttpLoggingInterceptor {
                    JDLogUtils.logLong(TAG, it)
                }.setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            // Application interceptor, which runs once per call before any network interceptor.
            builder.addInterceptor(QSCommonInterceptor())
            // The hook gets the env name and key and returns the builder to use, so per-host
            // settings apply on top of the defaults above.
            val httpBuilder = jdAppUrls.httpBuilder(env.name, key, builder)
            val clientBuilder = Retrofit.Builder()
            clientBuilder.baseUrl(url)
            clientBuilder.client(httpBuilder.build())
            clientBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            clientBuilder.addConverterFactory(AppGsonConverterFactory.create(jdAppUrls.gson()))
            // This hook can still change the Retrofit builder. The call adapter and converter were
            // added first, so Retrofit tries them before any factory the hook adds.
            client = jdAppUrls.clientBuilder(env.name, key, clientBuilder).build()
            baseClient[key] = client
        }
        return client!!
    }

    /**
     * A client for server-sent events of key: no read timeout, and no body logging, which would
     * wait for the end of the stream.
     */
    fun createSseClient(key: String): Retrofit {
        val url = urls[key] ?: throw IllegalArgumentException("该地址不存在")
        val jdAppUrls = (Utils.getApp() as QSApplication).getAppUrls()
        val builder = OkHttpClient.Builder()
        builder.readTimeout(0, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.addInterceptor(QSCommonInterceptor())
        val clientBuilder = Retrofit.Builder()
        clientBuilder.baseUrl(url)
        clientBuilder.client(jdAppUrls.httpBuilder(env.name, key, builder).build())
        clientBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        clientBuilder.addConverterFactory(AppGsonConverterFactory.create(jdAppUrls.gson()))
        return jdAppUrls.clientBuilder(env.name, key, clientBuilder).build()
    }

    /**
     * Adds fixed device, OS and app identity headers to each request. header() replaces any value
     * with the same name, so a request cannot supply its own values for these.
     */
    class QSCommonInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequest = request.newBuilder()
            newRequest.header("device_model", DeviceUtils.getModel())
            newRequest.header("device_id", DeviceUtils.getUniqueDeviceId())
            newRequest.header("sdk_name", DeviceUtils.getSDKVersionName())
            newRequest.header("sdk_version", "${DeviceUtils.getSDKVersionCode()}")
            newRequest.header("os", "Android")
            newRequest.header("app_version", AppUtils.getAppVersionName())
            newRequest.header("app_build", "${AppUtils.getAppVersionCode()}")
            newRequest.header("app_id", "${AppUtils.getAppPackageName()}")
            newRequest.header("br", Build.MANUFACTURER)
            newRequest.header("md", Build.MODEL)
            return chain.proceed(newRequest.build())
        }
    }

    companion object {
        internal const val TAG = "QSNetwork"
        var gsonConverterExceptionListener: OnGsonConverterExceptionListener? = null
        private var network: QSNetwork? = null
        private var userAgent: String? = null

        /**
         * Synchronized so that concurrent first calls create one instance; later calls return that
         * instance and ignore their env argument.
         */
        @Synchronized
        fun init(env: QSEnv): QSNetwork {
            if (network == null) {
                network = QSNetwork(env)
            }
            return network!!
        }

        fun getInstance(): QSNetwork {
            // Throws until init has run at least once.
            return network ?: throw RuntimeException("请先调用init()进行初始化")
        }

        // Callers use both the property and the getter form, so the getter gets another JVM name.
        @get:JvmName("instanceValue")
        val instance: QSNetwork
            get() = getInstance()

        /**
         * Reads the JVM http.agent property once and caches it. A missing or empty property caches
         * an empty string rather than null, so the property is not read again.
         */
        fun getUserAgent(): String? {
            if (userAgent == null) {
                val ua = StringBuilder()
                val userAgent = System.getProperty("http.agent")
                if (!StringUtils.isEmpty(userAgent)) {
                    ua.append(userAgent)
                }
                this.userAgent = ua.toString()
            }
            return userAgent
        }
    }

}
