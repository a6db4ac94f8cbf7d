/*
 * Builds the consultation home screen. It wires a pull-to-refresh layout, a nested scroll view and
 * several section views, then loads one HomeConsult response through ConsultVM. That response is
 * split across the search bar, filter, expert tab and footer views. refresh() runs once at the end
 * of onViewCreated, and again on a pull or a tap of the status view. An unread-count observer on
 * the shared socket LiveData drives the search bar badge from view creation until onDestroyView,
 * while other lifecycle callbacks start and stop the filter view's rolling, check location
 * permission on the expert tab and report screen views for analytics.
 */
package com.valneno.smileback.consult;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.AppViewScreenTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.common.view.BackToTopView;
import com.valneno.smileback.common.view.SearchNav;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.consult.model.HomeConsult;
import com.valneno.smileback.consult.view.main.ConsultFilterTypeView;
import com.valneno.smileback.consult.view.main.ConsultGuideFooterView;
import com.valneno.smileback.consult.view.main.ConsultTabExpertView;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.share.ShareData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeConsultFragment extends JDBaseFragment {

    private StatusView consult_status_view;
    private SmartRefreshLayout consult_refresh_view;
    private ConsultFilterTypeView consult_guide_filter_view;
    private ConsultTabExpertView consult_tab_expert_view;
    private ConsultGuideFooterView consult_guide_footer_view;
    private SearchNav consult_search_view;
    /**
     * One view model per fragment instance; refresh() issues its request through it and getVm()
     * hands out the same instance.
     */
    private ConsultVM vm = new ConsultVM();
    /**
     * Kept so onDestroyView can detach exactly this observer; null whenever none is registered.
     */
    private Observer<Integer> unreadObserver;

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_home_consult;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // The first bar is moved by the refresh header below, while the sticky bar is handed to
        // the expert tab view together with the scroll view.
        ViewGroup consult_top_bar_layout = view.findViewById(R.id.consult_top_bar_layout);
        ViewGroup consult_top_bar_sticky_layout = view.findViewById(R.id.consult_top_bar_sticky_layout);
        consult_search_view = view.findViewById(R.id.consult_search_view);
        consult_search_view.setScreenAutoTracker(HomeConsultFragment.this);
        consult_search_view.setRightViewColor(Color.WHITE);
        // The cast requires the host activity to be a JDBaseActivity.
        consult_search_view.setActivity((JDBaseActivity) getActivity());
        // Must run after consult_search_view is assigned above, because registration resets its
        // badge before observing.
        registerUnreadMsg();
        consult_status_view = view.findViewById(R.id.consult_status_view);
        // Tapping the status view retries the load; onError only switches it to status 2 while it
        // is still shown.
        consult_status_view.setOnClickListener(v -> {
            HomeConsultFragment.this.refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        consult_refresh_view = view.findViewById(R.id.consult_refresh_view);
        consult_refresh_view.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                // keep the top bar following the pulled-down refresh header
                consult_top_bar_layout.setY(offset);
            }
        });
        // Pull-to-refresh reuses the same load; onNext and the toast branch of onError both call
        // finishRefresh so the header closes.
        consult_refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        consult_guide_filter_view = view.findViewById(R.id.consult_guide_filter_view);
        consult_tab_expert_view = view.findViewById(R.id.consult_tab_expert_view);
        consult_guide_footer_view = view.findViewById(R.id.consult_guide_footer_view);
        BackToTopView consult_back_top_view = view.findViewById(R.id.consult_back_top_view);
        NestedScrollView consult_scroll_view = view.findViewById(R.id.consult_scroll_view);
        consult_guide_filter_view.setScreenAutoTracker(this);
        consult_tab_expert_view.setScreenAutoTracker(this);
        consult_guide_footer_view.setScreenAutoTracker(this);
        consult_guide_filter_view.setFragment(this);
        consult_tab_expert_view.setFragment(this);
        consult_tab_expert_view.setScrollView(consult_scroll_view, consult_top_bar_sticky_layout);
        consult_back_top_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consult_scroll_view.scrollTo(0, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // On every scroll, the viewport height and vertical offset go to the back-to-top button,
        // and the offset goes to the expert tab view, which was given the sticky bar.
        consult_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int height = v.getMeasuredHeight();
                consult_back_top_view.onScrollChange(height, scrollY);
                consult_tab_expert_view.onScrollChange(scrollY);
            }
        });
        // Initial load, placed after every view field that the request callbacks touch has been
        // assigned.
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lets the shared tracking helper record this main-tab fragment each time its visibility
        // hint changes.
        AppViewScreenTrackHelper.getInstance().mainFragmentSetUserVisibleHint(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Depends on onViewCreated having assigned the view, and runs on every start, so
        // permission is checked again when the user comes back.
        consult_tab_expert_view.checkLocationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppViewScreenTrackHelper.getInstance().mainFragmentResume(this);
        // Rolling starts on each resume and is stopped in the matching onPause, so it never runs
        // while the fragment is paused.
        consult_guide_filter_view.startRoll();
    }

    @Override
    public void onPause() {
        super.onPause();
        consult_guide_filter_view.stopRoll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is bound to the activity's lifecycle, not the view's, so without this
        // removal it would keep updating a detached search bar and each recreated view would
        // register another one.
        if (unreadObserver != null) {
            MainVM.getInstance().socketManager.getUnreadLiveData().removeObserver(unreadObserver);
            unreadObserver = null;
        }
    }

    private void registerUnreadMsg() {
        // Clears any stale badge before the LiveData delivers its first value.
        consult_search_view.setBadgeNumber(0);
        // The activity is the lifecycle owner, and the observer is removed when this fragment's
        // view is destroyed. The context must be an AppCompatActivity.
        unreadObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null or zero count shows badge 0; any other value, for example 3, is shown
                // unchanged.
                if (integer != null && integer != 0) {
                    consult_search_view.setBadgeNumber(integer);
                } else {
                    consult_search_view.setBadgeNumber(0);
                }
            }
        };
        MainVM.getInstance().socketManager.getUnreadLiveData().observe((AppCompatActivity) getContext(), unreadObserver);
    }

    private void refresh() {
        // The observer maps the request onto the status view: status 1 when subscribed, 4 when
        // data arrives, 2 on an error while the view is shown.
        vm.homeConsult(new io.reactivex.Observer<HomeConsult>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                consult_status_view.setStatus(1);
            }

            @Override
            public void onNext(@NonNull HomeConsult homeConsult) {
                consult_status_view.setStatus(4);
                consult_refresh_view.finishRefresh();
                // Share data is tagged with this page's tracking title and key before reaching the
                // search bar; a null share is still passed on.
                ShareData shareData = homeConsult.share;
                if (shareData != null) {
                    shareData.setTrackInfo(null, "咨询师聚合页", "counselor_aggregation");
                }
                consult_search_view.setShare(shareData);
                consult_guide_filter_view.setData(homeConsult);
                consult_tab_expert_view.setData(homeConsult.expert_list);
                consult_guide_footer_view.setData(homeConsult);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // An error during the first load leaves the status view shown, so it switches
                // state and waits for a tap; an error after content is visible keeps that content,
                // closes the refresh header and shows the error detail as a toast.
                if (consult_status_view.isShow()) {
                    consult_status_view.setStatus(2);
                } else {
                    consult_refresh_view.finishRefresh();
                    ResponseError error = ResponseError.errorCloud(e);
                    UIUtils.makeToast(getContext(), error.detail);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Public so code holding this fragment can reach the same view model used for the home
     * request.
     */
    public ConsultVM getVm() {
        return vm;
    }

    @Override
    public String getScreenUrl() {
        // Appends the fixed screen name to the base URL, so the result always ends in
        // "consultation".
        return super.getScreenUrl() + getTrackScreenName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Starts from the base properties and overwrites the title, screen name and page name;
        // JSONObject.put replaces any existing key.
        JSONObject properties = super.getTrackProperties();
        properties.put("$title", "咨询师聚合页");
        properties.put("$screen_name", getTrackScreenName());
        properties.put("page_name", getTrackScreenName());
        return properties;
    }

    /**
     * Single source for the screen name used by both getScreenUrl and getTrackProperties.
     */
    private String getTrackScreenName() {
        return "consultation";
    }
}
