/*
 * Binds search-screen rows to their layouts, choosing each row's layout and field mapping by the
 * row's integer itemType. The init block registers one layout per type, and convert casts
 * item.data to the model class for that type before copying its fields into views. Rows for types
 * 3 and 5 to 8 pass titles and descriptions through format, which renders HTML and colours every
 * literal occurrence of keyword. Callers must therefore set keyword before result rows of those
 * types are bound.
 */
package com.valneno.smileback.main.search

import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.main.search.model.SearchEventsItem
import com.valneno.smileback.main.search.model.SearchExpertsItem
import com.valneno.smileback.main.search.model.SearchItem
import com.valneno.smileback.main.search.model.SearchKnowledgeItem
import com.valneno.smileback.main.search.model.SearchQuestionsItem
import com.valneno.smileback.main.search.model.SearchServicesItem
import com.valneno.smileback.main.search.model.SearchSuggest
import com.valneno.smileback.main.search.model.SearchTestingsItem
import com.valneno.smileback.net.JDNetwork

import java.util.regex.Pattern

class JDSearchAdapter : BaseMultiItemQuickAdapter<SearchItem<*>, BaseViewHolder>(null) {

    /**
     * Registration happens in init so every type already has a layout by the time the first row is
     * bound. The type values here must match those that JDSearchVM puts on header and footer
     * items.
     */
    init {
        // item types: -2 suggest header, -1 suggest text, 0 space, 1 section header, 2 section footer, 3..8 results
        addItemType(-2, R.layout.search_suggest_header_item)
        addItemType(-1, R.layout.search_suggest_item)
        addItemType(0, R.layout.search_space_item)
        addItemType(1, R.layout.search_header_item)
        addItemType(2, R.layout.search_footer_item)
        addItemType(3, R.layout.search_services_item)
        addItemType(4, R.layout.search_experts_item)
        addItemType(5, R.layout.search_testings_item)
        addItemType(6, R.layout.search_questions_item)
        addItemType(7, R.layout.search_knowledge_item)
        addItemType(8, R.layout.search_events_item)
    }

    /**
     * This is the search term that format highlights. It is dereferenced with !! for result types
     * 3, 5, 6, 7 and 8, so it must be non-null before any of those rows is bound. Type 4 does not
     * read it.
     */
    var keyword: String? = null

