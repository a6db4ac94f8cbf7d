/*
 * Binds a mixed RecyclerView of search-page rows (hot tags, search history, course and lecturer
 * results, recommendations, hot rankings and associate suggestions) by mapping each item type to a
 * layout and filling that layout in convert. Taps route through QSRouters to the item's link and
 * send tracking events, or go to the onClickHot, onClickHistory and onClickClearHistory callbacks
 * that the owner sets. The owner also sets keyword, which setKeywordSpan reads on every bind and
 * on every skin change to colour the matched text. History rows are laid out in a ZFlowLayout that
 * collapses to two lines behind a fold-down toggle and expands to all entries behind a fold-up
 * toggle. The history helpers share mViewList as a scratch buffer.
 */
package com.valneno.module.search.page.course

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.blankj.utilcode.util.LogUtils
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDCourseSearchCourseShowTag
import com.valneno.module.search.bean.JDCourseSearchMultiItemEntity
import com.valneno.module.search.bean.JDCourseSearchShadingData
import com.valneno.module.search.view.ZFlowLayout
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import kotlinx.android.synthetic.main.item_associate_search_item.view.*
import kotlinx.android.synthetic.main.item_associate_search_more.view.*
import kotlinx.android.synthetic.main.item_course_search_course.view.*
import kotlinx.android.synthetic.main.item_course_search_hot_rank.view.*
import kotlinx.android.synthetic.main.item_main_search_gold_teacher.view.*
import kotlinx.android.synthetic.main.item_main_search_history_header.view.*
import kotlinx.android.synthetic.main.item_search_suggest_tag.view.*

class JDCourseSearchAdapter(data: MutableList<JDCourseSearchMultiItemEntity>) : BaseMultiItemQuickAdapter<JDCourseSearchMultiItemEntity, BaseViewHolder>(data) {

    // BaseMultiItemQuickAdapter inflates the layout registered for each itemType. Several types
    // share one layout: course and recommend rows share one, associate course and lecturer rows
    // share another, and both teacher types share a third. Because rows are recycled, each convert
    // branch must reset every view it shows conditionally.
    init {
        addItemType(JDCourseSearchMultiItemEntity.TYPE_HOT_HEADER, R.layout.item_course_search_hot_header)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_HOT_ITEM, R.layout.item_search_suggest_tag)

