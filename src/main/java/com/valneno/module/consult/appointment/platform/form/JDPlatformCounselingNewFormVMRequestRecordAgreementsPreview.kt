/*
 * Fetches the agreements preview for a record's expert; a null record passes a null expert id to
 * the repository.
 */
package com.valneno.module.consult.appointment.platform.form

import com.valneno.module.consult.appointment.platform.model.JDPlatformCounselingNewRecordInfo

suspend fun JDPlatformCounselingNewFormVM.requestRecordAgreementsPreview(
    record: JDPlatformCounselingNewRecordInfo.Record?,
    quotaPayChannel: String
) =
    repository.agreementsPreview(record?.expert_id, quotaPayChannel)
