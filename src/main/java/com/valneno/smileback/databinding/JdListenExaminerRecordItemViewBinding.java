/*
 * Binds the views of the jd_listen_examiner_record_item_view layout, whose root is a
 * QSSkinConstraintLayout, to ten final fields: one button, one avatar image and eight text views.
 * inflate creates the view tree and passes it to bind, and bind can also be called on its own for
 * a view tree that already exists. bind looks up the ten ids one at a time and constructs the
 * binding only once all of them are found, so callers may use every field without null checks.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdListenExaminerRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btItemFeedback;

  @NonNull
  public final QMUIRadiusImageView imgItemAvatar;

  @NonNull
  public final QSSkinTextView textFeedbackStatus;

  @NonNull
  public final QSSkinTextView textItemDate;

  @NonNull
  public final QSSkinTextView textItemDateUnit;

  @NonNull
  public final QSSkinTextView textItemNum;

  @NonNull
  public final QSSkinTextView textItemNumUnit;

  @NonNull
  public final QSSkinTextView textItemStatus;

  @NonNull
  public final QSSkinTextView textItemTime;

  @NonNull
  public final QSSkinTextView textItemTimeUnit;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null.
   */
  private JdListenExaminerRecordItemViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btItemFeedback, @NonNull QMUIRadiusImageView imgItemAvatar,
      @NonNull QSSkinTextView textFeedbackStatus, @NonNull QSSkinTextView textItemDate,
      @NonNull QSSkinTextView textItemDateUnit, @NonNull QSSkinTextView textItemNum,
      @NonNull QSSkinTextView textItemNumUnit, @NonNull QSSkinTextView textItemStatus,
      @NonNull QSSkinTextView textItemTime, @NonNull QSSkinTextView textItemTimeUnit) {
    this.rootView = rootView;
    this.btItemFeedback = btItemFeedback;
    this.imgItemAvatar = imgItemAvatar;
    this.textFeedbackStatus = textFeedbackStatus;
    this.textItemDate = textItemDate;
    this.textItemDateUnit = textItemDateUnit;
    this.textItemNum = textItemNum;
    this.textItemNumUnit = textItemNumUnit;
    this.textItemStatus = textItemStatus;
    this.textItemTime = textItemTime;
    this.textItemTimeUnit = textItemTimeUnit;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenExaminerRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand, so parent is used for layout parameters
   * even when attachToParent is false. A null parent with attachToParent true fails in addView.
   */
  @NonNull
  public static JdListenExaminerRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_listen_examiner_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenExaminerRecordItemViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, which the message after the block reports.
    int id;
    // The lookups run in the same order as the fields, and the first null ends the block. For
    // example, if textItemDate is absent, the later ids such as textItemTime are never searched
    // and the message names textItemDate.
    missingId: {
      id = R.id.btItemFeedback;
      QSSkinButtonView btItemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btItemFeedback == null) {
        break missingId;
      }

      id = R.id.imgItemAvatar;
      QMUIRadiusImageView imgItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAvatar == null) {
        break missingId;
      }

      id = R.id.textFeedbackStatus;
      QSSkinTextView textFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.textItemDate;
      QSSkinTextView textItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textItemDate == null) {
        break missingId;
      }

      id = R.id.textItemDateUnit;
      QSSkinTextView textItemDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (textItemDateUnit == null) {
        break missingId;
      }

      id = R.id.textItemNum;
      QSSkinTextView textItemNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemNum == null) {
        break missingId;
      }

      id = R.id.textItemNumUnit;
      QSSkinTextView textItemNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (textItemNumUnit == null) {
        break missingId;
      }

      id = R.id.textItemStatus;
      QSSkinTextView textItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (textItemStatus == null) {
        break missingId;
      }

      id = R.id.textItemTime;
      QSSkinTextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      id = R.id.textItemTimeUnit;
      QSSkinTextView textItemTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (textItemTimeUnit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a QSSkinConstraintLayout; any other root type would
      // raise a ClassCastException here, after all lookups succeeded.
      return new JdListenExaminerRecordItemViewBinding((QSSkinConstraintLayout) rootView,
          btItemFeedback, imgItemAvatar, textFeedbackStatus, textItemDate, textItemDateUnit,
          textItemNum, textItemNumUnit, textItemStatus, textItemTime, textItemTimeUnit);
    }
    // getResourceName gives the full resource name, so the message reads as "Missing required view
    // with ID: " followed by a name ending in id/textItemDate rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
