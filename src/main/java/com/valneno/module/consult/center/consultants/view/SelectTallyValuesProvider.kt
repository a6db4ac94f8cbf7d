/*
 * Builds and returns a new, empty mutable list of filter values each time it is invoked.
 */
package com.valneno.module.consult.center.consultants.view

import com.valneno.module.consult.search.model.JDConsultFilterValue

internal object SelectTallyValuesProvider : () -> MutableList<JDConsultFilterValue> {

    override fun invoke(): MutableList<JDConsultFilterValue> {
        return ArrayList<JDConsultFilterValue>()
    }
}
