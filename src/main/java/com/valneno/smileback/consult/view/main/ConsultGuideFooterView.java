/*
 * Shows the footer of the consult guide: a list of posts and a list of class entries, each row
 * opening its link in a web page when tapped. Both adapters and their click listeners are created
 * and bound once in the constructor, and setData only replaces the data and toggles visibility. A
 * shared title row is shown only while at least one of the two lists has items.
 */
package com.valneno.smileback.consult.view.main;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.consult.adapter.ConsultGuidePostsAdapter;
import com.valneno.smileback.consult.adapter.ConsultGuideWxclassAdapter;
import com.valneno.smileback.consult.model.HomeConsult;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.MineTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

/**
 * 指南底部列表
 */
public class ConsultGuideFooterView extends LinearLayout {

    /**
     * Optional; while it is null, taps still open the page but record no event.
     */
    private ScreenAutoTracker mScreenAutoTracker;

    private ViewGroup consult_footer_title_layout;
    private RecyclerView consult_posts_list_view;
    private RecyclerView consult_wxclass_list_view;

    private ConsultGuidePostsAdapter mPostsAdapter;
    private ConsultGuideWxclassAdapter mWxclassAdapter;

    public void setScreenAutoTracker(ScreenAutoTracker screenAutoTracker) {
        mScreenAutoTracker = screenAutoTracker;
    }

    public ConsultGuideFooterView(Context context) {
        this(context, null);
    }

    /**
     * Each listener reads the tapped row back from its own adapter, so it always matches the data
     * set last; null rows are ignored.
     */
    public ConsultGuideFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_guide_footer, this);
        consult_footer_title_layout = findViewById(R.id.consult_footer_title_layout);
        consult_posts_list_view = findViewById(R.id.consult_posts_list_view);
        mPostsAdapter = new ConsultGuidePostsAdapter();
        mPostsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeConsult.PostsBean bean = mPostsAdapter.getItem(position);
                if (bean != null) {
                    if (mScreenAutoTracker != null) {
                        MineTrackHelper.track(mScreenAutoTracker).put("content", bean.getTitle()).track("posts");
                    }
                    // Uses the constructor's context, which must be an Activity for this cast to
                    // succeed.
                    WebActivity.showWeb(bean.getLink(), ((Activity) context));
                }
            }
        });
        mPostsAdapter.bindToRecyclerView(consult_posts_list_view);

        consult_wxclass_list_view = findViewById(R.id.consult_wxclass_list_view);
        mWxclassAdapter = new ConsultGuideWxclassAdapter();
        mWxclassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeConsult.WxclassBean bean = mWxclassAdapter.getItem(position);
                if (bean != null) {
                    if (mScreenAutoTracker != null) {
                        // Class entries are recorded under the same event name as posts, with the
                        // entry title as content.
                        MineTrackHelper.track(mScreenAutoTracker).put("content", bean.getTitle()).track("posts");
                    }
                    WebActivity.showWeb(bean.getLink(), ((Activity) context));
                }
            }
        });
        mWxclassAdapter.bindToRecyclerView(consult_wxclass_list_view);
    }

    /**
     * switcher records whether either list has items; for example, no posts and two class entries
     * hide the posts list, show the class list and show the title, while two empty lists hide the
     * title too. A hidden list keeps its earlier adapter data.
     */
    public void setData(HomeConsult consult) {
        boolean switcher = false;

        if (consult.posts != null && consult.posts.size() > 0) {
            switcher = true;
            consult_posts_list_view.setVisibility(VISIBLE);
            mPostsAdapter.setNewData(consult.posts);
        } else {
            consult_posts_list_view.setVisibility(GONE);
        }

        if (consult.wxclass != null && consult.wxclass.size() > 0) {
            switcher = true;
            consult_wxclass_list_view.setVisibility(VISIBLE);
            mWxclassAdapter.setNewData(consult.wxclass);
        } else {
            consult_wxclass_list_view.setVisibility(GONE);
        }

        consult_footer_title_layout.setVisibility(switcher ? VISIBLE : GONE);
    }
}
