/*
 * Binds the jd_schedule_activity_select_question layout, a ConstraintLayout root with ten required
 * children, to public final fields. inflate creates the view tree and hands it to bind, which
 * looks each child up in turn. The first child not found stops the search and is named in a
 * NullPointerException, so a holder is built only once all ten are present. Callers reach the
 * children through the fields and the root through getRoot.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Each instance is immutable: every field is assigned once in the private constructor, and only
 * bind calls that constructor.
 */
public final class JdScheduleActivitySelectQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btSelectCancel;

    /**
     * Held as a typed field like the visible views, so a layout without this Guideline id fails
     * bind in the same way as a layout without a widget.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView imgHi;

    @NonNull
    public final AppCompatImageView imgTop;

    @NonNull
    public final QMUILinearLayout layoutBottom;

    @NonNull
    public final QMUILinearLayout layoutSelectOk;

    @NonNull
    public final RecyclerView rvSelect;

    /**
     * StatusView comes from the app's common view package; bind only checks that a view with this
     * id exists and assigns it to this type.
     */
    @NonNull
    public final StatusView statusListView;

    @NonNull
    public final AppCompatTextView textQuestionContent;

    @NonNull
    public final AppCompatTextView textSelectOk;

    /**
     * Arguments are positional and several share a type, so swapping two AppCompatTextView or two
     * QMUILinearLayout arguments in bind would compile but bind the wrong views.
     */
    private JdScheduleActivitySelectQuestionBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull AppCompatTextView btSelectCancel, @NonNull Guideline guideline,
                                                    @NonNull AppCompatImageView imgHi, @NonNull AppCompatImageView imgTop,
                                                    @NonNull QMUILinearLayout layoutBottom, @NonNull QMUILinearLayout layoutSelectOk,
                                                    @NonNull RecyclerView rvSelect, @NonNull StatusView statusListView,
                                                    @NonNull AppCompatTextView textQuestionContent,
                                                    @NonNull AppCompatTextView textSelectOk) {
        this.rootView = rootView;
        this.btSelectCancel = btSelectCancel;
        this.guideline = guideline;
        this.imgHi = imgHi;
        this.imgTop = imgTop;
        this.layoutBottom = layoutBottom;
        this.layoutSelectOk = layoutSelectOk;
        this.rvSelect = rvSelect;
        this.statusListView = statusListView;
        this.textQuestionContent = textQuestionContent;
        this.textSelectOk = textSelectOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleActivitySelectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleActivitySelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater compute layout parameters for the root from it.
        // attachToRoot false leaves the actual attaching to the addView call below.
        View root = inflater.inflate(R.layout.jd_schedule_activity_select_question, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleActivitySelectQuestionBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Breaking out of this labeled block skips the constructor call and lands on the exception
        // code. The lookups run in field order, so if btSelectCancel and rvSelect are both absent,
        // only btSelectCancel is reported.
        missingId:
        {
            id = R.id.btSelectCancel;
            // findChildViewById searches the root's descendants. If a view with the id exists but
            // is of another class, this assignment throws ClassCastException instead of the
            // missing-id error.
            AppCompatTextView btSelectCancel = ViewBindings.findChildViewById(rootView, id);
            if (btSelectCancel == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imgHi;
            AppCompatImageView imgHi = ViewBindings.findChildViewById(rootView, id);
            if (imgHi == null) {
                break missingId;
            }

            id = R.id.imgTop;
            AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
            if (imgTop == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            QMUILinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutSelectOk;
            QMUILinearLayout layoutSelectOk = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectOk == null) {
                break missingId;
            }

            id = R.id.rvSelect;
            RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
            if (rvSelect == null) {
                break missingId;
            }

            id = R.id.statusListView;
            StatusView statusListView = ViewBindings.findChildViewById(rootView, id);
            if (statusListView == null) {
                break missingId;
            }

            id = R.id.textQuestionContent;
            AppCompatTextView textQuestionContent = ViewBindings.findChildViewById(rootView, id);
            if (textQuestionContent == null) {
                break missingId;
            }

            id = R.id.textSelectOk;
            AppCompatTextView textSelectOk = ViewBindings.findChildViewById(rootView, id);
            if (textSelectOk == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout or this cast fails.
            return new JdScheduleActivitySelectQuestionBinding((ConstraintLayout) rootView,
                    btSelectCancel, guideline, imgHi, imgTop, layoutBottom, layoutSelectOk, rvSelect,
                    statusListView, textQuestionContent, textSelectOk);
        }
        // Resolves the int id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
