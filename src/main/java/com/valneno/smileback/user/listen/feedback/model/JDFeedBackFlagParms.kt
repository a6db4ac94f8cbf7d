/*
 * Plain class, so no generated equals or copy; holds a record ID and a non-null feedback list.
 */
package com.valneno.smileback.user.listen.feedback.model

class JDFeedBackFlagParms(val recordId: String, val data: List<JDFeedback>)
