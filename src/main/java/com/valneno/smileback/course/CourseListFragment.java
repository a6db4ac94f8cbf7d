/*
 * Shows one category's courses inside a parent CourseFragment, which supplies the shared CourseVM.
 * The header holds banners and crowd/type tag selectors. A pull or autoRefresh runs onRefresh,
 * which calls loadData, and the server result is cached in mCourseList. Tag changes then filter
 * that cache locally instead of reloading. mLoading blocks overlapping loads, and mSuccess records
 * whether any load has delivered data. refresh(boolean, boolean) stores pending flags that the
 * private refresh consumes, and a user change disposes the running request and clears the cached
 * state.
 */
package com.valneno.smileback.course;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.course.model.Course;
import com.valneno.smileback.course.model.CourseList;
import com.valneno.smileback.course.view.CourseFooter;
import com.valneno.smileback.course.view.CourseHeader;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.model.User;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListFragment extends JDBaseFragment implements OnRefreshListener, AppContext.UserChangedListener {

    /**
     * Argument keys written by newInstance and read back in onAttach; the two must stay in step or
     * the fields come back null.
     */
    private static final String EXTRA_TAG_CATEGORY = "category";
    private static final String EXTRA_TAG_CROWD = "crowd";
    private static final String EXTRA_TAG_TYPE = "type";

    /**
     * Puts the category and both tag lists into the arguments Bundle, so onAttach can read them
     * back even when the fragment is recreated from its arguments.
     */
    public static CourseListFragment newInstance(String category, List<String> crowdTags, List<String> typeTags) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TAG_CATEGORY, category);
        bundle.putStringArrayList(EXTRA_TAG_CROWD, convertList(crowdTags));
        bundle.putStringArrayList(EXTRA_TAG_TYPE, convertList(typeTags));
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bundle.putStringArrayList needs an ArrayList, so any List is copied into one; a null list
     * becomes an empty list, so onAttach never reads a null tag list written here.
     */
    private static ArrayList<String> convertList(List<String> list) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (list != null) {
            arrayList.addAll(list);
        }
        return arrayList;
    }

    private String mTag;
    private List<String> mCrowdTags;
    private List<String> mTypeTags;

    /**
     * mSuccess turns true on the first delivered result and only onUserChanged clears it; mLoading
     * is true from loadData until onNext or onError and makes the private refresh a no-op.
     */
    private boolean mSuccess;
    private boolean mLoading;
    private CourseVM vm;
    /**
     * Subscription of the most recent request, disposed in onDestroy and onUserChanged to cancel a
     * load in flight.
     */
    private Disposable mDisposable;

    private CourseAdapter mAdapter = null;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private CourseHeader mHeaderView;
    private View mBackToTopView;

    /**
     * Last server result that filter reads from; null means nothing has loaded yet or a user
     * change cleared it, and in that case refresh always reloads.
     */
    private CourseList mCourseList;

    /**
     * Empty-state view, created once by addEmptyView on the first empty filter result and reused
     * afterwards; onUserChanged nulls it so a new one is built.
     */
    private StatusView mLoadingView;

    /**
     * Pending requests stored by refresh(boolean, boolean) and reset to false by the private
     * refresh once it gets past the mLoading check.
     */
    private boolean mForceRefresh;
    private boolean mResetTag;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Requires the parent to be a CourseFragment: the cast throws for any other parent type,
        // and a null parent throws NullPointerException.
        vm = ((CourseFragment) getParentFragment()).getCourseVM();

        // Assumes the arguments were set by newInstance; with no arguments, getArguments returns
        // null and the next line throws.
        Bundle arguments = getArguments();
        mTag = arguments.getString(EXTRA_TAG_CATEGORY);
        mCrowdTags = arguments.getStringArrayList(EXTRA_TAG_CROWD);
        mTypeTags = arguments.getStringArrayList(EXTRA_TAG_TYPE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener stays registered until onDestroy, so onUserChanged can arrive while no view
        // exists, which is why it checks isCreate.
        AppContext.getInstance().addUserListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContext.getInstance().removeUserListener(this);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        Context context = view.getContext();
        mRefreshLayout = view.findViewById(R.id.course_refresh);
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter = new CourseAdapter();
        // With these flags the header stays visible alongside the empty view, and the footer is
        // hidden while the list is empty.
        mAdapter.setHeaderFooterEmpty(true, false);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The click position is used directly as an index into getData(). The click is tracked
            // even if the fragment has lost its activity, but the link opens only with an activity
            // and a non-empty link.
            Course c = mAdapter.getData().get(position);
            CourseTrackUtil.courseHomeToCourse(c.course_id, c.title, c.link);
            if (getActivity() == null) {
                return;
            }
            if (!TextUtils.isEmpty(c.link)) {
                WebActivity.showWeb(c.link, getActivity());
            }
        });

        mHeaderView = new CourseHeader(context);
        mHeaderView.setCategoryTag(mTag);
        mHeaderView.setTags(mCrowdTags, mTypeTags);
        // Tracks which selector changed. If no load has succeeded yet, the cache is empty, so it
        // reloads instead of filtering; otherwise it refilters the cache with both current tags.
        mHeaderView.setOnTagChangedListener((isObjTag, objTag, typeTag) -> {
            if (isObjTag) {
                CourseTrackUtil.courseHomeObjTagSelect(mTag, objTag, typeTag);
            } else {
                CourseTrackUtil.courseHomeTypeTagSelect(mTag, objTag, typeTag);
            }
            if (!mSuccess) {
                refresh();
                return;
            }
            filter(objTag, typeTag);
        });
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.addFooterView(new CourseFooter(context));

        mRecyclerView = view.findViewById(R.id.course_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Reacts only when scrolling stops, and does nothing while the button's alpha is
                // strictly between 0 and 1, that is, during a fade.
                if (mBackToTopView != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mBackToTopView.getAlpha() > 0 && mBackToTopView.getAlpha() < 1) {
                        return;
                    }
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    if (firstPosition < 0) {
                        return;
                    }
                    float alpha = 1F;
                    // Estimates the scrolled distance as 140dp per row above the first visible
                    // one, with the header counted as position 0. For example, at density 2 and
                    // first position 5, 280px × 5 = 1400px; a list 1600px tall keeps the button
                    // hidden, while a 1200px list shows it.
                    if (SizeUtils.dp2px(140) * firstPosition <= recyclerView.getHeight()) {
                        alpha = 0F;
                    }
                    mBackToTopView.animate().alpha(alpha).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after the fade, so only a fully visible button can be tapped.
                            mBackToTopView.setClickable(mBackToTopView.getAlpha() == 1F);
                        }
                    }).start();
                }
            }
        });

        mAdapter.bindToRecyclerView(mRecyclerView);

        // Found after the scroll listener is added, which is why that listener null-checks it.
        mBackToTopView = view.findViewById(R.id.back_to_top);
        mBackToTopView.setAlpha(0F);
        mBackToTopView.setClickable(false);
        mBackToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecyclerView != null) {
                    if (mAdapter.getData().size() > 0) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The framework's onViewCreated. The first load starts only when the user-visible hint is set;
     * otherwise it waits for a refresh(boolean, boolean) call.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            refresh();
        }
    }

    /**
     * The flags are stored even before the view exists, so they take effect on a later private
     * refresh, for example from onViewCreated.
     */
    public void refresh(boolean forceRefresh, boolean resetTag) {
        mForceRefresh = forceRefresh;
        mResetTag = resetTag;
        if (!isCreate()) {
            return;
        }
        refresh();
    }

    /**
     * If a load is in flight it returns early, and the flags stay pending. A forced refresh, or a
     * missing cache, jumps to the top, hides the button and calls autoRefresh. Otherwise resetTag
     * clears the selected tags and refilters the cache. Both flags are cleared afterwards.
     */
    private void refresh() {
        if (mLoading) {
            return;
        }
        if (mForceRefresh || mCourseList == null) {
            mRecyclerView.scrollToPosition(0);
            mBackToTopView.setAlpha(0F);
            mBackToTopView.setClickable(false);
            // autoRefresh plays the refresh animation and calls onRefresh, which starts loadData.
            mRefreshLayout.autoRefresh();
        } else if (mResetTag) {
            mHeaderView.resetSelectedTag();
            filter(mHeaderView.getCrowTag(), mHeaderView.getTypeTag());
        }
        mForceRefresh = false;
        mResetTag = false;
    }

    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + "learns";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = super.getTrackProperties();
        jsonObject.put("$screen_name", "Course");
        jsonObject.put("$title", "课程");
        return jsonObject;
    }

    /**
     * CourseVM delivers on the main thread, so the callbacks below touch views and fields
     * directly.
     */
    private void loadData() {
        mLoading = true;
        vm.courseList(mTag, new Observer<CourseList>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(CourseList courseList) {
                // Caches the result, shows its banners, reapplies the currently selected tags and
                // ends the refresh animation.
                mSuccess = true;
                mLoading = false;
                mCourseList = courseList;
                mHeaderView.setBanners(courseList.banners);
                filter(mHeaderView.getCrowTag(), mHeaderView.getTypeTag());
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // On failure mCourseList and mSuccess keep their previous values; the toast needs
                // a context, and finishRefresh(false) ends the animation as failed.
                mLoading = false;
                if (getContext() != null) {
                    UIUtils.makeToast(getContext(), R.string.common_loading_fail);
                }
                mRefreshLayout.finishRefresh(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Rebuilds the shown list from the cache. A course stays only if the crowd tag is empty or in
     * its object_tags, and the type tag is empty or equal to its type_tag. For example, crowd "A"
     * with an empty type keeps every course tagged "A", whatever its type. A null cache or a null
     * course list gives an empty list.
     */
    private void filter(String crowTag, String typeTag) {
        List<Course> courseList = new ArrayList<>();
        if (mCourseList != null) {
            List<Course> list = mCourseList.courses;
            int size = list == null ? 0 : list.size();
            for (int i = 0; i < size; i++) {
                Course course = list.get(i);
                if (!TextUtils.isEmpty(crowTag)) {
                    if (course.object_tags == null || !course.object_tags.contains(crowTag)) {
                        continue;
                    }
                }
                if (!TextUtils.isEmpty(typeTag) && !typeTag.equals(course.type_tag)) {
                    continue;
                }
                courseList.add(course);
            }
        }
        mAdapter.setNewData(courseList);
        // Rows up to the last visible position skip the adapter's load animation, so rows already
        // on screen do not animate again.
        mAdapter.setNotDoAnimationCount(findLastVisibleItemPosition());
        mHeaderView.setCourseCount(courseList.size());

        // Creates the empty view once, on the first empty result; later empty results reuse it.
        if (courseList.size() == 0 && mLoadingView == null) {
            addEmptyView();
        }
        // Every refilter starts the list at the top with the back-to-top button hidden and
        // disabled.
        mRecyclerView.scrollToPosition(0);
        mBackToTopView.setAlpha(0F);
        mBackToTopView.setClickable(false);
    }

    /**
     * Builds a 250dp-tall status view with the course no-data layout and installs it as the
     * adapter's empty view; this is skipped when the fragment has no activity.
     */
    private void addEmptyView() {
        if (getActivity() == null) {
            return;
        }
        mLoadingView = new StatusView(getActivity());
        mLoadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(250)));
        mLoadingView.setNoDataLayoutId(R.layout.course_status_no_data);
        mLoadingView.setStatus(3);
        mAdapter.setEmptyView(mLoadingView);
    }

    /**
     * Relies on the LinearLayoutManager set in onViewCreated; the result is -1 when no row is
     * visible.
     */
    private int findLastVisibleItemPosition() {
        return ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Before reloading, the tags are reset and the full cached list is shown at once, so a
        // filtered list does not stay on screen under the reset tags.
        mHeaderView.resetSelectedTag();
        if (mCourseList != null) {
            mAdapter.setNewData(mCourseList.courses);
            mHeaderView.setCourseCount(mCourseList.courseSize());
        }
        mBackToTopView.setAlpha(0F);
        mBackToTopView.setClickable(false);
        loadData();
    }

    @Override
    public void onUserChanged(User user, boolean isLogin) {
        // State is cleared before the isCreate check, so a view created later starts from scratch.
        // A load still running for the previous user is cancelled and, if the view exists, started
        // again below.
        boolean wasLoading = mLoading;
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mLoading = false;
        mSuccess = false;
        mCourseList = null;
        mLoadingView = null;
        if (!isCreate()) {
            return;
        }
        // Clears the header and list, and stops the adapter from showing its empty view for the
        // cleared list.
        mHeaderView.setBanners(null);
        mHeaderView.resetSelectedTag();
        mHeaderView.setCourseCount(0);
        mAdapter.isUseEmpty(false);
        mAdapter.setNewData(null);
        // Either branch reloads: loadData restarts the cancelled request directly, and refresh
        // sees mCourseList as null and calls autoRefresh.
        if (wasLoading) {
            loadData();
        } else {
            refresh();
        }
    }
}
