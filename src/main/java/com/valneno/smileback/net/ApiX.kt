/*
 * Each method works out the data type, builds a request on ApiRequest's Observable service, and
 * maps the raw body through ApiRequest.parse into a JDResponse. The Class-based methods take
 * optional headers and an element class. The reified ones read the whole generic type from T and
 * send no headers. get and postForm send params as text pairs, while post sends them as a JSON
 * body.
 */
package com.valneno.smileback.net

import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

/**
 * ApiS for RxJava: the same one-off requests to the Java API, answered as an Observable of the
 * JDResponse (cold: nothing is sent until it is subscribed).
 */
object ApiX {

    fun <T> get(
        url: String,
        valueType: Class<T>,
        params: Map<String, Any?>? = null,
        headers: Map<String, String>? = null,
        elementType: Class<*>? = null
    ): Observable<JDResponse<T>> {
        // The type is worked out once, when the Observable is built, and every subscription reuses
        // it. For example, List with String gives List<String>.
        val type = ApiRequest.type(valueType, elementType)
        // A null params map gives an empty query, and null values are dropped. parse runs on
        // whichever thread delivers the body, since no scheduler is set here.
        return ApiRequest.service.getX(url, ApiRequest.query(params), headers.orEmpty())
            .map { ApiRequest.parse<T>(it, type) }
    }

    fun <T> post(
        url: String,
        valueType: Class<T>,
        params: Map<String, Any?>? = null,
        headers: Map<String, String>? = null,
        elementType: Class<*>? = null
    ): Observable<JDResponse<T>> {
        val type = ApiRequest.type(valueType, elementType)
        return ApiRequest.service.postX(url, ApiRequest.json(params), headers.orEmpty())
            .map { ApiRequest.parse<T>(it, type) }
    }

    fun <T> postForm(
        url: String,
        valueType: Class<T>,
        params: Map<String, Any?>? = null,
        headers: Map<String, String>? = null,
        elementType: Class<*>? = null
    ): Observable<JDResponse<T>> {
        // Params go as form fields, with the same text encoding and null-dropping as a query.
        val type = ApiRequest.type(valueType, elementType)
        return ApiRequest.service.postFormX(url, ApiRequest.query(params), headers.orEmpty())
            .map { ApiRequest.parse<T>(it, type) }
    }

    inline fun <reified T> get(url: String, params: Map<String, Any?>? = null): Observable<JDResponse<T>> {
        // TypeToken keeps T's full generic type, such as List<String>, which a Class cannot carry.
        // With T as Unit, parse gives Unit data on success.
        val type = object : TypeToken<T>() {}.type
        return ApiRequest.service.getX(url, ApiRequest.query(params), emptyMap())
            .map { ApiRequest.parse<T>(it, type) }
    }

    inline fun <reified T> post(url: String, params: Map<String, Any?>? = null): Observable<JDResponse<T>> {
        val type = object : TypeToken<T>() {}.type
        // A null params map is sent as the JSON body {}.
        return ApiRequest.service.postX(url, ApiRequest.json(params), emptyMap())
            .map { ApiRequest.parse<T>(it, type) }
    }
}
