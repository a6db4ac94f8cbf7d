/*
 * Resolves base URLs for each environment and endpoint kind, hands out one Retrofit client per
 * kind, and turns relative links into absolute ones. baseURL(base) reads the current QSEnv name
 * and passes it on to baseURL(env, base). That method checks urlConfig first and falls back to the
 * built-in table only when no usable entry exists. getWebURL builds on baseURL() with the WEB
 * default, so it follows whatever environment QSEnv.current reports.
 */
package com.valneno.smileback.net

import com.open.qskit.QSEnvConfig
import com.open.qskit.model.QSEnv
import com.open.qskit.net.QSNetwork
import retrofit2.Retrofit

@Suppress("DEPRECATION")
object JDNetwork {

    /**
     * The name of QSEnv.current must equal an Env constant name, or Env.valueOf throws
     * IllegalArgumentException.
     */
    fun baseURL(base: Base = Base.WEB): String {
        val cv = QSEnv.current
        return baseURL(cv.name, base.name)
    }

    /**
     * 接口地址配置 e.g.<br/>
     * 格式:{"Env.$name":{"Base.$name":"","Base.$name":""}}<br/>
     */
    var urlConfig: Map<String, Map<String, String>>? = null

    /**
     * Both strings must be exact, case-sensitive enum constant names; anything else throws
     * IllegalArgumentException before urlConfig is consulted.
     */
    fun baseURL(env: String, base: String): String {
        val envValue = Env.valueOf(env)
        val baseValue = Base.valueOf(base)
        if (null != urlConfig) {
            // The outer key is the Env name and the inner key the Base name, e.g.
            // urlConfig["DEBUG"]["RUBY"]; a missing, empty or blank entry falls through to the
            // table below.
            val c = urlConfig?.get(envValue.name)?.get(baseValue.name)
            if (!c.isNullOrBlank()) {
                return c
            }
        }

        // RELEASE takes the last branch. In every branch JAVA has no own case and falls to else,
        // which gives the same URL as WEB.
        val url = when (envValue) {
            Env.TEST -> {
                when (baseValue) {
                    Base.WEB -> "http://www.app-test.example/"
                    Base.RUBY -> "http://api.app-test.example/"
                    Base.CLOUD -> "http://o.app-test.example/"
                    Base.SOCKET -> "ws://www.app-test.example/cable/"
                    Base.SA -> "http://sa.app-prod.example/sa?project=default"

                    Base.OP -> "https://op.app-prod.example/"
                    Base.PO -> "https://to.app-staging.example/"
                    Base.LG -> "http://lg.app-staging.example/"
                    else -> "http://www.app-test.example/"
                }
            }
            Env.DEBUG -> {
                when (baseValue) {
                    Base.WEB -> "https://www.app-staging.example/"
                    Base.RUBY -> "https://api.app-staging.example/"
                    Base.CLOUD -> "https://o.app-staging.example/"
                    Base.SOCKET -> "ws://www.app-staging.example/cable/"
                    Base.SA -> "https://sa.app-prod.example/sa?project=default"

                    Base.OP -> "https://op.app-prod.example/"
                    Base.PO -> "https://to.app-staging.example/"
                    Base.LG -> "https://lg.app-staging.example/"
                    else -> "https://www.app-staging.example/"
                }
            }
            Env.GREY -> {
                when (baseValue) {
                    Base.WEB -> "https://m.app-prod.example/"
                    Base.RUBY -> "https://m.app-prod.example/"
                    Base.CLOUD -> "https://o.app-prod.example/"
                    Base.SOCKET -> "ws://m.app-prod.example/cable/"
                    Base.SA -> "https://sa.app-prod.example/sa?project=production"

                    Base.OP -> "https://op.app-prod.example/"
                    Base.PO -> "https://po.app-prod.example/"
                    Base.LG -> "https://lg.app-prod.example/"
                    else -> "https://m.app-prod.example/"
                }
            }
            else -> {
                when (baseValue) {
                    Base.WEB -> "https://www.app-prod.example/"
                    Base.RUBY -> "https://api.app-prod.example/"
                    Base.CLOUD -> "https://o.app-prod.example/"
                    Base.SOCKET -> "ws://www.app-prod.example/cable/"
                    Base.SA -> "https://sa.app-prod.example/sa?project=production"

                    Base.OP -> "https://op.app-prod.example/"
                    Base.PO -> "https://po.app-prod.example/"
                    Base.LG -> "https://lg.app-prod.example/"
                    else -> "https://www.app-prod.example/"
                }
            }
        }

        return url
    }

    /**
     * The constant names serve as inner keys of urlConfig, and the client getters below use the
     * same names as literal strings.
     */
    enum class Base(val des: String) {
        WEB("WEB地址"),
        RUBY("Ruby接口地址"),
        JAVA("Java接口地址"),
        CLOUD("云函数地址"),
        SOCKET("Socket"),
        OP("op"),
        PO("po"),
        SA("神策地址"),
        LG("埋点地址")
    }

    /**
     * label and des only feed get; DEBUG and TEST share the same label and differ only in des.
     */
    enum class Env(private val label: String, private val des: String) {

        RELEASE("正式", "正式环境"),

        GREY("灰度", "预发布环境"),

        DEBUG("测试", "测试环境, app-staging"),

        TEST("测试", "测试环境, app-test"),

        ;

        /**
         * Built on first access and then reused for each later read of the same constant.
         */
        val get: QSEnvConfig.QSEnvData by lazy { QSEnvConfig.QSEnvData(label, des) }
    }

    /**
     * The key string must stay equal to the matching Base name, so renaming a constant means
     * changing these literals too.
     */
    fun web(): Retrofit {
        return QSNetwork.instance.getClient("WEB")
    }

    fun ruby(): Retrofit {
        return QSNetwork.instance.getClient("RUBY")
    }

    fun java(): Retrofit {
        return QSNetwork.instance.getClient("JAVA")
    }

    fun cloud(): Retrofit {
        return QSNetwork.instance.getClient("CLOUD")
    }

    fun op(): Retrofit {
        return QSNetwork.instance.getClient("OP")
    }

    fun po(): Retrofit {
        return QSNetwork.instance.getClient("PO")
    }

    fun lg(): Retrofit {
        return QSNetwork.instance.getClient("LG")
    }

    private fun getUrl(url: String?): String {
        if (url.isNullOrBlank()) {
            return ""
        }

        if (url.startsWith("http", true)) {
            return url
        }

        return "https:" + url.trim()
    }

    /**
     * Same rules as getFileURL; both delegate to getUrl.
     */
    fun getImageURL(url: String?): String {
        return getUrl(url)
    }

    fun getFileURL(url: String?): String {
        return getUrl(url)
    }

    /**
     * Resolves a relative path against the WEB base of the current environment instead of just
     * prefixing a scheme.
     */
    fun getWebURL(url: String?): String {
        if (url.isNullOrBlank()) {
            return ""
        }

        if (url.startsWith("http", true)) {
            return url
        }

        val baseURL = JDNetwork.baseURL()
        val b = StringBuilder(baseURL)
        // Together with the leading-slash strip below, this puts exactly one '/' between base and
        // path: base "x/" with "/about" or "about" both give "x/about".
        if (!b.endsWith('/')) {
            b.append('/')
        }

        val s = url.trim()
        if (s.startsWith('/')) {
            b.append(s.substring(1))
        } else {
            b.append(s)
        }
        return b.toString()
    }
}

/**
 * The alias points to the same singleton, so state such as urlConfig is shared.
 */
typealias JDClient = JDNetwork
