/*
 * Supplier of filter values that returns a new, empty mutable list on every call.
 */
package com.valneno.smileback.consult.main.find.view

import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue

internal object CloseTallyValue : () -> List<JDConsultFilterValue> {
    override fun invoke(): List<JDConsultFilterValue> {
        return ArrayList()
    }

}
