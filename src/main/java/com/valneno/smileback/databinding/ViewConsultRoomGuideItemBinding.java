/*
 * Gives typed access to the two named children of a small inflated layout rooted in a
 * QSSkinLinearLayout. inflate builds the tree and passes its root to bind, which returns a binding
 * only when both children are present and otherwise throws with the resource name of the missing
 * one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ViewConsultRoomGuideItemBinding implements ViewBinding {
    @NonNull
    private final QSSkinLinearLayout rootView;

    @NonNull
    public final QSSkinView ivLine;

    @NonNull
    public final QSSkinTextView tvContent;

    /**
     * Private, so the only route to an instance is bind, which has already checked both children.
     */
    private ViewConsultRoomGuideItemBinding(@NonNull QSSkinLinearLayout rootView,
                                            @NonNull QSSkinView ivLine,
                                            @NonNull QSSkinTextView tvContent) {
        this.rootView = rootView;
        this.ivLine = ivLine;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public QSSkinLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRoomGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRoomGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params without attaching; addView below attaches and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_consult_room_guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRoomGuideItemBinding bind(@NonNull View rootView) {
        int id;
        // iv_line is checked before tv_content, so if both are absent the message names iv_line
        // only.
        missingId: {
            id = R.id.iv_line;
            QSSkinView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) break missingId;

            id = R.id.tv_content;
            QSSkinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) break missingId;

            // The root is cast only after both children are found, so a root of another type
            // throws ClassCastException rather than a missing-id error.
            return new ViewConsultRoomGuideItemBinding((QSSkinLinearLayout) rootView, ivLine, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
