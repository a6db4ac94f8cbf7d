/*
 * A user-page fragment that shows a header for the current user, a list from UserAdapter and two
 * footers, and reloads its data each time it resumes. It subscribes to AppContext user changes in
 * onCreate and unsubscribes in onDestroy. A change records whether the next refresh must clear the
 * list and request course data again. The user call to UserVM updates the header and swaps in
 * vm.items. Tapping a task row opens its link in WebActivity; other rows go to handleItem.
 */
package com.valneno.smileback.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.BaseActivity;
import com.valneno.smileback.base.BaseFragment;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.course.view.CourseFooter;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.user.model.User;
import com.valneno.smileback.user.model.UserData;
import com.valneno.smileback.user.model.UserItem;
import com.valneno.smileback.user.view.UserHeader;
import com.valneno.smileback.user.view.UserLoadingView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserFragment extends BaseFragment
        implements AppContext.UserChangedListener, BaseQuickAdapter.OnItemClickListener {
    private UserHeader header;
    private UserAdapter adapter;
    private UserVM vm;

    /**
     * Starts true, so the first refresh clears the list and requests courses. onUserChanged can
     * set it again, and onRefresh resets it once it has acted on it.
     */
    private boolean userChanged;

    public UserFragment() {
        super();
        adapter = new UserAdapter();
        vm = new UserVM();
        userChanged = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        header = new UserHeader(getContext());
        // The header stays disabled until the first user response enables it.
        header.setEnabled(false);
        header.fragment = this;
        header.setUser(AppContext.getInstance().getCurrentUser());

        adapter.openLoadAnimation();

        adapter.addHeaderView(header);

        adapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.user_footer, null));
        adapter.addFooterView(new CourseFooter(getContext()));

        adapter.setOnItemClickListener(this);

        // Registered here and removed in onDestroy, so the listener follows the fragment's
        // lifetime rather than its view's.
        AppContext.getInstance().addUserListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user, null);

        RecyclerView loading = rootView.findViewById(R.id.user_list);
        loading.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(loading);

        // The loading view shows while the adapter's data are empty, for example right after
        // onRefresh clears them.
        adapter.setEmptyView(new UserLoadingView(getActivity()));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppContext.getInstance().removeUserListener(this);
    }

    @Override
    public void onUserChanged(User user, boolean userChanged) {
        // Callbacks can arrive after the activity is gone. In that case neither the flag nor the
        // header is updated.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        this.userChanged = userChanged;
        header.setUser(user);
    }

    private void onRefresh() {
        if (userChanged) {
            // Clearing the data brings back the loading empty view until the user response fills
            // the list.
            adapter.setNewData(null);

            userChanged = false;
            // vm.course(true) is called without a callback, so its result is not handled here.
            vm.course(true);
        }

        // The user request runs on every resume, whatever the flag says.
        vm.user(new Observer<Response<UserData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<UserData> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                header.setEnabled(true);
                header.setUser(response.data.user);

                adapter.setNewData(vm.items);
            }

            @Override
            public void onError(Throwable e) {
                // Errors appear only as a toast with the exception message, and are dropped once
                // the fragment has no context.
                if (getContext() == null) return;

                UIUtils.makeToast(getContext(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from this fragment's own adapter field, not the callback parameter. A
        // null item or a missing activity ends the handler.
        UserItem item = this.adapter.getItem(position);
        if (item == null || getActivity() == null) return;

        // Task rows take priority: an item with both task and item set opens the task link.
        if (item.task != null) {
            WebActivity.showWeb(item.task.link, getActivity());
        } else if (item.item != null) {
            UserAdapter.handleItem(item.item, (BaseActivity) getActivity());
        }
    }
}
