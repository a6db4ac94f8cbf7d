/*
 * Shows a course's evaluation section: a list of reviews, optionally headed by an average score
 * drawn as five stars, tag chips with counts, and a review count. Each of the three setters first
 * hides the whole view when the course is purchased, otherwise reuses the RecyclerView's adapter
 * or creates and attaches one on first call, pushes the list into it, and wires the "see more"
 * entry to a list screen. setEvaluateData alone fills the header: it rebuilds the stars and the
 * tag chips from scratch, then posts setTagView so the tag area is clamped only after layout has
 * measured the chips.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.course.evaluate.JDCourseEvaluateListActivity
import com.valneno.module.course.evaluate.model.JDCourseEvaluatePageData
import com.valneno.module.course.evaluate.model.JDCourseEvaluateTopData
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.adapter.JDCourseDetailEvaluateAdapter
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.course.detail.model.JDCourseDetailEvaluation
import com.valneno.smileback.main.evaluate.list.JDMainEvaluate
import com.valneno.smileback.main.evaluate.list.JDMainEvaluateAdapter
import com.valneno.smileback.main.evaluate.list.JDMainEvaluateListActivity
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.skin.view.QSSkinTextView
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIFloatLayout

/**
 * Description:全部评价
 */
class JDEvaluateView @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null
) : QMUIConstraintLayout(context, attrs) {
    /**
     * Light and dark images for the empty stars that pad the row up to five; QSSkinImageView picks
     * between them by skin.
     */
    private var backgroundStar = R.drawable.jd_evaluate_star_default_light
    private var darkBackgroundStart = R.drawable.jd_evaluate_star_default_dark
    /**
     * Filled star images indexed by position, so the star at index i uses element i and at most
     * five filled stars exist.
     */
    private val foregroundStar = arrayOf(
        R.drawable.jd_course_star1,
        R.drawable.jd_course_star2,
        R.drawable.jd_course_star3,
        R.drawable.jd_course_star4,
        R.drawable.jd_course_star5
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_evaluate, this)
    }

    /**
     * Purchased courses hide the view and return before any binding; nothing here sets visibility
     * back to VISIBLE, so a later call for an unpurchased course leaves it hidden.
     */
    fun setData(data: JDCourseDetail?, memberHelper: JDMemberTagView.JDMemberTagHelper) {
        if (data?.hasPurchase() == true) {
            visibility = GONE
            return
        }
        val evaluation = data?.detail_evaluation
        val evaluateList = data?.past_comment_list
        val empty = LayoutInflater.from(context)
            .inflate(R.layout.jd_course_deatil_evaluate_empty_view, null)
        // The attached adapter is reused so repeated calls only swap data; the cast expects the
        // adapter type this method installs, so one instance should be fed through one setter
        // family.
        val adapter = findViewById<RecyclerView>(R.id.course_list_view).adapter as JDMainEvaluateAdapter?
            ?: JDMainEvaluateAdapter(memberHelper).apply {
                setEmptyView(empty)
                bindToRecyclerView(findViewById<RecyclerView>(R.id.course_list_view))
            }
        adapter.setNewData(evaluateList)
        findViewById<QMUIFrameLayout>(R.id.course_detail_look_evaluate_layout).run {
            // A null evaluation or a null more_evaluation falls to else, hiding the "see more"
            // entry.
            visibility = when (evaluation?.more_evaluation) {
                true -> VISIBLE
                else -> GONE
            }
        }
        findViewById<AppCompatTextView>(R.id.course_detail_look_evaluate_view)
            .onClick {
                JDMainEvaluateListActivity.startCourse(
                    context,
                    data?.course_base_info?.course_info?.id
                )
            }
    }

    /**
     * Does the same as setData, but takes the evaluation, list, course id and purchase flag
     * separately rather than reading them from a JDCourseDetail.
     */
    fun setNewData(
        evaluation: JDCourseDetailEvaluation?,
        evaluateList: List<JDMainEvaluate>?,
        memberHelper: JDMemberTagView.JDMemberTagHelper,
        courseId: String?,
        hasPurchase: Boolean?
    ) {
        if (hasPurchase == true) {
            visibility = GONE
            return
        }
        val empty = LayoutInflater.from(context)
            .inflate(R.layout.jd_course_deatil_evaluate_empty_view, null)
        val adapter = findViewById<RecyclerView>(R.id.course_list_view).adapter as JDMainEvaluateAdapter?
            ?: JDMainEvaluateAdapter(memberHelper).apply {
                setEmptyView(empty)
                bindToRecyclerView(findViewById<RecyclerView>(R.id.course_list_view))
            }
        adapter.setNewData(evaluateList)
        findViewById<QMUIFrameLayout>(R.id.course_detail_look_evaluate_layout).run {
            visibility = when (evaluation?.more_evaluation) {
                true -> VISIBLE
                else -> GONE
            }
        }
        findViewById<AppCompatTextView>(R.id.course_detail_look_evaluate_view)
            .onClick {
                JDMainEvaluateListActivity.startCourse(
                    context,
                    courseId
                )
            }
    }

    fun getRecyclerView():RecyclerView{
        return findViewById(R.id.course_list_view)
    }

    /**
     * Binds the richer header layout; a null comments hides the count, a null evaluateInit hides
     * stars, score and tags together, and a null courseId becomes an empty string only for the
     * adapter.
     */
    fun setEvaluateData(
        evaluation: JDCourseDetailEvaluation?,
        evaluateInit: JDCourseEvaluateTopData?,
        evaluateList: List<JDCourseEvaluatePageData>?,
        memberHelper: JDMemberTagView.JDMemberTagHelper,
        courseId: String?,
        hasPurchase: Boolean?,
        comments: Int?
    ){
        if (hasPurchase == true) {
            visibility = GONE
            return
        }
        val empty = LayoutInflater.from(context)
            .inflate(R.layout.jd_course_deatil_evaluate_empty_view, null)
        val adapter = findViewById<RecyclerView>(R.id.course_list_view).adapter as JDCourseDetailEvaluateAdapter?
            ?:
            JDCourseDetailEvaluateAdapter(memberHelper,courseId?:"").apply {
                setEmptyView(empty)
                // Assigned directly as the adapter, not via bindToRecyclerView as in the other two
                // setters.
                findViewById<RecyclerView>(R.id.course_list_view).adapter = this
            }
        adapter.setNewData(evaluateList)
        //评论数量
        if (comments!=null) {
            findViewById<AppCompatTextView>(R.id.evaluateNum).visibility = VISIBLE
            // For comments = 12 the label reads "(12条)".
            findViewById<AppCompatTextView>(R.id.evaluateNum).text = "(${comments}条)"
        } else {
            findViewById<AppCompatTextView>(R.id.evaluateNum).visibility = GONE
        }
        if (evaluateInit != null) {
            //平均分
            if (evaluateInit.avg_score != null) {
                findViewById<AppCompatTextView>(R.id.textAllStarPoint).visibility = VISIBLE
                findViewById<AppCompatTextView>(R.id.textAllStarPoint).text =
                    "${evaluateInit.avg_score}"
                setStarView(evaluateInit)
                // setStarView has already refilled the row before it is shown.
                findViewById<QMUILinearLayout>(R.id.layoutAllStar).visibility = VISIBLE
            } else {
                findViewById<AppCompatTextView>(R.id.textAllStarPoint).visibility = GONE
            }

            // Old chips are removed first so repeated calls do not stack tags; when tags is null
            // or empty the container is cleared but its visibility is left as it was.
            findViewById<QMUIFloatLayout>(R.id.layoutFilter).removeAllViews()
            if (!evaluateInit.tags.isNullOrEmpty()) {
                findViewById<QMUIFloatLayout>(R.id.layoutFilter).visibility = VISIBLE
                //标签
                for (tags in evaluateInit.tags) {
                    val tagView = LayoutInflater.from(context)
                        .inflate(R.layout.jd_course_evaluate_filter_item, null)
                    tagView.findViewById<QSSkinTextView>(R.id.textItemFilter).text = tags.tag
                    tagView.findViewById<QSSkinTextView>(R.id.textItemFilterNum).text =
                        tags.num?.let { "($it)" } ?: ""
                    findViewById<QMUIFloatLayout>(R.id.layoutFilter).addView(
                        tagView,
                    )
                }
                // Deferred with post because setTagView reads measured heights, which are still
                // zero until the chips have been laid out.
                findViewById<QMUIFloatLayout>(R.id.layoutFilter).post {
                    setTagView()
                }
            }
        } else {
            findViewById<QMUIFloatLayout>(R.id.layoutFilter).visibility = GONE
            findViewById<AppCompatTextView>(R.id.textAllStarPoint).visibility = GONE
            findViewById<QMUILinearLayout>(R.id.layoutAllStar).visibility = GONE
        }

        findViewById<QMUIFrameLayout>(R.id.course_detail_look_evaluate_layout).run {
            visibility = when (evaluation?.more_evaluation) {
                true -> VISIBLE
                else -> GONE
            }
        }
        findViewById<AppCompatTextView>(R.id.course_detail_look_evaluate_view)
            .onClick {
                JDCourseEvaluateListActivity.start(
                    context,
                    courseId
                )
            }
        // The tag area and star row become clickable only when there are reviews; otherwise any
        // earlier listeners stay in place.
        if (!evaluateList.isNullOrEmpty()) {
            findViewById<QMUIFloatLayout>(R.id.layoutFilter).onClick {
                JDCourseEvaluateListActivity.start(context, courseId)
            }
            findViewById<QMUILinearLayout>(R.id.layoutAllStar).onClick {
                JDCourseEvaluateListActivity.start(context, courseId)
            }
        }
    }

    /**
     * 标签区域最多显示两行
     */
    private fun setTagView() {
        // Two chip rows plus 12dp of spacing, using the first chip's height as the row height;
        // with 30px chips at density 3 this gives 30*2+36 = 96px. Called only after at least one
        // chip was added, so child 0 exists.
        val desiredHeight = findViewById<QMUIFloatLayout>(R.id.layoutFilter).getChildAt(0).height * 2 + 12.dp2px()
        if (findViewById<QMUIFloatLayout>(R.id.layoutFilter).height > desiredHeight) {
            // Only shrinks a taller container; a shorter one keeps its own height, and reassigning
            // layoutParams triggers a relayout.
            findViewById<QMUIFloatLayout>(R.id.layoutFilter).layoutParams?.let {
                it.height = desiredHeight
                findViewById<QMUIFloatLayout>(R.id.layoutFilter).layoutParams = it
            }
        }
    }

    private fun setStarView(
        evaluateInit: JDCourseEvaluateTopData
    ){
        // Cleared first so each call draws a fresh row rather than appending to the last one.
        findViewById<QMUILinearLayout>(R.id.layoutAllStar).removeAllViews()
        evaluateInit.avg_score?.let {
            // Rounds the average to whole filled stars: 3.6 gives 4, 3.4 gives 3; halves are not
            // drawn.
            val wholeStarNum: Int = Math.round(it)
            for (i in 0 until wholeStarNum) {
                val iv = AppCompatImageView(context)
                iv.setImageResource(foregroundStar[i])

                val layoutParams = LinearLayout.LayoutParams(
                    16.dp2px(),
                    16.dp2px()
                )
                layoutParams.marginEnd = 4.dp2px()

                findViewById<QMUILinearLayout>(R.id.layoutAllStar).addView(iv, layoutParams)
            }
            // Pads with empty stars until the row holds five; for a score of 3.6, four filled
            // stars get one empty star after them. Filled stars use a 4dp end margin and empty
            // ones 2dp.
            if (findViewById<QMUILinearLayout>(R.id.layoutAllStar).childCount < 5) {
                for (i in findViewById<QMUILinearLayout>(R.id.layoutAllStar).childCount until 5) {
                    val iv = QSSkinImageView(context)
                    iv.setSkinSrc(backgroundStar, darkBackgroundStart)
                    val layoutParams = LinearLayout.LayoutParams(
                        16.dp2px(),
                        16.dp2px()
                    )
                    layoutParams.marginEnd = 2.dp2px()
                    findViewById<QMUILinearLayout>(R.id.layoutAllStar).addView(iv, layoutParams)
                }
            }
        }
    }
}
