/*
 * Fills a score result card from a JDTestResultData: score, total, title and evaluation text, a
 * segment bar built from the score ranges, and an optional symptom-index block. setData works in a
 * fixed order: it hides the index block, fills the main card, picks the card colour from the last
 * score range, builds one Segment per range, then shows the index block only when type is 1.
 * dealContent strips tag-like markup from server text before it is shown.
 */
package com.valneno.module.testing.scale.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.testing.scale.bean.JDTestResultData
import com.valneno.module.testing.scale.bean.Segment
import com.valneno.smileback.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.android.synthetic.main.jd_test_scale_top_card_view.view.*
import java.util.regex.Pattern

/**
 * 量表测评结果卡片
 */
class JDTestScaleTopCardView : QMUIConstraintLayout {
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(
        context, attributeSet
    ) {
        // Inflating into this view attaches the layout's children here, so the synthetic view
        // references used in setData resolve on this card.
        LayoutInflater.from(context)
            .inflate(R.layout.jd_test_scale_top_card_view, this)
    }

    fun setData(data: JDTestResultData) {
        // Reset on every call, so a reused card that showed the index block before will not keep
        // it for a later type other than 1.
        layoutExponent.visibility = View.GONE
        // Both fonts are loaded from assets on every call; if either file is missing from assets,
        // createFromAsset throws.
        val typefaceTitle = Typeface.createFromAsset(context.assets, "font/siyuan-heavy.ttf")
        val typefaceNum = Typeface.createFromAsset(context.assets, "font/D-DIN-Bold.ttf")
        data.result?.let {
            textCardNum.typeface = typefaceNum
            textCardCount.typeface = typefaceNum
            textCardNum.text = "${it.score}"
            textCardCount.text = "/" + it.total_score
            textCardName.typeface = typefaceTitle
            textCardName.text = it.title
            // Double quotes are removed first, then dealContent strips tags and spaces.
            val evaluate = it.evaluate?.replace("\"", "")
            textCardResult.text = dealContent(evaluate)
            // With null or empty ranges the bar is not configured, and the background stays as it
            // was.
            if (!it.score_ranges.isNullOrEmpty()) {
                segmentBar.setSliderType(1)
                when {
                    (it.score!! < it.score_ranges[it.score_ranges.size - 1].max_score!! && it.score > it.score_ranges[it.score_ranges.size - 1].min_score!!) || it.score == it.score_ranges[it.score_ranges.size - 1].max_score || it.score == it.score_ranges[it.score_ranges.size - 1].min_score!! -> {
                        segmentBar.setSliderImage(R.drawable.jd_test_point_abnomal)
                        setBackgroundResource(R.drawable.jd_test_scale_top_card_red)
                    }
                    else -> {
                        segmentBar.setSliderImage(R.drawable.jd_test_point_nomal)
                        setBackgroundResource(R.drawable.jd_test_scale_top_card_blue)
                    }
                }
                val segments = mutableListOf<Segment>()
                // A range is highlighted with white and translucent white when min ≤ score ≤ max.
                // The two highlighted branches below build identical segments. Ranges that do not
                // contain the score get colour 0.
                it.score_ranges.forEachIndexed { index, scoreRange ->
                    when {
                        (it.score!! < scoreRange.max_score!! && it.score > scoreRange.min_score!!) -> {
                            // Every range except the last has its end widened by one, so adjacent
                            // integer ranges meet on the bar. For example, 0–9 and 10–19 become
                            // 0–10 and 10–19, while the last range keeps its own max.
                            if (index == it.score_ranges.size - 1) {
                                segments.add(
                                    Segment(
                                        scoreRange.min_score!!.toFloat(),
                                        scoreRange.max_score!!.toFloat(),
                                        Color.parseColor("#ffffff"),
                                        Color.parseColor("#4dffffff")
                                    ).setTopDescriptionText(scoreRange.name)
                                )
                            } else {
                                segments.add(
                                    Segment(
                                        scoreRange.min_score!!.toFloat(),
                                        (scoreRange.max_score!!.toFloat()) + 1,
                                        Color.parseColor("#ffffff"),
                                        Color.parseColor("#4dffffff")
                                    ).setTopDescriptionText(scoreRange.name)
                                )
                            }
                        }
                        // Catches a score equal to a bound, which the strict comparison above does
                        // not include.
                        it.score == scoreRange.max_score || it.score == scoreRange.min_score!! -> {
                            if (index == it.score_ranges.size - 1) {
                                segments.add(
                                    Segment(
                                        scoreRange.min_score!!.toFloat(),
                                        scoreRange.max_score!!.toFloat(),
                                        Color.parseColor("#ffffff"),
                                        Color.parseColor("#4dffffff")
                                    ).setTopDescriptionText(scoreRange.name)
                                )
                            } else {
                                segments.add(
                                    Segment(
                                        scoreRange.min_score!!.toFloat(),
                                        (scoreRange.max_score!!.toFloat()) + 1,
                                        Color.parseColor("#ffffff"),
                                        Color.parseColor("#4dffffff")
                                    ).setTopDescriptionText(scoreRange.name)
                                )
                            }
                        }
                        else -> {
                            if (index == it.score_ranges.size - 1) {
                                segments.add(
                                    Segment(
                                        scoreRange.min_score!!.toFloat(),
                                        scoreRange.max_score!!.toFloat(),
                                        0
                                    ).setTopDescriptionText(scoreRange.name)
                                )
                            } else {
                                segments.add(
                                    Segment(
                                        scoreRange.min_score!!.toFloat(),
                                        (scoreRange.max_score!!.toFloat()) + 1,
                                        0
                                    ).setTopDescriptionText(scoreRange.name)
                                )
                            }
                        }
                    }
                }
                // The colour, value and segments are all set before the method returns. The value
                // is the raw score, drawn against the segment bounds.
                segmentBar.setPathColor(Color.WHITE)
                segmentBar.setValue(it.score.toFloat())
                segmentBar.setSegments(segments)
            }
        }
        // Only type 1 shows the symptom-index block. Type 2 and every other type hide it.
        when (data.type) {
            1 -> {
                layoutExponent.visibility = View.VISIBLE
                data.result?.let {
                    // A null or blank index hides both the label and the number.
                    if (it.symptom_index.isNullOrBlank()) {
                        textCardExponentIntro.visibility = View.GONE
                        textCardExponent.visibility = View.GONE
                    } else {
                        textCardExponentIntro.visibility = View.VISIBLE
                        textCardExponent.visibility = View.VISIBLE
                        textCardExponentIntro.typeface = typefaceTitle
                        textCardExponentIntro.text = "总症状指数"
                        textCardExponent.typeface = typefaceNum
                        textCardExponent.text = it.symptom_index
                    }
                    // When the description is null or empty, textCardExponentResult is not touched
                    // and keeps any earlier text.
                    if (!it.symptom_descn.isNullOrEmpty()) {
                        textCardExponentResult.text =
                            dealContent(it.symptom_descn.replace("\"", ""))
                    }
                }
            }
            2 -> {
                layoutExponent.visibility = View.GONE
            }
            else -> {
                layoutExponent.visibility = View.GONE
            }
        }
    }

    /**
     * Returns null for null input. Text with no tag match is returned unchanged, spaces included.
     * Otherwise every <...> run is removed and then all spaces are dropped. For example, "<p>a
     * b</p>" becomes "ab".
     */
    fun dealContent(content: String?): String? {
        if (content == null) return null
        // The pattern is compiled again on each call. The second alternative only matches what the
        // first already covers.
        val pattern = Pattern.compile("(<.+?>)|(</.+?>)")
        val htmlMatcher = pattern.matcher(content)
        var str = content
        while (htmlMatcher.find()) {
            // replaceAll always works on the whole original content, so running the loop more than
            // once still gives the same result.
            val restr = htmlMatcher.replaceAll("")
            str = restr.replace(" ", "")
        }
        return str
    }
}
