/*
 * Builds the upper part of the consult home screen from one HomeConsult object: a header image, a
 * guide block with rolling text, a filter block of category entries, a banner carousel and a list
 * of featured experts. setData hands each part of the data to its own init method, which shows
 * that block when its data is present and sets it to GONE otherwise. Every click records an event
 * through MineTrackHelper only when a ScreenAutoTracker has been set, then opens a web page, a
 * list or a detail screen, casting the view's Context to Activity or JDBaseActivity. Featured
 * experts are shown at once, and their status is filled in later when the fragment's view model
 * emits it, so setFragment must be called before setData whenever experts are present.
 */
package com.valneno.smileback.consult.view.main;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.ConsultListActivity;
import com.valneno.smileback.consult.HomeConsultFragment;
import com.valneno.smileback.consult.adapter.ConsultExpertFeaturedAdapter;
import com.valneno.smileback.consult.adapter.ConsultFilterTypeAdapter;
import com.valneno.smileback.consult.model.ConsultItem;
import com.valneno.smileback.consult.model.HomeConsult;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.msg.MsgActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 引导 + 筛选 + 推荐帮助 + 轮播 + 精选专家
 */
public class ConsultFilterTypeView extends ConstraintLayout {

    /**
     * Optional; while it is null, clicks skip the analytics event but still navigate.
     */
    private ScreenAutoTracker mScreenAutoTracker;

    /**
     * Supplies the view model that requestFeaturedExpertStatus calls; a null value there would
     * fail as soon as featured experts arrive.
     */
    private HomeConsultFragment mFragment;

    private ImageView consult_top_image_view;
    private ViewGroup consult_guide_layout;
    private TextView consult_guide_title_view;
    private RollTextView consult_roll_text_view;
    private ViewGroup consult_filter_layout;
    private ViewGroup consult_filter_all_layout;
    private TextView consult_filter_title_view;
    private TextView consult_filter_text_view;
    private RecyclerView consult_filter_list_view;
    private ViewGroup consult_recommend_help_layout;
    private ViewGroup consult_banner_layout;
    private Banner consult_banner_view;
    private ViewGroup consult_featured_layout;
    private TextView consult_featured_title_view;
    private RecyclerView consult_featured_list_view;

    public void setScreenAutoTracker(ScreenAutoTracker screenAutoTracker) {
        mScreenAutoTracker = screenAutoTracker;
    }

    public ConsultFilterTypeView(Context context) {
        this(context, null);
    }

