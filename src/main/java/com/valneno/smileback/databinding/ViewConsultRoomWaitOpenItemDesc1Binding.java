/*
 * Wraps the first style of description row: a LinearLayout root holding an AppCompatImageView, a
 * QSSkinTextView and a QSSkinButtonView. The inflate overloads inflate the row detached,
 * optionally add it to the parent, and then call bind. bind resolves the three IDs in order and
 * throws a NullPointerException naming the first one that is missing. Because lookups are limited
 * to the row's own root, the tv_desc_content ID used by both description bindings does not collide
 * between rows.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewConsultRoomWaitOpenItemDesc1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain AppCompatImageView rather than a skin view.
     */
    @NonNull
    public final AppCompatImageView ivDashLine;

    @NonNull
    public final QSSkinTextView tvDescContent;

    /**
     * Declared as a QSSkinButtonView, so a view under tv_desc_no must be that class or the
     * assignment in bind fails.
     */
    @NonNull
    public final QSSkinButtonView tvDescNo;

    /**
     * Only bind calls this constructor, and only after all three views have been found.
     */
    private ViewConsultRoomWaitOpenItemDesc1Binding(@NonNull LinearLayout rootView,
                                                    @NonNull AppCompatImageView ivDashLine, @NonNull QSSkinTextView tvDescContent,
                                                    @NonNull QSSkinButtonView tvDescNo) {
        this.rootView = rootView;
        this.ivDashLine = ivDashLine;
        this.tvDescContent = tvDescContent;
        this.tvDescNo = tvDescNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRoomWaitOpenItemDesc1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRoomWaitOpenItemDesc1Binding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached even when a parent is given; the parent only supplies
        // layout parameters. Attaching is done by addView, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_consult_room_wait_open_item_desc1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRoomWaitOpenItemDesc1Binding bind(@NonNull View rootView) {
        // The dash line is checked first, so if several IDs are missing the exception names
        // iv_dash_line.
        AppCompatImageView ivDashLine = ViewBindings.findChildViewById(rootView, R.id.iv_dash_line);
        if (ivDashLine == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_dash_line);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // Searches only this row's own descendants, so another row with the same tv_desc_content
        // ID elsewhere in the screen cannot be picked up.
        QSSkinTextView tvDescContent = ViewBindings.findChildViewById(rootView, R.id.tv_desc_content);
        if (tvDescContent == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_desc_content);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // A view under tv_desc_no that is not a QSSkinButtonView throws ClassCastException at this
        // assignment instead of returning null.
        QSSkinButtonView tvDescNo = ViewBindings.findChildViewById(rootView, R.id.tv_desc_no);
        if (tvDescNo == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_desc_no);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // The root is cast to LinearLayout, which throws ClassCastException if the row root is not
        // one.
        return new ViewConsultRoomWaitOpenItemDesc1Binding((LinearLayout) rootView, ivDashLine,
                tvDescContent, tvDescNo);
    }
}
