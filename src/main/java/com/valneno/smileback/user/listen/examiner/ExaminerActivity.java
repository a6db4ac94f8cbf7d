/*
 * Hosts a two-page pager, settings first and records second, with a tab strip in the title bar and
 * a message icon on the right. The activity owns one ExaminerVM, and both fragments reach it
 * through getVM() to make their network requests. The page to show comes from the page_index
 * intent extra. That extra is read once at creation and again whenever a new intent arrives.
 */
package com.valneno.smileback.user.listen.examiner;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.view.IconMsgView;
import com.valneno.smileback.user.msg.MsgActivity;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ExaminerActivity extends JDBaseActivity {

    public static final String KEY_PAGE_INDEX = "page_index";

    private ViewPager pagerView;
    /**
     * Created along with the activity and shared by both fragments, which cast getActivity() to
     * this class to reach it.
     */
    private ExaminerVM vm = new ExaminerVM();

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.activity_examiner;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        pagerView = findViewById(R.id.examiner_pager);
        pagerView.setAdapter(new ExaminerAdapter(getSupportFragmentManager(), this));
        QMUITabIndicator indicator = new QMUITabIndicator(
                10, false, true);
        QMUITabSegment segment = new QMUITabSegment(this);
        segment.setIndicator(indicator);
        segment.setMode(QMUITabSegment.MODE_FIXED);
        segment.updateParentTabBuilder(new QMUIBasicTabSegment.TabBuilderUpdater() {

            @Override
            public void update(QMUITabBuilder builder) {
                builder.setColor(getResources().getColor(R.color.title),
                        getResources().getColor(R.color.button));
            }

        });
        segment.setDefaultTextSize(
                getResources().getDimensionPixelSize(R.dimen.font_middle),
                getResources().getDimensionPixelSize(R.dimen.font_middle));
        // The tab segment gets a fixed 150dp width and full height before it is placed in the
        // title area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                SizeUtils.dp2px(150), LinearLayout.LayoutParams.MATCH_PARENT);
        segment.setLayoutParams(params);
        // Tabs are built from the pager's adapter, so their labels come from
        // ExaminerAdapter.getPageTitle.
        segment.setupWithViewPager(pagerView, true);
        setTitleView(segment, true);

        IconMsgView msgView = new IconMsgView(this);
        msgView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        msgView.setOnClickListener(v -> {
            // With no logged-in user, the icon opens the login prompt instead of the message
            // screen.
            if (AppContext.getInstance().getCurrentUser() == null) {
                showLogin(false);
            } else {
                show(MsgActivity.class);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        addRightView(msgView);

        // Sends the launch intent through the same page-selection path used for later intents;
        // this works only because pagerView is assigned above.
        onNewIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Defaults to page 0 (settings) when the extra is absent; 1 selects the record page.
        int pageIndex = intent.getIntExtra(KEY_PAGE_INDEX, 0);
        pagerView.setCurrentItem(pageIndex);
    }

    public ExaminerVM getVM() {
        return vm;
    }
}