    public ConsultFilterTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view itself, so every findViewById below finds children of
        // that layout and must come after this call.
        LayoutInflater.from(context).inflate(R.layout.consult_view_filter_guide, this);
        consult_top_image_view = findViewById(R.id.consult_top_image_view);
        consult_guide_layout = findViewById(R.id.consult_guide_layout);
        consult_guide_title_view = findViewById(R.id.consult_guide_title_view);
        consult_roll_text_view = findViewById(R.id.consult_roll_text_view);
        consult_filter_layout = findViewById(R.id.consult_filter_layout);
        consult_filter_all_layout = findViewById(R.id.consult_filter_all_layout);
        consult_filter_title_view = findViewById(R.id.consult_filter_title_view);
        consult_filter_text_view = findViewById(R.id.consult_filter_text_view);
        consult_filter_list_view = findViewById(R.id.consult_filter_list_view);
        consult_recommend_help_layout = findViewById(R.id.consult_recommend_help_layout);
        // Bound once in the constructor because this entry does not depend on the data passed to
        // setData.
        consult_recommend_help_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mScreenAutoTracker != null) {
                    MineTrackHelper.track(mScreenAutoTracker).track("manual-rec");
                }
                // Requires the hosting context to be a JDBaseActivity; any other context fails
                // this cast when tapped.
                JDBaseActivity activity = (JDBaseActivity) getContext();
                // With no user logged in, the login prompt is shown instead of opening the
                // customer chat.
                if (AppContext.getInstance().getCurrentUser() == null) {
                    activity.showLogin(false);
                } else {
                    MsgActivity.showCustomer(activity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        consult_banner_layout = findViewById(R.id.consult_banner_layout);
        consult_banner_view = findViewById(R.id.consult_banner_view);
        // Looks up the banner's own ViewPager by id to put a gap between neighbouring pages.
        ViewPager viewPager = consult_banner_view.findViewById(R.id.bannerViewPager);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.common_padding_normal));
        consult_banner_view.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner hands back the BannerBean objects given to setImages, so the path is
                // cast back to one; a null bean passes a null image name to getImageURL.
                HomeConsult.BannerBean bean = (HomeConsult.BannerBean) path;
                String image = bean != null ? bean.getImage() : null;
                Glide.with(imageView).load(JDXLClient.getImageURL(image)).into(imageView);
            }

            @Override
            public ImageView createImageView(Context context) {
                QMUIRadiusImageView imageView = new QMUIRadiusImageView(context);
                imageView.setBorderWidth(0);
                imageView.setSelectedBorderWidth(0);
                imageView.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.corners_small));
                return imageView;
            }
        });
        consult_featured_layout = findViewById(R.id.consult_featured_layout);
        consult_featured_title_view = findViewById(R.id.consult_featured_title_view);
        consult_featured_list_view = findViewById(R.id.consult_featured_list_view);
    }

    public void setFragment(HomeConsultFragment fragment) {
        mFragment = fragment;
    }

    public void startRoll() {
        consult_roll_text_view.start();
    }

    public void stopRoll() {
        consult_roll_text_view.stop();
    }

    /**
     * Can be called again to refresh: each call redraws every block, and the list adapters created
     * on the first call are reused; consult itself must not be null.
     */
    public void setData(HomeConsult consult) {
        Glide.with(consult_top_image_view).load(JDXLClient.getImageURL(consult.head_image))
                .placeholder(UIUtils.PLACEHOLDER).into(consult_top_image_view);
        initGuide(consult.first);
        initFilter(consult.second);
        initBanner(consult.banner);
        initFeaturedExpert(consult.featured_experts);
    }

    /**
     * The rolling text is started here; startRoll and stopRoll let the host pause and resume it
     * later.
     */
    private void initGuide(HomeConsult.FirstBean first) {
        if (first != null) {
            consult_guide_layout.setVisibility(VISIBLE);
            consult_guide_title_view.setText(first.getTitle());
            // Recreated on each call so the link it opens comes from the current first bean.
            consult_guide_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mScreenAutoTracker != null) {
                        MineTrackHelper.track(mScreenAutoTracker).track("guide");
                    }
                    WebActivity.showWeb(first.getLink(), ((Activity) getContext()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            List<String> text_carousel = first.getText_carousel();
            consult_roll_text_view.setData(text_carousel);
            consult_roll_text_view.start();
        } else {
            consult_guide_layout.setVisibility(GONE);
        }
    }

    private void initFilter(HomeConsult.SecondBean second) {
        if (second != null) {
            consult_filter_layout.setVisibility(VISIBLE);
            HomeConsult.SecondBean.TopBean top = second.getTop();
            // Without a top entry, the title, text and click listener set by an earlier call stay
            // as they were.
            if (top != null) {
                consult_filter_title_view.setText(top.getTitle());
                consult_filter_text_view.setText(top.getText());
                consult_filter_all_layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mScreenAutoTracker != null) {
                            MineTrackHelper.track(mScreenAutoTracker).put("type", "默认入口").track("find-experts");
                        }
                        ConsultListActivity.start((JDBaseActivity) getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            List<HomeConsult.SecondBean.BelowBean> below = second.getBelow();
            // The adapter is created and bound only on the first call; later calls keep it and
            // only replace the listener and the data.
            ConsultFilterTypeAdapter adapter = (ConsultFilterTypeAdapter) consult_filter_list_view.getAdapter();
            if (adapter == null) {
                adapter = new ConsultFilterTypeAdapter();
                adapter.bindToRecyclerView(consult_filter_list_view);
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The entry is read back from the adapter, so it always matches the data set
                    // last; null entries are skipped.
                    ConsultFilterTypeAdapter jdAdapter = (ConsultFilterTypeAdapter) adapter;
                    HomeConsult.SecondBean.BelowBean bean = jdAdapter.getItem(position);
                    if (bean != null) {
                        if (mScreenAutoTracker != null) {
                            MineTrackHelper.track(mScreenAutoTracker).put("type", bean.getText()).track("find-experts");
                        }
                        // Opens the expert list with this entry's link, whereas the top entry
                        // above opens it with no link.
                        ConsultListActivity.start((JDBaseActivity) getContext(), bean.getLink());
                    }
                }
            });
            adapter.setNewData(below);
        } else {
            consult_filter_layout.setVisibility(GONE);
        }
    }

    private void initBanner(final List<HomeConsult.BannerBean> banner) {
        // A null or empty list hides the carousel, so setImages and start are never given empty
        // data.
        if (banner != null && banner.size() > 0) {
            consult_banner_layout.setVisibility(VISIBLE);
            consult_banner_view.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (mScreenAutoTracker != null) {
                        MineTrackHelper.track(mScreenAutoTracker)
                                .put("index", String.valueOf(position)).track("banner");
                    }
                    HomeConsult.BannerBean bean = banner.get(position);
                    if (bean != null) {
                        WebActivity.showWeb(bean.getLink(), (Activity) getContext());
                    }
                }
            });
            // Images are set before start so the carousel begins with the new pages.
            consult_banner_view.setImages(banner);
            consult_banner_view.start();
        } else {
            consult_banner_layout.setVisibility(GONE);
        }
    }

    private void initFeaturedExpert(HomeConsult.TabExpertsBean experts) {
        if (experts != null) {
            consult_featured_layout.setVisibility(VISIBLE);
            consult_featured_title_view.setText(experts.title);
            // Captured so that click positions index the very list handed to setNewData below.
            final List<ConsultItem> items = experts.experts;
            ConsultExpertFeaturedAdapter adapter = (ConsultExpertFeaturedAdapter) consult_featured_list_view.getAdapter();
            if (adapter == null) {
                adapter = new ConsultExpertFeaturedAdapter();
                adapter.bindToRecyclerView(consult_featured_list_view);
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    // The item is used without a null check, so the list must not contain null
                    // experts.
                    ConsultItem item = items.get(position);
                    if (mScreenAutoTracker != null) {
                        MineTrackHelper.track(mScreenAutoTracker).put("name", item.realname).track("selected-experts");
                    }
                    ConsultDetailActivity.start((JDBaseActivity) getContext(), item.id);
                }
            });
            adapter.setNewData(items);
            // The experts are shown first and their status is requested afterwards, so the list
            // appears before any status arrives.
            requestFeaturedExpertStatus(adapter, experts);
        } else {
            consult_featured_layout.setVisibility(GONE);
        }
    }

    /**
     * Stores the result on the tab data and pushes it to the adapter only if that adapter still
     * shows the same expert list.
     */
    private void requestFeaturedExpertStatus(final ConsultExpertFeaturedAdapter adapter, final HomeConsult.TabExpertsBean tab) {
        mFragment.getVm().status(tab.experts, new Observer<Map<String, ConsultItem.Status>>() {
            @Override
            public void onNext(Map<String, ConsultItem.Status> status) {
                tab.status = status;
                // Compares references: if a later setData has given the adapter a different list,
                // this older result is kept on its own tab but not applied to the new rows.
                if (adapter.getData() == tab.experts) {
                    adapter.reloadStatus(status);
                }
            }

            @Override
            public void onComplete() {

            }

            // Failures are ignored, so the experts stay on screen without status.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
