/*
 * Binds one list item that shows custom course recommendations, picking one of three layouts from
 * the item's carouselData. If has_custom is false or null, it shows a prompt with a test button.
 * If has_custom is true and there are more than two courses, it fills a horizontal list inside a
 * DragContainer whose footer reacts to scrolling. If there are one or two courses, it fills a
 * vertical list. The two nested adapters bind each course card the same way for price, tag,
 * behaviour icon and exposure tracking, and each card click opens the course URL after the
 * tracking calls.
 */
package com.valneno.module.course.recommend.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.course.recommend.JDCourseRecommendActivity
import com.valneno.module.course.recommend.model.JDCourseRecommendPageData
import com.valneno.module.course.test.JDCourseQATestActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.adapter.BaseItemView
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * 定制课程推荐
 */
class JDCourseRecommendItemView(itemView: View) : BaseItemView(itemView) {
    /**
     * LAYOUT_ID and TYPE hold the same layout resource, so this item's view type is keyed by its
     * layout id.
     */
    companion object {
        const val LAYOUT_ID = R.layout.jd_course_recommend_type_view
        const val TYPE = R.layout.jd_course_recommend_type_view
    }

    /**
     * Kept between binds so the listener added by the previous convert call can be removed before
     * a new one is attached to the same recycled RecyclerView.
     */
    private var moreScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Sets the visibility of every section on each call because the item view is recycled: a
     * section that is not reset keeps its state from an earlier item.
     */
    override fun convert(context: Context, item: JDCourseCollegeItem) {
        // With no carouselData nothing is touched, so the view keeps whatever visibility and
        // content it had from its last bind.
        if (item.carouselData == null) {
            return
        }

        //公共布局
        val textTitle = getView<TextView>(R.id.textTitle)!!

        //存在定制课程布局
        val rvMore = getView<RecyclerView>(R.id.rvCourseRecommendMore)!!//多于两条
        val rvLittle = getView<RecyclerView>(R.id.rvCourseRecommendLittle)!!//不多于两条

        //不存在定制课程布局
        val layoutNoTest = getView<View>(R.id.layoutCourseNoTest)!!
        val btTest = getView<QMUIRoundButton>(R.id.btCourseTest)!!
        val textTestIntro = getView<TextView>(R.id.textCourseTestIntro)!!

        //再次测试
        val layoutTestAgain = getView<View>(R.id.layoutCourseTestAgain)!!

        //布局
        val layoutLittle = getView<View>(R.id.layoutLittle)!!
        val dragMore = getView<DragContainer>(R.id.dragMore)!!
        val data = item.carouselData

        //是否展示定制课程
        itemView.visibility = if (data?.is_show_recommend == true) View.VISIBLE else View.GONE

        textTitle.text = item.title

        //存在数据
        if (data?.has_custom == true) {
            //定制课程为空，整个Item不展示
            if (data.course_list == null || data.course_list.isEmpty()) {
                // has_custom true with a null or empty course list hides the item and returns
                // before any list or listener is set up.
                itemView.visibility = View.GONE
                return
            }

            itemView.visibility = if (data.is_show_recommend == true) View.VISIBLE else View.GONE
            layoutTestAgain.visibility = View.VISIBLE

            //大于两条
            if (data.course_list.size > 2) {
                dragMore.visibility = View.VISIBLE
                rvMore.visibility = View.VISIBLE
                layoutLittle.visibility = View.GONE
                rvLittle.visibility = View.GONE
                layoutNoTest.visibility = View.GONE

                // A new horizontal manager is set on each bind. The adapter, though, is found
                // through the safe cast and is created and bound only when none is attached yet.
                // context must be non-null or the !! throws.
                rvMore.layoutManager = JDLinearLayoutManager.horizontalInstance(context!!)
                var adapter = rvMore.adapter as? RecommendMoreItemAdapter
                if (adapter == null) {
                    // fragment is passed to the adapter for exposure and click tracking, and must
                    // be non-null here or the !! throws.
                    adapter = RecommendMoreItemAdapter(fragment!!)
                    adapter.bindToRecyclerView(rvMore)
                }
                adapter.setNewData(item.carouselData?.course_list)

                //监听滚动事件，改变footDrawer状态
                moreScrollListener?.let { rvMore.removeOnScrollListener(it) }
                // The listener captures this bind's data. Removing the old one first stops
                // listeners from stacking, and stops an old listener from comparing against a
                // stale course list size.
                moreScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val linearLayoutManager = rvMore.layoutManager as LinearLayoutManager
                        // findLastCompletelyVisibleItemPosition is reduced by one and compared
                        // with size - 2, so the test passes only when the last course is fully
                        // visible. With 5 courses, position 4 gives last = 3, which equals 5 - 2.
                        val last = linearLayoutManager.findLastCompletelyVisibleItemPosition() - 1
                        // Only a rightward scroll (dx > 0) builds the footer. Any other dx,
                        // including the zero-delta onScrolled call RecyclerView makes after
                        // layout, clears it in the else branch.
                        if (dx > 0) {
                            if (last == data.course_list.size - 2) {
                                // The footer drawer is rebuilt on each qualifying scroll event,
                                // with colours chosen by whether the dark skin is active.
                                val builder = BezierFooterDrawer.Builder(context!!)
                                builder.setTextColor_2(Color.parseColor("#7d7e80"))
                                if (QSSkinManager.isDarkSkin(context!!)) {
                                    builder.setBgColor_2(Color.parseColor("#171D33"))
                                    builder.setFootColor_2(Color.parseColor("#0FFFFFFF"))
                                } else {
                                    builder.setBgColor_2(Color.parseColor("#FFFFFF"))
                                    builder.setFootColor_2(Color.parseColor("#FAFAFA"))
                                }
                                dragMore.footerDrawer = builder.build()
                                dragMore.setClick {
                                    context.show(JDCourseRecommendActivity::class.java)
                                }
                                // invalidate makes the container redraw with the new footer at
                                // once.
                                dragMore.invalidate()
                            }
                            // The drag listener is set on every rightward scroll, whether or not
                            // the end has been reached. Both this listener and the footer click
                            // open the same recommendation screen.
                            dragMore.setDragListener {
                                context.show(JDCourseRecommendActivity::class.java)
                            }
                        } else {
                            // Clearing the footer removes the drawn footer when the user scrolls
                            // back.
                            dragMore.footerDrawer = null
                            dragMore.invalidate()
                        }
                    }
                }
                rvMore.addOnScrollListener(moreScrollListener!!)
            }
            //小于等于两条
            else {
                // This is the mirror of the horizontal branch: only the vertical list and its
                // wrapper stay visible.
                dragMore.visibility = View.GONE
                rvMore.visibility = View.GONE
                layoutLittle.visibility = View.VISIBLE
                rvLittle.visibility = View.VISIBLE
                layoutNoTest.visibility = View.GONE

                // As with rvMore, the adapter is reused when one of the right type is already
                // attached, and the manager is replaced on each bind.
                rvLittle.layoutManager = JDLinearLayoutManager.verticalInstance(context!!)
                var adapter = rvLittle.adapter as? RecommendLittleItemAdapter
                if (adapter == null) {
                    adapter = RecommendLittleItemAdapter(fragment!!)
                    adapter.bindToRecyclerView(rvLittle)
                }
                adapter.setNewData(item.carouselData?.course_list)
            }

