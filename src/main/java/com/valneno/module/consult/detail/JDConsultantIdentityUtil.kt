/*
 * Classifies a counselor identity string by exact, case-sensitive comparison against four fixed
 * values; a null or unrecognised identity makes every check return false.
 */
package com.valneno.module.consult.detail

object JDConsultantIdentityUtil {
    fun isMature(
        identity: String?
    ): Boolean {
        return identity == "matureCounselor"
    }

    fun isTrainee(
        identity: String?
    ): Boolean {
        return identity == "traineeCounselor"
    }

    fun isNovice(
        identity: String?
    ): Boolean {
        return identity == "noviceCounselor"
    }

    fun isStudent(
        identity: String?
    ): Boolean {
        return identity == "studentCounselor"
    }
}
