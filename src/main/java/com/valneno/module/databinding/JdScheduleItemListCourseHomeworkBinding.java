/*
 * Wraps an inflated item layout: a ConstraintLayout root and seven required children, namely a
 * status image, two QMUI linear layouts and four text views. The inflate overloads create the view
 * and hand it to bind. bind finds each child by id in a fixed order and builds the instance only
 * when all seven exist; a missing one makes bind throw with that id's resource name. Instances are
 * created nowhere else, so the public fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleItemListCourseHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgItemHomeworkStatus;

  @NonNull
  public final QMUILinearLayout layoutItemStudy;

  @NonNull
  public final QMUILinearLayout lineItemHomework;

  @NonNull
  public final AppCompatTextView textItemHomeworkTitle;

  @NonNull
  public final AppCompatTextView textItemHomeworkType;

  @NonNull
  public final AppCompatTextView textStudyProgress;

  @NonNull
  public final AppCompatTextView textStudyTime;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private JdScheduleItemListCourseHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgItemHomeworkStatus,
      @NonNull QMUILinearLayout layoutItemStudy,
      @NonNull QMUILinearLayout lineItemHomework,
      @NonNull AppCompatTextView textItemHomeworkTitle,
      @NonNull AppCompatTextView textItemHomeworkType,
      @NonNull AppCompatTextView textStudyProgress,
      @NonNull AppCompatTextView textStudyTime) {
    this.rootView = rootView;
    this.imgItemHomeworkStatus = imgItemHomeworkStatus;
    this.layoutItemStudy = layoutItemStudy;
    this.lineItemHomework = lineItemHomework;
    this.textItemHomeworkTitle = textItemHomeworkTitle;
    this.textItemHomeworkType = textItemHomeworkType;
    this.textStudyProgress = textStudyProgress;
    this.textStudyTime = textStudyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleItemListCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleItemListCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root rather than the parent. Attachment is
    // handled separately below.
    View root = inflater.inflate(R.layout.jd_schedule_item_list_course_homework, parent, false);
    // parent must be non-null here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleItemListCourseHomeworkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.imgItemHomeworkStatus;
      // The lookup casts its result to AppCompatImageView, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      AppCompatImageView imgItemHomeworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgItemHomeworkStatus == null) {
        break missingId;
      }

      id = R.id.layoutItemStudy;
      QMUILinearLayout layoutItemStudy = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemStudy == null) {
        break missingId;
      }

      id = R.id.lineItemHomework;
      QMUILinearLayout lineItemHomework = ViewBindings.findChildViewById(rootView, id);
      if (lineItemHomework == null) {
        break missingId;
      }

      id = R.id.textItemHomeworkTitle;
      AppCompatTextView textItemHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.textItemHomeworkType;
      AppCompatTextView textItemHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (textItemHomeworkType == null) {
        break missingId;
      }

      id = R.id.textStudyProgress;
      AppCompatTextView textStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (textStudyProgress == null) {
        break missingId;
      }

      id = R.id.textStudyTime;
      AppCompatTextView textStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (textStudyTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The root cast requires a
      // ConstraintLayout.
      return new JdScheduleItemListCourseHomeworkBinding((ConstraintLayout) rootView,
          imgItemHomeworkStatus, layoutItemStudy, lineItemHomework, textItemHomeworkTitle,
          textItemHomeworkType, textStudyProgress, textStudyTime);
    }
    // For example, if textStudyTime is the only missing child, id equals R.id.textStudyTime and
    // the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
