/*
 * Binds each purchased-course record to one row of a list. The row shows a cover image, progress
 * bar, chapter and homework counts, and a deadline. It also shows optional certificate, evaluation
 * and gift-package buttons. The record's repurchase status sets the cover's color saturation and
 * the progress bar's look. BaseQuickAdapter calls convert for every row it binds, and rows are
 * recycled, so every branch sets visibility and styling for both outcomes rather than relying on
 * the layout defaults.
 */
package com.valneno.smileback.user.course.adapter

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.main.evaluate.commit.JDMainEvaluateCommitActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.course.dialog.JDUserCertificateDialog
import com.valneno.smileback.user.course.model.MyCourseListBean
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDUserCourseListAdapter :
    BaseQuickAdapter<MyCourseListBean, BaseViewHolder>(R.layout.jd_user_course_list_item) {

    override fun convert(helper: BaseViewHolder, item: MyCourseListBean?) {
        item ?: return
        val courseItemProgress = helper.getView<ProgressBar>(R.id.progressCourseItem)

        GlideUtils.loadImage(
            helper.itemView.findViewById(R.id.imgCourseItem),
            JDNetwork.getImageURL(item.image_url),
            R.drawable.jd_home_column_avatar_placeholder
        )
        //课程状态不为0时图片置灰，状态为1时显示复学标记
        if (item.repurchase_status == null || item.repurchase_status != 0) {
            // A saturation of 0 renders the cover in grayscale. A null status takes this branch
            // too, so only a status of exactly 0 keeps the cover in full color.
            setImageGray(helper.itemView.findViewById<ImageView>(R.id.imgCourseItem), 0f)
            helper.itemView.findViewById<AppCompatImageView>(R.id.imgCourseItemAgain).visibility =
                if (item.repurchase_status == 1) View.VISIBLE else View.GONE
            // Gray progress drawable for inactive courses, matching the grayed cover. The else
            // branch restores the green one for rows recycled from an inactive course.
            courseItemProgress.progressDrawable =
                ResourceUtils.getDrawable(R.drawable.jd_user_course_progress_gray)
        } else {
            setImageGray(helper.itemView.findViewById<ImageView>(R.id.imgCourseItem), 1f)
            helper.itemView.findViewById<AppCompatImageView>(R.id.imgCourseItemAgain).visibility =
                View.GONE
            courseItemProgress.progressDrawable =
                ResourceUtils.getDrawable(R.drawable.jd_user_course_progress_green)
        }

        // Title and deadline fall back to empty text when null. The counts are interpolated
        // directly into the Chinese labels, for example a chapter_count of 12 yields "共12讲".
        helper.setText(R.id.textCourseItemTitle, item.title.orEmpty())
            .setText(
                R.id.textCourseItemChapterNum,
                "共${item.chapter_count}讲"
            )
            .setText(
                R.id.textCourseItemFinish,
                "| 已学${item.finish_chapter_count}讲"
            )
            .setText(R.id.textCourseItemProgress, "已学${item.progress}%")
            .setText(
                R.id.textCourseItemDeadline,
                item.valid_time_desc ?: ""
            )
        // The bar reads a null progress as 0.
        courseItemProgress.progress = item.progress ?: 0
        // The homework line appears only when there is at least one assignment. The format string
        // receives the finished count, the total count and the count rated nice, in that order.
        if (item.hw_count!! > 0) {
            helper.itemView.findViewById<AppCompatTextView>(R.id.textCourseItemHomework).visibility =
                View.VISIBLE
            helper.setText(
                R.id.textCourseItemHomework, StringUtils.getString(
                    R.string.jd_user_course_homework_progress,
                    item.finish_hw_count,
                    item.hw_count,
                    item.nice_hw_count
                )
            )
        } else {
            helper.itemView.findViewById<AppCompatTextView>(R.id.textCourseItemHomework).visibility =
                View.GONE
        }
        //证书
        if (item.diploma_info == null) {
            // Without diploma data the certificate button is hidden. When present, a click passes
            // that data to the certificate dialog, hosted by the list's context cast to
            // JDBaseActivity.
            helper.itemView.findViewById<QMUIRoundButton>(R.id.textCourseItemCertificate).visibility =
                View.GONE
        } else {
            helper.itemView.findViewById<QMUIRoundButton>(R.id.textCourseItemCertificate).visibility =
                View.VISIBLE
            helper.itemView.findViewById<QMUIRoundButton>(R.id.textCourseItemCertificate)
                .onClick {
                    JDUserCertificateDialog.show(
                        mContext as JDBaseActivity,
                        item.diploma_info
                    )
                }
        }
        //评价
        if (item.evaluation_vo != null) {
            // The evaluate button is shown only when evaluation_status equals 1. A null status or
            // any other value hides it, as does a missing evaluation object.
            if (item.evaluation_vo.evaluation_status != null && item.evaluation_vo.evaluation_status == 1) {
                helper.itemView.findViewById<QMUIRoundButton>(R.id.textCourseItemEvaluate).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<QMUIRoundButton>(R.id.textCourseItemEvaluate)
                    .onClick {
                        // match_condition is read at click time. It decides between opening the
                        // course evaluation screen with this course's id and title, and showing a
                        // permission toast.
                        if (item.evaluation_vo.match_condition!!) {
                            //去做评价
                            JDMainEvaluateCommitActivity.startCourse(
                                mContext,
                                item.course_id,
                                item.title
                            )

                        } else {
                            //不满足参与评价条件
                            UIUtils.makeToast(mContext, R.string.jd_course_detail_evaluate_permission)
                        }
                    }
            } else {
                helper.itemView.findViewById<QMUIRoundButton>(R.id.textCourseItemEvaluate).visibility =
                    View.GONE
            }
        } else {
            helper.itemView.findViewById<QMUIRoundButton>(R.id.textCourseItemEvaluate).visibility =
                View.GONE
        }
        //课程大礼包
        if (item.user_course_present?.course_id.isNullOrBlank()) {
            helper.itemView.findViewById<QMUIRoundButton>(R.id.textCourseItemPacket).visibility =
                View.GONE
        } else {
            helper.itemView.findViewById<QMUIRoundButton>(R.id.textCourseItemPacket).visibility =
                View.VISIBLE
            helper.itemView.findViewById<QMUIRoundButton>(R.id.textCourseItemPacket)
                .onClick { JDCourseDetailActivity.start(mContext as Activity, item.user_course_present?.course_id) }
        }

        // Tapping anywhere else on the row opens the row's own course detail.
        helper.itemView.onClick { JDCourseDetailActivity.start(mContext as JDBaseActivity, item.course_id) }
        // The divider is hidden above the first row, at layout position 0, and shown on every
        // later row.
        helper.itemView.findViewById<View>(R.id.line).visibility =
            if (helper.layoutPosition == 0) View.GONE else View.VISIBLE
    }

    /**
     * 按饱和度设置图片颜色，0为黑白
     */
    private fun setImageGray(img: ImageView, sat: Float) {
        val cm = ColorMatrix()
        cm.setSaturation(sat)
        // Assigning a new filter replaces whatever filter a recycled view held before, so the
        // previous row's gray state never carries over.
        img.colorFilter = ColorMatrixColorFilter(cm)
    }

}
