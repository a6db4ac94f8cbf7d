/*
 * Holds an evaluation total and a nullable list of evaluation entries.
 */
package com.valneno.smileback.main.evaluate.list

data class JDEvaluate(
        val total: Int?,
        val evaluations: List<JDMainEvaluate>?)
