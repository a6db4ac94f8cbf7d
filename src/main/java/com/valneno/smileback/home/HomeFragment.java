/*
 * Fragment for the home screen. onViewCreated looks up the search header, status view,
 * pull-to-refresh layout, list and advert view, then calls onRefresh. onRefresh loads the home
 * blocks through HomeVM and, in parallel, the popup and float advert info. Results flow into the
 * status view, the search text, the adapter and the advert view. List scrolling feeds the search
 * header, video playback is paused when the fragment is hidden or stopped, and the tracking
 * properties name the screen "home".
 */
package com.valneno.smileback.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.AppViewScreenTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.course.view.CourseFooter;
import com.valneno.smileback.home.adapter.HomeAdapter;
import com.valneno.smileback.home.model.HomeData;
import com.valneno.smileback.home.model.HomeLink;
import com.valneno.smileback.home.model.HomePopupInfo;
import com.valneno.smileback.home.view.AdvertDialog;
import com.valneno.smileback.home.view.AdvertView;
import com.valneno.smileback.home.view.HomeSearchView;
import com.valneno.smileback.home.view.HomeVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends JDBaseFragment implements OnRefreshListener {

    /**
     * Created with the fragment and returned by getVM, so code given this fragment uses the same
     * HomeVM instance.
     */
    private HomeVM vm = new HomeVM();

    public HomeVM getVM() {
        return vm;
    }

    private StatusView mStatusView;
    private SmartRefreshLayout refresh;
    private RecyclerView home_list_view;

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // Every view field must be assigned before onRefresh at the end of this method, because
        // the request callbacks use mStatusView, refresh, home_search_view, mAdapter and
        // home_advert_view.
        home_search_view = view.findViewById(R.id.home_search_view);
        home_search_view.setFragment(this);

        mStatusView = view.findViewById(R.id.home_status_view);
        mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the status view reruns the full refresh, including the popup request.
                onRefresh(refresh);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        refresh = view.findViewById(R.id.home_refresh);
        refresh.setOnRefreshListener(this);

        home_list_view = view.findViewById(R.id.home_list_view);
        home_list_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The offset is the total distance scrolled from the top, not the dy of this
                // event, so the search view gets an absolute position.
                int scrollY = recyclerView.computeVerticalScrollOffset();
                home_search_view.onScrollChange(scrollY);
            }
        });

        // The footer is attached before binding, so it is present from the first layout.
        mAdapter = new HomeAdapter(getContext(), this);
        mAdapter.setFooterView(new CourseFooter(getContext()));
        mAdapter.bindToRecyclerView(home_list_view);

        home_advert_view = view.findViewById(R.id.home_activity_view);
        home_advert_view.setHomeFragment(this);

        // First load when the view is created; later loads come from pulling to refresh or tapping
        // the status view.
        onRefresh(refresh);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppViewScreenTrackHelper.getInstance().mainFragmentSetUserVisibleHint(this);
        if (!isVisibleToUser) {
            // Hiding the fragment, for example when another main tab is selected, pauses the last
            // playing video; onStop does the same.
            HomeVideoView.pauseLastVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppViewScreenTrackHelper.getInstance().mainFragmentResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        HomeVideoView.pauseLastVideo();
    }

    /**
     * The argument is ignored, so callers pass refresh. Both requests start on every call, and
     * each successful popup response can show a new dialog.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        vm.home(new ApiObserver<ApiResponse<HomeData>>() {
            @Override
            protected void onStart() {
                // The status view moves to 1 when the request starts, to 4 on success and to 2 on
                // error; the refresh animation is finished in both end states.
                mStatusView.setStatus(1);
            }

            @Override
            protected void onSuccess(ApiResponse<HomeData> response) {
                mStatusView.setStatus(4);
                refresh.finishRefresh();
                HomeData homeData = response.data;
                home_search_view.setSearchText(homeData.searchWord);
                // The adapter gets the whole list at once, already expanded and post-processed by
                // HomeVM.home before this callback runs.
                mAdapter.setNewData(homeData.list);
            }

            @Override
            protected void onError(ApiException e) {
                mStatusView.setStatus(2);
                refresh.finishRefresh();
                UIUtils.makeToast(getContext(), e.getMessage());
            }
        });
        refreshPopupInfo();
    }

    private HomePopupInfo mHomePopupInfo;
    private AdvertView home_advert_view;

    /**
     * Start and error are left empty, so a failed popup request leaves the advert view and dialogs
     * as they were, with no message shown.
     */
    private void refreshPopupInfo() {
        vm.homePopup(new ApiObserver<ApiResponse<HomePopupInfo>>() {

            @Override
            protected void onSuccess(ApiResponse<HomePopupInfo> response) {
                mHomePopupInfo = response.data;
                HomeLink popup = null;
                HomeLink floatInfo = null;
                // A null response body still reaches setHomeLink, with a null link.
                if (mHomePopupInfo != null) {
                    popup = mHomePopupInfo.popup;
                    floatInfo = mHomePopupInfo.floatInfo;
                }
                home_advert_view.setHomeLink(floatInfo);
                if (popup != null) {
                    Context context = getContext();
                    // getContext is null once the fragment is detached, and in that case the
                    // dialog is skipped.
                    if (context != null) {
                        AdvertDialog dialog = new AdvertDialog(context, HomeFragment.this, popup);
                        dialog.show();
                    }
                }
            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onStart() {

            }
        });
    }

    private HomeAdapter mAdapter;
    private HomeSearchView home_search_view;

    @Override
    public String getScreenUrl() {
        // Appends "home" to the base screen URL from the superclass.
        return super.getScreenUrl() + getTrackScreenName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = super.getTrackProperties();
        // Adds the page title ("首页", home page) and the screen and page names to the base tracking
        // properties.
        jsonObject.put("$title", "首页");
        jsonObject.put("$screen_name", getTrackScreenName());
        jsonObject.put("page_name", getTrackScreenName());
        return jsonObject;
    }

    private String getTrackScreenName() {
        return "home";
    }

}
