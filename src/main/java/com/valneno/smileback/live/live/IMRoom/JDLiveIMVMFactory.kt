/*
 * Supplies a new JDLiveIMVM on every invoke call and caches nothing.
 */
package com.valneno.smileback.live.live.IMRoom

object JDLiveIMVMFactory : () -> JDLiveIMVM {

    override fun invoke(): JDLiveIMVM {
        return JDLiveIMVM()
    }

}
