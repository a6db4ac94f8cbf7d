/*
 * Keeps an app-wide flag from the getUserUnReceive endpoint in step with the logged-in user. The
 * object registers as a user-change listener on first access; each change resets the flag to false
 * and, for a non-null user, calls refresh. refresh sends the request only while logged in and
 * observes the result with observeForever, which is not tied to any lifecycle.
 */
package com.valneno.module.mine.main

import androidx.lifecycle.MutableLiveData
import com.valneno.module.mine.main.model.JDMineMainIntegralInfoData
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import kotlinx.coroutines.GlobalScope
import retrofit2.http.GET

object JDMineMainInfoHelper : JDUserChangedListener {

    private val repository = Repository()

    var unReceiveLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * An unset or null value reads as false, so callers get a plain Boolean.
     */
    val unReceive: Boolean
        get() = unReceiveLiveData.value ?: false

    init {
        JDUserHelper.get.addUserChangedListener(this)
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        // Clearing first keeps the previous user's flag from showing, including after logout.
        unReceiveLiveData.value = false
        if (user != null) {
            refresh()
        }
    }

    fun refresh() {
        if (JDUserHelper.isLogin())
            GlobalScope.execute {
                repository.getUserUnReceive()
            }.observeForever {
                onSuccess { data ->
                    // The user may have logged out while the request was running
                    if (JDUserHelper.isLogin()) {
                        // If dataOrNull gives null, the value is set to null, which unReceive
                        // reports as false.
                        unReceiveLiveData.value = data?.isHaveUnReceive
                    }
                }
            }
    }

    private class Repository {

        interface Api {

            @GET("/jops/operation/v1/integralTask/getUserUnReceive")
            suspend fun getUserUnReceive(): JDResponse<JDMineMainIntegralInfoData>
        }

        private val api = JDNetwork.java().create(Api::class.java)

        suspend fun getUserUnReceive() =
            response(api.getUserUnReceive()).dataOrNull()
    }
}
