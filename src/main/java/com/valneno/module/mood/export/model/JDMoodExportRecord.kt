/*
 * Immutable holder for an export entry: a record count, an export timestamp and a nullable export
 * URL.
 */
package com.valneno.module.mood.export.model

class JDMoodExportRecord(
    val recordCount: Int,
    val exportTime: Long,
    val exportUrl: String?,
)
