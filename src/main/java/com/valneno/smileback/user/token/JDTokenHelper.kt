/*
 * Exposes the logged-in user's tokens through JDUserHelper and extracts user ids from the access
 * token's payload into a JDUser.
 */
package com.valneno.smileback.user.token

import android.util.Base64
import com.valneno.module.user.db.JDUser
import org.json.JSONObject

class JDTokenHelper private constructor() {

    val accessToken: String?
        get() = JDUserHelper.get.user()?.accessToken

    val refreshToken: String?
        get() = JDUserHelper.get.user()?.refreshToken

    fun updateToken(accessToken: String?, refreshToken: String?) {
        JDUserHelper.get.updateToken(accessToken, refreshToken)
    }

    /**
     * Returns false if either token is missing, if the access token has no second dot-separated
     * segment, or if decoding or JSON parsing throws.
     */
    fun parseToken(user: JDUser): Boolean {

        if (user.accessToken.isNullOrEmpty() || user.refreshToken.isNullOrEmpty()) {
            return false
        }

        try {

            var uid: String
            var o_uid: String
            var newUid: String

            user.accessToken?.let { accessToken ->

                val result = accessToken

                // For a token "h.p.s", parts[1] is "p", which is Base64-decoded into a JSON
                // object.
                val parts = result.split(".")
                val secondPart = parts.getOrNull(1)

                if (secondPart != null) {

                    val data = String(Base64.decode(secondPart, Base64.DEFAULT))

                    val jsonObject = JSONObject(data)
                    // The sub field is itself a JSON string, so it is parsed a second time.
                    val jsonSub = jsonObject.getString("sub")
                    val jsonSubJsonObject = JSONObject(jsonSub)

                    uid = jsonSubJsonObject.getString("uid")
                    o_uid = jsonSubJsonObject.getString("o_uid")
                    newUid = uid

                    // o_uid is stored as uid and uid as newUid; only the passed object is changed.
                    user.uid = o_uid
                    user.newUid = newUid

                    return true
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            return false
        }

        return false
    }

    companion object {

        val get: JDTokenHelper = JDTokenHelper()
    }
}
