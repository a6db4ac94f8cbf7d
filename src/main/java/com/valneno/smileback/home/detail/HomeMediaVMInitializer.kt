/*
 * Builds a fresh JDHomeMediaVM each time it is invoked, sharing no state.
 */
package com.valneno.smileback.home.detail

private object HomeMediaVMInitializer : () -> JDHomeMediaVM {

    override fun invoke(): JDHomeMediaVM = JDHomeMediaVM()
}
