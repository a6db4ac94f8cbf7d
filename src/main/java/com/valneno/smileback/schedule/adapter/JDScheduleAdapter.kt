/*
 * Binds a mixed schedule list, where each JDBoxScheduleEntity is drawn with one of ten layouts
 * chosen by its item type: gift boxes, consult bookings and renewals, course study and homework,
 * tests, journeys, date headers, an empty-day row and an unsupported row. convert records an
 * exposure for the trackable types and then hands off to one set…Data method per type. Each method
 * fills text, icons and status art, then installs a click listener that filters fast double
 * clicks, navigates through QSRouters to the entity's jumpLink and sends click events. Course and
 * box rows show child lists in nested adapters with a collapse and expand toggle.
 */
package com.valneno.smileback.schedule.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.schedule.fragment.JDScheduleFragment
import com.valneno.smileback.schedule.model.JDBoxScheduleEntity
import com.valneno.smileback.schedule.model.JDCourseChapterEntity
import com.valneno.smileback.schedule.model.JDGiftSchedulesEntity
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.DoubleUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * The hosting fragment is used as the lifecycle owner for the exposure tracker and as the page
 * reference for every JDTrackButtonClick event; the adapter starts with a null list until
 * setNewData is called.
 */
class JDScheduleAdapter(private val jdScheduleFragment: JDScheduleFragment) :
    BaseMultiItemQuickAdapter<JDBoxScheduleEntity, BaseViewHolder>(null) {

    /**
     * These constants must match the item type each JDBoxScheduleEntity reports to
     * BaseMultiItemQuickAdapter, since that value picks both the layout registered in init and the
     * branch taken in convert.
     */
    private val typeBox = 1
    private val typeConsult = 2
    private val typeConsultRenewal = 3
    private val typeCourseStudy = 4
    private val typeCourseHomework = 5
    private val typeTest = 6
    /**
     * Type 0 maps to the empty-day layout; convert has no branch for it, so the row shows only
     * what its static layout contains.
     */
    private val typeEmpty = 0
    /**
     * Date header rows use 99 so they sit well away from the content type values.
     */
    private val typeTime = 99
    private val typeJourney = 7
    /**
     * Registered so an unknown type value still inflates a layout; convert binds nothing for it.
     */
    private val typeIsNot = -1
    /**
     * Shared by every row for the life of the adapter, so exposures from all content types are
     * collected in one tracker tied to the fragment.
     */
    private val exposure: QSTrackerExposure = QSTrackerExposure(jdScheduleFragment)

    /**
     * Consult and renewal share one layout, as do course study and homework, so their set…Data
     * methods must hide or overwrite the views that only the other type uses.
     */
    init {
        addItemType(typeBox, R.layout.jd_schedule_list_box)
        addItemType(typeConsult, R.layout.jd_schedule_item_list_consult)
        addItemType(typeConsultRenewal, R.layout.jd_schedule_item_list_consult)
        addItemType(typeCourseStudy, R.layout.jd_schedule_item_list_course)
        addItemType(typeCourseHomework, R.layout.jd_schedule_item_list_course)
        addItemType(typeTest, R.layout.jd_schedule_item_list_test)
        addItemType(typeTime, R.layout.jd_schedule_item_list_time)
        addItemType(typeEmpty, R.layout.jd_schedule_item_today_empty)
        addItemType(typeJourney, R.layout.jd_schedule_item_list_journey)
        addItemType(typeIsNot, R.layout.jd_schedule_item_not_support)
    }

    /**
     * exposure.track() runs before the list is swapped, so whatever the tracker has gathered is
     * handled while the old rows are still the adapter's data.
     */
    override fun setNewData(data: MutableList<JDBoxScheduleEntity>?) {
        exposure.track()
        super.setNewData(data)
    }

    /**
     * Dispatches on helper.itemViewType, not on the entity's fields, so a row is always bound with
     * the method that matches the layout it was inflated with.
     */
    override fun convert(helper: BaseViewHolder, jdBoxScheduleEntity: JDBoxScheduleEntity?) {
        //如果数据为空，不处理
        if (jdBoxScheduleEntity == null) {
            // A null entity leaves the recycled view exactly as its previous binding left it.
            return
        }
        // Six content branches log an exposure first with dataPosition, an id and a category
        // string; boxes, courses and tests use objectId, while both consult types use
        // consultingExpertId under the shared "consult" category.
        when (helper.itemViewType) {
            //记录礼盒的曝光
            typeBox -> {
                // Exposure is logged on every bind, so scrolling a box back into view calls
                // display again with the same position and id.
                exposure.display(jdBoxScheduleEntity.dataPosition, jdBoxScheduleEntity.objectId, "content")
                //处理数据-礼盒
                setBoxData(helper, jdBoxScheduleEntity)
            }
            //记录咨询的曝光
            typeConsult -> {
                exposure.display(jdBoxScheduleEntity.dataPosition, jdBoxScheduleEntity.consultingExpertId, "consult")
                //处理数据-咨询
                setConsultData(helper, jdBoxScheduleEntity)
            }
            //记录咨询续约的曝光
            typeConsultRenewal -> {
                exposure.display(jdBoxScheduleEntity.dataPosition, jdBoxScheduleEntity.consultingExpertId, "consult")
                //处理数据-咨询续约
                setRenewalData(helper, jdBoxScheduleEntity)
            }
            //记录课程的曝光
            typeCourseStudy -> {
                exposure.display(jdBoxScheduleEntity.dataPosition, jdBoxScheduleEntity.objectId, "course")
                //处理数据-课程学习
                setCourseData(helper, jdBoxScheduleEntity)
            }
            //记录课程的曝光
            typeCourseHomework -> {
                exposure.display(jdBoxScheduleEntity.dataPosition, jdBoxScheduleEntity.objectId, "course")
                //处理数据-课程作业
                setHomeworkData(helper, jdBoxScheduleEntity)
            }
            //记录测评的曝光
            typeTest -> {
                exposure.display(jdBoxScheduleEntity.dataPosition, jdBoxScheduleEntity.objectId, "testing")
                //处理数据-测评
                setTestData(helper, jdBoxScheduleEntity)
            }
            // Date headers and journeys log no exposure here.
            typeTime -> {
                setTimeData(helper, jdBoxScheduleEntity)
            }
            typeJourney -> {
                //处理数据-旅程
                setJourneyData(helper, jdBoxScheduleEntity)
            }
        }
    }

    /**
     * 旅程
     */
    private fun setJourneyData(helper: BaseViewHolder, jdBoxScheduleEntity: JDBoxScheduleEntity) {
        // The placeholder drawable shows while the image loads, and it is the image left in place
        // when imageUrl is missing.
        helper.getView<ImageView>(R.id.imgJourney)
            .loadImage(jdBoxScheduleEntity.imageUrl, placeholder = R.drawable.jd_schedule_journey_default_icon)
        // The header title and name are fixed strings for every journey row, whatever the entity
        // holds.
        helper.setText(R.id.textJourneyTitle, jdBoxScheduleEntity.journeySubtitle) //副标题
            .setText(R.id.textJourneySubTitle, jdBoxScheduleEntity.journeyTitle)  //主标题
            .setText(R.id.textJourneyHeaderTitle, "心理锦囊")//会话名称
        helper.setText(R.id.textJourneyHeaderName, "健康从心开始")
        // Only status 1 gets the forward arrow; any other value, null included, counts as finished
        // and picks the light or dark finish icon from the current skin.
        when (jdBoxScheduleEntity.status) {
            1 -> Glide.with(mContext).load(R.drawable.jd_schedule_icon_arrow_go)
                .into(helper.getView(R.id.imgTestStatus))
            else -> {
                if (QSSkinManager.isDarkSkin()) {
                    Glide.with(mContext).load(R.drawable.jd_schedule_icon_status_finish_dark)
                        .into(helper.getView(R.id.imgTestStatus))
                } else {
                    Glide.with(mContext).load(R.drawable.jd_schedule_icon_status_finish_light)
                        .into(helper.getView(R.id.imgTestStatus))
                }
            }
        }
        // The same shape is used by every clickable row: a fast double click is still reported to
        // SensorsDataAutoTrackHelper but returns before navigating, so a quick second tap cannot
        // open the page twice.
        helper.itemView.setOnClickListener {
            //单次点击
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // When getWebURL returns null, the router is called with an empty string rather than
            // being skipped.
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(jdBoxScheduleEntity.jumpLink) ?: "")
            // The journey event sends objectId, the subtitle and the raw jumpLink, with an empty
            // string in place of each null so the event always carries all three keys.
            JDTrackButtonClick.track(jdScheduleFragment, "journey") {
                put("content_id", jdBoxScheduleEntity.objectId ?: "")
                put("content_tile", jdBoxScheduleEntity.journeySubtitle ?: "")
                put("jump_link", jdBoxScheduleEntity.jumpLink ?: "")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 处理数据-测评任务
     */
    private fun setTestData(helper: BaseViewHolder, jdBoxScheduleEntity: JDBoxScheduleEntity) {
        //图标
        helper.getView<ImageView>(R.id.imgTest).loadImage(jdBoxScheduleEntity.imageUrl)

        //标题
        helper.setText(R.id.textTestTitle, jdBoxScheduleEntity.testTitle)
            .setText(R.id.textTestHeaderTitle, mContext.getString(R.string.jd_schedule_test))

        // 状态
        when (jdBoxScheduleEntity.status) {
            // Status 1 means the test is still waiting to be taken and shows the arrow; every
            // other status shows the finished text with a skin-dependent icon.
            1 -> {
                helper.setText(R.id.textTestHeaderName, mContext.getString(R.string.jd_schedule_test_wait))
                Glide.with(mContext).load(R.drawable.jd_schedule_icon_arrow_go)
                    .into(helper.getView(R.id.imgTestStatus))
            }
            else -> {
                helper.setText(R.id.textTestHeaderName, mContext.getString(R.string.jd_schedule_status_finish))
                if (QSSkinManager.isDarkSkin()) {
                    Glide.with(mContext).load(R.drawable.jd_schedule_icon_status_finish_dark)
                        .into(helper.getView(R.id.imgTestStatus))
                } else {
                    Glide.with(mContext).load(R.drawable.jd_schedule_icon_status_finish_light)
                        .into(helper.getView(R.id.imgTestStatus))
                }
            }
        }

        // A test click sends a QSTrackerClick with item type "testing" before routing, then a
        // button click event named with the test label.
        helper.itemView.setOnClickListener {
            //单次点击
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // No item id is attached to this click event, unlike the course and consult clicks.
            QSTrackerClick(it).putItemType("testing").track("test")
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(jdBoxScheduleEntity.jumpLink) ?: "")
            JDTrackButtonClick.track(jdScheduleFragment, "测评") {
                put("content_id", jdBoxScheduleEntity.objectId ?: "")
                put("jump_link", jdBoxScheduleEntity.jumpLink ?: "")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 课程作业
     */
    private fun setHomeworkData(helper: BaseViewHolder, jdBoxScheduleEntity: JDBoxScheduleEntity) {
        //初始化课程
        initCourse(helper, jdBoxScheduleEntity, typeCourseHomework)

        //会话名称
        helper.setText(R.id.textCourseHeaderTitle, mContext.getString(R.string.jd_schedule_course_homework))

        // 会话描述
        when (jdBoxScheduleEntity.courseShowStatus) {
            // Homework has no case for status 3, so for 3 or any unlisted value the header name
            // keeps whatever text the recycled view last held.
            1 -> helper.setText(R.id.textCourseHeaderName, mContext.getString(R.string.jd_schedule_course_wait_finish))
            2 -> helper.setText(R.id.textCourseHeaderName, mContext.getString(R.string.jd_schedule_course_will_open))
            4 -> helper.setText(R.id.textCourseHeaderName, mContext.getString(R.string.jd_schedule_status_finish))
        }

        // Replaces the listener set inside initCourse, because View.setOnClickListener keeps only
        // the last listener, so this is the one that runs.
        helper.itemView.setOnClickListener {
            //单次点击
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            // The course click event carries objectId as the item id and "course_details" as its
            // name, the same as the study row.
            QSTrackerClick(it).putItemType("course").putItemId(jdBoxScheduleEntity.objectId).track("course_details")
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(jdBoxScheduleEntity.jumpLink) ?: "")
            JDTrackButtonClick.track(jdScheduleFragment, "课程详情") {
                put("content_id", jdBoxScheduleEntity.objectId ?: "")
                put("jump_link", jdBoxScheduleEntity.jumpLink ?: "")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 课程学习
     */
    private fun setCourseData(helper: BaseViewHolder, jdBoxScheduleEntity: JDBoxScheduleEntity) {
        //初始化课程
        initCourse(helper, jdBoxScheduleEntity, typeCourseStudy)

        //会话名称
        helper.setText(R.id.textCourseHeaderTitle, mContext.getString(R.string.jd_schedule_course_study))

        // 会话描述
        when (jdBoxScheduleEntity.courseShowStatus) {
            // Study handles four states: 1 waiting to study, 2 about to open, 3 to be studied, 4
            // finished; any other value leaves the previous text.
            1 -> helper.setText(R.id.textCourseHeaderName, mContext.getString(R.string.jd_schedule_course_wait_study))
            2 -> helper.setText(R.id.textCourseHeaderName, mContext.getString(R.string.jd_schedule_course_will_open))
            3 -> helper.setText(R.id.textCourseHeaderName, mContext.getString(R.string.jd_schedule_course_will_study))
            4 -> helper.setText(R.id.textCourseHeaderName, mContext.getString(R.string.jd_schedule_status_finish))
        }

        helper.itemView.setOnClickListener {
            //单次点击
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            QSTrackerClick(it).putItemType("course").putItemId(jdBoxScheduleEntity.objectId).track("course_details")
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(jdBoxScheduleEntity.jumpLink) ?: "")
            JDTrackButtonClick.track(jdScheduleFragment, "课程详情") {
                put("content_id", jdBoxScheduleEntity.objectId ?: "")
                put("jump_link", jdBoxScheduleEntity.jumpLink ?: "")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 初始化课程-稍显复杂
     */
    private fun initCourse(helper: BaseViewHolder, jdBoxScheduleEntity: JDBoxScheduleEntity, typeCourse: Int) {
        //名称
        helper.setText(R.id.textCourseTitle, jdBoxScheduleEntity.courseName)

        //作业描述
        if (!TextUtils.isEmpty(jdBoxScheduleEntity.courseFinishChapterCount)
            && !TextUtils.isEmpty(jdBoxScheduleEntity.courseTotalChapterCount)
        ) {
            // The progress text is written only when both counts are non-empty; if either is
            // missing, the view keeps text from an earlier binding. For example, counts "3" and
            // "10" on a study row give "已学3节/已更新10节".
            if (typeCourse == typeCourseStudy) {
                helper.setText(
                    R.id.textCourseHomework,
                    "已学${jdBoxScheduleEntity.courseFinishChapterCount}节/已更新${jdBoxScheduleEntity.courseTotalChapterCount}节"
                )
            } else {
                helper.setText(
                    R.id.textCourseHomework,
                    "已完成${jdBoxScheduleEntity.courseFinishChapterCount}个/已更新${jdBoxScheduleEntity.courseTotalChapterCount}个作业"
                )
            }
        }

        //图标
        helper.getView<ImageView>(R.id.imgCourse).loadImage(jdBoxScheduleEntity.imageUrl)

        // This listener has no double-click filter and sends no tracking event; both callers
        // replace it right after initCourse returns.
        helper.itemView.setOnClickListener {
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(jdBoxScheduleEntity.jumpLink) ?: "")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The chapter list, its fold toggle and the divider line are looked up together because
        // each branch below must set all three, so a recycled row never keeps another course's
        // visibility.
        val rvCourse = helper.getView<RecyclerView>(R.id.rvCourseHomework)

        val layoutCourseFold = helper.getView<View>(R.id.layoutCourseFold)

        val lineCourse = helper.getView<View>(R.id.lineItemCourse)

        // A null or empty chapter list hides the nested list, the fold toggle and the divider
        // together.
        val list = jdBoxScheduleEntity.courseChapterList

        //list为空，不处理
        if (list.isNullOrEmpty()) {
            rvCourse.visibility = View.GONE
            layoutCourseFold.visibility = View.GONE
            lineCourse.visibility = View.GONE
        } else {
            rvCourse.visibility = View.VISIBLE
            // A new child adapter is built and bound on every bind, so fold state and data never
            // carry over from the row's previous course.
            val adapterDetail = JDScheduleCourseAdapter(typeCourse, jdScheduleFragment)
            adapterDetail.bindToRecyclerView(rvCourse)

            // listData holds the collapsed view, the first two chapters; listDataOriginal holds
            // every chapter, copied into a new list.
            val listData = mutableListOf<JDCourseChapterEntity>()
            // Copying into a new list means the child adapter is given a list owned by this row,
            // not the entity's own courseChapterList.
            val listDataOriginal = mutableListOf<JDCourseChapterEntity>()
            for (i in list.indices) {
                listDataOriginal.add(list[i]) //原始全部数据
            }

            val textCourseFold = helper.getView<TextView>(R.id.textCourseFold)

            val imgCourseFold = helper.getView<ImageView>(R.id.imgCourseFold)

            //默认都不展开
            var mCourseExpand = false

            //默认隐藏线
            lineCourse.visibility = View.GONE

            //超过两个节的时候，只显示全部的头两个
            if (list.size > 2) {
                //显示线
                lineCourse.visibility = View.VISIBLE

                //额外的处理
                layoutCourseFold.visibility = View.VISIBLE

                // Exactly the first two chapters are taken here; this branch runs only when the
                // list has more than two, so the indices are always in range.
                for (i in 0 until 2) {
                    listData.add(list[i])
                }
                // The row starts collapsed; with 5 chapters it shows chapters 0 and 1 and the
                // toggle reads "共5节" for study or "共5个" for homework.
                adapterDetail.setNewData(listData)

                //处理文字
                if (typeCourse == typeCourseStudy) {
                    // The count shown is the full list size, not the number hidden, unlike the box
                    // toggle further down.
                    textCourseFold.text = "共${list.size}节"
                } else {
                    textCourseFold.text = "共${list.size}个"
                }

                //处理图标
                imgCourseFold.setImageResource(R.drawable.jd_schedule_icon_interactive_open)

                //处理点击事件
                layoutCourseFold.setOnClickListener {
                    //切换状态
                    mCourseExpand = !mCourseExpand

                    //处理文字
                    if (typeCourse == typeCourseStudy) {
                        // mCourseExpand is a local captured by this lambda, so each bind starts
                        // collapsed and the toggle flips only this row's state.
                        textCourseFold.text = if (mCourseExpand) "收起" else "共${list.size}节"
                    } else {
                        textCourseFold.text = if (mCourseExpand) "收起" else "共${list.size}个"
                    }

                    //处理图标
                    imgCourseFold.setImageResource(
                        if (mCourseExpand) {
                            // The close icon marks the expanded state; the open icon brings back
                            // the collapsed one.
                            R.drawable.jd_shedule_icon_interactive_close
                        } else {
                            R.drawable.jd_schedule_icon_interactive_open
                        }
                    )

                    //数据刷新，如果是展开的状态，显示全部数据，如果是收起的状态，只显示头两个
                    if (mCourseExpand) {
                        // Expanding swaps in the full copied list and collapsing swaps back the
                        // two-item list; notifyDataSetChanged then refreshes the child list.
                        adapterDetail.setNewData(listDataOriginal)
                        adapterDetail.notifyDataSetChanged()
                    } else {
                        adapterDetail.setNewData(listData)
                        adapterDetail.notifyDataSetChanged()
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                // With one or two chapters no folding is needed, so the toggle and divider stay
                // hidden and every chapter is shown.
                lineCourse.visibility = View.GONE

                layoutCourseFold.visibility = View.GONE

                //如果节数小于等于2的时候，直接显示就是了，清清楚楚
                adapterDetail.setNewData(listDataOriginal)
                // The child adapter receives the full copy, which here never has more than two
                // items.
                adapterDetail.notifyDataSetChanged()

            }
        }
    }

    /**
     * 咨询续约
     */
    private fun setRenewalData(helper: BaseViewHolder, jdBoxScheduleEntity: JDBoxScheduleEntity) {
        //图标
        helper.getView<ImageView>(R.id.imgConsult).loadImage(jdBoxScheduleEntity.imageUrl)

        // 会话描述
        helper.setText(R.id.textConsultName, jdBoxScheduleEntity.renewalExpertName)

        //会话名称
        helper.setText(R.id.textConsultHeaderTitle, mContext.getString(R.string.jd_schedule_consult_renewal))

        //隐藏
        helper.setGone(R.id.layoutConsultAddress, false)
        // setGone with false hides these views because the renewal row reuses the consult layout
        // but shows neither an address, a method subtitle nor a time block.
        helper.setGone(R.id.textConsultSubTitle, false)
        helper.setGone(R.id.layoutConsultTime, false)

        //时间
        jdBoxScheduleEntity.renewalLastConsultingDate?.let {
            // The last-consult date is shown only when renewalLastConsultingDate is non-null,
            // formatted from milliseconds as year.month.day; otherwise textConsultTimes keeps its
            // earlier text.
            helper.setText(
                R.id.textConsultTimes,
                "最近一次咨询：${DateUtils.mill2Date(it, "yyyy.MM.dd")}"
            )
        }


        // 状态
        when (jdBoxScheduleEntity.status) {
            // Status 1 means renewal is still open and shows an add icon instead of the forward
            // arrow the other row types use.
            1 -> {
                helper.setText(R.id.textConsultHeaderName, mContext.getString(R.string.jd_schedule_consult_renewal_wait))
                // The status icon is loaded through Glide into imgConsultStatus, the same view the
                // booking row uses.
                Glide.with(mContext).load(R.drawable.jd_schedule_icon_status_add)
                    .into(helper.getView(R.id.imgConsultStatus))
            }
            else -> {
                helper.setText(R.id.textConsultHeaderName, mContext.getString(R.string.jd_schedule_status_finish))
                if (QSSkinManager.isDarkSkin()) {
                    Glide.with(mContext).load(R.drawable.jd_schedule_icon_status_finish_dark)
                        .into(helper.getView(R.id.imgConsultStatus))
                } else {
                    Glide.with(mContext).load(R.drawable.jd_schedule_icon_status_finish_light)
                        .into(helper.getView(R.id.imgConsultStatus))
                }
            }
        }

        // A renewal click sends item type "consult" with the expert id and the name
        // "consult_renewal", then routes to jumpLink.
        helper.itemView.setOnClickListener {
            //单次点击
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            // The expert id, not objectId, is used as the item id, matching the exposure recorded
            // for this type in convert.
            QSTrackerClick(it).putItemType("consult").putItemId(jdBoxScheduleEntity.consultingExpertId)
                .track("consult_renewal")
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(jdBoxScheduleEntity.jumpLink) ?: "")
            JDTrackButtonClick.track(jdScheduleFragment, "心理咨询续约") {
                put("content_id", jdBoxScheduleEntity.consultingExpertId ?: "")
                put("jump_link", jdBoxScheduleEntity.jumpLink ?: "")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * 咨询预约
     */
    private fun setConsultData(helper: BaseViewHolder, jdBoxScheduleEntity: JDBoxScheduleEntity) {
        // 会话描述
        helper.setText(R.id.textConsultName, jdBoxScheduleEntity.consultingExpertName)

        //图标
        helper.getView<ImageView>(R.id.imgConsult).loadImage(jdBoxScheduleEntity.imageUrl)

        //初始化数据
        val status = jdBoxScheduleEntity.status ?: 0
        // A null status is treated as 0, so only status 1 shows the waiting header and every other
        // value shows the finished text.
        val consultStatus = if (status == 1) {
            R.string.jd_schedule_consult_header_wait
        } else {
            R.string.jd_schedule_status_finish
        }

        //处理数据
        val time = jdBoxScheduleEntity.counselingTime
        // Time, address and method may each be null; each is written as an empty string so the
        // shared layout never keeps text from a renewal row.
        val address = jdBoxScheduleEntity.consultingAddress
        val subTitle = jdBoxScheduleEntity.consultingMethod

        //会话名称
        helper.setText(R.id.textConsultHeaderTitle, mContext.getString(R.string.jd_schedule_consult))
            .setText(R.id.textConsultHeaderName, mContext.getString(consultStatus))
            .setGone(R.id.textConsultTime, true)
            .setText(R.id.textConsultTime, time ?: "")
            .setGone(R.id.layoutConsultAddress, true)
            .setText(R.id.textConsultAddress, address ?: "")
            .setText(R.id.textConsultSubTitle, subTitle ?: "")
        //咨询方式的切换
        subTitle?.let {
            // A method containing "视频" shows the contact icon, any other non-null method shows the
            // location icon, and a null method leaves the icon unchanged.
            if (it.contains("视频")) {
                helper.setImageResource(R.id.imgConsultAddress, R.drawable.jd_schedule_icon_contact)
            } else {
                helper.setImageResource(R.id.imgConsultAddress, R.drawable.jd_schedule_icon_location)
            }
        }
        // 状态
        when (jdBoxScheduleEntity.status) {
            // Matches the header text chosen above: status 1 gets the arrow, everything else the
            // finish icon for the current skin.
            1 -> Glide.with(mContext).load(R.drawable.jd_schedule_icon_arrow_go)
                .into(helper.getView(R.id.imgConsultStatus))
            else -> {
                if (QSSkinManager.isDarkSkin()) {
                    Glide.with(mContext).load(R.drawable.jd_schedule_icon_status_finish_dark)
                        .into(helper.getView(R.id.imgConsultStatus))
                } else {
                    Glide.with(mContext).load(R.drawable.jd_schedule_icon_status_finish_light)
                        .into(helper.getView(R.id.imgConsultStatus))
                }
            }
        }
        //次数
        if (null != jdBoxScheduleEntity.consultingRecordTimes) {
            // Only a positive count shows the "·第N次" label, so 3 gives "·第3次"; zero or a negative
            // value hides it, and a null count leaves the view's visibility as it was.
            if (jdBoxScheduleEntity.consultingRecordTimes!! > 0) {
                helper.setGone(R.id.textConsultTimes, true)
                    .setText(R.id.textConsultTimes, "·第${jdBoxScheduleEntity.consultingRecordTimes}次")
            } else {
                helper.setGone(R.id.textConsultTimes, false)
            }
        }

        // A booking click sends item type "consult" with the expert id under the name "consult",
        // then routes to jumpLink.
        helper.itemView.setOnClickListener {
            //单次点击
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            QSTrackerClick(it).putItemType("consult").putItemId(jdBoxScheduleEntity.consultingExpertId)
                .track("consult")
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(jdBoxScheduleEntity.jumpLink) ?: "")
            JDTrackButtonClick.track(jdScheduleFragment, "心理咨询") {
                put("content_id", jdBoxScheduleEntity.consultingExpertId ?: "")
                put("jump_link", jdBoxScheduleEntity.jumpLink ?: "")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 处理日期【Time】
     */
    private fun setTimeData(helper: BaseViewHolder, jdMoodEntity: JDBoxScheduleEntity) {
        // Both header texts come from the same scheduleDate: one through getToday for the day
        // label and one through mill2YMDInBJ for the date.
        helper.setText(R.id.textItemTimeDay, DateUtils.getToday(jdMoodEntity.scheduleDate))
        helper.setText(R.id.textItemTimeDate, DateUtils.mill2YMDInBJ(jdMoodEntity.scheduleDate))
    }

    /**
     * 处理数据-礼盒
     */
    private fun setBoxData(helper: BaseViewHolder, jdMoodEntity: JDBoxScheduleEntity) {

        // The box adapter is reused when the RecyclerView already has one, so a recycled box row
        // keeps its adapter and only its data is replaced.
        val rvBox = helper.getView<RecyclerView>(R.id.rvBox)

        //先给适配器
        val adapterDetail = rvBox.adapter as JDScheduleBoxAdapter?
            ?: JDScheduleBoxAdapter(jdScheduleFragment).also { it.bindToRecyclerView(rvBox) }

        //展开前
        val boxPre = 3

        //展开后
        var boxAfter = 3

        //展开前的
        val listData = mutableListOf<JDGiftSchedulesEntity>()
        //展开后的
        val listDataOriginal = mutableListOf<JDGiftSchedulesEntity>()
        //原始全部数据
        for (index in 0 until (jdMoodEntity.giftSchedules?.size ?: 0)) {
            // Every gift is copied into listDataOriginal; the loop bound is 0 when giftSchedules
            // is null, so the !! is reached only for a non-null list.
            listDataOriginal.add(jdMoodEntity.giftSchedules!![index])
        }

        val listBoxFold = helper.getView<View>(R.id.layoutBoxFold)

        val textBoxFold = helper.getView<TextView>(R.id.textBoxFold)

        val imgBoxFold = helper.getView<ImageView>(R.id.imgBoxFold)

        val lineCourse = helper.getView<View>(R.id.lineItemCourse)

        //默认都不展开
        var mExpand = false

        //如果list为空，全部隐藏
        if (jdMoodEntity.giftSchedules.isNullOrEmpty()) {
            listBoxFold.visibility = View.GONE
            rvBox.visibility = View.GONE
            lineCourse.visibility = View.GONE
        } else {
            rvBox.visibility = View.VISIBLE
            lineCourse.visibility = View.GONE

            //超过boxPre个节的时候，只显示全部的 boxPre 个
            if (jdMoodEntity.giftSchedules!!.size > boxPre) {
                //显示线
                lineCourse.visibility = View.VISIBLE
                //额外的处理
                listBoxFold.visibility = View.VISIBLE
                for (index in 0 until boxPre) {
                    listData.add(jdMoodEntity.giftSchedules!![index])
                }

                adapterDetail.setNewData(listData)

                //处理文字
                boxAfter = jdMoodEntity.giftSchedules!!.size - boxPre
                // The toggle counts the hidden gifts, so 7 gifts with boxPre 3 show the first 3
                // and read "剩余4个".
                textBoxFold.text = "剩余${boxAfter}个"

                //处理图标
                imgBoxFold.setImageResource(R.drawable.jd_schedule_icon_interactive_open)

                //处理点击事件
                listBoxFold.setOnClickListener {
                    //切换状态
                    mExpand = !mExpand

                    //处理文字
                    textBoxFold.text = if (mExpand) "收起" else "剩余${boxAfter}个"

                    //处理图标
                    imgBoxFold.setImageResource(
                        if (mExpand) {
                            R.drawable.jd_shedule_icon_interactive_close
                        } else {
                            R.drawable.jd_schedule_icon_interactive_open
                        }
                    )

                    //数据刷新，如果是展开的状态，显示全部数据，如果是收起的状态，只显示头三个
                    if (mExpand) {
                        // Expanding shows all gifts and collapsing restores the first three;
                        // mExpand is local to this bind, so every rebind starts collapsed.
                        adapterDetail.setNewData(listDataOriginal)
                        adapterDetail.notifyDataSetChanged()
                    } else {
                        adapterDetail.setNewData(listData)
                        adapterDetail.notifyDataSetChanged()
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                lineCourse.visibility = View.GONE

                listBoxFold.visibility = View.GONE

                //如果个数小于等于3的时候，直接显示
                adapterDetail.setNewData(listDataOriginal)
                // With three gifts or fewer the whole list is shown and the fold toggle and
                // divider stay hidden.
                adapterDetail.notifyDataSetChanged()

            }
        }
    }
}
