/*
 * Binds an assessment task row: an image button, a label container with its text, and task name
 * and description texts under a QSSkinConstraintLayout root. Both inflate overloads funnel into
 * bind. bind resolves the five children in alphabetical id order and builds the binding only when
 * every one is found.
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

public final class ItemConsultRoomAssessmentTaskBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivBtn;

  /**
   * label and labelText are each searched from the root, so bind finds labelText wherever it sits
   * under the root, not only inside label.
   */
  @NonNull
  public final QSSkinLinearLayout label;

  @NonNull
  public final QSSkinTextView labelText;

  @NonNull
  public final QSSkinTextView taskDesc;

  @NonNull
  public final QSSkinTextView taskName;

  private ItemConsultRoomAssessmentTaskBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView ivBtn, @NonNull QSSkinLinearLayout label,
      @NonNull QSSkinTextView labelText, @NonNull QSSkinTextView taskDesc,
      @NonNull QSSkinTextView taskName) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.label = label;
    this.labelText = labelText;
    this.taskDesc = taskDesc;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRoomAssessmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomAssessmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Any attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_consult_room_assessment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomAssessmentTaskBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id left at the
    // failing lookup.
    missingId: {
      id = R.id.iv_btn;
      // Order of checks is iv_btn, label, label_text, task_desc, task_name.
      QSSkinImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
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

      // The root must itself be a QSSkinConstraintLayout; it is cast, not looked up.
      return new ItemConsultRoomAssessmentTaskBinding((QSSkinConstraintLayout) rootView, ivBtn,
          label, labelText, taskDesc, taskName);
    }
    // If label_text and task_desc were both missing, the message names label_text, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
