/*
 * Factory that constructs a fresh JDConsultantTimeVM on every invoke call.
 */
package com.valneno.module.consult.center.room

internal data object ConsultTimeVmProvider : Function0<JDConsultantTimeVM> {
    override fun invoke(): JDConsultantTimeVM {
        return JDConsultantTimeVM()
    }
}
