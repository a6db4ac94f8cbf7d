/*
 * Binds HomeCourse records into cards and handles two separate taps on each. Tapping the card
 * opens the chapter page. Tapping the name view, which convert registers as a child click, opens
 * the course page. Both paths log an advertising click through AppTrackHelper before opening
 * WebActivity, and both cast the stored context to Activity, so the adapter needs an Activity
 * context.
 */
package com.valneno.smileback.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomeCourse;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

public class HomeCourseAdapter extends BaseQuickAdapter<HomeCourse, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private Context context;
    /**
     * Only forwarded to AppTrackHelper.track on each click.
     */
    private ScreenAutoTracker mScreenAutoTracker;

    public HomeCourseAdapter(Context context, ScreenAutoTracker mScreenAutoTracker) {
        super(R.layout.home_item_course);

        this.context = context;
        this.mScreenAutoTracker = mScreenAutoTracker;

        // The adapter registers itself as both listeners, so every click on a course card is
        // handled in this class.
        this.setOnItemClickListener(this);
        this.setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCourse item) {
        ImageView imageView = helper.getView(R.id.home_image_view);
        String url = JDXLClient.getImageURL(item.img);
        Glide.with(imageView)
                .load(url)
                .placeholder(UIUtils.PLACEHOLDER)
                .into(imageView);

        helper.setText(R.id.home_title_view, item.chapter);
        helper.setText(R.id.home_text_view, item.subtitle);
        helper.setText(R.id.home_audition_view, item.freeText);

        helper.setText(R.id.home_name_view, item.title);
        // Registers the name view for child clicks; without this line onItemChildClick never fires
        // for it.
        helper.addOnClickListener(R.id.home_name_view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeCourse item = getItem(position);
        if (item == null) {
            return;
        }
        // Tracking receives the zero-based position, while the utm tag is one-based: position 0 is
        // tagged "home-chapter-1".
        AppTrackHelper.track(mScreenAutoTracker).trackAdvertisingClick(item.chapterId, item.chapter, "chapter_detail", item.chapterUrl, "course_recommend", 7, position);
        WebActivity.showWeb(AppTrackHelper.utmUrl(item.chapterUrl, "home-chapter-" + (position + 1)), (Activity) context);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeCourse item = getItem(position);
        if (item == null) {
            return;
        }
        // Same flow as onItemClick, but uses the course fields contentId, title, contentType and
        // courseUrl, and tags the link "home-course-N".
        AppTrackHelper.track(mScreenAutoTracker).trackAdvertisingClick(item.contentId, item.title, item.contentType, item.courseUrl, "course_recommend", 7, position);
        WebActivity.showWeb(AppTrackHelper.utmUrl(item.courseUrl, "home-course-" + (position + 1)), (Activity) context);
    }
}
