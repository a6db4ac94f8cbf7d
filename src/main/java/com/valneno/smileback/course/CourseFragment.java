/*
 * Course home screen: a left tag list chooses a category, and a ViewPager of CourseListFragment
 * pages shows that category. refresh() loads CourseData through CourseVM, fills the tag adapter
 * and the pager adapter from the same category list, then selects index 0. Later visibility or
 * resume events call update(), which asks the current page to refresh and passes whether five
 * minutes have passed since the last check. Login state gates the message and my-courses entries.
 */
package com.valneno.smileback.course;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.AppViewScreenTrackHelper;
import com.valneno.smileback.common.view.IconMsgView;
import com.valneno.smileback.common.view.IconView;
import com.valneno.smileback.common.view.NavBar;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.course.model.CourseData;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.main.share.ShareDialog;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.model.User;
import com.valneno.smileback.user.msg.MsgActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseFragment extends JDBaseFragment implements AppContext.UserChangedListener {
    private NavBar mNavBar;
    private IconMsgView mMsgView;
    private ViewPager mViewPager;
    private CourseListAdapter mCourseListAdapter;
    private CourseCategoryAdapter mTagAdapter;
    private StatusView mStatusView;
    private CourseVM vm = new CourseVM();
    private IconView mShareView;
    private ShareData mShareData;
    private String mMineLink;
    private View mMineView;
    /**
     * Uptime of the last needUpdate() call, 0 until the first one.
     */
    private long mLastUpdateTime;
    /**
     * Five minutes in milliseconds (300,000).
     */
    private static final int REFRESH_TIME = 5 * 60 * 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the listener follows the fragment's
        // lifetime rather than the view's.
        AppContext.getInstance().addUserListener(this);
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        mNavBar = view.findViewById(R.id.nav_bar);
        mNavBar.setTitle(view.getResources().getString(R.string.course_all));
        mNavBar.addRightView(createMsgView());

        mCourseListAdapter = new CourseListAdapter(getChildFragmentManager());
        mViewPager = view.findViewById(R.id.view_pager);
        mViewPager.setAdapter(mCourseListAdapter);

        mMineView = view.findViewById(R.id.mine);
        // The selected tag is tracked before any check, and the click is reported to the analytics
        // helper on every exit path, including no activity and not logged in.
        mMineView.setOnClickListener(v -> {
            CourseTrackUtil.courseHomeToMyCourse(mTagAdapter.getSelectedTag());
            FragmentActivity activity = getActivity();
            if (activity == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Without a current user the login screen is shown instead of the my-courses web page.
            if (AppContext.getInstance().getCurrentUser() == null) {
                showLogin();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            WebActivity.showWeb(mMineLink, activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mStatusView = view.findViewById(R.id.status_view);
        mStatusView.setBackgroundColor(getResources().getColor(R.color.background));
        mStatusView.setOnClickListener(v -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mTagAdapter = new CourseCategoryAdapter();
        // Tag clicks move the pager to the same index, because both adapters are filled from the
        // same category_tags list.
        mTagAdapter.setOnItemClickListener((adapter, view1, position) -> {
            selectedTag(position);
            CourseTrackUtil.courseHomeContentTagSelect(mTagAdapter.getSelectedTag());
        });
        RecyclerView tagList = view.findViewById(R.id.course_category_list);
        tagList.setLayoutManager(new LinearLayoutManager(getContext()));
        mTagAdapter.bindToRecyclerView(tagList);

        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContext.getInstance().removeUserListener(this);
    }

    @Override
    public void onUserChanged(User user, boolean reLogin) {
    }

    @Override
    public void onReceiveUnread(int count) {
        super.onReceiveUnread(count);
        // The badge may arrive before the view exists, hence the isCreate and null checks.
        if (isCreate() && mMsgView != null) mMsgView.setBadgeNumber(count);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppViewScreenTrackHelper.getInstance().mainFragmentSetUserVisibleHint(this);
        // Refreshes only when the fragment is both resumed and visible; onResume covers the case
        // where these happen in the opposite order.
        if (isResumed() && isVisibleToUser) {
            update();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppViewScreenTrackHelper.getInstance().mainFragmentResume(this);
        if (getUserVisibleHint()) update();
    }

    private void update() {
        int position = mViewPager.getCurrentItem();
        // Before data loads, getCount() is 0 and getItem would read a null tag list, so this guard
        // skips the call.
        if (position < mCourseListAdapter.getCount())
            mCourseListAdapter.getItem(position).refresh(needUpdate(), false);
    }

    private boolean needUpdate() {
        long currentTime = SystemClock.uptimeMillis();
        // Example: last check at 100,000 ms and now 450,000 ms gives 350,000 > 300,000, so true;
        // the first call compares against 0 and is true once uptime exceeds five minutes.
        boolean need = currentTime - mLastUpdateTime > REFRESH_TIME;
        // The timestamp is reset on every call, even when false is returned, so frequent checks
        // keep pushing the next refresh back.
        mLastUpdateTime = currentTime;
        return need;
    }

    private View createMsgView() {
        mMsgView = new IconMsgView(getContext());
        mMsgView.setOnClickListener(view -> {
            if (AppContext.getInstance().getCurrentUser() == null) showLogin();
            else show(MsgActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return mMsgView;
    }

    private View createShareView() {
        mShareView = new IconView(getContext());
        mShareView.setText(R.string.icon_share);

        // Clicks do nothing but report analytics while mShareData is null.
        mShareView.setOnClickListener(v -> {
            if (mShareData != null) {
                ShareDialog dialog = new ShareDialog(getContext());
                dialog.share = mShareData;
                dialog.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return mShareView;
    }

    private void selectedTag(int position) {
        String oldTag = mTagAdapter.getSelectedTag();
        mTagAdapter.selected(position);
        // Compared after selecting: clicking the already-selected tag gives true and forces the
        // page refresh, and the short-circuit then leaves needUpdate() and its timestamp
        // untouched.
        boolean isSameTag = TextUtils.equals(oldTag, mTagAdapter.getSelectedTag());
        mViewPager.setCurrentItem(position, false);
        mCourseListAdapter.getItem(position).refresh(isSameTag || needUpdate(), true);
    }

    public CourseVM getCourseVM() {
        return vm;
    }

    private void refresh() {
        vm.courseData(new Observer<CourseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mStatusView.setStatus(1);
            }

            @Override
            public void onNext(CourseData courseData) {
                mStatusView.setStatus(4);
                mShareData = courseData.share_data;
                mMineLink = courseData.mine_courses;
                if (mShareData != null && mShareView == null)
                    mNavBar.addRightView(createShareView());
                // Both adapters must get the data before selectedTag(0), which reads item 0 from
                // the tag adapter and asks the pager adapter for page 0.
                mTagAdapter.setNewData(courseData.category_tags);
                mCourseListAdapter.setData(courseData.category_tags, courseData.object_tags, courseData.type_tags);
                selectedTag(0);
                // The my-courses entry is hidden when the server sends no link.
                if (TextUtils.isEmpty(courseData.mine_courses)) mMineView.setVisibility(View.GONE);
                else mMineView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                mStatusView.setStatus(2);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public String getScreenUrl() {
        // Appends to the base screen URL with no separator of its own.
        return super.getScreenUrl() + "learns";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = super.getTrackProperties();
        // Adds the screen name and title keys to the base tracking properties.
        properties.put("$screen_name", "Course");
        properties.put("$title", "课程");
        return properties;
    }
}
