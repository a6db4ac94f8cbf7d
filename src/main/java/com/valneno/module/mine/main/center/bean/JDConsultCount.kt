/*
 * Wrapper carrying an optional count bean under data, null when absent.
 */
package com.valneno.module.mine.main.center.bean

data class JDConsultCount(val data: JDConsultCountBean? = null)
