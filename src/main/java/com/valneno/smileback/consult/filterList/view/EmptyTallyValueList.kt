/*
 * Supplies a new empty mutable list of filter values each time it is invoked.
 */
package com.valneno.smileback.consult.filterList.view

import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue

private object EmptyTallyValueList : Function0<MutableList<JDConsultFilterValue>> {
    override fun invoke(): MutableList<JDConsultFilterValue> = mutableListOf()
}
