/*
 * Plugs a given Gson into Retrofit both ways: answer bodies are read into the declared type, and
 * request objects are written as UTF-8 JSON bodies. Each type's adapter is fetched once, when
 * Retrofit builds the converter, and reused for every call.
 */
package com.open.qskit.net.converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.open.qskit.net.QSNetwork
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets

/**
 * Gson conversion for Retrofit; a body that does not convert is reported to
 * QSNetwork.gsonConverterExceptionListener before the error goes on to the caller.
 */
class AppGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {

        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

        fun create(gson: Gson): AppGsonConverterFactory {
            return AppGsonConverterFactory(gson)
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // body.use closes the answer body whether reading ends normally or throws.
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                try {
                    val reader = gson.newJsonReader(it.charStream())
                    val result = adapter.read(reader)
                    // Content after the first value, such as a second object, makes the read fail
                    // rather than being ignored.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                    result
                } catch (e: Throwable) {
                    // Every failure in this block, including the trailing-content check, reaches
                    // the listener with the target type and is then rethrown, so Retrofit still
                    // delivers the error.
                    QSNetwork.gsonConverterExceptionListener?.onException(type, e)
                    throw e
                }
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type)) as com.google.gson.TypeAdapter<Any?>
        return Converter<Any?, RequestBody> { value ->
            val buffer = Buffer()
            val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
            val jsonWriter = gson.newJsonWriter(writer)
            adapter.write(jsonWriter, value)
            // Closing flushes the OutputStreamWriter; without it the last characters could stay in
            // its buffer and the body would come out cut short.
            jsonWriter.close()
            buffer.readByteString().toRequestBody(MEDIA_TYPE)
        }
    }
}
