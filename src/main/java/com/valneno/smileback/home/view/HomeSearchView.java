/*
 * Home search bar with a message icon that shows the unread count. Its compact form, the title
 * plus a search icon, replaces the full search field once the page scrolls past 300dp, as decided
 * in onScrollChange. Clicks open search, or open messages if logged in and the login screen if
 * not, and all of them go through the fragment set by setFragment.
 */
package com.valneno.smileback.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.view.IconMsgView;
import com.valneno.smileback.home.HomeFragment;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.search.SearchActivity;
import com.valneno.smileback.user.msg.MsgActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class HomeSearchView extends LinearLayout implements View.OnClickListener {

    private IconMsgView home_msg_view;
    private View home_title_view;
    private TextView home_search_text_view;
    private View home_search_image_view;

    private HomeFragment mHomeFragment;

    /**
     * Scroll offset in pixels, equal to 300dp, past which the bar switches to its compact form.
     */
    private int mTotalScrollRange;

    public HomeSearchView(Context context) {
        this(context, null);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.home_view_search_bar, this);

        // In the layout editor the child views are never looked up, so the fields stay null.
        if (isInEditMode()) {
            return;
        }
        home_msg_view = findViewById(R.id.home_msg_view);
        home_title_view = findViewById(R.id.home_title_view);
        home_search_text_view = findViewById(R.id.home_search_text_view);
        home_search_image_view = findViewById(R.id.home_search_image_view);

        home_msg_view.setOnClickListener(this);
        home_search_text_view.setOnClickListener(this);
        home_search_image_view.setOnClickListener(this);

        // Starts in the unscrolled state: full search field visible, compact icon hidden.
        home_search_image_view.setVisibility(INVISIBLE);

        mTotalScrollRange = SizeUtils.dp2px(300);
    }

    @Override
    public void onClick(View v) {
        // Without a fragment, clicks are only auto-tracked and nothing else happens.
        if (mHomeFragment == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.home_search_text_view:
            case R.id.home_search_image_view:
                AppTrackHelper.track(mHomeFragment).trackButtonClick("searchbox");

                mHomeFragment.show(SearchActivity.class);

                break;
            case R.id.home_msg_view:
                AppTrackHelper.track(mHomeFragment).trackButtonClick_message();
                // Messages need a user, so a logged-out tap goes to login instead.
                if (AppContext.getInstance().getCurrentUser() == null) {

                    mHomeFragment.showLogin();
                } else {

                    mHomeFragment.show(MsgActivity.class);
                }

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setSearchText(String text) {
        // Sets the hint, not the text, so the word shows as a placeholder and the field stays
        // empty.
        home_search_text_view.setHint(text);
    }

    /**
     * offsetY is compared in pixels. With density 3 the limit is 900px: an offset of 901 shows the
     * compact form, and exactly 900 keeps the full search field.
     */
    public void onScrollChange(int offsetY) {

        if (offsetY > mTotalScrollRange) {
            home_title_view.setVisibility(View.VISIBLE);
            home_search_text_view.setVisibility(View.INVISIBLE);
            home_search_image_view.setVisibility(View.VISIBLE);
        } else {
            home_title_view.setVisibility(View.GONE);
            home_search_text_view.setVisibility(View.VISIBLE);
            home_search_image_view.setVisibility(View.INVISIBLE);
        }
    }

    public void setFragment(HomeFragment fragment) {
        mHomeFragment = fragment;

        // Observes with the fragment as lifecycle owner, so updates stop when it is destroyed;
        // each call adds one more observer.
        MainVM.getInstance().socketManager.getUnreadLiveData().observe(fragment, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null value counts as no unread messages.
                if (integer == null) {
                    integer = 0;
                }
                home_msg_view.setBadgeNumber(integer);
            }
        });
    }
}
