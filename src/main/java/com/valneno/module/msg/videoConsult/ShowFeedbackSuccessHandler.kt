/*
 * Fills the received enterprise feedback info with details from the consult info, then hands it to
 * the activity to show.
 */
package com.valneno.module.msg.videoConsult

import com.valneno.module.msg.videoConsult.model.JDVideoConsultEnterpriseFeedbackInfo
import com.valneno.module.msg.videoConsult.model.JDVideoConsultInfo

internal class ShowFeedbackSuccessHandler(
    private val info: JDVideoConsultInfo?,
    private val activity: JDVideoConsultActivity
) : (JDVideoConsultEnterpriseFeedbackInfo) -> Unit {
    override fun invoke(it: JDVideoConsultEnterpriseFeedbackInfo) {
        // If info is null, every field here is set to null, overwriting any values already
        // present.
        it.consultantName = info?.consultantName
        it.times = info?.times
        it.recordId = info?.recordId
        it.expertId = info?.consultantId
        it.channelId = info?.channelId

        activity.showEnterpriseFeedback(it)
    }
}
