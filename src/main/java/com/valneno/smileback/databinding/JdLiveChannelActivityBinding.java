/*
 * Binds the jd_live_channel_activity layout, whose QMUIWindowInsetLayout root holds a
 * DrawerLayout, a top bar, two RecyclerViews, two SmartRefreshLayouts, two StatusViews, a
 * ConstraintLayout and an AppCompatTextView. The one-argument inflate delegates to the
 * three-argument form, which inflates and then calls bind. bind finds each of the ten children by
 * id, in field order, and builds the binding only when all are present. All fields are final, so a
 * binding stays tied to one view tree for its lifetime.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdLiveChannelActivityBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its concrete type, so callers get the QMUIWindowInsetLayout
     * without a cast.
     */
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    /**
     * Found among the root's descendants, not as the root itself.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final StatusView drawerStatus;

    @NonNull
    public final ConstraintLayout layoutRightDrawer;

    @NonNull
    public final QMUITopBarLayout mTopBar;

    @NonNull
    public final SmartRefreshLayout refreshDrawer;

    @NonNull
    public final RecyclerView rvLiveColumn;

    @NonNull
    public final RecyclerView rvLiveList;

    @NonNull
    public final SmartRefreshLayout srlLiveList;

    @NonNull
    public final StatusView statusLiveList;

    @NonNull
    public final AppCompatTextView tvColumnTitleInDrawer;

    /**
     * Private, so bind is the only way in, and bind passes each argument only after a non-null
     * check.
     */
    private JdLiveChannelActivityBinding(@NonNull QMUIWindowInsetLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull StatusView drawerStatus,
            @NonNull ConstraintLayout layoutRightDrawer, @NonNull QMUITopBarLayout mTopBar,
            @NonNull SmartRefreshLayout refreshDrawer, @NonNull RecyclerView rvLiveColumn,
            @NonNull RecyclerView rvLiveList, @NonNull SmartRefreshLayout srlLiveList,
            @NonNull StatusView statusLiveList, @NonNull AppCompatTextView tvColumnTitleInDrawer) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.drawerStatus = drawerStatus;
        this.layoutRightDrawer = layoutRightDrawer;
        this.mTopBar = mTopBar;
        this.refreshDrawer = refreshDrawer;
        this.rvLiveColumn = rvLiveColumn;
        this.rvLiveList = rvLiveList;
        this.srlLiveList = srlLiveList;
        this.statusLiveList = statusLiveList;
        this.tvColumnTitleInDrawer = tvColumnTitleInDrawer;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdLiveChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdLiveChannelActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attaching is requested, because addView
        // below does it. Passing parent still yields layout params suited to the parent's type.
        View root = inflater.inflate(R.layout.jd_live_channel_activity, parent, false);
        // Requires parent to be non-null when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveChannelActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.drawerLayout;
            // findChildViewById searches below rootView. Its generic result is cast at this
            // assignment, so a child of another class throws ClassCastException here.
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.drawerStatus;
            StatusView drawerStatus = ViewBindings.findChildViewById(rootView, id);
            if (drawerStatus == null) {
                break missingId;
            }

            id = R.id.layoutRightDrawer;
            ConstraintLayout layoutRightDrawer = ViewBindings.findChildViewById(rootView, id);
            if (layoutRightDrawer == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            QMUITopBarLayout mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.refreshDrawer;
            SmartRefreshLayout refreshDrawer = ViewBindings.findChildViewById(rootView, id);
            if (refreshDrawer == null) {
                break missingId;
            }

            // rvLiveColumn and rvLiveList have the same type, so only their ids tell them apart.
            // If the two ids were swapped in the layout, binding would still succeed.
            id = R.id.rvLiveColumn;
            RecyclerView rvLiveColumn = ViewBindings.findChildViewById(rootView, id);
            if (rvLiveColumn == null) {
                break missingId;
            }

            id = R.id.rvLiveList;
            RecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, id);
            if (rvLiveList == null) {
                break missingId;
            }

            id = R.id.srlLiveList;
            SmartRefreshLayout srlLiveList = ViewBindings.findChildViewById(rootView, id);
            if (srlLiveList == null) {
                break missingId;
            }

            id = R.id.statusLiveList;
            StatusView statusLiveList = ViewBindings.findChildViewById(rootView, id);
            if (statusLiveList == null) {
                break missingId;
            }

            id = R.id.tvColumnTitleInDrawer;
            AppCompatTextView tvColumnTitleInDrawer = ViewBindings.findChildViewById(rootView, id);
            if (tvColumnTitleInDrawer == null) {
                break missingId;
            }

            // The root is cast only after the ten lookups. A wrong root type therefore appears as
            // ClassCastException, not as the missing-view error.
            return new JdLiveChannelActivityBinding((QMUIWindowInsetLayout) rootView, drawerLayout,
                    drawerStatus, layoutRightDrawer, mTopBar, refreshDrawer, rvLiveColumn,
                    rvLiveList, srlLiveList, statusLiveList, tvColumnTitleInDrawer);
        }
        // If drawerLayout exists but drawerStatus does not, id here is R.id.drawerStatus and the
        // message ends in id/drawerStatus. getResourceName throws Resources.NotFoundException for
        // an id these Resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
