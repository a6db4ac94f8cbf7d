/*
 * Holds a consultant search filter selection and turns it into one flat string-to-string request
 * parameter map. zipParams fills that map in a fixed order: location, price, plague, gender,
 * method, times, type, otherPerson, frame, language, sort, other, other2. Up to the sort step, a
 * later write to a key that already exists overwrites the earlier value. The other step appends to
 * existing values instead, and other2 only fills keys that are missing or empty. Selections with
 * several values are joined with commas.
 */
package com.valneno.module.consult.center.consultants.bean

import com.valneno.module.consult.center.consultants.filter.price.JDConsultantPriceFilterEntity
import com.valneno.module.consult.center.consultants.filter.sort.JDConsultantSortTypeFilterEntity
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.common.StringUtils

class JDConsultantSelectFilterInfo {

    // provinceName、cityName、regionName 或定位参数
    var city: JDConsultantSelectFilterCity? = null

    // gtPrice、ltPrice
    var price: JDConsultantPriceFilterEntity? = null

    // 用逗号分割
    var plague: MutableMap<String, MutableList<JDConsultFilterValue>>? = null

    // gender
    var gender: JDConsultFilterValue? = null

    // typeId
    var method: JDConsultFilterValue? = null

    // times
    var timeDays: MutableList<JDConsultFilterValue>? = null

    // times
    // timeDays、timeSlots为pairs组合成times=["周一":"上午", "周二":"下午"](用逗号分割)
    var timeSlots: MutableList<JDConsultFilterValue?>? = null

    // receiveGroup
    var type: JDConsultFilterValue? = null

    // specialGroup（可多选，用逗号分割）
    var otherPerson: MutableList<JDConsultFilterValue>? = null

    // language
    var language: MutableList<JDConsultFilterValue>? = null

    var frame: MutableMap<String, MutableList<JDConsultFilterValue>>? = null

    // sortType
    var sort: JDConsultantSortTypeFilterEntity? = null

    var other: MutableList<JDConsultFilterValue>? = null

    var other2: MutableMap<String, String>? = null

    var totalParams: MutableMap<String, String>? = null

