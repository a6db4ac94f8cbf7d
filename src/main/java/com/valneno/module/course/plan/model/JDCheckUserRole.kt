/*
 * Carries one nullable flag telling whether the user is a test user.
 */
package com.valneno.module.course.plan.model

data class JDCheckUserRole(
    val is_test_user: Boolean?
)
