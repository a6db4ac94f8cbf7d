/*
 * Binds the jd_home_fragmnet_platform_column layout, rooted in a FrameLayout, to a refresh layout,
 * a RecyclerView and a StatusView. Either inflate method feeds the inflated root to bind, which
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

public final class JdHomeFragmnetPlatformColumnBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshPlatformColumn;

    @NonNull
    public final RecyclerView rvColumnWorks;

    @NonNull
    public final StatusView statusPlatformColumn;

    private JdHomeFragmnetPlatformColumnBinding(@NonNull FrameLayout rootView,
                                                @NonNull SmartRefreshLayout refreshPlatformColumn,
                                                @NonNull RecyclerView rvColumnWorks,
                                                @NonNull StatusView statusPlatformColumn) {
        this.rootView = rootView;
        this.refreshPlatformColumn = refreshPlatformColumn;
        this.rvColumnWorks = rvColumnWorks;
        this.statusPlatformColumn = statusPlatformColumn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdHomeFragmnetPlatformColumnBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes of the XML root have no parent to form
        // LayoutParams and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeFragmnetPlatformColumnBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root for bind. A true
        // attachToParent then calls addView, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.jd_home_fragmnet_platform_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeFragmnetPlatformColumnBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the lookup that failed and jumps past the return to the error
        // path.
        missingId: {
            id = R.id.refreshPlatformColumn;
            SmartRefreshLayout refreshPlatformColumn = ViewBindings.findChildViewById(rootView, id);
            if (refreshPlatformColumn == null) {
                break missingId;
            }

            id = R.id.rvColumnWorks;
            RecyclerView rvColumnWorks = ViewBindings.findChildViewById(rootView, id);
            if (rvColumnWorks == null) {
                break missingId;
            }

            id = R.id.statusPlatformColumn;
            StatusView statusPlatformColumn = ViewBindings.findChildViewById(rootView, id);
            if (statusPlatformColumn == null) {
                break missingId;
            }

            // The FrameLayout cast comes after the lookups, so a root of another type fails here
            // with ClassCastException.
            return new JdHomeFragmnetPlatformColumnBinding((FrameLayout) rootView, refreshPlatformColumn,
                    rvColumnWorks, statusPlatformColumn);
        }
        // For example, if statusPlatformColumn is absent, the break happens at the third lookup,
        // and this is that ID's resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
