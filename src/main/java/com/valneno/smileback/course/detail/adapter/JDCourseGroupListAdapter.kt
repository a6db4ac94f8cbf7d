/*
 * Lists group-buying entries, each showing the first joined user's avatar, how many more people
 * are needed and a per-second countdown while time remains. The countdown's Disposable is stored
 * as a tag on the row view under the timeYMD id. The next bind of that recycled row reads the tag
 * and disposes it before rebinding. Taps on the join button are passed to listener together with
 * the item.
 */
package com.valneno.smileback.course.detail.adapter

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDGroupBuying
import com.valneno.smileback.course.detail.view.JDGroupTimeView
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.io
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.main
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDCourseGroupListAdapter :
    BaseQuickAdapter<JDGroupBuying, BaseViewHolder>(R.layout.jd_course_flash_sale_page_list) {
    var listener: ((View, JDGroupBuying) -> Unit)? = null
    private var mTimer: CountDownTimer? = null
    /**
     * Binding first disposes any countdown an earlier item left on this recycled row, found
     * through the view tag that startTimer sets.
     */
    override fun convert(helper: BaseViewHolder, item: JDGroupBuying) {
        (helper.itemView.getTag(R.id.timeYMD) as? Disposable)?.dispose()

        // Items with at least one group user are bound, others are cleared; the avatar comes from the first user.
        if (item.groupon_user_list?.isNotEmpty() == true){
            //头像
            val member = item.groupon_user_list[0]
            helper.getView<ImageView>(R.id.image_save_image)
                .loadImage(JDNetwork.getImageURL(member.avatar))
            //人数
            val join = item.need_join_no- item.current_join_no
            // With need_join_no 5 and current_join_no 3, the row shows 2.
            helper.getView<TextView>(R.id.notesContainer).text = join.toString()
            helper.setText(R.id.jd_msg_pager_view,"去拼团")
                .setText(R.id.notesContent,"还差")
                .setText(R.id.noticeView,"人成团")
            // A positive time_diff, in milliseconds, shows the time views and starts a countdown;
            // otherwise they are hidden.
            if (item.time_diff > 0 ){
                helper.setGone(R.id.timeYMD,true)
                helper.setGone(R.id.noteView,true)
                startTimer(helper, item.time_diff)

            }else{
                helper.setGone(R.id.timeYMD,false)
                helper.setGone(R.id.noteView,false)
            }
            // After the listener runs, the click is also reported to the Sensors tracker.
            helper.getView<View>(R.id.jd_msg_pager_view).setOnClickListener {
                listener?.invoke(it, item)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }else{
            // Clears the avatar, the count, the time views and the click so a recycled row shows
            // nothing of its previous item.
            helper.getView<ImageView>(R.id.image_save_image).setImageDrawable(null)
            helper.setText(R.id.notesContainer, "")
            helper.setGone(R.id.timeYMD,false)
            helper.setGone(R.id.noteView,false)
            helper.getView<View>(R.id.jd_msg_pager_view).setOnClickListener(null)
        }

    }


    private var disposable: Disposable? = null //定时器

    private fun startTimer(helper: BaseViewHolder, time: Long) {
        // Rounding up plus one extra tick makes the last value reach zero or below. For example,
        // time 2500 gives 4 ticks emitting 2500, 1500, 500 and −500, and the last one hides the
        // views.
        disposable = Observable.intervalRange(
            0L,
            1 + if (time >= 0) (time + 999) / 1000 else 0,
            0,
            1,
            TimeUnit.SECONDS
        ) //总时长s, 间隔1s发送一次
            .map { num ->
                time - num * 1000
            }
            .io().main()
            .subscribe({ millisUntilFinished ->
                if(millisUntilFinished>0){
                    helper.getView<JDGroupTimeView>(R.id.timeYMD).setTime(millisUntilFinished) //更新UI
                }else{
                    // At zero the row hides its time views, as in the no-time branch.
                    helper.setGone(R.id.timeYMD,false)
                    helper.setGone(R.id.noteView,false)
                    Log.e("刷新了吗","yes")
                }
            }, {

            })
        // The tag lets convert dispose this countdown when the row is rebound.
        helper.itemView.setTag(R.id.timeYMD, disposable)


    }

}
