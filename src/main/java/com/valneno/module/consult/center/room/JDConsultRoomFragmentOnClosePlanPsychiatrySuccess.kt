/*
 * Success callback that calls the fragment adapter's psychiatry-plan close handler once for each
 * successful result.
 */
package com.valneno.module.consult.center.room

internal class JDConsultRoomFragmentOnClosePlanPsychiatrySuccess(private val fragment: JDConsultRoomFragment) :
    ((Boolean) -> Unit) {

    override fun invoke(psychiatry: Boolean) {
        fragment
            .mAdapter
            .onClosePlanPsychiatry()
    }

}
