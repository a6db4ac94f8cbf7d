package com.valneno.module.consult.center.room

import android.view.View

class ConsultRoomOnViewCreated6HideFeedbackLambda(private val fragment: JDConsultRoomFragment) :
    () -> Unit {
    /**
     * This has the same effect as the step-5 success handler: the feedback entry is removed from
     * layout.
     */
    override fun invoke() {
        fragment.binding.layoutFeedback.visibility = View.GONE
    }
}
