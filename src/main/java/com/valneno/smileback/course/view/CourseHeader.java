/*
 * Course list header combining an auto-playing image banner, a horizontal list of crowd tags, a
 * course count and a drop-down of type tags. setTags loads both tag lists, adding an all-items
 * placeholder to any empty list, then resetSelectedTag selects the first of each. A tap on a crowd
 * tag or a pick in the type popup updates the stored tag and reports both current tags to the
 * single OnTagChangedListener, with placeholders given as empty strings. Banner taps open the
 * banner link in WebActivity and record a tracking event with the category tag.
 */
package com.valneno.smileback.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.course.CourseCrowdAdapter;
import com.valneno.smileback.course.CourseTrackUtil;
import com.valneno.smileback.course.model.CourseBanner;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CourseHeader extends LinearLayout implements View.OnClickListener, OnBannerListener {

    private static final String TAG_ALL_CROWD = "全部";
    private static final String TAG_ALL_TYPE = "全部类型";
    private Banner mBanner;
    private List<CourseBanner> mBanners;
    private TextView mCount;

    @Nullable
    private List<String> mCrowdTags;
    @Nullable
    private List<String> mTypeTags;
    private TextView mAllType;
    private ImageView mArrow;

    @Nullable
    private CourseTypePopupWindow mTypePopupWindow;

    //    分类 tag
    @Nullable
    private String mCategoryTag;
    @Nullable
    private String mCrowdTag;
    @Nullable
    private String mTypeTag;

    private CourseCrowdAdapter mCourseCrowdAdapter;
    private OnTagChangedListener mListener;

    public interface OnTagChangedListener {
        /**
         * isCrowd tells which control changed; crowd and type are both the current values, with a
         * placeholder given as an empty string.
         */
        void onTagChanged(boolean isCrowd, String crowd, String type);
    }

    public CourseHeader(Context context) {
        super(context);
        init(context);
    }

    public CourseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CourseHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private JDBaseActivity activity;

    private void init(Context context) {
        // The context must be a JDBaseActivity or the cast throws; it is kept for opening
        // WebActivity.
        activity = (JDBaseActivity) context;

        LayoutInflater.from(getContext()).inflate(R.layout.course_header, this, true);

        mBanner = findViewById(R.id.course_banner);
        ViewPager bannerViewPager = mBanner.findViewById(R.id.bannerViewPager);
        bannerViewPager.setPageMargin(SizeUtils.dp2px(30));
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is an element of the setImages list, hence the CourseBanner cast.
                if (path != null && context != null) {
                    CourseBanner courseBanner = (CourseBanner) path;
                    String url = JDXLClient.getImageURL(courseBanner.mobile_image);
                    Glide.with(context).load(url).apply(UIUtils.imageOptionsCorners).into(imageView);
                }
            }
        });
        mBanner.setOnBannerListener(this);

        mCourseCrowdAdapter = new CourseCrowdAdapter();
        mCourseCrowdAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tag is stored before the listener is told, so the listener reads the new crowd
            // tag.
            mCrowdTag = mCourseCrowdAdapter.getItem(position);
            mCourseCrowdAdapter.selected(position);
            callTagChanged(true);
        });

        RecyclerView recyclerView = findViewById(R.id.course_crowd_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCourseCrowdAdapter.bindToRecyclerView(recyclerView);

        mCount = findViewById(R.id.count);
        mAllType = findViewById(R.id.all_type);
        mAllType.setOnClickListener(this);
        mArrow = findViewById(R.id.arrow);
    }

    public void setTags(List<String> crowdTags, List<String> typeTags) {
        mCrowdTags = crowdTags;
        mTypeTags = typeTags;

        // Null becomes a new list and an empty list, including the caller's own, gets the
        // placeholder appended, so each list has at least one entry for resetSelectedTag.
        if (mCrowdTags == null || mCrowdTags.size() == 0) {
            if (mCrowdTags == null) mCrowdTags = new ArrayList<>();
            mCrowdTags.add(TAG_ALL_CROWD);
        }

        if (mTypeTags == null || mTypeTags.size() == 0) {
            if (mTypeTags == null) mTypeTags = new ArrayList<>();
            mTypeTags.add(TAG_ALL_TYPE);
        }

        mCourseCrowdAdapter.setNewData(mCrowdTags);
        // The popup exists only after the first type tap; until then showTypePopup hands it the
        // list when creating it.
        if (mTypePopupWindow != null) mTypePopupWindow.setData(mTypeTags);

        resetSelectedTag();
    }

    public void setCategoryTag(String tag) {
        this.mCategoryTag = tag;
    }

    public void resetSelectedTag() {
        // Needs setTags to have run first, since mTypeTags must hold an entry; both selections go
        // back to index 0, which is the placeholder when one was added.
        mCourseCrowdAdapter.selected(0);
        mCrowdTag = mCourseCrowdAdapter.getSelectedTag();
        mTypeTag = mTypeTags.get(0);
        mAllType.setText(mTypeTag);
        if (mTypePopupWindow != null) mTypePopupWindow.setSelected(0);
    }

    public void setBanners(List<CourseBanner> courseBanners) {
        // Null is treated as no banners; with none the banner is hidden and autoplay stopped,
        // otherwise it is shown and started.
        if (courseBanners == null) courseBanners = new ArrayList<>();
        mBanners = courseBanners;
        mBanner.setImages(mBanners);

        if (mBanners.size() == 0) {
            mBanner.setVisibility(GONE);
            mBanner.stopAutoPlay();
        } else {
            mBanner.setVisibility(VISIBLE);
            mBanner.start();
        }
    }

    public void setCourseCount(int count) {
        mCount.setText(getContext().getString(R.string.course_count, count));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.all_type) showTypePopup(v);
        // Every click is reported to the analytics helper after handling, whatever its id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes mBanners, the same list given to the banner, so each slide maps to its
        // own record.
        CourseBanner courseBanner = mBanners.get(position);
        final String url = courseBanner.url;
        // An empty url opens nothing, but the tap is still tracked below with the category tag.
        if (!TextUtils.isEmpty(url)) WebActivity.showWeb(url, activity);

        // sensors data
        CourseTrackUtil.courseHomeBannerLink(mCategoryTag, url);
    }

    private void showTypePopup(View anchor) {
        // Created on first tap and reused; listener, data and first selection are set only then,
        // and later tag lists arrive through setTags.
        if (mTypePopupWindow == null) {
            mTypePopupWindow = new CourseTypePopupWindow(getContext());
            // The arrow flips up while the popup shows and back down on dismiss.
            mTypePopupWindow.setOnDismissListener(() -> mArrow.setImageResource(R.drawable.course_arrow_down));
            mTypePopupWindow.setOnTagSelectedListener(tag -> {
                mTypeTag = tag;
                mAllType.setText(tag);
                callTagChanged(false);
            });
            mTypePopupWindow.setData(mTypeTags);
            mTypePopupWindow.setSelected(0);
        }
        if (!mTypePopupWindow.isShowing()) {
            mArrow.setImageResource(R.drawable.course_arrow_up);
            // Drops below the anchor with no x shift, moved 12 dp up so it overlaps the anchor's
            // bottom edge.
            PopupWindowCompat.showAsDropDown(mTypePopupWindow, anchor, 0, -SizeUtils.dp2px(12), 0);
        }
    }

    public void setOnTagChangedListener(OnTagChangedListener listener) {
        this.mListener = listener;
    }

    private void callTagChanged(boolean isCrowd) {
        if (mListener != null) mListener.onTagChanged(isCrowd, getCrowTag(), getTypeTag());
    }

    public String getCrowTag() {
        // The crowd placeholder maps to an empty string, e.g. selecting 全部 reports ""; other tags
        // pass unchanged.
        if (TAG_ALL_CROWD.equals(mCrowdTag)) return "";
        return mCrowdTag;
    }

    public String getTypeTag() {
        // Same mapping for the type placeholder 全部类型.
        if (TAG_ALL_TYPE.equals(mTypeTag)) return "";
        return mTypeTag;
    }
}
