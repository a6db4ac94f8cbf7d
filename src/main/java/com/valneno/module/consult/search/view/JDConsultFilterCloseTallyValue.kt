/*
 * Supplies a new, empty filter-value list each time it is invoked.
 */
package com.valneno.module.consult.search.view

import com.valneno.module.consult.search.model.JDConsultFilterValue

private object JDConsultFilterCloseTallyValue : () -> List<JDConsultFilterValue> {

    override fun invoke(): List<JDConsultFilterValue> = arrayListOf()
}
