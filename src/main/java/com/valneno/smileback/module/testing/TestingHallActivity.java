/*
 * Shows the testing hall: a banner, the user's test count, two mirrored category tab bars and a
 * product list, all loaded through TestingVM. refresh does the full load and rebuilds the tabs
 * with a local "all" tab at index 0. Pull-to-refresh reloads the link, count and products for the
 * selected tab. A tab click reloads only the product list for that category. A second, sticky tab
 * bar is made visible once the app bar has scrolled far enough that its remaining range fits
 * within the sticky bar's height. The activity registers as a user listener in onViewCreated and
 * unregisters in onDestroy; on logout it hides the count and reloads.
 */
package com.valneno.smileback.module.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.model.BannerModel;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.main.share.JDShareDialog;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.module.testing.adapter.TestingProductAdapter;
import com.valneno.smileback.module.testing.model.TestingCategory;
import com.valneno.smileback.module.testing.model.TestingHall;
import com.valneno.smileback.module.testing.model.TestingProduct;
import com.valneno.smileback.module.testing.view.TestingTabView;
import com.valneno.smileback.user.model.User;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TestingHallActivity extends JDBaseActivity implements AppContext.UserChangedListener {
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TestingHallActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing instance is brought back, with the activities
        // above it removed, instead of a new one being stacked. JDBaseActivity callers go through
        // their own show. Any other activity starts it directly with the push-in/fade-out
        // animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (activity instanceof JDBaseActivity) {
            JDBaseActivity baseActivity = (JDBaseActivity) activity;
            baseActivity.show(intent);
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_push_in, R.anim.activity_fade_out);
        }
    }

    /**
     * Set from jump_link on every successful load and opened when a logged-in user taps the count
     * view; it is null until the first success.
     */
    private String mineLink;

    private TestingVM vm;

    private StatusView testing_status_view;
    private SmartRefreshLayout testing_refresh_view;
    private Banner testing_banner_view;
    private TextView testing_mine_tested_view;
    private TestingTabView testing_tab_view;
    private RecyclerView testing_list_view;

    private TestingProductAdapter adapter;

    /**
     * Kept so that a banner click position can be mapped back to its model.
     */
    private List<BannerModel> banners;
    /**
     * Index 0 is the locally inserted "all" tab, so each index equals a tab position in both tab
     * bars.
     */
    private List<TestingCategory> categoryList;

    private AppBarLayout testing_app_bar;
    private TestingTabView testing_sticky_tab_view;
    private ViewGroup testing_sticky_tab_layout;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.testing_activity_hall;
    }

    @Override
    public void onViewCreated(View baseView) {
        super.onViewCreated(baseView);

        setTitle(R.string.testing_title_hall);
        addShareView();

        testing_status_view = findViewById(R.id.testing_status_view);
        // Tapping the status view retries the full load.
        testing_status_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        testing_refresh_view = findViewById(R.id.testing_refresh_view);
        testing_refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshOnPull();
            }
        });

        testing_banner_view = findViewById(R.id.testing_banner_view);
        // The banner's internal ViewPager is reached through the library's view id in order to set
        // the gap between pages.
        View pager = testing_banner_view.findViewById(com.youth.banner.R.id.bannerViewPager);
        ((ViewPager) pager).setPageMargin(getResources().getDimensionPixelOffset(R.dimen.common_padding_huge));
        testing_banner_view.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is a BannerModel because setImages is given the banner list. Its image
                // field is turned into a full URL before Glide loads it.
                if (path != null && context != null) {
                    String imageURL = JDXLClient.getImageURL(((BannerModel) path).image);
                    Glide.with(imageView).load(imageURL).placeholder(UIUtils.PLACEHOLDER).into(imageView);
                }
            }

            @Override
            public ImageView createImageView(Context context) {
                QMUIRadiusImageView imageView = new QMUIRadiusImageView(context);
                imageView.setBorderWidth(0);
                imageView.setSelectedBorderWidth(0);
                imageView.setCornerRadius(SizeUtils.dp2px(4));
                return imageView;
            }
        });
        testing_banner_view.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is checked against the stored list before it is used as an index.
                if (banners != null && position < banners.size()) {
                    BannerModel model = banners.get(position);
                    if (model != null) {
                        WebActivity.showWeb(model.link, TestingHallActivity.this);
                    }
                }
            }
        });

        testing_mine_tested_view = findViewById(R.id.testing_mine_tested_view);
        testing_mine_tested_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a current user, the login prompt is shown instead of the link.
                if (AppContext.getInstance().getCurrentUser() == null) {
                    showLogin(false);
                } else {
                    WebActivity.showWeb(mineLink, TestingHallActivity.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        testing_app_bar = findViewById(R.id.testing_app_bar);
        testing_app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // totalScrollRange + verticalOffset is the scroll distance left before full
                // collapse, since the offset runs from 0 down to -range. With a range of 600 and a
                // sticky height of 120, an offset of -480 leaves 120, so the bar shows. INVISIBLE
                // keeps the sticky layout laid out, so its measured height stays usable for this
                // test.
                boolean ifStuck = appBarLayout.getTotalScrollRange() + verticalOffset <= testing_sticky_tab_layout.getMeasuredHeight();
                testing_sticky_tab_layout.setVisibility(ifStuck ? View.VISIBLE : View.INVISIBLE);
            }
        });
        testing_tab_view = findViewById(R.id.testing_tab_view);
        testing_sticky_tab_view = findViewById(R.id.testing_sticky_tab_view);
        testing_sticky_tab_layout = findViewById(R.id.testing_sticky_tab_layout);

        testing_tab_view.setShowImage(true);
        // Each tab bar mirrors its selection to the other and then loads that category, which
        // keeps both bars on the same tab.
        testing_tab_view.setOnTabClickListener(new TestingTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                testing_sticky_tab_view.selectTab(position);
                refreshList(position);
            }
        });
        testing_sticky_tab_view.setOnTabClickListener(new TestingTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                testing_tab_view.selectTab(position);
                refreshList(position);
            }
        });
        testing_list_view = findViewById(R.id.testing_list_view);
        adapter = new TestingProductAdapter(this);
        adapter.bindToRecyclerView(testing_list_view);

        // vm must exist before refresh runs. The user listener added here is removed in onDestroy.
        vm = new TestingVM();
        AppContext.getInstance().addUserListener(this);
        refresh();
    }

    private void addShareView() {
        IconView iconView = new IconView(this);
        iconView.setText(R.string.icon_share);
        // Opens the share dialog with a fixed title, text and image, plus the web link for the
        // testing page.
        iconView.setOnClickListener(view -> {
            ShareData share = new ShareData();
            share.type = "link";
            share.title = "简单心理测评大厅";
            share.content = "专业团队研发，更加了解自己";
            share.image = "https://cdn.example/Modal/image/dbae4a7af1491f5d10ad1b76b12accae.png";
            share.link = JDXLClient.getWebURL("/new_testing");
            JDShareDialog.showDialog(this, share);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        addRightView(iconView);
    }

    @Override
    protected void onDestroy() {
        AppContext.getInstance().removeUserListener(this);
        super.onDestroy();
    }

    private void refresh() {
        vm.testingHall(new ApiObserver<TestingHall>() {
            @Override
            protected void onStart() {
                testing_status_view.setStatus(1);
            }

            @Override
            protected void onSuccess(TestingHall value) {
                testing_status_view.setStatus(4);

                // 测评链接
                mineLink = value.jump_link;
                // 设置轮播图
                initBannerData(value.banner);
                // 测评次数
                setMineTestedText(value.count);

                adapter.setNewData(value.productList);

                // The server list is used as-is, and the "all" tab is inserted at 0, so server
                // category k appears at tab k+1. A null list yields only the "all" tab.
                categoryList = value.categoryList;
                if (categoryList == null) {
                    categoryList = new ArrayList<>();
                }
                categoryList.add(0, new TestingCategory(getResources().getString(R.string.testing_tab_all), R.drawable.testing_tab_all_selected, R.drawable.testing_tab_all_unselected));
                // 加载tab
                testing_tab_view.initTab(categoryList);
                testing_sticky_tab_view.initTab(categoryList);
                testing_tab_view.selectTab(0);
                testing_sticky_tab_view.selectTab(0);
            }

            @Override
            protected void onError(ApiException e) {
                testing_status_view.setStatus(2);
            }
        });
    }

    private void initBannerData(List<BannerModel> bannerModels) {
        this.banners = bannerModels;
        // A null or empty list stops autoplay and hides the banner.
        if (bannerModels != null && bannerModels.size() > 0) {
            testing_banner_view.setImages(bannerModels);
            testing_banner_view.start();
        } else {
            testing_banner_view.stopAutoPlay();
            testing_banner_view.setVisibility(View.GONE);
        }
    }

    private void refreshOnPull() {
        // The main tab bar's selection is used; the sticky bar always mirrors it.
        vm.refreshTestingHall(getCategoryId(testing_tab_view.getSelectedIndex()), new ApiObserver<TestingHall>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(TestingHall value) {
                // finishRefresh is called on both success and error, so the pull spinner always
                // stops.
                testing_refresh_view.finishRefresh();

                mineLink = value.jump_link;
                setMineTestedText(value.count);
                adapter.setNewData(value.productList);
            }

            @Override
            protected void onError(ApiException e) {
                testing_refresh_view.finishRefresh();
                UIUtils.makeToast(TestingHallActivity.this, e.getMessage());
            }
        });
    }

    private String getCategoryId(int position) {
        // Position 0 ("all") or a missing list gives an empty id. Position 2 gives the id of the
        // second server category.
        String categoryId = "";
        if (position != 0 && categoryList != null) {
            TestingCategory category = categoryList.get(position);
            if (category != null) {
                categoryId = category.id;
            }
        }
        return categoryId;
    }

    private void refreshList(int position) {
        String categoryId = getCategoryId(position);

        vm.productList(categoryId, new ApiObserver<ApiResponse<List<TestingProduct>>>() {
            @Override
            protected void onStart() {
                showLoadingDialog();
            }

            @Override
            protected void onSuccess(ApiResponse<List<TestingProduct>> response) {
                hideLoadingDialog();
                adapter.setNewData(response.data);
                // The list is scrolled to the top for the new category.
                testing_list_view.scrollToPosition(0);
                if (testing_sticky_tab_layout.getVisibility() == View.VISIBLE) {
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) testing_app_bar.getLayoutParams();
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                    if (behavior != null) {
                        // The offset is set to the sticky height minus the total range: with 600
                        // and 120 that gives -480. This is exactly the threshold at which the
                        // offset listener keeps the sticky bar visible, so the new list starts
                        // just below it instead of with the header fully expanded.
                        behavior.setTopAndBottomOffset(testing_sticky_tab_layout.getMeasuredHeight() - testing_app_bar.getTotalScrollRange());
                        testing_app_bar.requestLayout();
                    }
                }
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                UIUtils.makeToast(TestingHallActivity.this, e.getMessage());
            }
        });
    }

    private void setMineTestedText(int count) {
        // The count is hidden when nobody is logged in or the count is 0.
        if (AppContext.getInstance().getCurrentUser() != null && count != 0) {
            testing_mine_tested_view.setVisibility(View.VISIBLE);
            testing_mine_tested_view.setText(getResources().getString(R.string.testing_mine_tested, count));
        } else {
            testing_mine_tested_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserChanged(User user, boolean isLogout) {
        // Only logout is handled here; a login does not trigger a reload from this listener.
        if (isLogout) {
            setMineTestedText(0);
            refreshOnPull();
        }
    }
}
