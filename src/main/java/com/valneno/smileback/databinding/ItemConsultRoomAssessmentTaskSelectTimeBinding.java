/*
 * Binds item_consult_room_assessment_task_select_time, a ConstraintLayout whose eight children are
 * QSSkin views: an anchor, a divider, a button, a label container with its text, a more-action
 * image, and name and description texts. inflate creates the tree, attaches it if asked, and
 * passes it to bind. bind walks the eight ids from anchor to task_name, and the first absent one
 * aborts construction with a NullPointerException naming that id. Callers therefore get either a
 * binding whose eight fields are all set or no binding at all.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Holds only view references fixed at construction; nothing in the class changes the views
 * themselves.
 */
public final class ItemConsultRoomAssessmentTaskSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinView anchor;

  @NonNull
  public final QSSkinButtonView btnNow;

  @NonNull
  public final QSSkinView divider;

  @NonNull
  public final QSSkinLinearLayout label;

  @NonNull
  public final QSSkinTextView labelText;

  @NonNull
  public final QSSkinImageView moreAction;

  @NonNull
  public final QSSkinTextView taskDesc;

  @NonNull
  public final QSSkinTextView taskName;

  private ItemConsultRoomAssessmentTaskSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinView anchor, @NonNull QSSkinButtonView btnNow, @NonNull QSSkinView divider,
      @NonNull QSSkinLinearLayout label, @NonNull QSSkinTextView labelText,
      @NonNull QSSkinImageView moreAction, @NonNull QSSkinTextView taskDesc,
      @NonNull QSSkinTextView taskName) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.btnNow = btnNow;
    this.divider = divider;
    this.label = label;
    this.labelText = labelText;
    this.moreAction = moreAction;
    this.taskDesc = taskDesc;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRoomAssessmentTaskSelectTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomAssessmentTaskSelectTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the inflater give the root layout params that fit
    // that parent's type, which the root keeps when it is added later.
    View root = inflater.inflate(R.layout.item_consult_room_assessment_task_select_time, parent, false);
    // When attachToParent is true, a null parent makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomAssessmentTaskSelectTimeBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    // The lookup order decides which id is reported when several are missing. With both divider
    // and task_name absent, the block breaks at the third step and only divider is named.
    missingId: {
      id = R.id.anchor;
      QSSkinView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.btn_now;
      QSSkinButtonView btnNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNow == null) {
        break missingId;
      }

      id = R.id.divider;
      QSSkinView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      QSSkinLinearLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_text;
      QSSkinTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.more_action;
      QSSkinImageView moreAction = ViewBindings.findChildViewById(rootView, id);
      if (moreAction == null) {
        break missingId;
      }

      id = R.id.task_desc;
      QSSkinTextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_name;
      QSSkinTextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // All eight views were found, so the constructor receives no nulls; a root that is not a
      // ConstraintLayout throws ClassCastException at the cast.
      return new ItemConsultRoomAssessmentTaskSelectTimeBinding((ConstraintLayout) rootView, anchor,
          btnNow, divider, label, labelText, moreAction, taskDesc, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
