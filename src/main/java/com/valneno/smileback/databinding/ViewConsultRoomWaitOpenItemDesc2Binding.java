/*
 * Wraps the second style of description row: a LinearLayout root with a QSSkinView under iv_point
 * and a QSSkinTextView under tv_desc_content. The inflate overloads create the row detached,
 * optionally add it to the parent, and then call bind. bind checks iv_point first, then
 * tv_desc_content, and throws a NullPointerException naming the first ID it cannot find. The
 * content ID is the same one the first description style uses, but each binding searches only its
 * own root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ViewConsultRoomWaitOpenItemDesc2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain QSSkinView, not an image view, so only View-level and skin-view APIs are
     * available on it.
     */
    @NonNull
    public final QSSkinView ivPoint;

    @NonNull
    public final QSSkinTextView tvDescContent;

    /**
     * Only bind constructs this type, and only once both views have been found.
     */
    private ViewConsultRoomWaitOpenItemDesc2Binding(@NonNull LinearLayout rootView,
                                                    @NonNull QSSkinView ivPoint, @NonNull QSSkinTextView tvDescContent) {
        this.rootView = rootView;
        this.ivPoint = ivPoint;
        this.tvDescContent = tvDescContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRoomWaitOpenItemDesc2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRoomWaitOpenItemDesc2Binding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the row, and parent only provides layout
        // parameters. The addView below attaches it, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_consult_room_wait_open_item_desc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRoomWaitOpenItemDesc2Binding bind(@NonNull View rootView) {
        // Returns null when no descendant has iv_point, which leads to the exception below. A view
        // with that ID but another class throws ClassCastException on assignment.
        QSSkinView ivPoint = ViewBindings.findChildViewById(rootView, R.id.iv_point);
        if (ivPoint == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_point);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // Reached only if iv_point was found, so a missing content view is reported only when the
        // point view exists.
        QSSkinTextView tvDescContent = ViewBindings.findChildViewById(rootView, R.id.tv_desc_content);
        if (tvDescContent == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_desc_content);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // The root is cast to LinearLayout, so a root of another class throws ClassCastException
        // here.
        return new ViewConsultRoomWaitOpenItemDesc2Binding((LinearLayout) rootView, ivPoint,
                tvDescContent);
    }
}
