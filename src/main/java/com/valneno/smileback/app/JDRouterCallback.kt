/*
 * Handles router callbacks for app links. openBefore rejects foreign hosts, records or re-applies
 * the jdxl utm query parameters, and opens a fixed set of paths itself. openInterceptor gates
 * login-only mappings, and openNotFound falls back to a web page. The jdxl utm map is shared
 * through QSUtmData.utmMap: a link carrying jdxl_utm_source sets it, and every later link without
 * that parameter gets it appended. ToB equity users on the listening paths go through checkUser,
 * which asks the repository asynchronously and picks the screen from the answer.
 */
package com.valneno.smileback.app

import android.app.Activity
import android.net.Uri

import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.common.web.JDWebActivity
import com.valneno.module.course.room.JDCourseClassRoomTabActivity
import com.valneno.module.listen.bytedance.JDListenForByteDanceActivity
import com.valneno.module.listen.bytedance.vm.JDListenByteDanceRepository
import com.valneno.smileback.user.listen.call.JDListenCallActivity
import com.valneno.smileback.user.listen.main.JDListenMainActivity
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSMapping
import com.open.qskit.router.QSRouterCallback
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.tracker.data.QSUtmData

import kotlinx.coroutines.GlobalScope

class JDRouterCallback : QSRouterCallback {
    /**
     * Returns true after starting a screen itself. Returns false for a foreign host, or for a
     * widget link while the call screen is open. Returns null for any path it does not handle.
     */
    override fun openBefore(request: QSRouterRequest): Boolean? {
        val host = request.uri.host
        if (!host.isNullOrBlank() && !isAppHost(host)) {
            return false
        }
        val context = request.context
        // Read before the utm rewrite below, so the prepay check sees the URI as it arrived.
        val uriString = request.uri.toString()
        val path = request.uri.path
        // 第一次进来获取 url 参数中参数
        val utmSource = request.uri.getQueryParameter("jdxl_utm_source")
        if (!utmSource.isNullOrBlank()) {
            // 如果有 jdxl_utm_source 参数
            QSUtmData.utmMap = this.getJdxlUtmMap(request)
        } else {
            val utmMap = QSUtmData.utmMap
            if (!utmMap.isNullOrEmpty()) { // 如果没有 jdxl_utm_source 参数而且已经记录了 utm 参数
                // 保留原有参数并追加已记录的 utm 参数
                val builder = request.uri.buildUpon().clearQuery()
                val query = request.uri.encodedQuery
                if (!query.isNullOrBlank()) {
                    val queries = query.split("&")
                    queries.forEach {
                        val index = it.indexOf("=")
                        if (index > 0) {
                            val key = Uri.decode(it.substring(0, index))
                            if (!utmMap.containsKey(key)) {
                                builder.appendQueryParameter(key, Uri.decode(it.substring(index + 1)))
                            }
                        }
                    }
                }
                utmMap.entries.forEach {
                    builder.appendQueryParameter(it.key, it.value)
                }
                builder.build().let {
                    request.uri = it
                }
            }
        }
        if (uriString.contains("prepay") && uriString.contains("appSubmitBack")) {
            (context as? Activity)?.dismiss()
            return true
        }
        // Reads the rewritten URI, so a remembered jdxl_utm_source of widget also matches here.
        if (request.uri.getQueryParameter("jdxl_utm_source") == "widget" && ActivityUtils.isActivityExistsInStack(JDListenCallActivity::class.java)) {
            // 判断通话页面已存在于 activity 栈中
            return false
        }
        // Runs before the path switch, which has no case for these two paths, so other users get
        // null for them.
        if (JDUserHelper.get.isToBCommonEquityUser() && (path == "/listening" || path == "/hotline")) {
            // ToB 权益用户需要先校验渠道
            checkUser(request = request, hotline = false)
            return true
        }
        // The three classroom paths open the tab screen at index 0, 1 or 2 when the user is logged
        // in, and the login screen otherwise.
        when (path) {
            "/uni/classroom/v2/purchased" -> {
                // 购买的课程
                if (JDUserHelper.isLogin()) {
                    JDCourseClassRoomTabActivity.start(request.context, 0)
                } else {
                    JDLoginActivity.startLogin(request.context, false)
                }
                return true
            }

            "/uni/classroom/v2/plan" -> {
                // 学习计划
                if (JDUserHelper.isLogin()) {
                    JDCourseClassRoomTabActivity.start(request.context, index = 1)
                } else {
                    JDLoginActivity.startLogin(request.context, false)
                }
                return true
            }

            "/uni/classroom/v2/statistics" -> {
                // 学习数据
                if (JDUserHelper.isLogin()) {
                    JDCourseClassRoomTabActivity.start(request.context, index = 2)
                } else {
                    JDLoginActivity.startLogin(request.context, false)
                }
                return true
            }

            "/third/bytedance/hotline" -> {
                // Same ToB check as above, but with hotline set, so an already open B-channel
                // listening screen is not started again.
                if (JDUserHelper.get.isToBCommonEquityUser()) {
                    checkUser(request, true)
                    return true
                } else {
                    JDListenMainActivity.start(request.context, isByteDance = false, utmMap = getUtmMap(request))
                    return true
                }
            }

            else -> {
                return null
            }
        }
    }