        addItemType(JDCourseSearchMultiItemEntity.TYPE_HISTORY_HEADER, R.layout.item_main_search_history_header)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_HISTORY_ITEM, R.layout.item_search_history_item)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_COURSES_ITEM, R.layout.item_course_search_course)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_RECOMMEND_ITEM, R.layout.item_course_search_course)

        addItemType(JDCourseSearchMultiItemEntity.TYPE_NO_RESULT_HEADER, R.layout.item_course_search_no_result_header)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_PAGE_FOOTER, R.layout.item_main_search_page_footer)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_HOT_RANK, R.layout.item_course_search_hot_rank)

        addItemType(JDCourseSearchMultiItemEntity.TYPE_ASSOCIATE_COURSE, R.layout.item_associate_search_item)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_ASSOCIATE_COURSE_MORE, R.layout.item_associate_search_more)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_ASSOCIATE_LECTURER, R.layout.item_associate_search_item)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_ASSOCIATE_LECTURER_MORE, R.layout.item_associate_search_more)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_ASSOCIATE_EMPTY, R.layout.item_associate_search_empty)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_COURSES_LECTURER_ITEM, R.layout.item_main_search_gold_teacher)
        addItemType(JDCourseSearchMultiItemEntity.TYPE_RECOMMEND_LECTURE_ITEM, R.layout.item_main_search_gold_teacher)
    }

    // Receives the data of the tapped hot tag from setSuggestTagView. When it is null, tapping a
    // tag does nothing.
    var onClickHot: ((item: JDCourseSearchShadingData) -> Unit)? = null

    // The three rank adapters are fields, so every bind of a TYPE_HOT_RANK row reattaches the same
    // instances and gives them new data instead of creating new adapters.
    private val dakaAdapter: JDCourseSearchRankAdapter = JDCourseSearchRankAdapter()
    private val healingAdapter: JDCourseSearchRankAdapter = JDCourseSearchRankAdapter()
    private val readAdapter: JDCourseSearchRankAdapter = JDCourseSearchRankAdapter()

    // Receives the text of the tapped history chip, as found by findViewText.
    var onClickHistory: ((item: String) -> Unit)? = null
    // Invoked by the clear icon in the history header row.
    var onClickClearHistory: (() -> Unit)? = null

    // Read by setKeywordSpan at bind time and again on skin changes. When it is null or empty,
    // text is rendered without a highlight. Set it before the rows are bound, or the highlight
    // will not follow the new keyword until the next bind.
    var keyword: String? = null

    // Scratch list shared by setHistoryView, initImageView2 and initImageView. Each of them clears
    // it, refills it and passes it to ZFlowLayout.setChildren.
    private val mViewList = arrayListOf<View>()

    // Dispatches on itemType. TYPE_HOT_HEADER, TYPE_NO_RESULT_HEADER, TYPE_PAGE_FOOTER and
    // TYPE_ASSOCIATE_EMPTY have no branch, so they show their inflated layout unchanged. A null
    // item binds nothing.
    override fun convert(helper: BaseViewHolder, item: JDCourseSearchMultiItemEntity?) {
        if (item == null) return

        when (item.itemType) {

            JDCourseSearchMultiItemEntity.TYPE_HOT_ITEM -> {
                helper.itemView.apply {
                    val popularData = item.popularData
                    // The hot tags are drawn into the row's float layout. A null popularData
                    // leaves any earlier tags in place.
                    setSuggestTagView(popularData, layout_suggest_tag)
                }
            }

            JDCourseSearchMultiItemEntity.TYPE_COURSES_ITEM -> helper.itemView.apply {
                // courseEntity may be null. Every field read below is null-safe, so a null entity
                // still binds a row with placeholder image, empty texts and a price of zero.
                val courseEntity = item.courseEntity

                ivCourseSearchCourseAvatar.loadImage(
                    url = JDNetwork.getImageURL(courseEntity?.course_image), placeholder = R.drawable.jd_search_default_avater
                )

                // Picks title_dark or title_light from the current skin and renders it as HTML. It
                // runs once now and again from the skin-apply listener, so the title follows a
                // skin switch without a rebind.
                fun block() {
                    val title = if (QSSkinManager.isDarkSkin(mContext)) courseEntity?.title_dark else courseEntity?.title_light
                    tvCourseSearchCourseTitle.text = HtmlUtil.sampleFormatHtml(title)
                }
                block()
                QMUISkinHelper.setSkinApplyListener(tvCourseSearchCourseTitle) { _, _, _ ->
                    block()
                }

                layoutCourseSearchCourseTags.apply {
                    // The container is cleared first because recycled rows would otherwise keep
                    // adding tags. Each tag gets a 15dp height and, except the first, a 4dp start
                    // margin. Only certificate and matching tags create views here; any other tag
                    // type is skipped without a gap.
                    removeAllViews()

                    courseEntity?.showTagList?.forEachIndexed outer@{ index, item ->
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, 15.dp2px()
                        ).also { lp ->
                            lp.marginStart = if (index > 0) 4.dp2px() else 0
                        }.let { lp ->
                            when (item.type) {
                                // The certificate tag uses fixed layout content; item.content is
                                // not read for it.
                                JDCourseSearchCourseShowTag.TYPE_CERTIFICATE -> LayoutInflater.from(mContext).inflate(R.layout.tag_certificate_main_search_course, null).let { view ->
                                    layoutCourseSearchCourseTags.addView(view, lp)
                                }
                                JDCourseSearchCourseShowTag.TYPE_MATCHING -> LayoutInflater.from(mContext).inflate(R.layout.tag_stage_main_search_matching_course, null).let { view ->
                                    view.findViewById<QSSkinButtonView>(R.id.tagSearchMatching).text = item.content
                                    layoutCourseSearchCourseTags.addView(view, lp)
                                }
                            }
                        }
                    }
                }

                // An empty price_text hides the price-type label and clears its text, so a
                // recycled row cannot show a stale label.
                if (courseEntity?.price_text.isNullOrEmpty()) {
                    tvCourseSearchCoursePriceType.visibility = View.GONE
                    tvCourseSearchCoursePriceType.text = null
                } else {
                    tvCourseSearchCoursePriceType.visibility = View.VISIBLE
                    tvCourseSearchCoursePriceType.text = courseEntity?.price_text
                }

                // The separator line follows the price-type label, so it appears only when that
                // label is visible.
                layoutLine.visibility = if (tvCourseSearchCoursePriceType.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                // A missing price is formatted as 0 and shown after the currency sign.
                tvCourseSearchCoursePrice.text = "¥" + FormatUtil.formatPrice(courseEntity?.price ?: 0L)

                // The unit suffix is hidden when empty; otherwise it is shown with its text.
                if (courseEntity?.price_suffix.isNullOrEmpty()) {
                    textItemCoursePriceUnit.visibility = View.GONE
                } else {
                    textItemCoursePriceUnit.visibility = View.VISIBLE
                    textItemCoursePriceUnit.text = courseEntity?.price_suffix
                }


                ivCourseSearchCourseDivider.visibility = View.VISIBLE
                tvCourseSearchCoursePlayCount.visibility = View.VISIBLE

                // The divider and the learn-count label appear together, only when learn_no_str is
                // non-empty.
                val learnNo = courseEntity?.learn_no_str
                ivCourseSearchCourseDivider.visibility = if (learnNo.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvCourseSearchCoursePlayCount.visibility = if (learnNo.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvCourseSearchCoursePlayCount.text = learnNo

                // Shows time_or_chapters as plain text; null clears the label.
                tvCourseSearchCourseUnitCount.text = courseEntity?.time_or_chapters

                //课程点击
                onClick {
                    // Opens link_url, then logs a "course_click" sensors event with course_id and
                    // a "search_result" click whose item id falls back to an empty string when
                    // course_id is null.
                    QSRouters.build(mContext).navigation(courseEntity?.link_url)
                    QSTrackerSensorsClick.trackButtonClick(it, "course_click") { properties ->
                        properties.put("course_id", courseEntity?.course_id)
                    }

                    QSTrackerClick(it).putItemType("course")
                        .putItemId(courseEntity?.course_id ?: "")
                        .track("search_result")
                }

            }

            // Recommended courses reuse the course layout but read other fields: index_image_url,
            // a plain-text course_name (no HTML and no skin variant) and a price list.
            JDCourseSearchMultiItemEntity.TYPE_RECOMMEND_ITEM -> helper.itemView.apply {
                val recommendEntity = item.recommendEntity

                ivCourseSearchCourseAvatar.loadImage(
                    url = JDNetwork.getImageURL(recommendEntity?.index_image_url), placeholder = R.drawable.jd_search_default_avater
                )

                tvCourseSearchCourseTitle.text = recommendEntity?.course_name

                // Same rebuild rule as the course row, but here certificate, stage and marketing
                // tags produce views. Stage and marketing tags show item.content.
                layoutCourseSearchCourseTags.apply {
                    removeAllViews()
                    recommendEntity?.showTagList?.forEachIndexed outer@{ index, item ->
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, 15.dp2px()
                        ).also { lp ->
                            lp.marginStart = if (index > 0) 4.dp2px() else 0
                        }.let { lp ->
                            when (item.type) {
                                JDCourseSearchCourseShowTag.TYPE_CERTIFICATE -> LayoutInflater.from(mContext).inflate(R.layout.tag_certificate_main_search_course, null).let { view ->
                                    layoutCourseSearchCourseTags.addView(view, lp)
                                }
                                JDCourseSearchCourseShowTag.TYPE_STAGE -> LayoutInflater.from(mContext).inflate(R.layout.tag_stage_main_search_course, null).let { view ->
                                    view.findViewById<QSSkinButtonView>(R.id.tagSearchDifficulty).text = item.content
                                    layoutCourseSearchCourseTags.addView(view, lp)
                                }
                                JDCourseSearchCourseShowTag.TYPE_MARKET -> LayoutInflater.from(mContext).inflate(R.layout.tag_rmd_main_search_course, null).let { view ->
                                    view.findViewById<QSSkinButtonView>(R.id.tagSearchMarketing).text = item.content
                                    layoutCourseSearchCourseTags.addView(view, lp)
                                }
                            }
                        }
                    }
                }

                // Only the first price entry is used. A null or empty list hides the whole price
                // block. The price is converted with toInt before formatting, and a missing price
                // shows as 0.
                val priceList = recommendEntity?.price_info
                if (priceList.isNullOrEmpty()) {
                    layoutItemCoursePrice.visibility = View.GONE
                } else {

                    layoutItemCoursePrice.visibility = View.VISIBLE
                    priceList[0].let { priceInfo ->
                        tvCourseSearchCoursePrice.text = "¥" + FormatUtil.formatPrice(priceInfo.price?.toInt() ?: 0)

                        if (priceInfo.default_text.isNullOrEmpty()) {
                            tvCourseSearchCoursePriceType.visibility = View.GONE
                            tvCourseSearchCoursePriceType.text = null
                        } else {
                            tvCourseSearchCoursePriceType.visibility = View.VISIBLE
                            tvCourseSearchCoursePriceType.text = priceInfo.default_text
                        }

                        // The separator tracks the price-type label, as in the course row.
                        layoutLine.visibility = if (tvCourseSearchCoursePriceType.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                        tvCourseSearchCoursePrice.text = "¥" + FormatUtil.formatPrice(priceInfo.price?.toInt() ?: 0)

                        if (priceInfo.default_suffix.isNullOrEmpty()) {
                            textItemCoursePriceUnit.visibility = View.GONE
                        } else {
                            textItemCoursePriceUnit.visibility = View.VISIBLE
                            textItemCoursePriceUnit.text = priceInfo.default_suffix
                        }
                    }
                }

                // Divider and learn count are shown only when learn_no_str is non-empty.
                val learnNo = recommendEntity?.learn_no_str
                ivCourseSearchCourseDivider.visibility = if (learnNo.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvCourseSearchCoursePlayCount.visibility = if (learnNo.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvCourseSearchCoursePlayCount.text = learnNo

                tvCourseSearchCourseUnitCount.text = recommendEntity?.time_or_chapters

                //课程点击
                onClick {
                    // Opens course_url, then sends the search-result click. The course info string
                    // joins name, id and result index with dots; for example, name "Yoga", id "12"
                    // and index 3 give "Yoga.12.3". A null part appears as "null" through the
                    // string template.
                    QSRouters.build(mContext).navigation(recommendEntity?.course_url)

                    trackSearchResultClicks(
                        it,
                        recommendEntity?.course_id,
                        "${recommendEntity?.course_name}." + "${recommendEntity?.course_id}." + "${recommendEntity?.resultIndex}",
                        recommendEntity?.course_url
                    )

                    // A separate sensors event, "course_recommend", carries only course_id.
                    QSTrackerSensorsClick.trackButtonClick(it, "course_recommend") { properties ->
                        properties.put("course_id", recommendEntity?.course_id)
                    }
                }


            }

            // The header row only wires the clear icon to onClickClearHistory.
            JDCourseSearchMultiItemEntity.TYPE_HISTORY_HEADER -> {
                helper.itemView.ivClearHistoryMainSearch.onClick {
                    onClickClearHistory?.invoke()
                }
            }

            JDCourseSearchMultiItemEntity.TYPE_HISTORY_ITEM -> {
                // The whole history list is one row, laid out as chips inside the ZFlowLayout by
                // setHistoryView.
                val history = item.history

                helper.itemView.findViewById<ZFlowLayout>(R.id.flowHistory).apply {
                    setHistoryView(history, this)
                }
            }

            JDCourseSearchMultiItemEntity.TYPE_HOT_RANK -> helper.itemView.apply {
                // Each of the three lists follows the same rule. A null or empty list hides its
                // section; otherwise the shared adapter is attached, its type string set and its
                // data replaced. The let block yields Unit, so the run fallback runs only when
                // hotData or the list itself is null.
                val hotData = item.hotData

                hotData?.dakaList?.let {
                    if (it.isNullOrEmpty()) {
                        layoutDakaRank.visibility = View.GONE
                    } else {
                        layoutDakaRank.visibility = View.VISIBLE
                        rvDaka.adapter = dakaAdapter
                        // The type string is set on the shared adapter before the new list is
                        // handed to it.
                        dakaAdapter.type = "daka"
                        dakaAdapter.setNewData(hotData?.dakaList)
                    }
                } ?: kotlin.run { layoutDakaRank.visibility = View.GONE }

                hotData?.healingList?.let {
                    if (it.isNullOrEmpty()) {
                        layoutHealingRank.visibility = View.GONE
                    } else {
                        layoutHealingRank.visibility = View.VISIBLE
                        rvHealing.adapter = healingAdapter

                        healingAdapter.type = "healing"
                        healingAdapter.setNewData(hotData?.healingList)
                    }
                } ?: kotlin.run { layoutHealingRank.visibility = View.GONE }

                hotData?.readList?.let {
                    if (it.isNullOrEmpty()) {
                        layoutReadRank.visibility = View.GONE
                    } else {
                        layoutReadRank.visibility = View.VISIBLE
                        rvRead.adapter = readAdapter

                        readAdapter.type = "read"
                        readAdapter.setNewData(hotData?.readList)
                    }
                } ?: kotlin.run { layoutReadRank.visibility = View.GONE }
            }

            JDCourseSearchMultiItemEntity.TYPE_ASSOCIATE_COURSE -> helper.itemView.apply {
                // Associate course rows highlight the keyword in the name without trimming.
                val associateCourseEntity = item.associateCourseEntity
                //课程标题
                textAssociateTitle.formatTextByKeyword(associateCourseEntity?.name, split = false)
                //课程类型
                if (item.index != 0) {
                    textType.visibility = View.GONE
                } else {
                    textType.visibility = View.VISIBLE
                    textType.text = "课程"
                }

                // Course suggestions never show a subtitle. It is hidden explicitly because the
                // lecturer branch shares this layout and may have shown it.
                textSubTitle.visibility = View.GONE

                onClick {
                    // Opens the course link and logs "course_click" plus a "search_associate"
                    // click. The item id is empty when the id is null.
                    QSRouters.build(mContext).navigation(associateCourseEntity?.linkUrl)

                    QSTrackerSensorsClick.trackButtonClick(it, "course_click") { properties ->
                        properties.put("course_id", associateCourseEntity?.id)
                    }

                    QSTrackerClick(it).putItemType("course")
                        .putItemId(associateCourseEntity?.id ?: "")
                        .track("search_associate")
                }


            }

            JDCourseSearchMultiItemEntity.TYPE_ASSOCIATE_COURSE_MORE -> helper.itemView.apply {
                // Text and click are set only when a URL exists; otherwise this code leaves the
                // row's text and click handling as they were.
                if (!item.associateCourseUrl.isNullOrEmpty()) {
                    textMore.text = "查看全部"
                    onClick {
                        QSRouters.build(mContext).navigation(item.associateCourseUrl)
                        // The "check_all" event sends no extra properties.
                        QSTrackerSensorsClick.trackButtonClick(it, "check_all") { }
                    }
                }
            }

            JDCourseSearchMultiItemEntity.TYPE_ASSOCIATE_LECTURER -> helper.itemView.apply {
                // Lecturer suggestions share the associate layout; the name is highlighted without
                // trimming.
                val associateLectureEntity = item.associateLectureEntity
                //老师姓名
                textAssociateTitle.formatTextByKeyword(associateLectureEntity?.name, split = false)
                //老师类型
                if (item.index != 0) {
                    textType.visibility = View.GONE
                } else {
                    textType.visibility = View.VISIBLE
                    textType.text = "名师"
                }
                //老师介绍
                if (associateLectureEntity?.intro.isNullOrEmpty()) {
                    textSubTitle.visibility = View.GONE
                } else {
                    textSubTitle.visibility = View.VISIBLE
                    textSubTitle.formatTextByKeyword(associateLectureEntity?.intro)
                }

                onClick {
                    // Opens the lecturer link and logs "famousteacher_click" with teacher_id plus
                    // a "search_associate" click.
                    QSRouters.build(mContext).navigation(associateLectureEntity?.linkUrl)
                    QSTrackerSensorsClick.trackButtonClick(it, "famousteacher_click") { properties ->
                        properties.put("teacher_id", associateLectureEntity?.id)
                    }

                    QSTrackerClick(it).putItemType("famousteacher")
                        .putItemId(associateLectureEntity?.id ?: "")
                        .track("search_associate")
                }

            }

            JDCourseSearchMultiItemEntity.TYPE_ASSOCIATE_LECTURER_MORE -> helper.itemView.apply {
                // Same rule as the course "more" row: no URL means no text and no click are set
                // here.
                if (!item.associateLectureUrl.isNullOrEmpty()) {
                    textMore.text = "查看全部"
                    onClick {
                        QSRouters.build(mContext).navigation(item.associateLectureUrl)
                        QSTrackerSensorsClick.trackButtonClick(it, "check_all") { }
                    }
                }
            }

            JDCourseSearchMultiItemEntity.TYPE_COURSES_LECTURER_ITEM -> helper.itemView.apply {
                // Teacher results highlight the keyword in both name and intro without trimming.
                // Unlike course rows, the avatar load passes no placeholder.
                val lecturerEntity = item.lecturerEntity

                ivMainSearchTeacherAvatar.loadImage(
                    url = JDNetwork.getImageURL(lecturerEntity?.head_image)
                )

                textMainSearchTeacherName.formatTextByKeyword(lecturerEntity?.name, split = false)
                textMainSearchTeacherIntro.formatTextByKeyword(lecturerEntity?.intro, split = false)

                onClick {
                    // Logs the same click events as lecturer suggestions, but under
                    // "search_result".
                    QSRouters.build(mContext).navigation(lecturerEntity?.link_url)
                    QSTrackerSensorsClick.trackButtonClick(it, "famousteacher_click") { properties ->
                        properties.put("teacher_id", lecturerEntity?.id)
                    }

                    QSTrackerClick(it).putItemType("famousteacher")
                        .putItemId(lecturerEntity?.id ?: "")
                        .track("search_result")
                }
            }

            JDCourseSearchMultiItemEntity.TYPE_RECOMMEND_LECTURE_ITEM -> helper.itemView.apply {
                // Recommended teachers show plain name and intro_gold with no highlight. Only a
                // sensors event keyed by teacher_name is sent.
                val recommendLecturerEntity = item.recommendLecturerEntity

                textMainSearchTeacherName.text = recommendLecturerEntity?.name
                textMainSearchTeacherIntro.text = recommendLecturerEntity?.intro_gold

                ivMainSearchTeacherAvatar.loadImage(
                    url = JDNetwork.getImageURL(recommendLecturerEntity?.head_image)
                )

                onClick {
                    QSRouters.build(mContext).navigation(recommendLecturerEntity?.link_url)
                    QSTrackerSensorsClick.trackButtonClick(it, "famousteacher_recommend") { properties ->
                        properties.put("teacher_name", recommendLecturerEntity?.name)
                    }
                }
            }
        }
    }


    // Builds one chip per history string and passes them to the flow layout. After layout, if the
    // chips wrap past two lines, it rebuilds the collapsed form through initImageView2 using the
    // count that fits on two lines. Every call replaces the tag click listener.
    private fun setHistoryView(
        searchHistory: List<String>?,
        flowHistory: ZFlowLayout,
    ) {
        // mViewList is shared, so it is cleared before each rebuild. A null history yields an
        // empty layout.
        mViewList.clear()
        searchHistory?.forEachIndexed { index, string ->
            val layout = LayoutInflater.from(mContext).inflate(R.layout.item_search_history_list_item, flowHistory, false)
            layout.findViewById<TextView>(R.id.textItem).text = string
            mViewList.add(layout)
        }

        flowHistory.setChildren(mViewList)

        // post waits until the new children are laid out, so lineCount and twoLineViewCount
        // describe them rather than the previous set.
        flowHistory.post {
            val lineCount: Int = flowHistory.lineCount
            val twoLineViewCount: Int = flowHistory.twoLineViewCount
            if (lineCount > 2) {
                initImageView2(searchHistory, flowHistory, twoLineViewCount)
            }
        }

        // The tapped chip's text is found by findViewText, logged, and passed to onClickHistory. A
        // chip with no non-blank text is ignored.
        flowHistory.onTagClickListener = { view, index ->
            findViewText(view)?.let { viewText ->
                LogUtils.e(viewText)
                onClickHistory?.invoke(viewText)
            }
        }
    }

    /**
     * 查找子View中是否存在TextView
     */
    private fun findViewText(view: View): String? {
        // Searches depth first. A TextView returns its text even when blank. A ViewGroup returns
        // the first non-blank text among its descendants, skipping blank results. Any other view
        // returns null.
        when (view) {
            is TextView -> return view.text.toString()

            is ViewGroup -> view.children.toList().forEach fff@{
                val viewText = findViewText(it)
                // return@fff only skips this child; the plain return leaves findViewText with the
                // first non-blank text.
                if (viewText.isNullOrBlank()) return@fff else return viewText
            }
        }
        return null
    }

    /**
     * 初始化折叠后显示的布局
     */
    internal fun initImageView2(
        searchHistory: List<String>?,
        flowHistory: ZFlowLayout,
        twoLineViewCount: Int,
    ) {
        // Shows the first twoLineViewCount entries plus a fold-down toggle. get(i) requires
        // twoLineViewCount to be no larger than the history size; with a null list each chip gets
        // empty text.
        mViewList.clear()
        for (i in 0 until twoLineViewCount) {
            val layout = LayoutInflater.from(mContext).inflate(R.layout.item_search_history_list_item, flowHistory, false)
            layout.findViewById<QSSkinTextView>(R.id.textItem).text = searchHistory?.get(i) ?: ""
            mViewList.add(layout)
        }
        val layout = LayoutInflater.from(mContext).inflate(R.layout.jd_search_item_fold_down, flowHistory, false)
        // The toggle's inner container is visible only when the flow layout reports a
        // twoLineViewSize of exactly 1.
        layout.findViewById<QSSkinView>(R.id.layoutContainer).visibility = if (flowHistory.twoLineViewSize == 1) View.VISIBLE else View.GONE
        layout.onClick {
            // Tapping fold-down expands to the full list. The current twoLineViewCount is captured
            // so folding up restores the same collapsed size.
            initImageView(searchHistory, flowHistory, twoLineViewCount)
        }
        mViewList.add(layout)

        // setChildren replaces whatever the flow layout held, whether the full list or an earlier
        // collapsed set.
        flowHistory.setChildren(mViewList)

        // Re-measure once the children have been laid out
        flowHistory.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so it runs once per rebuild; each recursive
                // pass registers its own.
                flowHistory.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (flowHistory.lineCount > 2) {
                    initImageView2(searchHistory, flowHistory, flowHistory.twoLineViewCount - 1)
                }
            }
        })

    }

    /**
     * 初始化全部显示所有内容时的布局
     */
    private fun initImageView(
        searchHistory: List<String>?,
        flowHistory: ZFlowLayout,
        twoLineViewCount: Int,
    ) {
        // Shows every history entry plus a fold-up toggle. The !! on indices throws a
        // NullPointerException when the list is null.
        mViewList.clear()
        for (index in searchHistory?.indices!!) {
            val layout = LayoutInflater.from(mContext).inflate(R.layout.item_search_history_list_item, flowHistory, false)
            layout.findViewById<QSSkinTextView>(R.id.textItem).text = searchHistory?.get(index) ?: ""
            mViewList.add(layout)
        }
        val layout = LayoutInflater.from(mContext).inflate(R.layout.jd_search_item_fold_up, flowHistory, false)
        // Fold-up returns to the collapsed form with the count captured when the list was
        // expanded.
        layout.onClick {
            initImageView2(searchHistory, flowHistory, twoLineViewCount)
        }
        mViewList.add(layout)
        flowHistory.setChildren(mViewList)
    }


    /**
     * 设置搜索建议标签
     */
    private fun setSuggestTagView(popularData: List<JDCourseSearchShadingData>?, layoutSuggestTag: QMUIFloatLayout) {
        // A null list leaves the container untouched. Otherwise it is cleared and refilled with
        // one tag per entry, each with its icon hidden.
        if (popularData == null) return

        layoutSuggestTag.removeAllViews()
        popularData.forEach { data ->
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_search_suggest_tag_item, null)
            val title = data.title

            itemView.findViewById<ImageView>(R.id.imgTag).visibility = View.GONE
            // maxWidth is applied in a post, after the text is set, as (screen width − 90dp) / 2.
            // For example, a 1080px screen at density 3 gives (1080 − 270) / 2 = 405px.
            itemView.findViewById<QSSkinTextView>(R.id.textTag).post {
                itemView.findViewById<QSSkinTextView>(R.id.textTag)
                    .apply {
                        this.maxWidth = (layoutSuggestTag.context.getScreenWidth() - 90.dp2px()) / 2
                    }
            }
            itemView.findViewById<QSSkinTextView>(R.id.textTag).text = title

            // Tapping a tag passes its data object, not just the title, to onClickHot.
            itemView.onClick { onClickHot?.invoke(data) }
            layoutSuggestTag.addView(itemView)
        }
    }

    /**
     * 根据用户输入的关键词，展示联想搜索匹配后的结果
     */
    private fun AppCompatTextView.formatTextByKeyword(
        content: String?,
        split: Boolean = true,
    ) {
        // Applies the highlight now, then registers a skin listener that re-applies it, because
        // the highlight colour depends on whether the dark skin is active.
        setKeywordSpan(this@formatTextByKeyword, content, split)
        QMUISkinHelper.setSkinApplyListener(this@formatTextByKeyword) { _, _, _ ->
            setKeywordSpan(this@formatTextByKeyword, content, split)
        }
    }

    // Renders content as HTML and colours the first match of keyword. Empty content clears the
    // view. Without a keyword, the plain rendered text is shown. If there is no match, or any step
    // throws, the rendered content is shown without a span.
    private fun setKeywordSpan(textView: AppCompatTextView, content: String?, split: Boolean = true) {
        try {

            if (content.isNullOrEmpty()) {
                textView.text = null
                return
            }
            val textHtml = HtmlUtil.sampleFormatHtml(content)!!
            if (keyword.isNullOrEmpty()) {
                textView.text = textHtml
                return
            }
            val indexOf = textHtml.indexOf(keyword!!)
            if (indexOf >= 0) {
                // With split on and the match more than 8 characters in, the text starts 8
                // characters before the keyword, prefixed with "...". For example, a keyword at
                // index 20 keeps the text from index 12. At index 8 or less, the whole content is
                // used.
                val subSequence = if (split) {
                    if (indexOf > 8) {
                        "..." + textHtml.subSequence(indexOf - 8, textHtml.length).toString()
                    } else {
                        content
                    }
                } else {
                    content
                }
                // The foreground colour is chosen per skin, which is why formatTextByKeyword
                // re-runs this on skin changes.
                val keywordColor = if (QSSkinManager.isDarkSkin(mContext)) R.color.jd_search_keyword_text_dark else R.color.jd_search_keyword_text_light
                val keywordColorInt = ContextCompat.getColor(mContext, keywordColor)
                val keywordBgColor = if (QSSkinManager.isDarkSkin(mContext)) R.color.jd_search_keyword_bg_dark else R.color.jd_search_keyword_bg_light
                val keywordBgColorInt = ContextCompat.getColor(mContext, keywordBgColor)
                val totalStr = HtmlUtil.sampleFormatHtml(subSequence)
                // The keyword is searched again in the final string because trimming shifts
                // positions. In the example, index 20 becomes 3 + 8 = 11 after the "..." prefix.
                val startIndex = totalStr.indexOf(keyword!!)
                // The end index is exclusive, so the span covers exactly keyword.length
                // characters; only the first occurrence is coloured.
                val endIndex = startIndex + keyword?.length!!
                val spannableString = SpannableString(totalStr)
                val color = ForegroundColorSpan(keywordColorInt)
                spannableString.setSpan(color, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = spannableString
            } else {
                textView.text = HtmlUtil.sampleFormatHtml(content)
            }

        } catch (e: Exception) {
            // Any failure, such as an index past the end, falls back to the rendered content
            // without a highlight.
            textView.text = HtmlUtil.sampleFormatHtml(content)
        }
    }


    /**
     * 跟踪课程搜索的点击
     */
    private fun trackSearchResultClicks(view: View, courseId: String?, courseInfo: String?, url: String?) {
        (mContext as? ScreenAutoTracker)?.let {
            // This event is sent only when the context implements ScreenAutoTracker; otherwise it
            // is skipped, and the click below is still recorded.
            JDTrack(it).put("result_type", "课程")
                .put("event_name", "点击搜索结果")
                .put("course", courseInfo)
                .put("url_course", url).track("Search_result_clicks")
        }

        // Always records the click under "search_result" with item type "course" and the given
        // course id, which may be null.
        QSTrackerClick(view)
            .putItemId(courseId).putItemType("course")
            .track("search_result")
    }
}
