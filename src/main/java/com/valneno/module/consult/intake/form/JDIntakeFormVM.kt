/*
 * A ViewModel that loads the intake form and publishes its page state through pageLiveData.
 * requestForm passes the repository's loadFormInfo call to execute together with pageLiveData, so
 * observers of that live data receive the outcome. A Retrofit Api for GET /capi/intake/apply is
 * also declared and created lazily from JDNetwork.
 */
package com.valneno.module.consult.intake.form

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.form.bean.IntakeFormData
import com.valneno.module.consult.intake.form.repostority.JDIntakeFormRepository
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class JDIntakeFormVM : ViewModel() {

  interface Api {
    @Headers("Content-type:application/json;charset=UTF-8")
    @GET("/capi/intake/apply")
    fun form(@Query("oldUserId") userId: String): Observable<JDResponse<IntakeFormData>>
  }

  private val api by lazy {
    JDNetwork.java().create(Api::class.java)
  }

  val pageLiveData by lazy {
    UiStateLiveData<IntakeFormData>()
  }

  private var repository = JDIntakeFormRepository()

  // 请求量表
  fun requestForm() {
    execute(pageLiveData) {
      repository.loadFormInfo()
    }
  }
}
