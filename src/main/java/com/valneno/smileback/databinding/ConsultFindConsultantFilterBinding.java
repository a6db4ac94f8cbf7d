/*
 * View binding for the consult_dialog_consultant_name_card_click layout, with a
 * QMUIConstraintLayout root and six required children. bind looks up each child in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The field names do not
 * match their ids: dividerPopBottom is divider_forest_consult, filterBtns is filterView,
 * popContent is playerView, popContentBox is playingView, tvConfirm is tvColumnItemTitle and
 * tvReset is tvRecommendText. This matters when the layout file is edited.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultFindConsultantFilterBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView dividerPopBottom;

    @NonNull
    public final ConstraintLayout filterBtns;

    @NonNull
    public final QMUILinearLayout popContent;

    @NonNull
    public final QMUIConstraintLayout popContentBox;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvReset;

    private ConsultFindConsultantFilterBinding(@NonNull QMUIConstraintLayout rootView,
            @NonNull AppCompatImageView dividerPopBottom, @NonNull ConstraintLayout filterBtns,
            @NonNull QMUILinearLayout popContent, @NonNull QMUIConstraintLayout popContentBox,
            @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvReset) {
        this.rootView = rootView;
        this.dividerPopBottom = dividerPopBottom;
        this.filterBtns = filterBtns;
        this.popContent = popContent;
        this.popContentBox = popContentBox;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsultFindConsultantFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultFindConsultantFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout's own root. When attachToParent
        // is true, the parent must not be null, because it is used directly for addView.
        View root = inflater.inflate(R.layout.consult_dialog_consultant_name_card_click, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultFindConsultantFilterBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the exception after this block reports the first
        // child that was not found.
        missingId: {
            id = R.id.divider_forest_consult;
            AppCompatImageView dividerPopBottom = ViewBindings.findChildViewById(rootView, R.id.divider_forest_consult);
            if (dividerPopBottom != null) {
                id = R.id.filterView;
                ConstraintLayout filterBtns = ViewBindings.findChildViewById(rootView, R.id.filterView);
                if (filterBtns != null) {
                    id = R.id.playerView;
                    QMUILinearLayout popContent = ViewBindings.findChildViewById(rootView, R.id.playerView);
                    if (popContent != null) {
                        id = R.id.playingView;
                        QMUIConstraintLayout popContentBox = ViewBindings.findChildViewById(rootView, R.id.playingView);
                        if (popContentBox != null) {
                            id = R.id.tvColumnItemTitle;
                            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tvColumnItemTitle);
                            if (tvConfirm != null) {
                                id = R.id.tvRecommendText;
                                AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, R.id.tvRecommendText);
                                if (tvReset != null) {
                                    // The root must be a QMUIConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    return new ConsultFindConsultantFilterBinding((QMUIConstraintLayout) rootView,
                                            dividerPopBottom, filterBtns, popContent, popContentBox, tvConfirm, tvReset);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Resource name of the missing id, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
