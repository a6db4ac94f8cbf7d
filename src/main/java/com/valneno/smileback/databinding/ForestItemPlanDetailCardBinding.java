/*
 * Binds forest_item_plan_detail_card, a QMUIConstraintLayout root with eight required children:
 * two QMUILinearLayouts, four text views and two plain Views. inflate builds the tree and hands
 * the root to bind. bind resolves each id in order and builds the binding only if none is missing.
 * Otherwise it throws a NullPointerException naming the first id not found. All fields are final,
 * so a binding always refers to the views found when it was built.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ForestItemPlanDetailCardBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a QMUIConstraintLayout, the type bind casts the incoming
     * view to.
     */
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final QMUILinearLayout layoutOtherContent;

    @NonNull
    public final QMUILinearLayout layoutSmallDesc;

    @NonNull
    public final AppCompatTextView tipView;

    @NonNull
    public final AppCompatTextView tvCardDesc;

    @NonNull
    public final AppCompatTextView tvCardMark;

    @NonNull
    public final AppCompatTextView tvCardTitle;

    /**
     * Typed as plain View, so bind accepts a view of any class with this id, and callers get only
     * View methods without casting.
     */
    @NonNull
    public final View vLightMask;

    @NonNull
    public final View vTitleDivider;

    /**
     * Private, so every instance comes from bind with all eight children already checked for null.
     */
    private ForestItemPlanDetailCardBinding(@NonNull QMUIConstraintLayout rootView,
            @NonNull QMUILinearLayout layoutOtherContent, @NonNull QMUILinearLayout layoutSmallDesc,
            @NonNull AppCompatTextView tipView, @NonNull AppCompatTextView tvCardDesc,
            @NonNull AppCompatTextView tvCardMark, @NonNull AppCompatTextView tvCardTitle,
            @NonNull View vLightMask, @NonNull View vTitleDivider) {
        this.rootView = rootView;
        this.layoutOtherContent = layoutOtherContent;
        this.layoutSmallDesc = layoutSmallDesc;
        this.tipView = tipView;
        this.tvCardDesc = tvCardDesc;
        this.tvCardMark = tvCardMark;
        this.tvCardTitle = tvCardTitle;
        this.vLightMask = vLightMask;
        this.vTitleDivider = vTitleDivider;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root unattached and without layout params from a
     * container.
     */
    @NonNull
    public static ForestItemPlanDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachment off lets the inflater build layout params for the root;
     * attachToParent true then calls addView on parent, so parent must be non-null in that case.
     */
    @NonNull
    public static ForestItemPlanDetailCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forest_item_plan_detail_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids are tried in the order listed, and the first null breaks out with id still set. For
     * example, with layoutOtherContent and layoutSmallDesc present but tipView absent, the message
     * names tipView and the five later ids are not checked.
     */
    @NonNull
    public static ForestItemPlanDetailCardBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with its id set, for the error below.
        int id;
        missingId: {
            id = R.id.layoutOtherContent;
            QMUILinearLayout layoutOtherContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutOtherContent == null) {
                break missingId;
            }

            id = R.id.layoutSmallDesc;
            QMUILinearLayout layoutSmallDesc = ViewBindings.findChildViewById(rootView, id);
            if (layoutSmallDesc == null) {
                break missingId;
            }

            id = R.id.tipView;
            AppCompatTextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.tvCardDesc;
            // findChildViewById is generic, so a view with this id that is not an
            // AppCompatTextView throws a ClassCastException at this assignment instead of failing
            // the null check.
            AppCompatTextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCardDesc == null) {
                break missingId;
            }

            id = R.id.tvCardMark;
            AppCompatTextView tvCardMark = ViewBindings.findChildViewById(rootView, id);
            if (tvCardMark == null) {
                break missingId;
            }

            id = R.id.tvCardTitle;
            AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            // Being a plain View, this lookup can fail only by the id being absent, never by a
            // class mismatch.
            id = R.id.vLightMask;
            View vLightMask = ViewBindings.findChildViewById(rootView, id);
            if (vLightMask == null) {
                break missingId;
            }

            id = R.id.vTitleDivider;
            View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
            if (vTitleDivider == null) {
                break missingId;
            }

            // The root cast comes after all eight lookups, so a root of another class throws a
            // ClassCastException only once every child has been found.
            return new ForestItemPlanDetailCardBinding((QMUIConstraintLayout) rootView,
                    layoutOtherContent, layoutSmallDesc, tipView, tvCardDesc, tvCardMark,
                    tvCardTitle, vLightMask, vTitleDivider);
        }
        // getResourceName renders the id as package:type/entry, so the message carries the
        // readable id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
