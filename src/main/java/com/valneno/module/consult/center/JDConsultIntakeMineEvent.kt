package com.valneno.module.consult.center

/**
 * Both light-mark flags default to false, so callers that set only visibility and the red point
 * leave them off. progressId is the intake progress the "my archives" entry opens.
 */
data class JDConsultIntakeMineEvent(val show: Boolean, val showRedPoint: Boolean,
                                    val showPlanLightMark: Boolean = false,
                                    val showTrackingLightMark: Boolean = false,
                                    val progressId: String? = null)
