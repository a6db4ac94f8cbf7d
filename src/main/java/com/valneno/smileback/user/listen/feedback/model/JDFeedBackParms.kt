package com.valneno.smileback.user.listen.feedback.model

/**
 * Data class pairing a record ID with a non-null feedback list.
 */
data class JDFeedBackParms(val recordId: String, val contentList: List<JDFeedback>)
