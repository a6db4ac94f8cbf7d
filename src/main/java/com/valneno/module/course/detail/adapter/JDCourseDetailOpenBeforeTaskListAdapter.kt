/*
 * Binds pre-class task rows as a vertical timeline with connector lines, a checked or unchecked
 * icon from has_finish, and a right-hand arrow or label chosen by type. The row flagged
 * first_un_finish gets a highlighted border and gradient card, while the others get a plain card.
 * A click on a row with a non-blank id does one of two things. For type 1 it hands the item to
 * callBack. For any other type it opens the detail link through jumpLink, which also sets
 * isRefresh on a hosting JDCourseDetailActivity.
 */
package com.valneno.module.course.detail.adapter

import android.graphics.drawable.GradientDrawable
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.detail.bean.JDCourseBuyAfterTaskListData
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.databinding.JdCourseDetailOpenBeforePrepareItemBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseDetailOpenBeforeTaskListAdapter(val callBack: (JDCourseBuyAfterTaskListData) -> Unit) :
    BaseQuickAdapter<JDCourseBuyAfterTaskListData, BaseViewHolder>(R.layout.jd_course_detail_open_before_prepare_item) {
    override fun convert(holderBase: BaseViewHolder, item: JDCourseBuyAfterTaskListData?) {
        item?:return
        holderBase.itemView.findBinding<JdCourseDetailOpenBeforePrepareItemBinding>().apply {
            //首项隐藏上方连线，末项隐藏下方连线
            lineItemTop.isInvisible = holderBase.adapterPosition == 0
            // With a single item both checks match, so both lines are hidden.
            lineItemBottom.isInvisible = holderBase.adapterPosition == data.size - 1
            textItemContent.text = item.name?:""

            if (item.has_finish){
                imgItemCheckType.setImageResource(R.drawable.jd_course_detail_prepare_check)
            }else{
                imgItemCheckType.setImageResource(R.drawable.jd_course_detail_prepare_not_check)
            }
            // Type 99 never shows the arrow and shows the 即将开课 label only on the first unfinished
            // item; every other type shows the arrow without a label.
            if (item.type == 99){
                imgItemRight.isVisible = false
                if (item.first_un_finish){
                    textItemRight.isVisible = true
                    textItemRight.text = "即将开课"
                }else{
                    textItemRight.isVisible = false
                }
            }else{
                imgItemRight.isVisible = true
                textItemRight.isVisible = false
            }

            if (item.first_un_finish){
                layoutItemCard.setSkinBorderColor(0x66D6A75C,0x33D6A75C)
                layoutItemCard.setSkinBackgroundGradient("#FDFBF7_#FAF5EE", "#1AD6A75C_#1AD6A75C", GradientDrawable.Orientation.LEFT_RIGHT)
            }else{
                layoutItemCard.setSkinBorderColor(0x1F000000, 0x1AFFFFFF)
                layoutItemCard.setSkinBackgroundColor(0xFFFFFFFF,0xFF171D33)
            }

            root.onClick {
                // When id is null the let block is skipped, so the click does nothing; a blank id
                // returns early with the same effect.
                item.id?.isBlank()?.let {p ->
                    if (p) return@onClick
                    // Types 1 to 3 also record a tracking event under their own name; any other
                    // type only navigates.
                    when (item.type) {
                        1 -> {
                            callBack(item)
                            QSTrackerSensorsClick.trackButtonClick(it, "teacher_code")
                            QSTrackerClick.track(it, "teacher_code")
                        }
                        2 -> {
                            jumpLink(item)
                            QSTrackerSensorsClick.trackButtonClick(it, "sign_in")
                            QSTrackerClick.track(it, "sign_in")
                        }
                        3 -> {
                            jumpLink(item)
                            QSTrackerSensorsClick.trackButtonClick(it, "content_learning")
                            QSTrackerClick.track(it, "content_learning")
                        }
                        else -> jumpLink(item)
                    }
                }
            }
        }
    }

    /**
     * A missing detail or link passes an empty string to the router.
     */
    private fun jumpLink(item: JDCourseBuyAfterTaskListData){
        QSRouters.build(mContext).navigation(item.detail?.link?:"")
        // The flag is set only when the adapter's context is that activity; other hosts just
        // navigate.
        if (mContext is JDCourseDetailActivity){
            (mContext as JDCourseDetailActivity).isRefresh = true
        }
    }
}
