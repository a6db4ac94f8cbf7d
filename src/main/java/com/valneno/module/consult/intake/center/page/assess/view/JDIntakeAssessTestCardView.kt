/*
 * Fills an inflated assessment card from one assessment's testing report, showing the title, the
 * score over the total, a result title and the evaluation text with markup removed. When score
 * ranges are present it also builds a segmented bar. The card turns red with an abnormal slider if
 * the score falls in the last range, and blue otherwise. setData reads everything from its
 * argument on each call and keeps no state between calls, and dealContent is the helper that
 * cleans the evaluation text.
 */
package com.valneno.module.consult.intake.center.page.assess.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.intake.center.bean.JDIntakeAssessWork
import com.valneno.module.testing.scale.bean.Segment
import com.valneno.module.testing.scale.view.SegmentedBarView
import com.valneno.smileback.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Inflates its card layout into itself, so every findViewById below looks up children of that
 * layout.
 */
class JDIntakeAssessTestCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet ?= null
): QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_assess_test_card, this)
    }

    fun setData(work: JDIntakeAssessWork) {
        // A missing work payload, testing data or report leaves the card unchanged; a missing
        // result leaves only the title set.
        val testingData = work.workData?.testingData ?: return
        val testingReport = testingData.testingReport ?: return
        findViewById<AppCompatTextView>(R.id.textTestName).text = testingReport.title
        val result = testingReport.result ?: return
        // Both typefaces are loaded from assets again on every call.
        val fontFace = Typeface.createFromAsset(context.assets, "font/siyuan-heavy.ttf")
        val fontFaceNum = Typeface.createFromAsset(context.assets, "font/BebasNeue.otf")
        findViewById<AppCompatTextView>(R.id.textCardNum).typeface = fontFaceNum
        findViewById<AppCompatTextView>(R.id.textCardCount).typeface = fontFaceNum
        findViewById<AppCompatTextView>(R.id.textCardNum).text = result.score?.toString()
        findViewById<AppCompatTextView>(R.id.textCardCount).text = "/" + result.total_score
        findViewById<AppCompatTextView>(R.id.textCardName).typeface = fontFace
        findViewById<AppCompatTextView>(R.id.textCardName).text = result.title
        // Double quotes are stripped before the tag removal in dealContent.
        val content = result.evaluate?.replace("\"", "")
        findViewById<AppCompatTextView>(R.id.textCardResult).text = dealContent(content)
        val scoreRanges = result.score_ranges
        // With no ranges, the texts stay filled in but the segmented bar and the card colour are
        // never configured.
        if (scoreRanges.isNullOrEmpty()) return
        findViewById<SegmentedBarView>(R.id.segmentBar).setSliderType(1)

        // A missing score counts as 0 for the range comparisons.
        val resultScore = result.score ?: 0
        // A score inside the last range is shown as abnormal
        if (resultScore < (scoreRanges.last().max_score ?: 0) && resultScore > (scoreRanges.last().min_score ?: 0)
            || result.score == scoreRanges.last().max_score || result.score == (scoreRanges.last().min_score ?: 0)) {
            // Example: with a last range of 20–30, a score of 20, 25 or 30 selects the red card,
            // and 19 selects blue.
            findViewById<SegmentedBarView>(R.id.segmentBar).setSliderImage(R.drawable.jd_test_point_abnomal)
            findViewById<QMUIConstraintLayout>(R.id.cardContent).setBackgroundResource(R.drawable.jd_test_scale_top_card_red)
        } else {
            findViewById<SegmentedBarView>(R.id.segmentBar).setSliderImage(R.drawable.jd_test_point_nomal)
            findViewById<QMUIConstraintLayout>(R.id.cardContent).setBackgroundResource(R.drawable.jd_test_scale_top_card_blue)
        }
        // The range that holds the score is drawn with a white fill and a translucent second
        // colour. Every other range gets only the fainter translucent colour.
        val segmentList = ArrayList<Segment>()
        scoreRanges.forEachIndexed { index, segment ->
            if (resultScore < (segment.max_score ?: 0) && resultScore > (segment.min_score ?: 0)
                || result.score == segment.max_score || result.score == (segment.min_score ?: 0)) {
                if (index == scoreRanges.size - 1) {
                    segmentList.add(
                        Segment(
                            segment.min_score?.toFloat() ?: 0f,
                            segment.max_score?.toFloat() ?: 0f,
                            Color.WHITE,
                            Color.parseColor("#4dffffff")
                        )
                            .setTopDescriptionText(segment.name)
                    )
                } else {
                    // For every range but the last, max is extended by 1 so that adjacent integer
                    // ranges meet on the bar. For example, ranges 0–9, 10–19 and 20–30 become
                    // segments 0–10, 10–20 and 20–30.
                    segmentList.add(
                        Segment(
                            segment.min_score?.toFloat() ?: 0f,
                            (segment.max_score?.toFloat() ?: 0f) + 1,
                            Color.WHITE,
                            Color.parseColor("#4dffffff")
                        )
                            .setTopDescriptionText(segment.name)
                    )
                }

            } else {
                if (index == scoreRanges.size - 1) {
                    segmentList.add(
                        Segment(
                            segment.min_score?.toFloat() ?: 0f,
                            segment.max_score?.toFloat() ?: 0f,
                            Color.parseColor("#30ffffff")
                        )
                            .setTopDescriptionText(segment.name)
                    )
                } else {
                    segmentList.add(
                        Segment(
                            segment.min_score?.toFloat() ?: 0f,
                            (segment.max_score?.toFloat() ?: 0f) + 1,
                            Color.parseColor("#30ffffff")
                        )
                            .setTopDescriptionText(segment.name)
                    )
                }
            }
            // These calls sit inside the loop, so the bar is updated after each range, and the
            // last pass gives it the list holding every range.
            findViewById<SegmentedBarView>(R.id.segmentBar).setPathColor(Color.WHITE)
            findViewById<SegmentedBarView>(R.id.segmentBar).setValue(result.score?.toFloat() ?: 0f)
            findViewById<SegmentedBarView>(R.id.segmentBar).setSegments(segmentList)
        }
    }

    // Strips HTML tags and spaces from the content
    fun dealContent(content: String?): String {
        // The lazy match takes each tag up to its first closing bracket, so "<p>a b</p>" yields
        // "ab".
        val regex = "(<.+?>)|(</.+?>)"
        val pattern = Pattern.compile(regex)
        // Null input becomes the empty string.
        var string = content ?: ""
        val matcher = pattern.matcher(string)
        // Spaces are removed only when at least one tag was found. Text with no tags is returned
        // as is, spaces included.
        while (matcher.find()) {
            string = matcher.replaceAll("")
            string = string.replace(" ", "")
        }
        return string
    }
}
