/*
 * Carries a family edit request: a command code plus optional member fields.
 */
package com.valneno.module.consult.intake.appointment.family.model

class IntakeFamilyEditEvent(
    val command: Int,
    val rank: Int? = null,
    var relationship: String? = null,
    var phone: String? = null,
    var age: Int? = null
)
