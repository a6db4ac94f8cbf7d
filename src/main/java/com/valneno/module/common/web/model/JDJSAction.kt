/*
 * Parses a JSON message from the web page into a method name, a callback cid and a data string,
 * then offers it to a fixed chain of handlers in order until one claims it. If none claims it, the
 * action goes to the web view's shared callback. Gson is configured so that any String field
 * holding a JSON object or array keeps it as raw JSON text, which lets each handler decode data
 * into its own type later. Parse errors and handler exceptions are logged and then dropped.
 */
package com.valneno.module.common.web.model

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.valneno.module.common.web.web.JDWebView
import java.lang.reflect.Type

class JDJSAction(
    val method: String? = null,
    val cid: String? = null,
    val data: String? = null
) {

    companion object {

        /**
         * A single Gson built by create() is shared by every parse.
         */
        private val gson = JDXLJsonDeserializer.create()

        fun parseJSAction(json: String?): JDJSAction? {
            return gson.fromJson(json, JDJSAction::class.java)
        }

        fun handle(webView: JDWebView, json: String?) {
            // Malformed JSON is logged and ends the call; a null parse result, such as for null
            // input, also ends it silently.
            val action = (try {
                parseJSAction(json)
            } catch (e: Exception) {
                LogUtils.e("解析JSON异常", e)
                return
            }) ?: return
            try {
                // Each handler is created and tried only when the previous ones declined the action
                if (JDJSActionHandleNavbar(webView, action).handle()) return
                if (JDJSActionHandleNavigator(webView, action).handle()) return
                if (JDJSActionHandleImage(webView, action).handle()) return
                if (JDJSActionHandleTracker(webView, action).handle()) return
                if (JDJSActionHandleWebImage(webView, action).handle()) return
                if (JDJSActionHandleNotification(webView, action).handle()) return
                if (JDJSActionHandleWindow(webView, action).handle()) return

                // Reached only when all seven handlers returned false.
                JDWebView.callback.jsActionHandle(webView, action)
            } catch (throwable: Exception) {
                LogUtils.e("处理JSAction异常: ${action.method}", throwable)
            }
        }
    }

    class JDXLJsonDeserializer : JsonDeserializer<String> {
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String {
            return if (json.isJsonObject) {
                json.toString()
            } else json.asString
        }

        companion object {
            fun create(): Gson {
                return GsonBuilder()
                    .registerTypeAdapter(String::class.java, JsonDeserializer { json, type, jsonDeserializationContext ->
                        if (json.isJsonObject || json.isJsonArray) {
                            json.toString()
                        } else json.asString
                    })
                    .create()
            }
        }
    }

}
