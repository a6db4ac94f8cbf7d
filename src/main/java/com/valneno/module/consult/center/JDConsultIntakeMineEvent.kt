package com.valneno.module.consult.center

/**
 * Both light-mark flags default to false, so callers that set only visibility and the red point
 * leave them off.
 */
data class JDConsultIntakeMineEvent(val show: Boolean, val showRedPoint: Boolean,
                                    val showPlanLightMark: Boolean = false,
                                    val showTrackingLightMark: Boolean = false)
