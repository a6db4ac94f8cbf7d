/*
 * Holds case manager details for intake payment; every field is nullable and defaults to null, so
 * any subset may be supplied.
 */
package com.valneno.module.consult.intake.pay.bean

data class IntakeCaseManagerInfo(

        // 个案经理id
        val cmId: Int? = null,

        // 头像
        val cmImage: String? = null,

        // 个案经理介绍
        val greetings: String? = null,

        // 所属运营品牌
        val serviceName: String? = null

)
