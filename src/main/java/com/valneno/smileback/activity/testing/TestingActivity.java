/*
 * Shows a two-tab test list, with all tests on page 0 and the user's completed tests on page 1,
 * inside a ViewPager whose page is driven by the two tab labels, the intent and a page listener.
 * init must run initFragment before controlPage, so that the adapter and listener exist before the
 * start page is chosen. The listener refuses page 1 to users without an id and sends them to login
 * instead. A back-to-top button is shown or hidden through bus events and, when tapped, posts a
 * scroll-to-top event. Clicks and screen views are reported through SensorsUtils.
 */
package com.valneno.smileback.activity.testing;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneno.smileback.R;
import com.valneno.smileback.activity.account.SignupOrLoginActivity;
import com.valneno.smileback.adapter.consult.FilterFragmentAdapter;
import com.valneno.smileback.base.branchz.BaseBranchActivity;
import com.valneno.smileback.event.ScrollToTopEvent;
import com.valneno.smileback.event.consulting.ControlFabEvent;
import com.valneno.smileback.fragment.testing.TestingAllFragment;
import com.valneno.smileback.fragment.testing.TestingAlreadyFragment;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLFakeMonkUtils;
import com.valneno.smileback.utils.share.JDXLSharePanelUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 测试界面
 */

public class TestingActivity extends BaseBranchActivity {

    /**
     * Views bound by ButterKnife from activity_testing, so they are only usable after binding has
     * run for this layout.
     */
    @BindView(R.id.vp) ViewPager viewPager;
    @BindView(R.id.tv_testing_all) TextView tvTestingAll;
    @BindView(R.id.tv_testing_already) TextView tvTestingAlready;
    @BindView(R.id.scrollToUp_Fab) FloatingActionButton scrollToUpFab;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    /**
     * Replaced in initFragment; the page adapter holds that newer instance.
     */
    TestingAllFragment testingAllFragment = new TestingAllFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_testing;
    }

    @Override
    protected void init() {
        isShowBack(true);
        setBackListener(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.tv_testing_title));
        }
        initFragment();
        controlPage();
    }

    /**
     * Address handed to the base class for this screen.
     */
    @Override
    public String getUrl() {
        return "https://www.app.example/testings";
    }

    /* 出现或隐藏 回到顶部按钮 */
    @Subscribe
    public void onControlFabEvent(ControlFabEvent event) {
        // The null check skips the update when the binding has not set the button.
        if (scrollToUpFab != null) {
            scrollToUpFab.setVisibility(event.getVisibility() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        initMessageMenu(menu, true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // The share panel opens only when the inherited shareBean has a link; the bitmap
                // is decoded again on each tap.
                if (shareBean != null && !TextUtils.isEmpty(shareBean.getLink())) {
                    shareBean.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_wx));
                    JDXLSharePanelUtils.showSharePanel(this, shareBean);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initFragment() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        testingAllFragment = new TestingAllFragment();
        // The keyword must go into the arguments before the fragment is handed to the adapter,
        // because a fragment's arguments cannot be changed once it is attached.
        isFromSearch(testingAllFragment);
        fragmentList.add(testingAllFragment);
        fragmentList.add(new TestingAlreadyFragment());
        viewPager.setAdapter(new FilterFragmentAdapter(getFragmentManager(), fragmentList));
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either list.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tab text colors mirror the selected page: accent for the active tab, grey for
                // the other.
                if (position == 0) {
                    tvTestingAll.setTextColor(ContextCompat.getColor(TestingActivity.this, R.color.colorAccent));
                    tvTestingAlready.setTextColor(ContextCompat.getColor(TestingActivity.this, R.color.color_C0C2CC));
                }
                if (position == 1) {
                    // A user without an id is pushed back to page 0 and sent to login, so page 1
                    // is never shown to them; tapping the second tab while logged out ends on page
                    // 0 with the login screen opened.
                    if (JDXLFakeMonkUtils.getUserId() == null) {
                        viewPager.setCurrentItem(0);
                        openActivity(SignupOrLoginActivity.class);
                    } else {
                        tvTestingAll.setTextColor(ContextCompat.getColor(TestingActivity.this, R.color.color_C0C2CC));
                        tvTestingAlready.setTextColor(ContextCompat.getColor(TestingActivity.this, R.color.colorAccent));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void succeed(Object response, int id) {

    }

    @Override
    public void error(Object errorResponse, int id) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorsUtils.trackAppViewScreen(this, "测试列表");
    }

    @OnClick({R.id.scrollToUp_Fab, R.id.tv_testing_all, R.id.tv_testing_already})
    public void onClick(View view) {
        switch (view.getId()) {
            /* 回到顶部 */
            case R.id.scrollToUp_Fab:
                // Subscribers receive the scroll-to-top event while the app bar is expanded again
                // and the button hidden until the next visibility event.
                EventBus.getDefault().post(new ScrollToTopEvent(-1));
                appBarLayout.setExpanded(true, true);
                scrollToUpFab.setVisibility(View.INVISIBLE);
                trackClick("", "回到顶部按钮", "", "");
                break;
            /* 全部测试 */
            case R.id.tv_testing_all:
                viewPager.setCurrentItem(0);
                trackClick("", "全部", "", "/testings");
                break;
            /* 已测测试 */
            case R.id.tv_testing_already:
                viewPager.setCurrentItem(1);
                // Each click reports a name and a path matching the list it opens; the second path
                // carries the mine filter.
                trackClick("", "已测", "", "/testings?filter[mine]=1");
                break;
            default:
                break;
        }
    }

    /* 控制界面进入时 的 TAB */
    private void controlPage() {
        // Missing extras leave page 0; extras without "Index" also give 0 because getInt falls
        // back to 0. Index 1 goes through the page listener, so a logged-out user is sent back to
        // 0 and to login.
        if (getIntent().getExtras() != null)
            viewPager.setCurrentItem(getIntent().getExtras().getInt("Index"));
    }

    /* 是否来自搜索 */
    private void isFromSearch(TestingAllFragment testingAllFragment) {
        // Arguments are set only for a non-empty keyword; otherwise the fragment keeps whatever
        // arguments it already had.
        String keyWord = getIntent().getStringExtra("SEARCH_KEYWORD");
        if (testingAllFragment != null && !TextUtils.isEmpty(keyWord)) {
            Bundle bundle = new Bundle();
            bundle.putString("SEARCH_KEYWORD", keyWord);
            testingAllFragment.setArguments(bundle);
        }
    }

    /**
     * Fills in this activity as the context for every click event sent from this screen.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }
}
