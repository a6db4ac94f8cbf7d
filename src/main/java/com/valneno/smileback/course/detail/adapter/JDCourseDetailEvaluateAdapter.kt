/*
 * Shows one course review per list row: avatar, nickname, an optional period label, a member tag,
 * the review text, its date and a row of five stars. Each bind resets every view it touches,
 * because rows are recycled. The star row is cleared and rebuilt on every bind: first one coloured
 * star per score point, then skinned placeholders until there are five. The divider is hidden on
 * the last row. Tapping any row opens the full review list for the course id given at
 * construction.
 */
package com.valneno.smileback.course.detail.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.evaluate.JDCourseEvaluateListActivity
import com.valneno.module.course.evaluate.model.JDCourseEvaluatePageData
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseDetailEvaluateItemBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.utils.DateUtils

/**
 * 课程点评
 */
class JDCourseDetailEvaluateAdapter constructor(
    private val memberHelper: JDMemberTagView.JDMemberTagHelper, private val course_id: String
) : BaseQuickAdapter<JDCourseEvaluatePageData, BaseViewHolder>(R.layout.jd_course_detail_evaluate_item) {

    /**
     * Placeholder star drawables for the light and dark skins. They are passed together to
     * setSkinSrc for the unfilled slots.
     */
    private var backgroundStar = R.drawable.jd_evaluate_star_default_light
    private var darkBackgroundStart = R.drawable.jd_evaluate_star_default_dark
    /**
     * Coloured star drawables indexed by slot position, so the first filled star always uses
     * jd_course_star1 and the third uses jd_course_star3.
     */
    private val foregroundStar = arrayOf(R.drawable.jd_course_star1,
            R.drawable.jd_course_star2,
            R.drawable.jd_course_star3,
            R.drawable.jd_course_star4,
            R.drawable.jd_course_star5,)

    override fun convert(helper: BaseViewHolder, item: JDCourseEvaluatePageData?) {
        if (item == null) {
            return
        }

        val binding = helper.itemView.findBinding<JdCourseDetailEvaluateItemBinding>()

        binding.apply {

            imgItemAvatar.loadImage(item.avatar)

            textItemName.text = item.nickname ?: ""

            // The split mark and the period text are shown or hidden together. A null or empty
            // period hides both.
            if (item.product_period.isNullOrEmpty()) {
                layoutSplit.visibility = View.GONE
                textItemTerm.visibility = View.GONE
            } else {
                layoutSplit.visibility = View.VISIBLE
                textItemTerm.visibility = View.VISIBLE
                textItemTerm.text = item.product_period
            }

            imgItemVip.setMemberStatus(memberHelper, item.old_id, R.drawable.jd_member_tag)

            // The prefix and its trailing space (three characters) stay in the text but are drawn
            // transparent, so the review text starts after a blank gap. This spanned form is used
            // only when selection is true. Otherwise the raw content, which may be null, is shown.
            val content = "精选 ${item.content ?: ""}"
            val spannableStringBuilder = SpannableStringBuilder(content).apply {
                this.setSpan(
                    ForegroundColorSpan(Color.TRANSPARENT),
                    0,
                    ("精选 ").length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            if (item.selection == true) {
                imgSelection.visibility = View.VISIBLE
                textItemContent.text = spannableStringBuilder
            } else {
                imgSelection.visibility = View.GONE
                textItemContent.text = item.content
            }

            // A null create_time is formatted as "0".
            textItemDate.text =
                DateUtils.mill2Date(item.create_time ?: "0", "yyyy-MM-dd").toString()

            // Stars from the recycled row's previous bind must be removed here, or they would pile
            // up.
            layoutStar.removeAllViews()

            for (i in 0 until item.score) {
                val imageView = AppCompatImageView(mContext).apply {
                    setImageResource(foregroundStar[i])
                }
                val layoutParams = LinearLayout.LayoutParams(
                    12.dp2px(),
                    12.dp2px()
                ).apply {
                    marginEnd = 2.dp2px()
                }
                layoutStar.addView(imageView, layoutParams)
            }
            // Fills the remaining slots with placeholders. A score of 3 leaves childCount at 3, so
            // two placeholders are added for five in total. A score of 0 gives five placeholders.
            if (layoutStar.childCount < 5) {
                for (i in layoutStar.childCount until 5) {
                    val imageView = QSSkinImageView(mContext).apply {
                        setSkinSrc(backgroundStar, darkBackgroundStart)
                    }
                    val layoutParams = LinearLayout.LayoutParams(
                        12.dp2px(),
                        12.dp2px()
                    ).apply {
                        marginEnd = 2.dp2px()
                    }
                    layoutStar.addView(imageView, layoutParams)
                }
            }

            // Compares the holder position with the last data index, so the divider is dropped
            // only under the final item.
            if (helper.adapterPosition == mData.size - 1) {
                layoutItemLine.visibility = View.GONE
            } else {
                layoutItemLine.visibility = View.VISIBLE
            }
            helper.itemView.onClick {
                JDCourseEvaluateListActivity.start(mContext, course_id)
            }

        }

    }

}