    /**
     * The check is case-insensitive. The host must equal a listed domain, or end with a dot
     * followed by one, so a subdomain matches but a name that only shares the last letters does
     * not.
     */
    private fun isAppHost(host: String): Boolean {
        val lowerHost = host.lowercase()
        return listOf("valneno.com", "jdxlt.com", "jdxltest.com").any {
            lowerHost == it || lowerHost.endsWith(".$it")
        }
    }

    /**
     * Always holds all ten utm keys. A parameter missing from the URI is stored as a null value,
     * which the unchecked cast leaves in place.
     */
    private fun getUtmMap(request: QSRouterRequest): HashMap<String, String> {
        val urtMap = hashMapOf<String, String?>()
        val uri = request.uri
        urtMap["utm_source"] = uri.getQueryParameter("utm_source")
        urtMap["utm_medium"] = uri.getQueryParameter("utm_medium")
        urtMap["utm_campaign"] = uri.getQueryParameter("utm_campaign")
        urtMap["utm_content"] = uri.getQueryParameter("utm_content")
        urtMap["utm_term"] = uri.getQueryParameter("utm_term")
        urtMap["jdxl_utm_source"] = uri.getQueryParameter("jdxl_utm_source")
        urtMap["jdxl_utm_medium"] = uri.getQueryParameter("jdxl_utm_medium")
        urtMap["jdxl_utm_campaign"] = uri.getQueryParameter("jdxl_utm_campaign")
        urtMap["jdxl_utm_content"] = uri.getQueryParameter("jdxl_utm_content")
        urtMap["jdxl_utm_term"] = uri.getQueryParameter("jdxl_utm_term")
        @Suppress("UNCHECKED_CAST")
        return urtMap as HashMap<String, String>
    }

    /**
     * Missing values become empty strings, so once stored the map is never empty and the re-append
     * branch in openBefore keeps running.
     */
    private fun getJdxlUtmMap(request: QSRouterRequest): HashMap<String, String> {
        val urtMap = hashMapOf<String, String>()
        val uri = request.uri
        urtMap["jdxl_utm_source"] = uri.getQueryParameter("jdxl_utm_source") ?: ""
        urtMap["jdxl_utm_medium"] = uri.getQueryParameter("jdxl_utm_medium") ?: ""
        urtMap["jdxl_utm_campaign"] = uri.getQueryParameter("jdxl_utm_campaign") ?: ""
        urtMap["jdxl_utm_content"] = uri.getQueryParameter("jdxl_utm_content") ?: ""
        urtMap["jdxl_utm_term"] = uri.getQueryParameter("jdxl_utm_term") ?: ""
        return urtMap
    }

    /**
     * The utm map is read from the URI at call time, before the async check. A B-channel answer
     * opens the B-channel listening activity, unless hotline is true and that activity is already
     * in the stack. A non-B answer or a failure opens the main listening screen.
     */
    private fun checkUser(request: QSRouterRequest, hotline: Boolean) {
        val context = request.context
        val utmMap = getUtmMap(request)
        GlobalScope.execute {
            JDListenByteDanceRepository().checkUser()
        }.observeForever {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                if (it.isBChannel()) {
                    if (hotline) {
                        if (ActivityUtils.isActivityExistsInStack(JDListenForByteDanceActivity::class.java)) {
                            // 如果是 hotline 进来的并且页面已经存在，无需新建页面
                            return@onSuccess
                        }
                        JDListenForByteDanceActivity.start(context, utmMap)

                    } else {
                        JDListenForByteDanceActivity.start(context, utmMap)
                    }
                } else {
                    // to C 走正常流程
                    JDListenMainActivity.start(context, false, utmMap)
                }
            }
            onFail {
                JDListenMainActivity.start(context, false, utmMap)
            }
        }
    }

    /**
     * Returns true after sending a logged-out user to login for a mapping marked login, and false
     * otherwise.
     */
    override fun openInterceptor(request: QSRouterRequest, mapping: QSMapping): Boolean {
        if (mapping.login && !JDUserHelper.get.isLogin()) {
            JDLoginActivity.startLogin(request.context, false)
            return true
        }
        return false
    }

    override fun openError(request: QSRouterRequest, e: Throwable) {
        super.openError(request, e)
    }

    override fun openNotFound(request: QSRouterRequest) {
        super.openNotFound(request)
        // The web page gets the URI after any utm rewrite. An immersion value is forwarded;
        // without one, the widget check from openBefore repeats before a plain web page opens.
        val immersionBody = request.uri.getQueryParameter("immersion")
        if (!immersionBody.isNullOrEmpty()) {
            JDWebActivity.start(context = request.context, url = request.uri.toString(), immersion = request.uri.getQueryParameter("immersion"))
        } else {
            if (request.uri.getQueryParameter("jdxl_utm_source") == "widget" && ActivityUtils.isActivityExistsInStack(JDListenCallActivity::class.java)) {
                //如果是 widget 进来的并且通话页面已经存在，无需新建页面
                return
            }
            JDWebActivity.start(context = request.context, url = request.uri.toString())
        }
    }
}
