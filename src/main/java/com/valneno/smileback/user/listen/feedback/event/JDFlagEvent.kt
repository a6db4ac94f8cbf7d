/*
 * Same fields as JDFeedbackEvent: a record ID and a feedback list that may be null.
 */
package com.valneno.smileback.user.listen.feedback.event

import com.valneno.smileback.user.listen.feedback.model.JDFeedback

data class JDFlagEvent(val mRecordId: String, val mFeedbacks: List<JDFeedback>?)
