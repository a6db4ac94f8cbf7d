/*
 * Describes one expert and derives a location label and a relative detail path from its fields.
 * getAddress builds the label from location, or from locationInfo when location is null. It passes
 * each city through getCity and caches the result on the first call.
 */
package com.valneno.smileback.user.follow.model

import android.text.TextUtils

class JDUserFollowExpert(
    val id: String?, // 专家ID
    val realname: String?, // 专家名称
    val realName: String?, // 专家名称
    val counseling_price: String?, // 价格
    val location: List<Location>?, // 城市、地址
    val locationInfo: List<Location>?, // 地址
    val expert_title: ExpertTitle?, // 专家头衔
    val settledType: Int?, // 2自营专家、3林业专家、其他为普通专家
    val storeName: String?, // 门店名称
    val thumbUrl: String? // 专家头像
) {

    // 专家地址
    class Location {
        var city: String? = null
        var address: String? = null
    }

    // 专家头衔
    class ExpertTitle {
        var label: String? = null
        var value: String? = null
    }

    // 是否是港澳台及海外
    private fun isOverseas(city: String): Boolean {
        return "港澳台及海外" == city
    }

    // 是否是港澳台
    private fun isWebPage(city: String): Boolean {
        return "港澳台" == city
    }

    // 获取市区名称
    private fun getCity(target: String?): String? {
        var city: String? = null
        if (target.isNullOrBlank()) return city
        val elements = target.split(",")
        // Four comma-separated parts are read by position, and any other count falls back to the
        // last part.
        if (elements.size == 4) {
            // elements length is 4
            // "中国","北京","北京","海淀区"
            // "港澳台及海外","港澳台","香港特别行政区","香港特别行政区"
            city = elements[2]
            // When the first part is the overseas marker, the city is the second part unless that
            // part is the 港澳台 region, which keeps the third part.
            if (isOverseas(elements[0])) {
                if (isWebPage(elements[1])) {
                    // "港澳台及海外","港澳台","香港特别行政区","香港特别行政区"
                    city = elements[2]
                } else {
                    // "港澳台及海外","新加坡","新加坡","新加坡"
                    city = elements[1]
                }
            }
        } else {
            // elements length is not 4
            // "朝阳区"
            city = elements[elements.size - 1]
        }
        return city
    }

    // 获取专家地址
    private var address: String? = null
    fun getAddress(): String? {
        // An empty result is cached too, so edits to Location fields after the first call are not
        // reflected.
        if (address == null) {
            val builder = StringBuilder()
            val locationArray = location ?: locationInfo
            if (!locationArray.isNullOrEmpty()) {
                val count = locationArray.size
                var index = 0
                while (index < count) {
                    val location = locationArray[index]
                    // A slash is added only once the builder holds text, so a leading entry that
                    // yields nothing leaves no separator.
                    if (builder.isNotEmpty()) builder.append("/")
                    builder.append(getCity(location.city) ?: "")
                    // The address follows its city after a space only when it is non-empty; for
                    // example, 海淀区 with address A and 朝阳区 without one give "海淀区 A/朝阳区".
                    if (TextUtils.isEmpty(location.address)) {
                        ++index
                        continue
                    }
                    builder.append(" ").append(location.address)
                    ++index
                }
            }
            address = builder.toString()
        }
        return address
    }

    // 获取专家详情链接
    fun getDetailUrl(): String {
        // settledType 2 and 3 get their own path segments, and any other value, null included,
        // uses the experts path; a null id is written as the text null.
        return when (settledType) {
            2 -> "/proprietary/" + id + "?jdxl_utm_source=position&jdxl_utm_medium=experts_follow&jdxl_utm_term=202201"
            3 -> "/forester/" + id + "?jdxl_utm_source=position&jdxl_utm_medium=experts_follow&jdxl_utm_term=202201"
            else -> "/experts/" + id + "?jdxl_utm_source=position&jdxl_utm_medium=experts_follow&jdxl_utm_term=202201"
        }
    }

    companion object {
        const val TYPE_SUPERIOR = "superior_expert"

        const val TYPE_JUNIOR = "junior_expert"

        const val TYPE_LEARNER = "learner_expert"

        const val TYPE_STUDENT = "student_expert"
    }
}
