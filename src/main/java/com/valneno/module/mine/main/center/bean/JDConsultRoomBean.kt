/*
 * Data holder with three nullable text fields and a nullable routing string.
 */
package com.valneno.module.mine.main.center.bean

data class JDConsultRoomBean(
        val first: String?,
        val second: String?,
        val third: String?,

        val routing: String?
)
