/*
 * Lets a bulk-selection list ask whether a node is selected and report when it changes.
 */
package com.valneno.module.course.download.model

interface JDCourseBulkSelectListener {

    fun isSelected(item: JDCourseBulkCatalogue?): Boolean

    fun selectedItem(select: Boolean, item: JDCourseBulkCatalogue?)
}
