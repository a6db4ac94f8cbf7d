/*
 * Holds one nullable count that defaults to zero when omitted.
 */
package com.valneno.smileback.user.listen.examiner.setting.model

data class JDExamCount(val count: Int? = 0)
