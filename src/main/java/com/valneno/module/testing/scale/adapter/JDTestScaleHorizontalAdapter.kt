/*
 * Binds one scored dimension per row: name and level text, score over maximum in asset fonts, an
 * evaluation text with its tags stripped, and a segmented bar. Each range of the item becomes a
 * bar segment. Only the range that contains the score gets a color pair, and the last range uses a
 * different pair from the others. Tapping a row opens JDTestScaleSheet with the full list and that
 * row's position.
 */
package com.valneno.module.testing.scale.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.testing.scale.bean.JDTestSecondDimensionsData
import com.valneno.module.testing.scale.bean.Segment
import com.valneno.module.testing.scale.dialog.JDTestScaleSheet
import com.valneno.module.testing.scale.view.SegmentedBarView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.onClick
import java.util.regex.Pattern

class JDTestScaleHorizontalAdapter :
    BaseQuickAdapter<JDTestSecondDimensionsData, BaseViewHolder>(R.layout.jd_test_scale_horizontal_item) {

    override fun convert(helper: BaseViewHolder, item: JDTestSecondDimensionsData?) {
        item ?: return

        // Both typefaces are loaded from assets again on every bind.
        val font: Typeface = Typeface.createFromAsset(mContext.assets, "font/siyuan-heavy.ttf")
        val font1: Typeface = Typeface.createFromAsset(mContext.assets, "font/D-DIN-Bold.ttf")

        helper.setText(R.id.textScaleItemType, item.name)
            .setTypeface(R.id.textScaleItemType, font)
            .setText(R.id.textScaleItemLevel, item.title)
            .setText(R.id.textScaleItemNum, java.lang.String.valueOf(item.score))
            .setTypeface(R.id.textScaleItemNum, font1)
            .setText(R.id.textScaleItemCount, "/" + item.max_score)
            .setTypeface(R.id.textScaleItemCount, font1)
        // Double quotes are removed before tag stripping; a null evaluation becomes an empty
        // string.
        val temp = item.evaluate?.replace("\"", "") ?: ""
        helper.getView<TextView>(R.id.textScaleItemIntro).text = dealContent(temp)
        helper.itemView.onClick {
            val sheet = JDTestScaleSheet()
            sheet.arguments = Bundle().apply {
                putInt("position", helper.layoutPosition)
                // The whole adapter list is copied in, not just this item, together with the
                // tapped index; the cast below needs the adapter's context to be a JDBaseActivity.
                putParcelableArrayList("data", ArrayList(mData))
            }
            sheet.show((mContext as JDBaseActivity).supportFragmentManager, "dialog")
        }
        val pathBar = helper.getView<SegmentedBarView>(R.id.segmentItemBar)
        val segmentList: MutableList<Segment> = ArrayList()
        // 分段之间不留间隙
        pathBar.gapWidth = 0

        // A missing score draws the bar value at 0. The range check below also treats a missing
        // score as 0.
        val factNum = (item.score?.toFloat() ?: 0F)
        // 设置各个部分的宽度和颜色
        if (item.ranges != null) {
            for (i in item.ranges.indices) {
                // Because && binds tighter than ||, a range matches when min <= score <= max; with
                // ranges 0-9, 10-19 and 20-30, a score of 10 matches the second one through
                // equality with its min.
                if ((item.score ?: 0) < (item.ranges[i].max_score as Int) && (item.score ?: 0) > (item.ranges[i].min_score as Int) || (item.score ?: 0) == item.ranges[i].max_score || (item.score ?: 0) == item.ranges[i].min_score!!) {
                    // The last range keeps its max and every other range gets max + 1, so integer
                    // ranges meet without a hole: 0-9, 10-19 and 20-30 are drawn as 0-10, 10-20
                    // and 20-30.
                    if (i == item.ranges.size - 1) {
                        segmentList.add(
                            Segment(
                                item.ranges[i].min_score!!.toFloat(),
                                item.ranges[i].max_score!!.toFloat(),
                                item.ranges[i].name , Color.parseColor("#B08282"), Color.parseColor("#945353")
                            )
                        )
                    } else {
                        segmentList.add(
                            Segment(
                                item.ranges[i].min_score!!.toFloat(),
                                item.ranges[i].max_score!!.toFloat() + 1,
                                item.ranges[i].name , Color.parseColor("#D9E2EF"), Color.parseColor("#83A0CB")
                            )
                        )
                    }
                } else {
                    // Unmatched ranges keep the same bounds but get a color of 0 instead of a
                    // color pair.
                    if (i == item.ranges.size - 1) {
                        segmentList.add(
                            Segment(
                                item.ranges[i].min_score!!.toFloat(),
                                item.ranges[i].max_score!!.toFloat(),
                                item.ranges[i].name , 0
                            )
                        )
                    } else {
                        segmentList.add(
                            Segment(
                                item.ranges[i].min_score!!.toFloat(),
                                item.ranges[i].max_score!!.toFloat() + 1,
                                item.ranges[i].name , 0
                            )
                        )
                    }

                }
            }
        }
        pathBar.pathColor=Color.parseColor("#ededed")
        // The raw score is used as the value, in the same units as the segment bounds built above.
        pathBar.value = factNum
        pathBar.segments = segmentList
    }


    /**
     * If the text has at least one tag, every tag and every space is removed, so "<p>a b</p>"
     * becomes "ab"; text with no tags comes back unchanged, spaces included.
     */
    fun dealContent(content: String?): String? {
        var content = content
        val pattern = Pattern.compile("(<.+?>)|(</.+?>)")
        val matcher = pattern.matcher(content)
        while (matcher.find()) {
            content = matcher.replaceAll("")
            content = content.replace(" ", "")
        }
        return content
    }

}
