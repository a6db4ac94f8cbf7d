/*
 * Holds the chosen province, city and region filter values as mutable nullable vars, each starting
 * null.
 */
package com.valneno.module.consult.center.consultants.bean

import com.valneno.module.consult.search.model.JDConsultFilterValue

data class JDConsultantSelectFilterCity(
    var provinceValue: JDConsultFilterValue? = null,
    var cityValue: JDConsultFilterValue? = null,
    var regionValue: JDConsultFilterValue? = null
)
