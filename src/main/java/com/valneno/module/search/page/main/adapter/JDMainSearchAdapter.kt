/*
 * Binds the rows of the main search screen into one RecyclerView adapter keyed by item type:
 * suggestion tags, search history, hot-rank lists, result cards and as-you-type associate rows.
 * The init block maps each type constant to a layout, and convert dispatches on itemType to fill
 * that layout from the matching field of JDMainSearchMultiItemEntity. The public keyword property
 * is shared state that every highlighting path reads at bind time, through changeText,
 * formatTextByKeyword, setKeywordSpan and getKeywordSpanText. Clicks open targets through
 * QSRouters and report to the sensors tracker and the search_result tracker, while host screens
 * react through the nullable callback properties. History rows share mViewList and switch back and
 * forth between the collapsed view built by initImageView2 and the expanded view built by
 * initImageView.
 */
package com.valneno.module.search.page.main.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDCourseSearchCourseShowTag
import com.valneno.module.search.bean.JDMainSearchAttentionData
import com.valneno.module.search.bean.JDMainSearchMultiItemEntity
import com.valneno.module.search.view.ZFlowLayout
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ItemMainSearchArticleBinding
import com.valneno.smileback.databinding.ItemMainSearchBannerBinding
import com.valneno.smileback.databinding.ItemMainSearchScienceBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * The owner is used only to build the exposure tracker. The base adapter gets null as its initial
 * data, so rows appear only after setNewData supplies a list.
 */
