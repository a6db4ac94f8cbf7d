/*
 * Shows the recommended consultants with the fragment's track and exposure helpers. Unlike the
 * error and clearing paths, this one also passes the exposure helper.
 */
package com.valneno.module.consult.detail

import com.valneno.module.consult.detail.bean.JDConsultantDetailRmdEntity

class ObservePageDataRmdListHandler(private val fragment: JDConsultantDetailPlatformFragment) :
    Function1<List<JDConsultantDetailRmdEntity>?, Unit> {
    override fun invoke(it: List<JDConsultantDetailRmdEntity>?) {
        fragment.binding.rmdView.setList(it, fragment.trackHelper, fragment.exposureHelper)
    }
}
