/*
 * Holds the paging state of a message list, with page counts defaulting to zero.
 */
package com.valneno.module.course.room.model

data class JDClassMsgPageNation(val limit: Int? = 0, val maxId: String? = null,
                                val page: Int? = 0, val totalPage: Int? = 0, val totalCount: Int? = 0)
