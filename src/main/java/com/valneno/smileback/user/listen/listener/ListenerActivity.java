/*
 * Hosts the two-page listener screen: a ViewPager filled by ListenerAdapter, and a fixed-mode tab
 * segment bound to it and used as the title view. A message icon on the right opens login or the
 * message list. The starting page comes from the KEY_PAGE_INDEX extra, applied at the end of view
 * setup and again on every new intent. It also supplies the tracking screen name and properties
 * for this page.
 */
package com.valneno.smileback.user.listen.listener;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.view.IconMsgView;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.msg.MsgActivity;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class ListenerActivity extends JDBaseActivity {

    /**
     * Page to show; a missing extra means 0, and a value not below the page count is ignored.
     */
    public static final String KEY_PAGE_INDEX = "page_index";
    private ListenerVM vm;

    /**
     * The view model is made in the constructor, so getVM() returns it from construction on,
     * before any view setup.
     */
    public ListenerActivity() {
        vm = new ListenerVM();
    }

    private ViewPager pagerView;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.activity_listener;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // The pager must be assigned before the onNewIntent call at the end of this method, which
        // reads its adapter.
        pagerView = findViewById(R.id.listener_pager);
        pagerView.setAdapter(new ListenerAdapter(getSupportFragmentManager(), this));
        pagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        ListenerAdapter adapter = (ListenerAdapter) pagerView.getAdapter();
                        if (adapter != null) {

                        }
                        break;
                    case 1:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        QMUITabIndicator tabIndicator = new QMUITabIndicator(10, false, true);
        QMUITabSegment tabSegment = new QMUITabSegment(this);
        tabSegment.setIndicator(tabIndicator);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.updateParentTabBuilder(new QMUIBasicTabSegment.TabBuilderUpdater() {
            @Override
            public void update(QMUITabBuilder builder) {
                // Every tab takes its text colors from the title and button color resources.
                builder.setColor(getResources().getColor(R.color.title),
                        getResources().getColor(R.color.button));
            }
        });
        tabSegment.setDefaultTextSize(
                getResources().getDimensionPixelSize(R.dimen.font_middle),
                getResources().getDimensionPixelSize(R.dimen.font_middle));
        // The tab strip is 150 dp wide and fills the title bar's height.
        tabSegment.setLayoutParams(new RelativeLayout.LayoutParams(SizeUtils.dp2px(150), ViewGroup.LayoutParams.MATCH_PARENT));
        // Binds the tabs to the pager so selecting either one moves the other.
        tabSegment.setupWithViewPager(pagerView, true);
        setTitleView(tabSegment, true);
        IconMsgView msgView = new IconMsgView(this);
        msgView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Tracks the click, then asks for login when there is no current user, else opens
        // MsgActivity; the analytics click event is recorded last.
        msgView.setOnClickListener(view -> {
            MineTrackHelper.track(this).track("notification");
            if (AppContext.getInstance().getCurrentUser() == null) {
                showLogin(false);
            } else {
                show(MsgActivity.class);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        addRightView(msgView);
        // Applies the page index carried by the launching intent.
        onNewIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For example, an extra of 1 selects the second page, while 2 or more is ignored because
        // the adapter holds two pages.
        int pageIndex = intent.getIntExtra(KEY_PAGE_INDEX, 0);
        if (pagerView.getAdapter() != null && pageIndex < pagerView.getAdapter().getCount()) {
            pagerView.setCurrentItem(pageIndex);
        }
    }

    public ListenerVM getVM() {
        return vm;
    }

    @Override
    public String getScreenUrl() {
        // Appends "hotline-listener" to the base screen URL.
        return super.getScreenUrl() + getTrackScreenName();
    }

    @Override
    public void onBack() {
        MineTrackHelper.track(this).track("back_button");
        super.onBack();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Adds title, screen name and page name on top of the base class's properties.
        JSONObject properties = super.getTrackProperties();
        properties.put("$title", "志愿者端");
        properties.put("$screen_name", getTrackScreenName());
        properties.put("page_name", getTrackScreenName());
        return properties;
    }

    private String getTrackScreenName() {
        return "hotline-listener";
    }

}
