/*
 * Hosts two pages, a hotline list and a call record, in a ViewPager. A tab segment placed in the
 * title bar switches between them and reports each tab click to tracking. The page to show comes
 * from the intent's page_index extra, both on first creation and when an existing instance
 * receives a new intent. The activity also owns a ListenVM that others get through getVM(), and it
 * adds a message icon and, on request, a share icon to the right side of the title bar.
 */
package com.valneno.smileback.user.listen;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.view.IconMsgView;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.main.share.JDShareDialog;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.msg.MsgActivity;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.open.qskit.im.thirdpush.QSIMThirdPushManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ListenActivity extends JDBaseActivity {

    public static final String KEY_PAGE_INDEX = "page_index";

    private ViewPager pagerView;
    /**
     * Created in the constructor, so it exists before the layout is built and lives as long as
     * this activity instance.
     */
    private ListenVM vm;

    public ListenActivity() {
        vm = new ListenVM();
    }

    /**
     * Opens this activity on page 1, the call record.
     */
    public static void startRecord(JDBaseActivity activity) {
        Intent intent = new Intent(activity, ListenActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a running instance is brought forward and gets
        // onNewIntent instead of a second copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_PAGE_INDEX, 1);
        activity.show(intent);
    }

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.activity_listen;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        pagerView = findViewById(R.id.listen_pager);
        // The adapter must be set before setupWithViewPager below, because the tabs are built from
        // the pager's pages.
        pagerView.setAdapter(new ListenAdapter(getSupportFragmentManager(), this));
        QMUITabIndicator indicator = new QMUITabIndicator(10, false,
                true);
        QMUITabSegment tabSegment = new QMUITabSegment(this);
        tabSegment.setIndicator(indicator);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.updateParentTabBuilder(new QMUIBasicTabSegment.TabBuilderUpdater() {
            @Override
            public void update(QMUITabBuilder builder) {
                builder.setColor(getResources().getColor(R.color.title), getResources().getColor(R.color.button));
            }
        });
        tabSegment.setDefaultTextSize(getResources().getDimensionPixelSize(R.dimen.font_middle)
                , getResources().getDimensionPixelSize(R.dimen.font_middle));
        // The segment is 150dp wide and fills the title bar's height.
        tabSegment.setLayoutParams(new RelativeLayout.LayoutParams(SizeUtils.dp2px(150), ViewGroup.LayoutParams.MATCH_PARENT));
        // The second argument lets the segment take its tab titles from the adapter's page titles.
        tabSegment.setupWithViewPager(pagerView, true);
        tabSegment.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public boolean onTabClick(QMUITabView tabView, int index) {
                if (index == 0) {
                    // Index 0 is the hotline page; any other index is reported as the call record.
                    MineTrackHelper.track(ListenActivity.this).track("free-hotline");
                } else {
                    MineTrackHelper.track(ListenActivity.this).track("call-record");
                }
                // false lets the segment go on to select the tab.
                return false;
            }
        });
        setTitleView(tabSegment, true);
        addMsgView();
        // Applies the intent's page extra on first creation through the same path a later intent
        // takes.
        onNewIntent(getIntent());
        QSIMThirdPushManager.INSTANCE.prepareThirdPushToken();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra falls back to page 0, the hotline list.
        int pageIndex = intent.getIntExtra(KEY_PAGE_INDEX, 0);
        pagerView.setCurrentItem(pageIndex);
    }

    @Override
    public void onBack() {
        MineTrackHelper.track(this).track("back_button");
        super.onBack();
    }

    public ListenVM getVM() {
        return vm;
    }

    private void addMsgView() {
        IconMsgView view = new IconMsgView(this);
        view.setOnClickListener(v -> {
            MineTrackHelper.track(this).track("notification");
            // Without a signed-in user, the icon opens login instead of the message screen.
            if (AppContext.getInstance().getCurrentUser() == null) {
                showLogin(false);
            } else {
                show(MsgActivity.class);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        addRightView(view);
    }

    /**
     * A null argument adds nothing. Each non-null call adds another share icon to the title bar.
     */
    public void addShareView(ShareData shareData) {
        if (shareData == null) {
            return;
        }
        IconView view = new IconView(this);
        view.setText(R.string.icon_share);
        view.setOnClickListener(v -> {
            // Tags the share with this page's name before the dialog opens.
            shareData.setTrackInfo("", "热线列表页", "hotline_list");
            JDShareDialog.showDialog(this, shareData, ListenActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        addRightView(view);
    }

    public int getCurrentItem() {
        return pagerView.getCurrentItem();
    }

    @Override
    public String getScreenUrl() {
        // The same fixed name serves as the URL suffix, the screen name and the page name in
        // tracking.
        return super.getScreenUrl() + getTrackScreenName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = super.getTrackProperties();
        properties.put("$title", "免费热线");
        properties.put("$screen_name", getTrackScreenName());
        properties.put("page_name", getTrackScreenName());
        return properties;
    }

    private String getTrackScreenName() {
        return "hotline";
    }
}
