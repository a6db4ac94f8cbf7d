/*
 * Fills a score card from an evaluation report: the score, a "/max" suffix, the title and cleaned
 * result text, plus a segment bar built from the report's score ranges. The constructor inflates
 * the views and applies custom fonts once. After that, setData fills the views and picks a red or
 * blue look, depending on whether the score falls in the last range. Before display, dealContent
 * strips quotes and tags from the evaluation text.
 */
package com.valneno.module.consult.evaluation.result

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationReportData
import com.valneno.module.testing.scale.bean.Segment
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultEvaluationResultCardBinding
import com.open.qskit.extension.inflateBinding
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import java.util.regex.Pattern

class JDConsultEvaluationResultCardView(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    QMUIConstraintLayout(context, attributeSet) {

    /**
     * This initializer is declared above init, so it runs first and the views exist when the
     * typefaces are applied.
     */
    private val binding =
        inflateBinding(ViewConsultEvaluationResultCardBinding::class.java, LayoutInflater.from(context), this, true)

    init {
        // Both fonts are read from assets each time a card is built, and a missing file fails at
        // construction.
        val ttfs = Typeface.createFromAsset(context.assets, "font/siyuan-heavy.ttf")
        val dinTypeface = Typeface.createFromAsset(context.assets, "font/D-DIN-Bold.ttf")
        binding.textCardNum.typeface = dinTypeface
        binding.textCardCount.typeface = dinTypeface
        binding.textCardName.typeface = ttfs
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: JDConsultEvaluationReportData?) {
        // With null data, nothing is changed and the views keep their previous content.
        data ?: return

        binding.apply {
            textCardNum.text = data.global_score?.score?.toString()
            textCardCount.text = data.global_score?.max_score?.let { "/$it" }
            textCardName.text = data.global_score?.score_title
            textCardResult.text = dealContent(data.global_score?.evaluate)
            // Without ranges, the texts are still set, but the bar and background keep whatever
            // they had before.
            if (data.score_ranges.isNullOrEmpty()) return@apply
            // A missing score counts as 0, which always gets the normal slider and blue
            // background.
            val value = data.global_score?.score ?: 0
            binding.segmentBar.setSliderType(1)
            if (value > 0) {
                // The card turns red only for a score inside the last range, inclusive. With
                // ranges 0..9 and 10..20, a score of 15 is red and 5 is blue, and a missing bound
                // counts as 0.
                if (value <= (data.score_ranges?.lastOrNull()?.max_score ?: 0)
                    && value >= (data.score_ranges?.lastOrNull()?.min_score ?: 0)
                ) {
                    binding.segmentBar.setSliderImage(R.drawable.jd_test_point_abnomal)
                    binding.layoutCard.setBackgroundResource(R.drawable.jd_test_scale_top_card_red)
                } else {
                    binding.segmentBar.setSliderImage(R.drawable.jd_test_point_nomal)
                    binding.layoutCard.setBackgroundResource(R.drawable.jd_test_scale_top_card_blue)
                }
            } else {
                // A score of zero or less skips the range test, so it stays blue even when the
                // last range starts at 0.
                binding.segmentBar.setSliderImage(R.drawable.jd_test_point_nomal)
                binding.layoutCard.setBackgroundResource(R.drawable.jd_test_scale_top_card_blue)
            }
            val segments = mutableListOf<Segment>()
            data.score_ranges?.let {
                // Every range is tested separately, so a score on a bound shared by two ranges
                // highlights both.
                for ((index, range) in it.withIndex()) {
                    // The range containing the score is highlighted; the last range keeps its max as the end
                    if (value <= (range.max_score ?: 0) && value >= (range.min_score ?: 0)) {
                        if (index == it.size - 1) {
                            segments.add(
                                Segment(
                                    range.min_score?.toFloat() ?: 0f,
                                    (range.max_score?.toFloat() ?: 0f),
                                    Color.parseColor("#ffffff"),
                                    Color.parseColor("#4dffffff")
                                ).setTopDescriptionText(range.name)
                            )
                        } else {
                            // Adding 1 closes the gap between integer ranges: 0..9 becomes a
                            // segment from 0 to 10, which meets the next range starting at 10.
                            segments.add(
                                Segment(
                                    range.min_score?.toFloat() ?: 0f,
                                    (range.max_score?.toFloat() ?: 0f) + 1,
                                    Color.parseColor("#ffffff"),
                                    Color.parseColor("#4dffffff")
                                ).setTopDescriptionText(range.name)
                            )
                        }
                    } else {
                        // Ranges that do not hold the score get the three-argument form with
                        // colour 0.
                        if (index == it.size - 1) {
                            segments.add(
                                Segment(
                                    range.min_score?.toFloat() ?: 0f,
                                    (range.max_score?.toFloat() ?: 0f),
                                    0
                                ).setTopDescriptionText(range.name)
                            )
                        } else {
                            segments.add(
                                Segment(
                                    range.min_score?.toFloat() ?: 0f,
                                    (range.max_score?.toFloat() ?: 0f) + 1,
                                    0
                                ).setTopDescriptionText(range.name)
                            )
                        }
                    }
                }
            }
            binding.segmentBar.pathColor = Color.WHITE
            // The slider position uses the same raw score units as the range bounds.
            binding.segmentBar.value = value.toFloat()
            binding.segmentBar.segments = segments
        }
    }

    // Removes quotes and HTML tags; spaces are removed only when a tag was found
    fun dealContent(contentIn: String?): String? {
        contentIn ?: return null
        val pattern = Pattern.compile("(<.+?>)|(</.+?>)")
        // Quotes are removed before tag matching, so they are dropped even from text that has no
        // tags.
        var content = contentIn.replace("\"", "")
        val matcher = pattern.matcher(content)
        // replaceAll clears every tag at once, and later loop passes repeat idempotent work. "<b>a
        // b</b>" becomes "ab", while "a b" with no tag keeps its space.
        while (matcher.find()) {
            content = matcher.replaceAll("")
            content = content.replace(" ", "")
        }
        return content
    }

}