    // params
    fun zipParams(): Map<String, String> {
        // 合并所有参数
        val params = mutableMapOf<String, String>()
        // totalParams points to the same map that is filled below and returned, so after the call
        // it holds the complete result; each call replaces it with a fresh map.
        totalParams = params

        // address city
        if (city != null) {
            // When the city entry's key is "location", only the location info's params are copied
            // and province, city and region names are skipped entirely.
            if (city?.cityValue?.key == "location") {
                val map = city?.cityValue?.locationInfo?.params
                if (!map.isNullOrEmpty()) {
                    params.putAll(map)
                }
            } else {
                val provinceValue = city?.provinceValue?.value
                if (!provinceValue.isNullOrEmpty()) {
                    val key = city?.provinceValue?.key
                    if (key.isNullOrEmpty()) {
                        params["provinceName"] = provinceValue
                    } else {
                        // A non-empty key is passed through StringUtils.lineToHump and used as the
                        // parameter name; otherwise the fixed name on the line above is used, and
                        // the same rule applies to city and region below.
                        params[StringUtils.lineToHump(key)] = provinceValue
                    }
                }
                val cityValue = city?.cityValue?.value
                if (!cityValue.isNullOrEmpty()) {
                    val key = city?.cityValue?.key
                    if (key.isNullOrEmpty()) {
                        params["cityName"] = cityValue
                    } else {
                        params[StringUtils.lineToHump(key)] = cityValue
                    }
                }
                val regionValue = city?.regionValue?.value
                if (!regionValue.isNullOrEmpty()) {
                    val key = city?.regionValue?.key
                    if (key.isNullOrEmpty()) {
                        params["regionName"] = regionValue
                    } else {
                        params[StringUtils.lineToHump(key)] = regionValue
                    }
                }
            }
        }
        // price
        if (price != null) {
            // Both bounds are written whenever price is set, even if only one bound was chosen.
            params["gtPrice"] = price?.gtPrice.toString()
            params["ltPrice"] = price?.ltPrice.toString()
        }
        // plague
        if (!plague.isNullOrEmpty()) {
            // Each map key becomes its own parameter, with its values joined in list order, e.g.
            // values [a, b] give "a,b"; an empty list writes nothing for that key.
            plague?.forEach { t, u ->
                val sb = StringBuilder()
                if (u.isNotEmpty()) {
                    u.forEach {
                        if (sb.isNotEmpty()) {
                            sb.append(",")
                        }
                        sb.append(it.value)
                    }
                }
                if (sb.isNotEmpty()) {
                    params[t] = sb.toString()
                }
            }
        }
        // gender
        if (gender != null) {
            // The key comes from the selected value and falls back to "gender"; a null value still
            // writes the key, with an empty string.
            params[gender?.key ?: "gender"] = gender?.value ?: ""
        }
        // method
        if (method != null) {
            params[method?.key ?: "typeId"] = method?.value ?: ""
        }
        // times
        if (!timeDays.isNullOrEmpty()) {
            var sb = StringBuilder()
            // Builds the cross product of days and slots, e.g. days [Mon, Tue] with slots [AM]
            // give "Mon:AM,Tue:AM". If timeSlots is null or empty, no times parameter is written
            // even though days are selected.
            timeDays?.forEach { timeDays ->
                timeDays?.value?.let { timeDaysValue ->
                    timeSlots?.forEach { timeSlots ->
                        timeSlots?.value?.let { timeSlotsValue ->
                            if (sb.isNotEmpty()) {
                                sb.append(",")
                            }
                            sb.append(timeDaysValue)
                            sb.append(":")
                            sb.append(timeSlotsValue)
                        }
                    }
                }
            }
            if (sb.isNotEmpty()) {
                params["times"] = sb.toString()
            }
        } else if (!timeSlots.isNullOrEmpty() && timeSlots?.firstOrNull()?.value != "0") {
            var sb = StringBuilder()
            timeSlots?.forEach { timeSlots ->
                timeSlots?.value?.let { timeSlotsValue ->
                    if (sb.isNotEmpty()) {
                        sb.append(",")
                    }
                    sb.append(timeSlotsValue)
                }
            }
            if (sb.isNotEmpty()) {
                params["times"] = sb.toString()
            }
        }

        // type
        val array = arrayListOf<JDConsultFilterValue>()
        if (type != null) {
            // Wrapping the single type in a list reuses the join logic; with at most one element
            // the result is just its value.
            array.add(type!!)
        }
        if (array.isNotEmpty()) {
            var sb = StringBuilder()
            array.forEach {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(it.value)
            }
            if (sb.isNotEmpty()) {
                // The parameter name comes from the first element's key, falling back to
                // "receiveGroup".
                params[array.firstOrNull()?.key ?: "receiveGroup"] = sb.toString()
            }
        }

        // otherPerson
        if (!otherPerson.isNullOrEmpty()) {
            var sb = StringBuilder()
            otherPerson?.forEach {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(it.value)
            }
            if (sb.isNotEmpty()) {
                // Only the first selected item's key names the parameter for the whole joined
                // list.
                params[otherPerson?.firstOrNull()?.key ?: "specialGroup"] = sb.toString()
            }
        }

        // frame
        if (!frame.isNullOrEmpty()) {
            // Handled like plague, but because it runs later it overwrites any plague entry that
            // uses the same key.
            frame?.forEach { t, u ->
                val sb = StringBuilder()
                if (u.isNotEmpty()) {
                    u.forEach {
                        if (sb.isNotEmpty()) {
                            sb.append(",")
                        }
                        sb.append(it.value)
                    }
                }
                if (sb.isNotEmpty()) {
                    params[t] = sb.toString()
                }
            }
        }

        // language
        if (!language.isNullOrEmpty()) {
            var sb = StringBuilder()
            language?.forEach {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(it.value)
            }
            if (sb.isNotEmpty()) {
                params[language?.firstOrNull()?.key ?: "language"] = sb.toString()
            }
        }

        // sort
        if (sort != null) {
            // sortType is written only when the sort entity has non-null params.
            sort?.params?.let { params["sortType"] = it }
        }

        // other
        other?.forEach {
            // Entries from other append instead of overwrite: an existing "a" plus value "b"
            // becomes "a,b". Entries with an empty key or value are skipped.
            val key = it.key
            val value = it.value
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                val xValue = params.get(key)
                if (xValue.isNullOrEmpty()) {
                    params.put(key, value)
                } else {
                    params.put(key, "$xValue,$value")
                }
            }
        }

        // other2 只补充尚未设置的参数
        other2?.forEach {
            val key = it.key
            val value = it.value
            // An existing empty value counts as unset and is replaced, while any non-empty value
            // from the earlier steps is kept as is.
            if (key.isNotEmpty() && value.isNotEmpty()) {
                val xValue = params.get(key)
                if (xValue.isNullOrEmpty()) {
                    params.put(key, value)
                }
            }
        }

        // This is the same instance stored in totalParams, so changes made by a caller to the
        // returned map also show up there.
        return params
    }
}
