/*
 * Binds the layout jd_course_uni_item_become_consult_view to typed fields, with a
 * QSSkinConstraintLayout root and ten required children. The inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind resolves each child by id in declaration
 * order and returns a binding only if all are found. Otherwise it throws NullPointerException
 * naming the first absent id.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * Fields are final and assigned once in the private constructor, so a binding exists only after
 * every child lookup in bind has succeeded.
 */
public final class JdCourseUniItemBecomeConsultViewBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, which narrows the ViewBinding root type to
     * QSSkinConstraintLayout.
     */
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final QSSkinImageView imgUniBecomeConsult;

    @NonNull
    public final QSSkinImageView itemTitle;

    @NonNull
    public final QSSkinLinearLayout layoutTab1;

    @NonNull
    public final QSSkinLinearLayout layoutTab2;

    @NonNull
    public final QSSkinLinearLayout layoutTab3;

    @NonNull
    public final QSSkinLinearLayout layoutTabUniBecomeConsult;

    @NonNull
    public final QSSkinConstraintLayout layoutUniBecomeConsultBg;

    @NonNull
    public final QSSkinTextView textTab1;

    @NonNull
    public final QSSkinTextView textTab2;

    @NonNull
    public final QSSkinTextView textTab3;

    private JdCourseUniItemBecomeConsultViewBinding(
            @NonNull QSSkinConstraintLayout rootView,
            @NonNull QSSkinImageView imgUniBecomeConsult,
            @NonNull QSSkinImageView itemTitle,
            @NonNull QSSkinLinearLayout layoutTab1,
            @NonNull QSSkinLinearLayout layoutTab2,
            @NonNull QSSkinLinearLayout layoutTab3,
            @NonNull QSSkinLinearLayout layoutTabUniBecomeConsult,
            @NonNull QSSkinConstraintLayout layoutUniBecomeConsultBg,
            @NonNull QSSkinTextView textTab1,
            @NonNull QSSkinTextView textTab2,
            @NonNull QSSkinTextView textTab3) {
        this.rootView = rootView;
        this.imgUniBecomeConsult = imgUniBecomeConsult;
        this.itemTitle = itemTitle;
        this.layoutTab1 = layoutTab1;
        this.layoutTab2 = layoutTab2;
        this.layoutTab3 = layoutTab3;
        this.layoutTabUniBecomeConsult = layoutTabUniBecomeConsult;
        this.layoutUniBecomeConsultBg = layoutUniBecomeConsultBg;
        this.textTab1 = textTab1;
        this.textTab2 = textTab2;
        this.textTab3 = textTab3;
    }

    /**
     * Returns the view handed to bind, which is the inflated root even when it was added to a
     * parent.
     */
    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent drops the root's layout_ attributes, so the caller supplies
     * layout params when adding it.
     */
    @NonNull
    public static JdCourseUniItemBecomeConsultViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCourseUniItemBecomeConsultViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build matching layout params; attaching is done separately so
        // the call returns the inflated root for bind.
        View root = inflater.inflate(R.layout.jd_course_uni_item_become_consult_view, parent,
                false);
        // A null parent together with attachToParent true fails in addView with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout; lookups search under rootView, and any missing
     * child aborts the whole bind.
     */
    @NonNull
    public static JdCourseUniItemBecomeConsultViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: if layoutTab1 and layoutTab2 are found but layoutTab3 is absent, the break
        // leaves id equal to R.id.layoutTab3, and the four later lookups are skipped.
        missingId:
        {
            id = R.id.imgUniBecomeConsult;
            // A child found with this id but a different class fails with ClassCastException at
            // this assignment rather than reaching the missing-id message.
            QSSkinImageView imgUniBecomeConsult = ViewBindings.findChildViewById(rootView, id);
            if (imgUniBecomeConsult == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            QSSkinImageView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.layoutTab1;
            QSSkinLinearLayout layoutTab1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab1 == null) {
                break missingId;
            }

            id = R.id.layoutTab2;
            QSSkinLinearLayout layoutTab2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab2 == null) {
                break missingId;
            }

            id = R.id.layoutTab3;
            QSSkinLinearLayout layoutTab3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab3 == null) {
                break missingId;
            }

            id = R.id.layoutTabUniBecomeConsult;
            QSSkinLinearLayout layoutTabUniBecomeConsult = ViewBindings.findChildViewById(rootView,
                    id);
            if (layoutTabUniBecomeConsult == null) {
                break missingId;
            }

            id = R.id.layoutUniBecomeConsultBg;
            QSSkinConstraintLayout layoutUniBecomeConsultBg = ViewBindings.findChildViewById(
                    rootView, id);
            if (layoutUniBecomeConsultBg == null) {
                break missingId;
            }

            id = R.id.textTab1;
            QSSkinTextView textTab1 = ViewBindings.findChildViewById(rootView, id);
            if (textTab1 == null) {
                break missingId;
            }

            id = R.id.textTab2;
            QSSkinTextView textTab2 = ViewBindings.findChildViewById(rootView, id);
            if (textTab2 == null) {
                break missingId;
            }

            id = R.id.textTab3;
            QSSkinTextView textTab3 = ViewBindings.findChildViewById(rootView, id);
            if (textTab3 == null) {
                break missingId;
            }

            // The root cast happens only after all ten children resolve; a root that is not a
            // QSSkinConstraintLayout throws ClassCastException.
            return new JdCourseUniItemBecomeConsultViewBinding((QSSkinConstraintLayout) rootView,
                    imgUniBecomeConsult, itemTitle, layoutTab1, layoutTab2, layoutTab3,
                    layoutTabUniBecomeConsult, layoutUniBecomeConsultBg, textTab1, textTab2,
                    textTab3);
        }
        // Resolves the stored id to its package:type/entry name so the exception shows which view
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
