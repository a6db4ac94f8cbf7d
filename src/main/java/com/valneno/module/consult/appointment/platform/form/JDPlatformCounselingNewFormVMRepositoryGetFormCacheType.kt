/*
 * Captures the generic type List of FormVo for Gson, so a cached JSON array deserializes into
 * FormVo elements.
 */
package com.valneno.module.consult.appointment.platform.form

import com.google.gson.reflect.TypeToken
import com.valneno.module.consult.appointment.platform.model.JDCounselingFormUpdateInfo

private class JDPlatformCounselingNewFormVMRepositoryGetFormCacheType :
    TypeToken<List<JDCounselingFormUpdateInfo.FormVo>>()
