/*
 * Binds each schedule entry of a course classroom into one card row of the list. The time label
 * and small marker appear only when the entry has a time, the title and body are tinted with the
 * entry's colour string, and the icon, background and border are chosen from its type and then its
 * status. The fold flag only changes how many body lines show. A row click either passes the link
 * to linkListener or opens it as a web page, then records two tracking events; the click casts the
 * context to JDCourseClassRoomActivity, so the adapter must be hosted there.
 */
package com.valneno.module.course.room.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.room.model.JDClassRoomScheduleLinkListener
import com.valneno.module.course.room.model.JDClassScheduleItem
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * fold is nullable and only true gives two body lines, while false or null give one;
 * adapterPosition is a fixed value passed in at construction and used only for the tracking order,
 * not the holder's position.
 */
class JDCourseClassRoomScheduleItemAdapter(
    private val fold: Boolean? = false,
    val adapterPosition: Int,
) :
    BaseQuickAdapter<JDClassScheduleItem, BaseViewHolder>(R.layout.jd_course_card_schedule_item) {

    /**
     * Receives the raw link when an entry's apiFlg is 1; if it is null, such clicks open nothing
     * but are still tracked.
     */
    var linkListener: JDClassRoomScheduleLinkListener? = null

    /**
     * Every Color.parseColor call here throws IllegalArgumentException when item.color is not a
     * parseable colour string, so the colour must be valid for each entry.
     */
    override fun convert(helper: BaseViewHolder, item: JDClassScheduleItem?) {
        if (item == null) {
            return
        }
        val view = helper.itemView

        // Rows are recycled, so both branches set visibility explicitly; reTime is converted to
        // Long and formatted by DateUtils.mill2HHmmBJ.
        if (item.reTime != null) {
            view.findViewById<AppCompatTextView>(R.id.textItemItemTime).visibility = View.VISIBLE
            view.findViewById<QMUILinearLayout>(R.id.lineItemTypeLittle).visibility = View.VISIBLE

            view.findViewById<AppCompatTextView>(R.id.textItemItemTime).text =
                DateUtils.mill2HHmmBJ(item.reTime.toLong())
            view.findViewById<AppCompatTextView>(R.id.textItemItemTime).setTextColor(
                Color.parseColor(
                    item.color
                )
            )
            // Alpha fades the whole view, so the parsed colour shows at 70% on top of any alpha it
            // already carries.
            view.findViewById<AppCompatTextView>(R.id.textItemItemTime).alpha = 0.7f
            view.findViewById<QMUILinearLayout>(R.id.lineItemTypeLittle)
                .setBackgroundColor(Color.parseColor(item.color))
            view.findViewById<QMUILinearLayout>(R.id.lineItemTypeLittle).alpha = 0.7f
        } else {
            view.findViewById<AppCompatTextView>(R.id.textItemItemTime).visibility = View.GONE
            view.findViewById<QMUILinearLayout>(R.id.lineItemTypeLittle).visibility = View.GONE
        }


        view.findViewById<AppCompatTextView>(R.id.textItemTypeName).text = item.title
        view.findViewById<AppCompatTextView>(R.id.textItemTypeName)
            .setTextColor(Color.parseColor(item.color))
        view.findViewById<AppCompatTextView>(R.id.textItemTypeName).alpha = 0.7f

        view.findViewById<AppCompatTextView>(R.id.textItemTypeIntro).text = item.body
        // Type 0 entries take the time icon whatever their status; other types pick their look
        // from status.
        if (fold == true) {
            view.findViewById<AppCompatTextView>(R.id.textItemTypeIntro).maxLines = 2
        } else {
            view.findViewById<AppCompatTextView>(R.id.textItemTypeIntro).maxLines = 1
        }

        when (item.type) {
            0 -> {
                view.findViewById<AppCompatImageView>(R.id.imgItemType).visibility = View.VISIBLE
                view.findViewById<AppCompatImageView>(R.id.imgItemType)
                    .setImageResource(R.drawable.jd_course_class_room_icon_time_light)
                // Attaches a skin attribute so the icon follows the active QMUI skin; the resource
                // set just before is the light default.
                view.findViewById<AppCompatImageView>(R.id.imgItemType).skin(false) {
                    src(R.attr.jd_skin_course_icon_class_time)
                }
                // setAlphaComponent with 0.7f gives alpha about 0.7 × 255 ≈ 178 over the entry's
                // colour.
                view.findViewById<QMUILinearLayout>(R.id.layoutItemTypeBg).setBackgroundColor(
                    ColorUtils.setAlphaComponent(Color.parseColor(item.color), 0.7f)
                )
                view.findViewById<QMUILinearLayout>(R.id.layoutItemTypeBg).setBorderWidth(0)
            }
            else -> {
                // A status outside 0, 1 and 2 sets nothing here, so the icon, background and
                // border keep whatever the recycled view had from its previous entry.
                when (item.status) {
                    // Status 0 is the only case with a visible border: no icon, a white background
                    // replaced by the skin's white background attribute, and a 1dp border.
                    0 -> {
                        view.findViewById<AppCompatImageView>(R.id.imgItemType).visibility =
                            View.GONE
                        view.findViewById<QMUILinearLayout>(R.id.layoutItemTypeBg)
                            .setBackgroundColor(
                                Color.parseColor("#ffffff")
                            )
                        view.findViewById<QMUILinearLayout>(R.id.layoutItemTypeBg)
                            .skin(false) {
                                background(com.open.qskit.R.attr.qs_skin_color_background_white)
                            }
                        view.findViewById<QMUILinearLayout>(R.id.layoutItemTypeBg)
                            .setBorderWidth(1.dp2px())

                    }
                    1 -> {
                        view.findViewById<AppCompatImageView>(R.id.imgItemType).visibility =
                            View.VISIBLE
                        view.findViewById<AppCompatImageView>(R.id.imgItemType)
                            .setImageResource(R.drawable.jd_course_class_room_icon_finish_light)
                        view.findViewById<AppCompatImageView>(R.id.imgItemType).skin(false) {
                            src(R.attr.jd_skin_course_icon_class_finish)
                        }
                        view.findViewById<QMUILinearLayout>(R.id.layoutItemTypeBg)
                            .setBackgroundColor(
                                ColorUtils.setAlphaComponent(
                                    Color.parseColor(item.color),
                                    0.7f
                                )
                            )
                        view.findViewById<QMUILinearLayout>(R.id.layoutItemTypeBg).setBorderWidth(0)
                    }
                    2 -> {
                        view.findViewById<AppCompatImageView>(R.id.imgItemType).visibility =
                            View.VISIBLE
                        view.findViewById<AppCompatImageView>(R.id.imgItemType)
                            .setImageResource(R.drawable.jd_course_class_room_icon_miss_light)
                        view.findViewById<AppCompatImageView>(R.id.imgItemType).skin(false) {
                            src(R.attr.jd_skin_course_icon_class_miss)
                        }
                        view.findViewById<QMUILinearLayout>(R.id.layoutItemTypeBg)
                            .setBackgroundColor(
                                ColorUtils.setAlphaComponent(
                                    Color.parseColor(item.color),
                                    0.7f
                                )
                            )
                        view.findViewById<QMUILinearLayout>(R.id.layoutItemTypeBg).setBorderWidth(0)
                    }
                }
            }
        }

        // Set for every row, but it only shows where the border width is nonzero, which is the
        // status 0 branch.
        view.findViewById<QMUILinearLayout>(R.id.layoutItemTypeBg).setBorderColor(
            ColorUtils.setAlphaComponent(Color.parseColor(item.color), 0.7f)
        )

        // withAlpha(200) keeps about 78% opacity (200 of 255) for the marker tint.
        view.findViewById<QMUILinearLayout>(R.id.lineItemType).backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(item.color)).withAlpha(200)

        view.findViewById<QMUILinearLayout>(R.id.lineItemType).onClick { }
        view.findViewById<QMUILinearLayout>(R.id.layoutItemTypeBg).onClick { }

        // The footer shows only on the last row of a list with more than one entry; with 3 entries
        // it appears at position 2, and a single entry never shows it.
        view.findViewById<QMUILinearLayout>(R.id.footView).visibility =
            if (mData.size > 1 && helper.adapterPosition == mData.size - 1) View.VISIBLE else View.GONE

        view.onClick {
            // With apiFlg 1 the listener gets the link, or an empty string when it is null; any
            // other value turns the link into a web URL through JDNetwork and opens it with the
            // router.
            if (item.apiFlg == 1) {
                linkListener?.setLink(item.link ?: "")
            } else {
                QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.link))
            }
            JDTrackButtonClick.track(mContext as JDCourseClassRoomActivity, "课程表") {
                put("type", item.title)
                // The order is the constructor's adapterPosition minus 7, so an adapter built with
                // 9 reports order 2 for every row it binds.
                put("order", adapterPosition - 7)
            }
            // A second click event is recorded under "schedule" with the entry's title, in
            // addition to the button-click event above.
            QSTrackerClick(helper.itemView, item.title).track("schedule")
        }
    }


}