    /**
     * The item is ignored when null. Each branch assumes item.data holds the model class paired
     * with that itemType, because a mismatch fails at the cast.
     */
    override fun convert(helper: BaseViewHolder, item: SearchItem<*>?) {
        if (item == null) return
        // Type 0 has no branch here, so its layout is shown exactly as inflated.
        when (item.itemType) {
            -2 -> {
                helper.run {
                    // titleId is passed to setText as a string resource id, not as literal text.
                    val textId = item.titleId
                    setText(R.id.search_suggest_header_title, textId)
                }
            }
            -1 -> {
                helper.run {
                    val data = item.data as SearchSuggest
                    setText(R.id.search_suggest_item, data.title)
                }
            }
            1 -> {
                helper.run {
                   setText(R.id.search_header_title, item.title)
                }
            }
            2 -> {
                helper.run {
                    val view: TextView = getView(R.id.search_footer_title)
                    // The footer text is a formatted string resource that takes the section title
                    // as its argument.
                    view.text = view.context.getString(R.string.search_footer_hint, item.title)
                }
            }

            3 -> {
                helper.run {
                    val data = item.data as SearchServicesItem
                    val avatar = getView<ImageView>(R.id.search_services_avatar)
                    val url = JDNetwork.getImageURL(data.image)
                    // The image load is skipped when getImageURL gives an empty URL. Types 4, 5
                    // and 7 load without this check.
                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(avatar.context).load(url)
                            .apply(UIUtils.imageOptionsCircle).into(avatar)
                    }
                    // Only the title is highlighted. The description is set as plain text.
                    setText(R.id.search_services_title, format(data.title, keyword!!))
                    setText(R.id.search_services_des, data.content)
                }
            }

            4 -> {
                helper.run {
                    val data = item.data as SearchExpertsItem
                    val avatar = getView<ImageView>(R.id.search_experts_avatar)
                    val url = JDNetwork.getImageURL(data.avatar_url)
                    Glide.with(avatar.context).load(url)
                        .apply(UIUtils.imageOptionsCircle).into(avatar)
                    setText(R.id.search_experts_title, data.name)
                    // The price is inserted into a formatted string resource as text.
                    setText(R.id.search_experts_price, avatar.context.getString(R.string.search_experts_price, data.price.toString()))
                    setText(R.id.search_experts_location, data.location)
                    setText(R.id.search_experts_type, data.expert_title)
                    // The location icon is hidden whenever the location is null or empty.
                    setVisible(R.id.search_experts_location_icon, !TextUtils.isEmpty(data.location))
                }
            }

            5 -> {
                helper.run {
                    val data = item.data as SearchTestingsItem
                    setText(R.id.search_testings_title, format(data.title, keyword!!))
                    // Both the title and the summary get keyword highlighting here. If format
                    // returns null for an empty summary, setText receives null.
                    setText(R.id.search_testings_des, format(data.summary, keyword!!))
                    val image = getView<ImageView>(R.id.search_testings_image)
                    val url = JDNetwork.getImageURL(data.thumb_image)
                    Glide.with(image.context).load(url)
                        .apply(UIUtils.imageOptionsCorners).into(image)
                }
            }
            6 -> {
                helper.run {
                    val data = item.data as SearchQuestionsItem
                    setText(R.id.search_questions_title, format(data.title, keyword!!))
                    setText(R.id.search_questions_des, format(data.content, keyword!!))
                    // The count is converted to a string so setText treats it as text and not as a
                    // resource id.
                    setText(R.id.search_questions_count, data.answers_count.toString())
                }
            }
            7 -> {
                helper.run {
                    val data = item.data as SearchKnowledgeItem
                    val avatar = getView<ImageView>(R.id.search_knowledge_avatar)
                    val url = JDNetwork.getImageURL(data.thumb_image)
                    Glide.with(avatar.context).load(url)
                        .apply(UIUtils.imageOptionsCorners).into(avatar)
                    setText(R.id.search_knowledge_title, format(data.name, keyword!!))
                    val view: TextView = getView(R.id.search_knowledge_count)
                    // The views text is assigned directly, with no HTML rendering and no
                    // highlighting.
                    view.text = data.views_count_text
                }
            }
            8 -> {
                helper.run {
                    val data = item.data as SearchEventsItem
                    val avatar = getView<ImageView>(R.id.search_events_avatar)
                    val url = JDNetwork.getImageURL(data.image_url)
                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(avatar.context).load(url)
                            .apply(UIUtils.imageOptionsCorners).into(avatar)
                    }
                    setText(R.id.search_events_title, format(data.title, keyword!!))
                    setText(R.id.search_events_des, data.location)
                    val context = avatar.context
                    // Only a price above zero shows the price string, so a price of 0 or below
                    // shows the free label. For example, a price of 30 is formatted through
                    // search_events_price, while 0 uses search_events_free.
                    val price = if (data.price > 0) {
                        context.getString(R.string.search_events_price, data.price.toString())
                    } else {
                        context.getString(R.string.search_events_free)
                    }
                    setText(R.id.search_events_tag, price)
                }
            }
        }
    }

    companion object {

        /**
         * Returns null for empty content. Otherwise it returns the HTML-rendered text with a
         * colour span over each match of keyword.
         */
        private fun format(content: String, keyword: String): SpannableString? {
            if (!TextUtils.isEmpty(content)) {
                // Matching runs on the rendered text, so markup never matches. For example,
                // content "<b>tooth</b> care" with keyword "to" becomes "tooth care" and gets one
                // span over characters 0 to 2.
                val string = SpannableString(Html.fromHtml(content))
                if (!TextUtils.isEmpty(keyword)) {
                    // Quoting makes the keyword match literally, so characters like "." or "+"
                    // carry no regex meaning. Matching is case-sensitive, and an empty keyword
                    // adds no spans.
                    val pattern = Pattern.compile(Pattern.quote(keyword))
                    val matcher = pattern.matcher(string)
                    while (matcher.find()) {
                        val start = matcher.start()
                        val end = matcher.end()
                        // Each match gets its own span object. EXCLUSIVE_EXCLUSIVE keeps text
                        // inserted at either edge of a match uncoloured.
                        string.setSpan(
                            ForegroundColorSpan(Color.parseColor("#39BFB7")),
                            start,
                            end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                return string
            }
            return null
        }
    }

}
