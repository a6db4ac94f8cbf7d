/*
 * Turns a consultant-list request into a yes/no answer: true only when at least one consultant
 * comes back, and false on any failure.
 */
package com.valneno.module.consult.center.consultants.filter.city

import com.valneno.module.consult.search.model.JDConsultListData
import com.valneno.smileback.net.JDObserver

class CheckParamHaveConsultantObserver(private val callback: ((Boolean) -> Unit)?) :
    JDObserver<JDConsultListData>() {

    override fun onSuccess(data: JDConsultListData?) {
        callback?.invoke(data?.consultants?.isNotEmpty() == true)
    }

    override fun onFail(error: Throwable) {
        callback?.invoke(false)
    }
}
