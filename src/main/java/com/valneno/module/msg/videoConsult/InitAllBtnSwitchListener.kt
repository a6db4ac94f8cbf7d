/*
 * Takes a requested SDK choice and asks the activity's video consult manager to switch SDKs only
 * when it differs from the current one.
 */
package com.valneno.module.msg.videoConsult

internal class InitAllBtnSwitchListener(private val activity: JDVideoConsultActivity) : (Boolean) -> Unit {
    override fun invoke(useSwSdk: Boolean) {
        if (activity.videoConsultManager.useSwSdk != useSwSdk) {
            activity.videoConsultManager.activeSwitchSdk(activity, InitAllBtnSwitchCallback(activity))
        }
    }
}
