/*
 * Binds each course evaluation to a list row: avatar, name, optional period label, member tag,
 * content, date, a five-slot star rating and a divider line. Member tags are read from the
 * JDMemberTagHelper given to the constructor. Rows are recycled, so convert sets the state of
 * every view it touches on each call. For example, it toggles visibility both ways and clears the
 * star layout before rebuilding it.
 */
package com.valneno.module.course.evaluate.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.evaluate.model.JDCourseEvaluatePageData
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseEvaluateListItemBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.skin

class JDCourseEvaluateListAdapter(private val memberHelper: JDMemberTagView.JDMemberTagHelper) :
    BaseQuickAdapter<JDCourseEvaluatePageData, BaseViewHolder>(R.layout.jd_course_evaluate_list_item) {

    /**
     * These light and dark drawables are the skin pair for unfilled stars, passed together to
     * setSkinSrc.
     */
    private var backgroundStar = R.drawable.jd_evaluate_star_default_light
    private var darkBackgroundStart = R.drawable.jd_evaluate_star_default_dark

    private val foregroundStar = arrayOf(
        R.drawable.jd_course_star1,
        R.drawable.jd_course_star2,
        R.drawable.jd_course_star3,
        R.drawable.jd_course_star4,
        R.drawable.jd_course_star5
    )

    override fun convert(helper: BaseViewHolder, item: JDCourseEvaluatePageData?) {
        item ?: return
        val bind = helper.itemView.findBinding<JdCourseEvaluateListItemBinding>()
        bind.imgItemAvatar.loadImage(item.avatar)
        bind.textItemName.text = item.nickname ?: ""
        // A null or empty period hides both the split marker and the period text.
        if (item.product_period.isNullOrEmpty()) {
            bind.layoutSplit.visibility = View.GONE
            bind.textItemTerm.visibility = View.GONE
        } else {
            bind.layoutSplit.visibility = View.VISIBLE
            bind.textItemTerm.visibility = View.VISIBLE
            bind.textItemTerm.text = item.product_period
        }

        bind.imgItemVip.setMemberStatus(memberHelper, item.old_id, R.drawable.jd_member_tag)

        // The prefix gets a transparent colour span, so it keeps its width as blank space at the
        // start of selected content while imgSelection is visible.
        val prefix = "精选 "
        val strArr = prefix + (item.content ?: "")
        val ss = SpannableStringBuilder(strArr)
        ss.setSpan(
            ForegroundColorSpan(Color.TRANSPARENT),
            0,
            prefix.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (item.selection == true) {
            bind.imgSelection.visibility = View.VISIBLE
            bind.textItemContent.text = ss
        } else {
            bind.imgSelection.visibility = View.GONE
            // Unselected rows show the raw content, with no prefix.
            bind.textItemContent.text = item.content
        }
        bind.textItemContent.skin { textColor(R.attr.jd_skin_course_list_title) }
        //设置为可点击，点击不传递给列表项
        bind.textItemContent.setOnClickListener { }

        // A null create_time falls back to "0" before it is formatted as yyyy-MM-dd.
        bind.textItemDate.text =
            DateUtils.mill2Date(item.create_time ?: "0", "yyyy-MM-dd").toString()

        //清除评星数据
        bind.layoutStar.removeAllViews()

        //添加星星
        for (i in 0 until item.score) {
            // score indexes foregroundStar, so it must lie in 0..5. A score of 3 adds the star1,
            // star2 and star3 images.
            val ivStar = AppCompatImageView(mContext)
            ivStar.setImageResource(foregroundStar[i])
            val imageParams = LinearLayout.LayoutParams(12.dp2px(), 12.dp2px())
            imageParams.marginEnd = 2.dp2px()
            bind.layoutStar.addView(ivStar, imageParams)
        }
        // This pads the row with skinned unfilled stars up to five slots. With a score of 3, it
        // adds two stars at slots 3 and 4.
        if (bind.layoutStar.childCount < 5) {
            for (i in bind.layoutStar.childCount until 5) {
                val ivStar = QSSkinImageView(mContext)
                ivStar.setSkinSrc(backgroundStar, darkBackgroundStart)
                val imageParams = LinearLayout.LayoutParams(12.dp2px(), 12.dp2px())
                imageParams.marginEnd = 2.dp2px()
                bind.layoutStar.addView(ivStar, imageParams)
            }
        }
        // The divider is hidden only on the last row, found by comparing adapterPosition with
        // data.size - 1.
        bind.layoutItemLine.visibility =
            if (helper.adapterPosition == data.size - 1) View.GONE else View.VISIBLE
    }
}
