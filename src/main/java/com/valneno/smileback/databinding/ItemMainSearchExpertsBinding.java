/*
 * Holds typed references to the views of the item_main_search_experts layout: a ConstraintLayout
 * root with one radius image view, eight text views, one image view and one linear layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by id
 * in a fixed order and either returns an instance with every field filled or throws, naming the
 * first id it could not find. Callers then fill the views through the public fields and add the
 * row to the screen through getRoot.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Instances come only from bind through the private constructor, so every field below is non-null
 * once an instance exists, and all of them are final.
 */
public final class ItemMainSearchExpertsBinding implements ViewBinding {
    /**
     * The layout's root, kept private and handed out by getRoot with its concrete ConstraintLayout
     * type rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView2 ivMainSearchExpertsAvatar;

    /**
     * Typed as a text view, as is the next field, so code using it sets text on it and cannot
     * treat it as an image.
     */
    @NonNull
    public final AppCompatTextView ivMainSearchExpertsExp;

    @NonNull
    public final AppCompatTextView ivMainSearchExpertsExpUnit;

    @NonNull
    public final AppCompatImageView ivMainSearchExpertsLocation;

    @NonNull
    public final QMUILinearLayout layoutTextInfoLine1;

    @NonNull
    public final AppCompatTextView tvMainSearchExpertsDesc;

    @NonNull
    public final AppCompatTextView tvMainSearchExpertsLocation;

    @NonNull
    public final AppCompatTextView tvMainSearchExpertsPrice;

    @NonNull
    public final AppCompatTextView tvMainSearchExpertsPriceAfterUnit;

    @NonNull
    public final AppCompatTextView tvMainSearchExpertsPriceUnit;

    @NonNull
    public final AppCompatTextView tvMainSearchExpertsTitle;

    /**
     * Private so that every instance goes through bind, which has already checked each argument
     * for null.
     */
    private ItemMainSearchExpertsBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRadiusImageView2 ivMainSearchExpertsAvatar,
            @NonNull AppCompatTextView ivMainSearchExpertsExp,
            @NonNull AppCompatTextView ivMainSearchExpertsExpUnit,
            @NonNull AppCompatImageView ivMainSearchExpertsLocation,
            @NonNull QMUILinearLayout layoutTextInfoLine1,
            @NonNull AppCompatTextView tvMainSearchExpertsDesc,
            @NonNull AppCompatTextView tvMainSearchExpertsLocation,
            @NonNull AppCompatTextView tvMainSearchExpertsPrice,
            @NonNull AppCompatTextView tvMainSearchExpertsPriceAfterUnit,
            @NonNull AppCompatTextView tvMainSearchExpertsPriceUnit,
            @NonNull AppCompatTextView tvMainSearchExpertsTitle) {
        this.rootView = rootView;
        this.ivMainSearchExpertsAvatar = ivMainSearchExpertsAvatar;
        this.ivMainSearchExpertsExp = ivMainSearchExpertsExp;
        this.ivMainSearchExpertsExpUnit = ivMainSearchExpertsExpUnit;
        this.ivMainSearchExpertsLocation = ivMainSearchExpertsLocation;
        this.layoutTextInfoLine1 = layoutTextInfoLine1;
        this.tvMainSearchExpertsDesc = tvMainSearchExpertsDesc;
        this.tvMainSearchExpertsLocation = tvMainSearchExpertsLocation;
        this.tvMainSearchExpertsPrice = tvMainSearchExpertsPrice;
        this.tvMainSearchExpertsPriceAfterUnit = tvMainSearchExpertsPriceAfterUnit;
        this.tvMainSearchExpertsPriceUnit = tvMainSearchExpertsPriceUnit;
        this.tvMainSearchExpertsTitle = tvMainSearchExpertsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false); with no parent the inflater cannot resolve the
     * root's layout params, so the caller must supply them when adding the view.
     */
    @NonNull
    public static ItemMainSearchExpertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainSearchExpertsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that the call returns the layout's own root
        // rather than the parent; the parent only supplies layout params, and attaching happens by
        // hand below.
        View root = inflater.inflate(R.layout.item_main_search_experts, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in the order below and stops at the first that is absent; rootView must be a
     * ConstraintLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ItemMainSearchExpertsBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that after a break it still holds the id of the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.ivMainSearchExpertsAvatar;
            // The result type is inferred from the variable, so if a view with this id has another
            // class, the call fails here with ClassCastException instead of returning null.
            QMUIRadiusImageView2 ivMainSearchExpertsAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMainSearchExpertsAvatar == null) {
                break missingId;
            }

            id = R.id.ivMainSearchExpertsExp;
            AppCompatTextView ivMainSearchExpertsExp = ViewBindings.findChildViewById(rootView, id);
            if (ivMainSearchExpertsExp == null) {
                break missingId;
            }

            id = R.id.ivMainSearchExpertsExpUnit;
            AppCompatTextView ivMainSearchExpertsExpUnit = ViewBindings.findChildViewById(rootView, id);
            if (ivMainSearchExpertsExpUnit == null) {
                break missingId;
            }

            id = R.id.ivMainSearchExpertsLocation;
            AppCompatImageView ivMainSearchExpertsLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivMainSearchExpertsLocation == null) {
                break missingId;
            }

            id = R.id.layoutTextInfoLine1;
            QMUILinearLayout layoutTextInfoLine1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextInfoLine1 == null) {
                break missingId;
            }

            id = R.id.tvMainSearchExpertsDesc;
            AppCompatTextView tvMainSearchExpertsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMainSearchExpertsDesc == null) {
                break missingId;
            }

            id = R.id.tvMainSearchExpertsLocation;
            AppCompatTextView tvMainSearchExpertsLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvMainSearchExpertsLocation == null) {
                break missingId;
            }

            id = R.id.tvMainSearchExpertsPrice;
            AppCompatTextView tvMainSearchExpertsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMainSearchExpertsPrice == null) {
                break missingId;
            }

            id = R.id.tvMainSearchExpertsPriceAfterUnit;
            AppCompatTextView tvMainSearchExpertsPriceAfterUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMainSearchExpertsPriceAfterUnit == null) {
                break missingId;
            }

            id = R.id.tvMainSearchExpertsPriceUnit;
            AppCompatTextView tvMainSearchExpertsPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMainSearchExpertsPriceUnit == null) {
                break missingId;
            }

            id = R.id.tvMainSearchExpertsTitle;
            AppCompatTextView tvMainSearchExpertsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainSearchExpertsTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view.
            return new ItemMainSearchExpertsBinding((ConstraintLayout) rootView, ivMainSearchExpertsAvatar,
                    ivMainSearchExpertsExp, ivMainSearchExpertsExpUnit, ivMainSearchExpertsLocation,
                    layoutTextInfoLine1, tvMainSearchExpertsDesc, tvMainSearchExpertsLocation,
                    tvMainSearchExpertsPrice, tvMainSearchExpertsPriceAfterUnit, tvMainSearchExpertsPriceUnit,
                    tvMainSearchExpertsTitle);
        }
        // Turns the numeric id into its package:type/name string; for example, if only the price
        // text view is absent, the break at that check leaves id as R.id.tvMainSearchExpertsPrice,
        // and the message ends with id/tvMainSearchExpertsPrice.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent child ends here, so bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
