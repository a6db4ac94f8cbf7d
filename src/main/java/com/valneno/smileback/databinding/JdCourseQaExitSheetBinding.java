/*
 * Holds typed references to the cancel and exit text views of one layout whose root is a
 * QMUILinearLayout. Both inflate overloads build the view tree and hand its root to bind. bind
 * either returns an instance with every field set or throws.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseQaExitSheetBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvExit;

  private JdCourseQaExitSheetBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvExit) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseQaExitSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root has no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseQaExitSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The root is added
    // afterwards only on request, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_course_qa_exit_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseQaExitSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvExit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a QMUILinearLayout.
      return new JdCourseQaExitSheetBinding((QMUILinearLayout) rootView, tvCancel, tvExit);
    }
    // id still holds the lookup that failed, so if tvExit alone is absent the message names
    // tvExit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