            // The retest entry is shown in both course-count cases and opens the QA test screen
            // without a login check.
            layoutTestAgain.onClick {
                context.show(JDCourseQATestActivity::class.java)
            }
        }
        //不存在数据
        else {
            // With no custom data, or no data at all, only the no-test prompt section is visible.
            layoutTestAgain.visibility = View.GONE
            dragMore.visibility = View.GONE
            rvMore.visibility = View.GONE
            layoutLittle.visibility = View.GONE
            rvLittle.visibility = View.GONE
            layoutNoTest.visibility = View.VISIBLE

            // The button falls back to fixed text when custom_button_copy is null. A null subtitle
            // sets the intro text to null.
            btTest.text = data?.custom_button_copy ?: "为我推荐"
            textTestIntro.text = data?.custom_subtitle_copy

            btTest.onClick {
                //登录
                if (JDUserHelper.get.isLogin()) {
                    // A logged-in user goes straight to the test. Otherwise context must be a
                    // JDBaseActivity, or the cast throws ClassCastException.
                    JDCourseQATestActivity.start(context)
                } else {
                    (context as JDBaseActivity).showLogin(false)
                }
            }
        }
    }

    //有定制更多
    class RecommendMoreItemAdapter(private val fragment: JDCourseCollegeFragment) : BaseQuickAdapter<JDCourseRecommendPageData, BaseViewHolder>(R.layout.jd_course_recommend_more_list_item) {
        /**
         * Binds one course card in the horizontal list. A null item leaves the recycled card
         * unchanged.
         */
        override fun convert(helper: BaseViewHolder, item: JDCourseRecommendPageData?) {

            if (null == item) return

            //曝光埋点
            fragment.exposure.display(helper.itemView, "ops_2003", helper.adapterPosition, item.trackerItemId(), "course")

            // Both images come from URLs on the item. The title is set directly, and a null learn
            // count shows as empty text.
            helper.itemView.findViewById<QMUIRadiusImageView2>(R.id.imgMorePic).loadImage(item.index_image_url)
            helper.itemView.findViewById<AppCompatImageView>(R.id.imgMoreReady).loadImage(item.starting_icon_url)
            helper.setText(R.id.textMoreTitle, item.course_name)
            helper.setText(R.id.textMoreNum, item.learn_no_str ?: "")
            if (!item.price_info.isNullOrEmpty()) {
                // Only the first price_info entry is shown. price is text in fen, read as a number
                // so a decimal such as "9900.0" shows too. A null or empty price is formatted as 0
                // but is then hidden on the next line.
                helper.itemView.findViewById<AppCompatTextView>(R.id.textMorePrice).text = ("¥" + FormatUtil.formatPrice((item.price_info[0].price?.toDoubleOrNull()
                        ?: 0.0) / 100))
                // Each of the three price parts is hidden on its own when its source field is null
                // or empty, so a card can show a label with no price.
                helper.itemView.findViewById<AppCompatTextView>(R.id.textMorePrice).visibility = if (item.price_info[0].price.isNullOrEmpty()) View.GONE else View.VISIBLE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textMoreType).text = (item.price_info[0].default_text ?: "")
                helper.itemView.findViewById<AppCompatTextView>(R.id.textMoreType).visibility = if (item.price_info[0].default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textMoreUnit).text = (item.price_info[0].default_suffix ?: "")
                helper.itemView.findViewById<AppCompatTextView>(R.id.textMoreUnit).visibility = if (item.price_info[0].default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                // With no price_info at all, all three price views are hidden.
                helper.itemView.findViewById<AppCompatTextView>(R.id.textMoreType).visibility = View.GONE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textMorePrice).visibility = View.GONE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textMoreUnit).visibility = View.GONE
            }

            // Only the first tag is shown. INVISIBLE keeps the tag's space in this card's layout,
            // while the vertical adapter uses GONE.
            if (item.tags.isNullOrEmpty()) {
                helper.itemView.findViewById<QMUIRoundLinearLayout>(R.id.layoutMoreTag).visibility = View.INVISIBLE
            } else {
                helper.itemView.findViewById<QMUIRoundLinearLayout>(R.id.layoutMoreTag).visibility = View.VISIBLE
                helper.setText(R.id.textMoreTag, item.tags[0])
            }
            // The foot area appears only on the last card, found by comparing layoutPosition with
            // the adapter's data size.
            helper.itemView.findViewById<View>(R.id.layoutFoot).visibility = if (helper.layoutPosition == mData.size - 1) View.VISIBLE else View.GONE

            // behavior_type "1", "2" or "3" each pick their own tag drawable. A null, empty or
            // other value hides the icon.
            if (item.behavior_type == null || item.behavior_type.isEmpty()) {
                helper.itemView.findViewById<QMUIRadiusImageView2>(R.id.imgMoreTag).visibility = View.GONE
            } else {
                val view = helper.itemView.findViewById<QMUIRadiusImageView2>(R.id.imgMoreTag)
                when (item.behavior_type) {
                    "1" -> {
                        view.visibility = View.VISIBLE
                        view.setImageResource(R.drawable.jd_course_rmd_tag_icon_try)
                    }
                    "2" -> {
                        view.visibility = View.VISIBLE
                        view.setImageResource(R.drawable.jd_course_rmd_tag_icon_collect)
                    }
                    "3" -> {
                        view.visibility = View.VISIBLE
                        view.setImageResource(R.drawable.jd_course_rmd_tag_icon_visit)
                    }
                    else -> {
                        view.visibility = View.GONE
                    }
                }
            }

            //即将开课且未显示行为标签
            val show = (item.starting == 1 && helper.getView<View>(R.id.imgMoreTag).visibility != View.VISIBLE)
            // BaseViewHolder.setGone(id, true) makes the view visible. So the ready-soon label
            // shows only when starting is 1 and the behaviour icon was hidden just above.
            helper.setGone(R.id.textMoreReadySoon, show)

            // The click sends an advertising-click event through the fragment and an ops click
            // event with the same position. It then routes to the web URL that JDNetwork builds
            // from course_url. fragment must implement ScreenAutoTracker or the cast throws.
            helper.itemView.onClick {
                AppTrackHelper.track(fragment as ScreenAutoTracker).trackAdvertisingClick(item.course_id ?: "", item.course_name ?: "", "course_detail", item.course_url ?: "", "定制课程推荐", 31, helper.adapterPosition)

                QSTrackerClick.trackAppOpsClick(it, "ops_2003", item.trackerItemId(), "course", helper.adapterPosition)

                QSRouters.build(helper.itemView.context).navigation(JDNetwork.getWebURL(item.course_url))
            }
        }
    }

    //小于等于两条
    class RecommendLittleItemAdapter(val fragment: JDCourseCollegeFragment) : BaseQuickAdapter<JDCourseRecommendPageData, BaseViewHolder>(R.layout.jd_course_recommend_little_list_item) {

        /**
         * Binds one course row in the vertical list. It uses the same field rules as the
         * horizontal card, plus a row divider and a trailing "more" button.
         */
        override fun convert(helper: BaseViewHolder, item: JDCourseRecommendPageData?) {

            if (null == item) return

            //曝光埋点
            fragment.exposure.display(helper.itemView, "ops_2003", helper.adapterPosition, item.trackerItemId(), "course")

            helper.itemView.findViewById<QMUIRadiusImageView2>(R.id.imgLittlePic).loadImage(item.index_image_url)
            helper.itemView.findViewById<QMUIRadiusImageView2>(R.id.imgLittleReady).loadImage(item.starting_icon_url)
            helper.setText(R.id.textLittleTitle, item.course_name)
            helper.setText(R.id.textLittleNum, item.learn_no_str ?: "")
            // The divider is first hidden, then given its final visibility by the position check
            // further down.
            helper.setGone(R.id.layoutLittleLine, false)

            if (!item.price_info.isNullOrEmpty()) {
                // price_info[0].price is read as a number and divided by 100 before FormatUtil
                // formats it. For example, "1990" gives 19.9. A null or unparsable price becomes
                // 0.0, and a null or empty price hides the view on the next line.
                helper.itemView.findViewById<AppCompatTextView>(R.id.textLittlePrice).text = ("¥" + FormatUtil.formatPrice((item.price_info[0].price?.toDoubleOrNull()
                        ?: 0.0) / 100))
                helper.itemView.findViewById<AppCompatTextView>(R.id.textLittlePrice).visibility = if (item.price_info[0].price.isNullOrEmpty()) View.GONE else View.VISIBLE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textLittleType).text = (item.price_info[0].default_text ?: "")
                helper.itemView.findViewById<AppCompatTextView>(R.id.textLittleType).visibility = if (item.price_info[0].default_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textLittleUnit).text = (item.price_info[0].default_suffix ?: "")
                helper.itemView.findViewById<AppCompatTextView>(R.id.textLittleUnit).visibility = if (item.price_info[0].default_suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                // With no price_info at all, all three price views are hidden.
                helper.itemView.findViewById<AppCompatTextView>(R.id.textLittlePrice).visibility = View.GONE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textLittleType).visibility = View.GONE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textLittleUnit).visibility = View.GONE
            }

            // Only the first tag is shown. GONE here lets the rest of the row take its space.
            if (item.tags.isNullOrEmpty()) {
                helper.itemView.findViewById<QMUIRoundLinearLayout>(R.id.layoutLittleTag).visibility = View.GONE
            } else {
                helper.itemView.findViewById<QMUIRoundLinearLayout>(R.id.layoutLittleTag).visibility = View.VISIBLE
                helper.setText(R.id.textLittleTag, item.tags[0])
            }
            val textMoreBt = helper.getView<View>(R.id.textLittleMoreBt)
            // Only the last row shows the button that opens the full recommendation screen. For a
            // two-course list, that is adapterPosition 1.
            textMoreBt.visibility = if (helper.adapterPosition == mData.size - 1) View.VISIBLE else View.GONE
            textMoreBt.onClick {
                textMoreBt.context.show(JDCourseRecommendActivity::class.java)
            }

            // The divider shows under every row but the last, so one course gives no divider and
            // two courses give a divider under the first only.
            helper.itemView.findViewById<QMUILinearLayout>(R.id.layoutLittleLine).visibility = if (helper.adapterPosition == mData.size - 1) View.GONE else View.VISIBLE

            // This uses the same behaviour_type-to-drawable mapping as the horizontal card.
            if (item.behavior_type == null || item.behavior_type.isEmpty()) {
                helper.itemView.findViewById<QMUIRadiusImageView2>(R.id.imgLittleTag).visibility = View.GONE
            } else {
                val view = helper.itemView.findViewById<QMUIRadiusImageView2>(R.id.imgLittleTag)
                when (item.behavior_type) {
                    "1" -> {
                        view.visibility = View.VISIBLE
                        view.setImageResource(R.drawable.jd_course_rmd_tag_icon_try)
                    }
                    "2" -> {
                        view.visibility = View.VISIBLE
                        view.setImageResource(R.drawable.jd_course_rmd_tag_icon_collect)
                    }
                    "3" -> {
                        view.visibility = View.VISIBLE
                        view.setImageResource(R.drawable.jd_course_rmd_tag_icon_visit)
                    }
                    else -> {
                        view.visibility = View.GONE
                    }
                }
            }

            //即将开课且未显示行为标签
            val show = (item.starting == 1 && helper.getView<View>(R.id.imgLittleTag).visibility != View.VISIBLE)
            // setGone(id, true) shows the ready-soon label only when starting is 1 and no
            // behaviour icon is visible.
            helper.setGone(R.id.textLittleReadySoon, show)

            // This row navigates first and then sends both tracking events, the reverse of the
            // horizontal card's order. fragment must implement ScreenAutoTracker or the cast
            // throws.
            helper.itemView.onClick {
                QSRouters.build(helper.itemView.context).navigation(JDNetwork.getWebURL(item.course_url))

                QSTrackerClick.trackAppOpsClick(it, "ops_2003", item.trackerItemId(), "course", helper.adapterPosition)

                AppTrackHelper.track(fragment as ScreenAutoTracker).trackAdvertisingClick(item.course_id ?: "", item.course_name ?: "", "course_detail", item.course_url ?: "", "定制课程推荐", 31, helper.adapterPosition)
            }
        }
    }
}
