/*
 * Describes the app's URL table: the map keys of keys are URL identifiers, and values resolves
 * each one for a given environment name; the other hooks let subclasses customize Gson and the
 * Retrofit and OkHttp builders.
 */
package com.open.qskit

import com.google.gson.Gson
import com.open.qskit.net.QSGson
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class QSUrlConfig : QSConfig {

    abstract val keys: Map<String, String>

    abstract fun values(env: String, key: String): QSUrlData

    data class QSUrlData(val url: String, val des: String? = null)

    open fun gson(): Gson {
        return QSGson.create()
    }

    open fun clientBuilder(env: String, key: String, builder: Retrofit.Builder): Retrofit.Builder {
        return builder
    }

    open fun httpBuilder(env: String, key: String, builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }
}
