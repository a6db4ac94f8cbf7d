/*
 * Pairs a label with a gender code; 1 is male, 2 female.
 */
package com.valneno.module.consult.intake.appointment.intake

data class GenderVo(
    val text: String,
    val gender: Int?,//1 男 2 女 3 不限
) {
    val isMale get() = gender == 1
    val isFemale get() = gender == 2
}
