package com.valneno.module.course.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.room.JDCourseClassRoomMsgListActivity
import com.valneno.module.course.room.model.JDClassMsgItemBean
import com.valneno.module.course.room.model.JDCourseClassRoomBean
import com.valneno.module.course.room.utils.MarqueeView
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import kotlinx.android.synthetic.main.jd_course_class_room_top_view.view.*

class JDCourseClassRoomTopView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : QMUILinearLayout(context, attr) {

    var msgList: List<JDClassMsgItemBean>? = null
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_class_room_top_view, this)
    }

    fun setData(data: JDCourseClassRoomBean) {
        // The host context must be JDCourseClassRoomActivity, or this cast throws.
        val mActivity = context as JDCourseClassRoomActivity
        val marqueeView = marqueeView as MarqueeView<JDClassMsgItemBean>?
        val normals = data.normal?.records
        val seeds = data.special?.seed_courses
        val schedules = data.schedule?.scheduleList

        textClassRoomTeacherName.text = data.mrJianNickname ?: "简老师"
        if (data.mrJianAvatar.isNullOrEmpty()) {
            imgClassRoomPic.loadImage(null)
            imgClassRoomPic.setBorderWidth(0)
        } else {
            imgClassRoomPic.loadImage(data.mrJianAvatar)
            imgClassRoomPic.setBorderWidth(dp2px(2))
        }

        // This is true if any schedule group has at least one entry.
        var hasSchedule = false
        schedules?.forEach {
            if (!it.schedules.isNullOrEmpty()) {
                hasSchedule = true
            }
        }

        val msgs = data.list as MutableList<JDClassMsgItemBean>?

        // Without seeds, records or schedules, prompt the user to customize the classroom
        if (data.first == false && data.def == true) {
            // The prompt needs first == false and def == true exactly, so a null in either skips
            // it.
            if (seeds.isNullOrEmpty()) {
                if (normals.isNullOrEmpty()) {
                    if (!hasSchedule) {
                        // Existing messages are replaced by the single prompt. A null list gets no
                        // prompt, because add is null-safe.
                        if (!msgs.isNullOrEmpty()) {
                            msgs.clear()
                            msgs.add(JDClassMsgItemBean(body = "快来定制你的专属教室吧"))
                        } else {
                            msgs?.add(JDClassMsgItemBean(body = "快来定制你的专属教室吧"))
                        }
                    }
                }
            }
        }

        // A null or false his hides the whole message entry.
        if (data.his == true) {
            if (data.unReadCount == 0) {
                textClassRoomMsgIntro.text = "查看历史"
                textClassRoomMsgIntro.visibility = View.VISIBLE
                imgClassRoomRight.visibility = View.VISIBLE
                redMsgView.visibility = View.GONE
            } else {
                textClassRoomMsgIntro.text = "未读消息"
                textClassRoomMsgIntro.visibility = View.VISIBLE
                imgClassRoomRight.visibility = View.GONE
                redMsgView.visibility = View.VISIBLE
                textMsgCount.setMsgCount(data.unReadCount ?: 0)
            }
        } else {
            textClassRoomMsgIntro.visibility = View.GONE
            imgClassRoomRight.visibility = View.GONE
            redMsgView.visibility = View.GONE
        }
        if (msgs.isNullOrEmpty()) {
            // INVISIBLE keeps the marquee's space in the layout.
            marqueeView?.visibility = View.INVISIBLE
        } else {
            marqueeView?.visibility = View.VISIBLE
            marqueeView?.startWithList(msgs, 0)
            // The position indexes the list captured in this call, including any prompt added
            // above.
            marqueeView?.setOnItemClickListener { position, textView ->
                val selectedMsg = msgs[position]
                textView.text = selectedMsg.body
                mActivity.checkReadSingle(selectedMsg)
            }
        }

        // Each call replaces the click listener, so repeated setData calls do not stack handlers.
        textClassRoomMsgIntro.onClick {
            JDCourseClassRoomMsgListActivity.start(context)
            JDTrackButtonClick.track(mActivity, "简老师提醒右上入口")

            QSTrackerClick(it, "简老师提醒右上入口").track("read_msg_entrance")
        }

    }


    fun getMarqueeView(): MarqueeView<*>? {
        return findViewById(R.id.marqueeView)
    }
}
