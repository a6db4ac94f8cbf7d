/*
 * Immutable event pairing a record ID with a feedback list that may be null.
 */
package com.valneno.smileback.user.listen.feedback.event

import com.valneno.smileback.user.listen.feedback.model.JDFeedback

data class JDFeedbackEvent(val mRecordId: String, val mFeedbacks: List<JDFeedback>?)
