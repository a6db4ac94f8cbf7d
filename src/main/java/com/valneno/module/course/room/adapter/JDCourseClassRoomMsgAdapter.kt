/*
 * Binds a two-type list of classroom messages: date-header rows show only the creation date, while
 * message rows show the body, time, a read-dependent text colour and a divider, and open a web
 * page when tapped. The view types registered in init pick each row's layout, convert switches on
 * item.type, and the divider check looks at the next row's view type.
 */
package com.valneno.module.course.room.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.room.model.JDClassMsgItemBean
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.skin

class JDCourseClassRoomMsgAdapter : BaseMultiItemQuickAdapter<JDClassMsgItemBean, BaseViewHolder>(null) {

    init {
        // 101: date header row, 102: message row
        addItemType(JDClassMsgItemBean.TYPE_TIME, R.layout.jd_course_class_room_msg_time_item)
        addItemType(JDClassMsgItemBean.TYPE_CONTENT, R.layout.jd_course_class_room_msg_item)
    }

    /**
     * A null item leaves the recycled view unbound, so it keeps whatever it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: JDClassMsgItemBean?) {
        item ?: return
        when (item.type) {
            JDClassMsgItemBean.TYPE_TIME -> {
                // createTime is a millisecond string; null falls back to "0", which gives the
                // epoch date, while a non-numeric string makes toLong throw.
                helper.setText(R.id.textMsgTimeDate, DateUtils.mill2YMD((item.createTime ?: "0").toLong()))
                return
            }
            else -> {
                helper.setText(R.id.textItemMsg, item.body)
                    .setText(R.id.textItemDate, DateUtils.mill2HHmmBJ((item.createTime ?: "0").toLong()))
                val textView = helper.getView<TextView>(R.id.textItemMsg)
                // readStatus 0 gets the dark colour and any other value the grey; each skin block
                // rebinds the colour to a theme attribute, so a skin change replaces the hex
                // value.
                if (item.readStatus == 0) {
                    textView.setTextColor(Color.parseColor("#19191A"))
                    textView.skin {
                        textColor(R.attr.jd_skin_course_list_title)
                    }
                } else {
                    textView.setTextColor(Color.parseColor("#B0B0B3"))
                    textView.skin {
                        textColor(R.attr.jd_skin_course_bulk_downloaded)
                    }
                }
                // Hide the divider on the last row and on rows followed by a date header
                if (helper.adapterPosition == data.size - 1) {
                    helper.setGone(R.id.lineMsgItem, false)
                } else {
                    // Because row types interleave, a message row that is directly followed by a
                    // header row drops its divider as well.
                    if (getItemViewType(helper.adapterPosition + 1) == JDClassMsgItemBean.TYPE_TIME) {
                        helper.setGone(R.id.lineMsgItem, false)
                    } else {
                        helper.setGone(R.id.lineMsgItem, true)
                    }
                }
                // The listener is reset on every bind, so a recycled row opens the link of the
                // item it currently shows.
                helper.itemView.onClick {
                    QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.link))
                }
            }
        }
    }
}
