/*
 * Carries one non-null isSuccess flag; unlike the sibling beans, it cannot be null.
 */
package com.valneno.module.mine.main.center.bean

data class JDMineEyesControlBean(val isSuccess: Boolean)