class JDMainSearchAdapter(owner: LifecycleOwner) :
    BaseMultiItemQuickAdapter<JDMainSearchMultiItemEntity, BaseViewHolder>(null) {
    /**
     * Assigned once at the end of init, before any row can bind, so the display calls in convert
     * and setSuggestTagView always find it initialised.
     */
    private lateinit var mExposureHelper: QSTrackerExposure

    /**
     * Each row type needs a layout registered here before it can be shown. Types with no branch in
     * convert (the suggest header, page footer and associate empty row) show their layout as it
     * is.
     */
    init {
        // suggest
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_SUGGEST_HEADER,
            R.layout.item_main_search_suggest_header
        )
        // Suggestion tags are built at runtime into a float layout inside this row by
        // setSuggestTagView.
        addItemType(JDMainSearchMultiItemEntity.TYPE_SUGGEST_ITEM, R.layout.item_search_suggest_tag)
        // history
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_HISTORY_HEADER,
            R.layout.item_main_search_history_header
        )
        // History entries are inflated into the ZFlowLayout of this row by setHistoryView and its
        // fold helpers.
        addItemType(JDMainSearchMultiItemEntity.TYPE_HISTORY_ITEM, R.layout.item_search_history_item)

        // A single hot row holds up to three inner rank lists, filled in the TYPE_HOT_ITEM branch.
        addItemType(JDMainSearchMultiItemEntity.TYPE_HOT_ITEM, R.layout.item_search_hot_rank)

        // common
        addItemType(JDMainSearchMultiItemEntity.TYPE_BANNER, R.layout.item_main_search_banner)
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_RESULT_SCIENCE, R.layout.item_main_search_science,
        )
        // Section headers read item.sectionHeader and derive their top divider from their own
        // adapter position.
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_SECTION_HEADER,
            R.layout.item_main_search_section_header
        )
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_SERVICES_ITEM,
            R.layout.item_main_search_services
        )
        addItemType(JDMainSearchMultiItemEntity.TYPE_EXPERTS_ITEM, R.layout.item_main_search_experts)
        addItemType(JDMainSearchMultiItemEntity.TYPE_TESTINGS_ITEM, R.layout.item_main_search_testings)
        addItemType(JDMainSearchMultiItemEntity.TYPE_ITEM_ARTICLE, R.layout.item_main_search_article)
        addItemType(JDMainSearchMultiItemEntity.TYPE_COURSES_ITEM, R.layout.item_main_search_course)
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_PAGE_FOOTER,
            R.layout.item_main_search_page_footer
        )
        // The self-consultant box hosts a nested RecyclerView whose adapter is created once per
        // holder.
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_SELF_CONSULTANT,
            R.layout.item_main_search_self_consultant_box
        )
        addItemType(JDMainSearchMultiItemEntity.TYPE_TEACHER_ITEM, R.layout.item_main_search_gold_teacher)


        // associate
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_SEARCH,
            R.layout.item_associate_search_search
        )
        // Science, supervision, self-consult, course, consult and lecturer associate rows all
        // share item_associate_search_item. Each branch therefore sets the visibility of textType
        // and textSubTitle explicitly, because a recycled holder keeps whatever the previous row
        // left.
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_SCIENCE,
            R.layout.item_associate_search_item
        )
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_SUPERVISION,
            R.layout.item_associate_search_item
        )
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_SELF_CONSULT,
            R.layout.item_associate_search_item
        )
        // All four ...MORE associate types share item_associate_search_more, and convert writes
        // the label text per type.
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_SELF_CONSULT_MORE,
            R.layout.item_associate_search_more
        )
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_COURSE,
            R.layout.item_associate_search_item
        )
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_COURSE_MORE,
            R.layout.item_associate_search_more
        )
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_CONSULT,
            R.layout.item_associate_search_item
        )
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_CONSULT_MORE,
            R.layout.item_associate_search_more
        )
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_LECTURER,
            R.layout.item_associate_search_item
        )
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_LECTURER_MORE,
            R.layout.item_associate_search_more
        )
        // This type has no convert branch, so its layout appears exactly as inflated.
        addItemType(
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_EMPTY,
            R.layout.item_associate_search_empty
        )

        // This is the only assignment of the exposure tracker, and it happens during construction.
        mExposureHelper = QSTrackerExposure(owner)
    }

    /**
     * Scratch list of history child views handed to ZFlowLayout.setChildren. setHistoryView,
     * initImageView2 and initImageView all clear it first, so only the most recent build is held,
     * and all history rows share it.
     */
    private val mViewList: MutableList<View> = mutableListOf()

    /**
     * Current search text. Rows bound after it changes use the new value, while rows already on
     * screen keep their old highlighting until they are rebound.
     */
    var keyword: String? = null

    /**
     * Called with the tapped history string found by findViewText. Every callback here is invoked
     * with ?., so an unset callback drops the click silently.
     */
    var onClickHistory: ((keyword: String) -> Unit)? = null
    /**
     * Receives the section header path. The adapter still navigates to that path itself right
     * after calling it.
     */
    var onClickSeeAll: ((path: String?) -> Unit)? = null
    var onClickClearHistory: (() -> Unit)? = null
    /**
     * Receives the tapped suggestion element. setSuggestTagView always passes a non-null element,
     * even though the parameter type allows null.
     */
    var onClickSuggest: ((data: JDMainSearchAttentionData?) -> Unit)? = null
    /**
     * Receives the clicked associate-search row view.
     */
    var onClickSearch: ((view: View) -> Unit)? = null

    /**
     * One adapter instance exists per hot-rank list for the lifetime of this adapter. Each hot row
     * attaches the same instance to its inner RecyclerView and swaps in its data, so these
     * adapters always hold the most recently bound hotData.
     */
    private val hotContentAdapter = JDSearchHotContentAdapter()
    private val hotConsultAdapter = JDSearchHotConsultAdapter()
    private val hotCourseAdapter = JDSearchHotCourseAdapter()

    /**
     * Calls the exposure helper's track() while the old list is still in place, then lets the base
     * class replace the data.
     */
    override fun setNewData(data: MutableList<JDMainSearchMultiItemEntity>?) {
        mExposureHelper.track()
        super.setNewData(data)
    }

    /**
     * A null item binds nothing. Most branches read their payload with ?., so a missing payload
     * leaves texts empty or null instead of throwing. The science and article branches return
     * early instead.
     */
    override fun convert(helper: BaseViewHolder, item: JDMainSearchMultiItemEntity?) {
        val itemView = helper.itemView
        item ?: return
        when (item.itemType) {
            // banner
            JDMainSearchMultiItemEntity.TYPE_BANNER -> {
                findBinding(ItemMainSearchBannerBinding::class.java, helper.itemView).run {
                    val data = item.keyword
                    bannerImageView.loadImage(data?.imageUrl)
                    // The layout position is used as the exposure index, so the same banner
                    // reports a different index when rows above it change.
                    val position = helper.layoutPosition
                    // Registers the root for exposure with an event code, the index, the banner's
                    // wordId (null when keyword is null) and a "banner" type label.
                    mExposureHelper.display(root, "ops_0025", position, data?.wordId, "banner")
                    // The listener is replaced on every bind, so it always captures this row's
                    // data rather than the data of a recycled holder's earlier row.
                    bannerImageView.onClick {
                        QSRouters.build(mContext).navigation(data?.linkUrl)
                        trackSearchResultClicksNew(it, data?.wordId, "banner")
                    }
                }
            }
            // science
            JDMainSearchMultiItemEntity.TYPE_RESULT_SCIENCE -> {
                // A science row without its payload returns before touching the binding, so the
                // views keep whatever they showed last.
                val science = item.science ?: return
                findBinding(ItemMainSearchScienceBinding::class.java, helper.itemView).run {
                    // Attaches a server-action tracking payload carrying the science title to the
                    // root on every bind.
                    QSTrackerSensorsClick.trackServerAction(root, "science") {
                        put("content_title", science.title)
                    }
                    // Example: at adapter position 0 the top padding is 15dp, and at any later
                    // position it is 5dp.
                    root.updatePadding(
                        top = if (helper.adapterPosition == 0) 15.dp2px() else 5.dp2px()
                    )
                    titleView.text = science.title
                    // Uses the span helper directly instead of setKeywordSpan, so the info text is
                    // never trimmed before the keyword.
                    textView.text = getKeywordSpanText(science.info, keyword)
                    // showTag chooses between the two inner lists, and exactly one of them is
                    // visible after these two lines.
                    recyclerView.isGone = science.showTag
                    tagRecyclerView.isVisible = science.showTag
                    if (science.showTag) {
                        // Reuses the inner tag adapter when the holder already has one, and
                        // otherwise creates and attaches it once. Its highlight lambda calls
                        // setKeywordSpan with split=false, so long tag text is not cut before the
                        // keyword.
                        val adapter = (tagRecyclerView.adapter as? JDSearchScienceTagAdapter) ?: JDSearchScienceTagAdapter({ view, text ->
                            setKeywordSpan(view, text, split = false)
                        }).also { tagRecyclerView.adapter = it }
                        adapter.setNewData(science.tagList)
                    } else {
                        // Uses the same reuse pattern for plain-text entries. The second lambda
                        // reports a result click whose name joins tagName() and title with a
                        // slash, so tag "A" and title "B" give "A/B".
                        val adapter = (recyclerView.adapter as? JDSearchScienceTextAdapter) ?: JDSearchScienceTextAdapter({ view, text ->
                            setKeywordSpan(view, text, split = false)
                        },
                        { _, item ->
                            trackSearchResultClicks("科普", "${item.tagName()}/${item.title}", item.contentId)
                        }).also { recyclerView.adapter = it }
                        adapter.setNewData(science.list)
                    }

                    // A tap anywhere in contentLayout opens science.url, using the clicked view's
                    // context.
                    contentLayout.onClick {
                        QSRouters.build(it.context).navigation(science.url)
                    }
                }
            }
            JDMainSearchMultiItemEntity.TYPE_HISTORY_HEADER -> {
                // Only changes the margin when the params support margins. The history header at
                // position 0 gets no top margin, and anywhere else it gets 10dp.
                if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                    (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        if (helper.layoutPosition == 0) 0 else 10.dp2px()
                }
                // Clearing is delegated to the host, which must supply new data itself for the
                // history rows to disappear.
                itemView.findViewById<AppCompatImageView>(R.id.ivClearHistoryMainSearch).onClick {
                    onClickClearHistory?.invoke()
                }
            }

            JDMainSearchMultiItemEntity.TYPE_SUGGEST_ITEM -> {
                val data = item.suggestData
                // The float layout is looked up on every bind and fully rebuilt by
                // setSuggestTagView.
                val layoutSuggestTag = itemView.findViewById<QMUIFloatLayout>(R.id.layoutSuggestTag)
                setSuggestTagView(data, layoutSuggestTag)
            }

            JDMainSearchMultiItemEntity.TYPE_HISTORY_ITEM -> {
                val data = item.history
                val flowHistory = itemView.findViewById<ZFlowLayout>(R.id.flowHistory)
                // A null history list still clears mViewList and sets an empty child list on the
                // flow layout.
                setHistoryView(data, flowHistory)
            }

            JDMainSearchMultiItemEntity.TYPE_SECTION_HEADER -> {
                val position = helper.layoutPosition
                // Decides whether the divider above the header is drawn. It is never drawn at
                // position 0 and always drawn from position 2 on. At position 1 it is drawn only
                // when item 0 is missing or its type field is not 0.
                val showTop = when (position) {
                    0 -> {
                        false
                    }
                    1 -> {
                        // getItem returns null when position 0 has no item, which this code counts
                        // as a reason to show the divider.
                        val firstItem = getItem(0)
                        firstItem == null || firstItem.type != 0
                    }
                    else -> {
                        true
                    }
                }
                // The divider and the top margin below are both driven by showTop, so they change
                // together.
                itemView.findViewById<AppCompatImageView>(R.id.ivSectionDivider).isVisible = showTop
                val headerLayoutParams = itemView.findViewById<AppCompatTextView>(R.id.tvMainSearchSectionHeader).layoutParams
                if (headerLayoutParams is ViewGroup.MarginLayoutParams) {
                    // Example: with the divider shown, the title sits 20dp down. Without it, the
                    // title sits 10dp down.
                    headerLayoutParams.topMargin = if (showTop) {
                        20.dp2px()
                    } else {
                        10.dp2px()
                    }
                }


                val keywordView = itemView.findViewById<TextView>(R.id.keywordView)
                // The keyword label goes through changeText, so a long keyword shows its first 10
                // characters followed by "...".
                keywordView.text = changeText(keyword)
                val selfTitle = itemView.findViewById<AppCompatTextView>(R.id.tvMainSearchSectionHeader)
                val title = item.sectionHeader?.title
                // Prefixes the section title with a fixed label and writes it into the same header
                // view whose margin was set above.
                selfTitle.text = "-相关${title}"

                itemView.findViewById<QSSkinTextView>(R.id.tvMainSearchSectionMore).text =
                    item.sectionHeader?.label
                // The "more" text and its arrow appear only for a non-empty path. A null
                // sectionHeader makes the path null, which hides both.
                itemView.findViewById<QSSkinTextView>(R.id.tvMainSearchSectionMore).isVisible =
                    !item.sectionHeader?.path.isNullOrEmpty()
                itemView.findViewById<AppCompatImageView>(R.id.ivMainSearchSectionMore).isVisible =
                    !item.sectionHeader?.path.isNullOrEmpty()
                // Shared by the text and the arrow. It notifies the host, navigates to the path,
                // reports a check_all sensors click only when the context is a ScreenAutoTracker,
                // and always tracks a search_result click carrying the header type.
                val onClick: (View) -> Unit = {
                    onClickSeeAll?.invoke(item.sectionHeader?.path)
                    QSRouters.build(mContext)
                        .navigation(item.sectionHeader?.path)
                    if (mContext is ScreenAutoTracker) {
                        QSTrackerSensorsClick.trackButtonClick(mContext, "check_all") {
                            put("result_type", item.sectionHeader?.type)
                        }
                    }
                    QSTrackerClick(mContext, "查看全部").putItemType(item.sectionHeader?.type).track("search_result")
                }
                itemView.findViewById<QSSkinTextView>(R.id.tvMainSearchSectionMore)
                    .onClick { onClick(it) }
                itemView.findViewById<AppCompatImageView>(R.id.ivMainSearchSectionMore)
                    .onClick { onClick(it) }
            }

            JDMainSearchMultiItemEntity.TYPE_SERVICES_ITEM -> {
                val servicesEntity = item.servicesEntity
                // The image path is turned into a full URL by JDNetwork.getImageURL, with a
                // default avatar drawable as fallback.
                itemView.findViewById<QMUIRadiusImageView2>(R.id.ivMainSearchServicesAvatar)
                    .loadImage(
                        JDNetwork.getImageURL(servicesEntity?.image),
                        false,
                        0,
                        R.drawable.jd_search_default_avater
                    )
                // The title is highlighted without trimming. The description below uses the
                // default split, so text far before the keyword may be replaced with "...".
                itemView.findViewById<AppCompatTextView>(R.id.tvMainSearchServicesTitle)
                    .formatTextByKeyword(servicesEntity?.title, false)
                itemView.findViewById<AppCompatTextView>(R.id.tvMainSearchServicesDes)
                    .formatTextByKeyword(servicesEntity?.content)
                // Navigates first, then reports twice: a sensors result_click with a fixed type
                // label and the title, and a search_result click keyed by the path with the
                // "discover" type.
                itemView.onClick {
                    QSRouters.build(mContext)
                        .navigation(servicesEntity?.path)
                    trackSearchResultClicks("发现", servicesEntity?.title)
                    trackSearchResultClicksNew(it, servicesEntity?.path, "discover")
                }
            }

            JDMainSearchMultiItemEntity.TYPE_EXPERTS_ITEM -> {
                val expertsEntity = item.expertsEntity
                itemView.findViewById<QMUIRadiusImageView2>(R.id.ivMainSearchExpertsAvatar)
                    .loadImage(
                        JDNetwork.getImageURL(expertsEntity?.thumbUrl),
                        false,
                        0,
                        R.drawable.jd_common_icon_logo_bg
                    )

                itemView.findViewById<AppCompatTextView>(R.id.tvMainSearchExpertsTitle)
                    .formatTextByKeyword(expertsEntity?.realName, false)
                itemView.findViewById<AppCompatTextView>(R.id.tvMainSearchExpertsPrice).text =
                    expertsEntity?.consultationPrice
                // A null consultation time becomes "". An empty time hides both the value and its
                // unit, and a non-empty one shows both. Both branches set visibility because a
                // recycled holder keeps the previous row's state.
                val consultationTime = expertsEntity?.consultationTime ?: ""
                if (consultationTime.isEmpty()) {
                    itemView.findViewById<AppCompatTextView>(R.id.ivMainSearchExpertsExp).isGone = true
                    itemView.findViewById<AppCompatTextView>(R.id.ivMainSearchExpertsExpUnit).isGone = true
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.ivMainSearchExpertsExp).text =
                        consultationTime
                    itemView.findViewById<AppCompatTextView>(R.id.ivMainSearchExpertsExp).isVisible = true
                    itemView.findViewById<AppCompatTextView>(R.id.ivMainSearchExpertsExpUnit).isVisible = true

                }
                // The location icon follows the address: it is hidden when formatAddressInfo gives
                // null or an empty string.
                val address = expertsEntity?.formatAddressInfo()
                itemView.findViewById<AppCompatTextView>(R.id.tvMainSearchExpertsLocation).text =
                    address
                itemView.findViewById<AppCompatImageView>(R.id.ivMainSearchExpertsLocation)
                    .isVisible = !address.isNullOrEmpty()
                itemView.findViewById<AppCompatTextView>(R.id.tvMainSearchExpertsDesc)
                    .formatTextByKeyword(expertsEntity?.introduction)

                // Reports the expert id to both trackers, and the realName as the result name to
                // the sensors tracker.
                itemView.onClick {
                    QSRouters.build(mContext).navigation(expertsEntity?.linkUrl)
                    trackSearchResultClicks("咨询师", expertsEntity?.realName, expertsEntity?.id)
                    trackSearchResultClicksNew(it, expertsEntity?.id, "consult")
                }
            }


            // Both title and subtitle are highlighted without trimming, so the full text always
            // shows.
            JDMainSearchMultiItemEntity.TYPE_TESTINGS_ITEM -> {
                val testingsEntity = item.testingsEntity
                itemView.findViewById<AppCompatTextView>(R.id.tvMainSearchTestingsTitle)
                    .formatTextByKeyword(testingsEntity?.title, false)
                itemView.findViewById<AppCompatTextView>(R.id.tvMainSearchTestingsDesc)
                    .formatTextByKeyword(testingsEntity?.subtitle, false)
                itemView.findViewById<QMUIRadiusImageView2>(R.id.ivMainSearchTestingsImage)
                    .loadImage(
                        JDNetwork.getImageURL(testingsEntity?.thumb_image),
                        false,
                        0,
                        R.drawable.jd_search_default_avater
                    )
                itemView.onClick {
                    QSRouters.build(mContext)
                        .navigation(testingsEntity?.path)
                    trackSearchResultClicks("测试", testingsEntity?.title, testingsEntity?.id)
                    trackSearchResultClicksNew(it, testingsEntity?.id, "testing")

                }
            }

            JDMainSearchMultiItemEntity.TYPE_ITEM_ARTICLE -> {
                // An article row without its payload returns before touching the binding.
                val articleEntity = item.articleEntity ?: return
                findBinding(ItemMainSearchArticleBinding::class.java, helper.itemView).run {
                    titleView.formatTextByKeyword(articleEntity.title, false)
                    // Only the description is trimmed before the keyword, and the title is shown
                    // in full.
                    descView.formatTextByKeyword(articleEntity.subtitle, true)
                    imageView.loadImage(articleEntity.subCoverAddress, false, 0, R.drawable.jd_search_default_avater)
                    // Forward and favourites counts are shown through FormatUtil.formatPeople.
                    seeCountView.text = FormatUtil.formatPeople(articleEntity.forwardCount)
                    followCountView.text = FormatUtil.formatPeople(articleEntity.favoritesCount)
                    itemView.onClick {
                        trackSearchResultClicks("文章", articleEntity.title, articleEntity.id)
                        trackSearchResultClicksNew(it, articleEntity.id, "article")
                        QSRouters.build(mContext).navigation(articleEntity.path)
                    }
                }
            }

            JDMainSearchMultiItemEntity.TYPE_COURSES_ITEM -> {
                val courseEntity = item.courseEntity
                itemView.findViewById<QMUIRadiusImageView2>(R.id.ivCourseSearchCourseAvatar)
                    .loadImage(
                        JDNetwork.getImageURL(courseEntity?.course_image),
                        false,
                        0,
                        R.drawable.jd_search_default_avater
                    )

                // The title depends on the current skin. It is computed in a lambda, run once now,
                // and run again from the skin-apply listener whenever the skin is applied to the
                // title view. The listener is replaced on every bind, so it uses this row's
                // course.
                val updateTitle = {
                    val title = if (QSSkinManager.isDarkSkin(mContext)) {
                        courseEntity?.title_dark
                    } else {
                        courseEntity?.title_light
                    }
                    itemView.findViewById<AppCompatTextView>(R.id.tvCourseSearchCourseTitle).text = HtmlUtil.sampleFormatHtml(title)
                }
                updateTitle()
                QMUISkinHelper.setSkinApplyListener(itemView.findViewById<AppCompatTextView>(R.id.tvCourseSearchCourseTitle)) { _, _, _ ->
                    updateTitle()
                }

                // Tags are rebuilt from scratch on each bind. Each tag is 15dp high with a 4dp
                // start margin, except the element at index 0. Only certificate and matching types
                // produce a view, and other types are skipped. The margin still follows the list
                // index: if element 0 is of another type, the first visible tag keeps its 4dp
                // margin.
                itemView.findViewById<LinearLayout>(R.id.layoutCourseSearchCourseTags).run {
                    removeAllViews()
                    courseEntity?.showTagList?.forEachIndexed { index: Int, jdCourseSearchCourseShowTag: JDCourseSearchCourseShowTag ->
                        val childLayoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            15.dp2px()
                        )
                        childLayoutParams.marginStart = when (index) {
                            0 -> 0
                            else -> 4.dp2px()
                        }
                        if (jdCourseSearchCourseShowTag.type == JDCourseSearchCourseShowTag.TYPE_CERTIFICATE) {
                            val inflate =
                                LayoutInflater.from(mContext)
                                    .inflate(
                                        R.layout.tag_certificate_main_search_course,
                                        null
                                    )
                            addView(inflate, childLayoutParams)
                        } else if (jdCourseSearchCourseShowTag.type == JDCourseSearchCourseShowTag.TYPE_MATCHING) {
                            val inflate =
                                LayoutInflater.from(mContext)
                                    .inflate(
                                        R.layout.tag_stage_main_search_matching_course,
                                        null
                                    )
                            // Only the matching tag carries text from the data. The certificate
                            // tag shows its layout unchanged.
                            inflate.findViewById<QSSkinButtonView>(R.id.tagSearchMatching).text =
                                jdCourseSearchCourseShowTag.content
                            addView(inflate, childLayoutParams)
                        }
                    }
                }

                val priceText = courseEntity?.price_text
                val tvCourseSearchCoursePriceType =
                    itemView.findViewById<AppCompatTextView>(R.id.tvCourseSearchCoursePriceType)
                // A null or empty price_text hides the label and also clears its text.
                if (!priceText.isNullOrEmpty()) {
                    tvCourseSearchCoursePriceType.isVisible = true
                    tvCourseSearchCoursePriceType.text = courseEntity?.price_text
                } else {
                    tvCourseSearchCoursePriceType.isGone = true
                    tvCourseSearchCoursePriceType.text = null
                }

                // The separator is shown only when the price-type label above is shown.
                itemView.findViewById<View>(R.id.layoutLine).isVisible =
                    tvCourseSearchCoursePriceType.isVisible

                // A missing price counts as 0. It is formatted by FormatUtil.formatPrice and
                // prefixed with the yuan sign.
                val price = courseEntity?.price ?: 0L
                itemView.findViewById<AppCompatTextView>(R.id.tvCourseSearchCoursePrice).text =
                    "¥${FormatUtil.formatPrice(price)}"
                val priceUnit = courseEntity?.price_suffix
                val textItemCoursePriceUnit =
                    itemView.findViewById<AppCompatTextView>(R.id.textItemCoursePriceUnit)
                // The unit label is hidden when price_suffix is null or empty. Its old text is
                // left in place but not shown.
                if (!priceUnit.isNullOrEmpty()) {
                    textItemCoursePriceUnit.isVisible = true
                    textItemCoursePriceUnit.text = courseEntity?.price_suffix
                } else {
                    textItemCoursePriceUnit.isGone = true
                }

                val showPlayCount = !courseEntity?.learn_no_str.isNullOrEmpty()
                itemView.findViewById<QSSkinView>(R.id.ivCourseSearchCourseDivider).isVisible = true
                itemView.findViewById<QSSkinTextView>(R.id.tvCourseSearchCoursePlayCount).isVisible = true
                // These assignments set the final state: the divider and the play count are shown
                // only when learn_no_str is non-empty.
                itemView.findViewById<QSSkinView>(R.id.ivCourseSearchCourseDivider).isVisible = showPlayCount
                itemView.findViewById<QSSkinTextView>(R.id.tvCourseSearchCoursePlayCount).run {
                    isVisible = showPlayCount
                    text = courseEntity?.learn_no_str
                }
                itemView.findViewById<QSSkinTextView>(R.id.tvCourseSearchCourseUnitCount).text =
                    courseEntity?.time_or_chapters
                // Reports the course title and course_id to the sensors tracker, and course_id
                // with the "course" type to search_result.
                itemView.onClick {
                    QSRouters.build(mContext).navigation(courseEntity?.link_url)
                    trackSearchResultClicks("课程", courseEntity?.title, courseEntity?.course_id)
                    trackSearchResultClicksNew(it, courseEntity?.course_id, "course")
                }
            }

            JDMainSearchMultiItemEntity.TYPE_TEACHER_ITEM -> {
                val goldEntity = item.goldEntity
                // Loads the teacher image through getImageURL without a placeholder drawable,
                // unlike the other card branches.
                itemView.findViewById<QMUIRadiusImageView2>(R.id.ivMainSearchTeacherAvatar).loadImage(JDNetwork.getImageURL(goldEntity?.head_image))
                itemView.findViewById<AppCompatTextView>(R.id.textMainSearchTeacherName)
                    .formatTextByKeyword(goldEntity?.name)
                itemView.findViewById<AppCompatTextView>(R.id.textMainSearchTeacherIntro)
                    .formatTextByKeyword(goldEntity?.intro)
                // Reports the teacher's name and id to the sensors tracker, and the id with the
                // "mentor" type to search_result.
                itemView.onClick {
                    QSRouters.build(mContext).navigation(goldEntity?.link_url)
                    trackSearchResultClicks("名师", goldEntity?.name, goldEntity?.id)
                    trackSearchResultClicksNew(it, goldEntity?.id, "mentor")
                }
            }

            JDMainSearchMultiItemEntity.TYPE_SELF_CONSULTANT -> {
                val selfExperts = item.selfExperts
                val sectionView = itemView.findViewById<AppCompatImageView>(R.id.sectionView)
                // The section image above the box is hidden only when the box is the first row in
                // the list.
                sectionView.isGone = helper.layoutPosition == 0
                val selfKeywordView = itemView.findViewById<TextView>(R.id.selfKeywordView)
                selfKeywordView.text = changeText(keyword)
                val selfTitle = itemView.findViewById<AppCompatTextView>(R.id.self_title)
                // Prefixes the self-experts title with the same fixed label used by section
                // headers.
                selfTitle.text = "-相关${selfExperts?.title}"
                // The inner adapter is created only when the list does not already hold one, and a
                // recycled holder just swaps data into it. The click listener is attached once at
                // creation and reads the item by position from the inner adapter, so it follows
                // any data swapped in later.
                if (itemView.findViewById<RecyclerView>(R.id.self_consultant_list).adapter !is JDMainSearchSelfConsultantAdapter) {
                    val jdMainSearchSelfConsultantAdapter = JDMainSearchSelfConsultantAdapter(selfExperts?.data)
                    jdMainSearchSelfConsultantAdapter.onItemClickListener =
                        BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                            val selfConsultant = jdMainSearchSelfConsultantAdapter.getItem(position)
                            selfConsultant?.run {
                                // Builds the detail URL with "search" as both arguments before
                                // navigating.
                                val url = getSelfConsultantDetailsUrl("search", "search")
                                QSRouters.build(mContext).navigation(url)
                                trackSearchResultClicks("自营咨询师", realName, id)
                                trackSearchResultClicksNew(view, id, "consult")
                            }
                        }
                    itemView.findViewById<RecyclerView>(R.id.self_consultant_list).adapter =
                        jdMainSearchSelfConsultantAdapter
                } else {
                    (itemView.findViewById<RecyclerView>(R.id.self_consultant_list).adapter as JDMainSearchSelfConsultantAdapter).setNewData(
                        selfExperts?.data
                    )
                }
                val tvMoreCenter = itemView.findViewById<QSSkinTextView>(R.id.tv_more_center)
                tvMoreCenter.text = selfExperts?.label
                // The target path is read from item when the click happens.
                itemView.findViewById<LinearLayout>(R.id.to_center_view).onClick {
                    QSRouters.build(mContext).navigation(item.selfExperts?.path)
                }
            }

            // hot rank
            JDMainSearchMultiItemEntity.TYPE_HOT_ITEM -> {
                val hotData = item.hotData
                val contentLayout = itemView.findViewById<QSSkinLinearLayout>(R.id.contentLayout)
                // Each of the three rank sections is hidden when its list is null or empty.
                // Otherwise it is shown and given its shared adapter with the new list.
                if (hotData?.consultantNewsHotSearchList.isNullOrEmpty()) {
                    contentLayout.isGone = true
                } else {
                    contentLayout.isVisible = true
                    itemView.findViewById<RecyclerView>(R.id.contentRecyclerView).adapter = hotContentAdapter
                    hotContentAdapter.setNewData(hotData?.consultantNewsHotSearchList)
                }
                val layoutConsultRank = itemView.findViewById<QSSkinLinearLayout>(R.id.layoutConsultRank)
                if (hotData?.consultantHotSearchList.isNullOrEmpty()) {
                    layoutConsultRank.isGone = true
                } else {
                    layoutConsultRank.isVisible = true
                    itemView.findViewById<RecyclerView>(R.id.rvConsult).adapter = hotConsultAdapter
                    hotConsultAdapter.setNewData(hotData?.consultantHotSearchList)
                }
                val layoutCourseRank = itemView.findViewById<QSSkinLinearLayout>(R.id.layoutCourseRank)
                if (hotData?.courseHotSearchList.isNullOrEmpty()) {
                    layoutCourseRank.isGone = true
                } else {
                    layoutCourseRank.isVisible = true
                    itemView.findViewById<RecyclerView>(R.id.rvCourse).adapter = hotCourseAdapter
                    hotCourseAdapter.setNewData(hotData?.courseHotSearchList)
                }
            }

            // ATTENTION: item_associate_search_search
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_SEARCH -> {
                val tvAssociateSearch = itemView.findViewById<TextView>(R.id.tvAssociateSearch)
                // The associate search row shows the keyword cut to 10 characters plus "...".
                tvAssociateSearch.text = changeText(keyword)
                itemView.onClick {
                    onClickSearch?.invoke(it)
                }
            }
            // ATTENTION: item_associate_search_item
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_SCIENCE -> {
                val data = item.associateScience
                itemView.findViewById<AppCompatTextView>(R.id.textAssociateTitle)
                    .formatTextByKeyword(data?.name, false)
                // Only the element with index 0 in a group shows the type label, falling back to a
                // fixed label when typeTitle is null. Later elements hide it, so the label appears
                // once per group.
                if (item.index != 0) {
                    itemView.findViewById<QSSkinTextView>(R.id.textType).isGone = true
                } else {
                    itemView.findViewById<QSSkinTextView>(R.id.textType).isVisible = true
                    itemView.findViewById<QSSkinTextView>(R.id.textType).text =
                        item.typeTitle ?: "科普"
                }
                // Science associate rows never show a subtitle.
                itemView.findViewById<QSSkinTextView>(R.id.textSubTitle).isGone = true
                itemView.onClick {
                    QSTrackerSensorsClick.trackButtonClick(it, "result_click") {
                        put("result_name", data?.name)
                    }
                    QSRouters.build(mContext)
                        .navigation(data?.linkUrl)
                }
            }

            // ATTENTION: item_associate_search_item
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_SUPERVISION -> {
                val data = item.associateSupervision
                // Highlights data.key instead of the adapter keyword, because the word argument
                // takes precedence in setKeywordSpan.
                itemView.findViewById<AppCompatTextView>(R.id.textAssociateTitle)
                    .formatTextByKeyword(data?.name, false, data?.key)
                // Unlike the other associate types, the supervision label is always shown,
                // whatever the index.
                itemView.findViewById<QSSkinTextView>(R.id.textType).run {
                    isVisible = true
                    text = data?.keyWordTitle
                }
                itemView.findViewById<QSSkinTextView>(R.id.textSubTitle).isGone = true
                itemView.onClick {
                    QSTrackerSensorsClick.trackButtonClick(it, "result_click") {
                        put("result_name", data?.name)
                    }
                    QSRouters.build(mContext)
                        .navigation(data?.linkUrl)
                }
            }

            // ATTENTION: item_associate_search_item
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_SELF_CONSULT -> {
                val data = item.associateSelfConsultEntity
                itemView.findViewById<AppCompatTextView>(R.id.textAssociateTitle)
                    .formatTextByKeyword(data?.name, false)
                if (item.index != 0) {
                    itemView.findViewById<QSSkinTextView>(R.id.textType).isGone = true
                } else {
                    itemView.findViewById<QSSkinTextView>(R.id.textType).isVisible = true
                    itemView.findViewById<QSSkinTextView>(R.id.textType).text =
                        item.typeTitle ?: "简单森林咨询师"
                }
                // The intro appears only when it is non-empty, highlighted with split, so a
                // keyword far into the intro is preceded by "..." and 8 characters of context.
                if (!data?.intro.isNullOrEmpty()) {
                    itemView.findViewById<QSSkinTextView>(R.id.textSubTitle).isVisible = true
                    itemView.findViewById<AppCompatTextView>(R.id.textSubTitle)
                        .formatTextByKeyword(data?.intro, true)
                } else {
                    itemView.findViewById<QSSkinTextView>(R.id.textSubTitle).isGone = true
                }
                itemView.onClick {
                    // The self-consult link is opened with a "think_word" utm content appended by
                    // the entity.
                    QSRouters.build(mContext).navigation(data?.linkUrlAppendUtmContent("think_word"))
                    QSTrackerSensorsClick.trackButtonClick(
                        it,
                        "result_click"
                    ) {
                        put("result_name", data?.name)
                    }
                    // After the sensors click, also reports a search_associate click through the
                    // static QSTrackerClick entry point.
                    QSTrackerClick.track(
                        it,"search_associate")
                }
            }

            // ATTENTION: item_associate_search_item
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_COURSE -> {
                val data = item.associateCourseEntity
                // The course title is highlighted in full, and course associate rows never show a
                // subtitle.
                itemView.findViewById<AppCompatTextView>(R.id.textAssociateTitle).formatTextByKeyword(data?.name, false)
                if (item.index != 0) {
                    itemView.findViewById<QSSkinTextView>(R.id.textType).isGone = true
                } else {
                    itemView.findViewById<QSSkinTextView>(R.id.textType).isVisible = true
                    itemView.findViewById<QSSkinTextView>(R.id.textType).text =
                        item.typeTitle ?: "课程"
                }
                itemView.findViewById<QSSkinTextView>(R.id.textSubTitle).isGone = true
                itemView.onClick {
                    QSRouters.build(mContext).navigation(data?.linkUrl)
                    QSTrackerSensorsClick.trackButtonClick(
                        it,
                        "result_click"
                    ) {
                        put("result_name", data?.name)
                    }
                    QSTrackerClick.track(
                        it,"search_associate")
                }
            }
            // ATTENTION: item_associate_search_more
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_SELF_CONSULT_MORE -> {
                val selfConsultUrl = item.associateSelfConsultUrl
                // With a null or empty URL, nothing in this holder is set. Otherwise the label is
                // written and a click navigates there and reports check_all with the button name.
                if (!selfConsultUrl.isNullOrEmpty()) {
                    itemView.findViewById<QSSkinTextView>(R.id.textMore).text = "去中心"
                    itemView.onClick {
                        QSRouters.build(mContext).navigation(item.associateSelfConsultUrl)
                        QSTrackerSensorsClick.trackButtonClick(
                            it,
                            "check_all"
                        ) {
                            put("button_name", "去中心")
                        }
                    }
                }
            }
            // ATTENTION: item_associate_search_more
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_COURSE_MORE -> {
                val courseUrl = item.associateCourseUrl
                // Follows the same rule as the self-consult "more" row, but with the "see all"
                // label.
                if (!courseUrl.isNullOrEmpty()) {
                    itemView.findViewById<QSSkinTextView>(R.id.textMore).text = "查看全部"
                    itemView.onClick {
                        QSRouters.build(mContext).navigation(item.associateCourseUrl)
                        QSTrackerSensorsClick.trackButtonClick(
                            it,
                            "check_all"
                        ) {
                            put("button_name", "查看全部")
                        }
                    }
                }
            }

            // ATTENTION: item_associate_search_item
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_CONSULT -> {
                val data = item.associateConsultEntity
                itemView.findViewById<AppCompatTextView>(R.id.textAssociateTitle)
                    .formatTextByKeyword(data?.name ?: "${keyword}相关心理咨询师", false)
                if (item.index != 0) {
                    itemView.findViewById<QSSkinTextView>(R.id.textType).isGone = true
                } else {
                    itemView.findViewById<QSSkinTextView>(R.id.textType).isVisible = true
                    itemView.findViewById<QSSkinTextView>(R.id.textType).text =
                        item.typeTitle ?: "简单心理咨询师"
                }
                if (!data?.intro.isNullOrEmpty()) {
                    itemView.findViewById<QSSkinTextView>(R.id.textSubTitle).isVisible = true
                    itemView.findViewById<AppCompatTextView>(R.id.textSubTitle)
                        .formatTextByKeyword(data?.intro, true)
                } else {
                    itemView.findViewById<QSSkinTextView>(R.id.textSubTitle).isGone = true
                }
                itemView.onClick {
                    QSRouters.build(mContext).navigation(data?.linkUrl)
                    QSTrackerSensorsClick.trackButtonClick(
                        it,
                        "result_click"
                    ) {
                        put("result_name", data?.name)
                    }
                    QSTrackerClick.track(
                        it,"search_associate")
                }
            }
            // ATTENTION: item_associate_search_more
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_CONSULT_MORE -> {
                val data = item.associateConsultUrl
                // The label and listener are set only when associateConsultUrl is non-empty.
                if (!data.isNullOrEmpty()) {
                    itemView.findViewById<QSSkinTextView>(R.id.textMore).text = "查看全部"
                    itemView.onClick {
                        QSRouters.build(mContext).navigation(item.associateConsultUrl)
                        QSTrackerSensorsClick.trackButtonClick(
                            it,
                            "check_all"
                        ) {
                            put("button_name", "查看全部")
                        }
                    }
                }
            }

            // ATTENTION: item_associate_search_item
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_LECTURER -> {
                val data = item.associateLectureEntity
                // Lecturer rows follow the consult pattern: the type label only at index 0, and
                // the subtitle only for a non-empty intro.
                itemView.findViewById<AppCompatTextView>(R.id.textAssociateTitle)
                    .formatTextByKeyword(data?.name, false)
                if (item.index != 0) {
                    itemView.findViewById<QSSkinTextView>(R.id.textType).isGone = true
                } else {
                    itemView.findViewById<QSSkinTextView>(R.id.textType).isVisible = true
                    itemView.findViewById<QSSkinTextView>(R.id.textType).text =
                        item.typeTitle ?: "名师"
                }
                if (!data?.intro.isNullOrEmpty()) {
                    itemView.findViewById<QSSkinTextView>(R.id.textSubTitle).isVisible = true
                    itemView.findViewById<AppCompatTextView>(R.id.textSubTitle)
                        .formatTextByKeyword(data?.intro, true)
                } else {
                    itemView.findViewById<QSSkinTextView>(R.id.textSubTitle).isGone = true
                }
                itemView.onClick {
                    QSRouters.build(mContext).navigation(data?.linkUrl)
                    QSTrackerSensorsClick.trackButtonClick(
                        it,
                        "result_click"
                    ) {
                        put("result_name", data?.name)
                    }
                    QSTrackerClick.track(
                        it,"search_associate")
                }
            }
            // ATTENTION: item_associate_search_more
            JDMainSearchMultiItemEntity.TYPE_ASSOCIATE_LECTURER_MORE -> {
                val data = item.associateLectureUrl
                // The label and listener are set only when associateLectureUrl is non-empty.
                if (!data.isNullOrEmpty()) {
                    itemView.findViewById<QSSkinTextView>(R.id.textMore).text = "查看全部"
                    itemView.onClick {
                        QSRouters.build(mContext).navigation(item.associateLectureUrl)
                        QSTrackerSensorsClick.trackButtonClick(
                            it,
                            "check_all"
                        ) {
                            put("button_name", "查看全部")
                        }
                    }
                }
            }
        }
    }


    /**
     * Cuts text longer than maxLength UTF-16 units and appends "...", and returns "" for null.
     * Example: with the default 10, a 12-character keyword becomes its first 10 characters plus
     * "...", while a 10-character one is returned unchanged.
     */
    private fun changeText(text: String?, maxLength: Int = 10): String {
        val myLength = maxLength
        if (text == null) {
            return ""
        }
        if (text.length > myLength) {
            return "${text.substring(0, myLength)}..."
        }
        return text
    }


    /**
     * Rebuilds the float layout's tag children from data. A null list returns before
     * removeAllViews, so the old tags stay. An empty list clears them and still sends a
     * keyword_list of "".
     */
    private fun setSuggestTagView(
        data: List<JDMainSearchAttentionData>?,
        layoutSuggestTag: QMUIFloatLayout,
    ) {
        data ?: return
        layoutSuggestTag.removeAllViews()
        data.forEachIndexed { index: Int, jdMainSearchAttentionData: JDMainSearchAttentionData ->
            val item =
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_search_suggest_tag_item, null)
            item.findViewById<QSSkinTextView>(R.id.textTag).text = jdMainSearchAttentionData.word
            // An ab value of "0" hides the icon whatever imgUrl holds. Otherwise the icon shows
            // only when imgUrl is non-empty.
            if (jdMainSearchAttentionData.ab == "0") {
                item.findViewById<ImageView>(R.id.imgTag).isGone = true
            } else {
                if (jdMainSearchAttentionData.imgUrl.isNullOrEmpty()) {
                    item.findViewById<ImageView>(R.id.imgTag).isGone = true
                } else {
                    item.findViewById<ImageView>(R.id.imgTag).isVisible = true
                    item.findViewById<ImageView>(R.id.imgTag)
                        .loadImage(jdMainSearchAttentionData.imgUrl)
                }
            }
            // Each tag's listener captures its own data element, so taps report the element that
            // was tapped.
            item.onClick {
                onClickSuggest?.invoke(jdMainSearchAttentionData)
            }
            layoutSuggestTag.addView(item)
            // Each tag is registered for exposure with its index in data and the element id under
            // a "keyword" label.
            mExposureHelper.display(item, "ops_0031", index, jdMainSearchAttentionData.id,
                "keyword")
        }
        QSTrackerSensorsClick.track(
            layoutSuggestTag, "ServerAction"
        ) {
            // Null words become empty, so the words "a", null and "b" give "a,,b".
            put("keyword_list", data.joinToString(",") { it.word.orEmpty() })
        }
    }

    /**
     * Shows the full history first. After a later main-thread pass it checks the flow layout's
     * line count, and if there are more than two lines it hands over to initImageView2 with the
     * layout's two-line view count. With two lines or fewer, the full list stays and no fold
     * button is added.
     */
    private fun setHistoryView(history: List<String>?, flowHistory: ZFlowLayout) {
        mViewList.clear()
        history?.forEach {
            val view =
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_search_history_list_item, flowHistory, false)
            view.findViewById<TextView>(R.id.textItem).text = it
            mViewList.add(view)
        }
        flowHistory.setChildren(mViewList)
        // Posted so the counts are read on a later main-thread pass, after the children set above
        // have had a chance to be laid out.
        flowHistory.post {
            val lineCount: Int = flowHistory.getLineCount()
            val twoLineViewCount: Int = flowHistory.getTwoLineViewCount()
            if (lineCount > 2) {
                initImageView2(history, flowHistory, twoLineViewCount)
            }
        }

        // Taps are resolved to text by findViewText, so the host receives the displayed string.
        // Taps on the fold buttons go to their own onClick instead.
        flowHistory.setOnTagClickListener { view, _ ->
            val text = findViewText(view)
            if (text != null) {
                LogUtils.e(text)
                onClickHistory?.invoke(text)
            }
        }

    }

    /**
     * Depth-first search for text. A TextView returns its text even when blank, while a group
     * skips blank child results and keeps looking. Example: a group holding an empty TextView and
     * then one showing "abc" yields "abc". A group with no non-blank text yields null.
     */
    private fun findViewText(view: View): String? {
        if (view is TextView) {
            return view.text.toString()
        }
        if (view is ViewGroup) {
            for (child in view.children) {
                val childText = findViewText(child)
                if (!childText.isNullOrBlank()) {
                    return childText
                }
            }
        }
        return null
    }

    // Shows only the first two lines of history followed by an expand button
    internal fun initImageView2(
        searchHistory: List<String>?,
        flowHistory: ZFlowLayout,
        twoLineViewCount: Int
    ) {
        // Builds up to twoLineViewCount history views, never more than the list holds, followed by
        // the fold-down button. After the next global layout it checks again: if the button pushed
        // content past two lines, it rebuilds with the layout's new count minus one. Example: if
        // the layout now reports 7 views in two lines, the next pass keeps 6 entries plus the
        // button, and it repeats until two lines fit. A null history clears mViewList and returns
        // without calling setChildren.
        mViewList.clear()
        val searchHistory1 = searchHistory ?: return
        for (i in 0 until twoLineViewCount) {
            if (i < searchHistory1.size) {
                val view =
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.item_search_history_list_item, flowHistory, false)
                view.findViewById<QSSkinTextView>(R.id.textItem).text = searchHistory1[i]
                mViewList.add(view)
            }
        }
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.jd_search_item_fold_down, flowHistory, false)
        // The container inside the fold-down view is shown only when the layout's twoLineViewSize
        // is 1.
        view.findViewById<QSSkinView>(R.id.layoutContainer).isVisible =
            flowHistory.twoLineViewSize == 1
        // Expanding passes along the count this call received, so collapsing again starts from the
        // same number of entries.
        view.onClick {
            initImageView(
                searchHistory,
                flowHistory,
                twoLineViewCount
            )
        }
        mViewList.add(view)
        flowHistory.setChildren(mViewList)
        flowHistory.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed before anything else so each listener runs for exactly one layout pass.
                // Without this, every later layout would start another shrink pass.
                flowHistory.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                if (flowHistory.getLineCount() > 2) {
                    initImageView2(searchHistory, flowHistory, flowHistory.getTwoLineViewCount() - 1)
                }
            }
        })
    }

    // Shows the full history followed by a collapse button
    private fun initImageView(
        searchHistory: List<String>?,
        flowHistory: ZFlowLayout,
        twoLineViewCount: Int
    ) {
        // Shows every history entry followed by a fold-up button, with no line-count check. A null
        // history clears mViewList and returns without changing the children.
        mViewList.clear()
        val searchHistory1 = searchHistory ?: return
        val size = searchHistory1.size
        for (i in 0 until size) {
            val view =
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_search_history_list_item, flowHistory, false)
            view.findViewById<QSSkinTextView>(R.id.textItem).text = searchHistory1[i]
            mViewList.add(view)
        }
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.jd_search_item_fold_up, flowHistory, false)
        // Collapsing reruns initImageView2 with the original count, which shrinks again after
        // layout if needed.
        view.onClick { initImageView2(searchHistory, flowHistory, twoLineViewCount) }
        mViewList.add(view)
        flowHistory.setChildren(mViewList)
    }


    /**
     * Delegates to setKeywordSpan. A non-null word replaces the adapter keyword for this one text,
     * and split defaults to trimming before the match.
     */
    private fun AppCompatTextView.formatTextByKeyword(
        content: String?,
        split: Boolean = true,
        word: String? = null,
    ) {
        setKeywordSpan(this, content, split, word)
    }

    /**
     * Applies a colour span and a bold span to every non-overlapping, case-sensitive occurrence of
     * keyword. Blank text gives "", and a blank keyword returns the text unchanged. Example: in
     * "aaaa" with keyword "aa", the matches are at 0 and 2, because each search resumes at the end
     * of the previous match.
     */
    private fun getKeywordSpanText(text: CharSequence?, keyword: String?): CharSequence {
        if (text.isNullOrBlank()) return ""
        if (keyword.isNullOrBlank()) return text
        val spannableString = SpannableString(text)
        val keywordLength = keyword.length
        var startIndex = 0
        do {
            startIndex = text.indexOf(keyword, startIndex)
            if (startIndex >= 0) {
                // The colour span uses a fixed colour constant. The bold span below covers the
                // same range.
                spannableString.setSpan(
                    ForegroundColorSpan(0xFFE59097.toInt()),
                    startIndex,
                    startIndex + keywordLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + keywordLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // Moving past the whole match avoids overlapping spans, and the loop stops once
                // indexOf returns -1.
                startIndex += keywordLength
            }
        } while (startIndex >= 0)
        return spannableString
    }

    // Highlights the keyword; with split, text far before the first match is cut to "..."
    private fun setKeywordSpan(
        textView: TextView,
        content: String?,
        split: Boolean = true,
        word: String? = null,
    ) {
        // Blank content clears the view. Content goes through HtmlUtil.sampleFormatHtml first, so
        // keyword positions are measured on the formatted text, not on the raw input.
        if (content.isNullOrBlank()) {
            textView.text = ""
            return
        }

        var content = HtmlUtil.sampleFormatHtml(content)
        // An explicit word wins over the adapter keyword. If both are blank, the formatted text is
        // shown without highlighting.
        val keyword = word ?: this.keyword
        if (keyword.isNullOrBlank()) {
            textView.text = content
            return
        }
        if (split) {
            val index = content.indexOf(keyword)
            // With split, a match starting past index 8 has everything before index − 8 replaced
            // by "...". Example: a keyword at 20 loses characters 0–11 and then starts at 11. A
            // missing match (−1) or one at index 8 or earlier leaves the content whole.
            if (index > 8) {
                content = SpannableStringBuilder(content).replace(0, index - 8, "...")
            }
        }
        textView.text = getKeywordSpanText(content, keyword)
    }

    /**
     * Reports a sensors result_click with the type, name and id, but only when the adapter's
     * context is a ScreenAutoTracker. With any other context nothing is sent.
     */
    internal fun trackSearchResultClicks(
        type: String, name: String? = null,
      id: String? = null,
    ) {
        if (mContext is ScreenAutoTracker) {
            QSTrackerSensorsClick.trackButtonClick(
            mContext, "result_click") {
                put("result_type", type)
                put("result_name", name)
                put("result_id", id)
            }
        }
    }

    /**
     * Builds a click event from the view with the item id and type, and sends it under
     * search_result. It is sent for every click, whatever the context.
     */
    internal fun trackSearchResultClicksNew(view: View, itemId: String?, itemType: String) {
        QSTrackerClick(view).putItemId(itemId).putItemType(itemType).track("search_result")
    }

}
