package com.valneno.smileback.net

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.open.qskit.QSApplication
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.lang.reflect.Type

/**
 * One-off requests to the Java API (JDNetwork.java()) without a Retrofit interface of their own,
 * for coroutines: get sends params as the query, post as a JSON body, postForm as form fields.
 * valueType is the class of the answer's data; elementType, when given, is the element class of a
 * List or the value class of a Map with String keys. headers are added to the request.
 */
object ApiS {

    suspend fun <T> get(
        url: String,
        valueType: Class<T>,
        params: Map<String, Any?>? = null,
        headers: Map<String, String>? = null,
        elementType: Class<*>? = null
    ): JDResponse<T> {
        val body = ApiRequest.service.get(url, ApiRequest.query(params), headers.orEmpty())
        return ApiRequest.parse(body, ApiRequest.type(valueType, elementType))
    }

    suspend fun <T> post(
        url: String,
        valueType: Class<T>,
        params: Map<String, Any?>? = null,
        headers: Map<String, String>? = null,
        elementType: Class<*>? = null
    ): JDResponse<T> {
        val body = ApiRequest.service.post(url, ApiRequest.json(params), headers.orEmpty())
        return ApiRequest.parse(body, ApiRequest.type(valueType, elementType))
    }

    suspend fun <T> postForm(
        url: String,
        valueType: Class<T>,
        params: Map<String, Any?>? = null,
        headers: Map<String, String>? = null,
        elementType: Class<*>? = null
    ): JDResponse<T> {
        val body = ApiRequest.service.postForm(url, ApiRequest.query(params), headers.orEmpty())
        return ApiRequest.parse(body, ApiRequest.type(valueType, elementType))
    }

    suspend inline fun <reified T> get(url: String, params: Map<String, Any?>? = null): JDResponse<T> {
        val body = ApiRequest.service.get(url, ApiRequest.query(params), emptyMap())
        return ApiRequest.parse(body, object : TypeToken<T>() {}.type)
    }

    suspend inline fun <reified T> post(url: String, params: Map<String, Any?>? = null): JDResponse<T> {
        val body = ApiRequest.service.post(url, ApiRequest.json(params), emptyMap())
        return ApiRequest.parse(body, object : TypeToken<T>() {}.type)
    }
}

/**
 * What ApiS and ApiX share: the @Url service on the Java API, the encoding of params and the
 * reading of the answer into a JDResponse.
 */
@PublishedApi
internal object ApiRequest {

    interface Service {
        @GET
        suspend fun get(@Url url: String, @QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): ResponseBody

        @POST
        suspend fun post(@Url url: String, @Body body: RequestBody, @HeaderMap headers: Map<String, String>): ResponseBody

        @FormUrlEncoded
        @POST
        suspend fun postForm(@Url url: String, @FieldMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): ResponseBody

        @GET
        fun getX(@Url url: String, @QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): io.reactivex.Observable<ResponseBody>

        @POST
        fun postX(@Url url: String, @Body body: RequestBody, @HeaderMap headers: Map<String, String>): io.reactivex.Observable<ResponseBody>

        @FormUrlEncoded
        @POST
        fun postFormX(@Url url: String, @FieldMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): io.reactivex.Observable<ResponseBody>
    }

    val service: Service by lazy { JDNetwork.java().create(Service::class.java) }

    private val gson: Gson by lazy { (Utils.getApp() as QSApplication).getAppUrls().gson() }

    /**
     * Null values are left out; every other value is sent as its text.
     */
    fun query(params: Map<String, Any?>?): Map<String, String> {
        val query = LinkedHashMap<String, String>()
        params?.forEach { (key, value) -> if (value != null) query[key] = value.toString() }
        return query
    }

    fun json(params: Map<String, Any?>?): RequestBody {
        return gson.toJson(params ?: emptyMap<String, Any?>())
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
    }

    fun type(valueType: Class<*>, elementType: Class<*>?): Type {
        return when {
            elementType == null -> valueType
            Map::class.java.isAssignableFrom(valueType) ->
                TypeToken.getParameterized(valueType, String::class.java, elementType).type
            else -> TypeToken.getParameterized(valueType, elementType).type
        }
    }

    /**
     * A successful answer to a Unit request carries Unit as its data, so data() does not fail on
     * the empty data such answers have.
     */
    fun <T> parse(body: ResponseBody, dataType: Type): JDResponse<T> {
        val type = TypeToken.getParameterized(JDResponse::class.java, if (dataType == Unit::class.java) Any::class.java else dataType).type
        val response: JDResponse<T> = body.use { gson.fromJson(it.charStream(), type) } ?: JDResponse()
        if (dataType == Unit::class.java) {
            @Suppress("UNCHECKED_CAST")
            response.data = if (response.success) Unit as T else null
        }
        return response
    }
}
