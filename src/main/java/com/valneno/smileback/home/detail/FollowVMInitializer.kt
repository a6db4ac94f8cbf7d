/*
 * Builds a fresh JDFollowVM each time it is invoked, sharing no state.
 */
package com.valneno.smileback.home.detail

import com.valneno.smileback.home.JDFollowVM

private object FollowVMInitializer : () -> JDFollowVM {

    override fun invoke(): JDFollowVM = JDFollowVM()
}
