/*
 * Wraps a JDCounselingFormUpdateInfo in an event object, exposed read-only as info.
 */
package com.valneno.module.consult.appointment.platform.form

import com.valneno.module.consult.appointment.platform.model.JDCounselingFormUpdateInfo

class JDPlatformCounselingFormCommitEvent(val info: JDCounselingFormUpdateInfo)
