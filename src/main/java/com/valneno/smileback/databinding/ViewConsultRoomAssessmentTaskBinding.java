/*
 * Holds typed references to the six named children of an inflated layout rooted in a
 * QSSkinConstraintLayout, among them a RecyclerView and a field typed as plain View. inflate
 * builds the view tree and passes its root to bind. bind looks up the children in a fixed order
 * and throws at the first one that is absent. All fields are final, so the references stay fixed
 * for the binding's lifetime.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewConsultRoomAssessmentTaskBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final QSSkinTextView desc;

    @NonNull
    public final QSSkinLinearLayout layoutAllIntake;

    @NonNull
    public final QSSkinImageView moreAction;

    /**
     * Typed only as View, so a view of any class with id pop_anchor satisfies the lookup.
     */
    @NonNull
    public final View popAnchor;

    @NonNull
    public final RecyclerView rvTask;

    @NonNull
    public final QSSkinTextView title;

    /**
     * Private: bind is the only caller, and it passes only views it has found.
     */
    private ViewConsultRoomAssessmentTaskBinding(@NonNull QSSkinConstraintLayout rootView,
                                                 @NonNull QSSkinTextView desc,
                                                 @NonNull QSSkinLinearLayout layoutAllIntake,
                                                 @NonNull QSSkinImageView moreAction,
                                                 @NonNull View popAnchor,
                                                 @NonNull RecyclerView rvTask,
                                                 @NonNull QSSkinTextView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.layoutAllIntake = layoutAllIntake;
        this.moreAction = moreAction;
        this.popAnchor = popAnchor;
        this.rvTask = rvTask;
        this.title = title;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRoomAssessmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRoomAssessmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for its layout params without attaching; addView below attaches
        // and throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.view_consult_room_assessment_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRoomAssessmentTaskBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as desc, layout_all_intake, more_action, pop_anchor, rv_task, title; if both
        // desc and title are missing, only desc is reported, because the block breaks at the first
        // null.
        missingId: {
            id = R.id.desc;
            // The result is cast to the local's type here, so a view with this id but another
            // class throws ClassCastException instead of taking the missing-id path.
            QSSkinTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) break missingId;

            id = R.id.layout_all_intake;
            QSSkinLinearLayout layoutAllIntake = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllIntake == null) break missingId;

            id = R.id.more_action;
            QSSkinImageView moreAction = ViewBindings.findChildViewById(rootView, id);
            if (moreAction == null) break missingId;

            id = R.id.pop_anchor;
            View popAnchor = ViewBindings.findChildViewById(rootView, id);
            if (popAnchor == null) break missingId;

            id = R.id.rv_task;
            RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
            if (rvTask == null) break missingId;

            id = R.id.title;
            QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            // The root is cast only after every child is found, so a root of the wrong type
            // surfaces as ClassCastException, not as a missing id.
            return new ViewConsultRoomAssessmentTaskBinding((QSSkinConstraintLayout) rootView, desc,
                    layoutAllIntake, moreAction, popAnchor, rvTask, title);
        }
        // id still holds the value stored just before the failed lookup; getResourceName turns it
        // into package:type/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
