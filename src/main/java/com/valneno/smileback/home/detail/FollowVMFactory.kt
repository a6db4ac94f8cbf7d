/*
 * Builds a new JDFollowVM on each invocation, so separate calls never share an instance.
 */
package com.valneno.smileback.home.detail

import com.valneno.smileback.home.JDFollowVM

object FollowVMFactory : () -> JDFollowVM {
    override fun invoke(): JDFollowVM {
        return JDFollowVM();
    }
}
