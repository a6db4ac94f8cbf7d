/*
 * Binds the main search page's mixed list to one layout per integer item type: banner,
 * suggestions, search history, section headers, several kinds of search results, a self-operated
 * consultant box and a footer. convert switches on the item type and fills the recycled view from
 * the matching field of the entity. Result rows navigate with QSRouters when clicked and report
 * the click twice: once through trackSearchResultClicks, which only fires when the context is a
 * ScreenAutoTracker, and once through trackSearchResultClicksNew. The host wires the callback
 * properties and sets keyword, which formatTextByKeyword uses to highlight matches in result text.
 */
package com.valneno.module.search.page.main

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDMainSearchMultiItemEntity
import com.valneno.module.search.bean.JDMainSearchSuggest
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ItemMainSearchBannerBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import kotlinx.android.synthetic.main.item_main_search_course.view.*
import kotlinx.android.synthetic.main.item_main_search_experts.view.*
import kotlinx.android.synthetic.main.item_main_search_history_header.view.*
import kotlinx.android.synthetic.main.item_main_search_knowledge.view.*
import kotlinx.android.synthetic.main.item_main_search_questions.view.*
import kotlinx.android.synthetic.main.item_main_search_section_header.view.*
import kotlinx.android.synthetic.main.item_main_search_self_consultant_box.view.*
import kotlinx.android.synthetic.main.item_main_search_services.view.*
import kotlinx.android.synthetic.main.item_main_search_suggest_item.view.*
import kotlinx.android.synthetic.main.item_main_search_testings.view.*
import kotlinx.android.synthetic.main.tag_keyword_main_search_course.view.*
import kotlinx.android.synthetic.main.tag_rmd_main_search_course.view.*

