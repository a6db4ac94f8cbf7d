/*
 * Wraps one home feed entry and reads extra fields from its extContent JSON, which is either an
 * object or an array. jsonObject reads it as an object, for the show time and orientation;
 * jsonList reads it as an array. isItTime compares showTime with the clock, and isLiving keeps the
 * first answer it gets.
 */
package com.valneno.module.home.main.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.open.qskit.extension.getInt
import com.open.qskit.extension.getLong

class JDHomeMainFeedData(
    val id: String?,
    val type: String?,
    val title: String?,
    val subtitle: String?,
    val summary: String?,
    val author: String?,
    val authorCover: String?,
    val authorUrl: String?,
    val coverUrl: String?,
    val contentUrl: String?,
    val link: String?,
    val favoritesCount: Int,
    val viewCount: Int,
    val extContent: JsonElement?,
) {
    var styleIndex: Int = 0

    val jsonObject: JsonObject?
        get() {
            val jsonElement = extContent
            // Also null when extContent is an array or a primitive, so the object reader and the
            // array reader never both see data.
            if (jsonElement == null || !jsonElement.isJsonObject) {
                return null
            }
            return jsonElement.asJsonObject
        }

    val showTime: Long
        get() {
            // Falls back to 0 when extContent is not an object or the key yields null, which makes
            // isItTime false.
            return jsonObject?.getLong("showTime") ?: 0L
        }

    private var _jsonList: MutableList<JsonObject>? = null

    val jsonList: List<JsonObject>
        get() {
            // Built on first read and reused after that.
            _jsonList?.let {
                return it
            }
            val jsonArray: MutableList<JsonObject> = mutableListOf()
            val element = extContent
            if (element != null && element.isJsonArray) {
                // Non-object entries are dropped, so ["a", {...}] gives a one-element list; a
                // non-array extContent gives an empty list.
                element.getAsJsonArray().forEach { element ->
                    if (element.isJsonObject) {
                        jsonArray.add(element.asJsonObject)
                    }
                }
            }
            _jsonList = jsonArray
            return jsonArray
        }

    fun isItTime(): Boolean {
        // With showTime 1000, a clock of 999 gives false and a clock of 1000 or later gives true.
        return showTime > 0 && (System.currentTimeMillis() >= showTime)
    }

    private var _isLiving: Boolean? = null

    val isLiving: Boolean
        get() {
            // Keeps the first isItTime result, so an entry read before its show time stays false
            // for the life of this object.
            _isLiving?.let {
                return it
            }
            val tmp = isItTime()
            _isLiving = tmp
            return tmp
        }

    val isLivePortrait: Boolean
        get() {
            // True only when orientation equals 2.
            return jsonObject.getInt("orientation") == 2
        }
}
