/*
 * Models an evaluation report as nested immutable data classes: one overall score, a list of score
 * ranges, and per-section dimensions with their own part score and ranges. Every property is
 * nullable and defaults to null, so callers must null-check each value.
 */
package com.valneno.module.consult.evaluation.qa.bean

data class JDConsultEvaluationReportData(
    val global_score: GlobalScore? = null,
    val score_ranges: List<ScoreRange>? = null,
    val section_dimensions: List<SectionDimension>? = null,
    val testing_id: String? = null,
    val title: String? = null,
    val description: String? = null,
) {
    /**
     * Has the same fields as PartScore plus a diagnosis.
     */
    data class GlobalScore(
        val evaluate: String? = null,
        val diagnosis: String? = null,
        val max_score: Int? = null,
        val min_score: Int? = null,
        val score: Int? = null,
        val score_index: Int? = null,
        val score_title: String? = null,
    )

    /**
     * Used both in the report's top-level list and in each section dimension.
     */
    data class ScoreRange(
        val max_score: Int? = null,
        val min_score: Int? = null,
        val name: String? = null,
        val title: String? = null,
    )

    data class SectionDimension(
        val name: String? = null,
        val part_score: PartScore? = null,
        val score_ranges: List<ScoreRange>? = null,
    )

    data class PartScore(
        val evaluate: String? = null,
        val max_score: Int? = null,
        val min_score: Int? = null,
        val score: Int? = null,
        val score_index: Int? = null,
        val score_title: String? = null,
    )
}
