/*
 * Navigation bar view with a search button, a clear icon, a share icon and a message icon,
 * inflated from nav_search. The XML attributes show_search, show_share and show_msg set the
 * initial visibility; setShare, setSearchWord and the setShow methods change it later. Click
 * handling depends on the host calling setActivity (search and messages), setDelegate (clear) and
 * setScreenAutoTracker (analytics). Each of these is optional, and its action is skipped while it
 * is null. Every click ends with SensorsDataAutoTrackHelper.trackViewOnClick, including the
 * branches that return early.
 */
package com.valneno.smileback.common.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.main.search.SearchActivity;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.main.share.JDShareDialog;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.msg.MsgActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SearchNav extends FrameLayout implements View.OnClickListener {

    /**
     * Host used to start screens; when it is null, search clicks open nothing and message clicks
     * only log the click.
     */
    private JDBaseActivity activity;
    private Delegate delegate;
    private QMUIRoundButton searchView;
    private IconView clearView;
    private IconView shareView;
    private IconMsgView msgView;

    /**
     * Page that analytics events are attributed to; when it is null, the searchbox and
     * notification events are skipped.
     */
    private ScreenAutoTracker mScreenAutoTracker;
    /**
     * Share content for the dialog; setShare also uses it to decide whether the share icon is
     * visible.
     */
    private ShareData share;

    public SearchNav(Context context) {
        super(context);
        init(null);
    }

    public SearchNav(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SearchNav(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Shared by all three constructors. attrs is null only from the code-only constructor, which
     * leaves search, share and message visibility as in the layout.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.nav_search, this, true);

        searchView = findViewById(R.id.nav_search);
        searchView.setOnClickListener(this);

        clearView = findViewById(R.id.nav_clear);
        // Starts hidden and is shown only by setSearchWord with a non-empty word.
        clearView.setVisibility(GONE);
        clearView.setOnClickListener(this);

        shareView = findViewById(R.id.nav_search_share);
        shareView.setOnClickListener(this);

        msgView = findViewById(R.id.nav_search_msg);
        msgView.setOnClickListener(this);

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SearchNav);

            boolean showSearch = array.getBoolean(R.styleable.SearchNav_show_search, true);
            // A hidden search box uses INVISIBLE rather than GONE, so it keeps its space in the
            // bar, while share and message collapse.
            searchView.setVisibility(showSearch ? VISIBLE : INVISIBLE);

            boolean showShare = array.getBoolean(R.styleable.SearchNav_show_share, true);
            shareView.setVisibility(showShare ? VISIBLE : GONE);

            boolean showMsg = array.getBoolean(R.styleable.SearchNav_show_msg, true);
            msgView.setVisibility(showMsg? VISIBLE: GONE);

            // Returns the TypedArray to the system; it must not be read after this.
            array.recycle();
        }
    }

    public void setRightViewColor(int color) {
        shareView.setTextColor(color);
        msgView.setTextColor(color);
    }

    public void setSearchHint(String hint) {
        searchView.setHint(hint);
    }

    public void setSearchWord(String word) {
        searchView.setText(word);
        // The clear icon follows the word: a null or empty word hides it.
        clearView.setVisibility(TextUtils.isEmpty(word) ? GONE : VISIBLE);
    }

    public void setShowShare(boolean show) {
        shareView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowMsg(boolean show) {
        msgView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShare(ShareData share) {
        this.share = share;
        // Passing null hides the share icon, and a click on it then only logs the click.
        setShowShare(share != null);
    }

    public void setActivity(JDBaseActivity activity) {
        this.activity = activity;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setBadgeNumber(int number) {
        if (msgView != null) {
            msgView.setBadgeNumber(number);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_search: {
                if (mScreenAutoTracker != null) {
                    MineTrackHelper.track(mScreenAutoTracker).track("searchbox");
                }
                if (activity != null) {
                    Intent intent = new Intent(activity, SearchActivity.class);
                    // Passes the current search text under the keyword extra.
                    intent.putExtra("keyword", searchView.getText().toString());
                    activity.show(intent);
                }
                break;
            }

            case R.id.nav_clear: {
                // Empties the text and hides the icon before notifying the delegate, so the
                // delegate sees the cleared state.
                searchView.setText(null);
                clearView.setVisibility(GONE);
                if (delegate != null) {
                    delegate.onClear();
                }
                break;
            }

            case R.id.nav_search_share: {
                if (share == null) {
                    // Logs here because the early return skips the shared log call at the end.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                JDShareDialog.showDialog(getContext(), share, mScreenAutoTracker);
                break;
            }

            case R.id.nav_search_msg: {
                if (mScreenAutoTracker != null) {
                    MineTrackHelper.track(mScreenAutoTracker).track("notification");
                }

                if (activity == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Logged-out users get the login screen instead of the message list.
                if (AppContext.getInstance().getCurrentUser() == null) {
                    activity.showLogin(false);
                } else {
                    activity.show(MsgActivity.class);
                }
                break;
            }

            default:
                break;
        }

        // Shared click log for every branch that breaks out of the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setScreenAutoTracker(ScreenAutoTracker autoTracker) {
        mScreenAutoTracker = autoTracker;
    }

    /**
     * Callback the host sets to react when the user clears the search word.
     */
    public interface Delegate {

        void onClear();

    }

}
