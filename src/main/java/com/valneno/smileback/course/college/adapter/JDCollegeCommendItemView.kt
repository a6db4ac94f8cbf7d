/*
 * Binds a recommendation row: a title plus a horizontal list of cards, each holding an inner list
 * of at most three courses. Both RecyclerViews reuse the adapter already attached to a recycled
 * view and only swap data. The outer Adapter chooses each card's background, rank icons, tracking
 * name and rank number by position and hands them to the inner ItemAdapter. The inner adapter
 * reads them when a row is clicked. Clicks send tracking events and open a web page.
 */
package com.valneno.smileback.course.college.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.valneno.smileback.main.web.WebActivity
import com.open.qskit.extension.dp2px
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDCollegeCommendItemView(view: View) : BaseItemView(view) {

    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.jd_course_college_view_commend
        @JvmField
        val TYPE = R.layout.jd_course_college_view_commend
    }

    override fun convert(context: Context, item: JDCourseCollegeItem) {
        setText(R.id.course_title, item.title)
        val data = item.getConvertList(JDCourseCollegeItem.Commend::class.java)
        getView<RecyclerView>(R.id.course_recycler_view).run {
            // Casting to Adapter? returns any adapter left on a recycled view, so only the first
            // bind creates one; a reused adapter keeps the fragment it was built with.
            var adapter = this.adapter as Adapter?
            if (adapter == null) {
                adapter = Adapter(this@JDCollegeCommendItemView.fragment)
                adapter.bindToRecyclerView(this)
            }
            adapter.setNewData(data)
        }
    }

    class Adapter(private val fragment: JDCourseCollegeFragment) : BaseQuickAdapter<JDCourseCollegeItem.Commend, BaseViewHolder>(R.layout.jd_course_college_item_commend) {

        private val titleBgs = arrayOf(
            R.drawable.jd_course_commend_top1,
            R.drawable.jd_course_commend_top2,
            R.drawable.jd_course_commend_top3
        )
        private val videoRanks = arrayOf(
            R.drawable.jd_course_icon_top_video1,
            R.drawable.jd_course_icon_top_video2,
            R.drawable.jd_course_icon_top_video3
        )
        private val voiceRanks = arrayOf(
            R.drawable.jd_course_icon_top_voice1,
            R.drawable.jd_course_icon_top_voice2,
            R.drawable.jd_course_icon_top_voice3
        )
        private val liveRanks = arrayOf(
            R.drawable.jd_course_icon_top_live1,
            R.drawable.jd_course_icon_top_live2,
            R.drawable.jd_course_icon_top_live3
        )

        override fun convert(helper: BaseViewHolder, item: JDCourseCollegeItem.Commend?) {
            item?.let {
                val position = helper.adapterPosition
                // rank cycles through 0..2; for example, position 4 gives 4 % 3 = 1, the second
                // title background.
                val rank = position % titleBgs.size
                // 埋点
                fragment.exposure.display(helper.itemView, "ops_2005",
                    position, item.title, "course")

                val lp = helper.itemView.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    // The first card gets a 20dp start margin and the others 10dp. Only the last
                    // card gets a 20dp end margin, so three cards get start/end margins of 20/0,
                    // 10/0 and 10/20.
                    lp.marginStart = if (helper.layoutPosition == 0) dp2px(20) else dp2px(10)
                    lp.marginEnd = if (helper.layoutPosition == data.size - 1) dp2px(20) else 0
                }

                helper.getView<View>(R.id.course_title_layout).setBackgroundResource(titleBgs[rank])
                helper.setText(R.id.course_title, item.title)
                helper.getView<RecyclerView>(R.id.course_recycler_view).run {
                    var adapter = this.adapter as ItemAdapter?
                    if (adapter == null) {
                        adapter = ItemAdapter(fragment)
                        adapter.bindToRecyclerView(this)
                    }
                    // Inner rows read these fields when clicked, so they reflect whichever card
                    // last bound this inner adapter.
                    adapter.pitName = pitName(position)
                    adapter.pitRank = pitRank(position)
                    adapter.setNewData(item.list)
                    // 埋点
                    adapter.opsListener = {
                        QSTrackerClick.trackAppOpsClick(helper.itemView, "ops_2005",
                            item.title, "course", position)
                    }
                    // Positions past 2 fall back to the video icons; the setter calls
                    // notifyDataSetChanged so the inner rows redraw with the new icons.
                    adapter.rankImages = when (position) {
                        0 -> videoRanks
                        1 -> voiceRanks
                        2 -> liveRanks
                        else -> videoRanks
                    }
                }
                helper.getView<ViewGroup>(R.id.course_more_layout).setOnClickListener {
                    // 埋点
                    AppTrackHelper.track(fragment as ScreenAutoTracker)
                        .trackButtonClick("${pitName(position)}-更多课程")
                    QSTrackerClick.trackAppOpsClick(it, "ops_2005",
                        item.title, "course", position)
                    WebActivity.showWeb(item.linkUrl, it.context as Activity)
                }
            }
        }

        /**
         * Maps a card position to its tracking label; any position past 2 gets the generic label.
         */
        private fun pitName(position: Int):String{
            return when(position){
                0-> "口碑榜-视频课"
                1-> "口碑榜-音频课"
                2-> "口碑榜-直播"
                else -> "口碑榜"
            }
        }

        /**
         * Gives the first three cards the values 17, 18 and 19 and any other card 0; the value is
         * passed to trackAdvertisingClick.
         */
        private fun pitRank(position: Int) :Int{
            return when(position){
                0 -> 17
                1 -> 18
                2 -> 19
                else -> 0
            }
        }
    }

    /**
     * Inner list of one card; the outer Adapter sets its fields, and the click handlers read them
     * later.
     */
    class ItemAdapter(private val fragment: JDCourseCollegeFragment) : BaseQuickAdapter<JDCourseCollegeItem.Course, BaseViewHolder>(R.layout.jd_course_college_item_commend_course) {

        /**
         * Set per card by the outer Adapter; invoked on every row click to report the click
         * against that card.
         */
        var opsListener: (() -> Unit)? = null

        var rankImages: Array<Int>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var pitName: String?=null
        var pitRank: Int=0

        /**
         * Caps the row count at three; for example, five courses show only the first three.
         */
        override fun getItemCount(): Int {
            val count = super.getItemCount()
            return if (count > 3) 3 else count
        }

        override fun convert(helper: BaseViewHolder, item: JDCourseCollegeItem.Course?) {
            item?.let {
                val position = helper.adapterPosition
                // The three-row cap keeps position within the three-entry icon arrays; while
                // rankImages is null, no rank icon is set.
                if (rankImages?.get(position) != null) {
                    helper.setImageResource(R.id.item_rank_image, rankImages!![position])
                }
                helper.setText(R.id.item_title_text, item.title)
                helper.itemView.setOnClickListener {

                    // 埋点
                    AppTrackHelper.track(fragment as ScreenAutoTracker).trackAdvertisingClick(
                        item.courseId, item.title, "course_detail",
                        item.courseUrl,pitName, pitRank, position)
                    // The card-level ops event fires before the course page opens.
                    opsListener?.invoke()
                    WebActivity.showWeb(item.courseUrl, it.context as Activity)
                }
            }
        }
    }

}
