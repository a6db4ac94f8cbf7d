/*
 * Makes sure a device token is stored by asking the version endpoint for one when none is saved,
 * then writing it back through RubyDeviceToken. The Retrofit interface is built lazily on first
 * use, and the request runs on an IO thread with its result observed on the main thread.
 */
package com.valneno.smileback.launch

import com.blankj.utilcode.util.DeviceUtils
import com.valneno.smileback.RubyDeviceToken
import com.valneno.smileback.common.net.Response
import com.valneno.smileback.main.update.Version
import com.valneno.smileback.net.JDNetwork
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class JDLaunchVM {

  private val api by lazy { JDNetwork.ruby().create(JDApiLaunch::class.java) }

  /**
   * 确保有 deviceToken
   */
  fun initOldTokenIfNeed() {
    val deviceToken = RubyDeviceToken.getDeviceToken()
    // Only a missing or empty token sends the request, so once a token is saved, later calls do
    // nothing.
    if (deviceToken.isNullOrEmpty()) {
      // 版本信息
      val map = mutableMapOf<String, String>()
      map["os"] = "Android"
      map["package"] = "com.valneno.smileback"
      map["version"] = "11.1.0"
      map["device_id"] = DeviceUtils.getUniqueDeviceId()
      // retry(2) resubscribes up to twice on error, giving at most three attempts.
      val version = JDLaunchVM().api.version(map)
        .retry(2)
      version
        .doOnNext {
          // A null response or null data skips saving, which leaves the token empty so the next
          // call tries again.
          it?.data?.let { data ->
            RubyDeviceToken.setDeviceToken(data.device_token)
          }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe()
    }
  }


  internal interface JDApiLaunch {

    @FormUrlEncoded
    @POST("api/v1/version")
    fun version(@FieldMap params: Map<String, String>): Observable<Response<Version>>

  }

}