class JDMainSearchAdapter constructor(owner: LifecycleOwner) :
    BaseMultiItemQuickAdapter<JDMainSearchMultiItemEntity, BaseViewHolder>(null) {
    // Bound to the lifecycle owner passed to the constructor; convert reports the banner to it
    // through display, and setNewData calls track on it whenever the list is replaced.
    private val exposureHelper = QSTrackerExposure(owner)
    // Called with no arguments when the clear icon on a history header row is tapped; nothing
    // happens if it is left null.
    var onClickClearHistory: (() -> Unit)? = null
    var onClickHistory: ((keyword: String?) -> Unit)? = null
    var onClickSuggest: ((entity: JDMainSearchSuggest?) -> Unit)? = null
    // Receives a section header's path before the adapter navigates to that path itself, so
    // setting it adds to navigation rather than replacing it.
    var onClickSeeAll: ((path: String?) -> Unit)? = null
    // Current search text; setKeywordSpan reads it on every bind and on every skin change, so set
    // it before calling setNewData for the highlights to match the shown results.
    var keyword: String? = null

    // Maps each item type value to its layout. Types 2 (suggestion) and 4 (history keyword) share
    // one layout, so convert reads the same text view for both; a type with no entry here has no
    // layout to inflate.
    init {
        addItemType(
            0,
            R.layout.item_main_search_banner
        )
        addItemType(
            1,
            R.layout.item_main_search_suggest_header
        )
        addItemType(
            2,
            R.layout.item_main_search_suggest_item
        )
        addItemType(
            3,
            R.layout.item_main_search_history_header
        )
        addItemType(
            4,
            R.layout.item_main_search_suggest_item
        )
        addItemType(
            5,
            R.layout.item_main_search_section_header
        )
        addItemType(
            6,
            R.layout.item_main_search_services
        )
        addItemType(
            7,
            R.layout.item_main_search_experts
        )
        addItemType(
            8,
            R.layout.item_main_search_testings
        )
        addItemType(
            9,
            R.layout.item_main_search_questions
        )
        addItemType(
            10,
            R.layout.item_main_search_knowledge
        )
        addItemType(
            11,
            R.layout.item_main_search_course
        )
        addItemType(
            12,
            R.layout.item_main_search_page_footer
        )
        addItemType(
            13,
            R.layout.item_main_search_self_consultant_box
        )
    }

    // Calls track on the exposure helper before the superclass swaps in the new list, so the
    // helper acts on the state built up from the previous list.
    override fun setNewData(data: MutableList<JDMainSearchMultiItemEntity>?) {
        exposureHelper.track()
        super.setNewData(data)
    }

    // The item is nullable, so a null item matches no branch and the recycled view keeps its old
    // content. Types 1 and 12 bind nothing, and their layouts stay static.
    override fun convert(helper: BaseViewHolder, item: JDMainSearchMultiItemEntity?) {
        val itemView = helper.itemView
        when(item?.itemType) {
            // banner
            0 -> {
                // Reuses the view binding stored on the item view, or creates and stores one, so
                // rebinding a recycled banner row does not inflate it again.
                findOrCreateBinding(ItemMainSearchBannerBinding::class.java, helper.itemView).run {
                    val entity = item.keyword
                    bannerImageView.loadImage(entity?.imageUrl)
                    // Reports the banner row with its layout position and word id so the exposure
                    // helper can record it as displayed.
                    exposureHelper.display(root, "ops_0025", helper.layoutPosition, entity?.wordId, "banner")
                    bannerImageView.onClick {
                        val routers = QSRouters.build(mContext)
                        routers.navigation(entity?.path)
                        trackSearchResultClicks("搜索框词语图", mapOf("adword" to "${entity?.word}.${entity?.wordId}", "url_adword" to entity?.path))
                        trackSearchResultClicksNew(it, entity?.path, "banner")
                    }
                }
            }
            // suggestion
            2 -> {
                // Titles longer than 11 characters are cut to their first 11 characters plus
                // "...". A 15-character title shows 11 characters and the ellipsis, while an
                // 11-character title is shown unchanged.
                val title = item.suggest?.title
                itemView.textMainSearchHistory.text =
                    if (!title.isNullOrEmpty() && title.length > 11) {
                        "${title.substring(0, 11)}..."
                    } else {
                        title
                    }
                // The whole row is the click target, and it passes the entire suggest entity,
                // which may be null, to the host callback.
                itemView.onClick {
                    onClickSuggest?.let {
                        it(item.suggest)
                    }
                }
            }
            // suggestion header
            1 -> {

            }
            // history keyword
            4 -> {
                // Applies the same 11-character cut as suggestions, but the click below passes the
                // full, untruncated keywords string.
                val history = item.history?.keywords
                itemView.textMainSearchHistory.text =
                    if (!history.isNullOrEmpty() && history.length > 11) {
                        "${history.substring(0, 11)}..."
                    } else {
                        history
                    }
                itemView.onClick {
                    onClickHistory?.let {
                            it(item.history?.keywords)
                        }
                }
            }
            // history header
            3 -> {
                // The header loses its top margin only when it is the first row. Anywhere else it
                // gets a 10dp margin, so it is spaced away from the content above it.
                if (helper.layoutPosition == 0) {
                    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                        topMargin = 0
                    }
                } else {
                    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                        topMargin = dp2px(10)
                    }
                }
                // The click listener is set again on each bind, so it always calls the callback
                // that is current when the icon is tapped.
                itemView.ivClearHistoryMainSearch.onClick {
                    onClickClearHistory?.let { clearHistory -> clearHistory() }
                }
            }
            // section header
            5 -> {
                // The header counts as near the top when it is row 0, or row 1 directly after an
                // item whose type is 0. In that case it hides the divider and uses a 10dp top
                // margin instead of 20dp.
                val isTopMarginSmall = helper.layoutPosition == 0 || (helper.layoutPosition == 1 && getItem(0)?.type == 0)
                itemView.ivSectionDivider.visibility = if (isTopMarginSmall) View.GONE else View.VISIBLE
                (itemView.tvMainSearchSectionHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    topMargin = if (isTopMarginSmall) dp2px(10) else dp2px(20)
                }
                itemView.tvMainSearchSectionHeader.text = item.sectionHeader?.title
                // The "more" text and arrow only appear when the header has a non-empty path;
                // otherwise both stay hidden and their click handlers cannot be reached.
                itemView.tvMainSearchSectionMore.visibility = if (!(item.sectionHeader?.path.isNullOrEmpty())) View.VISIBLE else View.GONE
                itemView.ivMainSearchSectionMore.visibility = if (!(item.sectionHeader?.path.isNullOrEmpty())) View.VISIBLE else View.GONE
                // Shared by the text and the arrow, so tapping either one runs the same order of
                // steps: host callback, navigation, then the two tracking calls.
                val clickSeeAll: (View) -> Unit = {
                    onClickSeeAll?.let {
                        it(item.sectionHeader?.path)
                    }
                    QSRouters.build(mContext).navigation(item.sectionHeader?.path)
                    if (mContext is ScreenAutoTracker) {
                        JDTrack(mContext as ScreenAutoTracker).put("result_type", item.sectionHeader?.title)
                            .put("button_name", "查看全部")
                            .put("event_name", "点击搜索结果")
                            .track("Search_result_clicks")
                    }
                    QSTrackerClick(mContext, "查看全部").putItemType(item.sectionHeader?.type).track("search_result")
                }
                itemView.tvMainSearchSectionMore.onClick { clickSeeAll(it) }
                itemView.ivMainSearchSectionMore.onClick { clickSeeAll(it) }
            }
            // services
            6 -> {
                val entity = item.servicesEntity
                // The default search avatar drawable is the placeholder or fallback image for the
                // relative image path resolved by JDNetwork.
                GlideUtils.loadImage(itemView.ivMainSearchServicesAvatar, JDNetwork.getImageURL(entity?.image), R.drawable.jd_search_default_avater)
                // The title is passed split = false so it is never cut. The description uses the
                // default true, so a match more than 8 characters in is shown with a leading
                // "...".
                itemView.tvMainSearchServicesTitle.formatTextByKeyword(entity?.title, false)
                itemView.tvMainSearchServicesDes.formatTextByKeyword(entity?.content)
                itemView.onClick {
                    QSRouters.build(mContext).navigation(entity?.path)
                    trackSearchResultClicks("发现", mapOf("discover" to "${entity?.title}.${entity?.resultIndex}", "url_discover" to entity?.path))
                    trackSearchResultClicksNew(it, entity?.path, "discover")
                }
            }
            // experts
            7 -> {
                val entity = item.expertsEntity
                // Experts use the common logo background as their image placeholder, taken from a
                // different resource module than the other result types.
                GlideUtils.loadImage(itemView.ivMainSearchExpertsAvatar, JDNetwork.getImageURL(entity?.thumbUrl), com.valneno.module.R.drawable.jd_common_icon_logo_bg)
                itemView.tvMainSearchExpertsTitle.formatTextByKeyword(entity?.realName, false)
                itemView.tvMainSearchExpertsPrice.text = entity?.consultationPrice
                // With no consultation time, both the value and its unit label are hidden so no
                // bare unit is left on screen.
                if (entity?.consultationTime.isNullOrEmpty()) {
                    itemView.ivMainSearchExpertsExp.visibility = View.GONE
                    itemView.ivMainSearchExpertsExpUnit.visibility = View.GONE
                } else {
                    itemView.ivMainSearchExpertsExp.text = entity?.consultationTime
                    itemView.ivMainSearchExpertsExp.visibility = View.VISIBLE
                    itemView.ivMainSearchExpertsExpUnit.visibility = View.VISIBLE
                }
                // The location icon follows the formatted address text and is hidden whenever that
                // text is null or empty.
                val addressInfo = entity?.formatAddressInfo()
                itemView.tvMainSearchExpertsLocation.text = addressInfo
                itemView.ivMainSearchExpertsLocation.visibility = if (addressInfo.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                itemView.tvMainSearchExpertsDesc.formatTextByKeyword(entity?.introduction)
                // Sets the identity badge and returns a label used only in the click tracking
                // payload. Unknown identities hide the badge and clear its image, so a recycled
                // row never shows an earlier expert's badge.
                val identityText = when(entity?.identity) {
                    "traineeCounselor" -> {
                        itemView.ivMainSearchExpertsType.visibility = View.VISIBLE
                        itemView.ivMainSearchExpertsType.setImageResource(R.drawable.experts_title_intren)
                        "实习"
                    }
                    "matureCounselor" -> {
                        itemView.ivMainSearchExpertsType.visibility = View.VISIBLE
                        itemView.ivMainSearchExpertsType.setImageResource(R.drawable.experts_title_mature)
                        "成熟"
                    }
                    "studentCounselor" -> {
                        itemView.ivMainSearchExpertsType.visibility = View.VISIBLE
                        itemView.ivMainSearchExpertsType.setImageResource(R.drawable.experts_title_trainee)
                        "学员"
                    }
                    "noviceCounselor" -> {
                        itemView.ivMainSearchExpertsType.visibility = View.VISIBLE
                        itemView.ivMainSearchExpertsType.setImageResource(R.drawable.experts_title_novice)
                        "新手"
                    }
                    else -> {
                        itemView.ivMainSearchExpertsType.visibility = View.GONE
                        itemView.ivMainSearchExpertsType.setImageResource(0)
                        "未知"
                    }
                }
                itemView.onClick {
                    QSRouters.build(mContext).navigation(entity?.path)
                    // The reserve parameter joins name, id and identity label with dots, for
                    // example "Name.42.<label>"; a null field appears as the text "null".
                    trackSearchResultClicks("约咨询", mapOf("reserve" to "${entity?.realName}.${entity?.id}.${identityText}", "url_reserve" to entity?.path))
                    trackSearchResultClicksNew(it, entity?.id, "reserve")
                }
            }
            // testings
            8 -> {
                val entity = item.testingsEntity
                itemView.tvMainSearchTestingsTitle.formatTextByKeyword(entity?.title, false)
                itemView.tvMainSearchTestingsDesc.formatTextByKeyword(entity?.subtitle, false)
                GlideUtils.loadImage(itemView.ivMainSearchTestingsImage, JDNetwork.getImageURL(entity?.thumb_image), R.drawable.jd_search_default_avater)
                itemView.onClick {
                    QSRouters.build(mContext).navigation(entity?.path)
                    trackSearchResultClicks("测试", mapOf("testing" to "${entity?.title}.${entity?.id}.${entity?.resultIndex}", "url_testing" to entity?.path))
                    trackSearchResultClicksNew(it, entity?.id, "testing")
                }
            }
            // questions
            9 -> {
                val entity = item.questionsEntity
                itemView.tvMainSearchQuestionTitle.formatTextByKeyword(entity?.title, false)
                itemView.tvMainSearchQuestionDesc.formatTextByKeyword(entity?.content, false)
                // The answer count and, below, the views text are shown as given by the entity,
                // with no keyword highlighting.
                itemView.tvMainSearchQuestionComment.text = entity?.answers_count
                itemView.onClick {
                    QSRouters.build(mContext).navigation(entity?.path)
                    trackSearchResultClicks("问答", mapOf("question" to "${entity?.title}.${entity?.resultIndex}", "url_question" to entity?.path))
                    trackSearchResultClicksNew(it, entity?.id, "question")
                }
            }
            // knowledge
            10 -> {
                val entity = item.knowledgeEntity
                GlideUtils.loadImage(itemView.ivMainSearchKnowledgeAvatar, JDNetwork.getImageURL(entity?.thumb_image), R.drawable.jd_search_default_avater)
                itemView.tvMainSearchKnowledgeTitle.formatTextByKeyword(entity?.name, false)
                itemView.tvSearchKnowledgeCount.text = entity?.views_count_text
                itemView.onClick {
                    QSRouters.build(mContext).navigation(entity?.path)
                    trackSearchResultClicks("知识", mapOf("knowledge" to "${entity?.name}.${entity?.resultIndex}", "url_knowledge" to entity?.path))
                    trackSearchResultClicksNew(it, entity?.path, "knowledge")
                }
            }
            // course
            11 -> {
                val entity = item.courseEntity
                GlideUtils.loadImage(itemView.ivCourseSearchCourseAvatar, JDNetwork.getImageURL(entity?.course_image), R.drawable.jd_search_default_avater)
                // Picks the dark or light title variant according to the current skin, so it must
                // run again whenever the skin changes.
                val setTitleText = {
                    itemView.tvCourseSearchCourseTitle.text = HtmlUtil.sampleFormatHtml(if (QSSkinManager.isDarkSkin(mContext)) entity?.title_dark else entity?.title_light)
                }
                setTitleText()
                // Registers a skin listener on the title so that switching skins re-renders it
                // with this bind's entity.
                QMUISkinHelper.setSkinApplyListener(itemView.tvCourseSearchCourseTitle) { _, _, _ ->
                    setTitleText()
                }
                // Tags are built as child views, so the old tags must be removed first or a
                // recycled row would add to the previous course's tags.
                itemView.layoutCourseSearchCourseTags.removeAllViews()
                entity?.showTagList?.forEachIndexed { index, tagEntity ->
                    val mLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(15))
                    // Each tag is 15dp tall. Every tag after the first gets a 4dp start margin, so
                    // three tags have gaps of 0, 4 and 4dp.
                    mLayoutParams.marginStart = if (index > 0) {
                        dp2px(4)
                    } else {
                        0
                    }
                    // Type 0 adds a fixed certificate tag with no text, type 2 a keyword tag and
                    // type 1 a recommend tag, both showing the tag content. Tags of any other type
                    // are skipped.
                    if (tagEntity.type == 0) {
                        val view = LayoutInflater.from(mContext).inflate(R.layout.tag_certificate_main_search_course, null)
                        itemView.layoutCourseSearchCourseTags.addView(view, mLayoutParams)
                    } else if (tagEntity.type == 2) {
                        val view = LayoutInflater.from(mContext).inflate(R.layout.tag_keyword_main_search_course, null)
                        view.tvSearchCourseTagKeyword.text = tagEntity.content
                        itemView.layoutCourseSearchCourseTags.addView(view, mLayoutParams)
                    } else if (tagEntity.type == 1) {
                        val view = LayoutInflater.from(mContext).inflate(R.layout.tag_rmd_main_search_course, null)
                        view.tvSearchCourseTagText.text = tagEntity.content
                        itemView.layoutCourseSearchCourseTags.addView(view, mLayoutParams)
                    }
                }
                // The text is cleared when hidden so no stale price type lingers if visibility
                // changes elsewhere.
                if (entity?.price_text.isNullOrEmpty()) {
                    itemView.tvCourseSearchCoursePriceType.visibility = View.GONE
                    itemView.tvCourseSearchCoursePriceType.text = null
                } else {
                    itemView.tvCourseSearchCoursePriceType.visibility = View.VISIBLE
                    itemView.tvCourseSearchCoursePriceType.text = entity?.price_text
                }
                // The separator line is shown only while the price type is visible, so it must run
                // after the block above.
                itemView.layoutLine.visibility = if (itemView.tvCourseSearchCoursePriceType.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                // A null entity or price formats as 0, always prefixed with the yen sign.
                itemView.tvCourseSearchCoursePrice.text = "¥${FormatUtil.formatPrice(entity?.price ?: 0L)}"
                if (entity?.price_suffix.isNullOrEmpty()) {
                    itemView.textItemCoursePriceUnit.visibility = View.GONE
                } else {
                    itemView.textItemCoursePriceUnit.visibility = View.VISIBLE
                    itemView.textItemCoursePriceUnit.text = entity?.price_suffix
                }
                // These are first reset to visible and then set from learn_no_str below, so the
                // divider and play count are shown or hidden together.
                itemView.ivCourseSearchCourseDivider.visibility = View.VISIBLE
                itemView.tvCourseSearchCoursePlayCount.visibility = View.VISIBLE
                val learnNoStr = entity?.learn_no_str
                itemView.ivCourseSearchCourseDivider.visibility = if (learnNoStr.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                itemView.tvCourseSearchCoursePlayCount.visibility = if (learnNoStr.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                itemView.tvCourseSearchCoursePlayCount.text = learnNoStr
                itemView.tvCourseSearchCourseUnitCount.text = entity?.time_or_chapters
                itemView.onClick {
                    QSRouters.build(mContext).navigation(entity?.link_url)
                    trackSearchResultClicks("课程", mapOf("course" to "${entity?.title}.${entity?.course_id}.${entity?.resultIndex}", "url_course" to entity?.link_url))
                    trackSearchResultClicksNew(it, entity?.course_id, "course")
                }
            }
            // self-operated consultants
            13 -> {
                val entity = item.selfExperts
                itemView.self_title.text = entity?.title
                // The nested list keeps its adapter across recycles. One is created only when the
                // view has none of this type, and later binds just swap its data.
                val consultantAdapter = itemView.self_consultant_list.adapter
                if (consultantAdapter !is JDMainSearchSelfConsultantAdapter) {
                    val adapter = JDMainSearchSelfConsultantAdapter(entity?.data)
                    // The listener is attached once, at creation, but reads the item through
                    // adapter.getItem(position), so it always uses the data currently in the
                    // adapter rather than the first bind's data.
                    adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
                        adapter.getItem(position)?.run {
                            val routers = QSRouters.build(mContext)
                            routers.navigation(selfConsultantDetailsUrl)
                            // The tracking uses position + 1, so the first consultant is reported
                            // with rank 1.
                            trackSearchResultClicks("自营咨询师", mapOf("psychologists" to "${realName}.${id}.${position + 1}", "url_psychologists" to selfConsultantDetailsUrl))
                            trackSearchResultClicksNew(view, id, "consult")
                        }
                    }
                    itemView.self_consultant_list.adapter = adapter
                } else {
                    consultantAdapter.setNewData(entity?.data)
                }
                // The "see all" view always opens the fixed consultation route, whatever the
                // entity holds.
                itemView.to_center_view.onClick {
                    QSRouters.build(mContext).navigation("/consultation?tabIndex=4&jdxl_utm_source=position&jdxl_utm_medium=all_search&jdxl_utm_term=202202")
                }
            }
            // page footer
            12 -> {
                
            }
        }
    }

    // Builds a Search_result_clicks event with the result type and event name, then adds each
    // entry of specialParam; null values are passed through as they are. Without a
    // ScreenAutoTracker context, nothing is sent.
    private fun trackSearchResultClicks(type: String, specialParam: Map<String, String?>) {
        if (mContext is ScreenAutoTracker) {
            val track = JDTrack(mContext as ScreenAutoTracker)
                .put("result_type", type)
                .put("event_name", "点击搜索结果")

            specialParam.entries.forEach {
                track.put(it.key, it.value)
            }
            track.track("Search_result_clicks")
        }
    }

    // Sends the view-based click event with item id and type; callers pass a path as the id for
    // the banner, services and knowledge rows.
    private fun trackSearchResultClicksNew(view: View, itemId: String?, itemType: String) {
        QSTrackerClick(view).putItemId(itemId).putItemType(itemType).track("search_result")
    }

    // Applies the highlight now and registers a skin listener that applies it again, because
    // setKeywordSpan picks its colors from the current skin.
    private fun AppCompatTextView.formatTextByKeyword(content: String?, split: Boolean = true) {
        setKeywordSpan(content, split)
        QMUISkinHelper.setSkinApplyListener(this) { _, _, _ ->
            setKeywordSpan(content, split)
        }
    }

    // Empty or null content clears the text, and an empty keyword shows the parsed HTML
    // unhighlighted. Any exception, for example from setSpan when the keyword index falls outside
    // the re-parsed text, falls back to the plain parsed content.
    private fun AppCompatTextView.setKeywordSpan(content: String?, split: Boolean = true) {
        try {
            if (content.isNullOrEmpty()) {
                text = null
                return
            }
            // The keyword is searched for in the HTML-parsed text, so markup in the content does
            // not count toward the match position.
            val textSpannable = HtmlUtil.sampleFormatHtml(content)
            val keyword = keyword.orEmpty()
            if (keyword.isEmpty()) {
                text = textSpannable
                return
            }
            // When the keyword is not found, the else branch shows the parsed content without
            // spans.
            var startIndex = textSpannable.indexOf(keyword)
            if (startIndex >= 0) {
                // When split is true and the match starts past index 8, the text keeps only the 8
                // characters before the match, behind "...". A match at index 20 keeps characters
                // from index 12 on, which puts the keyword at index 11.
                val showContent = if (split && startIndex > 8) {
                    "...${textSpannable.subSequence(startIndex - 8, textSpannable.length)}"
                } else {
                    content
                }
                val textColor = ContextCompat.getColor(mContext, if (QSSkinManager.isDarkSkin(mContext)) R.color.jd_search_keyword_text_dark else R.color.jd_search_keyword_text_light)
                val bgColor = ContextCompat.getColor(mContext, if (QSSkinManager.isDarkSkin(mContext)) R.color.jd_search_keyword_bg_dark else R.color.jd_search_keyword_bg_light)
                // The shortened text is parsed again and the keyword is looked up a second time,
                // because the "..." prefix and the trimming shift its position.
                val contentSpannable = HtmlUtil.sampleFormatHtml(showContent)
                startIndex = contentSpannable.indexOf(keyword)
                val keywordSpannable = SpannableString(contentSpannable)
                // Both spans cover exactly the keyword's length and are exclusive at both ends, so
                // text typed next to the match would not take on the highlight.
                val endIndex = startIndex + keyword.length
                keywordSpannable.setSpan(
                    ForegroundColorSpan(textColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                keywordSpannable.setSpan(
                    BackgroundColorSpan(bgColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = keywordSpannable
            } else {
                text = HtmlUtil.sampleFormatHtml(content)
            }
        } catch (e: Exception) {
            text = HtmlUtil.sampleFormatHtml(content)
        }
    }
}
