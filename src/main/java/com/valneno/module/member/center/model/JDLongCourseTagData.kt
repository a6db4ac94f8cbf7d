/*
 * Holds a current flag plus optional light and dark icon strings, each defaulting to empty.
 */
package com.valneno.module.member.center.model

data class JDLongCourseTagData(val ifCurrent: Boolean,
                               val icon: String? = "",
                               val darkIcon: String? = ""
)
