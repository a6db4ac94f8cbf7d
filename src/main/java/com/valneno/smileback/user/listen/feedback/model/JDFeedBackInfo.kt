/*
 * Wraps a feedback list that may be null in one immutable value.
 */
package com.valneno.smileback.user.listen.feedback.model

data class JDFeedBackInfo(val feedback: List<JDFeedback>?)
