/*
 * Resolves a link Uri to an action: non-web schemes go to the system through ACTION_VIEW, while
 * the rest are matched against registered QSMapping entries that either start an activity or
 * invoke a method. Mappings are added through map, and the first lookup runs the QSRouterInit
 * class by reflection and sorts the list once. open runs a chain of hooks, per-request first and
 * then the global callback, and each may claim the request, send it to not-found handling or let
 * it continue before the matched mapping is intercepted or run. The global callback is obtained
 * lazily from the application context.
 */
package com.open.qskit.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.show
import com.open.qskit.utils.QSToastUtil
import java.util.Locale

object QSRouters {

    /**
     * Loaded by name in initIfNeed; if the class is absent the exception is printed and routing
     * goes on with whatever was registered through map.
     */
    private const val QS_ROUTER_INIT_CLASS = "com.open.qskit.router.QSRouterInit"

    /**
     * Set after the first attempt even when it threw, so the reflective init and the sort run at
     * most once.
     */
    private var init = false

    private var globalCallback: QSRouterCallback? = null

    var KEY_RAW_URL = "com.open.qskit.router.KeyRawUrl"

    /**
     * Searched in order by getMapping, so after sorting the first matching format wins.
     */
    private val mappings = mutableListOf<QSMapping>()

    // 反射调用 QSRouterInit.init()，只执行一次
    private fun initIfNeed() {
        if (init) {
            return
        }
        try {
            val clazz = Class.forName(QS_ROUTER_INIT_CLASS)
            val initMethod = clazz.getDeclaredMethod("init")
            // Invoked with a null receiver, which reflection accepts only for a static method.
            initMethod.invoke(null)
            sort()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        init = true
    }

    fun map(
        format: String,
        activity: Class<out Activity>,
        extraTypes: QSExtraTypes? = null,
        login: Boolean = false,
        anim: Int = 0
    ) {
        val mapping = QSMapping(format, activity, extraTypes, login, anim)
        map(mapping)
    }

    fun map(
        format: String,
        method: QSMethodInvoker,
        extraTypes: QSExtraTypes? = null,
        login: Boolean = false,
        anim: Int = 0
    ) {
        val mapping = QSMapping(format, method, extraTypes, login, anim)
        map(mapping)
    }

    fun map(mapping: QSMapping) {
        mappings.add(mapping)
    }

    private fun sort() {
        // Descending string order: "user/detail" sorts before "user", so among formats sharing a
        // prefix the longer one is tried first.
        mappings.sortWith { o1, o2 ->
            o1.format.compareTo(o2.format) * -1
        }
    }

    fun build(context: Context?): QSRouterRequest.Builder =
        QSRouterRequest.Builder(context)

    internal fun open(request: QSRouterRequest): Boolean {
        val context = request.context
        val callback = getGlobalCallback(context)
        // A non-web scheme is handed to the system and counts as handled before any hook sees the
        // request.
        if (openBefore(request)) return true

        // The hook answers three ways: true means handled, false goes to not-found handling, and
        // null falls through to the global callback.
        val result = request.openBefore?.invoke(request)
        if (result == true) {
            return true
        } else if (result == false) {
            openNotFound(request, callback)
            return false
        }

        val callbackResult = callback?.openBefore(request)
        if (callbackResult == true) {
            return true
        } else if (callbackResult == false) {
            openNotFound(request, callback)
            return false
        }

        val mapping = getMapping(request.uri)
        if (mapping != null) {
            try {
                // Interceptors run only once a mapping is found; either one returning true claims
                // the request and skips doOpen.
                val interceptor = request.openInterceptor?.invoke(request, mapping) ?: false
                if (interceptor) return true

                val globalInterceptor = callback?.openInterceptor(request, mapping) ?: false
                if (globalInterceptor) return true

                doOpen(context, request, mapping)
            } catch (t: Throwable) {
                // The request's error hook runs first; the global openError is called only when
                // that hook is absent or returns false.
                val error = request.openError?.invoke(request, t) ?: false
                if (!error) callback?.openError(request, t)
            }
            // Also reached after a caught error, so true here means a mapping matched, not that
            // the screen opened.
            return true
        }
        openNotFound(request, callback)
        return false
    }

    @Suppress("DEPRECATION")
    private fun openBefore(request: QSRouterRequest): Boolean {
        val context = request.context
        val uri = request.uri
        val scheme = uri.scheme?.toLowerCase(Locale.getDefault())
        // Blank, http and https schemes are left to the mapping table; anything else, such as tel:
        // or a custom scheme, goes to the system.
        if (scheme.isNullOrBlank() || scheme == "http" || scheme == "https") return false
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // When no installed app handles the Intent the toast is shown and the method still
            // returns true.
            QSToastUtil.show("系统未安装相应应用")
        }
        return true
    }

    private fun openNotFound(request: QSRouterRequest, callback: QSRouterCallback?) {
        val result = request.openNotFound?.invoke(request)
        // The global not-found handler is skipped only when the request hook returns true.
        if (result ?: false) return
        callback?.openNotFound(request)
    }

    private fun getMapping(uri: Uri): QSMapping? {
        initIfNeed()
        val path = QSPath.create(uri)
        for (mapping in mappings) {
            if (mapping.match(path)) return mapping
        }
        return null
    }

    private fun doOpen(context: Context, request: QSRouterRequest, mapping: QSMapping) {
        // Extras from the Uri are written into the request bundle before either branch, so a
        // method invoker sees them too.
        mapping.parseExtras(request.bundle, request.uri)
        val method = mapping.method
        if (method != null) {
            method.invoke(request)
            return
        }
        val intent = Intent(context, mapping.activity)
        intent.putExtras(request.bundle)
        val requestCode = request.requestCode
        // A non-negative request code needs an Activity to deliver the result; from any other
        // context this throws, and open's catch passes it to the error hooks.
        if (requestCode >= 0 && context !is Activity) {
            throw RuntimeException("can not startActivityForResult context $context")
        }
        // anim 1 gives Modal, 2 gives Fade, and any other value, including the default 0, gives
        // Push.
        val animType = when (mapping.anim) {
            1 -> QSAnimType.Modal
            2 -> QSAnimType.Fade
            else -> QSAnimType.Push
        }
        context.show(
            intent, requestCode,
            animType
        )
    }

    /**
     * The Intent [open] would start for [request]: the system's for a non-web scheme, else the
     * mapped activity's with the link's extras; null for a method invoker or no mapping.
     */
    internal fun intent(request: QSRouterRequest): Intent? {
        val uri = request.uri
        val scheme = uri.scheme?.toLowerCase(Locale.getDefault())
        if (!(scheme.isNullOrBlank() || scheme == "http" || scheme == "https")) {
            return Intent(Intent.ACTION_VIEW, uri)
        }
        val mapping = getMapping(uri) ?: return null
        val activity = mapping.activity
        if (mapping.method != null || activity == null) return null
        mapping.parseExtras(request.bundle, uri)
        return Intent(request.context, activity).putExtras(request.bundle)
    }

    private fun getGlobalCallback(context: Context): QSRouterCallback? {
        // Cached only once a provider supplies one; until then each call checks the application
        // context again.
        var callback = globalCallback
        if (callback == null) {
            val applicationContext = context.applicationContext
            if (applicationContext is QSRouterCallbackProvider) {
                callback = applicationContext.provideRouterCallback()
                globalCallback = callback
            }
        }
        return callback
    }

}
