/*
 * Plain class holding two boolean flags, without data-class equality or copy.
 */
package com.valneno.smileback.user.listen.feedback.model

class JDFeedbackResultData(val firstNormalFeedbackToday: Boolean, val negativeFeedback:Boolean)
