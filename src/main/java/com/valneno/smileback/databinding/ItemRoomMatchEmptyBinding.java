/*
 * Turns the item_room_match_empty layout into a typed object: a QSSkinLinearLayout root holding
 * five QSSkinTextView children. Both inflate overloads build the tree and end in bind. bind looks
 * the five text views up in a fixed order and builds the binding only if every one exists;
 * otherwise it throws a NullPointerException naming the first id that was not found.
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

public final class ItemRoomMatchEmptyBinding implements ViewBinding {
    @NonNull
    private final QSSkinLinearLayout rootView;

    @NonNull
    public final QSSkinTextView tvMatchDesc1;

    @NonNull
    public final QSSkinTextView tvMatchDesc2;

    @NonNull
    public final QSSkinTextView tvMatchNumber;

    @NonNull
    public final QSSkinTextView tvMatchTitle;

    @NonNull
    public final QSSkinTextView tvMatchTitleNum;

    /**
     * Called only from bind after all five lookups returned non-null views, so every public field
     * is set and final.
     */
    private ItemRoomMatchEmptyBinding(@NonNull QSSkinLinearLayout rootView,
            @NonNull QSSkinTextView tvMatchDesc1, @NonNull QSSkinTextView tvMatchDesc2,
            @NonNull QSSkinTextView tvMatchNumber, @NonNull QSSkinTextView tvMatchTitle,
            @NonNull QSSkinTextView tvMatchTitleNum) {
        this.rootView = rootView;
        this.tvMatchDesc1 = tvMatchDesc1;
        this.tvMatchDesc2 = tvMatchDesc2;
        this.tvMatchNumber = tvMatchNumber;
        this.tvMatchTitle = tvMatchTitle;
        this.tvMatchTitleNum = tvMatchTitleNum;
    }

    @Override
    @NonNull
    public QSSkinLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMatchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMatchEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout parameters, and the root is added to it below only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_room_match_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMatchEmptyBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // The order here sets which id is reported. Example: if tv_match_desc1 and
            // tv_match_desc2 are found but tv_match_number is missing, id is left at
            // R.id.tv_match_number and tv_match_title is never searched.
            id = R.id.tv_match_desc1;
            QSSkinTextView tvMatchDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_match_desc2;
            QSSkinTextView tvMatchDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchDesc2 == null) {
                break missingId;
            }

            id = R.id.tv_match_number;
            QSSkinTextView tvMatchNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchNumber == null) {
                break missingId;
            }

            // tv_match_title is also an id in the match-list layout, but this lookup searches only
            // under this binding's root.
            id = R.id.tv_match_title;
            QSSkinTextView tvMatchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchTitle == null) {
                break missingId;
            }

            id = R.id.tv_match_title_num;
            QSSkinTextView tvMatchTitleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchTitleNum == null) {
                break missingId;
            }

            // Reached only with all five views found; throws ClassCastException if rootView is not
            // a QSSkinLinearLayout.
            return new ItemRoomMatchEmptyBinding((QSSkinLinearLayout) rootView, tvMatchDesc1,
                    tvMatchDesc2, tvMatchNumber, tvMatchTitle, tvMatchTitleNum);
        }
        // Converts the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
