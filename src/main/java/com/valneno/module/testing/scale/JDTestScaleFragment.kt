/*
 * Shows one scale result that is handed in as a Parcelable argument. It fills in the score, the
 * maximum score, the level title and an HTML evaluation text. It shows an optional list of symptom
 * hints, and draws a segmented bar with one segment per score range, marking the ranges that
 * contain the score in highlight colors. Instances must come from newInstance so the argument is
 * stored under the same key that onViewCreated reads. If the argument is absent, the fonts are
 * still loaded but no view is filled.
 */
package com.valneno.module.testing.scale

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.valneno.module.testing.scale.adapter.JDTestScaleSheetAdapter
import com.valneno.module.testing.scale.bean.JDTestSecondDimensionsData
import com.valneno.module.testing.scale.bean.Segment
import com.valneno.module.testing.scale.view.SegmentedBarView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.open.qskit.extension.setHtmlText
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDTestScaleFragment : JDBaseFragment() {
    /**
     * Assigned only when symptom hints exist; reading it in any other case throws because it was
     * never initialised.
     */
    private lateinit var adapter:JDTestScaleSheetAdapter
    @LayoutRes
    override fun onCreateViewId(): Int?=R.layout.jd_test_scale_fragment

    companion object{
        private const val SECOND_DATA = "secondData"
        @JvmStatic
        fun newInstance(data: JDTestSecondDimensionsData
        ) = JDTestScaleFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(SECOND_DATA, data)
                }
            }
    }

    override fun onViewCreated(
        rootView: View
    ) {
        super.onViewCreated(rootView)
        // A null result here skips the whole let block below, leaving the layout's default
        // contents.
        val secondData = arguments?.getParcelable<JDTestSecondDimensionsData>(SECOND_DATA)
        val type:Typeface= Typeface.createFromAsset(activity?.assets, "font/siyuan-heavy.ttf")
        val type2: Typeface = Typeface.createFromAsset(activity?.assets, "font/D-DIN-Bold.ttf")
        secondData?.let { second->
            requireView().findViewById<AppCompatTextView>(R.id.textScaleNum).text=second.score.toString()
            requireView().findViewById<AppCompatTextView>(R.id.textScaleNum).typeface=type2

            requireView().findViewById<AppCompatTextView>(R.id.textScaleCount).text="/${second.max_score}"
            requireView().findViewById<AppCompatTextView>(R.id.textScaleCount).typeface=type2

            requireView().findViewById<AppCompatTextView>(R.id.textScaleLevel).typeface=type
            requireView().findViewById<AppCompatTextView>(R.id.textScaleLevel).text=second.title

            // Every double quote is stripped before the text is rendered as HTML; a null
            // evaluation stays null.
            var evaluates = second.evaluate?.replace("\"","")
            requireView().findViewById<AppCompatTextView>(R.id.textScaleIntro).setHtmlText(evaluates)

            // A null or empty hint list hides only the focus layout; the rvSheet visibility is
            // left as the layout defines it in that branch.
            if (!second.symptom_hints.isNullOrEmpty()){
                requireView().findViewById<QMUIConstraintLayout>(R.id.layoutScaleFocus).visibility=View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvSheet).visibility=View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.textScaleFocus).text="症状提示"
                adapter=  JDTestScaleSheetAdapter().apply {
                    this.bindToRecyclerView(requireView().findViewById(R.id.rvSheet))
                    this.setNewData(second.symptom_hints)
                }
            }else {
                requireView().findViewById<QMUIConstraintLayout>(R.id.layoutScaleFocus).visibility=View.GONE
            }

            val items= mutableListOf<Segment>()
            requireView().findViewById<SegmentedBarView>(R.id.segmentBar).apply {
                // Zero gap makes neighbouring segments touch, which the +1 widening of the ranges
                // below relies on.
                this.gapWidth=0
            }

            // A null score becomes 0F. The result is typed Float?, which is why it is
            // force-unwrapped when passed to setValue.
            val value=if(second.score?.toFloat()==null) 0F  else  second.score?.toFloat()
            second.ranges?.let {
                for ((index, item) in it.withIndex()) {
                    when {
                            // && binds tighter than ||, so the null check guards only the
                            // strict-between test. The boundary tests then match when the score
                            // equals either bound, and a null min_score throws. With ranges 0–9
                            // and 10–19, a score of 10 highlights the second range. If two ranges
                            // share a bound, for example 0–10 and 10–20, a score of 10 highlights
                            // both.
                            second.score != null && second.score!! < item.max_score!! && second.score!! > item.min_score!! ||
                                    second.score==item.max_score || second.score==item.min_score!!->{
                                // Only the last range keeps its max unchanged; earlier ranges get
                                // max+1 so that integer ranges such as 0–9 and 10–19 meet at 10 on
                                // the bar instead of leaving a one-unit hole.
                                if(index==it.size-1){
                                    items.add(
                                        Segment(
                                            it[index].min_score!!.toFloat(),
                                            it[index].max_score!!.toFloat(),
                                            Color.parseColor("#B08282"),
                                            Color.parseColor("#945353")
                                        ).setTopDescriptionText(it[index].name)
                                    )
                                }else {
                                    items.add(
                                        Segment(
                                            it[index].min_score!!.toFloat(),
                                            it[index].max_score!!.toFloat() + 1,
                                            Color.parseColor("#D9E2EF"),
                                            Color.parseColor("#83A0CB")
                                        ).setTopDescriptionText(it[index].name)
                                    )
                                }
                                // Logs the index of each highlighted range at error level.
                                LogUtils.e("index",index)
                        }
                        else->{
                                // Ranges that do not contain the score use the same min and max
                                // widening as above, but are drawn with color argument 0 instead
                                // of the highlight pair.
                                if(index==it.size-1){
                                    items.add(
                                        Segment(
                                            it[index].min_score!!.toFloat(),
                                            it[index].max_score!!.toFloat(),
                                            0
                                        ).setTopDescriptionText(it[index].name)
                                    )
                                }else {
                                    items.add(
                                        Segment(
                                            it[index].min_score!!.toFloat(),
                                            it[index].max_score!!.toFloat() + 1,
                                            0
                                        ).setTopDescriptionText(it[index].name)
                                    )
                                }
                        }
                    }
                }
            }

            // The path color and value are set before the segment list is assigned, and all three
            // are applied to the same bar whose gap was zeroed above.
            requireView().findViewById<SegmentedBarView>(R.id.segmentBar).apply {
                this.setPathColor(Color.parseColor("#ededed"))
                this.setValue(value!!)
                this.segments=items
            }
        }

    }
}
