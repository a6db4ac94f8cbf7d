/*
 * Immutable holder for an export outcome: a success flag, a count and a nullable list of export
 * records.
 */
package com.valneno.module.mood.export.model

class JDMoodExportResult(
    val isSuccess: Boolean,
    val recordCount: Int,
    val exportRecords: List<JDMoodExportRecord>?,
)
