/*
 * Sends profile changes to the server as a PUT with a JSON body, then copies the same values into
 * the locally cached user. Only a non-null nickname, a non-null avatar and a non-blank birthday
 * are put in the body. The cache update runs in doOnNext, before the observer is notified.
 */
package com.valneno.module.mine.edit

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT

class JDMineEditVM {

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @PUT("/japi/v1/user/info")
        fun edit(@Body map: MutableMap<String, String>): Observable<JDResponse<Any>>
    }

    private val api: Api = JDNetwork.java().create(Api::class.java)

    /**
     * avatar is sent as given; the edit screen passes the uploaded image URL, or null when no
     * image was picked.
     */
    fun user(name: String?, avatar: String?, birthday: String?, observer: JDObserver<Any>) {
        // A LinkedHashMap keeps its keys in insertion order: nickname, avatar, birthday.
        val data = LinkedHashMap<String, String>()
        name?.let {
            data["nickname"] = name
        }
        avatar?.let {
            data["avatar"] = it
        }
        if (!birthday.isNullOrBlank()) {
            data["birthday"] = birthday
        }
        api.edit(data)
            .doOnNext {
                // Keep the locally cached user in sync with the saved profile
                JDUserHelper.get.updateUserInfo(
                    JDUserHelper.get.user()?.uid,
                    userName = name,
                    avatar = avatar,
                    birthday = birthday
                )
            }
            .task(observer)
    }
}
