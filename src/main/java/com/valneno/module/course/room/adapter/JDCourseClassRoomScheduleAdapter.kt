/*
 * Binds one card per day of a class schedule: weekday, day and month labels, a nested list of that
 * day's schedules, and, when the list is empty, either a recommendation card or a no-data text.
 * Each card starts collapsed at half the screen width (after margins) and 110dp tall. The fold
 * button flips that position's flag in foldCache and reports the new state through
 * OnClickFoldListener. When a position is bound with its flag set, the card is animated to nearly
 * full width and a height chosen by its schedule count. The constructor's todayPosition decides
 * which rows get dark or grey date text.
 */
package com.valneno.module.course.room.adapter

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.room.model.JDClassRoomScheduleLinkListener
import com.valneno.module.course.room.model.JDClassScheduleItemBean
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * Rows at or after todayPosition get dark date text and earlier rows grey; with todayPosition 3,
 * rows 0 to 2 are grey and rows 3 and up are dark.
 */
class JDCourseClassRoomScheduleAdapter(private val todayPosition: Int) :
    BaseQuickAdapter<JDClassScheduleItemBean, BaseViewHolder>(
        R.layout.jd_course_class_room_schedule_item
    ) {

    var listener: OnClickFoldListener? = null
    var closeRmdListener:OnClickCloseRmdListener?=null
    var linkListener: JDClassRoomScheduleLinkListener? = null
    /**
     * Replaced on every bind of a day that has schedules, so it holds only the last nested adapter
     * created; reading it before any such bind throws, because it is lateinit.
     */
    lateinit var adapter: JDCourseClassRoomScheduleItemAdapter
    fun setOnClickFoldListener(listener: OnClickFoldListener) {
        this.listener = listener
    }
    fun setOnClickCloseRmdListener(closeListener:OnClickCloseRmdListener){
        this.closeRmdListener=closeListener
    }

    fun setJDClassRoomScheduleLinkListener(linkListener: JDClassRoomScheduleLinkListener) {
        this.linkListener = linkListener
    }
    var order = 0

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: JDClassScheduleItemBean?) {
        // A null item returns early, leaving the holder's views as they were last bound.
        if (item == null) {
            return
        }
        // The cast throws if the adapter's context is not a JDCourseClassRoomActivity.
        val mContext=mContext as JDCourseClassRoomActivity
        var screenWidth = getScreenWidth(mContext)
        // position at bind time, used by the fold click handler
        val adapterPosition = helper.adapterPosition
        helper.itemView.apply {
            val layoutParms =
                findViewById<QMUIConstraintLayout>(R.id.layoutItemCard).layoutParams
            if (layoutParms != null) {
                // Collapsed width is half of the screen minus 50dp; on a 1080px screen at 3x
                // density, (1080 - 150) / 2 = 465px.
                layoutParms.width=(screenWidth-dp2px(50))/2
                findViewById<QMUIConstraintLayout>(R.id.layoutItemCard).layoutParams=layoutParms
            }
            // The typeface is loaded from assets again on every bind and is applied only to the
            // day number.
            var typeface=Typeface.createFromAsset(context.getAssets(), "font/D-DIN-Bold.ttf")
            // The connecting line on the left is hidden on the first row and shown on every other
            // row.
            val lineItemLeft = findViewById<QMUILinearLayout>(R.id.lineItemLeft)
            // 周
            lineItemLeft.visibility = if (helper.adapterPosition == 0) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            val textItemWeek = findViewById<AppCompatTextView>(R.id.textItemWeek)
            // The date string is parsed with toLong, so non-numeric text throws; a null date
            // passes null to the formatter.
            textItemWeek.text =DateUtils.showTodayOrWeek(item.date?.toLong())
            //展开按钮
            findViewById<QMUILinearLayout>(R.id.layoutItemFold).visibility =
                if (item.more) View.VISIBLE else View.GONE

            // A label containing the text for today is drawn gold; every other label gets the dark
            // colour plus the skin title attribute.
            if(textItemWeek.text.contains("今天")){
                textItemWeek.setTextColor(Color.parseColor("#c89038"))
            }else{
                textItemWeek.setTextColor(Color.parseColor("#19191a"))
                textItemWeek.skin(false){textColor(R.attr.jd_skin_course_list_title)}
            }
            //日期
            val textItemDay = findViewById<AppCompatTextView>(R.id.textItemDay)
            textItemDay.text = DateUtils.mill2Day(item.date?.toLong())
            textItemDay.typeface=typeface
            //月份
            val textItemMonth = findViewById<AppCompatTextView>(R.id.textItemMonth)
            // The month text is always set, but the next check shows it only when the day label is
            // exactly "01", so it depends on mill2Day zero-padding the day.
            textItemMonth.text = " ${DateUtils.mill2Month(item.date?.toLong())}月"
            //1号展示月份
            if (textItemDay.text == "01") {
                textItemMonth.visibility = View.VISIBLE
            } else {
                textItemMonth.visibility = View.GONE
            }
            //日期单位
            val textItemDatUnit = findViewById<AppCompatTextView>(R.id.textItemDatUnit)
            //日期和单位字体颜色
            textItemDay.setTextColor( Color.parseColor("#b0b0b3"))
            textItemDatUnit.setTextColor(Color.parseColor("#b0b0b3"))
            textItemDay.skin(false){textColor(R.attr.jd_skin_course_rmd_line)}
            textItemDatUnit.skin(false){textColor(R.attr.jd_skin_course_rmd_line)}
            // Both branches set colour and skin again, so the grey values just assigned are always
            // overwritten by this comparison.
            if(helper.adapterPosition>=todayPosition){

                textItemDay.setTextColor( Color.parseColor("#19191a"))
                textItemDatUnit.setTextColor(Color.parseColor("#19191a"))
                textItemDay.skin(false){textColor(R.attr.jd_skin_course_list_title)}
                textItemDatUnit.skin(false){textColor(R.attr.jd_skin_course_list_title)}
            }else{
                textItemDay.setTextColor( Color.parseColor("#b0b0b3"))
                textItemDatUnit.setTextColor(Color.parseColor("#b0b0b3"))
                textItemDay.skin(false){textColor(R.attr.jd_skin_course_rmd_line)}
                textItemDatUnit.skin(false){textColor(R.attr.jd_skin_course_rmd_line)}

            }
            findViewById<QMUILinearLayout>(R.id.firstLayout).visibility =
                if (helper.adapterPosition == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The first footer appears only on the last row, and the second footer only when that
            // last row also has more to show.
            findViewById<QMUILinearLayout>(R.id.layoutFoot1).visibility=if(helper.adapterPosition ==mData.size-1) View.VISIBLE else View.GONE
            findViewById<QMUILinearLayout>(R.id.layoutFoot2).visibility=if(helper.adapterPosition ==mData.size-1&&mData[mData.size-1].more) View.VISIBLE else View.GONE

            // SparseBooleanArray returns false for unknown keys, so every position starts
            // collapsed; keys are adapter positions, so inserting or removing rows does not move
            // the stored flags with their days.
            if(foldCache.get(helper.adapterPosition)){
                findViewById<AppCompatTextView>(R.id.textItemFold).text="收起"
                findViewById<AppCompatImageView>(R.id.imgItemFold).setImageResource(R.drawable.jd_course_icon_solid_sub_up)
                // After 200ms the card is expanded; by then the holder may show another position
                // or the flag may have been cleared, and the check below skips the animation in
                // those cases.
                ThreadUtils.runOnUiThreadDelayed({
                    if (helper.adapterPosition != adapterPosition || !foldCache.get(adapterPosition)) return@runOnUiThreadDelayed
                    // More than two schedules take 203dp of height, otherwise 158dp; the width
                    // becomes the screen minus 40dp, for example 1080 - 120 = 960px at 3x.
                    if((item.schedules?.size?:0)>2){
                        //3条
                        setItemViewAnim(
                            findViewById<QMUIConstraintLayout>(R.id.layoutItemCard)
                            ,(screenWidth-dp2px(40)),
                            dp2px(203),
                            findViewById<RecyclerView>(
                            R.id.rvItemSchedule)
                        )
                    }else{
                        //2条
                        setItemViewAnim(
                            findViewById<QMUIConstraintLayout>(R.id.layoutItemCard)
                            ,(screenWidth-dp2px(40)),
                            dp2px(158),
                            findViewById<RecyclerView>(
                            R.id.rvItemSchedule)
                        )
                    }
                },200)

            }else{
                findViewById<AppCompatTextView>(R.id.textItemFold).text="全部"
                findViewById<AppCompatImageView>(R.id.imgItemFold).setImageResource(R.drawable.jd_course_icon_solid_sub_down)
                 // The collapsed size is set directly, without animation; unlike the earlier width
                 // block, this path does not check layoutParams for null.
                 val layoutParms =
                        findViewById<QMUIConstraintLayout>(R.id.layoutItemCard).layoutParams
                            layoutParms.width=(screenWidth-dp2px(50))/2
                            layoutParms.height=dp2px(110)
                            findViewById<QMUIConstraintLayout>(R.id.layoutItemCard).layoutParams=layoutParms


            }

            //展开【收起
            findViewById<QMUILinearLayout>(R.id.layoutItemFold).onClick {
                // The handler toggles the flag for the position captured at bind time and passes
                // the new state to the listener; it changes no view itself.
                foldCache.put(adapterPosition, !foldCache.get(adapterPosition))
                listener?.foldItem(
                    adapterPosition, item,
                    foldCache.get(adapterPosition)
                )
            }
            // Null schedules make this check false, so a day without a list takes the else branch
            // and binds the nested adapter with null data.
            if (item.schedules?.isEmpty() == true) {
                // 判断是否有推荐
                findViewById<RecyclerView>(R.id.rvItemSchedule).visibility = View.GONE
                if (item.crsRecommend != null) {
                    findViewById<QMUIConstraintLayout>(R.id.layoutClassRmd).visibility =
                        View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.textItemNoData).visibility =
                        View.GONE
                    // 课程记录时间
                    val textRmdTime = findViewById<AppCompatTextView>(R.id.textRmdTime)
                    // The recommendation time is shown formatted from showTime, and the title and
                    // body fall back to empty text.
                    textRmdTime.text =
                        DateUtils.mill2HHmmBJ(item.crsRecommend?.showTime)
                    // 推荐名称
                    val textRmdName = findViewById<AppCompatTextView>(R.id.textRmdName)
                    textRmdName.text = item.crsRecommend?.recommendTitle ?: ""
                    // 推荐内容
                    val textRmdBody = findViewById<AppCompatTextView>(R.id.textRmdBody)
                    textRmdBody.text = item.crsRecommend?.recommendBody ?: ""
                    //点击跳转
                    findViewById<QMUIConstraintLayout>(R.id.layoutClassRmd).onClick {
                        // webURL
                        val builder = QSRouters.build(mContext)
                        // The recommendation link is first turned into a web URL by JDNetwork and
                        // then opened through the router.
                        builder.navigation(JDNetwork.getWebURL(item.crsRecommend?.recommendLink))
                        // Each tap sends two tracking events, both keyed by the recommendation
                        // title.
                        JDTrackButtonClick.track(
                                mContext,
                            "课程表"
                        ) {
                            put("recommend", item.crsRecommend?.recommendTitle ?: "")
                        }
                        QSTrackerClick(it, item.crsRecommend?.recommendTitle ?: "").track("schedule_recommend")
                    }
                    //关闭推荐内容
                    findViewById<AppCompatImageView>(R.id.imgRmdClose).onClick {
                        // The position is read when the button is tapped, not captured at bind
                        // time; the date is showTime, or 0 when missing, formatted as yyyy-MM-dd.
                        closeRmdListener?. closeRmd(
                            helper.adapterPosition,
                            DateUtils.mill2Date((item.crsRecommend?.showTime?:0).toLong(),"yyyy-MM-dd")
                            )

                    }
                } else {
                    findViewById<QMUIConstraintLayout>(R.id.layoutClassRmd).visibility =
                        View.GONE
                    findViewById<AppCompatTextView>(R.id.textItemNoData).visibility =
                        View.VISIBLE
                }
            } else {
                findViewById<QMUIConstraintLayout>(R.id.layoutClassRmd).visibility =
                    View.GONE
                findViewById<RecyclerView>(
                    R.id.rvItemSchedule
                ).visibility = View.VISIBLE
                //展示课程 子item数据
                findViewById<AppCompatTextView>(R.id.textItemNoData).visibility =
                    View.GONE
                // A new nested adapter is built on each bind, given this row's fold flag and
                // position, and bound to the row's RecyclerView.
                adapter =
                    JDCourseClassRoomScheduleItemAdapter(
                        foldCache.get(helper.adapterPosition),
                        helper.adapterPosition
                    )
                adapter.linkListener = linkListener
                adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvItemSchedule))
                adapter.setNewData(item.schedules)
            }
        }

    }

    /**
     * Animates the view's width from its measured width to the target over 300ms; the height is
     * set to its final value on the first frame, and the RecyclerView is re-laid out on every
     * frame.
     */
    private fun setItemViewAnim(view:View, width:Int, height:Int,rv:RecyclerView){
        val valueAnimator = ValueAnimator.ofInt(view.measuredWidth,width)
        valueAnimator.addUpdateListener {
            val  value = it.getAnimatedValue() as Int
            val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
            if(layoutParams!=null){
                layoutParams.width=value
                layoutParams.height=height
                view.setLayoutParams(layoutParams)
                rv.postInvalidate()
                rv.requestLayout()
            }

        }
        val animatorSet1 = AnimatorSet()
        animatorSet1.setDuration(300)
        animatorSet1.play(valueAnimator)
        animatorSet1.start()
    }


    //记录折叠状态
    var foldCache = SparseBooleanArray(1)

    /**
     * Called with the position, its item and whether the card is now open.
     */
    interface OnClickFoldListener {
        fun foldItem(position: Int, bean: JDClassScheduleItemBean, open: Boolean)
    }
    /**
     * Called with the row position and the recommendation date as yyyy-MM-dd.
     */
    interface OnClickCloseRmdListener{
        fun closeRmd(position:Int,dateDesc:String)
    }
}
