/*
 * Shows a row of expert-category tabs above a list of consultation experts, and swaps the list and
 * a "see all" link when a tab is tapped. Tab data arrives through setData, and each tab caches its
 * experts and its fetched status map on its bean; status requests go through the fragment's view
 * model. A local tab gets its experts from the device location: tapping it starts LocationHelper,
 * and the callbacks on this view either fill the list or switch an empty view between permission,
 * failure and no-data states. The tab row moves into a host-supplied sticky container while the
 * scroll position lies inside this view. setFragment must come before setData, and setScrollView
 * before onScrollChange, because those fields are used without null checks.
 */
package com.valneno.smileback.consult.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.ConsultListActivity;
import com.valneno.smileback.consult.HomeConsultFragment;
import com.valneno.smileback.consult.LocationHelper;
import com.valneno.smileback.consult.adapter.ConsultAdapter;
import com.valneno.smileback.consult.model.ConsultItem;
import com.valneno.smileback.consult.model.ConsultList;
import com.valneno.smileback.consult.model.HomeConsult;
import com.valneno.smileback.user.MineTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConsultTabExpertView extends ConstraintLayout implements View.OnClickListener, LocationHelper.OnLocationListener {

    /**
     * Marks that no tab is selected yet, so selectTab has no previous tab to deselect.
     */
    private static final int NO_POSITION = -1;
    /**
     * Normal parent of the tab row inside the scrolling content; the row is moved between this
     * layout and mStickyLayout.
     */
    private FrameLayout consult_tab_scroll_layout;
    private ViewGroup consult_tab_layout;
    private LinearLayout consult_tab_view;
    private RecyclerView consult_expert_list_view;
    private ViewGroup consult_all_layout;
    private TextView consult_all_view;

    private ConsultAdapter mAdapter;

    private HomeConsultFragment mFragment;
    /**
     * Optional; when null, every tracking event in this view is skipped.
     */
    private ScreenAutoTracker mScreenAutoTracker;

    public void setScreenAutoTracker(ScreenAutoTracker screenAutoTracker) {
        mScreenAutoTracker = screenAutoTracker;
    }

    public ConsultTabExpertView(Context context) {
        this(context, null);
    }

    public ConsultTabExpertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_tab_expert, this);
        consult_tab_scroll_layout = findViewById(R.id.consult_tab_scroll_layout);
        consult_tab_layout = findViewById(R.id.consult_tab_layout);
        consult_tab_view = findViewById(R.id.consult_tab_view);
        consult_expert_list_view = findViewById(R.id.consult_expert_list_view);

        mAdapter = new ConsultAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConsultItem item = mAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (mScreenAutoTracker != null) {
                    // The event type is the selected tab's title, or an empty string when no tab
                    // is selected; the index is the item's position in the list.
                    HomeConsult.TabExpertsBean data = getTabBean(mCurrentSelectIndex);
                    String type = data == null ? "" : data.title;
                    MineTrackHelper.track(mScreenAutoTracker).put("type", type).put("index", String.valueOf(position)).track("tab-experts");
                }
                // Assumes the hosting context is a JDBaseActivity.
                ConsultDetailActivity.start((JDBaseActivity) getContext(), item.id);
            }
        });
        mAdapter.bindToRecyclerView(consult_expert_list_view);

        consult_all_layout = findViewById(R.id.consult_all_layout);
        consult_all_view = findViewById(R.id.consult_all_view);
        consult_all_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the selected tab's link; with no selection nothing opens, but the click is
                // still reported.
                HomeConsult.TabExpertsBean data = getTabBean(mCurrentSelectIndex);
                if (data != null) {
                    if (mScreenAutoTracker != null) {
                        MineTrackHelper.track(mScreenAutoTracker).put("type", data.title).track("all-experts");
                    }
                    ConsultListActivity.start((JDBaseActivity) getContext(), data.link);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setFragment(HomeConsultFragment fragment) {
        this.mFragment = fragment;
    }

    private void attachTabView() {
        consult_tab_scroll_layout.addView(consult_tab_layout);
    }

    private void detachTabView() {
        consult_tab_scroll_layout.removeView(consult_tab_layout);
    }

    private boolean isTabViewInScroll() {
        // Any child in the scroll layout counts as the tab row being back in place.
        return consult_tab_scroll_layout.getChildCount() != 0;
    }

    private NestedScrollView mNestedScrollView;
    private ViewGroup mStickyLayout;

    public void setScrollView(NestedScrollView sv, ViewGroup layout) {
        mNestedScrollView = sv;
        mStickyLayout = layout;
    }

    /**
     * Skipped while this view's top is 0, for example before layout. If the view's top is 800 and
     * its bottom 1400, a scrollY of 900 pins the row to the sticky layout and a scrollY of 1500
     * puts it back. The isTabViewInScroll guards keep addView from receiving a view that still has
     * a parent, which Android rejects with an exception.
     */
    public void onScrollChange(int scrollY) {
        if (getTop() == 0) {
            return;
        }
        if (scrollY >= getTop() && scrollY <= getBottom()) { // 需要吸顶的时候，作特殊处理
            if (isTabViewInScroll()) {
                detachTabView();
                mStickyLayout.addView(consult_tab_layout);
            }
        } else {
            if (!isTabViewInScroll()) {
                mStickyLayout.removeView(consult_tab_layout);
                attachTabView();
            }
        }
    }

    private List<HomeConsult.TabExpertsBean> mTabExperts;

    /**
     * A null or empty list hides the whole view; otherwise the tabs are rebuilt from scratch and
     * the first one is selected.
     */
    public void setData(List<HomeConsult.TabExpertsBean> data) {
        mTabExperts = data;
        int size = data == null ? 0 : data.size();
        if (size == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Up to four tabs share the screen width equally; more than four each get a quarter.
            // On a 1080px screen, 3 tabs are 360px each and 6 tabs are 270px each, 1620px in
            // total.
            int itemWidth = size > 4 ? getContext().getResources().getDisplayMetrics().widthPixels / 4 : getContext().getResources().getDisplayMetrics().widthPixels / size;
            mTabViews.clear();
            // Reset before the old tab views are dropped, so selectTab does not index into the
            // cleared list.
            mCurrentSelectIndex = NO_POSITION;
            consult_tab_view.removeAllViews();
            for (int i = 0; i < size; i++) {
                TabView itemView = new TabView(getContext());
                // The tag holds the tab index that onClick reads back.
                itemView.setTag(i);
                itemView.setOnClickListener(this);
                itemView.setTabTitle(data.get(i).title);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                consult_tab_view.addView(itemView, layoutParams);
                mTabViews.add(itemView);
            }
            // The first tab's cached experts and statuses fill the list before selectTab(0)
            // decides whether statuses still need fetching.
            HomeConsult.TabExpertsBean bean = data.get(0);
            if (bean != null) {
                mAdapter.setNewData(bean.experts);
                mAdapter.reloadStatus(bean.status);
            } else {
                mAdapter.setNewData(null);
                mAdapter.reloadStatus(null);
            }
            selectTab(0);
        }
    }


    private List<TabView> mTabViews = new ArrayList<>();
    private int mCurrentSelectIndex = NO_POSITION;

    @Override
    public void onClick(View v) {
        // Only the TabViews built in setData use this listener, and each carries an Integer tag.
        int position = (int) v.getTag();
        HomeConsult.TabExpertsBean bean = getTabBean(position);
        if (bean != null) {
            if (mScreenAutoTracker != null) {
                MineTrackHelper.track(mScreenAutoTracker).put("name", bean.title).track("tab");
            }
            // A local tab that has no location results yet is not selected here. Location starts
            // instead, and selection happens later in onLocationSuccess or
            // onLocationPermissionDenied.
            if (bean.isLocal() && bean.needRequest) {
                getLocationHelper().startLocation();
            } else {
                mAdapter.setNewData(bean.experts);
                mAdapter.reloadStatus(bean.status);
                selectTab(position);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Moves the highlight, updates the "see all" link or the empty view, fetches statuses the tab
     * does not have yet, and scrolls the list back under the sticky row. The adapter must already
     * hold this tab's experts, because the empty-view choice reads mAdapter.getData().
     */
    private void selectTab(int position) {
        if (mCurrentSelectIndex != NO_POSITION) {
            mTabViews.get(mCurrentSelectIndex).setSelected(false);
        }
        mTabViews.get(position).setSelected(true);
        mCurrentSelectIndex = position;
        HomeConsult.TabExpertsBean bean = getTabBean(position);
        if (bean.isLocal()) { // 根据定位获取专家----比较特殊，特殊处理
            // A local tab with no experts hides the "see all" link and shows the empty view
            // instead. The empty view is created and attached to the adapter once, then reused.
            if (mAdapter.getData().size() == 0) {
                consult_all_layout.setVisibility(View.GONE);
                if (mEmptyView == null) {
                    mEmptyView = new EmptyView(getContext());
                    mEmptyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mEmptyView.getStatus() == EmptyView.STATUS_PERMISSION) {
                                // 开启权限
                                getLocationHelper().openLocation();
                                // Makes the next checkLocationPermission call retry location once.
                                mNeedCheck = true;
                            } else if (mEmptyView.getStatus() == EmptyView.STATUS_FAIL) {
                                // 重新定位
                                getLocationHelper().startLocation();
                            } else if (mEmptyView.getStatus() == EmptyView.STATUS_NO_DATA) {
                                // Reached when location succeeded but found nothing; opens the
                                // full expert list.
                                FragmentActivity activity = mFragment.getActivity();
                                if (activity != null) {
                                    ConsultListActivity.start(activity);
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    mAdapter.setEmptyView(mEmptyView);
                }
                // needRequest false means location already ran and returned no experts, so a
                // no-data message is shown; otherwise the user is asked for permission.
                boolean isEmpty = !bean.needRequest;
                mEmptyView.setShowTipStatus(isEmpty ? EmptyView.STATUS_NO_DATA : EmptyView.STATUS_PERMISSION);
            } else {
                consult_all_layout.setVisibility(View.VISIBLE);
            }
            // A local tab fetches statuses only after location has supplied its experts.
            if (!bean.needRequest && bean.status == null) {
                requestStatus(bean, position);
            }
        } else {
            consult_all_layout.setVisibility(View.VISIBLE);
            // mCurrentSelectIndex already equals position at this point, so this reads the newly
            // selected tab's text.
            HomeConsult.TabExpertsBean lastBean = getTabBean(mCurrentSelectIndex);
            String content = lastBean == null ? null : lastBean.text;
            consult_all_view.setText(content);
            if (bean.status == null) {
                requestStatus(bean, position);
            }
        }
        // 被tab切换---需要显示在吸顶之下
        if (mNestedScrollView != null) {
            int curPos = mNestedScrollView.getScrollY();
            int tabTop = getTop();
            // With tabTop at 800 and scrollY at 1200, the view scrolls back to 800 so the new list
            // starts at its top. A scrollY of 500 is left alone.
            if (curPos > tabTop) {
                mNestedScrollView.scrollTo(0, tabTop);
            }
        }
    }

    private HomeConsult.TabExpertsBean getTabBean(int position) {
        // Returns null for NO_POSITION, any other out-of-range index, or when no data has been
        // set.
        if (mTabExperts != null && position >= 0 && position < mTabExperts.size()) {
            return mTabExperts.get(position);
        }
        return null;
    }

    /**
     * The result is stored on the bean, so returning to that tab reuses it. It is pushed to the
     * adapter only if that tab is still selected when it arrives. Errors are ignored, which leaves
     * status null, so the next selection tries again.
     */
    private void requestStatus(final HomeConsult.TabExpertsBean bean, final int position) {
        mFragment.getVm().status(bean.experts, new Observer<Map<String, ConsultItem.Status>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Map<String, ConsultItem.Status> value) {
                bean.status = value;
                if (mCurrentSelectIndex == position) {
                    mAdapter.reloadStatus(value);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private LocationHelper mLocationHelper;

    /**
     * Created on first use with the fragment, so setFragment must already have been called.
     */
    private LocationHelper getLocationHelper() {
        if (mLocationHelper == null) {
            mLocationHelper = new LocationHelper(mFragment);
            mLocationHelper.setLocationListener(this);
        }
        return mLocationHelper;
    }

    @Override
    public void onLocationPermissionDenied() {
        // Clears the list and selects the first local tab. Its needRequest is still true, so its
        // empty view shows the permission prompt.
        mAdapter.setNewData(null);
        if (mTabExperts != null) {
            int size = mTabExperts.size();
            for (int i = 0; i < size; i++) {
                if (mTabExperts.get(i).isLocal()) {
                    selectTab(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onStartLocation() {
        mFragment.showLoadingDialog(R.string.consult_location_ing);
    }

    @Override
    public void onLocationSuccess(boolean gps, String p, String c, String d) {
        // Ends the locating dialog; the expert request shows its own dialog from onSubscribe until
        // a result or an error arrives.
        mFragment.hideLoadingDialog();
        mFragment.getVm().localExpert(gps, p, c, d, new Observer<ConsultList>() {
            @Override
            public void onSubscribe(Disposable d) {
                mFragment.showLoadingDialog();
            }

            @Override
            public void onNext(ConsultList value) {
                mFragment.hideLoadingDialog();
                // The same list goes to the adapter and to the first local tab's bean, so
                // selectTab sees it and later tab switches reuse it.
                List<ConsultItem> data = value.experts;
                mAdapter.setNewData(data);
                if (mTabExperts != null) {
                    int size = mTabExperts.size();
                    for (int i = 0; i < size; i++) {
                        HomeConsult.TabExpertsBean bean = mTabExperts.get(i);
                        if (bean.isLocal()) {
                            // Clearing needRequest makes later taps on this tab switch to it
                            // directly, and lets selectTab show no-data and fetch statuses.
                            bean.needRequest = false;
                            bean.experts = data;
                            selectTab(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mFragment.hideLoadingDialog();
                // Errors are converted by ResponseError and shown as a toast; the list is left as
                // it was.
                UIUtils.makeToast(getContext(), ResponseError.errorCloud(e).detail);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onLocationFail() {
        mFragment.hideLoadingDialog();
        // The empty view exists only if an empty local tab was selected before; otherwise only the
        // toast appears.
        if (mEmptyView != null) {
            mEmptyView.setShowTipStatus(EmptyView.STATUS_FAIL);
        }
        UIUtils.makeToast(getContext(), R.string.consult_location_error);
    }

    private boolean mNeedCheck = false;

    /**
     * A one-shot check armed by the permission button in the empty view. It restarts location only
     * if the selected tab is still a local one that has no results.
     */
    public void checkLocationPermission() {
        if (mNeedCheck) {
            mNeedCheck = false;
            HomeConsult.TabExpertsBean bean = getTabBean(mCurrentSelectIndex);
            if (bean.isLocal() && bean.needRequest) {
                getLocationHelper().startLocation();
            }
        }
    }

    private EmptyView mEmptyView;

    /**
     * Placeholder for the local tab's empty list, with one message and one button whose wording
     * depends on the status.
     */
    public static class EmptyView extends FrameLayout implements OnClickListener {

        /**
         * Values stored by setShowTipStatus and read back by the click handler in selectTab to
         * choose its action.
         */
        public static final int STATUS_FAIL = 3;
        public static final int STATUS_NO_DATA = 2;
        public static final int STATUS_PERMISSION = 1;

        private TextView mTextView;
        private Button mButtonView;
        private int mStatus;
        private OnClickListener mListener;

        public EmptyView(@NonNull Context context) {
            this(context, null);
        }

        public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            LayoutInflater.from(context).inflate(R.layout.consult_view_expert_empty, this);
            mTextView = findViewById(R.id.consult_text_view);
            mButtonView = findViewById(R.id.consult_button_view);
            mButtonView.setOnClickListener(this);
        }

        /**
         * Failure hides the message and offers reload. Permission and no-data show a message; the
         * permission message is centered and its button opens settings, while no-data offers the
         * full expert list.
         */
        public void setShowTipStatus(int status) {
            this.mStatus = status;
            // fail不显示，noData/permission显示。默认显示.
            if (status == STATUS_FAIL) {
                mTextView.setVisibility(GONE);
                mButtonView.setText(R.string.consult_reload);
            } else {
                boolean needPermission = status == STATUS_PERMISSION;
                mTextView.setVisibility(VISIBLE);
                mTextView.setText(needPermission ? R.string.consult_tip_local_no_permission : R.string.consult_tip_local_no_data);
                mTextView.setGravity(needPermission ? Gravity.CENTER_HORIZONTAL : Gravity.NO_GRAVITY);
                mButtonView.setText(needPermission ? R.string.consult_open_permission : R.string.consult_see_all_expert);
            }
        }

        public int getStatus() {
            return mStatus;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Stores the listener without passing it to the frame, so only the inner button triggers
         * it and the rest of the placeholder stays inert.
         */
        @Override
        public void setOnClickListener(@Nullable OnClickListener l) {
            this.mListener = l;
        }
    }

    /**
     * One tab cell with a title and an underline; selection changes the text size and color and
     * shows the underline.
     */
    public static class TabView extends ConstraintLayout {

        private TextView mTitleView;
        private View mLineView;

        public TabView(Context context) {
            this(context, null);
        }

        public TabView(Context context, AttributeSet attrs) {
            super(context, attrs);
            LayoutInflater.from(context).inflate(R.layout.consult_item_tab_guide, this);
            mTitleView = findViewById(R.id.consult_title_view);
            mLineView = findViewById(R.id.consult_line_view);
            mLineView.setVisibility(INVISIBLE);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            // Selected titles use 16sp and the others 14sp.
            mTitleView.setTextSize(selected ? 16 : 14);
            mTitleView.setTextColor(getResources().getColor(selected ? R.color.colorAccent : R.color.title));
            mLineView.setVisibility(selected ? VISIBLE : INVISIBLE);
        }

        public void setTabTitle(String title) {
            mTitleView.setText(title);
        }

    }
}
