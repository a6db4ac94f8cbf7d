/*
 * Turns the item_room_match_list layout into a typed object: a QSSkinLinearLayout root holding a
 * layout_no_match_hint ConstraintLayout, an rv_list RecyclerView and three QSSkinTextView
 * children. Both inflate overloads build the tree and end in bind. bind looks up the five children
 * in a fixed order and builds the binding only if every one exists. The RecyclerView is returned
 * without an adapter or layout manager set here, and the binding does not choose which of the list
 * or the hint is shown.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemRoomMatchListBinding implements ViewBinding {
    @NonNull
    private final QSSkinLinearLayout rootView;

    @NonNull
    public final ConstraintLayout layoutNoMatchHint;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final QSSkinTextView tvMatchTime;

    @NonNull
    public final QSSkinTextView tvMatchTitle;

    @NonNull
    public final QSSkinTextView tvNoMatchDesc;

    /**
     * Called only from bind with five non-null children; the fields are final, so a binding keeps
     * the same views for its whole life.
     */
    private ItemRoomMatchListBinding(@NonNull QSSkinLinearLayout rootView,
            @NonNull ConstraintLayout layoutNoMatchHint, @NonNull RecyclerView rvList,
            @NonNull QSSkinTextView tvMatchTime, @NonNull QSSkinTextView tvMatchTitle,
            @NonNull QSSkinTextView tvNoMatchDesc) {
        this.rootView = rootView;
        this.layoutNoMatchHint = layoutNoMatchHint;
        this.rvList = rvList;
        this.tvMatchTime = tvMatchTime;
        this.tvMatchTitle = tvMatchTitle;
        this.tvNoMatchDesc = tvNoMatchDesc;
    }

    @Override
    @NonNull
    public QSSkinLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMatchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMatchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout parameters but is attached only by
        // the addView below.
        View root = inflater.inflate(R.layout.item_room_match_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMatchListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // layout_no_match_hint is looked up first. Example: if it and rv_list exist but
            // tv_match_time does not, the break leaves id at R.id.tv_match_time and the message
            // names that view.
            id = R.id.layout_no_match_hint;
            // The result is assigned as ConstraintLayout; a view with this id of another type
            // throws ClassCastException here instead of breaking out.
            ConstraintLayout layoutNoMatchHint = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoMatchHint == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_match_time;
            QSSkinTextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchTime == null) {
                break missingId;
            }

            id = R.id.tv_match_title;
            QSSkinTextView tvMatchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchTitle == null) {
                break missingId;
            }

            id = R.id.tv_no_match_desc;
            QSSkinTextView tvNoMatchDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMatchDesc == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a QSSkinLinearLayout.
            return new ItemRoomMatchListBinding((QSSkinLinearLayout) rootView, layoutNoMatchHint,
                    rvList, tvMatchTime, tvMatchTitle, tvNoMatchDesc);
        }
        // getResourceName turns the leftover id into its full resource name, so the
        // NullPointerException says which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
