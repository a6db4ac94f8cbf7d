/*
 * Describes the assessment types on offer and which one is chosen.
 */
package com.valneno.module.consult.intake.appointment.forest

data class JDConsultAppointmentForestObjectData(
    val alreadySelect: Boolean? = null,
    val assessmentType: String? = null,
    val progressId: String? = null,
    val targetList: List<Target>? = null
) {
    fun hasSelect(): Boolean {
        // A null, empty or "0" assessmentType all count as nothing chosen.
        return !assessmentType.isNullOrEmpty() && assessmentType != "0"
    }

    fun getSelectItem(): Target? {
        // Returns the first target whose type equals assessmentType, or null when none match or
        // the list is null.
        return targetList?.find { it.type == assessmentType }
    }

    data class Target(
        val describe: List<String>? = null,
        val describeStr: String? = null,
        val title: String? = null,
        val type: String? = null
    ) {
        /**
         * Type codes matched against assessmentType.
         */
        companion object {
            const val TYPE_FAMILY = "4"

            const val TYPE_ADULT = "1"
            const val TYPE_PARTNER = "3"
            const val TYPE_CHILDREN = "2"
        }
    }
}
