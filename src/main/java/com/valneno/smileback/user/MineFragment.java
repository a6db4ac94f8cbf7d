/*
 * Shows the signed-in user's profile header, a to-do panel, two grids of menu entries, a two-image
 * banner and footer links, and turns taps into web pages or native screens. Data flows from
 * UserVM's two requests into the views on the main thread. The profile response is kept in
 * mUserData so later taps can swap a built-in link for a server-supplied one. The fragment listens
 * for user changes from onCreate to onDestroy, and onResume, pull-to-refresh and a reported
 * account change all go through refresh(). Entries that need an account check the current user
 * first and open the login prompt if there is none.
 */
package com.valneno.smileback.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.AppViewScreenTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.main.media.JDMediaDownloadActivity;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.main.share.JDShareDialog;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.listen.ListenActivity;
import com.valneno.smileback.user.menu.model.Item;
import com.valneno.smileback.user.model.MineMenu;
import com.valneno.smileback.user.model.User;
import com.valneno.smileback.user.model.UserData;
import com.valneno.smileback.user.view.MineTodoView;
import com.valneno.smileback.user.view.MineUserView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends JDBaseFragment implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener,
        AppContext.UserChangedListener,
        OnBannerListener {

    private MineMenuAdapter mMenu1Adapter;
    private MineMenuAdapter mMenu2Adapter;

    private Banner mBannerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private MineUserView mMineUserView;
    private MineTodoView mMineTodoView;

    /**
     * Last profile response, null until the first profile request succeeds and reset to null on
     * sign-out; click handlers read it to replace default links with server ones.
     */
    private UserData mUserData;

    private UserVM vm = new UserVM();

    /**
     * Starts true so the first refresh also makes the course call; onUserChanged sets it from the
     * listener's flag and refresh clears it after use.
     */
    private boolean userChanged = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and removing in onDestroy ties the listener to the fragment's whole
        // lifetime, so onUserChanged guards against the header view not existing yet.
        AppContext.getInstance().addUserListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContext.getInstance().removeUserListener(this);
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View inView) {
        super.onViewCreated(inView);

        mSwipeRefreshLayout = inView.findViewById(R.id.swipe_refresh_view);

        mMineUserView = inView.findViewById(R.id.mine_user_view);
        mMineUserView.setMineFragment(this);

        mMineTodoView = inView.findViewById(R.id.mine_todo_view);
        mMineTodoView.setMineFragment(this);

        RecyclerView menu1ListView = inView.findViewById(R.id.mine_menu1_list_view);
        // Nested scrolling is turned off so the list does not take scroll gestures itself and
        // moves with the page.
        menu1ListView.setNestedScrollingEnabled(false);
        // True builds the first grid of five entries, false the second of three; both adapters
        // report taps to this fragment, which tells them apart by reference in onItemClick.
        mMenu1Adapter = new MineMenuAdapter(true);
        mMenu1Adapter.bindToRecyclerView(menu1ListView);
        mMenu1Adapter.setOnItemClickListener(this);

        RecyclerView menu2ListView = inView.findViewById(R.id.mine_menu2_list_view);
        menu2ListView.setNestedScrollingEnabled(false);
        mMenu2Adapter = new MineMenuAdapter(false);
        mMenu2Adapter.bindToRecyclerView(menu2ListView);
        mMenu2Adapter.setOnItemClickListener(this);

        mBannerView = inView.findViewById(R.id.banner_view);
        // The banner items are drawable resource ids rather than URLs, so the loader casts the
        // path back to Integer and sets the resource directly.
        mBannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Integer drawableRes = (Integer) path;
                if (drawableRes != null) {
                    imageView.setImageResource(drawableRes);
                }
            }
        });
        mBannerView.setOnBannerListener(this);
        // Order matters: OnBannerClick maps position 0 to the first banner path and every other
        // position to the second.
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.mine_banner1);
        images.add(R.drawable.mine_banner2);
        mBannerView.setImages(images);
        mBannerView.start();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        inView.findViewById(R.id.cooperation_view).setOnClickListener(this);
        inView.findViewById(R.id.dow_center_view).setOnClickListener(this);
        inView.findViewById(R.id.recommend_view).setOnClickListener(this);

        // The header is filled from the locally stored user right away; the to-do panel stays
        // hidden until a to-do response carries something to show.
        mMineUserView.setUser(AppContext.getInstance().getCurrentUser());
        mMineTodoView.setVisibility(View.GONE);

        setCopyright(inView);
    }

    private void setCopyright(View select) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        if (year < 2019) {
            year = 2019;
        }
        String cr = getString(R.string.about_copyright, String.valueOf(year));
        TextView copyrightView = select.findViewById(R.id.copyright_view);
        copyrightView.setText(cr);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppViewScreenTrackHelper.getInstance().mainFragmentSetUserVisibleHint(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppViewScreenTrackHelper.getInstance().mainFragmentResume(this);

        refresh();
    }

    /**
     * Fires both requests on every call; the profile response feeds the header details and
     * mUserData, while the to-do response resets the header's user and toggles the to-do panel.
     * The view tag records that the spinner was shown once: whichever request subscribes first on
     * the first call turns it on, later calls leave it off, and only the profile callbacks turn it
     * off again.
     */
    private void refresh() {
        if (userChanged) {
            userChanged = false;
            vm.course(true);
        }
        vm.user(new Observer<Response<UserData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mSwipeRefreshLayout.getTag() == null) {
                    mSwipeRefreshLayout.setTag(true);
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onNext(Response<UserData> response) {
                // Stopping the spinner here also ends the one a pull-to-refresh gesture started.
                mSwipeRefreshLayout.setRefreshing(false);

                UserData userData = response.data;
                mUserData = userData;
                mMineUserView.setUserData(userData);
            }

            @Override
            public void onError(Throwable e) {
                mSwipeRefreshLayout.setRefreshing(false);

                // The error is converted to a displayable detail and shown as a toast; mUserData
                // keeps its previous value.
                ResponseError responseError = ResponseError.errorCloud(e);
                UIUtils.makeToast(getContext(), responseError.detail);
            }

            @Override
            public void onComplete() {

            }
        });

        vm.todo(new Observer<Response<UserData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mSwipeRefreshLayout.getTag() == null) {
                    mSwipeRefreshLayout.setTag(true);
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onNext(Response<UserData> response) {
                UserData userData = response.data;
                mMineUserView.setUser(userData.user);
                if (userData.todo == null) {
                    mMineTodoView.setVisibility(View.GONE);
                } else {
                    mMineTodoView.setTodo(userData.todo);
                    mMineTodoView.setVisibility(View.VISIBLE);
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

    @Override
    public void onClick(View view) {
        // Every path reports the click to the analytics auto-tracker exactly once: the early
        // return reports it itself, and the other paths reach the call at the end.
        JDBaseActivity activity = (JDBaseActivity) getActivity();
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        switch (view.getId()) {
            case R.id.recommend_view:
                MineTrackHelper.track(this).track("recommend");
                recommend(activity);
                break;
            case R.id.dow_center_view:
                // The title doubles as the lookup key for the server item and as the selector of
                // the fallback path in bottomClick, so it must match both exactly.
                String downTitle = "入驻与认证";
                MineTrackHelper.track(this).track("apply_notic");
                bottomClick(activity, downTitle);
                break;
            case R.id.cooperation_view:
                String cooperationTitle = "学术研究合作";
                MineTrackHelper.track(this).track("academic");
                bottomClick(activity, cooperationTitle);
                break;
            default:
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Chooses a fallback path from the title; any title other than the cooperation one falls back
     * to the download-center path. It then prefers the link of the server item with that title
     * when profile data is loaded. Example: before the profile request returns, the
     * download-center row opens URL_DOW_CENTER; afterwards it opens the item's link if the profile
     * contains that title.
     */
    private void bottomClick(JDBaseActivity activity, String title) {
        String URL = MineConstants.URL_COOPERATION;
        if (!"学术研究合作".equals(title)) {
            URL = MineConstants.URL_DOW_CENTER;
        }
        if (mUserData != null) {
            Item menu = mUserData.getItem(title);
            if (menu != null) {
                URL = menu.link;
            }
        }
        WebActivity.showWeb(URL, activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JDBaseActivity activity = (JDBaseActivity) getActivity();
        if (activity == null) {
            return;
        }

        // Taps from both grids arrive here, and the adapter reference decides which list the
        // position indexes into.
        MineMenu menu;
        if (adapter == mMenu1Adapter) {
            menu = mMenu1Adapter.getItem(position);
        } else {
            menu = mMenu2Adapter.getItem(position);
        }
        String type = menu.type;

        // Tracking happens before the login check, so taps by a signed-out user are counted too.
        trackMenu(menu.title);

        // The two entries without links open native screens and return even when nobody is signed
        // in, so they never reach the web handling below.
        if ("hotline".equals(type)) {
            if (isLogin()) {
                ListenActivity.startRecord(activity);
            }
            return;
        }
        if ("offlineCache".equals(type)) {
            if (isLogin()) {
                activity.show(JDMediaDownloadActivity.class);
            }
            return;
        }
        // Other entries open their built-in link. When profile data has a server item keyed by the
        // entry's type, that item's link is used instead. Here the key is the type, whereas
        // bottomClick keys by title.
        if (isLogin()) {
            String url = menu.link;
            if (mUserData != null) {
                Item item = mUserData.getItem(type);
                if (item != null) {
                    url = item.link;
                }
            }
            WebActivity.showWeb(url, activity);
        }
    }

    /**
     * Maps menu titles to fixed analytics event names; every title the two adapters define has a
     * case, and any other or empty title is not tracked.
     */
    private void trackMenu(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        String trackName = null;
        switch (title) {
            case "我的咨询":
                trackName = "counselings";
                break;
            case "我的课程":
                trackName = "mine_courses";
                break;
            case "订单":
                trackName = "orders";
                break;
            case "我的测评":
                trackName = "mine_test";
                break;
            case "收藏":
                trackName = "collect";
                break;
            case "我的热线":
                trackName = "mine_listening";
                break;
            case "离线缓存":
                trackName = "download";
                break;
            case "我的问答":
                trackName = "mine_questions";
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(trackName)) {
            MineTrackHelper.track(this).track(trackName);
        }
    }

    /**
     * When nobody is signed in, it opens the login prompt before returning false, so callers only
     * skip their action.
     */
    private boolean isLogin() {
        User user = AppContext.getInstance().getCurrentUser();
        if (user == null) {
            showLogin();
            return false;
        }
        return true;
    }

    /**
     * Shares a link built from the web base URL plus the story page and fixed tracking parameters;
     * the title, body and extra Weibo text come from string resources.
     */
    private void recommend(Activity activity) {
        ShareData share = new ShareData();
        share.type = "link";
        share.link = JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB)
                + "about_story"
                + "?utm_source=recommend&utm_medium=recommend&utm_campaign=app_download&utm_content=recommend&utm_term=app_download";
        share.title = activity.getString(R.string.share_recommend_title);
        share.content = activity.getString(R.string.share_recommend_content);
        share.weiboText = activity.getString(R.string.share_recommend_text);

        JDShareDialog.showDialog(activity, share);
    }

    @Override
    public void OnBannerClick(int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Event names are 1-based: position 0 is reported as banner-1, position 1 as banner-2.
        MineTrackHelper.track(this).track("banner-" + (position + 1));

        String URL = MineConstants.URL_MINE_BANNER1;
        if (position != 0) {
            URL = MineConstants.URL_MINE_BANNER2;
        }
        WebActivity.showWeb(URL, activity);
    }

    /**
     * Only a true changed flag triggers refresh; the flag is also stored so that refresh repeats
     * the course call. The view update is skipped while mMineUserView is null, before
     * onViewCreated. A null user also drops the cached profile so links stop coming from the
     * previous account.
     */
    @Override
    public void onUserChanged(User user, boolean changed) {
        userChanged = changed;
        if (mMineUserView != null) {
            mMineUserView.setUser(user);
            if (user == null) {
                mUserData = null;
                mMineUserView.setUserData(null);
            }
        }
        if (changed) {
            refresh();
        }
    }

    /**
     * Reads the current user at call time, so the same fragment reports a different title before
     * and after sign-in.
     */
    private String getTrackTitle() {
        String trackTitle = "我的-未登录";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) {
            trackTitle = "我的-已登录";
        }
        return trackTitle;
    }

    /**
     * Gives my when signed out and my_login when signed in, read fresh on each call.
     */
    private String getTrackScreenName() {
        String trackScreenName = "my";
        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) {
            trackScreenName = "my_login";
        }
        return trackScreenName;
    }

    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + getTrackScreenName();
    }

    /**
     * Adds title, screen name and page name to the base properties; the last two always carry the
     * same value.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = super.getTrackProperties();
        properties.put("$title", getTrackTitle());
        properties.put("$screen_name", getTrackScreenName());
        properties.put("page_name", getTrackScreenName());

        return properties;
    }
}
