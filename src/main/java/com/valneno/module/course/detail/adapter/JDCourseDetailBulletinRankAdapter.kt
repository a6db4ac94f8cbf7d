/*
 * Binds each JDCourseCurrentUserRank to a leaderboard row that shows the avatar, the rank number
 * in a bold font loaded from assets, the name, and the score with a 积分 suffix. The row's inRank
 * flag picks the background color pair and whether the convert button shows. The rank value picks
 * the color pair for the number. The convert click reads convertUrl, so the owner should set it
 * before rows can be clicked.
 */
package com.valneno.module.course.detail.adapter

import android.graphics.Typeface
import android.view.View
import com.blankj.utilcode.util.Utils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDCourseCurrentUserRank
import com.valneno.smileback.databinding.JdCourseBuyAfterClassNoticeRankItemBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseDetailBulletinRankAdapter : BaseQuickAdapter<JDCourseCurrentUserRank, BaseViewHolder>(R.layout.jd_course_buy_after_class_notice_rank_item) {
    /**
     * When left empty, a convert click only records its tracking events and skips navigation.
     */
    var convertUrl = ""
    override fun convert(helper: BaseViewHolder, item: JDCourseCurrentUserRank?) {
        item?:return
        // The typeface is created from assets again on every bind.
        val magSemiBoldTypeface = Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN-Bold.ttf")
        helper.itemView.apply {
            val itemBinding = findBinding<JdCourseBuyAfterClassNoticeRankItemBinding>()
            itemBinding.imgItemAvatar.loadImage(item.user_ava ?: "")
            itemBinding.textItemNum.text = item.rank.toString()
            itemBinding.textItemNum.typeface = magSemiBoldTypeface
            itemBinding.textItemName.text = item.user_name?:""
            itemBinding.textItemIntegral.text = "${item.score}积分"
            // inRank is nullable, and a null value is treated as false.
            if (item.inRank == true){
                itemBinding.root.setSkinBackgroundColor(0x0FD6A75C,0x14D6A75C)
                itemBinding.textItemChange.visibility = View.VISIBLE
            }else{
                itemBinding.root.setSkinBackgroundColor(0xFFFFFFFF,0x171D33)
                itemBinding.textItemChange.visibility = View.GONE
            }

            itemBinding.textItemChange.onClick {
                if (convertUrl.isNotEmpty()){
                    QSRouters.build(mContext).navigation(convertUrl)
                }
                QSTrackerSensorsClick.trackButtonClick(it,"convert")
                QSTrackerClick(it).putItemId(item.user_id).track("convert")
            }

            //第四位切换颜色
            val rank = item.rank ?: 0
            if (rank>3){
                itemBinding.textItemNum.setSkinTextColor(0xFFB8B8B8,0xFFB8B8B8)
            }else{
                itemBinding.textItemNum.setSkinTextColor(0xFFD6A75C,0xFFD6A75C)
            }
        }
    }
}
