/*
 * Binds the jd_home_fragment_recommend layout, whose root is a FrameLayout, to typed references
 * for a refresh layout, a RecyclerView and a StatusView. Both inflate methods end in bind, which
 * finds the three views by ID in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdHomeFragmentRecommendBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshRecommend;

    @NonNull
    public final RecyclerView rvHomeChildPage;

    @NonNull
    public final StatusView statusView;

    private JdHomeFragmentRecommendBinding(@NonNull FrameLayout rootView,
                                           @NonNull SmartRefreshLayout refreshRecommend,
                                           @NonNull RecyclerView rvHomeChildPage,
                                           @NonNull StatusView statusView) {
        this.rootView = rootView;
        this.refreshRecommend = refreshRecommend;
        this.rvHomeChildPage = rvHomeChildPage;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdHomeFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot stays false so that the layout root, not the parent, reaches bind.
        // Attaching is done by hand just below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.jd_home_fragment_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeFragmentRecommendBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the lookup in progress, so a break leaves the failing ID in it.
        missingId: {
            id = R.id.refreshRecommend;
            SmartRefreshLayout refreshRecommend = ViewBindings.findChildViewById(rootView, id);
            if (refreshRecommend == null) {
                break missingId;
            }

            id = R.id.rvHomeChildPage;
            RecyclerView rvHomeChildPage = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeChildPage == null) {
                break missingId;
            }

            // This ID constant comes from the com.valneno.module.push R class rather than this
            // package's R. The search still runs over this root's descendants.
            id = com.valneno.module.push.R.id.statusView;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // Here the root is cast only after all three lookups succeed, so a root that is not a
            // FrameLayout fails with ClassCastException at this point.
            return new JdHomeFragmentRecommendBinding((FrameLayout) rootView, refreshRecommend,
                    rvHomeChildPage, statusView);
        }
        // For example, if rvHomeChildPage is absent, refreshRecommend is found and the break
        // leaves id as R.id.rvHomeChildPage, whose name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
