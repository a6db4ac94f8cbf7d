/*
 * Holds three nullable flags, consult, crs and test, any of which may be absent.
 */
package com.valneno.module.mine.main.center.bean

data class JDMineEyesInfoBean(val consult: Boolean?, val crs: Boolean?, val test: Boolean?)
