package com.valneno.module.consult.center.room

internal class ShowLoadingAction(private val fragment: JDConsultRoomFragment) : (() -> Unit) {
    override fun invoke() {
        // When needShowLoading is false the status view is left unchanged.
        if (fragment.needShowLoading) {
            fragment.binding.statusView.showLoading()
        }
    }
}
