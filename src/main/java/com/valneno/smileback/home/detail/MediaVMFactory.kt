/*
 * Builds a new JDHomeMediaVM on each invocation, so separate calls never share an instance.
 */
package com.valneno.smileback.home.detail

object MediaVMFactory : () -> JDHomeMediaVM {
    override fun invoke(): JDHomeMediaVM {
        return JDHomeMediaVM();
    }
}
