/*
 * Groups mood tags under a sort id and name; every field, including the list, may be null.
 */
package com.valneno.module.mood.common

import java.io.Serializable

class JDMoodTagGroup(
    val tagSortId: String?,
    val sortName: String?,
    val tags: ArrayList<JDMoodTag>?
) : Serializable {

    class JDMoodTag(val tagId: Int, val tagName: String?) : Serializable

}
