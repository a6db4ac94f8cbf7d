/*
 * Binds the layout jd_course_uni_item_become_consult_cover to typed fields, with a
 * QSSkinLinearLayout root and eleven required children. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and then hand the root to bind. bind looks up each child by id
 * in a fixed order and builds the binding only when every one is present. Otherwise it throws
 * NullPointerException naming the first id that is absent. Callers then read the public final
 * fields instead of calling findViewById themselves.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * All fields are final and set once by the private constructor, so instances come only from bind,
 * either directly or through inflate.
 */
public final class JdCourseUniItemBecomeConsultCoverBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * QSSkinLinearLayout.
     */
    @NonNull
    private final QSSkinLinearLayout rootView;

    @NonNull
    public final QSSkinTextView btUniBecomeConsult;

    @NonNull
    public final QSSkinLinearLayout indicatorUniBecomeConsult1;

    @NonNull
    public final QSSkinLinearLayout indicatorUniBecomeConsult2;

    @NonNull
    public final QSSkinLinearLayout indicatorUniBecomeConsult3;

    @NonNull
    public final QSSkinLinearLayout layoutBtUniBecomeConsult;

    @NonNull
    public final QSSkinLinearLayout layoutIndex3;

    @NonNull
    public final QSSkinConstraintLayout layoutUniBecomeContent;

    @NonNull
    public final QSSkinTextView textIndex3Intro;

    @NonNull
    public final QSSkinTextView textIndex3Price;

    @NonNull
    public final QSSkinTextView textUniBecomeDate;

    @NonNull
    public final QSSkinTextView textUniBecomePrice;

    private JdCourseUniItemBecomeConsultCoverBinding(@NonNull QSSkinLinearLayout rootView,
            @NonNull QSSkinTextView btUniBecomeConsult,
            @NonNull QSSkinLinearLayout indicatorUniBecomeConsult1,
            @NonNull QSSkinLinearLayout indicatorUniBecomeConsult2,
            @NonNull QSSkinLinearLayout indicatorUniBecomeConsult3,
            @NonNull QSSkinLinearLayout layoutBtUniBecomeConsult,
            @NonNull QSSkinLinearLayout layoutIndex3,
            @NonNull QSSkinConstraintLayout layoutUniBecomeContent,
            @NonNull QSSkinTextView textIndex3Intro, @NonNull QSSkinTextView textIndex3Price,
            @NonNull QSSkinTextView textUniBecomeDate,
            @NonNull QSSkinTextView textUniBecomePrice) {
        this.rootView = rootView;
        this.btUniBecomeConsult = btUniBecomeConsult;
        this.indicatorUniBecomeConsult1 = indicatorUniBecomeConsult1;
        this.indicatorUniBecomeConsult2 = indicatorUniBecomeConsult2;
        this.indicatorUniBecomeConsult3 = indicatorUniBecomeConsult3;
        this.layoutBtUniBecomeConsult = layoutBtUniBecomeConsult;
        this.layoutIndex3 = layoutIndex3;
        this.layoutUniBecomeContent = layoutUniBecomeContent;
        this.textIndex3Intro = textIndex3Intro;
        this.textIndex3Price = textIndex3Price;
        this.textUniBecomeDate = textUniBecomeDate;
        this.textUniBecomePrice = textUniBecomePrice;
    }

    /**
     * Returns the same view that bind received, which is the inflated layout root and not any
     * parent it was added to.
     */
    @Override
    @NonNull
    public QSSkinLinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's
     * layout_ attributes are dropped until the caller adds it somewhere.
     */
    @NonNull
    public static JdCourseUniItemBecomeConsultCoverBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseUniItemBecomeConsultCoverBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating with false builds layout params for parent's type from
        // the root's attributes, but returns the inflated root rather than parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.jd_course_uni_item_become_consult_cover, parent,
                false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException; with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the same lookups apply whether or not the root was
        // added.
        return bind(root);
    }

    /**
     * Expects a view inflated from this layout; every lookup searches under rootView, and a
     * partial binding is never returned.
     */
    @NonNull
    public static JdCourseUniItemBecomeConsultCoverBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: if btUniBecomeConsult is found but indicatorUniBecomeConsult1 is not, id still
        // holds R.id.indicatorUniBecomeConsult1 at the break, so the message names it and the nine
        // later ids are never looked up.
        missingId:
        {
            id = R.id.btUniBecomeConsult;
            // The returned view is cast to the assigned type, so a child with this id but another
            // class throws ClassCastException instead of taking the missing-view path.
            QSSkinTextView btUniBecomeConsult = ViewBindings.findChildViewById(rootView, id);
            if (btUniBecomeConsult == null) {
                break missingId;
            }

            id = R.id.indicatorUniBecomeConsult1;
            QSSkinLinearLayout indicatorUniBecomeConsult1 = ViewBindings.findChildViewById(
                    rootView, id);
            if (indicatorUniBecomeConsult1 == null) {
                break missingId;
            }

            id = R.id.indicatorUniBecomeConsult2;
            QSSkinLinearLayout indicatorUniBecomeConsult2 = ViewBindings.findChildViewById(
                    rootView, id);
            if (indicatorUniBecomeConsult2 == null) {
                break missingId;
            }

            id = R.id.indicatorUniBecomeConsult3;
            QSSkinLinearLayout indicatorUniBecomeConsult3 = ViewBindings.findChildViewById(
                    rootView, id);
            if (indicatorUniBecomeConsult3 == null) {
                break missingId;
            }

            id = R.id.layoutBtUniBecomeConsult;
            QSSkinLinearLayout layoutBtUniBecomeConsult = ViewBindings.findChildViewById(rootView,
                    id);
            if (layoutBtUniBecomeConsult == null) {
                break missingId;
            }

            id = R.id.layoutIndex3;
            QSSkinLinearLayout layoutIndex3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutIndex3 == null) {
                break missingId;
            }

            id = R.id.layoutUniBecomeContent;
            QSSkinConstraintLayout layoutUniBecomeContent = ViewBindings.findChildViewById(
                    rootView, id);
            if (layoutUniBecomeContent == null) {
                break missingId;
            }

            id = R.id.textIndex3Intro;
            QSSkinTextView textIndex3Intro = ViewBindings.findChildViewById(rootView, id);
            if (textIndex3Intro == null) {
                break missingId;
            }

            id = R.id.textIndex3Price;
            QSSkinTextView textIndex3Price = ViewBindings.findChildViewById(rootView, id);
            if (textIndex3Price == null) {
                break missingId;
            }

            id = R.id.textUniBecomeDate;
            QSSkinTextView textUniBecomeDate = ViewBindings.findChildViewById(rootView, id);
            if (textUniBecomeDate == null) {
                break missingId;
            }

            id = R.id.textUniBecomePrice;
            QSSkinTextView textUniBecomePrice = ViewBindings.findChildViewById(rootView, id);
            if (textUniBecomePrice == null) {
                break missingId;
            }

            // The root is cast only here, after all eleven children were found; a root that is not
            // a QSSkinLinearLayout throws ClassCastException.
            return new JdCourseUniItemBecomeConsultCoverBinding((QSSkinLinearLayout) rootView,
                    btUniBecomeConsult, indicatorUniBecomeConsult1, indicatorUniBecomeConsult2,
                    indicatorUniBecomeConsult3, layoutBtUniBecomeConsult, layoutIndex3,
                    layoutUniBecomeContent, textIndex3Intro, textIndex3Price, textUniBecomeDate,
                    textUniBecomePrice);
        }
        // Converts the numeric id into its readable package:type/entry resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a binding with null fields, despite the
        // @NonNull declarations.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
