/*
 * Wraps one wait-open item layout, whose root must be a QSSkinConstraintLayout, and exposes five
 * child views, including a RecyclerView stored in rvDescList. Both inflate overloads inflate the
 * view detached, optionally add it to the parent, and then hand it to bind. bind finds the five
 * IDs in a fixed order and throws a NullPointerException naming the first missing one, so a
 * binding is only returned when all of them are present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ViewConsultRoomWaitOpenItemBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final QSSkinImageView ivBR;

    @NonNull
    public final LinearLayout layoutBottomOtherDesc;

    @NonNull
    public final RecyclerView rvDescList;

    @NonNull
    public final QSSkinTextView title;

    @NonNull
    public final QSSkinView vLine;

    /**
     * Two parameters of the skin view types sit next to the layouts. The order must match the call
     * in bind, because each argument is stored straight into the field of the same name.
     */
    private ViewConsultRoomWaitOpenItemBinding(@NonNull QSSkinConstraintLayout rootView,
                                               @NonNull QSSkinImageView ivBR, @NonNull LinearLayout layoutBottomOtherDesc,
                                               @NonNull RecyclerView rvDescList, @NonNull QSSkinTextView title, @NonNull QSSkinView vLine) {
        this.rootView = rootView;
        this.ivBR = ivBR;
        this.layoutBottomOtherDesc = layoutBottomOtherDesc;
        this.rvDescList = rvDescList;
        this.title = title;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRoomWaitOpenItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRoomWaitOpenItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the inflater only uses parent for layout parameters. The
        // addView below performs the attach and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.view_consult_room_wait_open_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRoomWaitOpenItemBinding bind(@NonNull View rootView) {
        // Lookups run in field order: iv_b_r, layout_bottom_other_desc, rv_desc_list, title,
        // v_line. For example, if rv_desc_list is missing, the first two lookups succeed and the
        // exception names rv_desc_list, without searching for title or v_line.
        QSSkinImageView ivBR = ViewBindings.findChildViewById(rootView, R.id.iv_b_r);
        if (ivBR == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_b_r);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // findChildViewById searches only beneath rootView and returns null when no descendant has
        // the ID. A view of the wrong class fails the assignment with ClassCastException rather
        // than reaching the null check.
        LinearLayout layoutBottomOtherDesc = ViewBindings.findChildViewById(rootView, R.id.layout_bottom_other_desc);
        if (layoutBottomOtherDesc == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layout_bottom_other_desc);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // The RecyclerView is returned as found, with no adapter or layout manager set by this
        // binding.
        RecyclerView rvDescList = ViewBindings.findChildViewById(rootView, R.id.rv_desc_list);
        if (rvDescList == null) {
            String missingId = rootView.getResources().getResourceName(R.id.rv_desc_list);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        QSSkinTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // The last required view; passing this check means all five lookups succeeded.
        QSSkinView vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
        if (vLine == null) {
            String missingId = rootView.getResources().getResourceName(R.id.v_line);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // The root is cast to QSSkinConstraintLayout, so an item root of any other class throws
        // ClassCastException here.
        return new ViewConsultRoomWaitOpenItemBinding((QSSkinConstraintLayout) rootView, ivBR,
                layoutBottomOtherDesc, rvDescList, title, vLine);
    }
}
