/*
 * Binds the mixed rows of the search list: suggestion header and entries, section headers, footers
 * and spacers, and six kinds of result card, with each item type mapped to its own layout in the
 * constructor. convert reads each SearchItem's type, casts its data to the model for that type and
 * fills the views, loading images with Glide. Titles, and some descriptions, go through format,
 * which renders HTML and colors every literal match of the keyword field that SearchActivity sets
 * before each search.
 */
package com.valneno.smileback.main.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.main.search.model.SearchEventsItem;
import com.valneno.smileback.main.search.model.SearchExpertsItem;
import com.valneno.smileback.main.search.model.SearchItem;
import com.valneno.smileback.main.search.model.SearchKnowledgeItem;
import com.valneno.smileback.main.search.model.SearchQuestionsItem;
import com.valneno.smileback.main.search.model.SearchServicesItem;
import com.valneno.smileback.main.search.model.SearchSuggest;
import com.valneno.smileback.main.search.model.SearchTestingsItem;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SearchAdapter extends BaseMultiItemQuickAdapter<SearchItem, BaseViewHolder> {
    /**
     * Text of the current search; null or empty means no highlighting.
     */
    String keyword;

    /**
     * Passing null starts with no data; rows arrive through setNewData. These type numbers must
     * agree with the values SearchVM builds and the cases SearchActivity.onItemClick switches on.
     */
    SearchAdapter() {
        super(null);
        addItemType(-2, R.layout.search_suggest_header_item);
        addItemType(-1, R.layout.search_suggest_item);
        addItemType(0, R.layout.search_space_item);
        addItemType(1, R.layout.search_header_item);
        addItemType(2, R.layout.search_footer_item);
        addItemType(3, R.layout.search_services_item);
        addItemType(4, R.layout.search_experts_item);
        addItemType(5, R.layout.search_testings_item);
        addItemType(6, R.layout.search_questions_item);
        addItemType(7, R.layout.search_knowledge_item);
        addItemType(8, R.layout.search_events_item);
    }

    /**
     * Type 0 has no branch because its layout needs no data. Every other branch casts item.data to
     * the model for its type, so data that does not match its type fails with a
     * ClassCastException.
     */
    @Override protected void convert(BaseViewHolder helper, SearchItem item) {
        if (item.getItemType() == -2) {
            // titleId is a string resource id, which SearchVM sets for the suggestion header.
            helper.setText(R.id.search_suggest_header_title, item.titleId);
        } else if (item.getItemType() == -1) {
            helper.setText(R.id.search_suggest_item, ((SearchSuggest) item.data).title);
        } else if (item.getItemType() == 1) {
            helper.setText(R.id.search_header_title, item.title);
        } else if (item.getItemType() == 2) {
            TextView textView = helper.getView(R.id.search_footer_title);
            // The section title is inserted into the search_footer_hint format string.
            String contextString = textView.getContext().getString(R.string.search_footer_hint, item.title);
            textView.setText(contextString);
        } else if (item.getItemType() == 3) {
            SearchServicesItem servicesItem = (SearchServicesItem) item.data;
            ImageView imageView = helper.getView(R.id.search_services_avatar);
            String url = JDXLClient.getImageURL(servicesItem.image);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(UIUtils.imageOptionsCircle)
                        .into(imageView);
            }
            // Only the title is highlighted; the description is plain text.
            helper.setText(R.id.search_services_title, format(servicesItem.title, keyword));
            helper.setText(R.id.search_services_des, servicesItem.content);
        } else if (item.getItemType() == 4) {
            SearchExpertsItem expertsItem = (SearchExpertsItem) item.data;
            ImageView imageView = helper.getView(R.id.search_experts_avatar);
            String url = JDXLClient.getImageURL(expertsItem.avatar_url);
            if (url != null) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(UIUtils.imageOptionsCircle)
                        .into(imageView);

            }
            helper.setText(R.id.search_experts_title, expertsItem.name);
            // The price is turned into text with String.valueOf and inserted into the
            // search_experts_price format string.
            helper.setText(R.id.search_experts_price,
                    imageView.getContext().getString(R.string.search_experts_price, String.valueOf(expertsItem.price)));
            helper.setText(R.id.search_experts_location, expertsItem.location);
            helper.setText(R.id.search_experts_type, expertsItem.expert_title);
            // The location icon shows only when a location is present.
            helper.setVisible(R.id.search_experts_location_icon, !TextUtils.isEmpty(expertsItem.location));
        } else if (item.getItemType() == 5) {
            SearchTestingsItem testingsItem = (SearchTestingsItem) item.data;
            helper.setText(R.id.search_testings_title, format(testingsItem.title, keyword));
            // Testings highlight both the title and the summary.
            helper.setText(R.id.search_testings_des, format(testingsItem.summary, keyword));
            ImageView imageView = helper.getView(R.id.search_testings_image);
            String url = JDXLClient.getImageURL(testingsItem.thumb_image);
            if (url != null) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(UIUtils.imageOptionsCorners)
                        .into(imageView);
            }
        } else if (item.getItemType() == 6) {
            SearchQuestionsItem questionsItem = (SearchQuestionsItem) item.data;
            helper.setText(R.id.search_questions_title, format(questionsItem.title, keyword));
            helper.setText(R.id.search_questions_des, format(questionsItem.content, keyword));
            helper.setText(R.id.search_questions_count, String.valueOf(questionsItem.answers_count));
        } else if (item.getItemType() == 7) {
            SearchKnowledgeItem knowledgeItem = (SearchKnowledgeItem) item.data;
            ImageView imageView = helper.getView(R.id.search_knowledge_avatar);
            String url = JDXLClient.getImageURL(knowledgeItem.thumb_image);
            if (url != null) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(UIUtils.imageOptionsCorners)
                        .into(imageView);
            }
            helper.setText(R.id.search_knowledge_title, format(knowledgeItem.name, keyword));
            TextView countText = helper.getView(R.id.search_knowledge_count);
            // The view count arrives as ready-made text and is shown as is.
            countText.setText(knowledgeItem.views_count_text);
        } else if (item.getItemType() == 8) {
            SearchEventsItem eventsItem = (SearchEventsItem) item.data;
            ImageView imageView = helper.getView(R.id.search_events_avatar);
            String url = JDXLClient.getImageURL(eventsItem.image_url);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(UIUtils.imageOptionsCorners)
                        .into(imageView);
            }
            helper.setText(R.id.search_events_title, format(eventsItem.title, keyword));
            helper.setText(R.id.search_events_des, eventsItem.location);
            Context context = imageView.getContext();
            // A positive price fills search_events_price, e.g. 30 gives that string with 30; zero
            // or below shows the free label.
            helper.setText(R.id.search_events_tag, eventsItem.price > 0 ?
                    context.getString(R.string.search_events_price, String.valueOf(eventsItem.price)) :
                    context.getString(R.string.search_events_free));
        }
    }

    /**
     * Null or empty text returns null, leaving the view blank. Otherwise the text is parsed as
     * HTML first, keeping its styling spans, and highlights go on the resulting characters, so
     * offsets follow what is displayed, not the markup. Matching is case-sensitive: <b>Sleep</b>
     * and sleep with keyword sleep becomes Sleep and sleep with only characters 10 to 15 colored.
     */
    private static SpannableString format(String text, String keyword) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        SpannableString spannableString = new SpannableString(Html.fromHtml(text));
        if (!TextUtils.isEmpty(keyword)) {
            // the keyword is user input, so match it literally
            Pattern pattern = Pattern.compile(Pattern.quote(keyword));
            Matcher matcher = pattern.matcher(spannableString);
            // find resumes after each match end, so overlaps are skipped; keyword aa in aaa colors
            // only 0 to 2.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // A new span per match, since one span object covers only one range.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#39BFB7")),
                        start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
