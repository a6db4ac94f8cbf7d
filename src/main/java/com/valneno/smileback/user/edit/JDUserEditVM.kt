/*
 * Sends a profile edit to the server as a PUT with a JSON body, then writes the same values into
 * JDUserHelper's cached user. user builds the body from only the non-null fields, so callers
 * choose what changes by passing null for the rest.
 */
package com.valneno.smileback.user.edit

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT

class JDUserEditVM {

    interface Api {

        /** 编辑用户资料 */
        @Headers("Content-type:application/json;charset=UTF-8")
        @PUT("/japi/v1/user/info")
        fun edit(@Body map: MutableMap<String, String>): Observable<JDResponse<Any>>

    }

    private val api: Api = JDNetwork.java().create(Api::class.java)

    fun user(name: String?, avatar: String?, birthday: String?, observer: JDObserver<Any>) {
        val map: MutableMap<String, String> = mutableMapOf()
        if (name != null) {
            map["nickname"] = name
        }
        if (avatar != null) {
            map["avatar"] = avatar
        }
        // A blank birthday is left out like a null one, whereas an empty nickname would still be
        // sent.
        if (!birthday.isNullOrBlank()) {
            map["birthday"] = birthday
        }
        // The cache update runs in doOnNext, before each response reaches downstream. It receives
        // the raw arguments, including a null avatar or birthday for fields that were not sent.
        val ob = api.edit(map).doOnNext {
            val uid = JDUserHelper.get.user()?.uid
            JDUserHelper.get.updateUserInfo(
                uid,
                name,
                avatar,
                birthday = birthday
            )
        }
        ob.task(observer)
    }
}
