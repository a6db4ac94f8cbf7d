package com.valneno.module.consult.appointment.platform.page.confirm

import com.open.qskit.router.navigation

internal class NewCounselingRedirect(
    private val fragment: JDPlatformCounselingConfirmFragment,
) : Function0<Unit> {

    override fun invoke() {
        // Reopens the new-counseling route with orderable_id=0, then finishes this activity.
        fragment.navigation("/counselings/new/:${fragment.vm.expertId}?orderable_id=0")
        fragment.activity?.finish()
    }

}
