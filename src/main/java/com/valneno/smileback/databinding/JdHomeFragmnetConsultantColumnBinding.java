/*
 * Binds the jd_home_fragmnet_consultant_column layout, rooted in a ConstraintLayout, to typed
 * references for a tab row, two RecyclerViews, a refresh layout and a StatusView. Either inflate
 * method leads into bind, which looks the five views up by ID in order. At the first one absent,
 * bind throws a NullPointerException with that ID's resource name; otherwise it builds the binding
 * through the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdHomeFragmnetConsultantColumnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutTabs;

    @NonNull
    public final RecyclerView rvConsultantColumn;

    @NonNull
    public final RecyclerView rvTabs;

    @NonNull
    public final SmartRefreshLayout srlConsultantColumn;

    @NonNull
    public final StatusView statusConsultantColumn;

    /**
     * rvConsultantColumn and rvTabs share the RecyclerView type, so swapping them at the call in
     * bind would still compile but would store each list in the other's field.
     */
    private JdHomeFragmnetConsultantColumnBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull LinearLayout layoutTabs,
                                                  @NonNull RecyclerView rvConsultantColumn,
                                                  @NonNull RecyclerView rvTabs,
                                                  @NonNull SmartRefreshLayout srlConsultantColumn,
                                                  @NonNull StatusView statusConsultantColumn) {
        this.rootView = rootView;
        this.layoutTabs = layoutTabs;
        this.rvConsultantColumn = rvConsultantColumn;
        this.rvTabs = rvTabs;
        this.srlConsultantColumn = srlConsultantColumn;
        this.statusConsultantColumn = statusConsultantColumn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdHomeFragmnetConsultantColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeFragmnetConsultantColumnBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // false keeps the inflater returning the layout root instead of the parent. The parent,
        // when given, only supplies LayoutParams until the addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.jd_home_fragmnet_consultant_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeFragmnetConsultantColumnBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block whose breaks jump straight to the error path, leaving id at the failing
        // lookup.
        missingId: {
            id = R.id.layoutTabs;
            LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabs == null) {
                break missingId;
            }

            id = R.id.rvConsultantColumn;
            RecyclerView rvConsultantColumn = ViewBindings.findChildViewById(rootView, id);
            if (rvConsultantColumn == null) {
                break missingId;
            }

            id = R.id.rvTabs;
            // Example: if the layout has layoutTabs and rvConsultantColumn but not rvTabs, this
            // lookup returns null. The break then leaves id as R.id.rvTabs, and the message names
            // rvTabs.
            RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
            if (rvTabs == null) {
                break missingId;
            }

            id = R.id.srlConsultantColumn;
            SmartRefreshLayout srlConsultantColumn = ViewBindings.findChildViewById(rootView, id);
            if (srlConsultantColumn == null) {
                break missingId;
            }

            id = R.id.statusConsultantColumn;
            StatusView statusConsultantColumn = ViewBindings.findChildViewById(rootView, id);
            if (statusConsultantColumn == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all five lookups succeed.
            return new JdHomeFragmnetConsultantColumnBinding((ConstraintLayout) rootView, layoutTabs,
                    rvConsultantColumn, rvTabs, srlConsultantColumn, statusConsultantColumn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
